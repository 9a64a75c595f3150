/*
 * A festival program event stored in the ORMLite table program_event and also passed between
 * components as a Parceler parcel. Its day, start and end are kept as Long values and turned by
 * ScheduleUtil into date4j DateTime values in a caller-supplied time zone. The formatting methods,
 * the timing checks (hasBegun, isFinished, isNow, showTicketing) and the alert-time calculation
 * all build on those DateTime values. The size and contents of the artists list decide the event
 * kind and its weight.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.fernandocejas.arrow.collections.Lists;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
@DatabaseTable(tableName = "program_event", daoClass = ProgramEventsDAO.class)
public class ProgramEvent {

    private static final String ID_FIELD_NAME = "id";
    /**
     * The primary key is a String id held in column "id"; it is not generated by the database, so
     * it must be set before the event is saved.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, id = true)
    public String id;

    @DatabaseField
    public Long day;

    @DatabaseField
    public String image;

    @DatabaseField
    public Long showStartDate;

    @DatabaseField
    public Long showEndDate;

    @DatabaseField
    public String title;

    /**
     * Scene and program are stored as foreign-key columns; foreignAutoRefresh loads the referenced
     * row whenever the event is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public Scene scene;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public Program program;

    @DatabaseField
    public String copyright;

    @DatabaseField
    public String description;

    @DatabaseField
    public boolean isFavorite = false;

    @DatabaseField
    public boolean enableAttending = false;

    @DatabaseField
    public boolean enableRating = false;

    @DatabaseField
    public String eventTicketLink;

    /**
     * genres is neither a column nor parceled, so it exists only on the in-memory instance.
     */
    @Transient
    public List<String> genres;

    public List<Artist> artists = Lists.newArrayList();

    public List<String> musicGroupsIds = Lists.newArrayList();

    public String sceneId;
    public String programId;

    @DatabaseField
    public boolean isAttending = false;

    @DatabaseField
    public boolean isRated = false;

    public String getDayFormatted(TimeZone timeZone) {
        // date4j pattern: full weekday name, two-digit day, full month name, in the festival
        // locale. The short form below uses abbreviated weekday and month names.
        return dateTimeDay(timeZone).format("WWWW DD MMMM", Festival.getLocale());
    }

    public String getDayShortFormatted(TimeZone timeZone) {
        return dateTimeDay(timeZone).format("WWW DD MMM", Festival.getLocale());
    }

    public String getShowStartFormatted(DateFormat dateFormat){
        // Converts the start to milliseconds with the formatter's own time zone, so the formatted
        // text matches that zone.
        return dateFormat.format(new Date(getShowStartInMillis(dateFormat.getTimeZone())));
    }

    public String getShowEndFormatted(DateFormat dateFormat){
        return dateFormat.format(new Date(getShowEndInMillis(dateFormat.getTimeZone())));
    }

    @Override
    public String toString() {
        return "ProgramEvent{" +
                "id='" + id + '\'' +
                ", day=" + day +
                ", scene=" + scene +
                ", program=" + program +
                ", showStartDate=" + showStartDate +
                ", showEndDate=" + showEndDate +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", copyright='" + copyright + '\'' +
                ", description='" + description + '\'' +
                ", isFavorite=" + isFavorite +
                ", eventTicketLink='" + eventTicketLink + '\'' +
                ", genres=" + genres +
                ", artists=" + artists +
                ", musicGroupsIds=" + musicGroupsIds +
                ", sceneId='" + sceneId + '\'' +
                ", programId='" + programId + '\'' +
                '}';
    }

    public DateTime dateTimeDay(TimeZone timeZone) {
        return ScheduleUtil.getDateTimeFromUTCMilliseconds(day, timeZone);
    }

    public DateTime dateTimeStart(TimeZone timeZone) {
        return ScheduleUtil.getDateTimeFromUTCMilliseconds(showStartDate, timeZone);
    }

    public DateTime dateTimeEnd(TimeZone timeZone) {
        return ScheduleUtil.getDateTimeFromUTCMilliseconds(showEndDate, timeZone);
    }

    public DateTime getDateTimeForNotification(int personalAgenda_beforeEventAlertMinutes, TimeZone timeZone) {
        // Subtracts only minutes; for example, a 20:00 start with 15 alert minutes gives 19:45.
        return dateTimeStart(timeZone).minus(0, 0, 0, 0, personalAgenda_beforeEventAlertMinutes, 0, 0, null);
    }

    public boolean isNow(DateTime now, TimeZone timezone) {
        // Both comparisons are strict: at exactly the start instant hasBegun is false, and at
        // exactly the end instant isFinished is false. So isNow covers instants after the start up
        // to and including the end.
        return hasBegun(now, timezone) && !isFinished(now, timezone);
    }

    public boolean isFinished(DateTime now, TimeZone timezone) {
        return now.gt(dateTimeEnd(timezone));
    }

    public boolean hasBegun(DateTime now, TimeZone timezone) {
        return now.gt(dateTimeStart(timezone));
    }

    public Integer getWeight() {
        // Only events with a single guest get that guest's weight.
        if (artists != null && artists.size() == 1 && artists.get(0) != null) {
            // Any other case returns null, not zero; for example, two artists, an empty list or a
            // null sole artist all give null.
            return artists.get(0).weight;
        }
        return null;
    }

    public long getShowStartInMillis(TimeZone timeZone) {
        //adds 'offset' to convert the given date into UTC before getting milliseconds
        return dateTimeStart(timeZone).getMilliseconds(timeZone);
    }

    public long getShowEndInMillis(TimeZone timeZone) {
        //adds 'offset' to convert the given date into UTC before getting milliseconds
        return dateTimeEnd(timeZone).getMilliseconds(timeZone);
    }

    public boolean isArtistLikeEvent() {
        // Exactly one artist, whose name is equal to the event title.
        return this.artists != null && this.artists.size() == 1 && this.title != null && this.title.equals(this.artists.get(0).name);
    }

    public boolean isSpeakerLikeEvent() {
        // Exactly one artist whose name differs from the title. This and isArtistLikeEvent exclude
        // each other, and both are false when title is null.
        return this.artists != null && this.artists.size() == 1 && this.title != null && !this.title.equals(this.artists.get(0).name);
    }

    public boolean isMultiGuestsEvent() {
        // More than one artist, so it never overlaps the two single-artist kinds; an empty list
        // matches none of the three.
        return this.artists != null && this.artists.size() > 1;
    }

    public boolean hasAddressToDisplay() {
        // An address is shown only when there is a scene and that scene has a position.
        return scene != null && scene.getPosition() != null;
    }

    public boolean showTicketing(DateTime now, TimeZone timezone) {
        // Tickets stay visible only while the link is non-empty and the event has not finished,
        // including the end instant itself.
        return Strings.isNotEmpty(eventTicketLink) && !isFinished(now, timezone);
    }
}
