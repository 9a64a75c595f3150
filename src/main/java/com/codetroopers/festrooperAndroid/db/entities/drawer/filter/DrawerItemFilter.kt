/*
 * Stores one row in the drawer_item_filter table, which DrawerItemFilterDao handles. The row links
 * a drawer item key to a MenuFilterType and the list of allowed value ids.
 */
package com.codetroopers.festrooperAndroid.db.entities.drawer.filter

import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao
import com.codetroopers.festrooperAndroid.dto.menu.MenuFilterType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.types.SerializableType
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "drawer_item_filter", daoClass = DrawerItemFilterDao::class)
class DrawerItemFilter {

    /**
     * The database assigns this id on insert, so it is unset on a newly built filter.
     */
    @DatabaseField(generatedId = true)
    lateinit var id: Integer

    @DatabaseField
    lateinit var drawerItemId: String

    @DatabaseField
    lateinit var type: MenuFilterType

    /**
     * The whole list is Java-serialized into a single column, so SQL cannot query it element by
     * element.
     */
    @DatabaseField(persisterClass = SerializableType::class)
    lateinit var valueIds: List<String>

    /**
     * ORMLite needs this no-arg constructor to build rows it reads back.
     */
    constructor()
    constructor(
        key: String,
        type: MenuFilterType,
        allowedValues: List<String>
    ) : this() {
        this.drawerItemId = key
        this.type = type
        this.valueIds = allowedValues
    }
}
