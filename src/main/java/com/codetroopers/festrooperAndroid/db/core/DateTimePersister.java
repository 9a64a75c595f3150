/*
 * Converts DateTime fields for ORMLite. Writes turn a DateTime into its UTC millisecond count, and
 * reads take the column as a string and parse it back through ScheduleUtil with the UTC zone. Any
 * other value maps to null.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.text.TextUtils;

import com.codetroopers.festrooperAndroid.core.Constants;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import hirondelle.date4j.DateTime;

import java.sql.SQLException;

/**
 * Stores a {@link DateTime} as its UTC milliseconds.
 */
public class DateTimePersister extends BaseDataType
{
  /**
   * Shared instance returned by getSingleton; the class keeps no state, so one instance serves
   * every field.
   */
  private static final DateTimePersister singleTon = new DateTimePersister();

  public DateTimePersister()
  {
    super(SqlType.STRING, new Class[]{String.class});
  }

  public static DateTimePersister getSingleton()
  {
    return singleTon;
  }

  @Override
  public Object parseDefaultString(FieldType fieldType, String defaultStr)
  {
    Object result = null;

    try
    {
      // Null or empty text gives null, and so does text that is not a long: "12a" throws
      // NumberFormatException, which is caught below.
      if (!TextUtils.isEmpty(defaultStr))
      {
        result = ScheduleUtil.getDateTimeFromUTCMilliseconds((Long.parseLong(defaultStr)), Constants.TimeZone.UTC);
      }
    }
    catch (NumberFormatException e)
    {
      // not a number: no value
    }

    return result;
  }

  @Override
  public Object resultStringToJava(FieldType fieldType, String stringValue, int columnPos) throws SQLException
  {
    return parseDefaultString(fieldType, stringValue);
  }

  @Override
  public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int columnPos) throws SQLException
  {
    // The column is read as a string whatever its stored type, then parsed like a default value.
    return parseDefaultString(fieldType, databaseResults.getString(columnPos));
  }

  @Override
  public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException
  {
    if (javaObject instanceof DateTime)
    {
      return ((DateTime) javaObject).getMilliseconds(Constants.TimeZone.UTC);
    }

    return null;
  }
}
