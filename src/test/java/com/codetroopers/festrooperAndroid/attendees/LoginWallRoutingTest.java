package com.codetroopers.festrooperAndroid.attendees;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity;
import com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment.SplashAdvertisementActivity;
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routing at start, the login wall, deep links, the splash advertisement. */
public class LoginWallRoutingTest extends AttendeeTestCase {

    /**
     * Address the wall accepts; it lacks the tatt- prefix, so the base cleanup misses its attendee
     * and the test removes it itself.
     */
    private static final String WHITELISTED = "emma@example.com";

    private static Intent deepLink(String link) {
        // Targets SplashActivity explicitly, as the launcher does, with the link carried as data.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void submitEmail(LoginWallActivity wall, String email) {
        ((EditText) wall.findViewById(R.id.loginwall_login_email_input)).setText(email);
        wall.findViewById(R.id.loginwall_login_button).performClick();
    }

    @Test
    public void splashAdvertisementShowsTheConfigImageThenHome() throws Exception {
        // Advertisement on and wall off, set before launch because the splash reads the flags at
        // start.
        setFeatures(false, true);
        Intent next = launch(launcherIntent());
        assertEquals(SplashAdvertisementActivity.class.getName(), className(next));

        SplashAdvertisementActivity ad = startActivity(next);
        SimpleDraweeView image = ad.findViewById(R.id.splash_advertisement);
        // Only the image request is checked, through the controller's description naming the
        // config's file.
        assertTrue("the config's image is requested", image.getController().toString().contains("files/splash_ad"));
        // After 2000 ms the advertisement is still shown, and after 1000 ms more it has finished,
        // matching its 3-second duration.
        idle(2000);
        assertFalse("shown for the config's 3 seconds", ad.isFinishing());
        idle(1000);
        assertTrue(ad.isFinishing());
        assertEquals(HomeActivity.class.getName(), className(shadowOf(ad).getNextStartedActivity()));
    }

    @Test
    public void loginWallStopsTheStartAndLetsAWhitelistedEmailThrough() throws Exception {
        setFeatures(true, false);
        Intent next = launch(launcherIntent());
        assertEquals("nobody is signed in: the start stops at the wall", LoginWallActivity.class.getName(), className(next));

        LoginWallActivity wall = startActivity(next);
        try {
            submitEmail(wall, WHITELISTED);
            // The whitelist check is a backend round trip, so the dialog is awaited.
            await("the accepted dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog accepted = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(wall.getString(R.string.loginwall_login_accepted_title), shadowOf(accepted).getTitle().toString());
            JsonObject attendee = backendAttendee("email", WHITELISTED);
            assertNotNull("the account is activated on the backend", attendee);
            assertTrue(attendee.get("firebaseUserId").getAsString().length() > 0);
            // The wall creates a Firebase account to activate the attendee, then signs out, so no
            // session remains.
            assertNull("and the temporary Firebase session is closed", FirebaseAuth.getInstance().getCurrentUser());

            accepted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(500);
            Fragment step = wall.getSupportFragmentManager().findFragmentById(R.id.loginwall_fragment);
            assertTrue("then the password step", step instanceof LoginFragment);
            // The password step at the wall shows the logo.
            assertEquals(View.VISIBLE, step.requireView().findViewById(R.id.attendee_login_img_logo).getVisibility());
        } finally {
            backend.getAttendees().removeIf(a -> WHITELISTED.equals(a.get("email").getAsString()));
        }
    }

    @Test
    public void signingInAtTheWallContinuesToTheOriginalIntent() throws Exception {
        String email = freshEmail();
        existingAttendee(email, "Tattendee");
        setFeatures(true, false);
        // Starts from a deep link rather than the launcher, so the wall must keep the link until
        // sign-in.
        Intent next = launch(deepLink("festival://show?id=ev-1"));
        assertEquals(LoginWallActivity.class.getName(), className(next));

        LoginWallActivity wall = startActivity(next);
        submitEmail(wall, email);
        await("the password step", () -> wall.getSupportFragmentManager().findFragmentById(R.id.loginwall_fragment) instanceof LoginFragment);
        EditText emailInput = wall.findViewById(R.id.attendee_login_email_input);
        assertEquals("a known e-mail goes to the password step", email, emailInput.getText().toString());
        // The known e-mail is carried into the password step and locked.
        assertFalse(emailInput.isEnabled());

        ((EditText) wall.findViewById(R.id.attendee_login_password_input)).setText(PASSWORD);
        wall.findViewById(R.id.attendee_login_button).performClick();
        idle(500);

        assertTrue(wall.isFinishing());
        Intent routed = shadowOf(wall).getNextStartedActivity();
        // After sign-in the wall forwards the kept link to DeepLinkActivity instead of opening
        // Home.
        assertEquals(DeepLinkActivity.class.getName(), className(routed));
        assertEquals("festival://show?id=ev-1", routed.getDataString());
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        HomeActivity home = startHome();
        ResolveInfo handler = home.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("festival://home")).addCategory(Intent.CATEGORY_BROWSABLE), 0);
        assertEquals("the manifest gives the scheme", SplashActivity.class.getName(), handler.activityInfo.name);

        // Each follow call builds a new DeepLinkActivity, so every assertion routes its link
        // afresh.
        assertEquals(ArtistDetailActivity.class.getName(), className(follow("showMan?id=art-1")));
        assertEquals("art-1", follow("showMan?id=art-1").getStringExtra("artist_id"));
        assertEquals("ev-1", follow("show?id=ev-1").getStringExtra("program_event_id"));
        assertEquals(ProgEventDetailActivity.class.getName(), className(follow("show?id=ev-1")));
        assertEquals("info-rules", follow("practicalInfo?id=info-rules").getStringExtra("info_pratique_id"));
        assertEquals(InfoPratiqueDetailActivity.class.getName(), className(follow("practicalInfo?id=info-rules")));
        assertEquals(FestivalActivity.class.getName(), className(follow("eventInfo")));

