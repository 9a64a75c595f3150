/*
 * Records which program events have been added to the calendar and checks for such a record by
 * program event id.
 */
package com.codetroopers.festrooperAndroid.db.dao

import com.codetroopers.festrooperAndroid.db.entities.ProgramEventCalendarAdded
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException

class ProgramEventCalendarAddedDao(connectionSource: ConnectionSource) :
    BaseDaoImpl<ProgramEventCalendarAdded, String>(connectionSource, ProgramEventCalendarAdded::class.java) {
    /**
     * Unlike addProgramEvent's caller expectations elsewhere, this query lets SQLException
     * propagate instead of catching it.
     */
    @Throws(SQLException::class)
    fun isProgramEventAlreadyAdded(programEventId: String): Boolean {
        return queryBuilder().where().eq("programEventId", programEventId).countOf() != 0L
    }

    /**
     * Inserts a new row on every call without checking isProgramEventAlreadyAdded first.
     */
    fun addProgramEvent(eventId: String) {
        create(ProgramEventCalendarAdded(eventId))
    }
}
