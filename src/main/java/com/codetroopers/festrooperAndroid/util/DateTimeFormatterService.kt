/*
 * Lazily builds one short-style French time formatter that renders times in the service's time
 * zone.
 */
package com.codetroopers.festrooperAndroid.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateTimeFormatterService(private val timeZone: TimeZone) {

    val instance: DateFormat by lazy {
        println("datetime formatter $timeZone")
        val dateInstance = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.FRENCH)
        // Without this the formatter would use the device's default zone.
        dateInstance.timeZone = timeZone
        dateInstance
    }
}
