/*
 * Lets the user edit an attendee's profile inside a SignUpFragment and hands the result back to
 * the calling activity. launch starts this screen for a result, passing the attendee as a
 * parcelable extra with PROFILE_EDITION_REQUEST_CODE. onCreate gives that attendee to the
 * fragment. sendAttendeeAndFinish, the AttendeeSender callback, puts the edited attendee under the
 * same key with RESULT_OK and closes the screen. A LoggedOutEvent received while the screen is
 * resumed also closes it.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.SignUpFragment
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

class ProfileEditionActivity : BaseActionBarActivity(), AttendeeSender {
    @Inject
    internal lateinit var bus: Bus

    @Inject
    internal lateinit var colorService: ColorService

    override fun getLayoutResource(): Int = R.layout.attendee_profile_edition_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Application.injector().inject(this)
        colorService.applyPrimaryColorOnActivity(this)
        UIUtils.initUpToolbar(this, toolbar)

        val attendee = intent.getParcelableExtra<AttendeeDTO>(ATTENDEE)
        // Without an attendee extra no fragment is added, and the container stays empty.
        if (attendee != null) {
            supportFragmentManager.beginTransaction().add(R.id.attendee_profile_edition_fragment,
                    SignUpFragment.newInstance(attendee), "SignUpFragment").commit()
        }
    }

    /**
     * The caller gets this in onActivityResult with request code 10 and reads the attendee under
     * the ATTENDEE key.
     */
    override fun sendAttendeeAndFinish(attendeeDTO: AttendeeDTO) {
        val intent = Intent()
        intent.putExtra(ATTENDEE, attendeeDTO)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The activity is registered only while resumed, so LoggedOutEvent arrives only in that
     * window.
     */
    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    @Subscribe
    fun onLoggedOutEvent(event: LoggedOutEvent) {
        finish()
    }

    companion object {
        private val ATTENDEE = "attendee"
        const val PROFILE_EDITION_REQUEST_CODE = 10

        fun launch(activity: Activity, attendeeDTO: AttendeeDTO) {
            val intent = Intent(activity, ProfileEditionActivity::class.java)
            intent.putExtra(ATTENDEE, attendeeDTO)
            activity.startActivityForResult(intent, PROFILE_EDITION_REQUEST_CODE)
        }
    }
}
