/*
 * Drives Home's drawer entries under Robolectric against the bundled festival and checks what each
 * content screen shows and which Intent each tap starts. It then checks the service and database
 * rules those screens read from. A UI test starts Home and picks an entry by its drawer title.
 * Where a list fills in the background, it waits for the adapter count. It follows taps through
 * the Intents that Home or a detail screen records, starting the next activity from that Intent
 * when its contents matter. Each database test opens the ORMLite helper, adds or changes rows, and
 * releases the helper in a finally block.
 */
package com.codetroopers.festrooperAndroid.content;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.FestivalContact;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSection;
import com.codetroopers.festrooperAndroid.db.entities.Sponsor;
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;
import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.adapters.SponsorAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The content screens reached from Home's drawer on the bundled festival: practical info, sponsors, about, festival
 * info, social networks, gallery and PDF, and the external web entries.
 */
public class ContentScreensTest extends AppTestCase {

    /**
     * Checks that the Intent is a VIEW of exactly this URL and that it carries the Custom Tabs
     * session extra. That extra is what separates a Custom Tab request from a plain browser Intent
     * with the same URL, which would fail here.
     */
    static void assertOpensInCustomTab(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertTrue("a Custom Tab session is asked", intent.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    // ---- one test per job ----

    @Test
    public void practicalInfoListOpensADetailWhoseButtonsOpenTheirTarget() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Practical info");

        RecyclerView list = home.findViewById(R.id.info_pratique_list);
        // The adapter starts empty and fills later, so the count is polled before any row is read.
        waitFor("the list is loaded", () -> list.getAdapter().getItemCount() > 0);
        // Only two rows appear because the menu-type entry, Rules, has its own drawer item (see
        // the Rules test below) and is kept out of this list.
        assertEquals("the menu entry (Rules) is left out", 2, list.getAdapter().getItemCount());
        assertEquals("Getting there", text(row(list, 0), R.id.info_pratique_name));
        assertEquals("Tickets", text(row(list, 1), R.id.info_pratique_name));

        // A row tap does not change Home's content. It starts InfoPratiqueDetailActivity with the
        // entry id in info_pratique_id, and the test launches that Intent itself.
        row(list, 0).performClick();
        Intent detailIntent = nextStarted(home);
        assertEquals("info-access", detailIntent.getStringExtra("info_pratique_id"));
        InfoPratiqueDetailActivity detail = startActivity(detailIntent);
        assertEquals("Getting there", detail.getTitle().toString());
        RecyclerView sections = detail.findViewById(R.id.info_pratique_detail_section_list);
        assertEquals(2, sections.getAdapter().getItemCount());
        View section = row(sections, 0);
        assertEquals("By public transport", text(section, R.id.info_pratique_section_title));
        // The section body is HTML given to the WebView with a base URL, so the shadow's last
        // loadDataWithBaseURL call holds the source being searched.
        String html = shadowOf((WebView) section.findViewById(R.id.info_pratique_section_description))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Porte de la Villette"));

        RecyclerView buttons = section.findViewById(R.id.info_pratique_section_buttons);
        View button = row(buttons, 0).findViewById(R.id.info_pratique_section_button_icon_view);
        // Only the end of the text is compared, so whatever the view puts before the label does
        // not matter.
        assertTrue(((TextView) button).getText().toString().endsWith("Plan my route"));
        button.performClick();
        Intent target = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        // The route button turns the entry's destination coordinates into a directions URL opened
        // with ACTION_VIEW.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=48.8915,2.3903", target.getDataString());

        // Back in Home's list, the second row (Tickets) opens its own detail screen.
        row(list, 1).performClick();
        InfoPratiqueDetailActivity tickets = startActivity(nextStarted(home));
        RecyclerView ticketButtons = row(tickets.findViewById(R.id.info_pratique_detail_section_list), 0)
                .findViewById(R.id.info_pratique_section_buttons);
        // This is the second button of the first section; it opens a web page rather than starting
        // a mail Intent.
        row(ticketButtons, 1).findViewById(R.id.info_pratique_section_button_icon_view).performClick();
        assertEquals("Write to us opens a web page", "https://billetterie.lumieres-du-canal.example/contact",
                nextStarted(tickets).getDataString());
    }

    @Test
    public void sponsorsAreGroupedUnderTheirCategoriesAndATapOpensTheSponsorSite() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Partners");

        RecyclerView grid = home.findViewById(R.id.sponsor_grid);
        waitFor("the sponsors are loaded", () -> grid.getAdapter().getItemCount() > 0);
        // Main partners (weight 10): Brasserie (20), Banque (10); Media partners (5): Radio (10), Quotidien (5)
        int[] types = new int[grid.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = grid.getAdapter().getItemViewType(i);
        }
        // View type -1 is a category header and 0 a sponsor cell, so each category's sponsors
        // follow its header: header, two main sponsors, header, two media sponsors.
        assertArrayEquals(new int[] {-1, 0, 0, -1, 0, 0}, types);
        assertEquals("Main partners", text(row(grid, 0), R.id.sponsor_section_text));
        assertEquals("Media partners", text(row(grid, 3), R.id.sponsor_section_text));

        // Row 1 is the first sponsor under Main partners, the heaviest one (weight 20), and its
        // site opens with ACTION_VIEW.
        row(grid, 1).performClick();
        Intent site = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://brasserie-du-canal.example", site.getDataString());
    }

