package com.codetroopers.festrooperAndroid.ui.events;

import android.graphics.Bitmap;

import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;

import java.util.Map;

/**
 * Posted once the map marker icons have been downloaded, with the bitmap of each icon.
 */
public class BitmapMarkerLoadedEvent {

    private final Map<MarkerIcon, Bitmap> loadedBitmap;

    public BitmapMarkerLoadedEvent(Map<MarkerIcon, Bitmap> loadedBitmap) {
        this.loadedBitmap = loadedBitmap;
    }

    public Map<MarkerIcon, Bitmap> getLoadedBitmap() {
        return loadedBitmap;
    }
}
