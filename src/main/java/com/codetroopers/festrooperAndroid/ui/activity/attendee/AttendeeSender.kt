/*
 * Contract for a screen that returns an edited attendee and closes.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee

import com.codetroopers.festrooperAndroid.dto.AttendeeDTO

interface AttendeeSender {
    fun sendAttendeeAndFinish(attendeeDTO: AttendeeDTO)
}
