/*
 * Stores a FestivalContact in a single string column as name, address, tel and mail joined by
 * ";;", and splits that string back into a contact on read. Null, empty or malformed text reads as
 * null, and a non-contact value writes null.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.text.TextUtils;

import com.codetroopers.festrooperAndroid.db.entities.FestivalContact;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

public class FestivalContactPersister extends BaseDataType {
    /**
     * Must not occur inside any contact field, or the stored string splits into more than four
     * parts.
     */
    public static final String SEPARATOR = ";;";

    private static final FestivalContactPersister singleton = new FestivalContactPersister();

    public FestivalContactPersister() {
        super(SqlType.STRING, new Class[]{String.class});
    }

    public static FestivalContactPersister getSingleton() {
        return singleton;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) {
        FestivalContact result = null;

        try {
            if (!TextUtils.isEmpty(defaultStr)) {
                // The limit -1 keeps trailing empty parts, so an empty mail still gives four parts.
                // Anything but exactly four parts, such as a value containing ";;", reads back as null.
                String[] strings = defaultStr.split(SEPARATOR, -1);
                if (strings.length == 4) {
                    // Parts map back by position, matching the write order in javaToSqlArg: name,
                    // address, tel, mail.
                    result = new FestivalContact(strings[0], strings[1], strings[2], strings[3]);
                }
            }
        } catch (NumberFormatException e) {
            // invalid value: no contact
        }

        return result;
    }

    @Override
    public Object resultStringToJava(FieldType fieldType, String stringValue, int columnPos) throws SQLException {
        return parseDefaultString(fieldType, stringValue);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int columnPos) throws SQLException {
        // Reads the column as a string and parses it the same way as a default value.
        return parseDefaultString(fieldType, databaseResults.getString(columnPos));
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        if (javaObject instanceof FestivalContact) {
            FestivalContact contact = (FestivalContact) javaObject;
            // Example: name "A", address "B", tel "C" and mail "D" is stored as "A;;B;;C;;D",
            // which splits into four parts on read.
            return contact.name + SEPARATOR + contact.address + SEPARATOR + contact.tel + SEPARATOR + contact.mail;
        }

        return null;
    }
}
