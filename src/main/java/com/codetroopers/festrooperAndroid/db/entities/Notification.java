/*
 * Notification entity stored in the "notification" table with a database-generated id, a read
 * flag, an optional topic row and a date held as a Long.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "notification")
public class Notification {

    /**
     * Keeping the column name in a constant lets the field mapping and any code that names the
     * column share one string.
     */
    public static final String NOTIFICATION_DATE_COLUMN_NAME = "date";

    @DatabaseField(generatedId = true)
    public Integer id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String message;

    @DatabaseField
    public boolean isRead;

    /**
     * ORMLite creates the topic row along with the notification and refreshes it whenever the
     * notification is loaded.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public NotificationTopic notificationTopic = null;

    /**
     * The table definition defaults this column to 0.
     */
    @DatabaseField(columnName = NOTIFICATION_DATE_COLUMN_NAME, defaultValue = "0")
    public Long date;

    public Notification() {
        // needed by ormlite
    }

    public Notification(Integer id, String title, String message, Long date) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.date = date;
    }

    /**
     * Equivalent to the four-argument constructor; isRead stays false and no topic is set.
     */
    public static Notification create(Integer id, String title, String message, Long date) {
        return new Notification(id, title, message, date);
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", isRead=" + isRead +
                ", date=" + date +
                '}';
    }
}
