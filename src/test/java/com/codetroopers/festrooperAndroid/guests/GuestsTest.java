/*
 * Robolectric tests that drive the guest and exhibitor screens the way a user does, by opening
 * HomeActivity, picking drawer entries, tapping rows and working the toolbar's search and filter
 * actions. Other tests call the same ArtistService queries directly. Several tests first change a
 * guest in the database through artistService() or a DAO and only then open the screen, so the
 * screen reads the changed row. Two pieces of state outlive a single step: the clock set through
 * ProgramTest.clock(), and the window-visibility system property, which one test sets and the
 * @After method clears. The private helpers at the end read rows, tick filter values, find the
 * YouTube player and send touches, and each one idles the looper after acting.
 */
package com.codetroopers.festrooperAndroid.guests;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.GuestType;
import com.codetroopers.festrooperAndroid.db.entities.SocialLink;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistListFragment;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static com.codetroopers.festrooperAndroid.program.ProgramTest.clock;
import static com.codetroopers.festrooperAndroid.program.ProgramTest.time;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guest and exhibitor jobs on the bundled festival (guests art-1..art-4, exhibitors exh-1 and exh-2), reached as a
 * user reaches them from Home's drawer: the guest list, the exhibitor list, a guest's detail with its events, its
 * header image and its YouTube clip.
 */
public class GuestsTest extends AppTestCase {

    /**
     * The full guest list in the order both the list screen and the unfiltered getArtistCursor
     * query return it, so one constant checks both.
     */
    private static final List<String> ALL_GUESTS = Arrays.asList("Atelier Papier", "Collectif Lumen", "DJ Kasbah",
            "Les Ondes Vives", "Lina Morel", "Théo Lambert");

    /**
     * The header-image test sets this property so that Fresco loads into windows. JUnit runs this
     * after every test, even a failed one, so no later test starts with windows marked visible.
     */
    @After
    public void forgetWindowVisibility() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    // ---- one test per job ----

    @Test
    public void guestListShowsTheEntrysGuestsByNameSearchesFiltersAndOpensAGuest() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Guests");
        assertEquals("Guests", home.getTitle().toString());
        RecyclerView list = home.findViewById(R.id.artist_recyclerView);
        // The adapter's count is polled until it reaches six, because the rows may not be there
        // yet when the fragment is first shown.
        waitFor("the guests are loaded", () -> list.getAdapter().getItemCount() == 6);
        assertEquals(ALL_GUESTS, names(list, R.id.artist_name));

