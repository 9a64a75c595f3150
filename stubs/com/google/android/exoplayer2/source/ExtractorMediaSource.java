// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): media read from a URI through a data source. Its check fails (IOException, also reported to
// the optional event listener on its handler) when the URI is null or has no scheme.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    /**
     * Told about load errors, on the handler given with it.
     */
    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;
    private final Handler eventHandler;
    private final EventListener eventListener;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        IOException error = null;
        if (uri == null) {
            error = new IOException("No media URI");
        } else if (uri.getScheme() == null) {
            error = new IOException("Media URI without scheme: " + uri);
        }
        if (error != null) {
            final IOException reported = error;
            if (eventHandler != null && eventListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.onLoadError(reported);
                    }
                });
            }
            throw error;
        }
    }
}
