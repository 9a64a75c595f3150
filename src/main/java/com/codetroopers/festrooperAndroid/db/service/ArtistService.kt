/*
 * Reads and updates artists (guests), their genres and their program events through ORMLite DAOs.
 * The filtering methods build a Where clause step by step, taking artist ids from subqueries on
 * the artist–genre join table and on the normalized locations column. They return either the raw
 * Android Cursor or a list of entities. The lookup for a single event joins the artist–event link
 * table with the events table and picks the next show with getProgramEventFirstInTheFuture, using
 * the injected time zone. Most methods catch and log errors and return a fallback value; the two
 * cursor methods and searchArtists do not catch.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.database.Cursor

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO
import com.codetroopers.festrooperAndroid.db.entities.Artist
import com.codetroopers.festrooperAndroid.db.entities.ArtistGenre
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent
import com.codetroopers.festrooperAndroid.db.entities.Genre
import com.codetroopers.festrooperAndroid.db.entities.GuestType
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent
import com.codetroopers.festrooperAndroid.db.entities.Scene
import com.codetroopers.festrooperAndroid.util.Strings
import com.j256.ormlite.android.AndroidDatabaseResults
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where

import java.sql.SQLException
import java.util.TimeZone

import javax.inject.Singleton

import timber.log.Timber

/**
 * timeZone is the zone used to decide whether a program event has already ended.
 */
