/*
 * Wraps one SharedPreferences instance as typed get/set pairs, one fixed string key per setting.
 * Each getter returns its own default when the key is absent. Each setter writes through
 * edit().apply(), which updates the in-memory values at once and persists them to disk
 * asynchronously. A getter and its setter must use the same key string; if one is renamed alone,
 * stored values are lost or misread.
 */
package com.codetroopers.festrooperAndroid.service;

import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.db.entities.GuestType;

import timber.log.Timber;

public class PreferencesService {

    private final SharedPreferences mSharedPreferences;

    public PreferencesService(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * @return true if user wants to enable push notifications, false otherwise
     */
    public boolean isAllowPushNotifEnabled() {
        // Defaults to true, so push notifications stay enabled until the user turns them off.
        return mSharedPreferences.getBoolean("settings_allow_receive_push", true);
    }

    public void setAllowPushNotif(boolean isAllowed) {
        mSharedPreferences.edit().putBoolean("settings_allow_receive_push", isAllowed).apply();
    }

    /**
     * @return true if the video popup has never been shown
     */
    public boolean isAlreadyShownYoutubeRequest() {
        // Negates the stored flag: it returns true while the key is absent or false, and false
        // once setYoutubeRequestShown(true) has been applied.
        return !mSharedPreferences.getBoolean("youtube_request_already_shown", false);
    }

    public void setYoutubeRequestShown(boolean isShown) {
        mSharedPreferences.edit().putBoolean("youtube_request_already_shown", isShown).apply();
    }

    /**
     * @return the current version of the database or -1
     */
    public int getDataCurrentVersionId() {
        // -1 is the sentinel for no data version stored yet.
        return mSharedPreferences.getInt("DATA_VERSION", -1);
    }

    public void setDataCurrentVersion(Integer versionId) {
        // putInt takes an int, so versionId is unboxed here and must not be null.
        mSharedPreferences.edit().putInt("DATA_VERSION", versionId).apply();
    }

    public int getCurrentVersionEdition() {
        // Returns -1 when no edition has been stored.
        return mSharedPreferences.getInt("VERSION_EDITION", -1);
    }

    public void setCurrentVersionEdition(Integer version) {
        mSharedPreferences.edit().putInt("VERSION_EDITION", version).apply();
    }

    public GuestType getMajorGuestType() {
        // The type is stored as its enum constant name. An absent key yields null, which is passed
        // to GuestType.Companion.safeValueOf unchanged.
        String guestType = mSharedPreferences.getString("major_guest_type", null);
        return GuestType.Companion.safeValueOf(guestType);
    }

    public void setMajorGuestType(GuestType guestType) {
        // A null guestType stores null, which SharedPreferences treats as removing the key, so a
        // later read returns null again.
        mSharedPreferences.edit().putString("major_guest_type", guestType != null ? guestType.name() : null).apply();
    }

    public String getLastLogin() {
        return mSharedPreferences.getString("last_login", null);
    }

    public void setLastLogin(String lastLogin) {
        mSharedPreferences.edit().putString("last_login", lastLogin).apply();
    }

    public boolean getIsSubscribedToFirebaseDevTopics() {
        return mSharedPreferences.getBoolean("is_subscribed_to_firebase_dev_topics", false);
    }

    public void setIsSubscribedToFirebaseDevTopics(boolean isSubscribed) {
        mSharedPreferences.edit().putBoolean("is_subscribed_to_firebase_dev_topics", isSubscribed).apply();
    }

    public String getNotificationLastUpdateDate() {
        return mSharedPreferences.getString("notification_last_update_date", null);
    }

    public void setNotificationLastUpdateDate(String notificationLastUpdateDate) {
        // The old value is read before the write because apply updates the in-memory map
        // immediately, so reading it afterwards would already return the new value.
        String oldValue = getNotificationLastUpdateDate();
        mSharedPreferences.edit().putString("notification_last_update_date", notificationLastUpdateDate).apply();
        Timber.d("NotificationLastUpdateDate sharedPreference value updated from %s to %s", oldValue, notificationLastUpdateDate);
    }

    public boolean isDebugMenuEnabled() {
        return mSharedPreferences.getBoolean("is_debug_menu_enabled", false);
    }

    public void setDebugMenuEnabled(boolean isDebugMenuEnabled) {
        mSharedPreferences.edit().putBoolean("is_debug_menu_enabled", isDebugMenuEnabled).apply();
    }
}
