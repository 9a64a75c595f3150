/*
 * One filter checkbox row: entity id, label, and selection state.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

data class FilterItemDTO<ID>(var checked: Boolean = false, val itemId: ID, val itemText: String)
