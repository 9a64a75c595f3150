/*
 * Enumerates the filter kinds that a MenuFilterConfigDTO can declare.
 */
package com.codetroopers.festrooperAndroid.dto.menu

enum class MenuFilterType {
    genre, topology, scene, program, location
}
