/*
 * ORMLite row keyed by a String id that links three ImageTransformation rows: square, poster and
 * banner. foreignAutoCreate inserts a missing transformation row when this row is created, and
 * foreignAutoRefresh loads them on query.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "transformed_images")
public class TransformedImage {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    public ImageTransformation square;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    public ImageTransformation poster;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    public ImageTransformation banner;

}
