/*
 * Checks the festival's clock rules and ProgramService's day and filter queries against the
 * bundled festival data. Time is driven through the shared NowDateTime from ProgramTest.clock(),
 * and text times are turned into DateTime values with ProgramTest.time(). Each test launches the
 * app first, so Application.injector() holds the database, and sets the clock before the
 * assertions that depend on it. Query results are reduced to plain titles or formatted days with
 * titles() and days(), so whole lists, order included, compare with assertEquals.
 */
package com.codetroopers.festrooperAndroid.program;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.util.NowDateTime;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

import static com.codetroopers.festrooperAndroid.program.ProgramTest.clock;
import static com.codetroopers.festrooperAndroid.program.ProgramTest.openEvent;
import static com.codetroopers.festrooperAndroid.program.ProgramTest.programService;
import static com.codetroopers.festrooperAndroid.program.ProgramTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the programme jobs rest on: the festival's clock (started, finished, the festival day that starts at
 * 06:00, when event hours show) and ProgramService's day and filter queries, on the bundled festival.
 */
public class ProgramRulesTest extends AppTestCase {

    @Test
    public void festivalHasStartedFromItsStartInstantAndFinishesOnlyAfterItsEnd() {
        // The launch must come first: it brings the app up so that the injector and the bundled
        // database exist before any service is built from them.
        launch(launcherIntent());
        DatabaseService db = Application.injector().getDatabaseService();
        // FestivalService gets a supplier instead of a fixed time, so each time it asks, the
        // lambda reads the injector's current now(); moving the clock below changes its answers
        // without rebuilding it.
        FestivalService festival = new FestivalService(db, () -> Application.injector().now(), db.getAppConfigTimeZone());
        NowDateTime clock = clock();

        clock.set(time("2027-07-09 13:00:00"));
        assertFalse(festival.isStarted());
        // One hour before the start instant, the remaining time is 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(3_600_000L, festival.getRemainingTimeBeforeStartInMillis());
        assertTrue("tickets are sold before the start", festival.showTicketing());

        clock.set(time("2027-07-09 14:00:00"));
        assertTrue("started at the start instant", festival.isStarted());
        assertTrue(festival.isNow());

        // The end instant itself still counts as running, and one second later the festival is
        // finished, so the end bound is inclusive.
        clock.set(time("2027-07-11 23:00:00"));
        assertFalse("still running at the end instant", festival.isFinished());
        assertTrue(festival.showTicketing());

        clock.set(time("2027-07-11 23:00:01"));
        assertTrue(festival.isFinished());
        // isStarted stays true after the end; isNow is the check that turns false once the
        // festival is finished.
        assertTrue("a finished festival has still started", festival.isStarted());
        assertFalse(festival.isNow());
        assertFalse(festival.showTicketing());
    }

    @Test
    public void theFestivalDayStartsAtSixAndEventHoursShowWhenAllowedOrSoon() {
        launch(launcherIntent());
        DatabaseService db = Application.injector().getDatabaseService();
        ProgramService programs = programService();
        TimeZone tz = db.getAppConfigTimeZone();
        NowDateTime clock = clock();

        // At 01:00 the calendar date has already moved on, but the festival day only switches at
        // 06:00, so getCalculatedNowDay still gives the previous day and that night's late event
        // counts as today's.
        clock.set(time("2027-07-10 01:00:00"));
        assertEquals("2027-07-09", db.getCalculatedNowDay().format("YYYY-MM-DD"));
        assertEquals("the night's events are still today's", Arrays.asList("Electro night"),
                titles(programs.getTodayMainEventsFrom(Application.injector().now())));
        // 05:59:59 and 06:00:00 bracket the day switch to the second.
        clock.set(time("2027-07-10 05:59:59"));
        assertEquals("2027-07-09", db.getCalculatedNowDay().format("YYYY-MM-DD"));
        clock.set(time("2027-07-10 06:00:00"));
        assertEquals("2027-07-10", db.getCalculatedNowDay().format("YYYY-MM-DD"));

        ProgramEvent opening = programs.getProgramEvent("ev-1");
        // isProgramSoon holds with a 15-minute window but not with 14, so this event begins
        // exactly 15 minutes after 18:45 and the window's bound is inclusive.
        clock.set(time("2027-07-09 18:45:00"));
        assertTrue("starts within 15 minutes", ScheduleUtil.isProgramSoon(opening, 15, tz));
        assertFalse(ScheduleUtil.isProgramSoon(opening, 14, tz));
        // When hours are always shown, the minutes argument (0 here) does not matter; otherwise
        // canShowEventHours follows the same 15/14 split as isProgramSoon.
        assertTrue("hours always shown", ScheduleUtil.canShowEventHours(opening, true, 0, tz));
        assertTrue(ScheduleUtil.canShowEventHours(opening, false, 15, tz));
        assertFalse("hours held back until the event is soon", ScheduleUtil.canShowEventHours(opening, false, 14, tz));
    }