    @Test
    public void aboutShowsTheVersionOpensTheLibrariesAndTheRightPinTurnsDevModeOn() throws Exception {
        HomeActivity home = startHome();
        pick(home, "About");

        TextView version = home.findViewById(R.id.about_fragment_version);
        assertTrue(version.getText().toString(), version.getText().toString().endsWith("n° 1"));

        home.findViewById(R.id.about_fragment_view_libraries_button).performClick();
        Intent libraries = nextStarted(home);
        assertEquals(LibsActivity.class.getName(), libraries.getComponent().getClassName());
        // Building the libraries screen from that Intent checks that it starts without finishing
        // at once.
        Activity librariesScreen = startActivity(libraries);
        assertFalse(librariesScreen.isFinishing());

        // Each tap is followed by idle(100) so the click handling runs. Three taps open the PIN
        // dialog; a later test checks that two are not enough.
        for (int i = 0; i < 3; i++) {
            version.performClick();
            idle(100);
        }
        // ShadowDialog keeps the most recently shown dialog, which is how the test reaches the
        // AlertDialog without going through the fragment.
        AlertDialog pinDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("three taps ask for the PIN", pinDialog.isShowing());
        find(pinDialog.getWindow().getDecorView(), EditText.class).setText("37049");
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);

        // A new PreferencesService over the app's shared preferences reads the flag back, so this
        // checks the stored value rather than a field in memory.
        assertTrue(new PreferencesService(Application.injector().getSharedPreferences()).isDebugMenuEnabled());
        assertEquals(DebugModeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void festivalInfoShowsTheFestivalItsContactsAndTheShopButton() throws Exception {
        HomeActivity home = startHome();
        pick(home, "The festival");
        // This drawer entry starts FestivalActivity instead of swapping Home's content.
        FestivalActivity festival = startActivity(nextStarted(home));

        assertEquals("Festival Lumières du Canal", festival.getTitle().toString());
        // The description goes through loadData, and the recorded data is Base64. It is decoded as
        // UTF-8 before the HTML is searched, which keeps the accented text intact.
        String description = new String(Base64.decode(shadowOf((WebView) festival.findViewById(R.id.activity_description))
                .getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(description, description.contains("Three days of <b>music</b>"));
        assertEquals("Association Lumières du Canal", ((TextView) festival.findViewById(R.id.view_address_text_nom)).getText().toString());

        festival.findViewById(R.id.view_address_layout_mail).performClick();
        // Mail uses ACTION_SENDTO with a mailto: URI, so only mail apps would answer it.
        Intent mail = nextStarted(festival);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@lumieres-du-canal.example", mail.getDataString());

        festival.findViewById(R.id.view_address_layout_tel).performClick();
        Intent dial = nextStarted(festival);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33 1 23 45 67 89", dial.getDataString());

        // A maps application is installed that opens geo: searches.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=211+avenue+Jean+Jaurès,+75019+Paris"));
        // Robolectric's package manager resolves nothing by default. This resolver is registered
        // for this geo: Intent, so the address tap only finds an activity if it builds the same
        // action and URI, query encoding included.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.MapsActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(geo, maps);
        festival.findViewById(R.id.view_address_layout_adresse).performClick();
        assertEquals(geo.getDataString(), nextStarted(festival).getDataString());

        FloatingActionButton shop = festival.findViewById(R.id.fab);
        // The shop button depends on the festival not having ended, which holds for the bundled
        // dates under the real clock.
        assertEquals("the festival has not ended: the shop shows", View.VISIBLE, shop.getVisibility());
        shop.performClick();
        assertOpensInCustomTab("https://boutique.lumieres-du-canal.example", nextStarted(festival));
    }

    @Test
    public void socialNetworksShowOneTabPerFestivalLinkWebTabsLoadTheirUrlAndTwitterKeepsItsPlaceholder() {
        HomeActivity home = startHome();
        pick(home, "Social networks");

        TabLayout tabs = home.findViewById(R.id.social_media_fragment_tab_layout);
        // One tab per festival link, in the order the links come.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Facebook", tabs.getTabAt(0).getText().toString());
        assertEquals("Twitter", tabs.getTabAt(1).getText().toString());
        assertEquals("Instagram", tabs.getTabAt(2).getText().toString());

        WebView facebook = home.findViewById(R.id.social_media_fragment_tab_webview_webview);
        // Page 0 is shown first, so the first WebView found in Home is the Facebook page with its
        // URL already loaded.
        assertEquals("https://www.facebook.com/lumieresducanal", shadowOf(facebook).getLastLoadedUrl());

        tabs.getTabAt(1).select();
        // Selecting the tab scrolls the ViewPager; idle(500) lets the page change settle before
        // the current item is read.
        idle(500);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.social_media_fragment_view_pager)).getCurrentItem());
        TextView placeholder = home.findViewById(R.id.social_media_fragment_tweets_placeholder);
        assertEquals("no tweet comes: the placeholder stays", View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.social_media_fragment_tweets_listview).getVisibility());
    }

    @Test
    public void galleryListsTheItemsOfItsEntryAndATapOpensTheItem() {
        HomeActivity home = startHome();
        pick(home, "Gallery");

        RecyclerView gallery = home.findViewById(R.id.gallery_recycler_view);
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertEquals("Festival map", text(row(gallery, 0), R.id.gallery_item_text));
        assertEquals("Printable programme", text(row(gallery, 1), R.id.gallery_item_text));

        // The click listener sits on the inner gallery_item_view, not on the row itself.
        row(gallery, 1).findViewById(R.id.gallery_item_view).performClick();
        Intent item = nextStarted(home);
        assertEquals(GalleryDetailActivity.class.getName(), item.getComponent().getClassName());
        // The tapped item travels as a Parcelable GalleryItemDTO under gallery_item, and its id
        // tells which row it was.
        assertEquals("gal-2", item.<GalleryItemDTO>getParcelableExtra("gallery_item").getId());
    }

    /** Rule: a link to a gallery item opens it once; coming back to the gallery page shows the list. */
    @Test
    public void aGalleryLinkOpensItsItemOnceAndBackOnTheGalleryStaysOnTheList() throws Exception {
        // Home is opened with the gallery as the fragment to show and an item id as a String extra
        // under gallery_item. Home then starts the detail screen with the matching Parcelable
        // item.
        HomeActivity home = startActivity(new Intent(startHome(), HomeActivity.class)
                .putExtra("fragment_to_display", DrawerItemType.GALLERY.getMenuItemId())
                .putExtra("gallery_item", "gal-1"));
        assertEquals("gal-1", nextStarted(home).<GalleryItemDTO>getParcelableExtra("gallery_item").getId());

        // Moving to another entry and pressing back shows the gallery again. If the link extra
        // were acted on a second time, another detail screen would start, so an empty next-started
        // queue shows it is used once.
        pick(home, "Partners");
        home.onBackPressed();
        idle(300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.gallery_recycler_view).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void galleryItemEntryDownloadsItsPdfFromTheBackendAndOpensIt() throws Exception {
        HomeActivity home = startHome();
        pick(home, "Access map");
        // This drawer entry skips the gallery list and starts GalleryDetailActivity directly for
        // its item.
        GalleryDetailActivity pdf = startActivity(nextStarted(home));
        assertEquals("Access map", pdf.getTitle().toString());

        // The download is stored under files/Download, named after the item's file path without
        // its extension: plan_acces.pdf is saved as plan_acces.
        File downloaded = new File(pdf.getFilesDir(), "Download/plan_acces");
        waitFor("the PDF is downloaded", downloaded::isFile);
        idle(500);
        // The saved bytes must equal the file the backend serves, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/files/plan_acces.pdf").toPath()),
                Files.readAllBytes(downloaded.toPath()));
        // The PDF renderer is native and does not run under Robolectric: the screen stays in its loading state.
        TextView message = pdf.findViewById(R.id.gallery_detail_loading_message);
        // The loading text reuses the social-media webview loading string.
        assertEquals(pdf.getString(R.string.social_media_fragment_tab_webview_loading), message.getText().toString());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.gallery_detail_progress_indicator).getVisibility());
    }

    @Test
    public void externalWebEntriesOpenTheirTargetInACustomTab() {
        HomeActivity home = startHome();
        // Each of these entries keeps Home in place and starts a Custom Tab, so the nextStarted
        // call after each pick reads the Intent that pick started.
        pick(home, "Tickets");
        assertOpensInCustomTab("https://billetterie.lumieres-du-canal.example", nextStarted(home));
        pick(home, "Cashless");
        assertOpensInCustomTab("https://cashless.lumieres-du-canal.example", nextStarted(home));
        pick(home, "Blog");
        assertOpensInCustomTab("https://blog.lumieres-du-canal.example", nextStarted(home));
    }

    // ---- the rules these screens rest on ----

    @Test
    public void sponsorServiceOrdersCategoriesAndSponsorsByWeightThenNameAndGathersUncategorisedOnes() throws Exception {
        // Called only for its side effect before the DAOs are read; the returned festival is not
        // used.
        Application.injector().getFestival();
        // OpenHelperManager counts references to the helper, so every getHelper here is matched by
        // releaseHelper in finally.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<Sponsor, String> sponsors = helper.getDao(Sponsor.class);
            Dao<SponsorCategory, String> categories = helper.getDao(SponsorCategory.class);
            // One extra sponsor goes into the main category. Two go without a category, one with
            // the empty string and one with null, so both forms of "no category" are covered.
            sponsors.create(sponsor("sp-alpha", "Alpha Assurances", 10, "cat-main"));
            sponsors.create(sponsor("sp-empty", "Zeta Print", 1, ""));
            sponsors.create(sponsor("sp-null", "Kappa Bikes", 7, null));
            SponsorService service = new SponsorService(sponsors, categories);

            List<SponsorCategory> found = new ArrayList<>();
            // The category iterator holds a database cursor, so try-with-resources closes it even
            // when an assertion fails.
            try (CloseableIterator<SponsorCategory> iterator = service.getSponsorCategoryIterator()) {
                iterator.forEachRemaining(found::add);
            }
            // Only the bundled categories come back, Main (weight 10) before Media (5); the
            // uncategorised sponsors make no category of their own.
            assertEquals(2, found.size());
            assertEquals("Main partners", found.get(0).name);
            assertEquals("Media partners", found.get(1).name);
            // Within Main, Brasserie (20) comes first. Alpha and Banque both weigh 10, so the name
            // decides their order.
            assertEquals(Arrays.asList("Brasserie du Canal", "Alpha Assurances", "Banque Horizon"),
                    names(service.getSponsorCursorByCategory(found.get(0))));
            // A new SponsorCategory has no id. Both uncategorised sponsors come back, Kappa (7)
            // before Zeta (1) by weight.
            assertEquals("a category without id stands for the uncategorised sponsors, empty or null",
                    Arrays.asList("Kappa Bikes", "Zeta Print"), names(service.getSponsorCursorByCategory(new SponsorCategory())));
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void aFestivalContactWithoutMailIsReadBackWithItsOtherFields() throws Exception {
        Application.injector().getFestival();
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<Festival, String> festivals = helper.getDao(Festival.class);
            Festival festival = festivals.queryForAll().get(0);
            // The mail is the empty string rather than null. The contact is saved through the
            // festival row's update and must come back whole.
            festival.contact = new FestivalContact("Association Lumières du Canal", "211 avenue Jean Jaurès", "+33 1 23 45 67 89", "");
            festivals.update(festival);

            // The contact comes from a new query by id, not from the object in memory.
            FestivalContact contact = festivals.queryForId(festival.id).contact;
            assertNotNull("the contact is not lost", contact);
            assertEquals("Association Lumières du Canal", contact.name);
            assertEquals("+33 1 23 45 67 89", contact.tel);
            assertEquals("", contact.mail);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void uncategorisedSponsorsComeLastUnderTheOtherHeaderOrAloneWhenTheFestivalHasNoCategories() throws Exception {
        HomeActivity home = startHome();
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<Sponsor, String> sponsors = helper.getDao(Sponsor.class);
            // A sponsor whose category is null is added to the bundled four before the grid loads.
            sponsors.create(sponsor("sp-null", "Kappa Bikes", 7, null));
            pick(home, "Partners");
            RecyclerView grid = home.findViewById(R.id.sponsor_grid);
            waitFor("the sponsors are loaded", () -> grid.getAdapter().getItemCount() > 0);
            // Two headers plus four sponsors, plus the other header and Kappa: 2 + 4 + 1 + 1 = 8
            // rows.
            assertEquals("two headers, the four categorised sponsors, the other header and the uncategorised one",
                    8, grid.getAdapter().getItemCount());
            // The grid is backed by a cursor. Row 6 is the other header, whose categoryName comes
            // from the sponsors_other string, and row 7 is Kappa Bikes.
            Cursor shown = ((SponsorAdapter) grid.getAdapter()).getCursor();
            shown.moveToPosition(6);
            assertEquals(home.getString(R.string.sponsors_other), shown.getString(shown.getColumnIndex("categoryName")));
            shown.moveToPosition(7);
            assertEquals("Kappa Bikes", shown.getString(shown.getColumnIndex("name")));

            // Every category is deleted and a new Home is started, so the grid reloads from the
            // changed tables.
            helper.getDao(SponsorCategory.class).deleteBuilder().delete();
            HomeActivity again = startActivity(new Intent(home, HomeActivity.class));
            pick(again, "Partners");
            RecyclerView uncategorised = again.findViewById(R.id.sponsor_grid);
            waitFor("the sponsors are loaded", () -> uncategorised.getAdapter().getItemCount() > 0);
            // The four sponsors whose categories are gone do not show. What remains is a single
            // sponsor cell (type 0) with no header, not even the other header.
            assertEquals(1, uncategorised.getAdapter().getItemCount());
            assertEquals(0, uncategorised.getAdapter().getItemViewType(0));
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void infoPratiqueServiceListsNonMenuEntriesByWeightThenNameAndFindsOneWithItsSections() throws Exception {
        Application.injector().getFestival();
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<InfoPratique, String> infos = helper.getDao(InfoPratique.class);
            // At weight 20 the new entry must fall between the two bundled entries, by weight and
            // then name.
            InfoPratique accessibility = InfoPratique.create("info-accessibility", "Accessibility", "fa_wheelchair");
            accessibility.weight = 20;
            infos.create(accessibility);
            InfoPratiqueService service = new InfoPratiqueService(infos);

            // The menu entry Rules stays out of the cursor; only the three non-menu entries are
            // listed.
            assertEquals(Arrays.asList("Getting there", "Accessibility", "Tickets"), names(service.getInfoPratiqueCursor()));
            // The entry comes back with its sections and each section's buttons loaded, not just
            // its own columns.
            InfoPratique tickets = service.getInfoPratiqueById("info-tickets");
            assertEquals(1, tickets.sections.size());
            InfoPratiqueSection prices = tickets.sections.iterator().next();
            assertEquals("Prices", prices.name);
            assertEquals(2, prices.buttons.size());
            // An unknown id gives null rather than throwing.
            assertNull(service.getInfoPratiqueById("info-unknown"));
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void aMenuPracticalInfoOpensFromItsDrawerEntryAndAnUnknownIdClosesTheDetail() throws Exception {
        HomeActivity home = startHome();
        // Rules is reached from its own drawer item, which is why the practical info list leaves
        // it out.
        pick(home, "Rules");
        Intent rulesIntent = nextStarted(home);
        assertEquals("info-rules", rulesIntent.getStringExtra("info_pratique_id"));
        InfoPratiqueDetailActivity rules = startActivity(rulesIntent);
        assertEquals("Rules", rules.getTitle().toString());
        View section = row(rules.findViewById(R.id.info_pratique_detail_section_list), 0);
        assertEquals("Site rules", text(section, R.id.info_pratique_section_title));
        // A section with no buttons hides its button list instead of showing an empty one.
        assertEquals("no buttons", View.GONE, section.findViewById(R.id.info_pratique_section_buttons).getVisibility());
        assertFalse(rules.isFinishing());

        // An id that matches no row makes the detail screen finish itself rather than show an
        // empty page.
        InfoPratiqueDetailActivity unknown = startActivity(new Intent(home, InfoPratiqueDetailActivity.class)
                .putExtra("info_pratique_id", "info-unknown"));
        assertTrue("an unknown practical info closes its screen", unknown.isFinishing());
    }

    @Test
    public void devModePinIsAskedOnTheThirdTapAndOnlyTheRightPinTurnsDevModeOn() {
        HomeActivity home = startHome();
        pick(home, "About");
        TextView version = home.findViewById(R.id.about_fragment_version);
        PreferencesService preferences = new PreferencesService(Application.injector().getSharedPreferences());

        version.performClick();
        idle(100);
        version.performClick();
        idle(100);
        // Null means no dialog was shown at all during this test after two taps.
        assertNull("two taps ask nothing", ShadowDialog.getLatestDialog());
        version.performClick();
        idle(100);
        AlertDialog pinDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pin = find(pinDialog.getWindow().getDecorView(), EditText.class);
        // A wrong PIN submitted with the positive button leaves the flag off and starts no
        // activity.
        pin.setText("12345");
        pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertFalse(preferences.isDebugMenuEnabled());
        assertNull("a wrong PIN opens nothing", shadowOf(home).getNextStartedActivity());

        version.performClick();
        idle(100);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pinAgain = find(again.getWindow().getDecorView(), EditText.class);
        // This time the PIN is submitted through the keyboard's Done action on the field, with no
        // button tap.
        pinAgain.setText("37049");
        pinAgain.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(200);
        assertTrue("the keyboard's Done submits the PIN", preferences.isDebugMenuEnabled());
        assertEquals(DebugModeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aGalleryItemWhoseFileTheBackendLacksShowsTheFailureText() throws Exception {
        startHome();
        // The DTO points at a file path the backend does not serve, so the download fails.
        GalleryItemDTO missing = new GalleryItemDTO("gal-missing", 1, "Lost map", "/lost_thumb.png", "/lost_map.pdf");
        GalleryDetailActivity pdf = startActivity(GalleryDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), missing));

        TextView message = pdf.findViewById(R.id.gallery_detail_loading_message);
        String failure = pdf.getString(R.string.gallery_load_failed);
        // The failure is reported in the loading message's text view, which is polled until it
        // shows the failure string.
        waitFor("the download fails", () -> failure.equals(message.getText().toString()));
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.gallery_detail_progress_indicator).getVisibility());
        // Nothing is kept on disk under the derived name: /lost_map.pdf would have been saved as
        // Download/lost_map.
        assertFalse(new File(pdf.getFilesDir(), "Download/lost_map").exists());
    }

    static Sponsor sponsor(String id, String name, int weight, String categoryId) {
        // The site URL and logo path are built from the id, so each test sponsor gets its own.
        Sponsor sponsor = Sponsor.create(id, name, "https://" + id + ".example", "/" + id + ".png", weight, categoryId);
        // nameNormalized is the name lowercased with Locale.ROOT, so the value does not change
        // with the default locale.
        sponsor.nameNormalized = name.toLowerCase(Locale.ROOT);
        return sponsor;
    }
}
