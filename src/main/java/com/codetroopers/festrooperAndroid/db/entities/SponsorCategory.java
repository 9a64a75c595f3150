package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A group of sponsors; sponsors refer to it through their categoryId. Categories are listed by
 * weight, highest first, then by normalized name.
 */
@DatabaseTable(tableName = "sponsor_category")
public class SponsorCategory {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String nameNormalized;

    @DatabaseField
    public int weight;

    public SponsorCategory() {
        // needed by ormlite
    }

    @Override
    public String toString() {
        return "SponsorCategory{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", weight=" + weight +
                '}';
    }
}
