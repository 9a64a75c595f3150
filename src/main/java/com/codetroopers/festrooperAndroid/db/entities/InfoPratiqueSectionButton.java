package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A link button of an InfoPratique section: a FontAwesome icon name ("empty" for none), a label and
 * the URL it opens.
 */
@DatabaseTable(tableName = "info_pratique_section_button")
public class InfoPratiqueSectionButton {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String icon;

    @DatabaseField
    public String target;

    /**
     * Not in the JSON: set on import, before the button is inserted.
     */
    @DatabaseField(foreign = true)
    public InfoPratiqueSection infoPratiqueSection;

    public InfoPratiqueSectionButton() {
        // needed by ormlite
    }

    @Override
    public String toString() {
        return "InfoPratiqueSectionButton{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
