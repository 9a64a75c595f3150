/*
 * Maps a notification topic to the notification_topics table through ORMLite, and from JSON
 * through Gson, where the "_id" key fills id. Equality and hashing look only at id, name, color
 * and selectedByDefault, so topics that differ only in deleted, isSubscribed or modifiedByUser
 * compare equal.
 */
package com.codetroopers.festrooperAndroid.db.entities

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "notification_topics")
class NotificationTopic {

    @SerializedName("_id")
    @DatabaseField(id = true)
    lateinit var id: String
    @DatabaseField
    lateinit var name: String
    @DatabaseField
    var deleted: Boolean = false
    @DatabaseField(columnName = NOTIFICATION_TOPIC_IS_SUBSCRIBED_COLUMN_NAME)
    var isSubscribed: Boolean = false
    @DatabaseField
    var modifiedByUser: Boolean = false
    @DatabaseField
    lateinit var color: String
    @DatabaseField(columnName = NOTIFICATION_TOPIC_SELECTED_BY_DEFAULT_COLUMN_NAME)
    var selectedByDefault: Boolean = false

    /**
     * All three compared lateinit strings must be set on both objects, or reading them throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationTopic

        if (id != other.id) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (selectedByDefault != other.selectedByDefault) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal topics hash alike, for example in sets or as
     * map keys.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + selectedByDefault.hashCode()
        return result
    }

    /**
     * The annotations above use these constants, so any query that uses them names exactly the
     * stored columns.
     */
    companion object {

        const val NOTIFICATION_TOPIC_IS_SUBSCRIBED_COLUMN_NAME = "isSubscribed"
        const val NOTIFICATION_TOPIC_SELECTED_BY_DEFAULT_COLUMN_NAME = "selectedByDefault"
    }
}
