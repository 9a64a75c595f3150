/*
 * Marker icon entity in the "marker_icon" table, keyed by the "_id" from JSON, with a label, a
 * height, a width and a file value.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "marker_icon")
public class MarkerIcon {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String label;

    @DatabaseField
    public int iconHeight;

    @DatabaseField
    public int iconWidth;

    /**
     * The column is declared non-null, so the field starts as an empty string instead of null.
     */
    @DatabaseField(canBeNull = false)
    public String file = "";

}
