/*
 * Dialog fragment that shows a date picker preset to today's date, in a dark or light device
 * theme. The listener and the dark-mode flag come from setters that return the fragment, so calls
 * can be chained. Both must be set before the dialog is shown, because onCreateDialog reads them
 * when it builds the picker.
 */
package com.codetroopers.festrooperAndroid.ui.activity.devMode

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class DatePickerFragment : DialogFragment() {

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var darkMode: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, with January as 0, which is the form DatePickerDialog
        // expects.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        val theme = if (darkMode)
            AlertDialog.THEME_DEVICE_DEFAULT_DARK
        else
            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT

        return DatePickerDialog(activity!!, theme, dateSetListener, year, month, day)
    }

    /**
     * If this is never called, the dialog is built with a null listener and the chosen date is not
     * reported.
     */
    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener): DatePickerFragment {
        this.dateSetListener = listener
        return this
    }

    fun setDarkMode(darkMode: Boolean): DatePickerFragment {
        this.darkMode = darkMode
        return this
    }
}
