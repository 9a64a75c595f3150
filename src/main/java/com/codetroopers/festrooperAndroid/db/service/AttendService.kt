/*
 * Switches a user's attendance at a program event through the backend and copies the server's
 * answer into local storage. toggleAttending sends an attend or unattend call that identifies the
 * signed-in user and the anonymous install id. On success it stores the returned attending flag
 * through ProgramEventsDAO and subscribes to or unsubscribes from the returned messaging topic to
 * match. The request runs asynchronously, so callers learn the outcome only through the onSuccess
 * and onError lambdas.
 */
package com.codetroopers.festrooperAndroid.db.service

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent
import com.codetroopers.festrooperAndroid.dto.AttendEventDTO
import com.codetroopers.festrooperAndroid.db.service.EventAttendeesAttendOutputDTO
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService

import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

@Singleton
class AttendService(private val chapitoBackendService: ChapitoBackendService,
                    private val authenticationService: AuthenticationService,
                    private val programEventsDAO: ProgramEventsDAO,
                    private val firebaseMessagingService: MyFirebaseMessagingService,
                    private val anonymousIdentifierService: AnonymousIdentifierService
                    ) {

    fun toggleAttending(currentAttendingState: Boolean, eventId: String, onSuccess: (programEvent: ProgramEvent?) -> Unit, onError: () -> Unit) {
        Timber.d("GET /mobile/programEvent/attend/{eventId}...")
        val attendRequest = AttendEventDTO(authenticationService.currentFirebaseUserId, anonymousIdentifierService.id())

        // The call is the inverse of the current state: not attending sends attend, attending
        // sends unattend.
        val webService: Call<EventAttendeesAttendOutputDTO> = if (!currentAttendingState) {
            chapitoBackendService.attendToEvent(eventId, attendRequest)
        } else {
            chapitoBackendService.unattendToEvent(eventId, attendRequest)
        }

        webService.enqueue(object : Callback<EventAttendeesAttendOutputDTO> {
            override fun onResponse(call: Call<EventAttendeesAttendOutputDTO>, response: Response<EventAttendeesAttendOutputDTO>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val (topic, attending) = body
                        // The stored flag is the one the server returned, not the one requested,
                        // so local state follows the backend.
                        val dao = programEventsDAO.toggleAttending(eventId, attending)
                        if(dao != null) {
                            // The subscription follows the state saved in the DAO; when the DAO
                            // returns null, no subscription change is made and onSuccess gets
                            // null.
                            if(dao.isAttending) {
                                firebaseMessagingService.subscribeToTopic(topic)
                            } else {
                                firebaseMessagingService.unsubscribeToTopic(topic)
                            }
                        }
                        onSuccess(dao)
                        Timber.d("\"GET /mobile/programEvent/attend/{eventId}...\"OK")
                    } else {
                        onError()
                    }
                } else {
                    // A non-2xx status, an empty body and a network failure all end in the same
                    // onError with no details.
                    onError()
                }
            }

            override fun onFailure(call: Call<EventAttendeesAttendOutputDTO>, t: Throwable) {
                onError()
            }
        })
    }
}
