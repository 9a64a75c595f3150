/*
 * Sends a rating and a comment for a program event to the backend, identified by the anonymous
 * device id and the current Firebase user id, then records locally that the event was rated. The
 * callback runs only after a successful response and receives what ProgramEventsDAO.setRated
 * returns. Failures are only logged, so in those cases the caller gets no signal.
 */
package com.codetroopers.festrooperAndroid.db.service

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent
import com.codetroopers.festrooperAndroid.dto.RateEventDTO
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@Singleton
class RateService(
    private val chapitoBackendService: ChapitoBackendService,
    private val anonymousIdentifierService: AnonymousIdentifierService,
    private val authenticationService: AuthenticationService,
    private val programEventsDAO: ProgramEventsDAO
) {
    /**
     * Rate an activity
     */
    fun rate(eventId: String, rating: Float, comment: String, onSuccessAction: (ProgramEvent) -> Unit) {
        Timber.d("POST /mobile/programEvent/rate/{eventId}...")
        chapitoBackendService.rateEvent(eventId, RateEventDTO(
            anonymousIdentifierService.id(),
            authenticationService.currentFirebaseUserId,
            rating,
            comment
        )).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // A non-2xx response falls through without any log or callback.
                if (response.isSuccessful) {
                    Timber.d("\"POST /mobile/programEvent/rate/{eventId}...\"OK")
                    // The local rated flag is set only after the server has accepted the rating.
                    onSuccessAction(
                        programEventsDAO.setRated(eventId)
                    )
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Timber.e(t, "POST /mobile/programEvent/rate/{eventId}...FAILED")
            }
        })
    }
}
