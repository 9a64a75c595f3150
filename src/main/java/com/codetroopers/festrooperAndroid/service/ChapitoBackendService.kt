/*
 * Declares the mobile backend's HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Each method returns a Call that sends nothing until it is executed or
 * enqueued. Relative paths resolve against the Retrofit base URL. The endpoints cover event
 * attendance and rating, attendee accounts and listing, and published notifications.
 */
package com.codetroopers.festrooperAndroid.service

import com.codetroopers.festrooperAndroid.db.service.EventAttendeesAttendOutputDTO
import com.codetroopers.festrooperAndroid.dto.AttendEventDTO
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.dto.AttendeeListReponseDTO
import com.codetroopers.festrooperAndroid.dto.NotificationDto
import com.codetroopers.festrooperAndroid.dto.RateEventDTO
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ChapitoBackendService {

    /**
     * Attend and unattend post the same AttendEventDTO body and return the same output type. The
     * event id is substituted into the path.
     */
    @POST("mobile/programEvent/attend/{eventId}")
    fun attendToEvent(@retrofit2.http.Path("eventId") eventId: String,  @retrofit2.http.Body attendEventDTO: AttendEventDTO): Call<EventAttendeesAttendOutputDTO>

    /**
     * With the response declared as Any, callers check only for success or failure, not for a
     * typed body.
     */
    @POST("mobile/programEvent/rate/{eventId}")
    fun rateEvent(@retrofit2.http.Path("eventId") eventId: String,  @retrofit2.http.Body rateEventDTO: RateEventDTO): Call<Any>

    @POST("mobile/programEvent/unattend/{eventId}")
    fun unattendToEvent(@retrofit2.http.Path("eventId") eventId: String,  @retrofit2.http.Body attendEventDTO: AttendEventDTO): Call<EventAttendeesAttendOutputDTO>

    /**
     * The Firebase token travels as a query parameter, so it is part of the request URL.
     */
    @GET("mobile/attendee/me")
    fun getMeAttendee(@retrofit2.http.Query("firebaseToken") firebaseToken: String): Call<AttendeeDTO>

    /**
     * Retrofit leaves out query parameters whose value is null, so query, offset, limit and desc
     * are optional. order is non-null, so every request sends it.
     */
    @GET("mobile/attendee")
    fun getAttendees(@retrofit2.http.Query("query") query: String?,
                     @retrofit2.http.Query("offset") offset: Int?,
                     @retrofit2.http.Query("limit") limit: Int?,
                     @retrofit2.http.Query("order") order: String,
                     @retrofit2.http.Query("desc") desc: Boolean?): Call<AttendeeListReponseDTO>

    @PUT("mobile/attendee/report/{id}")
    fun reportAttendee(@retrofit2.http.Path("id") id: String): Call<Any>

    @DELETE("mobile/attendee/me")
    fun deleteMeAttendee(@retrofit2.http.Query("firebaseToken") firebaseToken: String): Call<Any>

    @POST("mobile/attendee")
    fun createAttendee(@retrofit2.http.Query("firebaseToken") firebaseToken: String, @retrofit2.http.Body attendeeDTO: AttendeeDTO): Call<AttendeeDTO>

    /**
     * The answer comes back as a raw String, not as a DTO.
     */
    @POST("mobile/attendee/isAuthorized")
    fun isAuthorized(@retrofit2.http.Query("email") email: String): Call<String>

    @POST("mobile/attendee/fromWhitelist")
    fun fromWhitelist(@retrofit2.http.Query("email") email: String, @retrofit2.http.Query("firebaseToken")firebaseToken: String): Call<AttendeeDTO>

    @POST("mobile/attendee/resetpassword")
    fun resetPassword(@retrofit2.http.Query("email") email: String): Call<Any>

    /**
     * lang fills the path. A null lastUpdateDateTime or topicIds is left out of the URL, and
     * topicIds must already be formatted as one string.
     */
    @GET("mobile/notifs/{lang}")
    fun getPublishedNotifs(@retrofit2.http.Path("lang") lang: String,
                           @retrofit2.http.Query("lastUpdateDateTime") lastUpdateDateTime: String?,
                           @retrofit2.http.Query("topicIds") topicIds: String?
    ) : Call<List<NotificationDto>>
}
