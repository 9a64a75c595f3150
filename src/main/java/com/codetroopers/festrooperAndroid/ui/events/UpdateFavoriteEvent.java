package com.codetroopers.festrooperAndroid.ui.events;

/**
 * Posted when the user changes a favorite, so lists showing favorites refresh.
 */
public class UpdateFavoriteEvent {
}
