/*
 * Reads the drawer filter rows that belong to one drawer item, either checking whether any exist
 * or fetching those of a single filter type. Every public getter goes through one private query
 * that matches both the drawer item id and the type. Database errors never reach callers: they are
 * logged and turned into false or an empty list.
 */
package com.codetroopers.festrooperAndroid.db.dao

import com.codetroopers.festrooperAndroid.db.entities.drawer.filter.DrawerItemFilter
import com.codetroopers.festrooperAndroid.dto.menu.MenuFilterType
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import timber.log.Timber

class DrawerItemFilterDao(connectionSource: ConnectionSource) :
    BaseDaoImpl<DrawerItemFilter, String>(connectionSource, DrawerItemFilter::class.java) {
    /**
     * Counts the matching rows instead of loading them; a count of zero or a failed query both
     * give false, so callers cannot tell an error from a missing filter.
     */
    fun hasFilter(drawerItemId: String): Boolean {
        return try {
            queryBuilder().where().eq("drawerItemId", drawerItemId).countOf() > 0L
        } catch (e: Exception) {
            Timber.e(e, "Error during MenuFilter query for drawerItemId=[%s]", drawerItemId)
            return false
        }
    }

    fun getGenreFilters(drawerItemId: String): List<DrawerItemFilter> {
        return getFiltersByType(drawerItemId, MenuFilterType.genre)
    }

    fun getSceneFilters(drawerItemId: String): List<DrawerItemFilter> {
        return getFiltersByType(drawerItemId, MenuFilterType.scene)
    }

    fun getProgramFilters(drawerItemId: String): List<DrawerItemFilter> {
        return getFiltersByType(drawerItemId, MenuFilterType.program)
    }

    /**
     * Guest type filters are stored under the topology filter type, not a type of their own.
     */
    fun getGuestTypeFilters(drawerItemId: String): List<DrawerItemFilter> {
        return getFiltersByType(drawerItemId, MenuFilterType.topology)
    }

    fun getLocationsFilters(drawerItemId: String): List<DrawerItemFilter> {
        return getFiltersByType(drawerItemId, MenuFilterType.location)
    }

    /**
     * Both conditions are joined with and(), so a row must match the drawer item and the type; any
     * exception yields an empty list.
     */
    private fun getFiltersByType(drawerItemId: String, type: MenuFilterType): List<DrawerItemFilter> {
        return try {
            queryBuilder().where().eq("drawerItemId", drawerItemId).and().eq("type", type).query()
        } catch (e: Exception) {
            Timber.e(e, "Error during MenuFilter query for drawerItemId=[%s] and type=[%s]", drawerItemId, type)
            emptyList()
        }
    }
}
