/*
 * Exercises the attendee features through the UI: sign-in and sign-up from their entry points,
 * password reset, one's own profile with logout and deletion, another attendee's profile with
 * report, mail and call, profile edition with its result handed back, and the directory's order
 * and search. The private helpers open screens the way a user reaches them, through Home's menu or
 * the drawer's directory. Directory rows are read by creating and binding a view holder per
 * adapter position. Accounts come from freshEmail and existingAttendee, await polls until
 * asynchronous Firebase and backend work has landed, and the base class removes accounts after
 * each test.
 */
package com.codetroopers.festrooperAndroid.attendees;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileEditionActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity;
import com.codetroopers.festrooperAndroid.ui.events.LoggedOutEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.AttendeeListFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, sign up, password reset, profiles, profile edit, attendee directory. */
public class AttendeeAccountTest extends AttendeeTestCase {

    /**
     * Generic, so the caller's assignment fixes the type, for example TextInputLayout or
     * RecyclerView; a wrong id or type fails with ClassCastException at the call site.
     */
    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets the text directly: the EditText's text watchers fire, but no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sign-in as the user reaches it: Home's attendee menu. */
    private static LoginActivity openSignIn() throws Exception {
        HomeActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.attendee_action_login);
        // The menu click only records the intent on Home's shadow, and the login screen exists
        // only once that intent is started here.
        return startActivity(shadowOf(home).getNextStartedActivity());
    }

    /** Sign-up as the user reaches it: the directory's sign-up button, shown while signed out. */
    private static LoginActivity openSignUp() throws Exception {
        HomeActivity home = startHome();
        // The sign-up button lives on the directory, so the directory must be opened and loaded
        // before it can be clicked.
        openDirectory(home);
        view(home, R.id.attendee_list_signup_btn).performClick();
        return startActivity(shadowOf(home).getNextStartedActivity());
    }

    /** The attendee directory from Home's drawer, once the backend's list is shown. */
    private static RecyclerView openDirectory(HomeActivity home) throws Exception {
        // The type check fails the test if the Attendees drawer entry shows any other fragment.
        assertTrue(openDrawerItem(home, "Attendees") instanceof AttendeeListFragment);
        RecyclerView list = view(home, R.id.attendee_recycler_view);
        // Waits for rows so callers never read a list that is still loading; if the backend
        // returns none, await fails after its 200 rounds.
        await("the attendees", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The names of the directory rows, as the adapter shows them. */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names come in adapter-position order, which is the order the directory tests assert.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) bindRow(list, i).findViewById(R.id.attendee_list_fullName)).getText().toString());
        }
        return names;
    }

    /**
     * The raw Adapter type lets bindViewHolder take a holder whose generic type is unknown here.
     */
    @SuppressWarnings("unchecked")
    private static View bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the row's view type is bound to the position, so any row can be read
        // or clicked whether or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static SearchView searchView(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Needs the directory's menu in the toolbar; otherwise findItem returns null and this line
        // throws NullPointerException.
        return (SearchView) toolbar.getMenu().findItem(R.id.attendee_action_search).getActionView();
    }

    @Test
    public void signInFromTheHomeMenuClosesTheLoginScreen() throws Exception {
        String email = freshEmail();
        // Creates the account and its backend attendee but leaves Firebase signed out, so the
        // click below performs a real login.
        existingAttendee(email, "Tattendee");
        LoginActivity login = openSignIn();
        // Tab 0 is sign-in, while the sign-up entry point opens tab 1.
        assertEquals("opens on the sign-in tab", 0, ((ViewPager) view(login, R.id.attendee_login_view_pager)).getCurrentItem());

        type(login, R.id.attendee_login_email_input, email);
        type(login, R.id.attendee_login_password_input, PASSWORD);
        view(login, R.id.attendee_login_button).performClick();
        // The idle lets the Firebase task finish and the logged-in event close the screen before
        // the assertions.
        idle(500);

        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue("the login screen closes on LoggedInEvent", login.isFinishing());
    }

    @Test
    public void signUpCreatesTheAccountThenTheAttendee() throws Exception {
        String email = freshEmail();
        LoginActivity login = openSignUp();
        assertEquals("opens on the sign-up tab", 1, ((ViewPager) view(login, R.id.attendee_login_view_pager)).getCurrentItem());

        type(login, R.id.attendee_signup_firstname_input, "Zoé");
        type(login, R.id.attendee_signup_lastname_input, "Tattendee");
        type(login, R.id.attendee_signup_email_input, email);
        type(login, R.id.attendee_signup_password_input, PASSWORD);
        type(login, R.id.attendee_signup_password_confirm_input, PASSWORD);
        type(login, R.id.attendee_signup_company_input, "Les Lumières");
        view(login, R.id.attendee_signup_button).performClick();
        // Waits for both the backend record and the screen closing, so the assertions below see a
        // finished sign-up.
        await("the attendee on the backend", () -> backendAttendee("email", email) != null && login.isFinishing());

        JsonObject attendee = backendAttendee("email", email);
        // Sign-up links the backend attendee to the new Firebase account through its uid.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), attendee.get("firebaseUserId").getAsString());
        assertEquals("Tattendee", attendee.get("lastName").getAsString());
        assertEquals("Les Lumières", attendee.get("company").getAsString());
        // Sign-up sends isPrivate false, unlike existingAttendee, which creates private attendees.
        assertFalse("public by default", attendee.get("isPrivate").getAsBoolean());
    }

    @Test
    public void passwordResetAsksTheBackend() throws Exception {
        LoginActivity login = openSignIn();
        // The padded address checks that the e-mail is trimmed before it is sent, since the wait
        // below looks for it without the spaces.
        type(login, R.id.attendee_login_email_input, " bruno@example.com ");
        view(login, R.id.attendee_login_password_reset).performClick();
        try {
            // Two waits are needed: the backend receives the request first, and the confirmation
            // toast appears after its answer.
            await("the reset request", () -> backend.getPasswordResets().contains("bruno@example.com"));
            await("the confirmation", () -> ShadowToast.getLatestToast() != null);
            assertEquals(login.getString(R.string.profile_view_action_change_pwd_toast), ShadowToast.getTextOfLatestToast());
        } finally {
            // The recorded reset is removed so later tests sharing this backend do not see it.
            backend.getPasswordResets().remove("bruno@example.com");
        }
    }

    @Test
    public void myProfileComesFromTheBackendAndOffersLogoutAndDelete() throws Exception {
        String email = freshEmail();
        String uid = existingAttendee(email, "Tattendee");
        // Signing in before Home starts makes the profile menu item open the user's own profile.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        List<LoggedOutEvent> loggedOut = new ArrayList<>();
        // Otto subscriber that counts LoggedOutEvent posts; it is registered only after the
        // profile is shown, so only logout and deletion are counted.
        Object listener = new Object() {
            @Subscribe
            public void on(LoggedOutEvent event) {
                loggedOut.add(event);
            }
        };

        HomeActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.attendee_action_profile);
        Intent profileIntent = shadowOf(home).getNextStartedActivity();
        ProfileViewActivity profile = startActivity(profileIntent);
        await("my profile", () -> "Tattendee".contentEquals(((TextView) view(profile, R.id.attendee_profile_view_value_lastname)).getText()));
        assertEquals(email, ((TextView) view(profile, R.id.attendee_profile_view_value_email)).getText().toString());
        assertEquals(profile.getString(R.string.title_detail_attendee_myself), profile.getTitle().toString());

        Application.injector().bus().register(listener);
        shadowOf(profile).clickMenuItem(R.id.profile_view_action_logout);
        idle(100);
        // Exactly one event shows that logout posts once.
        assertEquals(1, loggedOut.size());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(profile.isFinishing());

        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        // Starts a second profile screen from the same intent after signing back in, so deletion
        // is tested on a live session.
        ProfileViewActivity again = startActivity(profileIntent);
        await("my profile", () -> "Tattendee".contentEquals(((TextView) view(again, R.id.attendee_profile_view_value_lastname)).getText()));
        shadowOf(again).clickMenuItem(R.id.profile_view_action_delete_account);
        // Deletion asks for confirmation first, and the positive button starts the backend delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the deletion", again::isFinishing);

        assertNull("the attendee is gone from the backend", backendAttendee("firebaseUserId", uid));
        assertNull("and the session is closed", FirebaseAuth.getInstance().getCurrentUser());
        // Deletion posts a second LoggedOutEvent, which brings the count from 1 to 2.
        assertEquals(2, loggedOut.size());
    }

    @Test
    public void anotherAttendeesProfileCanBeReportedMailedAndCalled() throws Exception {
        // Reports are read before the test because the backend keeps counts across tests, and the
        // test expects exactly one more.
        int reports = backend.getReports("att-2");
        HomeActivity home = startHome();
        RecyclerView list = openDirectory(home);
        // If the row is missing, indexOf returns -1 and bindRow fails instead of an assertion.
        bindRow(list, rows(list).indexOf("Dubois Bruno")).performClick();
        ProfileViewActivity profile = startActivity(shadowOf(home).getNextStartedActivity());
        assertEquals("Dubois", ((TextView) view(profile, R.id.attendee_profile_view_value_lastname)).getText().toString());
        assertEquals("Studio Dubois", ((TextView) view(profile, R.id.attendee_profile_view_value_company)).getText().toString());

        shadowOf(profile).clickMenuItem(R.id.profile_view_action_report_account);
        // The report is sent asynchronously, so the count is polled until it reaches reports + 1.
        await("the report", () -> backend.getReports("att-2") == reports + 1);

        view(profile, R.id.attendee_profile_view_value_email).performClick();
        // The mail intent is wrapped in a chooser, so the SENDTO intent is read from EXTRA_INTENT;
        // the dial intent below is started directly.
        Intent mail = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("bruno@example.com", mail.getData().getSchemeSpecificPart());
        view(profile, R.id.attendee_profile_view_value_phone).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is kept with its spaces in the tel data.
        assertEquals("+33 6 22 33 44 55", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void profileEditionSavesAndHandsTheResultBack() throws Exception {
        String email = freshEmail();
        String uid = existingAttendee(email, "Tattendee");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        HomeActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.attendee_action_profile);
        ProfileViewActivity profile = startActivity(shadowOf(home).getNextStartedActivity());
        // Waits for the office that existingAttendee sets to Régie, which shows the backend
        // profile is loaded before editing.
        await("my profile", () -> "Régie".contentEquals(((TextView) view(profile, R.id.attendee_profile_view_value_office)).getText()));

        shadowOf(profile).clickMenuItem(R.id.profile_view_action_edit);
        // The edition is started for a result, and its request code is what lets the profile
        // screen recognise the answer.
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ProfileEditionActivity.PROFILE_EDITION_REQUEST_CODE, edit.requestCode);
        ProfileEditionActivity edition = startActivity(edit.intent);
        // The edition form reuses the sign-up layout with the e-mail field hidden, and it is
        // prefilled from the profile.
        assertEquals(View.GONE, view(edition, R.id.attendee_signup_email_layout).getVisibility());
        assertEquals("Régie", ((EditText) view(edition, R.id.attendee_signup_office_input)).getText().toString());

        // Keeps the current first name so it can be restored after the empty-name check.
        String firstName = ((EditText) view(edition, R.id.attendee_signup_firstname_input)).getText().toString();
        type(edition, R.id.attendee_signup_firstname_input, "");
        view(edition, R.id.attendee_signup_button).performClick();
        idle(300);
        // An empty first name leaves the screen open and sets an error on its layout, so nothing
        // reaches the backend.
        assertFalse("a profile without first name is not sent", edition.isFinishing());
        assertNotNull(((TextInputLayout) view(edition, R.id.attendee_signup_firstname_layout)).getError());

        type(edition, R.id.attendee_signup_firstname_input, firstName);
        type(edition, R.id.attendee_signup_office_input, "Direction technique");
        view(edition, R.id.attendee_signup_button).performClick();
        await("the saved profile", edition::isFinishing);

        // The backend holds the new office before the result is checked.
        assertEquals("Direction technique", backendAttendee("firebaseUserId", uid).get("office").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());
        // The shadow does not deliver results on its own; receiveResult passes the edition's
        // result intent to the profile, which then shows the new office without reloading.
        shadowOf(profile).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edition).getResultIntent());
        assertEquals("Direction technique", ((TextView) view(profile, R.id.attendee_profile_view_value_office)).getText().toString());
    }

    @Test
    public void aProfileLaunchedByAnotherAttendeesIdShowsThatAttendeeAndCanBeReported() throws Exception {
        int reports = backend.getReports("att-2");
        HomeActivity home = startHome();
        // Launches by the Firebase uid uid-bruno, and the profile must resolve it to backend
        // attendee att-2, as the report count below shows.
        ProfileViewActivity.Companion.launch(home, "uid-bruno");
        ProfileViewActivity profile = startActivity(shadowOf(home).getNextStartedActivity());
        TextView lastName = view(profile, R.id.attendee_profile_view_value_lastname);
        await("the attendee", () -> "Dubois".contentEquals(lastName.getText()));

        shadowOf(profile).clickMenuItem(R.id.profile_view_action_report_account);
        await("the report", () -> backend.getReports("att-2") == reports + 1);
    }

    @Test
    public void directoryListsAttendeesByLastName() throws Exception {
        List<String> names = rows(openDirectory(startHome()));
        // Private attendees are filtered out, and attendees from existingAttendee are private, so
        // test accounts never appear here.
        assertFalse("private attendees are not listed", names.contains("Petit Chloé"));
        assertTrue(names.indexOf("Dubois Bruno") >= 0);
        // Rows read last name then first name and are ordered by last name: Dubois, Martin,
        // Moreau.
        assertTrue(names.indexOf("Dubois Bruno") < names.indexOf("Martin Alice"));
        assertTrue(names.indexOf("Martin Alice") < names.indexOf("Moreau David"));
    }

    // ---- rules ----

    @Test
    public void signInChecksTheFieldsAndShowsTheFailure() throws Exception {
        String email = freshEmail();
        existingAttendee(email, "Tattendee");
        LoginActivity login = openSignIn();
        String mandatory = login.getString(R.string.form_error_message_field_mandatory);
        TextInputLayout emailLayout = view(login, R.id.attendee_login_email_layout);
        TextInputLayout passwordLayout = view(login, R.id.attendee_login_password_layout);

        // An empty submit marks both fields with the mandatory message.
        view(login, R.id.attendee_login_button).performClick();
        assertEquals(mandatory, emailLayout.getError().toString());
        assertEquals(mandatory, passwordLayout.getError().toString());

        // A malformed e-mail gets the same mandatory message, while a filled password clears its
        // own error.
        type(login, R.id.attendee_login_email_input, "not-an-email");
        type(login, R.id.attendee_login_password_input, PASSWORD);
        view(login, R.id.attendee_login_button).performClick();
        assertEquals(mandatory, emailLayout.getError().toString());
        assertNull(passwordLayout.getError());

        type(login, R.id.attendee_login_email_input, email);
        type(login, R.id.attendee_login_password_input, "wrong-password");
        // Editing the field clears the e-mail error before any new submit.
        assertNull(emailLayout.getError());
        view(login, R.id.attendee_login_button).performClick();
        idle(500);
        TextView error = view(login, R.id.attendee_login_error_message);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The Firebase failure message is shown as it comes, and the button is enabled again for
        // another try.
        assertEquals("The password is wrong.", error.getText().toString());
        assertTrue("the form can be sent again", view(login, R.id.attendee_login_button).isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpLogsOutWhenTheBackendFails() throws Exception {
        String email = freshEmail();
        LoginActivity login = openSignUp();
        type(login, R.id.attendee_signup_firstname_input, "Zoé");
        type(login, R.id.attendee_signup_lastname_input, "Tattendee");
        type(login, R.id.attendee_signup_email_input, email);
        type(login, R.id.attendee_signup_password_input, PASSWORD);
        // The mismatching confirmation is caught before anything is sent.
        type(login, R.id.attendee_signup_password_confirm_input, "another-password");
        view(login, R.id.attendee_signup_button).performClick();
        assertEquals(login.getString(R.string.passwords_mismatch),
                ((TextInputLayout) view(login, R.id.attendee_signup_password_confirm_layout)).getError().toString());

        type(login, R.id.attendee_signup_password_confirm_input, PASSWORD);
        // Stopping the backend makes the attendee creation fail after the Firebase account exists;
        // finally restarts it on the same port so later tests still reach it.
        backend.stop();
        try {
            view(login, R.id.attendee_signup_button).performClick();
            await("the failure", () -> view(login, R.id.attendee_signup_error_message).getVisibility() == View.VISIBLE);
        } finally {
            backend.start(8089);
        }
        // On backend failure the fresh Firebase account is signed out again, so no half-made
        // session remains.
        assertNull("the new Firebase account is signed out", FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(view(login, R.id.attendee_signup_button).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void directorySearchMatchesAnyFieldIgnoringCase() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openDirectory(home);
        SwipeRefreshLayout swipe = view(home, R.id.attendee_swipe_ctnr);
        int all = list.getAdapter().getItemCount();

        // Submit false filters as the text changes; the match ignores case, so STUDIO finds Studio
        // Dubois.
        searchView(home).setQuery("STUDIO", false);
        assertEquals(List.of("Dubois Bruno"), rows(list));
        // Pull-to-refresh is disabled while a filter is active and enabled again when the query is
        // cleared.
        assertFalse("no pull-to-refresh while filtered", swipe.isEnabled());
        // A number and a lowercase word match fields other than the name, and both find only
        // Moreau David.
        searchView(home).setQuery("44 55 66 77", false);
        assertEquals(List.of("Moreau David"), rows(list));
        searchView(home).setQuery("accueil", false);
        assertEquals(List.of("Moreau David"), rows(list));

        // No match shows the empty-state container and makes the list invisible rather than gone.
        searchView(home).setQuery("zzz", false);
        assertEquals(View.VISIBLE, view(home, R.id.attendee_no_attendee_ctnr).getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());

        // An empty query restores every row counted before filtering.
        searchView(home).setQuery("", false);
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(swipe.isEnabled());
    }
}
