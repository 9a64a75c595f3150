/*
 * Lets a developer force AppCompat's process-wide night mode. Each of three buttons calls
 * setDarkTheme with true for light, false for dark, or null to follow the stored config.
 * setDarkTheme applies the mode, shows a toast and finishes the host activity with RESULT_OK.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.db.service.DatabaseService
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment

import javax.inject.Inject

/**
 * Developer screen to force the light or dark theme, or go back to the configured one.
 */
class DevModeThemeFragment : BaseFragment() {

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var databaseService: DatabaseService

    override val layout: Int
        get() = R.layout.dev_mode_theme_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to happen before onViewCreated uses colorService and databaseService.
        Application.injector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.dev_mode_btn_dark_mode).apply {
            colorService.applyAccentColorOnButton(this@DevModeThemeFragment.context, this)
            setOnClickListener {
                // The argument means "light mode", so false here selects dark.
                setDarkTheme(false)
            }
        }
        requireView().findViewById<Button>(R.id.dev_mode_btn_light_mode).apply {
            colorService.applyAccentColorOnButton(this@DevModeThemeFragment.context, this)
            setOnClickListener {
                setDarkTheme(true)
            }
        }
        requireView().findViewById<Button>(R.id.dev_mode_btn_reset_mode).apply {
            colorService.applyAccentColorOnButton(this@DevModeThemeFragment.context, this)
            setOnClickListener {
                setDarkTheme(null)
            }
        }

    }

    /**
     * A null argument is resolved from the config. "dark" gives dark mode, while any other value
     * or a missing config gives light mode.
     */
    private fun setDarkTheme(lightModeParam: Boolean?) {
            // Without an explicit choice, fall back to the configured theme
            val lightMode = lightModeParam
                ?: (databaseService.applicationConfig?.colorTheme != "dark")


        if (lightMode) {
            // The default night mode applies to every AppCompat activity in the process, not only
            // this screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Toast.makeText(context, R.string.dev_mode_action_light_mode, Toast.LENGTH_SHORT).show()
        } else if (!lightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Toast.makeText(context, R.string.dev_mode_action_dark_mode, Toast.LENGTH_SHORT).show()
        }

        // If the fragment is detached, activity is null and both calls do nothing.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()

    }
}
