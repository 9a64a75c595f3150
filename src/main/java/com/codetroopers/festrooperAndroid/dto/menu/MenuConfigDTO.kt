/*
 * Wraps the list of filter configurations that the menu offers.
 */
package com.codetroopers.festrooperAndroid.dto.menu

data class MenuConfigDTO(
        val filters: List<MenuFilterConfigDTO>
)
