package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Link table between artists and genres, queried through its artist_id and genre_id columns.
 */
@DatabaseTable(tableName = "artist_genre")
public class ArtistGenre {

    @DatabaseField(generatedId = true)
    public Integer id;

    @DatabaseField(foreign = true)
    public Artist artist;

    @DatabaseField(foreign = true)
    public Genre genre;

    public ArtistGenre() {
        // needed by ormlite
    }

    public ArtistGenre(Artist artist, Genre genre) {
        this.artist = artist;
        this.genre = genre;
    }
}
