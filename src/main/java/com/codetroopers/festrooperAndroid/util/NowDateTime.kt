/*
 * Gives the current time in a fixed zone, unless set has installed a fake date, which get returns
 * until reset clears it.
 */
package com.codetroopers.festrooperAndroid.util

import hirondelle.date4j.DateTime
import java.util.TimeZone

class NowDateTime(val timeZone: TimeZone) {
    private var fakeDate: DateTime? = null

    val isFaked: Boolean
        get() = fakeDate != null

    fun reset() {
        fakeDate = null
    }

    fun get(): DateTime {
        return fakeDate ?: DateTime.now(timeZone)
    }

    fun set(fakeDate: DateTime) {
        this.fakeDate = fakeDate
    }
}
