/*
 * Carries a topic id together with whether to subscribe to it.
 */
package com.codetroopers.festrooperAndroid.db.service

data class EventAttendeesAttendOutputDTO(
    val topicId: String,
    val subscribe: Boolean
)
