package com.codetroopers.festrooperAndroid.ui.events;

/**
 * Posted when back is pressed. A subscriber that handles the press consumes the event, and the
 * activity then skips its default back behaviour.
 */
public class BackPressedEvent {

    private boolean consumed = false;

    public void consume() {
        consumed = true;
    }

    public boolean hasBeenConsumed() {
        return consumed;
    }
}
