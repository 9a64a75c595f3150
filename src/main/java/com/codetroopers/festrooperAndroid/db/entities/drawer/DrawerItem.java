/*
 * Turns a menu entry received as a MenuItemDTO into an OrmLite row of the drawer_items table, and
 * derives the ids the drawer uses to select menu entries and tag back-stack fragments. The
 * constructor copies and normalizes the DTO fields, then computes menuItemId from the resolved
 * type and the payload. getBackStackTag later reads type, target and menuItemId.
 */
package com.codetroopers.festrooperAndroid.db.entities.drawer;

import com.codetroopers.festrooperAndroid.dto.MenuItemDTO;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "drawer_items")
public class DrawerItem {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public DrawerItemType type;

    @DatabaseField
    public String label;

    @DatabaseField
    public String icon;

    @DatabaseField
    public String target;

    @DatabaseField
    public Integer order;

    @DatabaseField
    public Integer menuItemId;

    public DrawerItem() {
        // needs for OrmLite
    }

    public DrawerItem(MenuItemDTO menuItemDTO) {
        this.id = menuItemDTO.menuId;
        this.type = DrawerItemType.Companion.safeValueOf(menuItemDTO.type);
        this.label = menuItemDTO.label;
        // A null or empty icon is stored as null; otherwise each dash becomes an underscore, so
        // "arrow-left" is stored as "arrow_left".
        this.icon = menuItemDTO.icon == null || menuItemDTO.icon.isEmpty() ? null : menuItemDTO.icon.replaceAll("-", "_");
        // A List payload is joined with ", " (HomeActivity splits on it); any other non-null payload goes through
        // String.valueOf; a null payload leaves target null.
        if (menuItemDTO.payload instanceof List) target = Strings.join(", ", menuItemDTO.payload);
        else if (menuItemDTO.payload != null) target = String.valueOf(menuItemDTO.payload);
        this.order = menuItemDTO.order;
        // This must stay after the type assignment, because generateMenuId reads type.
        this.menuItemId = generateMenuId(menuItemDTO);
    }

    private Integer generateMenuId(MenuItemDTO menuItemDTO) {
        if (type.isAccessByItemId() && menuItemDTO.payload != null) {
            return menuItemDTO.payload.hashCode();
        }
        return type.getMenuItemId();
    }

    public String getBackStackTag() {
        String tag = null;
        // Tags are tried in order: first the hash of target for types accessed by item id, then
        // the type's own tag, then menuItemId as text.
        if (type.isAccessByItemId() && target != null) {
            tag = Integer.toString(target.hashCode());
        }
        if (tag == null) {
            tag = type.getBackStackTag();
        }
        if (tag == null) {
            tag = menuItemId.toString();
        }
        return tag;
    }

    public Integer getMenuItemId() {
        return menuItemId;
    }
}
