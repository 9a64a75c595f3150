/*
 * Reads InfoPratique rows, either one row by id or all non-menu rows as a raw Android Cursor.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.database.Cursor
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique
import com.j256.ormlite.android.AndroidDatabaseResults
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InfoPratiqueService(private val infoPratiqueDao: Dao<InfoPratique, String>) {
    /**
     * Return an InfoPratique from its ID or NULL if it doesn't exist.
     *
     * @param infoPratiqueId
     * @return InfoPratique
     */
    fun getInfoPratiqueById(infoPratiqueId: String): InfoPratique? {
        return try {
            // ORMLite's queryForId yields null for an unknown id, and a SQLException also ends in
            // null after logging.
            infoPratiqueDao.queryForId(infoPratiqueId)
        } catch (e: SQLException) {
            Timber.e("Unable to find InfoPratique %s", infoPratiqueId)
            null
        }
    }

    /**
     * @return allInfoPratiqueCursor
     */
    fun getInfoPratiqueCursor(): Cursor {
        // Rows are sorted by weight descending, then by name ascending, and limited to rows whose
        // isMenuEntry is false.
        val iterator = infoPratiqueDao
            .queryBuilder()
            .orderBy("weight", false)
            .orderBy("name", true)
            .where()
            .eq("isMenuEntry", false)
            .iterator()
        // The raw Cursor under the iterator is handed out without closing the iterator, so
        // releasing it is left to the caller.
        return (iterator.rawResults as AndroidDatabaseResults).rawCursor
    }
}
