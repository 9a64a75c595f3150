/*
 * Wraps a location name as a filter choice, using the name itself as identifier.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

class FilterableLocation(override val name: String) : Filterable<String> {

    override val id: String
        get() = name

    companion object {
        fun toFilterableLocations(values: List<String>) = values.map { FilterableLocation(it) }
    }

}
