package com.codetroopers.festrooperAndroid.ui.events;

/**
 * Posted when the application comes back to the foreground.
 */
public class AppInForegroundEvent {
}
