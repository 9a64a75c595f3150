/*
 * Pairs a typed identifier with a display name for a filter choice.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

interface Filterable<ID> {
    val id: ID
    val name: String
}
