/*
 * Opens the device's calendar editor prefilled with one program event, and records which events it
 * has already been opened for so that a recorded event is not offered again. addEventToCalendar
 * loads the event through the program DAO and asks the added-events DAO whether it is already
 * recorded. It then fires the intent and writes the event id to that same DAO. The check must come
 * before the intent and the write after it.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import androidx.core.content.ContextCompat

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO
import com.j256.ormlite.table.TableUtils

import java.util.TimeZone

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class CalendarService(private val programEventsDAO: ProgramEventsDAO, private val programEventCalendarAddedDAO: ProgramEventCalendarAddedDao, private val context: Context) {

    fun addEventToCalendar(eventId: String) {

        val event = programEventsDAO.getProgramById(eventId)

        if (event != null) {

            if (haveAddToCalendarAlreadyBeenPrompted(eventId)) {
                return
            }

            // The calendar extras take epoch milliseconds. Start and end are computed against UTC
            // rather than the device's zone.
            val tz = TimeZone.getTimeZone("UTC")
            val intent = Intent(Intent.ACTION_EDIT)
            intent.type = "vnd.android.cursor.item/event"
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getShowStartInMillis(tz))
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getShowEndInMillis(tz))
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            intent.putExtra(CalendarContract.Events.TITLE, event.title)
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.scene.name)
            intent.putExtra(CalendarContract.Events.HAS_ALARM, 0)
            // The context is injected and need not be an Activity, and Android refuses to start an
            // activity from a non-Activity context without a new-task flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(context, intent, null)

            // The id is recorded only after startActivity returns. If starting throws, nothing is
            // stored and the event is offered again on the next call.
            saveAddToCalendarPrompted(eventId)
        }

    }

    private fun saveAddToCalendarPrompted(programEventId: String) {
        programEventCalendarAddedDAO.addProgramEvent(programEventId)
    }

    private fun haveAddToCalendarAlreadyBeenPrompted(programEventId: String):
            Boolean {

        var hasBeenPropmted = false

        try {
            hasBeenPropmted = programEventCalendarAddedDAO.isProgramEventAlreadyAdded(programEventId)
        } catch (e: Throwable) {
            Timber.e(e, "Unable to check if program event has already been added, " +
                    "forcefully recreating table for next try")
            TableUtils.createTable(programEventCalendarAddedDAO)
        }

        return hasBeenPropmted
    }
}
