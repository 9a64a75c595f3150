package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * A Spotify track of an artist, listed in the artist's spotifyPlayableSongs and stored in its own
 * table, linked by artist_id. Parceled one by one through Artist.ItemListParcelConverter.
 */
@Parcel
@DatabaseTable(tableName = "spotify_playable_song")
public class SpotifyPlayableSong {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    /**
     * Track title.
     */
    @DatabaseField
    public String name;

    /**
     * Spotify URI of the track, played by the Spotify player.
     */
    @DatabaseField
    public String uri;

    /**
     * URL of the 30 second preview, played when there is no Spotify account.
     */
    @DatabaseField
    public String previewUrl;

    /**
     * Set before the song is inserted. It is not written to a parcel: the song is parceled inside
     * its artist, so a song rebuilt from a parcel has a null artist.
     */
    @Transient
    @DatabaseField(foreign = true, columnName = "artist_id")
    public Artist artist;

    public SpotifyPlayableSong() {
        // needed by ormlite
    }

    /**
     * Compares the track only, not the artist, so comparing two artists does not recurse through
     * their songs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpotifyPlayableSong that = (SpotifyPlayableSong) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        return previewUrl != null ? previewUrl.equals(that.previewUrl) : that.previewUrl == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpotifyPlayableSong{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", uri='" + uri + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                '}';
    }
}
