/*
 * Lets a developer override the clock the app reads through the shared NowDateTime, using dates
 * relative to the injected festival. Injection runs in onCreate, so onViewCreated can fill the
 * start and end labels and wire five buttons. Every button, including the chained date-then-time
 * pickers, ends in setFakeNowDate. That method sets or resets NowDateTime, shows a toast with the
 * result and refreshes the "now" label. onResume refreshes the label again, so it reflects any
 * change made while the screen was hidden.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.codetroopers.festrooperAndroid.R
import com.codetroopers.festrooperAndroid.core.Application
import com.codetroopers.festrooperAndroid.db.entities.Festival
import com.codetroopers.festrooperAndroid.db.service.ColorService
import com.codetroopers.festrooperAndroid.db.service.DatabaseService
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DatePickerFragment
import com.codetroopers.festrooperAndroid.ui.activity.devMode.TimePickerFragment
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment
import com.codetroopers.festrooperAndroid.util.NowDateTime

import hirondelle.date4j.DateTime

import java.util.Locale

import javax.inject.Inject

/**
 * Developer screen to fake the current date used by the app.
 */
class DevModeNowFragment : BaseFragment() {

    @Inject
    internal lateinit var colorService: ColorService

    @Inject
    internal lateinit var festival: Festival

    @Inject
    internal lateinit var databaseService: DatabaseService

    @Inject
    internal lateinit var nowDateTime: NowDateTime

    override val layout: Int
        get() = R.layout.dev_mode_now_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the lateinit fields below are read there and
        // would throw if still unset.
        Application.injector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation and may be null, so the picker theme check below has to use
        // a safe call.
        val applicationConfig = databaseService.applicationConfig

        requireView().findViewById<TextView>(R.id.dev_mode_dates_infos_start).apply { text = formatDateTime(festival.startDate) }
        requireView().findViewById<TextView>(R.id.dev_mode_dates_infos_end).apply { text = formatDateTime(festival.endDate) }

        requireView().findViewById<Button>(R.id.dev_mode_btn_before).apply {
            colorService.applyAccentColorOnButton(this@DevModeNowFragment.context, this)

            setOnClickListener {
                // One day before the festival starts, keeping the start time. For example, a start
                // of 2020-07-10 18:00 gives 2020-07-09 18:00.
                setFakeNowDate(festival.startDate.minusDays(1))
            }
        }

        requireView().findViewById<Button>(R.id.dev_mode_btn_during).apply {
            colorService.applyAccentColorOnButton(this@DevModeNowFragment.context, this)

            setOnClickListener {
                // One day after the start date, keeping its time of day.
                setFakeNowDate(festival.startDate.plusDays(1))
            }
        }

        requireView().findViewById<Button>(R.id.dev_mode_btn_after).apply {
            colorService.applyAccentColorOnButton(this@DevModeNowFragment.context, this)

            setOnClickListener {
                setFakeNowDate(festival.endDate.plusDays(1))
            }
        }

        requireView().findViewById<Button>(R.id.dev_mode_btn_reset).apply {
            colorService.applyAccentColorOnButton(this@DevModeNowFragment.context, this)

            setOnClickListener {
                // Null clears the override, so NowDateTime goes back to its non-faked value.
                setFakeNowDate(null)
            }
        }


        requireView().findViewById<Button>(R.id.dev_mode_btn_select).apply {
            colorService.applyAccentColorOnButton(this@DevModeNowFragment.context, this)
            setOnClickListener {
                // A missing config or any theme other than "dark" opens light pickers.
                showDateTimePicker(applicationConfig?.colorTheme == "dark")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateNowDate()
    }


    /**
     * Shows whatever NowDateTime currently reports, whether faked or real.
     */
    private fun updateNowDate() {
        requireView().findViewById<TextView>(R.id.dev_mode_date_now).apply { text = formatDateTime(nowDateTime.get()) }
    }


    private fun setFakeNowDate(newNowDate: DateTime?) {
        if (newNowDate != null) {
            nowDateTime.set(newNowDate)
        } else {
            nowDateTime.reset()
        }

        // The toast reads back from nowDateTime rather than using newNowDate, so after a reset it
        // shows the value that is now in effect.
        Toast.makeText(context, getString(R.string.dev_mode_action_now, formatDateTime(nowDateTime.get())), Toast.LENGTH_SHORT).show()
        updateNowDate()
    }


    private fun showDateTimePicker(darkMode: Boolean) {
        // The date picker's month is zero-based and date4j months start at 1, hence the +1. For
        // example, March arrives as 2 and becomes 3. The picked date, which has no time yet, is
        // handed on to the time picker.
        val datePicker = DatePickerFragment()
                .setOnDateSetListener(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val dateTimeInput = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth)

                    showTimePicker(dateTimeInput, darkMode)
                })
                .setDarkMode(darkMode)

        datePicker.show(childFragmentManager, "datePickerNow")
    }


    private fun showTimePicker(dateTimeInput: DateTime, darkMode: Boolean) {
        // The picked hour and minute are added to the date-only value. For example, 2020-07-10
        // plus 14 h 30 min gives 2020-07-10 14:30:00. Spillover would roll past midnight, but the
        // picker's ranges keep the result on the same day.
        val timePicker = TimePickerFragment()
                .setOnTimeSetListener(TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    setFakeNowDate(dateTimeInput.plus(0, 0, 0, hourOfDay, minute, 0, 0, DateTime.DayOverflow.Spillover))
                })
                .setDarkMode(darkMode)


        timePicker.show(childFragmentManager, "timePickerNow")
    }


    /**
     * Uses the device locale, which affects the weekday name.
     */
    private fun formatDateTime(dateTime: DateTime): String {
        return dateTime.format(DATE_TIME_FORMAT, Locale.getDefault())
    }

    companion object {

        /**
         * Pattern for date4j: year, month, day, 24-hour time, then the full weekday name in
         * parentheses.
         */
        const val DATE_TIME_FORMAT = "YYYY-MM-DD hh:mm:ss (WWWW)"
    }
}
