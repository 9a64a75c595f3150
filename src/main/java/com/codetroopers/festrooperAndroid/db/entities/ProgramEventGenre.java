package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Link table between program events and genres, queried through its program_event_id and genre_id
 * columns.
 */
@DatabaseTable(tableName = "program_event_genre")
public class ProgramEventGenre {

    @DatabaseField(generatedId = true)
    public Integer id;

    @DatabaseField(foreign = true, columnName = "program_event_id")
    public ProgramEvent programEvent;

    @DatabaseField(foreign = true, columnName = "genre_id")
    public Genre genre;

    public ProgramEventGenre() {
        // needed by ormlite
    }

    public ProgramEventGenre(ProgramEvent programEvent, Genre genre) {
        this.programEvent = programEvent;
        this.genre = genre;
    }
}
