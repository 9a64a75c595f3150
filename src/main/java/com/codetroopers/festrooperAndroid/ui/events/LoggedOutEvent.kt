package com.codetroopers.festrooperAndroid.ui.events

/**
 * Event raised when the user is logged out.
 */
class LoggedOutEvent
