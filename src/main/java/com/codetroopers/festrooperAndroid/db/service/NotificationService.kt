/*
 * Keeps the local notification table and the notification topics in step with the backend.
 * getNotificationFromBackend sends the ids of subscribed topics. On a successful reply it either
 * replaces all stored notifications (no date given) or appends to them (date given), inserting
 * each complete DTO through addNotification. Topic rows carry subscription flags that
 * updateNotificationTopic changes and the backend request reads. cleanOldNotifications removes
 * rows older than sixty days.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.database.Cursor
import com.codetroopers.festrooperAndroid.db.entities.Festival
import com.codetroopers.festrooperAndroid.db.entities.Notification
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic
import com.codetroopers.festrooperAndroid.dto.NotificationDto
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService
import com.j256.ormlite.android.AndroidDatabaseResults
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@Singleton
class NotificationService(private val notificationDao: Dao<Notification, String>,
                          private val notificationTopicDao: Dao<NotificationTopic, String>,
                          private val chapitoBackendService: ChapitoBackendService) {

    fun getNotifications(): Cursor {
        // Rows come newest first; the Cursor belongs to an iterator that is not closed here, so
        // the caller must release it.
        val iterator = notificationDao.queryBuilder().orderBy("date", false).iterator()
        return (iterator.rawResults as AndroidDatabaseResults).rawCursor
    }

    fun deleteAllNotification() {
        try {
            val deleteBuilder = notificationDao.deleteBuilder()
            // No where clause is set, so every notification row is removed.
            deleteBuilder.delete()
        } catch (sqlE: SQLException) {
            Timber.e("Unable to delete notifications")
        }
    }

    fun addNotification(title: String, message: String, topicId: String?, date: Date) {
        try {
            val notification = Notification.create(null, title, message, date.time)
            // An unknown topic id makes queryForId return null, so the notification is still
            // stored, just without a topic.
            notification.notificationTopic = if (topicId != null) getNotificationTopicById(topicId) else null

            notificationDao.createIfNotExists(notification)
        } catch (sqlE: SQLException) {
            Timber.e("Unable to insert notification : title=%s,  message=%s", title, message)
        }
    }

    fun getNotDeletedNotificationTopics(): List<NotificationTopic> {
        return try {
            notificationTopicDao
                    .queryBuilder()
                    .orderBy("name", true)
                    .where().eq("deleted", false)
                    .query()
        } catch (e: SQLException) {
            Timber.e(e, "Error while retrieving notification topics")
            ArrayList()
        }
    }

    fun getNotificationTopicById(id: String): NotificationTopic? {
        // SQLException is not caught here; addNotification and updateNotificationTopic catch it
        // around their calls.
        return notificationTopicDao.queryForId(id)
    }

    fun updateNotificationTopic(topicId: String, isSubscribed: Boolean, isUserChoice: Boolean) {
        try {
            val notificationTopic = getNotificationTopicById(topicId)
            // A missing topic is silently ignored; isUserChoice is recorded in modifiedByUser
            // alongside the new subscription state.
            if (notificationTopic != null) {
                notificationTopic.isSubscribed = isSubscribed
                notificationTopic.modifiedByUser = isUserChoice
                notificationTopicDao.update(notificationTopic)
                Timber.d("Topic %s updated", notificationTopic.id)
            }
        } catch (e: SQLException) {
            Timber.e("An error occurred while updating isSubscribed boolean of topic %s", topicId)
        }

    }

    fun getAllDefaultSubscribedTopic(): List<NotificationTopic> {
        return try {
            notificationTopicDao.queryBuilder().where().eq("selectedByDefault", true).query()
        } catch (e: SQLException) {
            Timber.e(e, "Error while retrieving default subscribed notification topics")
            emptyList()
        }
    }

    private fun getAllSusbscribedTopicIds(): List<String> {
        return try {
            // Feeds the comma-joined topics parameter of the backend request; with no subscribed
            // topics the join produces an empty string.
            notificationTopicDao.queryBuilder().where().eq("isSubscribed", true).query().map { it.id }
        } catch (e: SQLException) {
            Timber.e(e, "Error while retrieving default subscribed notification topics")
            emptyList()
        }
    }

    private fun addAllNotificationDtoInDB(notificationDtoList: List<NotificationDto>) {
        for (dto in notificationDtoList) {
            // Entries without title, content or date are skipped
            if (dto.title != null && dto.content != null && dto.date != null) {
                addNotification(dto.title, dto.content, dto.topicId, dto.date)
            }
        }
    }

    /**
     * Fetch published notifications for the subscribed topics from the backend
     */
    fun getNotificationFromBackend(successCallback: () -> Unit,
                                   errorCallback: (String) -> Unit,
                                   date: String?) {
        try {
            Timber.d("GET /mobile/notifs/{lang}...")
            // Subscribed topic ids are read from the database synchronously, before the request is
            // enqueued.
            chapitoBackendService.getPublishedNotifs(
                    Festival.getLocale().language,
                    date,
                    this.getAllSusbscribedTopicIds().joinToString(",")
            ).enqueue(object : Callback<List<NotificationDto>> {
                override fun onResponse(call: Call<List<NotificationDto>>, response: Response<List<NotificationDto>>) {
                    Timber.d("GET /mobile/notifs/{lang}...OK")

                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // A null date means a full refresh, so stored notifications are wiped
                        // before the new list is inserted; with a date, the reply is added on top
                        // of the existing rows.
                        if (date == null) {
                            deleteAllNotification()
                        }
                        addAllNotificationDtoInDB(body)
                        successCallback()
                    } else {
                        // A non-2xx status or a null body reports the HTTP status message, and
                        // successCallback is not called.
                        errorCallback(response.message())
                    }
                }

                override fun onFailure(call: Call<List<NotificationDto>>, t: Throwable) {
                    Timber.e(t)
                    // Transport failures report the throwable's message, or an empty string when
                    // it has none.
                    errorCallback.invoke(t.message ?: "")
                }
            })
        } catch (e: Exception) {
            // Exceptions raised before the request is enqueued land here and are reported through
            // errorCallback, with a fallback message when the exception has none.
            Timber.e(e, "getNotificationFromBackend: failure")
            errorCallback.invoke(e.message ?: "Error while retrieving users from Chapito backend")
        }
    }

    /**
     * Clean local notifications
     */
    fun cleanOldNotifications() {
        Timber.d("Trying to clean old notifications from DB...")
        try {
            // delete localNotifications older than 60 days
            val twoMontsInMillis = TimeUnit.DAYS.toMillis(60)

            val localNotificationDeleteBuilder = notificationDao.deleteBuilder()
            // Cutoff example: now = 10,000,000,000 ms minus 5,184,000,000 ms (60 days) gives
            // 4,816,000,000. Rows dated strictly below that are deleted, and delete() returns the
            // row count logged below.
            localNotificationDeleteBuilder
                    .where()
                    .lt("date", Date().time - twoMontsInMillis)
            val rowsDeleted = localNotificationDeleteBuilder.delete()
            Timber.d("Old notifications successfully cleaned from DB: %s notifs cleaned", rowsDeleted)
        } catch (e: SQLException) {
            Timber.e(e, "An error occurred while trying to clean old notifications from DB")
        }

    }
}
