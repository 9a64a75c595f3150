package com.codetroopers.festrooperAndroid.util.serializers;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a LatLng (festival locationCoords and bounds, POI and scene coords) from a JSON object
 * with numeric "lat" and "lng" members, e.g. {"lat": 48.8566, "lng": 2.3522}, the same keys the
 * ZOI corners use. JSON null, or an object missing either member or holding a null one, gives
 * null; any other form fails with a JsonParseException.
 */
public class LatLngDeserializer implements JsonDeserializer<LatLng> {

    private static final String LATITUDE = "lat";
    private static final String LONGITUDE = "lng";

    @Override
    public LatLng deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            throw new JsonParseException("Not a {lat, lng} object: " + json);
        }

        JsonObject object = json.getAsJsonObject();
        JsonElement latitude = object.get(LATITUDE);
        JsonElement longitude = object.get(LONGITUDE);
        if (latitude == null || latitude.isJsonNull() || longitude == null || longitude.isJsonNull()) {
            return null;
        }

        try {
            return new LatLng(latitude.getAsDouble(), longitude.getAsDouble());
        } catch (RuntimeException e) {
            // getAsDouble throws NumberFormatException, ClassCastException or
            // IllegalStateException for values that are not numbers.
            throw new JsonParseException("Not a {lat, lng} object: " + json, e);
        }
    }
}
