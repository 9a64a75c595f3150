/*
 * An ORMLite row in table zoi for a labelled, coloured zone tied to another entity through
 * entityType and entityId. Its corners come from a ForeignCollection of ZoiCorner rows.
 * getZoneCorners copies them into an ArrayList on first call and caches the copy. Equality and
 * hashing rely only on the database-generated id.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = "zoi")
public class ZOI {

  @DatabaseField
  public String label;

  @DatabaseField
  public String entityType;

  @DatabaseField
  public String entityId;

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  @ForeignCollectionField
  private ForeignCollection<ZoiCorner> zoiCorners;

  @DatabaseField
  public String color;

  @SerializedName("_id")
  @DatabaseField(columnName = "zoi_id", generatedId = true)
  public int id;

  public ZOI() {
  }

  public ZOI(String color, String label) {
    this.color = color;
    this.label = label;
  }

  public ZOI(String color, String label, String entityType, String entityId) {
    this.color = color;
    this.label = label;
    this.entityType = entityType;
    this.entityId = entityId;
  }

  public ForeignCollection<ZoiCorner> getZoiCorners() {
    return zoiCorners;
  }

  private ArrayList<ZoiCorner> zoneCorners;

  public ArrayList<ZoiCorner> getZoneCorners() {
    // Copied once; later changes to zoiCorners do not reach the cached list.
    if (zoneCorners == null) {
      zoneCorners = new ArrayList<>(zoiCorners);
    }
    return zoneCorners;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ZOI zoi = (ZOI) o;

    // Only ids are compared, so two unsaved zones that both still have id 0 count as equal.
    if (id != zoi.id) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return id;
  }

}
