/*
 * Row in the "image_transformations" table holding x, y and zoom values, with an integer id that
 * the database assigns when the row is inserted.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "image_transformations")
public class ImageTransformation {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public float x;

    @DatabaseField
    public float y;

    @DatabaseField
    public float zoom;
}
