/*
 * Festival entity stored in the ORMLite "festival" table, filled from JSON through Gson with its
 * id under "_id", and passed between components through Parceler. Coordinates, dates and contact
 * are stored through custom persisters. Social links live in a separate table reached through a
 * foreign key. The timing helpers compare a current DateTime supplied by the caller against
 * startDate and endDate. getLocationCoords falls back to the middle of the bounding box when no
 * explicit point is set.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.text.TextUtils;

import com.codetroopers.festrooperAndroid.db.core.DateTimePersister;
import com.codetroopers.festrooperAndroid.db.core.FestivalContactPersister;
import com.codetroopers.festrooperAndroid.db.core.LatLngPersister;
import com.fernandocejas.arrow.objects.MoreObjects;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.TimeZone;

import org.parceler.Parcel;

@DatabaseTable(tableName = "festival")
@Parcel
public class Festival {

    public static final int OPENING_HOUR = 6;

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String locationName;

    @DatabaseField(persisterClass = LatLngPersister.class)
    public LatLng locationCoords;

    @DatabaseField(persisterClass = LatLngPersister.class)
    public LatLng northEastBound;

    @DatabaseField(persisterClass = LatLngPersister.class)
    public LatLng southWestBound;

    @DatabaseField
    public String description;

    @DatabaseField(persisterClass = DateTimePersister.class)
    public DateTime startDate;

    @DatabaseField(persisterClass = DateTimePersister.class)
    public DateTime endDate;

    @DatabaseField(persisterClass = FestivalContactPersister.class)
    public FestivalContact contact;

    /**
     * ORMLite inserts the SocialLink row when the festival is created and loads it again whenever
     * a festival is read, so links arrive already populated.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public SocialLink links;

    /**
     * These defaults hold for a new Festival and for JSON that lacks the field, since Gson builds
     * the object through the implicit no-argument constructor.
     */
    @DatabaseField
    public boolean alwaysShowEventHour = true;

    @DatabaseField
    public int showEventHourDelay = 0;

    @DatabaseField
    public String boutiqueURL;

    /**
     * The result is positive while the start lies ahead and negative once it has passed. For
     * example, a start at 10:00 and a current time of 09:30 in the same zone gives 1,800,000. A
     * null startDate throws, because getStartTimeInMillis dereferences it.
     */
    public long getRemainingTimeBeforeStartInMillis(DateTime currentDateTime, TimeZone timeZone) {
        long startTimeInMillis = getStartTimeInMillis(timeZone);
        long currentTimeInMillis = currentDateTime.getMilliseconds(timeZone);
        return startTimeInMillis - currentTimeInMillis;
    }

    public long getStartTimeInMillis(TimeZone timeZone) {
        return startDate.getMilliseconds(timeZone);
    }

    /**
     * A null startDate counts as not started, and the exact start instant already counts as
     * started because the check uses gteq.
     */
    public boolean isStarted(DateTime currentDateTime) {
        return this.startDate != null && currentDateTime.gteq(this.startDate);
    }

    /**
     * The festival counts as finished only strictly after endDate, so the end instant itself is
     * still in progress; a null endDate never finishes.
     */
    public boolean isFinished(DateTime currentDateTime) {
        return this.endDate != null && currentDateTime.gt(this.endDate);
    }

    /**
     * With no endDate, a festival that has started stays current indefinitely.
     */
    public boolean isNow(DateTime currentDateTime) {
        return isStarted(currentDateTime) && !isFinished(currentDateTime);
    }

    /**
     * True only when a links row exists and at least one of facebook, twitter or instagram is
     * non-empty; TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isSocialTabConfigured() {
        SocialLink socialLink = this.links;
        return socialLink != null && (
                !TextUtils.isEmpty(socialLink.facebook) ||
                        !TextUtils.isEmpty(socialLink.twitter) ||
                        !TextUtils.isEmpty(socialLink.instagram)
        );
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("name", name)
                .add("locationName", locationName)
                .add("locationCoords", locationCoords)
                .add("description", description)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("links", links)
                .add("alwaysShowEventHour", alwaysShowEventHour)
                .add("showEventHourDelay", showEventHourDelay)
                .add("boutiqueURL", boutiqueURL)
                .add("southWestBound", southWestBound)
                .add("northEastBound", northEastBound)
                .toString();
    }

    /**
     * Only the language of the device default matters, not its country: any French locale maps to
     * French, and every other language falls back to English.
     */
    public static Locale getLocale() {
        String languageCode = Locale.getDefault().getLanguage();
        if (Locale.FRENCH.getLanguage().equals(languageCode)) {
            return Locale.FRENCH;
        } else {
            return Locale.ENGLISH;
        }
    }

    /**
     * If some entries from the festival.json have some "locationCoords" null
     * replace them by the centroid of the southWestBound + northEastBound
     */
    public LatLng getLocationCoords() {
        if (this.locationCoords != null) {
            return this.locationCoords;
        } else {
            // Both bounds must be set, or this throws. Each component is a plain arithmetic mean;
            // for example, latitudes 48.0 and 49.0 give 48.5.
            double middleLat = (northEastBound.latitude + southWestBound.latitude) / 2;
            double middleLng = (northEastBound.longitude + southWestBound.longitude) / 2;
            return new LatLng(middleLat, middleLng);
        }
    }

}
