/*
 * Shows one attendee's profile and the account actions that fit it. onCreate reads one of two
 * intent extras (a user id or a ready AttendeeDTO), sets isMe by comparing the id with the
 * signed-in user's id, and loads data through authenticationService callbacks. Every loaded or
 * edited attendee passes through initProfileView, which fills the views and stores the DTO that
 * the edit and report menu actions later read. The options menu offers self-service items or a
 * report item depending on isMe. The Otto bus is registered only between onResume and onPause, so
 * a LoggedOutEvent closes the screen only while it is in the foreground.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.dto.AttendeeDTO
import com.codetroopers.festrooperAndroid.service.AuthenticationService
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent
import com.codetroopers.festrooperAndroid.util.Strings
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

import timber.log.Timber

/**
 * Started through the two launch functions; the extra keys they write must match the ones onCreate
 * reads back.
 */
class ProfileViewActivity : BaseActionBarActivity() {

    companion object {

        /**
         * Calling this Activity: start this activity for the user with the given firebaseUserId
         */
        fun launch(context: Context, firebaseUserId: String) {
            val intent = Intent(context, ProfileViewActivity::class.java)
            // onCreate checks this extra first, so a profile started this way is resolved from the
            // attendee list, or from getMeAttendee when the id is the current user's.
            intent.putExtra("firebase_user_id", firebaseUserId)
            context.startActivity(intent)
        }

        /**
         * Calling this Activity: start this activity with an already existing attendeeDTO
         */
        fun launch(context: Context, attendeeDTO: AttendeeDTO) {
            val intent = Intent(context, ProfileViewActivity::class.java)
            // Read back with getParcelableExtra under the same "attendee" key, which is also the
            // key onActivityResult expects from the edit screen.
            intent.putExtra("attendee", attendeeDTO)
            context.startActivity(intent)
        }
    }

    /** attendee info */
    private var firebaseUserId: String? = null

    /**
     * The attendee currently on screen, replaced by each initProfileView call. The edit and report
     * actions do nothing while it is null, for example while the remote lookup is pending or after
     * it found no match.
     */
    private var attendeeDTO: AttendeeDTO? = null

    /** whether the displayed profile belongs to the current user */
    private var isMe: Boolean = false

    /** injections */
    @Inject
    internal lateinit var authenticationService: AuthenticationService
    @Inject
    internal lateinit var colorService: ColorService
    @Inject
    internal lateinit var bus: Bus

    override fun getLayoutResource(): Int {
        return R.layout.attendee_profile_view_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because colorService and the other lateinit
        // fields would throw UninitializedPropertyAccessException if read before it.
        Application.injector().inject(this)
        colorService.applyPrimaryColorOnActivity(this)
        UIUtils.initUpToolbar(this, toolbar)

        // Both extras are read, but each launch function sets only one, so the other one is null
        // here.
        firebaseUserId = intent.getStringExtra("firebase_user_id")
        attendeeDTO = intent.getParcelableExtra<AttendeeDTO>("attendee")

        // The id branch wins. The DTO branch is reached only when no id extra was given.
        if (this.firebaseUserId != null) {
            // When the id is the current user's, nothing is loaded in this branch. The isMe block
            // below fetches the profile instead.
            isMe = firebaseUserId == authenticationService.currentFirebaseUserId
            // Another user's profile is looked up among the attendees by its id.
            if (!isMe) {
                this.showProgressBar(true)
                // Fetches the whole attendee list and keeps the first entry with a matching id. If
                // none matches, the views keep their layout defaults and attendeeDTO stays null.
                // The progress bar is hidden in both the success and the error callback.
                authenticationService.getAttendees(
                        { attendees ->
                            attendees.find { it.firebaseUserId == firebaseUserId }?.let { initProfileView(it) }
                            showProgressBar(false)
                        },
                        { s ->
                            Timber.e("Error retrieving attendee %s : %s", firebaseUserId, s)
                            showProgressBar(false)
                        })
            }
        } else if (attendeeDTO != null) {
            // A DTO without a firebaseUserId counts as someone else's profile, so isMe becomes
            // false.
            isMe = attendeeDTO!!.firebaseUserId?.let {
                it == authenticationService.currentFirebaseUserId
            } ?: false
            if (attendeeDTO != null) {
                // Shows the passed DTO at once. For the user's own profile, the getMeAttendee
                // result below replaces it when it arrives.
                this.initProfileView(attendeeDTO!!)
            }
        }

        Timber.d("ProfileViewActivity{ firebaseUserId=%s , isMe=%s }", firebaseUserId, isMe)

        // Reached both for an own id and for an own DTO, so the user's own profile is reloaded
        // from the service in both cases.
        if (isMe) {
            setTitle(R.string.title_detail_attendee_myself)
            this.showProgressBar(true)
            authenticationService.getMeAttendee(
                    { attendeeDTO ->
                        initProfileView(attendeeDTO)
                        showProgressBar(false)
                    },
                    { s ->
                        Timber.e("Error retrieving current user : %s", s)
                        showProgressBar(false)
                    })
        }
    }

