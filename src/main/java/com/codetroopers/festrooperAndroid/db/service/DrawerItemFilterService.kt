/*
 * Reads the filters attached to one drawer item and resolves their stored value ids into the
 * objects each filter kind refers to. Every getter asks the filter DAO for that kind's rows and
 * merges the id lists of all rows into one list without duplicates or nulls. It then hands that
 * list to ProgramService, DatabaseService, or the FilterableLocation or FilterableGuestType
 * converter. A drawer item with no rows of a kind passes an empty list to that lookup.
 */
package com.codetroopers.festrooperAndroid.db.service

import android.content.Context

import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao
import com.codetroopers.festrooperAndroid.db.entities.FilterableGuestType
import com.codetroopers.festrooperAndroid.db.entities.Genre
import com.codetroopers.festrooperAndroid.db.entities.GuestType
import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.db.entities.Scene
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterableLocation

import javax.inject.Singleton

@Singleton
class DrawerItemFilterService(private val drawerItemFilterDAO: DrawerItemFilterDao, private val databaseService: DatabaseService, private val programService: ProgramService, private val context: Context) {

    fun hasFilter(drawerItemId: String): Boolean {
        return drawerItemFilterDAO.hasFilter(drawerItemId)
    }


    fun getPrograms(drawerItemId: String): List<Program> {
        return drawerItemFilterDAO.getProgramFilters(drawerItemId)
                .map({ it ->it.valueIds }).flatMap({ it->it }).distinct().filterNotNull()
                .run { programService.getProgramsByIds(this) }
    }

    fun getScenes(drawerItemId: String): List<Scene> {
        return drawerItemFilterDAO.getSceneFilters(drawerItemId)
                .map({ it ->it.valueIds }).flatMap({ it->it }).distinct().filterNotNull()
                .run { databaseService.getScenesByIds(this) }
    }

    fun getGenres(drawerItemId: String): List<Genre> {
        return drawerItemFilterDAO.getGenreFilters(drawerItemId)
                .map({ it ->it.valueIds }).flatMap({ it->it }).distinct().filterNotNull()
                .run { databaseService.getGenresByIds(this) }
    }

    fun getLocations(drawerItemId: String): List<FilterableLocation> {
        return drawerItemFilterDAO.getLocationsFilters(drawerItemId)
                .map({ it ->it.valueIds }).flatMap({ it->it }).distinct().filterNotNull()
                .run { FilterableLocation.Companion.toFilterableLocations(this) }
    }

    fun getGuestTypes(drawerItemId: String): List<FilterableGuestType> {
        var guestTypes: MutableList<String> = mutableListOf();
        // Guest type ids are first collected as plain strings and then turned into GuestType
        // values. Any id that safeValueOf returns null for is dropped by filterNotNull, and
        // distinct runs on the converted values rather than the strings.
        drawerItemFilterDAO.getGuestTypeFilters(drawerItemId).forEach { guestTypes.addAll(it.valueIds) }
                return guestTypes.map{ it -> GuestType.Companion.safeValueOf(it)}.distinct().filterNotNull()
                .run { FilterableGuestType.Companion.toFilterableGuestTypes(context, this) }
    }
}
