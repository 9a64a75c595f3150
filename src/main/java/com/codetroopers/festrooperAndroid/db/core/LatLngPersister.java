/*
 * Converts Google Maps LatLng values to and from one ORMLite text column. javaToSqlArg writes
 * latitude and longitude as one string, and all three reading paths (default strings, string
 * results and raw database results) go through parseDefaultString, so one parser decides what
 * reads back as a position and what becomes null.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Stores a LatLng as one string, latitude and longitude joined by SEPARATOR, e.g. "48.85;2.35".
 */
public class LatLngPersister extends BaseDataType {
    /**
     * Both writing and parsing use this value, so changing it would leave rows already stored
     * unreadable.
     */
    public static final String SEPARATOR = ";";

    private static final LatLngPersister singleton = new LatLngPersister();

    public LatLngPersister() {
        // The column is declared as STRING, and String.class is given as the Java class associated
        // with this type.
        super(SqlType.STRING, new Class[]{String.class});
    }

    public static LatLngPersister getSingleton() {
        return singleton;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) {
        LatLng result = null;

        try {
            if (!TextUtils.isEmpty(defaultStr)) {
                // Example: "45.76;4.83" gives LatLng(45.76, 4.83), and "45.76;4.83;" does too,
                // because split drops trailing empty parts. "45.76" and "1;2;3" give null, and
                // "x;4.83" throws NumberFormatException, which is caught below, so it also gives
                // null.
                String[] strings = defaultStr.split(SEPARATOR);
                // Anything but exactly two numeric parts reads back as null.
                if (strings.length == 2) {
                    result = new LatLng(Double.parseDouble(strings[0]), Double.parseDouble(strings[1]));
                }
            }
        } catch (NumberFormatException e) {
            // invalid value: no position
        }

        return result;
    }

    @Override
    public Object resultStringToJava(FieldType fieldType, String stringValue, int columnPos) throws SQLException {
        return parseDefaultString(fieldType, stringValue);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int columnPos) throws SQLException {
        // Reads the column as text first, so database rows follow exactly the same parsing rules
        // as default strings.
        return parseDefaultString(fieldType, databaseResults.getString(columnPos));
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        if (javaObject instanceof LatLng) {
            LatLng latLng = (LatLng) javaObject;
            // Double.toString does not depend on the locale, so the text parses back everywhere.
            return Double.toString(latLng.latitude) + SEPARATOR + Double.toString(latLng.longitude);
        }

        // Anything that is not a LatLng, null included, is handed to the database as null.
        return null;
    }
}