    private fun showProgressBar(show: Boolean) {
        UIUtils.showProgressBar(this, show)
    }

    /**
     * Each optional field and its label are shown only when Strings.isNotEmpty passes, and are
     * otherwise set to GONE so that the row collapses. Because both branches set visibility
     * explicitly, calling this again after a reload or an edit correctly hides or restores rows.
     * For example, a company "" hides both company views, and a later edit to "ACME" shows them
     * again. The last and first name rows are always filled.
     */
    private fun initProfileView(attendeeDTO: AttendeeDTO) {
        this.attendeeDTO = attendeeDTO

        findViewById<TextView>(R.id.attendee_profile_view_value_lastname).text = attendeeDTO.lastName
        findViewById<TextView>(R.id.attendee_profile_view_value_lastname).setTextColor(colorService.colorAccent)
        findViewById<TextView>(R.id.attendee_profile_view_value_firstname).text = attendeeDTO.firstName
        findViewById<TextView>(R.id.attendee_profile_view_value_firstname).setTextColor(colorService.colorAccent)

        // COMPANY
        if (Strings.isNotEmpty(attendeeDTO.company)) {
            findViewById<TextView>(R.id.attendee_profile_view_value_company).text = attendeeDTO.company
            findViewById<TextView>(R.id.attendee_profile_view_value_company).visibility = View.VISIBLE
            findViewById<TextView>(R.id.attendee_profile_view_label_company).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.attendee_profile_view_value_company).visibility = View.GONE
            findViewById<TextView>(R.id.attendee_profile_view_label_company).visibility = View.GONE
        }

