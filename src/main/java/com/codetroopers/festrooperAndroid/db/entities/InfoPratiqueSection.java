package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * One section of an InfoPratique page: a title, an HTML description and link buttons.
 */
@DatabaseTable(tableName = "info_pratique_section")
public class InfoPratiqueSection {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    /**
     * HTML text.
     */
    @DatabaseField
    public String description;

    /**
     * Read from the JSON list, then stored as rows pointing back at this section; loaded with the
     * section.
     */
    @ForeignCollectionField(eager = true)
    public Collection<InfoPratiqueSectionButton> buttons;

    /**
     * Not in the JSON: set on import, before the section is inserted.
     */
    @DatabaseField(foreign = true)
    public InfoPratique infoPratique;

    public InfoPratiqueSection() {
        // needed by ormlite
    }

    @Override
    public String toString() {
        return "InfoPratiqueSection{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
