package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A reminder set by the user on a program event, fired minutesBetweenNotifAndShow minutes before
 * the show. The event is looked up through the programEvent_id column.
 */
@DatabaseTable(tableName = "alert")
public class Alert {

    @DatabaseField(generatedId = true)
    public Integer id;

    /**
     * Loaded with the alert, so the event's title and dates are available when alarms are
     * recreated.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public ProgramEvent programEvent;

    @DatabaseField
    public int minutesBetweenNotifAndShow;

    public Alert() {
        // needed by ormlite
    }

    public Alert(ProgramEvent programEvent, int minutesBetweenNotifAndShow) {
        this.programEvent = programEvent;
        this.minutesBetweenNotifAndShow = minutesBetweenNotifAndShow;
    }
}
