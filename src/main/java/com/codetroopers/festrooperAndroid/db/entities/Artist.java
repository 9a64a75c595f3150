/*
 * Describes one festival guest in three forms at once: a row of the ORMLite artists table, an
 * object Gson fills with its id taken from the JSON "_id" key, and a Parceler parcel. location and
 * genres carry Parceler's @Transient and no @DatabaseField, so neither is stored in the table or
 * written to a parcel. equals and hashCode use the same eleven fields. isFavorite, showInHome, the
 * normalized texts and the contact fields are left out of both, so two artists that differ only in
 * those are equal. ItemListParcelConverter carries the song collection in and out of parcels.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConverter;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Parcels;
import org.parceler.Transient;

@Parcel
@DatabaseTable(tableName = "artists")
public class Artist {

    /**
     * The column name is kept in a constant so queries can refer to the favourite flag by the same
     * name the field maps to.
     */
    public static final String ARTIST_IS_FAVORITE_COLUMN_NAME = "is_favorite";
    public static final String ID_FIELD_NAME = "id";

    @DatabaseField public String image;

    @DatabaseField public String copyright;

    @DatabaseField public String descriptionNormalized;

    @DatabaseField public String locationsJoined;

    @DatabaseField public String address;

    @DatabaseField public String origin;

    @DatabaseField public String description;

    @DatabaseField public Integer weight;

    @DatabaseField public GuestType type;

    @DatabaseField public String nameNormalized;

    /**
     * Defaults to true for any artist built without this value.
     */
    @DatabaseField public boolean showInHome = true;

    @DatabaseField public String locationsNormalized;

    /**
     * Skipped by Parceler and not mapped to a column, so it is lost on parcel and on database
     * round trips.
     */
    @Transient public List<String> location;

    @Transient public List<String> genres;

    @DatabaseField public String phone;

    @DatabaseField public String name;

    /**
     * Eager, so ORMLite loads the songs whose artist_id points at this artist whenever the artist
     * is read. The parcel converter writes and reads this collection.
     */
    @ForeignCollectionField(columnName = "artist_id", eager = true)
    @ParcelPropertyConverter(ItemListParcelConverter.class)
    public Collection<SpotifyPlayableSong> spotifyPlayableSongs;

    /**
     * The social link is stored as a foreign row. It is inserted along with a new artist and
     * loaded in full when the artist is read.
     */
    @DatabaseField(
            foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true
    ) public SocialLink links;

    /**
     * The primary key comes from the JSON "_id" key and is assigned, not generated.
     */
    @SerializedName("_id")
    @DatabaseField(columnName = ID_FIELD_NAME, id = true) public
    String id;

    @DatabaseField public String email;

    @DatabaseField(columnName = ARTIST_IS_FAVORITE_COLUMN_NAME) public boolean isFavorite = false;

    /************** CONSTRUCTOR ***************/

    public Artist() {
    }

    /**
     * Only sets the five given fields. Every other field keeps its default: showInHome true,
     * isFavorite false, and the rest null.
     */
    Artist(String id, String name, String image, String description, Integer weight) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        this.weight = weight;
    }

    /************** FACTORY ***************/

    public static Artist create(String id, String name, String image, String description, Integer weight) {
        return new Artist(id, name, image, description, weight);
    }

    /**
     * Compares class, not instanceof, so a subclass instance never equals an Artist.
     */
    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Artist artist = (Artist) o;

        // Each check is null-safe: two nulls count as equal, and one null against a value counts
        // as different.
        if (id != null ? !id.equals(artist.id) : artist.id != null)
            return false;
        if (name != null ? !name.equals(artist.name) : artist.name != null)
            return false;
        if (image != null ? !image.equals(artist.image) : artist.image != null)
            return false;
        if (copyright != null ? !copyright.equals(artist.copyright) : artist.copyright != null)
            return false;
        if (description != null ? !description.equals(artist.description) : artist.description != null)
            return false;
        if (weight != null ? !weight.equals(artist.weight) : artist.weight != null)
            return false;
        if (origin != null ? !origin.equals(artist.origin) : artist.origin != null)
            return false;
        if (links != null ? !links.equals(artist.links) : artist.links != null)
            return false;
        if (genres != null ? !genres.equals(artist.genres) : artist.genres != null)
            return false;
        if (type != null ? !type.equals(artist.type) : artist.type != null)
            return false;
        // The song collections are compared with the collection's own equals, so the result
        // depends on the concrete collection types on each side.
        return !(spotifyPlayableSongs != null ? !spotifyPlayableSongs.equals(artist.spotifyPlayableSongs) : artist.spotifyPlayableSongs != null);

    }

    /**
     * Mixes the same fields that equals compares, each multiplied in with 31 and null counted as
     * 0, so equal artists get equal hashes.
     */
    @Override public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (copyright != null ? copyright.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + (origin != null ? origin.hashCode() : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        result = 31 * result + (genres != null ? genres.hashCode() : 0);
        result = 31 * result + (spotifyPlayableSongs != null ? spotifyPlayableSongs.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Prints only a subset of the fields. The songs, type, favourite flag and contact data are not
     * included.
     */
    @Override public String toString() {
        return "Artist{" +
                "copyright='" + copyright + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", description='" + description + '\'' +
                ", weight=" + weight +
                ", origin='" + origin + '\'' +
                ", links=" + links +
                '}';
    }

    /**
     * Writes a song collection as a count followed by each song wrapped by Parcels.wrap. A null
     * collection is written as -1 alone, so two songs are written as 2, song, song.
     */
    public static class ItemListParcelConverter implements ParcelConverter<Collection<SpotifyPlayableSong>> {
        @Override
        public void toParcel(Collection<SpotifyPlayableSong> input, android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.size());
                Iterator iterator = input.iterator();

                while (iterator.hasNext()) {
                    SpotifyPlayableSong child = (SpotifyPlayableSong) iterator.next();
                    parcel.writeParcelable(Parcels.wrap(child), 0);
                }
            }
        }

        @Override
        public List<SpotifyPlayableSong> fromParcel(android.os.Parcel parcel) {
            int size = parcel.readInt();
            if (size < 0) {
                return null;
            } else {
                ArrayList list = new ArrayList();

                for (int i = 0; i < size; ++i) {
                    // Uses SpotifyPlayableSong's class loader to rebuild each wrapped Parcelable
                    // before it is unwrapped back into a song.
                    list.add((SpotifyPlayableSong) Parcels.unwrap(parcel.readParcelable(SpotifyPlayableSong.class.getClassLoader())));
                }

                return list;
            }
        }

    }
}
