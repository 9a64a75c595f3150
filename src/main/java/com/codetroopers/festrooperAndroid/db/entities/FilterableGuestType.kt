/*
 * Wraps a GuestType as a Filterable whose id is the enum value and whose name is its localized
 * label.
 */
package com.codetroopers.festrooperAndroid.db.entities

import android.content.Context
import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable
import kotlin.jvm.JvmStatic

data class FilterableGuestType(
    override val name: String,
    val guestType: GuestType,
) : Filterable<GuestType> {
    /**
     * The enum value itself serves as the filter id, so equal guest types give equal ids.
     */
    override val id: GuestType
        get() = this.guestType

    companion object {
        @JvmStatic
        fun toFilterableGuestTypes(
            ctx: Context,
            guestTypes: List<GuestType>,
        ): List<FilterableGuestType> {
            // Keeps the input order and resolves each label through the singular string resource,
            // not the plural one.
            return guestTypes.map {
                FilterableGuestType(name = ctx.getString(it.stringResource), guestType = it)
            }
        }
    }
}
