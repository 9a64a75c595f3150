/*
 * Holds per-category item counts, each nullable so an absent count differs from zero, with guest
 * counts kept per GuestType.
 */
package com.codetroopers.festrooperAndroid.db.entities

data class DataCounts(
    val genreCount: Int?,
    val infoPratiqueCount: Int?,
    val infoPratiqueSectionCount: Int?,
    val musicGroupCount: Int?,
    val programCount: Int?,
    val programEventCount: Int?,
    val sceneCount: Int?,
    val sponsorCount: Int?,
    val sponsorCategoryCount: Int?,
    val poiCount: Int?,
    val markerIconsCount: Int?,
    val zoiCount: Int?,
    val typeCounts: Map<GuestType, Int?>?,
)
