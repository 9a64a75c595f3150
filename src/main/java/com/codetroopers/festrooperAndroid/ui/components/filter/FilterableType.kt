/*
 * Lists the filter categories used as keys of FilterState's value map.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter

enum class FilterableType {
    GENRE,
    GUEST_TYPE,
    SCENE,
    PROGRAM,
    LOCATION,
}
