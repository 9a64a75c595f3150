package com.codetroopers.festrooperAndroid.attendees;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * The Firebase Auth stand-in and the backend stand-in outlive each test: every test uses fresh e-mails
 * ("tatt-…@example.com"), and what it leaves behind (session, attendees) is removed after it.
 */
abstract class AttendeeTestCase extends AppTestCase {

    static final String PASSWORD = "secret-123";
    private static final String PREFIX = "tatt-";

    @After
    public void forgetAccounts() {
        FirebaseAuth.getInstance().signOut();
        backend.getAttendees().removeIf(a -> a.has("email") && a.get("email").getAsString().startsWith(PREFIX));
    }

    static String freshEmail() {
        return PREFIX + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** A Firebase account (left signed out) and its attendee on the backend; returns the uid. */
    String existingAttendee(String email, String lastName) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, PASSWORD);
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        JsonObject attendee = new JsonObject();
        attendee.addProperty("_id", PREFIX + uid);
        attendee.addProperty("firebaseUserId", uid);
        attendee.addProperty("email", email);
        attendee.addProperty("firstName", "Zoé");
        attendee.addProperty("lastName", lastName);
        attendee.addProperty("office", "Régie");
        attendee.addProperty("company", "Tattendees");
        attendee.addProperty("isPrivate", true);
        backend.getAttendees().add(attendee);
        return uid;
    }

    JsonObject backendAttendee(String field, String value) {
        for (JsonObject a : backend.getAttendees()) {
            if (a.has(field) && value.equalsIgnoreCase(a.get(field).getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** Idles the main looper while the backend and the stand-ins answer, until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(50);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** Sets the features in the imported config, before anything reads them (call before the start). */
    static void setFeatures(boolean loginWallEnabled, boolean displaySplashAdvertisement) throws Exception {
        ApplicationFeatures features = Application.injector().getDatabaseService().getApplicationFeatures();
        features.loginWallEnabled = loginWallEnabled;
        features.displaySplashAdvertisement = displaySplashAdvertisement;
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<ApplicationFeatures, Integer> dao = helper.getDao(ApplicationFeatures.class);
            dao.update(features);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
