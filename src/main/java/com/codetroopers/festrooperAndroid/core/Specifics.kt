package com.codetroopers.festrooperAndroid.core

import android.content.Context
import com.codetroopers.festrooperAndroid.R
import java.util.Locale

object Specifics {

    /**
     * Uses the name of the app instead of an app specific application id.
     *
     * @param ctx context to access app_name resource
     * @return true if the app name contains "villette"
     */
    fun isVillette(ctx: Context): Boolean {
        // Lowercasing first makes the check case-insensitive, so any capitalisation of "villette"
        // in the name matches.
        return ctx.getString(R.string.app_name).lowercase(Locale.getDefault()).contains("villette")
    }
}
