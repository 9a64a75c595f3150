package com.codetroopers.festrooperAndroid.ui.components;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Counts down the time left before the festival starts, showing the whole days, hours and minutes
 * left in three text views. It ticks every second and shows zeros once the time is up.
 */
public class FestivalCountdownTimer extends CountDownTimer {

    private static final long TICK_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private final TextView days;
    private final TextView hours;
    private final TextView minutes;

    /**
     * @param millisUntilStart the time left before the start, in milliseconds
     */
    public FestivalCountdownTimer(long millisUntilStart, TextView days, TextView hours, TextView minutes) {
        super(Math.max(0, millisUntilStart), TICK_MILLIS);
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        show(0);
    }

    private void show(long millisLeft) {
        final long daysLeft = TimeUnit.MILLISECONDS.toDays(millisLeft);
        final long hoursLeft = TimeUnit.MILLISECONDS.toHours(millisLeft) % 24;
        final long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisLeft) % 60;
        days.setText(String.valueOf(daysLeft));
        hours.setText(String.format(Locale.getDefault(), "%02d", hoursLeft));
        minutes.setText(String.format(Locale.getDefault(), "%02d", minutesLeft));
    }
}
