package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * A practical-information page (access, tickets, food...), made of sections. Pages are listed by
 * weight, highest first, then by name; pages flagged isMenuEntry are left out of that list.
 */
@DatabaseTable(tableName = "info_pratique")
public class InfoPratique {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    /**
     * FontAwesome icon name, e.g. "fa_home"; may be null.
     */
    @DatabaseField
    public String icon;

    @DatabaseField
    public int weight;

    @DatabaseField
    public boolean isMenuEntry = false;

    /**
     * Read from the JSON list, then stored as rows of InfoPratiqueSection pointing back at this
     * page; loaded with the page when it is read from the database. The level of 2 also loads the
     * buttons of each section eagerly.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    public Collection<InfoPratiqueSection> sections;

    public InfoPratique() {
        // needed by ormlite
    }

    /**
     * Package-private: other packages go through create().
     */
    InfoPratique(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public static InfoPratique create(String id, String name, String icon) {
        return new InfoPratique(id, name, icon);
    }

    @Override
    public String toString() {
        return "InfoPratique{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", weight=" + weight +
                ", isMenuEntry=" + isMenuEntry +
                '}';
    }
}
