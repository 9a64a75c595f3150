/*
 * Pairs an attendee list with a total count.
 */
package com.codetroopers.festrooperAndroid.dto

 data class AttendeeListReponseDTO(
        val total: Int,
        val attendees: List<AttendeeDTO>
)
