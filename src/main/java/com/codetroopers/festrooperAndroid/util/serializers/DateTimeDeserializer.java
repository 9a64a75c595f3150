package com.codetroopers.festrooperAndroid.util.serializers;

import com.codetroopers.festrooperAndroid.core.Constants;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a date4j DateTime from the data JSON (e.g. the festival startDate and endDate). Accepted
 * forms:
 * <ul>
 * <li>a number of milliseconds since the epoch, as a JSON number or a numeric string, e.g.
 * 1561140000000: read in UTC, the same way DateTimePersister reads the stored value back;</li>
 * <li>an ISO-8601 text "YYYY-MM-DD", "YYYY-MM-DDThh:mm", "YYYY-MM-DDThh:mm:ss" or
 * "YYYY-MM-DDThh:mm:ss.fff" (a space may replace the T). With a zone suffix ("Z", "+02:00",
 * "+0200", "+02") the instant is converted to UTC, e.g. "2019-06-21T20:00:00+02:00" gives
 * 2019-06-21T18:00:00; without one the text is taken as UTC wall time as is.</li>
 * </ul>
 * JSON null gives null; anything else fails with a JsonParseException.
 */
public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    private static final Pattern EPOCH_MILLIS = Pattern.compile("-?\\d+");

    private static final Pattern ISO_DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2}(?:[T ]\\d{2}:\\d{2}(?::\\d{2}(?:\\.\\d{1,9})?)?)?)"
                    + "(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a date: " + json);
        }

        JsonPrimitive primitive = json.getAsJsonPrimitive();
        String text = primitive.getAsString().trim();

        if (primitive.isNumber() || EPOCH_MILLIS.matcher(text).matches()) {
            try {
                return fromUTCMilliseconds(primitive.getAsLong());
            } catch (NumberFormatException e) {
                throw new JsonParseException("Not a number of milliseconds: " + text, e);
            }
        }

        Matcher matcher = ISO_DATE_TIME.matcher(text);
        if (!matcher.matches() || !DateTime.isParseable(matcher.group(1))) {
            throw new JsonParseException("Not a date: " + text);
        }

        DateTime local = new DateTime(matcher.group(1));
        String zone = matcher.group(2);
        if (zone == null) {
            return local;
        }
        // The text is a wall time at the given offset: the instant is that wall time read in UTC
        // minus the offset.
        long utcMillis = local.getMilliseconds(Constants.TimeZone.UTC) - offsetMillis(zone);
        return fromUTCMilliseconds(utcMillis);
    }

    private static DateTime fromUTCMilliseconds(long milliseconds) {
        return ScheduleUtil.getDateTimeFromUTCMilliseconds(milliseconds, Constants.TimeZone.UTC);
    }

    /**
     * "Z" gives 0; "+02:00", "+0200" and "+02" give two hours; "-05:30" gives minus five and a half
     * hours.
     */
    private static long offsetMillis(String zone) {
        if ("Z".equals(zone)) {
            return 0;
        }
        int sign = zone.charAt(0) == '-' ? -1 : 1;
        String digits = zone.substring(1).replace(":", "");
        int hours = Integer.parseInt(digits.substring(0, 2));
        int minutes = digits.length() > 2 ? Integer.parseInt(digits.substring(2)) : 0;
        return sign * (hours * 60L + minutes) * 60L * 1000L;
    }
}
