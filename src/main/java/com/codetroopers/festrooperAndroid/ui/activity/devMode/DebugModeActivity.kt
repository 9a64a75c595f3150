/*
 * Developer screen that places four fragments (DevModeFirebaseFragment, DevModeNowFragment,
 * DevModeThemeFragment and DevModeDataFragment) into fixed containers of its layout. launch starts
 * it for a result with DEV_MODE_REQUEST_CODE, so the caller can react when the screen closes. The
 * toolbar's up button returns to the parent activity within the same task.
 */
package com.codetroopers.festrooperAndroid.ui.activity.devMode

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentActivity

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeDataFragment
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeFirebaseFragment
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeThemeFragment
import com.codetroopers.festrooperAndroid.util.UIUtils

import javax.inject.Inject

class DebugModeActivity : BaseActionBarActivity() {

    override fun getLayoutResource(): Int = R.layout.dev_mode_activity

    @Inject
    internal lateinit var colorService: ColorService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before colorService is used, because it is lateinit.
        Application.injector().inject(this)
        colorService.applyPrimaryColorOnActivity(this)
        setTitle(R.string.dev_mode_title)
        UIUtils.initUpToolbar(this, toolbar)

        // Fragments are added only on first creation. After recreation the fragment manager
        // restores them itself, and adding them again would duplicate each one.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.dev_mode_firebase_fragment, DevModeFirebaseFragment())
            fragmentTransaction.add(R.id.dev_mode_now_fragment, DevModeNowFragment())
            fragmentTransaction.add(R.id.dev_mode_theme_fragment, DevModeThemeFragment())
            fragmentTransaction.add(R.id.dev_mode_data_fragment, DevModeDataFragment())
            // All four fragments are committed together in one transaction.
            fragmentTransaction.commit()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes to the parent activity declared in the manifest, and
            // returning true consumes the click.
            android.R.id.home -> {
                NavUtils.navigateUpFromSameTask(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The caller matches this code in onActivityResult to know the debug screen has closed.
         */
        const val DEV_MODE_REQUEST_CODE = 100

        fun launch(activity: FragmentActivity) {
            activity.startActivityForResult(Intent(activity, DebugModeActivity::class.java), DEV_MODE_REQUEST_CODE)
        }
    }
}