        // Of the six names only "Lina Morel" contains "Lin", so the list drops to one row.
        search(home, R.id.artist_activity_action_search, "Lin");
        waitFor("the search narrows the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Lina Morel"), names(list, R.id.artist_name));
        // Clearing the query must bring back all six guests, not keep the last result.
        search(home, R.id.artist_activity_action_search, "");
        waitFor("an empty search shows them all", () -> list.getAdapter().getItemCount() == 6);

        // Ticking Electro and confirming leaves the two electro guests, and the filter action's
        // badge becomes visible to show that a filter is active.
        AlertDialog dialog = openFilterDialog(home, R.id.artist_activity_action_filter);
        check(dialog, R.id.tag_listview, "Electro");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the genre narrows the list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("DJ Kasbah", "Lina Morel"), names(list, R.id.artist_name));
        assertEquals(View.VISIBLE, filterBadge(home, R.id.artist_activity_action_filter).getVisibility());

        // Row 1 of the filtered list is Lina Morel, so the intent must carry her id, art-3.
        row(list, 1).performClick();
        Intent detail = nextStarted(home);
        assertEquals(ArtistDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("art-3", detail.getStringExtra("artist_id"));
    }

    @Test
    public void exhibitorListShowsItsExhibitorsWithLocationAndGenresSearchesFiltersAndOpensOne() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Exhibitors");
        assertEquals("Exhibitors", home.getTitle().toString());
        RecyclerView list = home.findViewById(R.id.exhibitor_recycler_view);
        // This list is read straight away with no waitFor, so the exhibitor rows must already be
        // bound once the drawer pick returns.
        assertEquals(Arrays.asList("Atelier Papier", "Collectif Lumen"), names(list, R.id.exhibitor_item_title));
        View papier = row(list, 0);
        // The location is the place and the booth joined by " | ".
        assertEquals("Makers' village | Booth 12", text(papier, R.id.exhibitor_item_location));
        RecyclerView tags = papier.findViewById(R.id.exhibitor_item_tag_recyclerview);
        assertEquals(1, tags.getAdapter().getItemCount());
        assertEquals("Visual arts", text(row(tags, 0), R.id.artist_genre_tags_item_tag_name));

        // Neither exhibitor's name contains "projection", so this match comes from Collectif
        // Lumen's description.
        search(home, R.id.exhibitor_list_action_search, "projection");
        assertEquals("the description matches", Arrays.asList("Collectif Lumen"), names(list, R.id.exhibitor_item_title));
        search(home, R.id.exhibitor_list_action_search, "");

        AlertDialog dialog = openFilterDialog(home, R.id.exhibitor_list_action_filter);
        check(dialog, R.id.location_listview, "Booth 12");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A fixed idle of 100 ms lets the location filter apply before the rows are read.
        idle(100);
        assertEquals(Arrays.asList("Atelier Papier"), names(list, R.id.exhibitor_item_title));

        // After the Booth 12 filter only Atelier Papier is left at row 0, which is exh-1.
        row(list, 0).performClick();
        Intent detail = nextStarted(home);
        assertEquals(ArtistDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("exh-1", detail.getStringExtra("artist_id"));
    }

    @Test
    public void guestDetailShowsTheGuestItsEventsAsCardsWhoseGuestsOpenAndStarsTheGuest() throws Exception {
        HomeActivity home = startHome();
        // A drawer entry can name a single guest, and picking it starts that guest's detail screen
        // instead of a list.
        pick(home, "Les Ondes Vives");
        ArtistDetailActivity detail = startActivity(nextStarted(home));
        assertEquals("Les Ondes Vives", detail.getTitle().toString());
        View screen = detail.getWindow().getDecorView();
        assertEquals("Lyon, France", text(screen, R.id.artist_detail_origin));
        assertEquals("Main Stage", text(screen, R.id.artist_detail_fragment_location));
        // The tags are compared as a set, so the order of the genre chips does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Rock", "Pop")), tagNames(detail.findViewById(R.id.artist_genre_tags_list)));
        assertEquals("contact@ondesvives.example", text(screen, R.id.view_address_text_mail));
        assertEquals("website, facebook, YouTube channel, instagram, spotify", 5,
                ((ViewGroup) detail.findViewById(R.id.activity_links)).getChildCount());
        // The description goes into a WebView as Base64 data, and html() decodes it to check the
        // markup.
        assertTrue(html(detail.findViewById(R.id.activity_description)).contains("<b>bright rock</b>"));

        RecyclerView cards = detail.findViewById(R.id.artist_schedule_card_list);
        // The guest's three events as cards, in the order shown. Card 1 is the event this guest
        // shares with Lina Morel.
        assertEquals(Arrays.asList("Opening concert", "Les Ondes Vives featuring Lina Morel", "Closing concert"),
                names(cards, R.id.slot_title));
        row(cards, 1).performClick();
        Intent eventIntent = nextStarted(detail);
        // Tapping the shared card opens ev-6. Its guest list shows both guests, and tapping the
        // second one opens Lina Morel (art-3).
        assertEquals("ev-6", eventIntent.getStringExtra("program_event_id"));
        ProgEventDetailActivity event = startActivity(eventIntent);
        RecyclerView guests = event.findViewById(R.id.guests_recycler_view);
        assertEquals(Arrays.asList("Les Ondes Vives", "Lina Morel"), names(guests, R.id.guest_item_text));
        row(guests, 1).performClick();
        assertEquals("art-3", nextStarted(event).getStringExtra("artist_id"));

        Menu menu = detail.getToolbar().getMenu();
        // The favourite action toggles the flag stored for art-1 (Les Ondes Vives) and relabels
        // itself to the unset label. A second tap clears the flag again.
        menu.performIdentifierAction(R.id.artist_detail_activity_favorite, 0);
        assertTrue(artistService().getArtistById("art-1").isFavorite);
        assertEquals(detail.getString(R.string.menu_action_unset_favorite_label),
                menu.findItem(R.id.artist_detail_activity_favorite).getTitle().toString());
        menu.performIdentifierAction(R.id.artist_detail_activity_favorite, 0);
        assertFalse(artistService().getArtistById("art-1").isFavorite);
    }

    /** Rule: each of the guest's event cards shows its event's state by the clock; after the festival all have ended. */
    @Test
    public void afterTheFestivalTheGuestsEventCardsAreMarkedEnded() throws Exception {
        HomeActivity home = startHome();
        // The clock is moved past the festival before the detail screen opens, so each card works
        // out its state from the late time.
        clock().set(time("2027-07-12 23:00:00"));
        pick(home, "Les Ondes Vives");
        RecyclerView cards = ((ArtistDetailActivity) startActivity(nextStarted(home))).findViewById(R.id.artist_schedule_card_list);
        assertEquals("the guest's three events", 3, cards.getAdapter().getItemCount());
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // Each of the three cards must show its ended badge, not just the first.
            assertEquals(View.VISIBLE, row(cards, i).findViewById(R.id.ended_badge).getVisibility());
        }
    }

    /**
     * Fresco loads images only into visible windows, which Robolectric's windows are when marked so. Its legacy
     * graphics do not decode them: the viewer's image is checked as the file it downloaded from the backend.
     */
    @Test
    public void aTapOnTheGuestsHeaderOpensItsImageFullScreenAsTheBackendServesIt() throws Exception {
        // This must be set before Home starts so that the windows created afterwards count as
        // visible.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        HomeActivity home = startHome();
        pick(home, "Les Ondes Vives");
        ArtistDetailActivity detail = startActivity(nextStarted(home));
        // The cache key is built the way Fresco keys a plain request for the backend's
        // /files/guest1 URL. That makes it the same key under which the header's download is
        // stored.
        CacheKey image = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(
                ImageRequest.fromUri(detail.getString(R.string.api_url) + "/files/guest1"), null);
        FileCache downloads = Fresco.getImagePipelineFactory().getMainFileCache();
        waitFor("the header has downloaded its image", () -> downloads.getResource(image) != null);
        // The header's copy is evicted so that the entry found later can only have come from the
        // viewer's own download.
        Fresco.getImagePipeline().clearCaches();
        waitFor("the download is forgotten", () -> downloads.getResource(image) == null);

        detail.findViewById(R.id.artist_header_image).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        waitFor("the viewer downloads the image", () -> downloads.getResource(image) != null);
        // The cached bytes must equal the stub backend's file, because the legacy graphics mode
        // cannot decode the image to compare pixels.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/files/guest1.png")), downloads.getResource(image).read());

        // The viewer's drawee is found by type, and tapping it dismisses the dialog.
        find(viewer.getWindow().getDecorView(), SimpleDraweeView.class).performClick();
        assertFalse("a tap closes the viewer", viewer.isShowing());
    }

    @Test
    public void aGuestWithAVideoKeyGetsAPlayerCuedWithThatVideo() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Les Ondes Vives");
        ArtistDetailActivity detail = startActivity(nextStarted(home));

        // Les Ondes Vives has a video key, so the player container is shown and the player
        // fragment is cued with that key.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.youtube_fragment).getVisibility());
        YouTubePlayerSupportFragment player = player(detail);
        assertEquals("M7lc1UVf-VE", player.getPlayer().getCuedVideoId());
        // Under test the player's view is a TextView whose text names the cued video.
        assertEquals("YouTube video cued: M7lc1UVf-VE", ((TextView) player.getView()).getText().toString());
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void fastScrollSectionsAreTheCapitalisedInitialsAndTheScrollerJumpsAlongTheList() throws Exception {
        // The app is launched first so that the database exists. The rename is then saved before
        // HomeActivity is started by hand, so the list loads the new name.
        launch(launcherIntent());
        Artist kasbah = artistService().getArtistById("art-4");
        // With the lowercase "dj" the name sorts after "Théo Lambert", because the sort puts
        // lower-case letters last. The section name is still the capital D.
        kasbah.name = "dj Kasbah";
        artistService().updateArtist(kasbah);
        HomeActivity home = startActivity(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        pick(home, "Guests");
        FastScrollRecyclerView list = home.findViewById(R.id.artist_recyclerView);
        waitFor("the guests are loaded", () -> list.getAdapter().getItemCount() == 6);

        FastScrollRecyclerView.SectionedAdapter sections = (FastScrollRecyclerView.SectionedAdapter) list.getAdapter();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            letters.add(sections.getSectionName(i));
        }
        // A, C, L, L, T, D comes from Atelier, Collectif, Les Ondes Vives, Lina, Théo and dj
        // Kasbah, in that order.
        assertEquals("names sort by their characters, lower case last", Arrays.asList("A", "C", "L", "L", "T", "D"), letters);

        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Five rows fit completely, so position 4 is the last fully visible one and the sixth
        // guest is below the edge.
        assertEquals("the last guest is below the screen's edge", 4, rows.findLastCompletelyVisibleItemPosition());
        // A touch two pixels in from the right edge lands on the scroller's track. Touching it at
        // the bottom jumps the list to its end, and touching it at the top jumps back to the first
        // guest.
        drag(list, list.getWidth() - 2, list.getHeight() - 1);
        assertEquals("the thumb's bottom shows the last guest", 5, rows.findLastCompletelyVisibleItemPosition());
        assertTrue(rows.findFirstCompletelyVisibleItemPosition() > 0);
        drag(list, list.getWidth() - 2, 0);
        assertEquals("the thumb's top shows the first guest", 0, rows.findFirstCompletelyVisibleItemPosition());

        pick(home, "Exhibitors");
        RecyclerView exhibitors = home.findViewById(R.id.exhibitor_recycler_view);
        // Section 1 of the exhibitor list is Collectif Lumen's initial, so the exhibitor adapter
        // also supplies section names.
        assertEquals("C", ((FastScrollRecyclerView.SectionedAdapter) exhibitors.getAdapter()).getSectionName(1));
    }

    @Test
    public void theGuestFilterDialogNarrowsByGuestTypeLocationAndFavourites() throws Exception {
        HomeActivity home = startHome();
        Artist theo = artistService().getArtistById("art-2");
        // Théo Lambert is starred before the list opens, so that the favourites switch has one
        // guest to keep.
        theo.isFavorite = true;
        artistService().updateArtist(theo);
        pick(home, "Guests");
        RecyclerView list = home.findViewById(R.id.artist_recyclerView);
        waitFor("the guests are loaded", () -> list.getAdapter().getItemCount() == 6);

        AlertDialog dialog = openFilterDialog(home, R.id.artist_activity_action_filter);
        // Ticking the exhibitor guest type leaves only the two exhibitors.
        check(dialog, R.id.guest_type_listview, home.getString(R.string.guest_type_exhibitor));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the type narrows the list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Atelier Papier", "Collectif Lumen"), names(list, R.id.artist_name));

        dialog = openFilterDialog(home, R.id.artist_activity_action_filter);
        // Ticking "exhibitor" again unticks it, since check() toggles. Together with Lake Stage,
        // the list now shows the guests at that stage whatever their type.
        check(dialog, R.id.guest_type_listview, home.getString(R.string.guest_type_exhibitor));
        check(dialog, R.id.location_listview, "Lake Stage");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the location narrows the list", () -> names(list, R.id.artist_name).equals(Arrays.asList("DJ Kasbah", "Théo Lambert")));

        dialog = openFilterDialog(home, R.id.artist_activity_action_filter);
        ((SwitchCompat) dialog.findViewById(R.id.favorites_switch)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("only the starred guest is left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Théo Lambert"), names(list, R.id.artist_name));

        // DJ Kasbah is not starred, so the search on top of the favourites filter matches nobody,
        // and the empty-state layout is shown.
        search(home, R.id.artist_activity_action_search, "Kasbah");
        waitFor("nothing matches", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.artist_fragment_no_data_layout).getVisibility());
    }

    @Test
    public void theGuestQueryCombinesItsFiltersWithinTheGivenIds() throws Exception {
        // The argument order is search text, genre ids, guest types, locations, favourites only,
        // and ids. A null argument means no filter on that field, while an empty location list
        // leaves location unfiltered.
        launch(launcherIntent());
        ArtistService artists = artistService();
        List<String> none = Collections.emptyList();

        // With null ids the query covers every guest and returns them in the same order as the
        // list screen.
        assertEquals(ALL_GUESTS, names(artists.getArtistCursor(null, null, null, none, false, null)));
        // Ids that match no guest are skipped, and the order of the given ids does not decide the
        // order of the results.
        assertEquals("an unknown id is no harm", Arrays.asList("Les Ondes Vives", "Théo Lambert"),
                names(artists.getArtistCursor(null, null, null, none, false, Arrays.asList("art-2", "art-1", "art-unknown"))));
        // An empty id list is not the same as null. It keeps no guest at all.
        assertEquals("an empty id list keeps nobody", none, names(artists.getArtistCursor(null, null, null, none, false, none)));
        // The search text is matched with its accent, and the genre and type filters must all hold
        // as well.
        assertEquals(Arrays.asList("Théo Lambert"), names(artists.getArtistCursor("théo", Arrays.asList("gen-pop"),
                Arrays.asList(GuestType.ARTIST), none, false, null)));
        // Two locations select guests at either stage, but the Electro genre must still hold, so
        // the result is the two electro guests.
        assertEquals("several locations are alternatives, the other filters still hold", Arrays.asList("DJ Kasbah", "Lina Morel"),
                names(artists.getArtistCursor(null, Arrays.asList("gen-electro"), null, Arrays.asList("Main Stage", "Lake Stage"), false, null)));
        // Only the ids of exh-1, exh-2 and art-1 are searched. Of these, only exh-1 is at Booth 12
        // or Lake Stage.
        assertEquals(Arrays.asList("Atelier Papier"), names(artists.getArtistCursor(null, null, null,
                Arrays.asList("Booth 12", "Lake Stage"), false, Arrays.asList("exh-1", "exh-2", "art-1"))));
    }

    @Test
    public void theExhibitorSearchMatchesNamesDescriptionsLocationsAndGenresWithinTheIds() throws Exception {
        // The argument order for searchArtists is ids, query, favourites only, genre ids, and
        // locations.
        launch(launcherIntent());
        ArtistService artists = artistService();
        List<String> exhibitors = Arrays.asList("exh-1", "exh-2");
        List<String> none = Collections.emptyList();

        // "VISUAL" in capitals matches both exhibitors, so the match ignores case.
        assertEquals(Arrays.asList("Atelier Papier", "Collectif Lumen"), names(artists.searchArtists(exhibitors, "VISUAL", false, none, none)));
        // "booth" matches only Atelier Papier, through its location.
        assertEquals(Arrays.asList("Atelier Papier"), names(artists.searchArtists(exhibitors, "booth", false, none, none)));
        // "projections" matches only Collectif Lumen, through its description.
        assertEquals(Arrays.asList("Collectif Lumen"), names(artists.searchArtists(exhibitors, "projections", false, none, none)));
        // "rock" belongs to guests outside the given ids, so nothing is found.
        assertEquals("the ids bound the search", none, names(artists.searchArtists(exhibitors, "rock", false, none, none)));
        // With two locations the search text still has to match, so only Collectif Lumen is kept.
        assertEquals("several locations are alternatives, the search still holds", Arrays.asList("Collectif Lumen"),
                names(artists.searchArtists(exhibitors, "lumen", false, none, Arrays.asList("Makers' village", "Booth 12"))));
        Artist lumen = artists.getArtistById("exh-2");
        lumen.isFavorite = true;
        artists.updateArtist(lumen);
        // A null query with the favourites flag keeps only the starred exhibitor.
        assertEquals(Arrays.asList("Collectif Lumen"), names(artists.searchArtists(exhibitors, null, true, none, none)));
        // An empty query does not filter out anyone, and the unknown id is skipped, so the genre
        // decides the result.
        assertEquals(Arrays.asList("Atelier Papier"), names(artists.searchArtists(Arrays.asList("exh-1", "art-unknown"),
                "", false, Arrays.asList("gen-arts"), none)));
    }

    @Test
    public void aGuestListEntryWithoutTitleIsTitledWithThePluralOfTheMajorGuestType() throws Exception {
        // The intent that launch returns is kept so that Home can start after the drawer row has
        // been changed.
        Intent next = launch(launcherIntent());
        // The helper is always released in the finally block, even if the DAO calls throw, so the
        // acquire and release stay balanced.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        DrawerItem entry;
        try {
            Dao<DrawerItem, String> items = helper.getDao(DrawerItem.class);
            entry = items.queryForId("menu-guests");
            // With a null label, the list entry must take its title from the plural string of the
            // main guest type.
            entry.label = null;
            items.update(entry);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        HomeActivity home = startActivity(next);
        // The entry has no label to pick it by, so it is picked by its menu item id.
        pick(home, entry.getMenuItemId());
        assertEquals(home.getString(R.string.guest_type_artist_menu_entry), home.getTitle().toString());
    }

    @Test
    public void anUnknownGuestIdClosesTheDetailScreen() throws Exception {
        HomeActivity home = startHome();
        // The detail screen must close itself when the id is not in the database.
        ArtistDetailActivity.start(home, "art-unknown");
        ArtistDetailActivity detail = startActivity(nextStarted(home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aVideoLinkIsCuedByItsIdAndAGuestWithoutVideoGetsNoPlayer() throws Exception {
        HomeActivity home = startHome();
        Artist lina = artistService().getArtistById("art-3");
        // A full watch URL with an extra parameter is stored. The player must be cued with only
        // the id taken from the v parameter.
        lina.links.youtubeVideoKey = "https://www.youtube.com/watch?v=L1naM0rel42&t=30";
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            // The links are a separate SocialLink entity, so they are saved through their own DAO
            // rather than through updateArtist.
            helper.getDao(SocialLink.class).update(lina.links);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        ArtistDetailActivity.start(home, "art-3");
        assertEquals("L1naM0rel42", player(startActivity(nextStarted(home))).getPlayer().getCuedVideoId());

        ArtistDetailActivity.start(home, "art-2");
        ArtistDetailActivity theo = startActivity(nextStarted(home));
        // Théo Lambert has no video key, so the container is hidden and no player fragment is
        // added.
        assertEquals(View.GONE, theo.findViewById(R.id.youtube_fragment).getVisibility());
        assertNull(player(theo));
    }

    @Test
    public void aGuestImageBundledWithTheAppOpensInTheLocalViewer() throws Exception {
        HomeActivity home = startHome();
        Artist theo = artistService().getArtistById("art-2");
        // An image path that names a file bundled with the app makes the viewer show the drawable
        // resource instead of a downloaded image.
        theo.image = "/poster.png";
        artistService().updateArtist(theo);
        ArtistDetailActivity.start(home, "art-2");
        ArtistDetailActivity detail = startActivity(nextStarted(home));

        detail.findViewById(R.id.artist_header_image).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ImageView image = find(viewer.getWindow().getDecorView(), ImageView.class);
        // The shadow records which resource id the drawable was created from. That id must be the
        // bundled poster.
        assertEquals(R.drawable.poster, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSpeakerLikeEventShowsItsGuestsDetailWithTheGuestCard() throws Exception {
        HomeActivity home = startHome();
        // ev-4 is a workshop whose only guest is an exhibitor. Tapping that guest opens exh-1's
        // detail.
        ProgEventDetailActivity.start(home, "ev-4");
        ProgEventDetailActivity event = startActivity(nextStarted(home));
        assertEquals("Screen-printing workshop", event.getTitle().toString());
        RecyclerView guests = event.findViewById(R.id.guests_recycler_view);
        assertEquals(Arrays.asList("Atelier Papier"), names(guests, R.id.guest_item_text));
        row(guests, 0).performClick();
        assertEquals("exh-1", nextStarted(event).getStringExtra("artist_id"));
    }

    // ---- helpers ----

    private static ArtistService artistService() {
        // The service is obtained by injecting a fresh fragment and reading its private
        // artistService field, so the test uses the same instance the app's injector provides.
        ArtistListFragment holder = new ArtistListFragment();
        Application.injector().inject(holder);
        return ReflectionHelpers.getField(holder, "artistService");
    }

    private static void search(HomeActivity home, int searchItemId, String query) {
        ((SearchView) home.getToolbar().getMenu().findItem(searchItemId).getActionView()).setQuery(query, false);
        idle(100);
    }

    private static AlertDialog openFilterDialog(HomeActivity home, int filterItemId) {
        // The filter action's own view is clicked to open the dialog, and the dialog is then taken
        // as the latest one shown.
        home.getToolbar().getMenu().findItem(filterItemId).getActionView().performClick();
        idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View filterBadge(HomeActivity home, int filterItemId) {
        return home.getToolbar().getMenu().findItem(filterItemId).getActionView().findViewById(R.id.filter_badge);
    }

    /** Ticks (or unticks) a value of a filter dialog's list as a user does. */
    private static void check(AlertDialog dialog, int listId, String label) {
        // Each row is built with a null convertView just to read its label. The first row whose
        // label matches is clicked, with its position used as the id. If no label matches, the
        // test fails.
        ListView list = dialog.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (label.equals(text(item, R.id.filter_text))) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no filter value " + label);
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each name is read from the row that row() returns for that position, so every row
            // counted by the adapter is read.
            names.add(text(row(list, i), nameId));
        }
        return names;
    }

    private static HashSet<String> tagNames(RecyclerView tags) {
        return new HashSet<>(names(tags, R.id.artist_genre_tags_item_tag_name));
    }

    private static List<String> names(List<Artist> artists) {
        List<String> names = new ArrayList<>();
        for (Artist artist : artists) {
            names.add(artist.name);
        }
        return names;
    }

    private static String html(WebView view) {
        // The WebView's last loaded data is Base64 text, and it is decoded as UTF-8.
        return new String(Base64.decode(shadowOf(view).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static YouTubePlayerSupportFragment player(ArtistDetailActivity detail) {
        // The player is a child of the fragment tagged "ArtistDetailTag". When that fragment holds
        // no player, the lookup returns null, which is what the no-video test expects.
        Fragment fragment = detail.getSupportFragmentManager().findFragmentByTag("ArtistDetailTag");
        return (YouTubePlayerSupportFragment) fragment.getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    /** A tap on the fast scroller's track at (x, y), as a finger puts it down and lifts it. */
    private static void drag(View list, float x, float y) {
        // The down and up events share the same time and point, so the pair acts as a tap rather
        // than a moving drag. Each event is recycled once it has been dispatched.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(100);
    }
}
