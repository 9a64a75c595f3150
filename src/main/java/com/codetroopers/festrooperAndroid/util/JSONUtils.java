package com.codetroopers.festrooperAndroid.util;

import com.codetroopers.festrooperAndroid.db.entities.GuestType;
import com.codetroopers.festrooperAndroid.db.entities.VersionData;
import com.codetroopers.festrooperAndroid.util.serializers.DateTimeDeserializer;
import com.codetroopers.festrooperAndroid.util.serializers.LatLngDeserializer;
import com.codetroopers.festrooperAndroid.util.serializers.MapGuestTypeDeserializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import hirondelle.date4j.DateTime;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import timber.log.Timber;

public class JSONUtils {

  /**
   * Reading Gson from inputstream, and parse it to VersionData.
   *
   * @param inputStream data to read and parse
   * @return VersionData object
   * @see VersionData
   */
  public static VersionData getJsonFromInputStream(InputStream inputStream) {
    // Stays null when reading or parsing fails; the exception is logged, not thrown. Empty input
    // also yields null.
    VersionData versionData = null;
    Gson gson = getGson();

    // Closing the reader also closes the caller's stream, so it can't be reused afterwards.
    try (BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream))) {
      versionData = gson.fromJson(inputReader, new TypeToken<VersionData>() {}.getType());
    } catch (Exception e) {
      Timber.e(e, "UPDATE VERSION DATA - Unable to parse raw.data");
    }
    return versionData;
  }

  /**
   * Returns a GSON instance with type adapters registered for DateTime, LatLng
   * and the guest type map.
   *
   * @return A configured Gson instance for Festrooper
   */
  static Gson getGson() {
    // A new Gson is built on each call. The map adapter applies only to exactly Map<GuestType,
    // Integer>, not to other map types.
    return new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
        .registerTypeAdapter(LatLng.class, new LatLngDeserializer())
        .registerTypeAdapter(
            new TypeToken<Map<GuestType, Integer>>() {}.getType(),
            new MapGuestTypeDeserializer()
        )
        .create();
  }
}
