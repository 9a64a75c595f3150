/*
 * Hosts a two-tab sign-in and sign-up screen in which a TabLayout and a ViewPager mirror each
 * other. onCreate builds both tabs and the pager, links pager swipes to the tabs, and opens on the
 * tab chosen by the launch extra. Tab taps reach the pager through a listener. That listener is
 * attached in onResume and detached in onPause, along with registration on the event bus. A
 * LoggedInEvent received while the screen is resumed closes it.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.ui.events.LoggedInEvent
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.SignUpFragment
import com.codetroopers.festrooperAndroid.util.UIUtils
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

class LoginActivity : BaseActionBarActivity() {
    @Inject
    internal lateinit var bus: Bus

    @Inject
    internal lateinit var colorService: ColorService

    override fun getLayoutResource(): Int = R.layout.attendee_login_activity

    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because bus and colorService are lateinit and reading them
        // earlier throws.
        Application.injector().inject(this)
        colorService.applyPrimaryColorOnActivity(this)
        UIUtils.initUpToolbar(this, toolbar)

        // A missing extra defaults to false, so the screen opens on sign-in.
        val launchSignUp = intent.getBooleanExtra(SIGN_UP, false)
        colorService.applyColorsOnTabLayout(findViewById<TabLayout>(R.id.attendee_login_tab_layout))
        // Tab order must match the pager positions in getItem, with index 0 as sign-in and 1 as
        // sign-up, because the tab listener passes tab.position straight to the pager.
        findViewById<TabLayout>(R.id.attendee_login_tab_layout).addTab(findViewById<TabLayout>(R.id.attendee_login_tab_layout)
                .newTab()
                .setText(R.string.attendee_sign_in))
        findViewById<TabLayout>(R.id.attendee_login_tab_layout).addTab(findViewById<TabLayout>(R.id.attendee_login_tab_layout)
                .newTab()
                .setText(R.string.attendee_sign_up))

        // Fragments are created on demand per position. Any position outside 0..1 falls back to
        // LoginFragment, although getCount keeps the pager to two pages.
        findViewById<ViewPager>(R.id.attendee_login_view_pager).setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> return LoginFragment.newInstance()
                    1 -> return SignUpFragment.newInstance()
                    else -> return LoginFragment.newInstance()
                }
            }

            override fun getCount(): Int {
                return 2
            }
        })
        // Swiping pages moves the tab indicator through this listener; taps on tabs go the other
        // way through the listener added in onResume.
        findViewById<ViewPager>(R.id.attendee_login_view_pager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.attendee_login_tab_layout)))
        // For example, launch(context, true) stores true under SIGN_UP, so page 1 (sign-up) is
        // shown without a scroll animation.
        findViewById<ViewPager>(R.id.attendee_login_view_pager).setCurrentItem(if (launchSignUp) 1 else 0, false)
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
        // The listener is created once and kept, so onPause can remove the same instance. A new
        // one on each resume would leave earlier ones attached.
        if (onTabSelectedListener == null) {
            onTabSelectedListener = newTabSelectedListener()
        }
        onTabSelectedListener?.let {
            findViewById<TabLayout>(R.id.attendee_login_tab_layout).addOnTabSelectedListener(it)
        }
    }

    override fun onPause() {
        // Mirrors onResume, so repeated pause and resume cycles do not stack duplicate listeners
        // on the tab layout.
        onTabSelectedListener?.let {
            findViewById<TabLayout>(R.id.attendee_login_tab_layout).removeOnTabSelectedListener(it)
        }
        bus.unregister(this)
        super.onPause()
    }

    /**
     * Delivered only between onResume and onPause, while the activity is registered on the bus.
     */
    @Subscribe
    fun onLoggedIn(loggedInEvent: LoggedInEvent) {
        finish()
    }

    private fun newTabSelectedListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<ViewPager>(R.id.attendee_login_view_pager).setCurrentItem(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        }
    }

    companion object {
        /**
         * Intent extra key for the boolean that onCreate reads to pick the starting tab.
         */
        private val SIGN_UP = "signup"

        /**
         * Passing true for signUpInitialState opens the sign-up tab; false opens sign-in.
         */
        fun launch(context: Context, signUpInitialState: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(SIGN_UP, signUpInitialState)
            context.startActivity(intent)
        }
    }
}
