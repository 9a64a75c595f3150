/*
 * Shows a login wall that starts with LoginWallLoginFragment and leaves once login succeeds.
 * Callers start it through launch, which forwards the original intent's data and action.
 * redirectToPasswordFragment, given an email, swaps in LoginFragment. Login outcomes arrive as
 * Otto bus events, which are handled only between onResume and onPause.
 */
package com.codetroopers.festrooperAndroid.ui.activity.loginwall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.service.RoutingService
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.ui.events.FirebaseAuthNotConfiguredEvent
import com.codetroopers.festrooperAndroid.ui.events.LoggedInEvent
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment
import com.codetroopers.festrooperAndroid.ui.fragments.loginwall.LoginWallLoginFragment
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

class LoginWallActivity : BaseActionBarActivity() {

    @Inject
    internal lateinit var bus: Bus

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var routingService: RoutingService

    override fun getLayoutResource(): Int {
        return R.layout.loginwall_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before colorService is used on the next step, since the lateinit
        // fields are unset until then.
        Application.injector().inject(this)

        colorService.applyPrimaryColorOnActivity(this)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would put a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.loginwall_fragment, LoginWallLoginFragment.newInstance(), "LoginWallLoginFragment")
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so events posted while paused never reach this activity.
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    fun redirectToPasswordFragment(email: String) {
        // Replaces the current fragment and records the change on the back stack, so Back returns
        // to the previous fragment. The four animations are enter, exit, pop-enter and pop-exit.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left)
                .replace(R.id.loginwall_fragment, LoginFragment.newLoginWallInstance(email), "LoginFragment")
                .addToBackStack(null)
                .commit()
    }

    @Subscribe
    fun onLoggedIn(loggedInEvent: LoggedInEvent) {
        // This is the intent that started the activity, carrying the data and action copied in
        // launch. Routing picks the next screen from it, and finish removes the wall from the
        // task.
        val intent = intent
        routingService.initialRedirect(intent, this)
        finish()
    }

    @Subscribe
    fun onFirebaseAuthNotConfigured(event: FirebaseAuthNotConfiguredEvent) {
        Toast.makeText(this, R.string.firebase_auth_not_configured, Toast.LENGTH_LONG).show()
    }

    companion object {

        /**
         * Only data and action are copied from intentSource; its extras and flags are not carried
         * over.
         */
        fun launch(context: Context, intentSource: Intent) {
            val intent = Intent(context, LoginWallActivity::class.java)
            intent.data = intentSource.data
            intent.action = intentSource.action
            context.startActivity(intent)
        }
    }
}
