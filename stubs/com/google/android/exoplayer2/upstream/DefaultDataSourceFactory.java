// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): the data source factory for local and http(s) URIs, identified by the user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;
    private final TransferListener listener;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
