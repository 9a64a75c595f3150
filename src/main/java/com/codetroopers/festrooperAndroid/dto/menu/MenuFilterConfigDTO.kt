/*
 * Pairs one filter type with the string values allowed for it.
 */
package com.codetroopers.festrooperAndroid.dto.menu

data class MenuFilterConfigDTO (
        val type: MenuFilterType,
        val allowedValues: List<String>
)
