/*
 * Signs users up, in and out with FirebaseAuth and pairs each step with REST calls through
 * chapitoBackendService, reporting results either as Otto bus events (logged in, logged out, login
 * failure, auth not configured) or through caller-supplied success and error lambdas. Backend
 * calls that need the user's identity first fetch a Firebase ID token with getTokenFromUser and
 * start the Retrofit call inside that token callback, so such flows are chains of two asynchronous
 * steps. A null auth is treated as a normal state: the currentFirebaseUser getter, login,
 * createAccount and createUserForActivation post FirebaseAuthNotConfiguredEvent instead of
 * touching Firebase. Several failure paths wrap their error callback with logoutCallback so that a
 * backend rejection also signs the user out. The @Produce methods only reach subscribers while the
 * instance is registered, which onResume and onPause control.
 */
package com.codetroopers.festrooperAndroid.service

import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.dto.AttendeeListReponseDTO
import com.codetroopers.festrooperAndroid.ui.events.FirebaseAuthNotConfiguredEvent
import com.codetroopers.festrooperAndroid.ui.events.LoggedInEvent
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent
import com.codetroopers.festrooperAndroid.ui.events.LoginFailureEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.squareup.otto.Bus
import com.squareup.otto.Produce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.UUID

/**
 * auth is nullable, so every method checks it or uses safe calls before reaching Firebase; the bus
 * is the only channel through which login and logout state are published.
 */
