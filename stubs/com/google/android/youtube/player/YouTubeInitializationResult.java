// Stand-in for the YouTube Android Player API (not served by any registry). Why a player could not be
// initialized. The first three are fixed by the user installing, updating or enabling the YouTube
// app, which getErrorDialog offers to do.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    INTERNAL_ERROR,
    UNKNOWN_ERROR;

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /**
     * A dialog offering the fix of a recoverable error (its button starts the fix for result with
     * requestCode), or null when the error is not recoverable.
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        if (!isUserRecoverableError()) {
            return null;
        }
        final Intent fix;
        final String message;
        final String action;
        if (this == SERVICE_DISABLED) {
            fix = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + YOUTUBE_PACKAGE));
            message = "The YouTube app is disabled on this device.";
            action = "Enable YouTube";
        } else {
            fix = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YOUTUBE_PACKAGE));
            message = this == SERVICE_MISSING
                    ? "The YouTube app is needed to play this video."
                    : "This video needs a newer version of the YouTube app.";
            action = this == SERVICE_MISSING ? "Get YouTube" : "Update YouTube";
        }
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivityForResult(fix, requestCode);
                        } catch (ActivityNotFoundException e) {
                            Timber.w(e, "No activity for %s", fix);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
