package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Link table between artists and program events. Both sides are loaded with the row, because
 * readers use the linked artist and event directly.
 */
@DatabaseTable(tableName = "artist_prog_event")
public class ArtistProgEvent {

    @DatabaseField(generatedId = true)
    public Integer id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public Artist artist;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "progevent_id")
    public ProgramEvent programEvent;

    public ArtistProgEvent() {
        // needed by ormlite
    }

    public ArtistProgEvent(Artist artist, ProgramEvent programEvent) {
        this.artist = artist;
        this.programEvent = programEvent;
    }
}
