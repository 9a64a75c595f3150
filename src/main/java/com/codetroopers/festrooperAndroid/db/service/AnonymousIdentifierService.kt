/*
 * Hands out one random UUID per install: it is kept in a companion field for the process and saved
 * in SharedPreferences, so later calls and later launches reuse the same value.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.content.SharedPreferences

import java.util.UUID

import javax.inject.Singleton

/**
 * Anonymous unique id for the backend
 */
@Singleton
class AnonymousIdentifierService(private val sharedPreferences: SharedPreferences) {

    /**
     * Synchronized so two concurrent first calls cannot both generate a different id.
     */
    @Synchronized
    fun id(): String {
        if (uniqueID == null) {
            uniqueID = sharedPreferences.getString(PREF_UNIQUE_ID, null)
        }
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString(PREF_UNIQUE_ID, uniqueID)
            editor.apply()
        }
        return uniqueID!!
    }

    companion object {
        private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
        private var uniqueID: String? = null
    }
}
