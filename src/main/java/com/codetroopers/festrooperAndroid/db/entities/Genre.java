/*
 * Genre entity stored in the "genres" table, read from JSON with its id under "_id", and exposed
 * to the filter component through its id and name. It implements Parcelable by hand, with the
 * parcel constructor reading the four strings in the same order writeToParcel writes them. equals
 * and hashCode both use all four fields, so two genres match only when id, name, nameNormalized
 * and color all agree.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "genres")
public class Genre implements Parcelable, Filterable<String> {

    /**
     * Android calls CREATOR to rebuild genres from a parcel, and it delegates to the protected
     * constructor.
     */
    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(final Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(final int size) {
            return new Genre[size];
        }
    };

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String nameNormalized;

    @DatabaseField
    public String color;


    /**
     * ORMLite needs this no-argument constructor to create rows.
     */
    public Genre() {
    }

    /**
     * The reads must mirror writeToParcel in the order id, name, nameNormalized, color; any field
     * written as null comes back as null.
     */
    protected Genre(final Parcel in) {
        id = in.readString();
        name = in.readString();
        nameNormalized = in.readString();
        color = in.readString();
    }

    @Override
    public String toString() {
        return "Genre{" +
                "color='" + color + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nameNormalized='" + nameNormalized + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nameNormalized);
        dest.writeString(color);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public boolean equals(final Object o) {
        // Requiring the exact same class keeps a subclass instance from ever equalling a plain
        // Genre.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Genre genre = (Genre) o;

        // Each field comparison is null-safe, so a null matches only another null.
        if (id != null ? !id.equals(genre.id) : genre.id != null) return false;
        if (name != null ? !name.equals(genre.name) : genre.name != null) return false;
        if (nameNormalized != null ? !nameNormalized.equals(genre.nameNormalized) : genre.nameNormalized != null)
            return false;
        return !(color != null ? !color.equals(genre.color) : genre.color != null);

    }

    @Override
    public int hashCode() {
        // A 31-based hash over the same fields as equals, with null contributing 0, keeps equal
        // genres at equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (nameNormalized != null ? nameNormalized.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        return result;
    }
}
