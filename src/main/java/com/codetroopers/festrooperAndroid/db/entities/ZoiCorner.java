package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One corner of a ZOI polygon. In the JSON the corners are a plain list of {lat, lng} in the zone;
 * in the database each corner row points at its zone through zoi_id.
 */
@DatabaseTable(tableName = "zoi_corner")
public class ZoiCorner {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(foreign = true)
    public ZOI zoi;

    @DatabaseField
    public double lat;

    @DatabaseField
    public double lng;

    public ZoiCorner() {
        // needed by ormlite
    }

    public ZoiCorner(ZOI zoi, double lat, double lng) {
        this.zoi = zoi;
        this.lat = lat;
        this.lng = lng;
    }
}
