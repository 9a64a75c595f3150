/*
 * Point of interest stored in the "poi" table and placed on the map as a clustering ClusterItem,
 * with position taken from coords and title from label. Through entityType and entityId it also
 * refers to another entity, which MapPresenter reads via EntityContainer. equals and hashCode
 * cover only id, coords, label and pic. Two points that link to different entities but are
 * otherwise alike therefore compare equal.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.codetroopers.festrooperAndroid.db.core.LatLngPersister;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "poi")
public class POI implements ClusterItem, MapPresenter.EntityContainer {

    @SerializedName("_id")
    @DatabaseField(id = true)
    public String id;

    @DatabaseField(persisterClass = LatLngPersister.class)
    public LatLng coords;

    @DatabaseField
    public String label;

    @DatabaseField
    public String pic;

    @DatabaseField
    public String entityType;

    @DatabaseField
    public String entityId;

    @Override
    public LatLng getPosition() {
        return coords;
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public String getSnippet() {
        return null;
    }


    /**
     * Each field check is null-safe, and entityType and entityId are deliberately not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final POI poi = (POI) o;

        if (id != null ? !id.equals(poi.id) : poi.id != null)
            return false;
        if (coords != null ? !coords.equals(poi.coords) : poi.coords != null)
            return false;
        if (label != null ? !label.equals(poi.label) : poi.label != null)
            return false;
        return !(pic != null ? !pic.equals(poi.pic) : poi.pic != null);

    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, with null contributing 0, so equal points
        // hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (coords != null ? coords.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        return result;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    @Override
    public String getEntityType() {
        return entityType;
    }
}