        NavigationView navigation = home.findViewById(R.id.navigation_view);
        assertDrawerEntry(navigation, "home", DrawerItemType.HOME);
        assertDrawerEntry(navigation, "sponsors", DrawerItemType.SPONSOR_LIST);
        assertDrawerEntry(navigation, "practicalInfos", DrawerItemType.PRACTICAL_INFO_LIST);
        assertDrawerEntry(navigation, "tickets", DrawerItemType.TICKETING);
        assertDrawerEntry(navigation, "cashless", DrawerItemType.CASHLESS);
        assertDrawerEntry(navigation, "map", DrawerItemType.MAP);
        assertDrawerEntry(navigation, "notifications", DrawerItemType.NOTIFICATIONS);
        // The showmen link opens Home, and starting that intent shows the Guests title with the
        // guest-list item checked.
        HomeActivity guests = startActivity(assertDrawerEntry(navigation, "showmen", DrawerItemType.GUEST_LIST));
        assertEquals("the guest list", "Guests", guests.getTitle().toString());
        assertTrue(((NavigationView) guests.findViewById(R.id.navigation_view)).getMenu()
                .findItem(DrawerItemType.GUEST_LIST.getMenuItemId()).isChecked());
        // Program links use the String.hashCode of the program id, here prog-main, as the menu id,
        // and that id must exist in the drawer.
        assertEquals("prog-main".hashCode(), follow("program?id=prog-main").getIntExtra("fragment_to_display", -1));
        assertNotNull(navigation.getMenu().findItem("prog-main".hashCode()));

        Intent social = assertDrawerEntry(navigation, "social?type=instagram", DrawerItemType.SOCIAL_NETWORK);
        // Extras name the social tab or gallery item for Home to open.
        assertEquals("INSTAGRAM", social.getStringExtra("social_tab_to_show"));
        Intent gallery = assertDrawerEntry(navigation, "gallery?id=gal-1", DrawerItemType.GALLERY);
        assertEquals("gal-1", gallery.getStringExtra("gallery_item"));
    }

    /** Opens festival://{link} in the deep-link screen and returns the screen it starts. */
    private static Intent follow(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity.class)
                .setData(Uri.parse("festival://" + link));
        // Only onCreate runs, so the routing must start its target and finish there.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent assertDrawerEntry(NavigationView navigation, String link, DrawerItemType type) {
        Intent home = follow(link);
        assertEquals(HomeActivity.class.getName(), className(home));
        // -1 is the default for a missing extra, which then fails the equality with the entry's
        // menu id.
        int entry = home.getIntExtra("fragment_to_display", -1);
        assertEquals(link, type.getMenuItemId(), entry);
        assertNotNull(link + " opens a drawer entry of Home", navigation.getMenu().findItem(entry));
        return home;
    }

    // ---- rules ----

    @Test
    public void routingFollowsTheWallTheLinkAndTheAdvertisement() throws Exception {
        // Wall and advertisement are both on; with nobody signed in the wall wins and keeps the
        // link as data.
        setFeatures(true, true);
        Intent walled = launch(deepLink("festival://map"));
        assertEquals(LoginWallActivity.class.getName(), className(walled));
        assertEquals("the wall keeps the link", "festival://map", walled.getDataString());

        // Once signed in, the launcher gets the advertisement but a link goes straight to
        // DeepLinkActivity.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(freshSignedOutAccount(), PASSWORD);
        assertEquals(SplashAdvertisementActivity.class.getName(), className(launch(launcherIntent())));
        assertEquals("a link skips the advertisement", DeepLinkActivity.class.getName(),
                className(launch(deepLink("festival://map"))));

        HomeActivity home = startActivity(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        FirebaseAuth.getInstance().signOut();
        // Signing out alone does not move Home; the posted LoggedOutEvent makes it finish and
        // return to the wall.
        Application.injector().bus().post(new LoggedOutEvent());
        assertTrue(home.isFinishing());
        assertEquals("logging out behind the wall goes back to it", LoginWallActivity.class.getName(),
                className(shadowOf(home).getNextStartedActivity()));
    }

    /**
     * Creates an account and signs out, leaving the sign-in to the caller.
     */
    private String freshSignedOutAccount() {
        String email = freshEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    @Test
    public void theWallRefusesUnknownEmailsAndForgetsThem() throws Exception {
        setFeatures(true, false);
        // Launching with the wall on and no session opens the wall directly.
        LoginWallActivity wall = startActivity(launch(launcherIntent()));
        PreferencesService preferences = new PreferencesService(Application.injector().getSharedPreferences());

        submitEmail(wall, "not-an-email");
        assertEquals(wall.getString(R.string.form_error_message_field_mandatory),
                ((TextInputLayout) wall.findViewById(R.id.loginwall_login_email_layout)).getError().toString());
        // A malformed e-mail is rejected locally, so nothing is asked and no last login is stored.
        assertNull("nothing is asked", preferences.getLastLogin());

        String stranger = freshEmail();
        submitEmail(wall, stranger);
        await("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wall.getString(R.string.loginwall_login_unauthorized_title), shadowOf(refused).getTitle().toString());
        // The refused address is stored as the last login until the dialog is dismissed, which
        // clears it.
        assertEquals(stranger, preferences.getLastLogin());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("", preferences.getLastLogin());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(wall.isFinishing());
    }
}
