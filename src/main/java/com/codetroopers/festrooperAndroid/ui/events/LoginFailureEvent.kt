/*
 * Carries an optional message describing why a login attempt failed.
 */
package com.codetroopers.festrooperAndroid.ui.events

data class LoginFailureEvent(val message: String? = null)
