/*
 * Fetches festival data from the backend and passes it to DatabaseService. When the app comes to
 * the foreground, it polls every 500 ms until the local data matches the bundle, then requests the
 * stored version. forceSyncData instead requests version 0 with force set and reports a result
 * string to a callback. Each request runs in a ForceSyncTask, which makes the HTTP call off the
 * main thread and, when data changed, posts an UpdateDataEvent on the main looper.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.VersionData;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.events.AppInForegroundEvent;
import com.codetroopers.festrooperAndroid.ui.events.UpdateDataEvent;
import com.codetroopers.festrooperAndroid.util.JSONUtils;
import com.squareup.otto.Subscribe;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class UpdateDataService {

    /**
     * Receives a short status text on the main thread: empty for HTTP 304, otherwise a message
     * about the update or the failure.
     */
    public interface OnDataUpdated {
        void onUpdateResult(@NonNull String result);
    }

    /**
     * Caps the foreground wait: checks run at attempts 0 to 19, so about 10 seconds at 500 ms each
     * before giving up silently.
     */
    private static final int SYNC_MAX_ATTEMPT = 20;
    private final PreferencesService preferencesService;
    private final Context context;
    private final DatabaseService databaseService;

    @Inject
    public UpdateDataService(PreferencesService preferencesService, @ForApplication Context context, DatabaseService databaseService) {
        this.preferencesService = preferencesService;
        this.context = context;
        this.databaseService = databaseService;
    }

    @Subscribe
    public void onAppInForegroundEvent(AppInForegroundEvent event) {
        tryToSyncData();
    }

    private void syncData() {
        syncData(preferencesService.getDataCurrentVersionId(), false, null);
    }

    public void forceSyncData(OnDataUpdated onDataUpdated) {
        // Ignores the stored version id and asks for version 0 with force true, unlike the
        // foreground path, which sends the stored id and false.
        syncData(0, true, onDataUpdated);
    }

    private void syncData(final Integer versionId, Boolean forceSync, final OnDataUpdated onDataUpdated) {
        Request.Builder backendUrl = getBackendUrl(context, versionId, Festival.getLocale().getLanguage());

        // force is passed as the task argument and read as force[0] in doInBackground.
        new ForceSyncTask(backendUrl, versionId, onDataUpdated).execute(forceSync);
    }

    private static class ForceSyncTask extends AsyncTask<Boolean, Void, String> {
        private final Request.Builder backendUrl;
        private final int versionId;
        private final OnDataUpdated callback;

        ForceSyncTask(Request.Builder backendUrl, int versionId, OnDataUpdated callback) {
            this.backendUrl = backendUrl;
            this.versionId = versionId;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Boolean... force) {
            String result;
            final OkHttpClient client = new OkHttpClient();
            final Request request = backendUrl.get().build();

            Timber.d("UPDATE VERSION DATA - Current version : %s, try to update...", versionId);
            // Try-with-resources closes the response, and with it the body stream, on every path.
            try (final Response response = client.newCall(request).execute()) {

                //no change
                if (response.code() == 304) {
                    Timber.d("UPDATE VERSION DATA - The version %s is the latest.", versionId);
                    result = "";
                } else if (response.isSuccessful()) {
                    final ResponseBody responseBody = response.body();
                    boolean dataUpdated = false;
                    if (responseBody != null) {
                        VersionData versionData = JSONUtils.getJsonFromInputStream(responseBody.byteStream());
                        // The database service is fetched from the injector because this static
                        // nested class has no reference to the outer instance's fields.
                        dataUpdated = Application.injector().getDatabaseService().updateData(versionData, force[0]);
                    }

                    if (dataUpdated) {
                        Timber.d("UPDATE VERSION DATA - Data Updated");
                        // The event is posted from the main looper so subscribers run on the UI
                        // thread, not on the background thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Timber.d("Posting UpdateDataEvent...");
                            Application.injector().bus().post(new UpdateDataEvent());
                        });
                        result = "Data updated";
                    } else {
                        result = "Data not update";
                    }
                } else {
                    Timber.e("UPDATE VERSION DATA - Can't update the data");
                    result = "Can't update the data. HTTP status =" + response.code();
                }
            } catch (IOException e) {
                Timber.e(e, "UPDATE VERSION DATA - Unable to retrieve data from the backend.");
                result = "Unable to retrieve data from the backend\n" + e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (callback != null) {
                callback.onUpdateResult(result);
            }
        }
    }

    private Request.Builder getBackendUrl(Context context, int version, String language) {
        String apiUrl = context.getString(R.string.api_url);
        int versionApi = context.getResources().getInteger(R.integer.version_api);
        int edition = context.getResources().getInteger(R.integer.version_edition);
        // Example: version 3, API 2, edition 5 and language fr give
        // <api_url>/versionData/3/2/5?lang=fr.
        String url = String.format("%s/versionData/%s/%s/%s?lang=%s", apiUrl, version, versionApi, edition, language);
        Timber.d("UPDATE VERSION DATA - backend url : %s, version: %d, api: %d, edition: %d, language: %s",
                url, version, versionApi, edition, language);

        return new Request.Builder().url(url);
    }


    private void tryToSyncData() {
        tryToSyncData(0);
    }

    private void tryToSyncData(final int attempt) {
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, and each check runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // At attempt 20 the runnable does nothing, which ends the retries without a sync.
            if (attempt < SYNC_MAX_ATTEMPT) {
                if (databaseService.appDataUpToDateWithBundle()) {
                    syncData();
                } else {
                    tryToSyncData(attempt + 1);
                }
            }
        }, 500);
    }
}