class AuthenticationService(
        private val auth: FirebaseAuth?,
        private val bus: Bus,
        internal val chapitoBackendService: ChapitoBackendService) {

    /**
     * This getter has side effects on every read: it posts FirebaseAuthNotConfiguredEvent when
     * auth is null, and it starts a forced token refresh that logs out if the refresh fails for a
     * reason other than a network error. The
     * user is returned before that refresh completes. isSignedIn, currentFirebaseUserId and the
     * producers all go through here.
     */
    private val currentFirebaseUser: FirebaseUser?
        get() {
            if (auth == null) {
                bus.post(FirebaseAuthNotConfiguredEvent())
                return null
            } else {
                val currentUser = auth.currentUser
                if (currentUser != null) {
                    // Force a token refresh; a refresh that fails other than for lack of network means the session is no longer valid
                    currentUser.getIdToken(true).addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                        override fun onComplete(task: Task<GetTokenResult>) {
                            if (!task.isSuccessful && task.exception !is FirebaseNetworkException) {
                                logout()
                            }
                        }
                    })
                }
                return currentUser
            }
        }

    /**
     * Null both when nobody is signed in and when auth is null; callers cannot tell the two cases
     * apart from this value alone.
     */
    val currentFirebaseUserId: String?
        get() {
            val currentUser = currentFirebaseUser
            return currentUser?.uid
        }

    /**
     * Returns true as soon as Firebase holds a cached user; whether that session is still valid is
     * only checked asynchronously afterwards.
     */
    val isSignedIn: Boolean
        get() = currentFirebaseUser != null


    /**
     * Two asynchronous steps: Firebase creates the account, then the attendee is posted to the
     * backend with the new user's token. A backend failure signs out before errorCallback runs; a
     * Firebase failure does not. A missing email or password throws NullPointerException to the
     * caller instead of reaching errorCallback, because the throw sits outside the try.
     */
    fun createAccount(attendeeDTO: AttendeeDTO, successCallback: (AttendeeDTO) -> Unit, errorCallback: (String) -> Unit) {
        if (attendeeDTO.email == null || attendeeDTO.password == null) {
            throw NullPointerException()
        }

        // The try only catches exceptions thrown while starting the task; asynchronous failures
        // arrive in onComplete instead.
        try {
            if (auth == null) {
                bus.post(FirebaseAuthNotConfiguredEvent())
                return
            }
            auth.createUserWithEmailAndPassword(attendeeDTO.email!!, attendeeDTO.password!!)
                    .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                        override fun onComplete(task: Task<AuthResult>) {
                            if (task.isSuccessful) {
                                Timber.d("createUserWithEmailAndPassword:success")
                                // A successful create leaves the new account as auth.currentUser,
                                // which updateInChapitoBackend reads to obtain the token.
                                updateInChapitoBackend(attendeeDTO,
                                        successCallback,
                                        logoutCallback(errorCallback))
                            } else {
                                Timber.e(task.exception, "createUserWithEmailAndPassword:failure")
                                // An empty string is passed when the exception or its message is
                                // null, so the callback always receives a non-null String.
                                errorCallback(task.exception?.message ?: "")
                            }
                        }
                    })
        } catch (e: Exception) {
            Timber.e(e, "createUserWithEmailAndPassword:failure")
            errorCallback(e.message ?: "")
        }

    }

    /**
     * Reports its outcome only on the bus: LoggedInEvent on success and LoginFailureEvent
     * otherwise, with FirebaseAuthNotConfiguredEvent posted first when auth is null.
     */
    fun login(email: String, password: String) {
        try {
            if (auth == null) {
                bus.post(FirebaseAuthNotConfiguredEvent())
                bus.post(LoginFailureEvent())
                return
            }
            auth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                        override fun onComplete(task: Task<AuthResult>) {
                            if (task.isSuccessful) {
                                Timber.d("signInWithEmail:success")
                                // The user is read from auth rather than from the task result; if
                                // it is null the login is still reported as a failure.
                                val user = this@AuthenticationService.auth?.currentUser
                                if (user != null) {
                                    bus.post(LoggedInEvent(user))
                                } else {
                                    bus.post(LoginFailureEvent("No current user"))
                                }
                            } else {
                                Timber.e(task.exception, "signInWithEmail:failure")
                                bus.post(LoginFailureEvent(task.exception?.message ?: ""))
                            }
                        }
                    })
        } catch (e: Exception) {
            Timber.e(e, "signInWithEmail:failure")
            bus.post(LoginFailureEvent(e.message ?: ""))
        }

    }

    /**
     * Posts LoggedOutEvent even when auth is null or nobody was signed in, so subscribers can
     * receive repeated logout events from the several failure paths that call this.
     */
    fun logout() {
        auth?.signOut()
        bus.post(LoggedOutEvent())
    }

    fun getMeAttendee(successCallback: (AttendeeDTO) -> Unit, errorCallback: (String) -> Unit) {
        getMeAttendeeFromChapitoBackend(successCallback,
                errorCallback)

    }

    /**
     * Reads auth.currentUser directly rather than currentFirebaseUser, so no forced token refresh
     * and no not-configured event is triggered here.
     */
    fun changePassword(successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        val email = auth?.currentUser?.email
        if (email == null) {
            errorCallback("No current user")
            return
        } else {
            changePassword(email, successCallback, errorCallback)
        }
    }

    /**
     * Sends a reset request for the given email to the backend; no token is attached, so it does
     * not require a signed-in user.
     */
    fun changePassword(email: String, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        try {
            Timber.d("POST /mobile/attendee/resetpassword...")
            chapitoBackendService.resetPassword(email).enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    Timber.e(t)
                    errorCallback(t.message ?: "")
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    Timber.d("POST /mobile/attendee/resetpassword... OK")
                    if (response.isSuccessful) {
                        successCallback()
                    } else {
                        // A rejected request signs out the current user, while a transport failure
                        // in onFailure leaves the session as it is.
                        logout()
                        errorCallback(response.message())
                    }
                }
            })
        } catch (e: Exception) {
            Timber.e(e, "changePassword:failure")
            errorCallback(e.message ?:
                    "Error while requesting password reset for current user from Chapito backend")
        }

    }

    /**
     * Deletes the backend attendee identified by the user's token; on this path Firebase itself is
     * only asked to sign out.
     */
    fun deleteAccount(successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        val firebaseUser = auth?.currentUser
        if (firebaseUser == null) {
            errorCallback("No current user")
            return
        }

        try {
            getTokenFromUser(firebaseUser,
                    { token ->
                        Timber.d("DELETE /mobile/attendee/me...")
                        chapitoBackendService.deleteMeAttendee(token).enqueue(object : Callback<Any> {
                            override fun onFailure(call: Call<Any>, t: Throwable) {
                                Timber.e(t)
                                errorCallback(t.message ?: "")
                            }

                            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                                Timber.d("DELETE /mobile/attendee/me... OK")
                                // Runs on every HTTP response, successful or not, before either
                                // callback, so the caller is signed out in both cases; only
                                // onFailure leaves the session.
                                logout()
                                if (response.isSuccessful) {
                                    successCallback()
                                } else {
                                    errorCallback(response.message())
                                }
                            }
                        })
                    },
                    errorCallback)
        } catch (e: Exception) {
            Timber.e(e, "deleteAccount:failure")
            errorCallback(e.message ?: "Error while deleting current user from Chapito backend")
        }

    }

    /**
     * When attendeeDTO._id is null nothing is sent and neither callback runs; this request carries
     * no token.
     */
    fun reportAccount(attendeeDTO: AttendeeDTO, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        val attendeeId = attendeeDTO._id
        if (attendeeId != null) {
            try {
                Timber.d("PUT mobile/attendee/report/{id}...")

                chapitoBackendService.reportAttendee(attendeeId).enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        Timber.e(t)
                        errorCallback(t.message ?: "")
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        Timber.d("PUT mobile/attendee/report/{id}...OK")
                        if (response.isSuccessful) {
                            successCallback()
                        } else {
                            errorCallback(response.message())
                        }
                    }
                })
            } catch (e: Exception) {
                Timber.e(e, "reportAccount:failure")
                errorCallback(e.message ?: "Error while reporting user to Chapito backend")
            }

        }

    }

    fun onResume() {
        if (auth != null) {
            bus.register(this)
        }
    }

    /**
     * Otto rejects unregistering an object that is not registered, so calls must stay paired with
     * onResume under the same auth condition.
     */
    fun onPause() {
        if (auth != null) {
            bus.unregister(this)
        }
    }

    @Produce
    fun produceFirebaseAuthNotConfiguredEvent(): FirebaseAuthNotConfiguredEvent? {
        if (auth == null) {
            return FirebaseAuthNotConfiguredEvent()
        } else {
            return null
        }
    }

    @Produce
    fun produceLoggedInEvent(): LoggedInEvent? {
        // Goes through currentFirebaseUser, so producing this event also starts a forced token
        // refresh that may later post LoggedOutEvent.
        val firebaseUser = currentFirebaseUser
        if (firebaseUser != null) {
            return LoggedInEvent(firebaseUser)
        } else {
            return null
        }
    }

    @Produce
    fun produceLoggedOutEvent(): LoggedOutEvent? {
        // Uses the same getter as produceLoggedInEvent with the opposite condition, so a new
        // subscriber gets whichever event matches the user present at that read.
        val firebaseUser = currentFirebaseUser
        if (firebaseUser == null) {
            return LoggedOutEvent()
        } else {
            return null
        }
    }


    /**
     * Posts the attendee with the user's token through createAttendee. Success needs both a 2xx
     * status and a non-null body; a 2xx with an empty body goes to errorCallback with the response
     * message. A missing current user fails at once without a request.
     */
    fun updateInChapitoBackend(attendeeDTO: AttendeeDTO, successCallback: (AttendeeDTO) -> Unit,
                               errorCallback: (String) -> Unit) {
        val firebaseUser = auth?.currentUser
        if (firebaseUser == null) {
            errorCallback("No current user")
            return
        }

        try {
            getTokenFromUser(firebaseUser,
                    { token ->
                        Timber.d("POST /mobile/attendee...")

                        chapitoBackendService.createAttendee(token, attendeeDTO).enqueue(object : Callback<AttendeeDTO> {
                            override fun onFailure(call: Call<AttendeeDTO>, t: Throwable) {
                                Timber.e(t)
                                errorCallback(t.message ?: "")
                            }

                            override fun onResponse(call: Call<AttendeeDTO>, response: Response<AttendeeDTO>) {
                                Timber.d("POST /mobile/attendee... OK")
                                // This local shadows the attendeeDTO parameter, so below this line
                                // the name means the copy returned by the server, not the one that
                                // was sent.
                                val attendeeDTO = response.body()
                                if (response.isSuccessful && null != attendeeDTO) {
                                    successCallback(attendeeDTO)
                                } else {
                                    errorCallback(response.message())
                                }
                            }
                        })
                    },
                    errorCallback)
        } catch (e: Exception) {
            Timber.e(e, "updateInChapitoBackend:failure")
            errorCallback(e.message ?: "Error while creating user in Chapito backend")
        }

    }

    fun getAttendees(successCallback: (List<AttendeeDTO>) -> Unit, errorCallback: (String) -> Unit) {
        try {
            Timber.d("GET /mobile/attendee...")
            // The call takes fixed arguments and no token; whatever order the server returns, the
            // list is sorted again on the client below.
            chapitoBackendService.getAttendees(null, null, 10000, "lastName", false).enqueue(object : Callback<AttendeeListReponseDTO> {
                override fun onFailure(call: Call<AttendeeListReponseDTO>, t: Throwable) {
                    Timber.e(t)
                    errorCallback(t.message ?: "")
                }

                override fun onResponse(call: Call<AttendeeListReponseDTO>, response: Response<AttendeeListReponseDTO>) {
                    Timber.d("GET /mobile/attendee...OK")
                    val attendeeListReponseDTO = response.body()
                    if (response.isSuccessful && null != attendeeListReponseDTO) {
                        Timber.d("%d attendees retrieved", attendeeListReponseDTO.total)
                        // Sorting on the upper-cased lastName makes order ignore case, e.g. "abel"
                        // comes before "Baker", while a plain sort would put "Baker" first.
                        successCallback(attendeeListReponseDTO.attendees.sortedBy { it.lastName.toUpperCase() })
                    } else {
                        errorCallback(response.message())
                    }
                }
            })
        } catch (e: Exception) {
            Timber.e(e, "getAttendees:failure")
            errorCallback(e.message ?: "Error while retrieving users from Chapito backend")
        }

    }

    /**
     * Maps the status code to one of four callbacks: 202 creates and activates a Firebase account,
     * ending in acceptedCallback; 401 calls unauthorizedCallback; 302 calls foundCallback. Any
     * other code, even 200, goes to errorCallback with the code in the message, e.g. "unexpected
     * code (200)".
     */
    fun isAuthorized(email: String, acceptedCallback: () -> Unit, foundCallback: () -> Unit, unauthorizedCallback: () -> Unit, errorCallback: (String) -> Unit) {
        try {
            Timber.d("POST /mobile/attendee/isAuthorized...")
            chapitoBackendService.isAuthorized(email).enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    Timber.e(t)
                    errorCallback(t.message ?: "")
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    Timber.d("POST /mobile/attendee/isAuthorized...OK")

                    // Only the status code is read; the String body of the response is ignored on
                    // every branch.
                    if (response.code() == 202) {
                        Timber.d("isAuthorized : ACCEPTED")
                        createUserForActivation(email,
                                acceptedCallback,
                                errorCallback)
                    } else if (response.code() == 401) {
                        Timber.d("isAuthorized : UNAUTHORIZE")
                        unauthorizedCallback()
                    } else if (response.code() == 302) {
                        Timber.d("isAuthorized : FOUND")
                        foundCallback()
                    } else {
                        errorCallback("Error while requesting authorization from Chapito backend : unexpected code (" + response.code() + ")")
                    }
                }
            })
        } catch (e: Exception) {
            Timber.e(e, "isAuthorized:failure")
            errorCallback(e.message ?: "Error while requesting authorization from Chapito backend")
        }

    }

    /**
     * The outcome reaches the caller only through the callbacks passed down to activateUser or
     * changePassword, never through the bus, apart from the not-configured event.
     */
    private fun createUserForActivation(email: String, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        // The account gets a random throwaway password; the user sets a real one through the reset flow
        val tempPassword = UUID.randomUUID().toString()
        if (auth == null) {
            bus.post(FirebaseAuthNotConfiguredEvent())
            errorCallback("Firebase auth not configured")
            return
        }
        auth?.createUserWithEmailAndPassword(email, tempPassword)
                ?.addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            Timber.d("createUserForActivation:success")
                            // Hands a logout-wrapping error callback to activateUser, so a failed
                            // activation also signs the new account out.
                            activateUser(email, successCallback, logoutCallback(errorCallback))
                            logout()
                        } else {
                            Timber.w(task.exception, "createUserForActivation:failure")
                            // If Firebase refuses to create the account, a reset request for the
                            // address is sent instead; even when that request succeeds the caller
                            // gets errorCallback with the Firebase message, after a logout.
                            changePassword(email, {
                                logout()
                                errorCallback(task.exception?.message ?: "")
                            }, logoutCallback(errorCallback))
                        }
                    }
                })
    }

    /**
     * Relies on auth.currentUser being the account for this email; sends the email with that
     * user's token to fromWhitelist. A 2xx status counts as success and the returned body is
     * ignored.
     */
    internal fun activateUser(email: String, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
        val firebaseUser = auth?.currentUser
        if (firebaseUser == null) {
            errorCallback("No current user")
            return
        }

        try {
            getTokenFromUser(firebaseUser,
                    { token ->
                        Timber.d("POST /mobile/attendee/fromWhitelist...")
                        chapitoBackendService.fromWhitelist(email, token).enqueue(object : Callback<AttendeeDTO> {
                            override fun onFailure(call: Call<AttendeeDTO>, t: Throwable) {
                                Timber.e(t)
                                errorCallback(t.message ?: "")
                            }

                            override fun onResponse(call: Call<AttendeeDTO>, response: Response<AttendeeDTO>) {
                                Timber.d("POST /mobile/attendee/fromWhitelist... OK")
                                if (response.isSuccessful) {
                                    successCallback()
                                } else {
                                    errorCallback(response.message())
                                }
                            }
                        })
                    },
                    errorCallback)
        } catch (e: Exception) {
            Timber.e(e, "changePassword:failure")
            errorCallback(e.message ?:
                    "Error while requesting password reset for current user from Chapito backend")
        }

    }


    /**
     * Unlike updateInChapitoBackend, a non-2xx or empty response here signs the user out before
     * errorCallback; transport failures do not.
     */
    private fun getMeAttendeeFromChapitoBackend(successCallback: (AttendeeDTO) -> Unit,
                                                errorCallback: (String) -> Unit) {
        val firebaseUser = auth?.currentUser
        if (firebaseUser == null) {
            errorCallback("No current user")
            return
        }

        try {
            getTokenFromUser(firebaseUser,
                    { token ->
                        Timber.d("GET /mobile/attendee/me...")
                        chapitoBackendService.getMeAttendee(token).enqueue(object : Callback<AttendeeDTO> {
                            override fun onFailure(call: Call<AttendeeDTO>, t: Throwable) {
                                Timber.e(t)
                                errorCallback(t.message ?: "")
                            }

                            override fun onResponse(call: Call<AttendeeDTO>, response: Response<AttendeeDTO>) {
                                Timber.d("GET /mobile/attendee/me... OK")
                                val attendeeDTO = response.body()
                                if (response.isSuccessful && null != attendeeDTO) {
                                    successCallback(attendeeDTO)
                                } else {
                                    logout()
                                    errorCallback(response.message())
                                }
                            }
                        })
                    },
                    errorCallback)
        } catch (e: Exception) {
            Timber.e(e, "getMeAttendeeFromChapitoBackend:failure")
            errorCallback(e.message ?: "Error while retrieving current user from Chapito backend")
        }

    }

    /**
     * Returns a callback that signs out first and then passes the message on unchanged; used where
     * a backend step fails after Firebase already holds a session for the user.
     */
    internal fun logoutCallback(errorCallback: (String) -> Unit): (String) -> Unit {
        return {
            logout()
            errorCallback(it)
        }
    }

    /**
     * Passes false for forceRefresh, so Firebase may answer with a cached token; unlike the forced
     * refresh in currentFirebaseUser, a failure here only reaches errorCallback and never logs
     * out.
     */
    private fun getTokenFromUser(firebaseUser: FirebaseUser, tokenConsumer: (String) -> Unit, errorCallback: (String) -> Unit) {
        val idToken = firebaseUser.getIdToken(false)
        idToken.addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
            override fun onComplete(task: Task<GetTokenResult>) {
                if (task.isSuccessful) {
                    // A successful task can still carry a null token; that case goes to
                    // errorCallback with a fixed message instead of calling tokenConsumer.
                    val token = task.result?.token
                    if (null != token) {
                        Timber.d("getIdToken:success")
                        tokenConsumer.invoke(token)
                    } else {
                        Timber.e(task.exception, "getIdToken:no token")
                        errorCallback("Unable to retrieve firebase token")
                    }
                } else {
                    Timber.e(task.exception, "getIdToken:failure")
                    errorCallback(task.exception?.message ?: "")
                }
            }
        })
    }
}
