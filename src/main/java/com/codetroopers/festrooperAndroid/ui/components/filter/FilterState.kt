/*
 * Keeps the user's filter choices: a favourites flag, a search term, and value lists keyed by
 * FilterableType, where some types can be marked as locked. isDirty and clear both skip the locked
 * types, so those stay applied while the rest reset. The typed getters read lists back out of the
 * shared map and give an empty list when a type is absent.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

import com.codetroopers.festrooperAndroid.db.entities.GuestType

import java.io.Serializable
import java.util.EnumMap

data class FilterState(
    var isFavorite: Boolean = false,
    var searchTerm: String = "",
    val filteredElements: EnumMap<FilterableType, List<*>> = EnumMap(FilterableType::class.java),
    var unmodifiableFilters: List<FilterableType>? = null
) : Serializable {
    /**
     * True when anything the user can change is set; for example, with LOCATION locked and only a
     * LOCATION entry present, it stays false.
     */
    val isDirty: Boolean
        get() = isFavorite || searchTerm.isNotBlank() || filteredElements.filter { it.key !in unmodifiableFilters.orEmpty() }.isNotEmpty()

    fun clear() {
        isFavorite = false
        searchTerm = ""
        if (unmodifiableFilters == null) {
            filteredElements.clear()
        } else {
            // collect the keys first so the map isn't modified while iterating over it
            filteredElements.keys.filter { it !in unmodifiableFilters.orEmpty() }.forEach {
                filteredElements.remove(it)
            }
        }
    }

    /**
     * Overwrites this instance in place from other and returns it, unlike the data-class copy,
     * which builds a new object.
     */
    fun copy(other: FilterState): FilterState = apply {
        isFavorite = other.isFavorite
        searchTerm = other.searchTerm
        filteredElements.clear()
        // each value list is copied, so that a change to one state's list leaves the other's as it is
        other.filteredElements.forEach { (type, values) -> filteredElements[type] = ArrayList(values) }
        unmodifiableFilters = other.unmodifiableFilters
    }

    val genres: List<String>
        get() = getOrDefault(FilterableType.GENRE, mutableListOf())
    val locations: List<String>
        get() = getOrDefault(FilterableType.LOCATION, mutableListOf())
    val guestTypes: List<GuestType>
        get() = getOrDefault(FilterableType.GUEST_TYPE, mutableListOf())
    val programs: List<String>
        get() = getOrDefault(FilterableType.PROGRAM, mutableListOf())
    val scenes: List<String>
        get() = getOrDefault(FilterableType.SCENE, mutableListOf())

    /**
     * Unchecked cast: the caller's T must match the element type stored for that key, or a later
     * read of an element fails.
     */
    private fun <T> getOrDefault(
        key: FilterableType,
        default: List<T>
    ) =
        if (filteredElements.containsKey(key)) filteredElements[key] as List<T> else default
}
