package com.codetroopers.festrooperAndroid.ui.events;

import android.graphics.Bitmap;

/**
 * Result of an album art download: the URL, and either the bitmaps or the error that occurred.
 * Setters return the event so it can be built in one expression.
 */
public class BitmapLoadedEvent {

    private boolean error;

    private String url;

    private Exception exception;

    private Bitmap[] bitmaps;

    public boolean isError() {
        return error;
    }

    public BitmapLoadedEvent setError(boolean error) {
        this.error = error;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public BitmapLoadedEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public Exception getException() {
        return exception;
    }

    public BitmapLoadedEvent setException(Exception exception) {
        this.exception = exception;
        return this;
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public BitmapLoadedEvent setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
        return this;
    }
}
