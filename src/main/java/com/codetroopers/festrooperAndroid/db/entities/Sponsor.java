/*
 * Maps one sponsor row of the "sponsor" table for ORMLite and one JSON object for Gson; callers
 * read and write the public fields directly, and code outside the package builds a filled instance
 * through create().
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A festival sponsor. Sponsors are listed per category (categoryId, empty or null for none), by
 * weight, highest first, then by normalized name.
 */
@DatabaseTable(tableName = "sponsor")
public class Sponsor {

    /**
     * ORMLite uses this as the primary key, and Gson fills it from the JSON key "_id" rather than
     * "id".
     */
    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String nameNormalized;

    @DatabaseField
    public String url;

    @DatabaseField
    public String image;

    /**
     * Stays 0 when the JSON has no weight.
     */
    @DatabaseField
    public int weight;

    @DatabaseField
    public String categoryId;

    public Sponsor() {
        // needed by ormlite
    }

    /**
     * Package-private: other packages go through create().
     */
    Sponsor(String id, String name, String url, String image, int weight, String categoryId) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
        this.weight = weight;
        this.categoryId = categoryId;
    }

    /**
     * Leaves nameNormalized null, because neither this method nor the constructor sets it.
     */
    public static Sponsor create(String id, String name, String url, String image, int weight, String categoryId) {
        return new Sponsor(id, name, url, image, weight, categoryId);
    }

    @Override
    public String toString() {
        return "Sponsor{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", weight=" + weight +
                ", categoryId='" + categoryId + '\'' +
                '}';
    }
}
