package com.codetroopers.festrooperAndroid.ui.events;

/**
 * Posted once new festival data has been stored in the database.
 */
public class UpdateDataEvent {
}