        // OFFICE
        if (Strings.isNotEmpty(attendeeDTO.office)) {
            findViewById<TextView>(R.id.attendee_profile_view_value_office).text = attendeeDTO.office
            findViewById<TextView>(R.id.attendee_profile_view_value_office).visibility = View.VISIBLE
            findViewById<TextView>(R.id.attendee_profile_view_label_office).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.attendee_profile_view_value_office).visibility = View.GONE
            findViewById<TextView>(R.id.attendee_profile_view_label_office).visibility = View.GONE
        }

        // DESCRIPTION
        if (Strings.isNotEmpty(attendeeDTO.description)) {
            findViewById<TextView>(R.id.attendee_profile_view_value_description).text = attendeeDTO.description
            findViewById<TextView>(R.id.attendee_profile_view_value_description).visibility = View.VISIBLE
            findViewById<TextView>(R.id.attendee_profile_view_label_description).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.attendee_profile_view_value_description).visibility = View.GONE
            findViewById<TextView>(R.id.attendee_profile_view_label_description).visibility = View.GONE
        }

        // EMAIL
        if (Strings.isNotEmpty(attendeeDTO.email)) {
            findViewById<TextView>(R.id.attendee_profile_view_value_email).text = attendeeDTO.email
            findViewById<TextView>(R.id.attendee_profile_view_value_email).setTextColor(colorService.colorAccent)
            // The listener captures this DTO, so a click uses the email of the attendee shown when
            // the listener was set. A later initProfileView call replaces the listener.
            findViewById<TextView>(R.id.attendee_profile_view_value_email).setOnClickListener(emailClickListener(attendeeDTO))
            findViewById<TextView>(R.id.attendee_profile_view_value_email).visibility = View.VISIBLE
            findViewById<TextView>(R.id.attendee_profile_view_label_email).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.attendee_profile_view_value_email).visibility = View.GONE
            findViewById<TextView>(R.id.attendee_profile_view_label_email).visibility = View.GONE
        }

        // PHONE
        if (Strings.isNotEmpty(attendeeDTO.phone)) {
            findViewById<TextView>(R.id.attendee_profile_view_value_phone).text = attendeeDTO.phone
            findViewById<TextView>(R.id.attendee_profile_view_value_phone).setTextColor(colorService.colorAccent)
            // A click opens the dialer with this phone number, as phoneClickListener below shows.
            findViewById<TextView>(R.id.attendee_profile_view_value_phone).setOnClickListener(phoneClickListener(attendeeDTO))
            findViewById<TextView>(R.id.attendee_profile_view_value_phone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.attendee_profile_view_label_phone).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.attendee_profile_view_value_phone).visibility = View.GONE
            findViewById<TextView>(R.id.attendee_profile_view_label_phone).visibility = View.GONE
        }
    }


    /**
     * Item visibility reads isMe as it was set in onCreate. A user sees edit, password, logout and
     * delete on their own profile, and only report on someone else's.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_profile_view, menu)

        if (menu != null) {
            val itemEdit = menu.findItem(R.id.profile_view_action_edit)
            val itemChangePassword = menu.findItem(R.id.profile_view_action_change_pwd)
            val itemLogout = menu.findItem(R.id.profile_view_action_logout)
            val itemDeleteAccount = menu.findItem(R.id.profile_view_action_delete_account)
            val itemReportAccount = menu.findItem(R.id.profile_view_action_report_account)

            if (isMe) {
                itemEdit.isVisible = true
                itemChangePassword.isVisible = true
                itemLogout.isVisible = true
                itemDeleteAccount.isVisible = true

                itemReportAccount.isVisible = false

                // make item flashy red
                val deleteActionText = SpannableString(itemDeleteAccount.title.toString())
                deleteActionText.setSpan(ForegroundColorSpan(Color.RED), 0, deleteActionText.length, 0)
                itemDeleteAccount.title = deleteActionText

            } else {
                itemEdit.isVisible = false
                itemChangePassword.isVisible = false
                itemLogout.isVisible = false
                itemDeleteAccount.isVisible = false

                itemReportAccount.isVisible = true
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // me
            R.id.profile_view_action_edit -> {
                // The edit screen gets the current DTO. Its result comes back through
                // onActivityResult with PROFILE_EDITION_REQUEST_CODE.
                attendeeDTO?.let { ProfileEditionActivity.launch(this, it) }
                return true
            }
            R.id.profile_view_action_change_pwd -> {
                this.showProgressBar(true)
                // The call takes no attendee, so it works on the signed-in account. The user gets
                // a toast for success or for failure, and the error is also logged.
                authenticationService.changePassword(
                        {
                            showProgressBar(false)
                            Toast.makeText(this, R.string.profile_view_action_change_pwd_toast, Toast.LENGTH_LONG).show()
                        },
                        { s ->
                            showProgressBar(false)
                            Timber.e(s)
                            Toast.makeText(this, R.string.profile_view_action_change_pwd_toast_error, Toast.LENGTH_LONG).show()
                        })
                return true
            }
            R.id.profile_view_action_logout -> {
                // The activity finishes right after starting logout and does not wait for any
                // result. The LoggedOutEvent subscriber also calls finish.
                showProgressBar(true)
                authenticationService.logout()
                this.finish()
                return true
            }
            R.id.profile_view_action_delete_account -> {
                // One listener serves both dialog buttons. Only BUTTON_POSITIVE triggers deletion;
                // the negative button just closes the dialog.
                val deleteListener = object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        when (i) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                showProgressBar(true)
                                // The activity finishes after both success and failure. On
                                // failure, the service's error string itself is shown as the toast
                                // text.
                                authenticationService.deleteAccount(
                                        {
                                            showProgressBar(false)
                                            Toast.makeText(this@ProfileViewActivity, R.string.profile_view_action_delete_account_toast, Toast.LENGTH_LONG).show()
                                            this@ProfileViewActivity.finish()
                                        },
                                        {
                                            Timber.e(it)
                                            showProgressBar(false)
                                            Toast.makeText(this@ProfileViewActivity, it, Toast.LENGTH_LONG).show()
                                            this@ProfileViewActivity.finish()
                                        }
                                )
                            }
                        }
                    }
                }
                // Deletion runs only through this confirmation dialog, never straight from the
                // menu tap.
                val builder = AlertDialog.Builder(this, R.style.AlertDialog)
                builder.setMessage(R.string.profile_view_action_delete_account_confirm)
                        .setPositiveButton(R.string.general_delete, deleteListener)
                        .setNegativeButton(android.R.string.no, deleteListener).show()
                return true
            }

            // other
            R.id.profile_view_action_report_account -> {
                // Reporting needs a loaded attendee. With attendeeDTO null, the tap is consumed
                // and nothing happens.
                attendeeDTO?.let {
                    showProgressBar(true)
                    authenticationService.reportAccount(
                            it,
                            {
                                showProgressBar(false)
                                Toast.makeText(this, R.string.profile_view_action_report_account_toast, Toast.LENGTH_LONG).show()
                            },
                            {
                                showProgressBar(false)
                                Timber.e(it)
                                Toast.makeText(this, R.string.profile_view_action_report_account_toast_error, Toast.LENGTH_LONG).show()
                            })
                }


                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An accepted edit returns the updated DTO under "attendee". It is shown at once and
        // becomes the new attendeeDTO, with no reload from the service.
        if (requestCode == ProfileEditionActivity.PROFILE_EDITION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getParcelableExtra<AttendeeDTO>("attendee")?.let { initProfileView(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so the subscriber below receives events only while
        // the activity is resumed.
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

    /**
     * Returns a lambda used as a View.OnClickListener. It builds a mailto SENDTO intent and offers
     * it through a chooser titled with attendee_profile_view_action_email_intent.
     */
    private fun emailClickListener(attendeeDTO: AttendeeDTO): (View) -> Unit = {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", attendeeDTO.email, null))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(attendeeDTO.email))
        startActivity(Intent.createChooser(intent, getString(R.string.attendee_profile_view_action_email_intent)))
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private fun phoneClickListener(attendeeDTO: AttendeeDTO): (View) -> Unit = {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", attendeeDTO.phone, null))
        startActivity(intent)
    }

}
