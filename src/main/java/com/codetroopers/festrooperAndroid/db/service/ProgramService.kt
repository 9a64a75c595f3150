/*
 * Serves the festival program screens with lists of programs, main-program events, the days that
 * have events, and the filtered events of one day. Every event list goes through
 * loadProgramEventsFromQuery. It runs a query lambda, attaches artists to the loaded events with
 * one extra join query, then orders them either by start time or grouped by program and scene
 * name. getProgramEventForDay and addConstraints build filters for programs, scenes, genres,
 * favorites and title search in the same way, with genre filters written as a subquery on the
 * event-genre link table. The isMergeProgram feature flag decides whether events of non-main
 * programs appear.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.content.Context
import com.codetroopers.festrooperAndroid.core.ForApplication
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures
import com.codetroopers.festrooperAndroid.db.entities.Artist
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent
import com.codetroopers.festrooperAndroid.db.entities.Festival
import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventGenre
import com.codetroopers.festrooperAndroid.db.entities.Scene
import com.codetroopers.festrooperAndroid.util.ScheduleUtil
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where
import dagger.Lazy
import hirondelle.date4j.DateTime
import java.sql.SQLException
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ProgramService(
    @param:ForApplication private val context: Context,
    private val databaseService: DatabaseService,
    private val applicationFeatures: ApplicationFeatures,
    private val programEventDao: ProgramEventsDAO,
    private val programDao: Dao<Program, String>,
    private val artistDao: Dao<Artist, String>,
    private val artistProgramEventDao: Dao<ArtistProgEvent, Int>,
    private val programEventGenreDao: Dao<ProgramEventGenre, Int>,
    private val festivalProvider: Lazy<Festival>,
    private val timeZone: TimeZone
) {

    fun getProgram(programId: String): Program? {
        var program: Program? = null
        try {
            // queryForId gives null for an unknown id, and a SQLException also ends in null, so
            // callers cannot tell the two cases apart.
            program = programDao.queryForId(programId)
        } catch (e: SQLException) {
            Timber.e(e, "Error retrieving program")
        }

        return program

    }

    fun getProgramEvent(programEventId: String): ProgramEvent? {
        return programEventDao!!.getProgramById(programEventId)
    }

    fun updateProgramEvent(programEvent: ProgramEvent) {
        try {
            // Unknown ids are not inserted; only rows already present are updated.
            if (programEventDao!!.idExists(programEvent.id)) {
                programEventDao!!.update(programEvent)
            }
        } catch (e: SQLException) {
            Timber.e("Unable to update value for event %s", programEvent.id)
        }

    }

    fun getProgramsHavingEvents(mainProgram: Boolean): List<Program> {
        try {
            val qbPrograms = programDao!!.queryBuilder()
            val qbEvent = programEventDao!!.queryBuilder()

            // A main program is one whose isDeletable is false, so mainProgram = true selects
            // those programs and false selects the others.
            qbPrograms.where().eq("isDeletable", !mainProgram)
            qbPrograms.orderBy("name", true)
            // The join keeps only programs with at least one event, and distinct() drops the
            // duplicates the join produces when a program has several events.
            qbPrograms.join(qbEvent)

            return qbPrograms.distinct().query()

        } catch (e: Exception) {
            Timber.e(e, "Unable to query on ProgramEvent")
            return emptyList()
        }

    }

    fun getAllPrograms(): List<Program> {
        try {
            return programDao.queryBuilder().orderBy("name", true).query()

        } catch (e: SQLException) {
            Timber.e(e, "Error retrieving Programs")
            return emptyList()
        }

    }

    fun getProgramsByIds(programIds: List<String>): List<Program> {
        try {
            val query = programDao.queryBuilder()
            query.orderBy("name", true)
            query.where().`in`("id", programIds)
            return query.query()

        } catch (e: Exception) {
            Timber.e(e, "Error retrieving Programs")
            return emptyList()
        }

    }

    /**
     * This is a computed property: each read runs the query, binds the artists and sorts again.
     */
    val allMainEvents: List<ProgramEvent>
        get() = loadProgramEventsFromQuery {
            val qb = programEventDao!!.queryBuilder()
            joinOnlyVisiblePrograms(qb).query()
        }

    fun getTodayMainEventsFrom(now: DateTime): List<ProgramEvent> {
        return loadProgramEventsFromQuery {
            val qb = programEventDao!!.queryBuilder()
            // Events must fall on the day computed by calculatedNowDay and have a showEndDate not
            // earlier than now, so shows still running are included.
            joinOnlyVisiblePrograms(qb)
                    .where()
                    .eq("day", databaseService!!.calculatedNowDay(now).getMilliseconds(timeZone))
                    .and()
                    .ge("showEndDate", now.getMilliseconds(timeZone))
                    .query()
        }
    }

    fun getMainEventsFrom(now: DateTime): List<ProgramEvent> {
        return loadProgramEventsFromQuery {
            val qb = programEventDao!!.queryBuilder()
            joinOnlyVisiblePrograms(qb)
                    .where()
                    .ge("showEndDate", now.getMilliseconds(timeZone))
                    .query()
        }
    }

    /**
     * Returns the distinct calendar days, in ascending order, on which at least one event passes
     * the program, scene, genre, favorite and search filters.
     */
    fun getDatesOfProgram(programIds: List<String>?, sceneIds: List<String>?, genreIds: List<String>?, filterByFavorite: Boolean, searchTerm: String): Set<DateTime> {
        try {
            val qb = programEventDao!!.queryBuilder()
                    .selectColumns("day")
                    .orderBy("day", true)

            addConstraints(qb, programIds, sceneIds, genreIds, filterByFavorite, searchTerm)

            // the search term is the only bound argument of the statement
            val rawResult = if (searchTerm.isEmpty()) {
                // prepareStatementString leaves a placeholder for the SelectArg added by
                // addConstraints but not its value, so the same "%term%" pattern is passed here.
                // With no term there is no placeholder, and no argument may be given.
                programEventDao!!.queryRaw(qb.prepareStatementString())
            } else {
                programEventDao!!.queryRaw(qb.prepareStatementString(), "%$searchTerm%")
            }
            val results = rawResult.results

            val uniqueDays = LinkedHashSet<DateTime>()

            for (result in results) {
                if (result == null) {
                    continue
                }

                // Column 0 holds the day in epoch milliseconds. Truncating it to the day in
                // timeZone and storing it in a LinkedHashSet merges events that fall on the same
                // day, while keeping the ascending SQL order.
                uniqueDays.add(DateTime.forInstant(result[0].toLong(), timeZone).truncate(DateTime.Unit.DAY))
            }

            return uniqueDays
        } catch (e: SQLException) {
            Timber.e(e, "Unable to query on ProgramEvents")
        }

        // Reached only after a SQLException.
        return emptySet()
    }

    fun getProgramEventForDay(date: DateTime?, programIds: ArrayList<String>?, sceneIds: ArrayList<String>?,
                              genreIds: ArrayList<String>?, mFilterByFavorite: Boolean, searchTerm: String,
                              sortByScene: Boolean): List<ProgramEvent> {
        Timber.d("getProgramEventForDay(%s, %s, %s)", date, programIds, sceneIds)

        // The day window is inclusive at both ends: for dateInMillis = D, events with D ≤ day ≤ D
        // + 7,200,000 ms match.
        return loadProgramEventsFromQuery(sortByScene) {
            val qb = programEventDao!!.queryBuilder()
            // match events whose day lies within two hours after the given date
            val dateInMillis: Long
            if (date == null) {
                // With a null date, the window becomes 0 to 7,200,000 ms, which matches only days
                // stored that close to the epoch.
                dateInMillis = 0
                Timber.e("getProgramEventForDay with date NULL; Should not happen")
            } else {
                dateInMillis = date.getMilliseconds(timeZone)
            }

            Timber.d("date = %s ; dateInMillis = %s", date, dateInMillis)

            var where: Where<ProgramEvent, String> = qb.where()
                    .ge("day", dateInMillis)
                    .and()
                    .le("day", dateInMillis + TimeUnit.HOURS.toMillis(2))
            if (mFilterByFavorite) {
                where = where.and().eq("isFavorite", true)
            }

            if (!programIds.isNullOrEmpty()) {
                where = where.and().`in`("program_id", programIds)
            }

            if (!sceneIds.isNullOrEmpty()) {
                where = where.and().`in`("scene_id", sceneIds)
            }

            if (!searchTerm.isEmpty()) {
                where = where.and().like("title", SelectArg("%$searchTerm%"))
            }
            // The subquery selects the ids of events linked in the genre table to any of genreIds.
            // An event with several matching genres still appears once, because IN only tests
            // membership.
            if (!genreIds.isNullOrEmpty()) {
                val genreQb = programEventGenreDao!!.queryBuilder()
                genreQb.selectColumns("program_event_id")
                val genreWhere = genreQb.where()
                genreWhere.`in`("genre_id", genreIds)
                where = where.and().`in`("id", genreQb)
            }

            where.query()
        }
    }

    private fun loadProgramEventsFromQuery(sortByScene: Boolean = false, loader: () -> List<ProgramEvent>): List<ProgramEvent> {
        // Any exception from the query, the artist binding or the sorting is logged and yields an
        // empty list rather than a partial result.
        try {
            val progEvent = loader()

            // retrieving and binding associated artist
            bindArtistsToProgramEvents(progEvent)

            // order programEvent by start date
            return sortProgramEvents(progEvent, sortByScene)
        } catch (e: Exception) {
            Timber.e(e, "Unable to query on progEvent")
        }

        return ArrayList()
    }

    private fun bindArtistsToProgramEvents(programEvents: List<ProgramEvent>) {
        val progEventIds = ArrayList<String>()
        for (progEvent in programEvents) {
            progEventIds.add(progEvent.id)
        }

        // One query fetches every artist link for the loaded events, with the artist table joined.
        val artJoin = artistProgramEventDao!!.queryBuilder().join(artistDao!!.queryBuilder())
        val allArtistInfo = artJoin
                .where()
                .`in`("progevent_id", progEventIds)
                .query()

        for (artistInfo in allArtistInfo) {
            for (progEvent in programEvents) {
                // Each link is attached to the first event with that id; the scan costs links ×
                // events comparisons.
                if (artistInfo.programEvent.id == progEvent.id) {
                    progEvent.artists.add(artistInfo.artist)
                    break
                }
            }
        }
    }

    private fun joinOnlyVisiblePrograms(
            qbProgramEvent: QueryBuilder<ProgramEvent, String>): QueryBuilder<ProgramEvent, String> {
        // With isMergeProgram off, an inner join to programs whose isDeletable is false keeps only
        // main-program events; with it on, the builder is returned untouched.
        if (!applicationFeatures.isMergeProgram) {
            Timber.d("Applying filter for main programs only...")
            val qbProgram = programDao.queryBuilder()
            qbProgram.where().eq("isDeletable", false)
            qbProgramEvent.join(qbProgram)
        }

        return qbProgramEvent
    }

    /**
     * Sort programEvent by start date, optionally grouped by program and scene first.
     *
     * @param programEvents programEvent to be sorted
     * @return sorted list of programEvent
     */
    private fun sortProgramEvents(programEvents: List<ProgramEvent>, sortByScene: Boolean): List<ProgramEvent> {

        // The festival is resolved through the Lazy provider at sort time, and its two settings
        // decide which events count as having a displayable hour.
        val festival = festivalProvider.get()
        val alwaysShowEventHour = festival.alwaysShowEventHour
        val showEventHourDelay = festival.showEventHourDelay

        return if (sortByScene) {
            reduceProgramEvents(alwaysShowEventHour, showEventHourDelay, groupEventsByProgramAndScene(programEvents))
        } else {
            sortProgramEventsSubList(programEvents, alwaysShowEventHour, showEventHourDelay)
        }
    }

    private fun groupEventsByProgramAndScene(programEvents: List<ProgramEvent>): Map<String, Map<String, List<ProgramEvent>>> {
        // TreeMaps order programs, then scenes, by name in natural String order. Events of
        // different programs or scenes that share a name land in the same group, as do programs or
        // scenes whose name is null.
        val peByProgramAndScene = TreeMap<String, TreeMap<String, MutableList<ProgramEvent>>>()

        for (progEvent in programEvents) {
            if (progEvent.scene == null) {
                // Drop events where no scene has been specified
                continue
            }

            var tmpProgramScene: TreeMap<String, MutableList<ProgramEvent>>? = peByProgramAndScene[getName(progEvent.program)]
            if (tmpProgramScene == null) {
                tmpProgramScene = TreeMap()
                peByProgramAndScene[getName(progEvent.program)] = tmpProgramScene
            }

            var pes: MutableList<ProgramEvent>? = tmpProgramScene[getName(progEvent.scene)]
            if (pes == null) {
                pes = ArrayList()
                tmpProgramScene[getName(progEvent.scene)] = pes
            }

            pes.add(progEvent)

        }

        val result = LinkedHashMap<String, Map<String, List<ProgramEvent>>>()
        // Copying into LinkedHashMaps keeps the sorted key order, while handing out List copies
        // instead of the mutable lists.
        for (entry in peByProgramAndScene.entries) {
            val newEntry = LinkedHashMap<String, List<ProgramEvent>>()
            for (entry2 in entry.value.entries) {
                newEntry[entry2.key] = entry2.value.toList()
            }
            result[entry.key] = newEntry
        }

        return result

    }

    private fun reduceProgramEvents(alwaysShowEventHour: Boolean, showEventHourDelay: Int,
                                    peByProgramAndScene: Map<String, Map<String, List<ProgramEvent>>>): List<ProgramEvent> {
        val reduceProgramEvents = ArrayList<ProgramEvent>()

        // Outer keys are program names and inner keys are scene names; the groups are concatenated
        // in that sorted order, each sorted on its own.
        for (scenes in peByProgramAndScene.keys) {
            val events = peByProgramAndScene[scenes] ?: continue
            for (sceneId in events.keys) {
                val eventsByScene = events[sceneId] ?: continue
                reduceProgramEvents.addAll(sortProgramEventsSubList(eventsByScene, alwaysShowEventHour, showEventHourDelay))
            }
        }

        return reduceProgramEvents

    }

    /**
     * In the second group, descending order on isFavorite puts favorites first. Example: A at
     * 20:00 and B at 18:00 both pass canShowEventHours, while C (favorite) and D (not favorite) do
     * not. The result is B, A, C, D.
     */
    private fun sortProgramEventsSubList(programEvents: List<ProgramEvent>, alwaysShowEventHour: Boolean, showEventHourDelay: Int): List<ProgramEvent> {
        // first the one with a start date, in increasing order
        val withStartDate = programEvents.filter { ScheduleUtil.canShowEventHours(it, alwaysShowEventHour, showEventHourDelay, timeZone) }
                .sortedBy { it.dateTimeStart(timeZone) }

        // and then the one without
        val withNullStartDate = programEvents.filterNot { ScheduleUtil.canShowEventHours(it, alwaysShowEventHour, showEventHourDelay, timeZone) }
                .sortedWith(compareByDescending<ProgramEvent> { it.isFavorite }
                        .thenBy { it.dateTimeStart(timeZone) }
                        .thenBy { it.title }
                )

        return withStartDate + withNullStartDate

    }

    private fun addConstraints(qb: QueryBuilder<ProgramEvent, String>, programIds: List<String>?, sceneIds: List<String>?,
                               genreIds: List<String>?, filterByFavorite: Boolean, searchTerm: String) {
        val hasPrograms = !programIds.isNullOrEmpty()
        val hasScenes = !sceneIds.isNullOrEmpty()
        val hasGenres = !genreIds.isNullOrEmpty()

        // The where clause is opened only when at least one filter is present. shouldPreNot
        // records whether a clause already comes before, so and() is inserted only between
        // clauses. Example: programs plus favorites gives program_id IN (...) AND isFavorite =
        // true.
        if (hasPrograms || hasScenes || hasGenres || filterByFavorite || !searchTerm.isEmpty()) {
            val and = qb.where()
            var shouldPreNot = false
            if (hasPrograms) {
                and.`in`("program_id", programIds)
                shouldPreNot = true
            }

            if (hasScenes) {
                if (shouldPreNot) {
                    and.and()
                }
                and.`in`("scene_id", sceneIds)
                shouldPreNot = true
            }

            if (hasGenres) {
                if (shouldPreNot) {
                    and.and()
                }
                val genreQb = programEventGenreDao!!.queryBuilder()
                genreQb.selectColumns("program_event_id")
                val genreWhere = genreQb.where()
                genreWhere.`in`("genre_id", genreIds)
                and.`in`("id", genreQb)
                shouldPreNot = true
            }

            if (filterByFavorite) {
                if (shouldPreNot) {
                    and.and()
                }
                and.eq("isFavorite", true)
                shouldPreNot = true
            }

            if (!searchTerm.isEmpty()) {
                if (shouldPreNot) {
                    and.and()
                }
                // The SelectArg is a bound placeholder; getDatesOfProgram supplies its "%term%"
                // value again when it runs the raw query.
                and.like("title", SelectArg("%$searchTerm%"))
            }
        }
    }

}

/**
 * Null names map to an empty string, so the TreeMaps in groupEventsByProgramAndScene never receive
 * a null key, which natural ordering rejects.
 */
private fun getName(program: Program): String = program.name ?: ""

private fun getName(scene: Scene): String = scene.name ?: ""
