package com.codetroopers.festrooperAndroid.ui.events

import com.google.firebase.auth.FirebaseUser

/**
 * Event raised when a user is logged in.
 *
 * @param user Logged in FirebaseUser
 */
data class LoggedInEvent(val user: FirebaseUser)
