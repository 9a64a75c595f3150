package com.codetroopers.festrooperAndroid.service;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.events.UpdateDataEvent;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Provider;

/**
 * Answers time questions about the stored festival, using the time from nowProvider and the zone
 * given at construction.
 */
public class FestivalService {

    private final DatabaseService databaseService;
    private final Provider<DateTime> nowProvider;
    private final TimeZone timeZone;
    private Festival festival;

    public FestivalService(DatabaseService databaseService, Provider<DateTime> nowProvider, TimeZone timeZone) {
        this.databaseService = databaseService;
        this.nowProvider = nowProvider;
        this.timeZone = timeZone;
    }

    /**
     * Get the cached stored festival or query the database to fetch it.
     *
     * @return Tha festival
     */
    public Festival getFestival() {
        // A null result is not cached, so the next call queries the database again.
        if (festival == null) {
            festival = databaseService.getFestival();
        }
        return festival;
    }

    /**
     * Clears the cached festival so that it is fetched again on next access.
     */
    @Subscribe
    public void invalidateFestival(UpdateDataEvent updateDataEvent) {
        // This takes effect only while the instance is registered on the bus. The next getFestival
        // then reloads from the database.
        festival = null;
    }

    /**
     * @return True, if the festival is currently taking place.
     */
    public boolean isNow() {
        return getFestival().isNow(nowProvider.get());
    }

    /**
     * @return True, if the festival is already started. <strong>WARNING</strong> The festival could be finished.
     * @see #isFinished()
     */
    public boolean isStarted() {
        return getFestival().isStarted(nowProvider.get());
    }

    /**
     * @return True, if the festival is finished.
     */
    public boolean isFinished() {
        return getFestival().isFinished(nowProvider.get());
    }

    /**
     * @return The start time of the festival in milliseconds.
     */
    public long getStartTimeInMillis() {
        return getFestival().getStartTimeInMillis(timeZone);
    }

    /**
     * @return The remaining time before the festival starts, in milliseconds.
     */
    public long getRemainingTimeBeforeStartInMillis() {
        // nowProvider is read on each call, so separate calls can see different current times.
        return getFestival().getRemainingTimeBeforeStartInMillis(nowProvider.get(), timeZone);
    }

    /**
     * @return True if the ticketing button should be enabled.
     */
    public boolean showTicketing() {
        // A festival that has not started yet counts as not finished, so the button is shown
        // before the start as well.
        return Strings.isNotEmpty(getFestival().boutiqueURL) && !isFinished();
    }

}