@Singleton
class ArtistService(private val artistDao: Dao<Artist, String>,
                    private val artistGenreDao: Dao<ArtistGenre, Int>,
                    private val genreDao: Dao<Genre, String>,
                    private val artistProgEventDao: Dao<ArtistProgEvent, Int>,
                    private val programEventDao: ProgramEventsDAO,
                    private val sceneDao: Dao<Scene, String>,
                    private val timeZone: TimeZone) {

    /**
     * Returns null both when no row has this id and when the query throws.
     */
    fun getArtistById(artistId: String): Artist? {
        return try {
            artistDao.queryForId(artistId)
        } catch (e: SQLException) {
            Timber.e("Unable to find artist %s", artistId)
            null
        }
    }

    fun getGuestTypes(): List<GuestType> {
        return try {
            val queryBuilder: QueryBuilder<Artist, String> = artistDao.queryBuilder().selectColumns("type").distinct()
            // The DISTINCT type query is built with the builder but run raw, so each row comes
            // back as a String array whose first cell is the stored type name.
            val genericRawResults: GenericRawResults<Array<String>> = artistDao.queryRaw(queryBuilder.prepareStatementString())

            // Each name goes through GuestType.valueOf, so it must match an enum constant exactly.
            // Empty rows and unknown names are dropped: rows ["X"] and ["Y"], where only X is a
            // constant, give [X].
            genericRawResults.mapNotNull {
                if (it.isNotEmpty()) {
                    try {
                        val rowValue = it[0]
                        return@mapNotNull GuestType.valueOf(rowValue)
                    } catch (e: IllegalArgumentException) {
                        // unknown guest type, skipped
                    }
                }
                return@mapNotNull null
            }
        } catch (e: SQLException) {
            Timber.e(e, "Unable to query guestTypes")
            ArrayList()
        }
    }

    fun getArtistCursor(searchTerm: String?, toMatchGenreId: List<String>?, selectedTypes: List<GuestType>?, toMatchLocations: List<String>, onlyFavorite: Boolean, toMatchGuestIds: List<String>?): Cursor {
        val where: Where<Artist, String> = artistDao.queryBuilder().selectColumns(
                "id",
                "name",
                "image",
                "copyright",
                "weight",
                "origin",
                "links_id",
                "is_favorite",
                "type"
        ).orderBy("name", true)
                .where()
        // Each of the first two steps always adds exactly one clause (a name LIKE or an isNotNull
        // on id that matches every row). That gives the first and() its right operand and lets
        // every later filter begin with its own and().
        if (Strings.isNotEmpty(searchTerm)) {
            where.like("name", SelectArg("%$searchTerm%"))
                    .and()
        } else {
            where.isNotNull("id")
                    .and()
        }
        // Keeps artists whose id appears in the join table with any of the given genre ids, that
        // is, artists having at least one of them.
        if (toMatchGenreId != null && toMatchGenreId.isNotEmpty()) {
            val artistIdQueryBuilder = artistGenreDao.queryBuilder()
            artistIdQueryBuilder.selectColumns("artist_id")
            val innerWhere = artistIdQueryBuilder.where()
            innerWhere.`in`("genre_id", toMatchGenreId)
            where.`in`("id", artistIdQueryBuilder)
        } else {
            where.isNotNull("id")
        }
        if (selectedTypes != null && selectedTypes.isNotEmpty()) {
            where.and()
            where.`in`("type", selectedTypes)
        }
        if (onlyFavorite) {
            where.and()
            where.eq("is_favorite", true)
        }
        // Unlike the other list filters, a non-null list is applied here even when it is empty.
        if (toMatchGuestIds != null) {
            where.and()
            where.`in`("id", toMatchGuestIds)
        }
        if (toMatchLocations.isNotEmpty()) {
            where.and()
            // Locations are joined with or() in a subquery of their own, so that or() does not take
            // in the filters before. The last one omits or() so the expression ends on an operand.
            // For example, ["a","b"] gives "id in (... like %a% or like %b%)".
            val locationQuery = artistDao.queryBuilder().selectColumns("id")
            val locationWhere = locationQuery.where()
            for ((i, s) in toMatchLocations.withIndex()) {
                val normalize = Strings.normalize(s)
                if (i < toMatchLocations.size - 1) {
                    locationWhere.like("locationsNormalized", SelectArg("%$normalize%"))
                            .or()
                } else {
                    locationWhere.like("locationsNormalized", SelectArg("%$normalize%"))
                }
            }
            where.`in`("id", locationQuery)
        }
        // The Cursor comes from the raw Android results of the ORMLite iterator, so it reads the
        // selected columns as rows rather than as Artist objects; the cast needs the Android
        // ORMLite backend.
        val closeableIterator = where.iterator()
        val rawResults = closeableIterator.rawResults as AndroidDatabaseResults
        return rawResults.rawCursor
    }


    /**
     * Returns each genre linked to any of the given artists once, found through a genre_id
     * subquery on the join table; SQL errors give an empty list.
     */
    fun getGenresByArtistIds(artistIdList: List<String>): List<Genre> {
        return try {
            val artistGenreIdQuery = artistGenreDao.queryBuilder()
                    .selectColumns("genre_id")
            artistGenreIdQuery.where().`in`("artist_id", artistIdList)

            val genres = genreDao.queryBuilder()
                    .where()
                    .`in`("id", artistGenreIdQuery)
                    .query()
            genres
        } catch (e: SQLException) {
            Timber.e(e, "Unable to find genres for these artists")
            ArrayList()
        }
    }

    /**
     * Single-artist form of getGenresByArtistIds, matching artist_id with eq.
     */
    fun getGenresByArtistId(artistId: String): List<Genre> {
        return try {
            val artistGenreIdQuery = artistGenreDao.queryBuilder()
                    .selectColumns("genre_id")
            artistGenreIdQuery
                    .where()
                    .eq("artist_id", artistId)

            val genres = genreDao.queryBuilder()
                    .where()
                    .`in`("id", artistGenreIdQuery)
                    .query()
            genres
        } catch (e: SQLException) {
            Timber.e(e, "Unable to find genre of artist")
            ArrayList()
        }
    }

    /**
     * Updates only rows that already exist; an unknown id is ignored rather than inserted.
     */
    fun updateArtist(artist: Artist) {
        try {
            if (artistDao.idExists(artist.id)) {
                artistDao.update(artist)
            }
        } catch (e: SQLException) {
            Timber.e("Unable to update value for artist %s", artist.id)
        }
    }

    /**
     * Returns null when the artist has no events and an empty ProgramEvent when the query fails,
     * so callers see two different "nothing" results.
     */
    fun getProgramEventOfArtist(artistId: String): ProgramEvent? {
        try {
            val progEventIdQuery = artistProgEventDao.queryBuilder()
                    .join(programEventDao.queryBuilder().orderBy("showStartDate", false))
            progEventIdQuery
                    .where()
                    .eq("artist_id", artistId)

            val progEvents = progEventIdQuery.query()

            val programEvents: List<ProgramEvent> = progEvents.map { it.programEvent }

            val firstProgramEventInTheFuture = getProgramEventFirstInTheFuture(programEvents)
            if (firstProgramEventInTheFuture != null) {
                // Loads the chosen event's scene from its own table, so fields beyond the foreign
                // id can be read.
                sceneDao.refresh(firstProgramEventInTheFuture.scene)
            }
            return firstProgramEventInTheFuture
        } catch (e: Exception) {
            Timber.e(e, "Unable to query on progEvent")
            return ProgramEvent()
        }
    }

    /**
     * Lists all of the artist's events by ascending start date; any exception gives an empty list.
     */
    fun getProgramEventsOfArtist(artistId: String): List<ProgramEvent> {
        return try {
            val progEventIdQuery = artistProgEventDao.queryBuilder()
                    .join(programEventDao.queryBuilder().orderBy("showStartDate", true))
            progEventIdQuery
                    .where()
                    .eq("artist_id", artistId)
            val progEvents = progEventIdQuery.query()
            progEvents.map { it.programEvent }
        } catch (e: Exception) {
            Timber.e(e, "Unable to query on progEvent")
            return emptyList()
        }

    }

    /**
     * Any exception, not only an SQL error, is reported as false.
     */
    fun containsAnyArtists(): Boolean {
        return try {
            artistDao.countOf() > 0
        } catch (e: Exception) {
            Timber.e(e, "Unable to query on %s", artistDao.tableName)
            false
        }
    }

    /**
     * Guests flagged showInHome, highest weight first and then by name, returned as a raw Cursor
     * in the same way as getArtistCursor.
     */
    fun getAllGuestsCursor(): Cursor {
        val queryBuilder = artistDao.queryBuilder()
                .selectColumns(
                        "id",
                        "name",
                        "image",
                        "copyright",
                        "weight",
                        "origin",
                        "links_id",
                        "is_favorite",
                        "type"
                )
                .orderBy("weight", false)
                .orderBy("name", true)

        val dbResults = queryBuilder
                .where()
                .eq("showInHome", true)
                .iterator()
                .rawResults as AndroidDatabaseResults
        return dbResults.rawCursor
    }

    /**
     * Expects events sorted by descending start. With [C, B, A], where C and B end in the future
     * and A has ended, the loop stops at A and returns B, the earliest upcoming show. If none has
     * ended, the last and earliest event is returned. If all have ended, the first event is
     * skipped as a stopping point because nothing came before it, so C, the most recent, is
     * returned. Null or empty input gives null.
     */
    fun getProgramEventFirstInTheFuture(programEvents: List<ProgramEvent>?): ProgramEvent? {
        var result: ProgramEvent? = null
        var lastProgramEvent: ProgramEvent? = null
        if (programEvents != null && programEvents.isNotEmpty()) {

            for (programEvent in programEvents) {
                //stop at the first event that has already ended and keep the one seen before it
                if (!programEvent.dateTimeEnd(timeZone)
                                .isInTheFuture(timeZone) && lastProgramEvent != null) {
                    result = lastProgramEvent
                    break
                }
                lastProgramEvent = programEvent
            }
            if (result == null) {
                result = lastProgramEvent
            }
        }
        return result
    }


    /**
     * Each filter block ends with and(), so the final unconditional in("id", ids) supplies the
     * last right operand; results are always limited to ids and sorted by name.
     */
    fun searchArtists(ids: List<String>, searchTerm: String?, onlyFavorite: Boolean, genresIds: List<String>, locations: List<String>): List<Artist> {
        val normalizedQueryTerm = Strings.normalize(searchTerm)

        val queryBuilder = artistDao.queryBuilder()
                .orderBy("name", true)
        val where = queryBuilder.where()

        // A non-blank term matches the normalized name, description or locations of the artist, or
        // a linked genre whose normalized name contains it; or(...) merges these four clauses into
        // one.
        if (!searchTerm.isNullOrBlank()) {
            val genreQuery = genreDao.queryBuilder()
            genreQuery
                    .where()
                    .like("nameNormalized", SelectArg("%$normalizedQueryTerm%"))
            val artistGenreIdQuery = artistGenreDao.queryBuilder()
                    .selectColumns("artist_id")
                    .leftJoin(genreQuery)
            where.or(
                    where.like("nameNormalized", SelectArg("%$normalizedQueryTerm%")),
                    where.like("descriptionNormalized", SelectArg("%$normalizedQueryTerm%")),
                    where.like("locationsNormalized", SelectArg("%$normalizedQueryTerm%")),
                    where.`in`("id", artistGenreIdQuery))
            where.and()
        }

        if (genresIds.isNotEmpty()) {
            val artistGenreIdQuery = artistGenreDao.queryBuilder()
            artistGenreIdQuery.selectColumns("artist_id")
            artistGenreIdQuery.where().`in`("genre_id", genresIds)
            where.`in`("id", artistGenreIdQuery)
            where.and()

        }

        if (locations.isNotEmpty()) {
            // The locations' or() runs in a subquery of their own, so it does not take in the
            // clauses before.
            val locationQuery = artistDao.queryBuilder().selectColumns("id")
            val locationWhere = locationQuery.where()
            // Same pattern as in getArtistCursor: one LIKE per location, with or() between them
            // and none after the last.
            for ((i, s) in locations.withIndex()) {
                val normalize = Strings.normalize(s)
                if (i < locations.size - 1) {
                    locationWhere.like("locationsNormalized", SelectArg("%$normalize%"))
                            .or()
                } else {
                    locationWhere.like("locationsNormalized", SelectArg("%$normalize%"))
                }
            }
            where.`in`("id", locationQuery)
            where.and()
        }

        if (onlyFavorite) {
            where.eq("is_favorite", true)
            where.and()
        }

        where.`in`("id", ids)
        return queryBuilder.query()
    }


}
