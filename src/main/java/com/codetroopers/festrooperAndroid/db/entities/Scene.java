package com.codetroopers.festrooperAndroid.db.entities;

import com.codetroopers.festrooperAndroid.db.core.LatLngPersister;
import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;

/**
 * A stage or room where program events take place. Copied through Parceler with its event and
 * filterable by id and name. Program events point at it through their scene_id column.
 */
@Parcel
@DatabaseTable(tableName = "scene")
public class Scene implements Filterable<String> {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String color;

    @DatabaseField
    public String address;

    /**
     * Location of the scene on the map, null when the data gives none.
     */
    @DatabaseField(persisterClass = LatLngPersister.class)
    public LatLng coords;

    public Scene() {
        // needed by ormlite
    }

    public LatLng getPosition() {
        return coords;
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
    public String toString() {
        return "Scene{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", address='" + address + '\'' +
                ", coords=" + coords +
                '}';
    }
}
