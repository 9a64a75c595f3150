/*
 * Reads and updates ProgramEvent rows through ORMLite, keyed by a string id, and fills each loaded
 * event's artists from the ArtistProgEvent join table. getProgramById is the single load path:
 * toggleAttending and setRated each call it, change one flag and write the whole event back with
 * update. SQL failures are logged with Timber and returned as null instead of being thrown, so
 * callers must check for null. The join-table DAO is injected inside the constructor, so it is set
 * before any query method can run.
 */
package com.codetroopers.festrooperAndroid.db.dao;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProgramEventsDAO extends BaseDaoImpl<ProgramEvent, String> {

    /**
     * Filled by Application.injector().inject(this) in the constructor, not by ORMLite.
     */
    @Inject
    Dao<ArtistProgEvent, Integer> artistProgEventsDao;

    public ProgramEventsDAO(ConnectionSource connectionSource)
            throws SQLException {
        super(connectionSource, ProgramEvent.class);
        Application.injector().inject(this);
    }

    public ProgramEvent getProgramById(String id) {
        ProgramEvent programEvent = null;
        try {
            // An unknown id leaves programEvent null, so the method returns null below without
            // querying the join table.
            if (this.idExists(id)) {
                programEvent = this.queryForId(id);
            }
        } catch (SQLException e) {
            Timber.e(e, "Unable to query on ProgramEvents");
            return null;
        }

        if (programEvent == null) {
            return null;
        }

        //we search artists of the event in ArtistProgEvent
        List<Artist> artists = new ArrayList<>();
        try {
            Timber.d("getArtistsFromProgramEventId(%s)", id);
            // Matches join rows whose progevent_id column equals the event id and collects each
            // row's artist. An event with no join rows gets an empty list, not null.
            List<ArtistProgEvent> all = artistProgEventsDao.queryBuilder().where().eq("progevent_id", id).query();
            for (ArtistProgEvent artistProgEvent : all) {
                artists.add(artistProgEvent.artist);
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to query on ArtistProgEvent");
        }

        programEvent.artists = artists;

        return programEvent;
    }

    /**
     * Returns the updated event, or null when the id is unknown or the update fails.
     */
    public ProgramEvent toggleAttending(String id, boolean isAttending) {
        try {
            ProgramEvent event = getProgramById(id);
            if (event != null) {
                event.isAttending = isAttending;
                // update writes every mapped column of the event, not only the flag.
                update(event);
                return event;
            }
        } catch (SQLException e) {
            Timber.e(e, "Unable to update attending flag on event");
        }
        return null;
    }

    /**
     * Only ever sets isRated to true; nothing here clears it.
     */
    public ProgramEvent setRated(String eventId) {
        try {
            ProgramEvent event = getProgramById(eventId);
            if (event != null) {
                event.isRated = true;
                update(event);
                return event;
            }
        } catch (SQLException e) {
            Timber.e(e, "Unable to update rated flag on eventId=[%s]", eventId);
        }
        return null;
    }

}
