/*
 * Dialog fragment that shows a time picker preset to the current hour and minute, in a 24-hour or
 * 12-hour layout that follows the device setting. The listener and the dark-mode flag come from
 * chainable setters. onCreateDialog reads them when it builds the dialog, so they must be set
 * before the dialog is shown.
 */
package com.codetroopers.festrooperAndroid.ui.activity.devMode

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class TimePickerFragment : DialogFragment() {

    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null
    private var darkMode: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23, for example 15 at 3 PM, which is the form
        // TimePickerDialog takes in either display mode.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        val theme = if (darkMode)
            AlertDialog.THEME_DEVICE_DEFAULT_DARK
        else
            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
        // The last argument only chooses the display layout; the listener always receives the hour
        // as 0 to 23.
        return TimePickerDialog(activity, theme, timeSetListener, hour, minute,
                DateFormat.is24HourFormat(activity))
    }

    /**
     * If this is never called, the dialog gets a null listener and the chosen time is not
     * reported.
     */
    fun setOnTimeSetListener(listener: TimePickerDialog.OnTimeSetListener): TimePickerFragment {
        this.timeSetListener = listener
        return this
    }

    fun setDarkMode(darkMode: Boolean): TimePickerFragment {
        this.darkMode = darkMode
        return this
    }
}
