/*
 * Drives the programme screens under Robolectric the way a user reaches them: launch from the
 * launcher intent, set the shared clock, start activities from the intents the app fires, and tap
 * cards, rows, menu items and dialog buttons. After each action the test runs the main looper with
 * idle() or waitFor(), so posted UI work and backend calls finish before anything is asserted. The
 * backend field inherited from AppTestCase records attendance and ratings, and the tests read them
 * back from it. The static helpers at the end turn screen state into strings (card texts, tab
 * titles, row titles, checked filter values) and hand out the shared clock and ProgramService,
 * which ProgramRulesTest also imports.
 */
package com.codetroopers.festrooperAndroid.program;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity;
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity;
import com.codetroopers.festrooperAndroid.ui.events.UpdateFavoriteEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment;
import com.codetroopers.festrooperAndroid.util.NowDateTime;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import hirondelle.date4j.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The programme jobs on the bundled festival (ev-1..ev-9, 2027-07-09..11, Europe/Paris), each reached as a user
 * reaches it: Home's cards and drawer, a programme row, the event detail screen and its card buttons.
 */
public class ProgramTest extends AppTestCase {

    @Test
    public void homeCardsCountDownThenListGuestsAndNextEventsAndOpenThem() throws Exception {
        // launch returns the intent the app would start next. The clock is set before Home is
        // started, so Home's cards are built for that time.
        Intent next = launch(launcherIntent());
        clock().set(time("2027-07-01 13:30:00"));
        HomeActivity home = startActivity(next);

        RecyclerView grid = home.findViewById(R.id.artist_grid);
        List<String> cards = cardTexts(grid);
        // The start is 8 days and 30 minutes away and the card reads 8, so the countdown shows
        // whole days without rounding up. The countdown card is position 0.
        assertEquals("the countdown card shows the days left first", "8", cards.get(0));
        // Positions 1 to 6 hold the guests; they are compared as a set because their order is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList("Les Ondes Vives", "Théo Lambert", "Lina Morel", "DJ Kasbah",
                "Atelier Papier", "Collectif Lumen")), new HashSet<>(cards.subList(1, 7)));
        // The rest of the grid is the "next" section title followed by the events in start order.
        assertEquals(Arrays.asList(home.getString(R.string.next), "Opening concert", "Lina Morel", "Electro night",
                "Théo Lambert", "Les Ondes Vives featuring Lina Morel", "Closing concert"), cards.subList(7, cards.size()));

        // tapCard binds a fresh holder at that position and clicks it; the app answers by starting
        // the artist detail screen with the artist's id as an extra.
        tapCard(grid, cards.indexOf("DJ Kasbah"));
        Intent guest = shadowOf(home).getNextStartedActivity();
        assertEquals(ArtistDetailActivity.class.getName(), guest.getComponent().getClassName());
        assertEquals("art-4", guest.getStringExtra("artist_id"));

        // lastIndexOf targets the card in the event section at the end of the list.
        tapCard(grid, cards.lastIndexOf("Closing concert"));
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(ProgEventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("ev-9", event.getStringExtra("program_event_id"));
    }

    @Test
    public void programmeOpensOnTodaysTabListsTheDayInOrderAndStarsAnEvent() throws Exception {
        Intent next = launch(launcherIntent());
        // 07:00 is past the 06:00 day switch, so the festival's second day is today.
        clock().set(time("2027-07-10 07:00:00"));
        HomeActivity home = startActivity(next);
        Fragment schedule = openDrawerItem(home, "Line-up");

        assertEquals(Arrays.asList("Fri 09 July", "Sat 10 July", "Sun 11 July"), tabTitles(schedule));
        TabLayout tabs = schedule.getView().findViewById(R.id.sliding_tabs);
        // Position 1 is the second of the three day tabs, the one for today.
        assertEquals("today's tab is selected", 1, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("Théo Lambert", "Les Ondes Vives featuring Lina Morel"), rowTitles(schedule));

        // rows() builds fresh row views from the adapter. Tapping the star on the first row (ev-5)
        // stores the favourite, which is read back through ProgramService.
        rows(schedule).get(0).findViewById(R.id.schedule_item_fav_btn).performClick();
        assertTrue(programService().getProgramEvent("ev-5").isFavorite);

        // A tap on the row body, not the star, opens the event detail screen with the event's id.
        rows(schedule).get(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ProgEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ev-6", detail.getStringExtra("program_event_id"));
    }

    @Test
    public void filterDialogNarrowsByGenreWithTheBadgeThenFavouritesThenSearch() throws Exception {
        HomeActivity home = startHome();
        Fragment schedule = openDrawerItem(home, "Line-up");
        // The badge sits inside the filter menu item's action view and is hidden while no filter
        // is applied.
        View badge = home.getToolbar().getMenu().findItem(R.id.schedule_list_action_filter).getActionView()
                .findViewById(R.id.filter_badge);
        assertEquals(View.GONE, badge.getVisibility());

        AlertDialog dialog = openFilterDialog(home);
        checkFilterValue(dialog, R.id.tag_listview, "Rock");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle gives the applied filter time to rebuild the tabs and pages before they are
        // read.
        idle(300);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(Arrays.asList("Opening concert"), rowTitles(schedule));

        // Stars the only event left under the Rock filter, so the favourites switch in the next
        // dialog has something to keep.
        rows(schedule).get(0).findViewById(R.id.schedule_item_fav_btn).performClick();
        dialog = openFilterDialog(home);
        ((SwitchCompat) dialog.findViewById(R.id.favorites_switch)).setChecked(true);
        checkFilterValue(dialog, R.id.tag_listview, "Rock");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        // Day tabs shrink to the days that still have matching events.
        assertEquals("only the starred event's day is left", Arrays.asList("Fri 09 July"), tabTitles(schedule));
        assertEquals(Arrays.asList("Opening concert"), rowTitles(schedule));

        dialog = openFilterDialog(home);
        ((SwitchCompat) dialog.findViewById(R.id.favorites_switch)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        SearchView search = (SearchView) home.getToolbar().getMenu().findItem(R.id.schedule_list_action_search).getActionView();
        // setQuery without submitting still filters the programme, as the tabs and rows after the
        // idle show.
        search.setQuery("Closing", false);
        idle(300);
        assertEquals(Arrays.asList("Sun 11 July"), tabTitles(schedule));
        assertEquals(Arrays.asList("Closing concert"), rowTitles(schedule));
    }

    /** Rule: Cancel leaves the applied filter, and the dialog shows it again as it was applied. */
    @Test
    public void theFilterDialogsCancelKeepsTheAppliedFilter() throws Exception {
        HomeActivity home = startHome();
        Fragment schedule = openDrawerItem(home, "Line-up");
        AlertDialog dialog = openFilterDialog(home);
        checkFilterValue(dialog, R.id.tag_listview, "Rock");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);

        dialog = openFilterDialog(home);
        checkFilterValue(dialog, R.id.tag_listview, "Electro");
        // Electro is checked but the dialog is cancelled, so the list must stay filtered by Rock
        // alone.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertEquals(Arrays.asList("Opening concert"), rowTitles(schedule));
        // Reopening the dialog shows only the applied values checked, not the cancelled change.
        assertEquals(Arrays.asList("Rock"), checkedFilterValues(openFilterDialog(home), R.id.tag_listview));
    }

    @Test
    public void aScenesProgrammeIsLockedToThatScene() throws Exception {
        HomeActivity home = startHome();
        // start fires an intent from Home with the scene id; the test picks it up from Home's
        // shadow and starts the activity itself.
        ScheduleListActivity.start(home, "scene-lake");
        ScheduleListActivity scene = startActivity(shadowOf(home).getNextStartedActivity());
        Fragment schedule = scene.getSupportFragmentManager().findFragmentByTag("ScheduleTabbedMainFragment");

        // Only the days with events on this scene get a tab.
        assertEquals(Arrays.asList("Fri 09 July", "Sat 10 July"), tabTitles(schedule));
        assertEquals(Arrays.asList("Electro night"), rowTitles(schedule));
        assertNull("no filter or search on a scene's programme",
                scene.getToolbar().getMenu().findItem(R.id.schedule_list_action_search));
    }

    @Test
    public void eventDetailShowsTheEventAndItsStarPostsUpdateFavoriteEvent() throws Exception {
        launch(launcherIntent());
        ProgEventDetailActivity detail = openEvent("ev-6");
        assertEquals("Les Ondes Vives featuring Lina Morel", detail.getTitle().toString());
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag("EventDetailTag");
        View view = fragment.getView();
        assertEquals("Main Stage", ((TextView) view.findViewById(R.id.artist_schedule_scene)).getText().toString());
        // The WebView's data is read back as base64; it is decoded with flags 0 and read as UTF-8
        // to get the HTML.
        String html = new String(Base64.decode(shadowOf((WebView) view.findViewById(R.id.activity_description))
                .getLastLoadData().data, 0), StandardCharsets.UTF_8);
        assertTrue(html.contains("A one-off creation for the festival."));
        assertEquals("two guests", 2, ((RecyclerView) view.findViewById(R.id.guests_recycler_view)).getAdapter().getItemCount());
        assertEquals("Rock and Electro", 2, ((RecyclerView) view.findViewById(R.id.artist_genre_tags_list)).getAdapter().getItemCount());

        // The subscriber is registered on the app's bus before the tap, so the post from that tap
        // is counted.
        FavoriteEvents posted = new FavoriteEvents();
        Application.injector().bus().register(posted);
        Menu menu = detail.getToolbar().getMenu();
        // performIdentifierAction runs the favourite item's handler as a tap would.
        menu.performIdentifierAction(R.id.program_event_activity_favorite, 0);
        assertTrue(programService().getProgramEvent("ev-6").isFavorite);
        // Once starred, the item's title switches to the unset label.
        assertEquals(detail.getString(R.string.menu_action_unset_favorite_label),
                menu.findItem(R.id.program_event_activity_favorite).getTitle().toString());
        assertEquals(1, posted.count);
    }

    @Test
    public void addToCalendarOpensTheCalendarEditorOncePerEvent() throws Exception {
        launch(launcherIntent());
        ProgEventDetailActivity detail = openEvent("ev-6");
        View calendar = detail.findViewById(R.id.artist_schedule_add_to_calendar_button);
        assertEquals(View.VISIBLE, calendar.getVisibility());

        calendar.performClick();
        // The calendar button asks for confirmation first; confirmLatestDialog taps its positive
        // button.
        confirmLatestDialog();
        // The edit intent is read from the application's shadow, not the activity's.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("vnd.android.cursor.item/event", edit.getType());
        assertEquals(1815246000000L, edit.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The end time is 7,200,000 ms after the begin time, which is two hours.
        assertEquals(1815253200000L, edit.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Les Ondes Vives featuring Lina Morel", edit.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Main Stage", edit.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

        // A second tap that is confirmed the same way starts nothing.
        calendar.performClick();
        confirmLatestDialog();
        assertNull("offered once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void attendIsRecordedByTheBackendAndFollowsTheEventsTopic() throws Exception {
        launch(launcherIntent());
        ProgEventDetailActivity detail = openEvent("ev-6");
        ProgramService programs = programService();
        // The attendance before the tap is kept so that the later checks compare against it rather
        // than against a fixed count.
        Set<String> before = backend.getAttendance("ev-6");
        String topic = "lumieres2027_en_event_ev-6";
        TextView attend = detail.findViewById(R.id.artist_schedule_attend_textView);
        assertEquals(detail.getString(R.string.event_attend), attend.getText().toString());

        attend.performClick();
        // Attending completes in the background, so the test polls until the local flag flips.
        waitFor(() -> programs.getProgramEvent("ev-6").isAttending);
        assertEquals(before.size() + 1, backend.getAttendance("ev-6").size());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
        assertEquals(detail.getString(R.string.event_unattend), attend.getText().toString());

        attend.performClick();
        waitFor(() -> !programs.getProgramEvent("ev-6").isAttending);
        // Unattending leaves the backend's attendance set exactly as it was before.
        assertEquals(before, backend.getAttendance("ev-6"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
        assertEquals(detail.getString(R.string.event_attend), attend.getText().toString());
    }

    @Test
    public void aPastEventIsRatedOnceAndTheBackendRecordsTheRating() throws Exception {
        launch(launcherIntent());
        // The clock is moved past the event, so the rate button is offered.
        clock().set(time("2027-07-10 23:30:00"));
        ProgEventDetailActivity detail = openEvent("ev-6");
        View rate = detail.findViewById(R.id.artist_schedule_rate_button);
        assertEquals(View.VISIBLE, rate.getVisibility());

        rate.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.prog_event_rate_dialog_rating_bar)).setRating(4);
        // System.nanoTime makes the comment unique, so ratingWith finds this run's rating among
        // any others the backend holds.
        String comment = "Great finale " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.prog_event_rate_dialog_comment)).setText(comment);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the backend has received the rating.
        waitFor(() -> ratingWith(comment) != null);
        JsonObject rating = ratingWith(comment);
        assertEquals("ev-6", rating.get("eventId").getAsString());
        assertEquals(4f, rating.get("rate").getAsFloat(), 0f);
        // The local isRated flag is set after the rating is sent, and by then the dialog has been
        // dismissed.
        waitFor(() -> programService().getProgramEvent("ev-6").isRated);
        assertFalse(dialog.isShowing());

        // A newly opened detail screen shows the rate button disabled once the event has been
        // rated.
        View rateAgain = openEvent("ev-6").findViewById(R.id.artist_schedule_rate_button);
        assertFalse("a rated event can't be rated again", rateAgain.isEnabled());
    }

    @Test
    public void ticketAndAddressOpenTheTicketLinkAndTheMapsApp() throws Exception {
        launch(launcherIntent());
        ProgEventDetailActivity detail = openEvent("ev-1");
        // Registers an activity with an ACTION_VIEW filter on the geo scheme, so the address
        // intent has an activity to resolve to.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);

        detail.findViewById(R.id.artist_schedule_buy_button).performClick();
        Intent ticket = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        assertEquals("https://billetterie.lumieres-du-canal.example/concert-ouverture", ticket.getDataString());

        // Lets the ticket tap's work settle before the address tap.
        idle(100);
        detail.findViewById(R.id.artist_schedule_address_container).performClick();
        Intent address = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, address.getAction());
        // The address goes into a geo:0,0?q= query with its spaces written as +.
        assertEquals("geo:0,0?q=211+avenue+Jean+Jaurès,+75019+Paris", address.getDataString());
    }

    // ---- helpers, shared with ProgramRulesTest ----

    /** The app's clock (the NowDateTime singleton the dev panel moves). */
    public static NowDateTime clock() {
        // Gets the shared NowDateTime by injecting a fresh DevModeNowFragment and reading its
        // field; the fragment is only an injection target and is never attached.
        DevModeNowFragment holder = new DevModeNowFragment();
        Application.injector().inject(holder);
        return holder.nowDateTime;
    }

    /**
     * Uses the same injection trick with a DeepLinkActivity that is never started, to get the
     * app's ProgramService.
     */
    static ProgramService programService() {
        DeepLinkActivity holder = new DeepLinkActivity();
        Application.injector().inject(holder);
        return holder.programService;
    }

    /**
     * Runs up to 100 rounds of a 50 ms sleep plus idle(50), about five seconds of sleep in all,
     * then fails with "timed out" if the condition still does not hold. The sleep gives background
     * threads time, and the idle lets their posted results run.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens an event's detail as the app's cards and rows do (the app must have been launched). */
    static ProgEventDetailActivity openEvent(String eventId) throws Exception {
        // A bare Activity is built only as the caller: start() fires the intent from it, and the
        // intent is read from its shadow and started as the app would.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProgEventDetailActivity.start(caller, eventId);
        return startActivity(shadowOf(caller).getNextStartedActivity());
    }

    /** A wall-clock time in the festival's zone, as precise as the app's own clock. */
    public static DateTime time(String text) {
        // Parses the text, then rebuilds it with an explicit 0 nanoseconds, so the value has its
        // nanosecond field set rather than left empty.
        DateTime t = new DateTime(text);
        return new DateTime(t.getYear(), t.getMonth(), t.getDay(), t.getHour(), t.getMinute(), t.getSecond(), 0);
    }

    static List<String> tabTitles(Fragment schedule) {
        // Tab titles in tab order.
        TabLayout tabs = schedule.getView().findViewById(R.id.sliding_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The rows of the selected day's page, as its list draws them. */
    static List<View> rows(Fragment schedule) {
        ViewPager pager = schedule.getView().findViewById(R.id.pager);
        // Gets the fragment for the current page from the pager's adapter, so rows come from the
        // selected day.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ListView list = page.getView().findViewById(R.id.schedule_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView makes a fresh view for each position, so rows exist
            // even if the list has not laid them out, and clicks on them go through the adapter's
            // listeners.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    static List<String> rowTitles(Fragment schedule) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(schedule)) {
            titles.add(((TextView) row.findViewById(R.id.slot_title)).getText().toString());
        }
        return titles;
    }

    private static AlertDialog openFilterDialog(BaseActionBarActivity activity) {
        // Clicking the filter action view opens the dialog; after the idle, the latest dialog is
        // that one.
        activity.getToolbar().getMenu().findItem(R.id.schedule_list_action_filter).getActionView().performClick();
        idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the first item whose label matches and stops there; a missing label throws an
     * AssertionError, so a typo fails the test instead of passing silently.
     */
    private static void checkFilterValue(Dialog dialog, int listId, String label) {
        ListView list = dialog.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) item.findViewById(R.id.filter_text)).getText().toString())) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no filter value " + label);
    }

    /**
     * Collects the labels of items whose checkbox is checked, in list order.
     */
    private static List<String> checkedFilterValues(Dialog dialog, int listId) {
        ListView list = dialog.findViewById(listId);
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (((CheckBox) item.findViewById(R.id.filter_checkbox)).isChecked()) {
                checked.add(((TextView) item.findViewById(R.id.filter_text)).getText().toString());
            }
        }
        return checked;
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** What each home card shows: the countdown's days, a section title, or a guest's or event's name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> cardTexts(RecyclerView grid) {
        // Binds each position into a fresh holder of its own view type and collects whichever of
        // the three text views the card has, so a card can add zero or more texts; idle(10) lets
        // each bind's posted work run before the text is read.
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            idle(10);
            for (int id : new int[]{R.id.home_artist_name, R.id.home_message_text, R.id.countdown_day_text}) {
                TextView text = holder.itemView.findViewById(id);
                if (text != null) {
                    texts.add(text.getText().toString());
                }
            }
        }
        return texts;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapCard(RecyclerView grid, int position) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * Returns null when no rating carries this comment, which is the condition waitFor polls on.
     */
    private JsonObject ratingWith(String comment) {
        for (JsonObject rating : backend.getRatings()) {
            if (rating.has("comment") && comment.equals(rating.get("comment").getAsString())) {
                return rating;
            }
        }
        return null;
    }

    /**
     * Counts the UpdateFavoriteEvent posts it receives once registered on the bus.
     */
    public static class FavoriteEvents {
        int count;

        @Subscribe
        public void on(UpdateFavoriteEvent event) {
            count++;
        }
    }
}
