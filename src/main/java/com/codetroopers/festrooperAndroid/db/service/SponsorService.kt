/*
 * Builds ORMLite queries over the sponsor and sponsor category tables, returning categories as a
 * closeable iterator and sponsors as raw Android cursors. Every query sorts by weight descending,
 * then normalized name ascending. A category whose id is null or empty is served by the query for
 * sponsors without a category.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.database.Cursor
import com.codetroopers.festrooperAndroid.db.entities.Sponsor
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory
import com.j256.ormlite.android.AndroidDatabaseResults
import com.j256.ormlite.dao.CloseableIterator
import com.j256.ormlite.dao.Dao
import javax.inject.Singleton

@Singleton
class SponsorService(
        private val sponsorDao: Dao<Sponsor, String>,
        private val sponsorCategoryDao: Dao<SponsorCategory, String>)  {

    /**
     * Only the id and name columns are loaded, so other category fields stay unset; each read
     * builds a new query, and the caller closes the iterator.
     */
    val sponsorCategoryIterator: CloseableIterator<SponsorCategory>
        get() = sponsorCategoryDao.queryBuilder()
                .selectColumns("id", "name")
                .orderBy("weight", false)
                .orderBy("nameNormalized", true)
                .iterator()


    /**
     * Matches sponsors whose categoryId is empty or NULL, then unwraps the iterator's Android
     * results to hand back the underlying cursor, which the caller then owns.
     */
    fun getSponsorCursorHavingNoCategory(): Cursor {
        return (sponsorDao.queryBuilder()
                .orderBy("weight", false)
                .orderBy("nameNormalized", true)
                .where().eq("categoryId", "").or().isNull("categoryId")
                .iterator().rawResults as AndroidDatabaseResults)
                .rawCursor
    }

    fun getSponsorCursorByCategory(category: SponsorCategory): Cursor {
        // A category with no usable id is treated as the no-category bucket rather than matching
        // categoryId against null.
        if (category.id.isNullOrEmpty()) {
            return getSponsorCursorHavingNoCategory()
        } else {
            return (sponsorDao.queryBuilder()
                    .orderBy("weight", false)
                    .orderBy("nameNormalized", true)
                    .where().eq("categoryId", category.id)
                    .iterator().rawResults as AndroidDatabaseResults)
                    .rawCursor
        }
    }

}
