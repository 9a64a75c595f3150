/*
 * Builds the navigation drawer's item set from the database and makes sure it is never empty.
 * getDrawerItems reads the stored items. When nothing can be read it falls back to a generated
 * home entry, it appends a generated debug entry when the preference allows, and it keys the
 * result by menu item id. getHomeDrawerItem looks up the home entry on its own and uses the same
 * generated fallback when its query throws.
 */
package com.codetroopers.festrooperAndroid.db.service

import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType
import com.codetroopers.festrooperAndroid.service.PreferencesService
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DrawerItemService(
    private val preferencesService: PreferencesService,
    private val drawerItemDao: Dao<DrawerItem, String>
) {
    fun getDrawerItems(): Map<Int, DrawerItem> {
        // Fetch drawer items from DB.
        var drawerItems: MutableList<DrawerItem> = mutableListOf()
        try {
            val queryBuilder = drawerItemDao.queryBuilder()
            // Items of type OTHER are left out, and the ascending "order" sort sets the iteration
            // order of the returned map.
            queryBuilder.where().ne("type", DrawerItemType.OTHER)
            queryBuilder.orderBy("order", true)
            drawerItems = queryBuilder
                .query()
        } catch (e: Exception) {
            // A failed query leaves the list empty, so the default home entry below takes over.
            Timber.e(e, "Error while querying DrawerItems")
        }
        if (drawerItems.isEmpty()) {
            // If we didn't store the menu items at least put home, to be sure there is at least one menu item.
            drawerItems.add(generateDefault())
        }
        if (preferencesService.isDebugMenuEnabled()) {
            drawerItems.add(generateDebug())
        }
        // associateBy fills a LinkedHashMap, so iteration follows the list order; when two items
        // share a menuItemId, the later item's value replaces the earlier one.
        return drawerItems.associateBy { item: DrawerItem -> item.menuItemId }
    }

    fun getHomeDrawerItem(): DrawerItem {
        try {
            val queryBuilder: QueryBuilder<DrawerItem, String> = drawerItemDao.queryBuilder()
            queryBuilder.where().eq("type", DrawerItemType.HOME)
            return queryBuilder.queryForFirst()
        } catch (e: Exception) {
            Timber.e(e, "Failed to find DrawerItem [Home] in database")
        }
        // Reached only when the query throws.
        return generateDefault()
    }

    private fun generateDefault(): DrawerItem {
        val drawerItemDefault = DrawerItem()
        drawerItemDefault.menuItemId = DrawerItemType.HOME.menuItemId
        drawerItemDefault.type = DrawerItemType.HOME
        drawerItemDefault.order = 0
        drawerItemDefault.label = "Accueil"
        drawerItemDefault.icon = "fa_home"
        return drawerItemDefault
    }

    private fun generateDebug(): DrawerItem {
        val debug = DrawerItem()
        debug.menuItemId = DrawerItemType.DEBUG.menuItemId
        debug.type = DrawerItemType.DEBUG
        debug.order = 100
        debug.label = "Debug"
        debug.icon = "fa_bug"
        return debug
    }
}
