package com.codetroopers.festrooperAndroid.ui.events

/**
 * Event raised when Firebase Auth is not available in this build, so no sign-in can happen.
 */
class FirebaseAuthNotConfiguredEvent
