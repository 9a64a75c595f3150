/*
 * Program entity parsed from JSON with its id under "_id", carried through Parceler, and offered
 * to the filter component through its id and name. It has ORMLite field annotations but, unlike
 * Genre or Festival, no table annotation.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import org.parceler.Parcel;

@Parcel
public class Program implements Filterable<String> {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String color;

    /**
     * This default holds for a new Program and for JSON that lacks the field, since Gson uses the
     * implicit no-argument constructor.
     */
    @DatabaseField
    public boolean isDeletable = true;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Program{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", color='").append(color).append('\'');
        sb.append(", isDeletable=").append(isDeletable);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

}