    @Test
    public void dayAndFilterQueriesKeepTheFestivalDayAndCombineFilters() {
        launch(launcherIntent());
        ProgramService programs = programService();
        // A date-only DateTime is the day key these queries take.
        DateTime friday = DateTime.forDateOnly(2027, 7, 9);

        // Arguments in order: programme ids, scene ids, genre ids, favourites only, search text,
        // grouped; null lists and "" mean no filter. The event after midnight is still listed
        // under this festival day, and it comes last because it starts latest.
        assertEquals("the day's events by start, the 00:30 one last",
                Arrays.asList("Screen-printing workshop", "Opening concert", "Lina Morel", "Electro night"),
                titles(programs.getProgramEventForDay(friday, null, null, null, false, "", false)));
        // With the last flag true, the same events come back ordered by programme and then by
        // scene name instead of by start.
        assertEquals("grouped by programme then scene name",
                Arrays.asList("Electro night", "Opening concert", "Lina Morel", "Screen-printing workshop"),
                titles(programs.getProgramEventForDay(friday, null, null, null, false, "", true)));
        // Several genre ids match an event that carries any one of them, so only the workshop
        // drops out.
        assertEquals("any of the genres", Arrays.asList("Opening concert", "Lina Morel", "Electro night"),
                titles(programs.getProgramEventForDay(friday, null, null, list("gen-rock", "gen-electro"), false, "", false)));
        // Programme, scene and search text all apply together, and only one event meets all three.
        assertEquals(Arrays.asList("Lina Morel"),
                titles(programs.getProgramEventForDay(friday, list("prog-main"), list("scene-main"), null, false, "Lina", false)));

        // getDatesOfProgram returns the festival days that have at least one matching event; the
        // arts scene has events on all three days.
        assertEquals(Arrays.asList("2027-07-09", "2027-07-10", "2027-07-11"),
                days(programs.getDatesOfProgram(null, list("scene-arts"), null, false, "")));
        // Filters of different kinds are combined: no main-programme event is on the arts scene,
        // so no day is left and the result is an empty collection, not null.
        assertEquals("programme and scene filters both apply", Arrays.asList(),
                days(programs.getDatesOfProgram(list("prog-main"), list("scene-arts"), null, false, "")));
        // Only the two concert titles match, and they fall on the first and last days, so the
        // middle day is dropped.
        assertEquals(Arrays.asList("2027-07-09", "2027-07-11"),
                days(programs.getDatesOfProgram(null, null, null, false, "concert")));
        // With favourites only and nothing starred, no day remains.
        assertEquals("no favourites yet", Arrays.asList(),
                days(programs.getDatesOfProgram(null, null, null, true, "")));
    }

    @Test
    public void anUnknownEventIdIsAHarmlessMistakeTheDetailScreenClosesOn() throws Exception {
        launch(launcherIntent());
        // getProgramEvent returns null for an unknown id instead of throwing.
        assertNull(programService().getProgramEvent("ev-404"));

        ProgEventDetailActivity detail = openEvent("ev-404");
        assertTrue("the screen closes instead of crashing", detail.isFinishing());
    }

    /**
     * Builds a new ArrayList of ids for the query filters.
     */
    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Keeps the query's order, so the assertions check ordering as well as content.
     */
    private static List<String> titles(List<ProgramEvent> events) {
        List<String> titles = new ArrayList<>();
        for (ProgramEvent event : events) {
            titles.add(event.title);
        }
        return titles;
    }

    /**
     * Formats each day as YYYY-MM-DD in the collection's iteration order.
     */
    private static List<String> days(Collection<DateTime> days) {
        List<String> out = new ArrayList<>();
        for (DateTime day : days) {
            out.add(day.format("YYYY-MM-DD"));
        }
        return out;
    }
}
