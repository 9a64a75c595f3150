package com.codetroopers.festrooperAndroid.ui.fragments.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;
import com.codetroopers.festrooperAndroid.db.entities.POI;
import com.codetroopers.festrooperAndroid.ui.events.BitmapMarkerLoadedEvent;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Downloads the marker icons that are not bundled in the app from the backend
 * ({@code <api_url>/files/<icon name>}), once per icon file, and posts them on the bus in a
 * {@link BitmapMarkerLoadedEvent} so the map can draw the waiting POIs.
 */
class LoadMarkerIconsTask extends AsyncTask<Void, Void, Map<MarkerIcon, Bitmap>> {

    private final String apiUrl;
    /**
     * One icon per file name: several POIs usually share the same icon.
     */
    private final Map<String, MarkerIcon> iconsByFile = new LinkedHashMap<>();

    LoadMarkerIconsTask(String apiUrl, Map<POI, MarkerIcon> idToMarkerIcons) {
        this.apiUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        for (MarkerIcon markerIcon : idToMarkerIcons.values()) {
            if (!iconsByFile.containsKey(markerIcon.file)) {
                iconsByFile.put(markerIcon.file, markerIcon);
            }
        }
    }

    @Override
    protected Map<MarkerIcon, Bitmap> doInBackground(Void... nothing) {
        final OkHttpClient client = new OkHttpClient();
        final Map<MarkerIcon, Bitmap> loadedBitmaps = new HashMap<>();
        for (MarkerIcon markerIcon : iconsByFile.values()) {
            final String url = apiUrl + "files/" + UIUtils.clearImgName(markerIcon.file);
            final Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.w("Marker icon %s not loaded: HTTP %d", url, response.code());
                    continue;
                }
                try (InputStream stream = response.body().byteStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap != null) {
                        loadedBitmaps.put(markerIcon, bitmap);
                    } else {
                        Timber.w("Marker icon %s is not an image", url);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException: the URL could not be parsed
                Timber.e(e, "Unable to load marker icon %s", url);
            }
        }
        return loadedBitmaps;
    }

    @Override
    protected void onPostExecute(Map<MarkerIcon, Bitmap> loadedBitmaps) {
        // On the main thread, as the Otto bus requires
        if (!loadedBitmaps.isEmpty()) {
            Application.injector().bus().post(new BitmapMarkerLoadedEvent(loadedBitmaps));
        }
    }
}
