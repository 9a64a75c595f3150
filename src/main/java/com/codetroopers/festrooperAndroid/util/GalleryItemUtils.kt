/*
 * Parses a JSON array into gallery items sorted by ascending weight, or returns an empty list when
 * parsing fails.
 */
package com.codetroopers.festrooperAndroid.util

import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

fun loadGalleryItemsFromJson(json: String?): ArrayList<GalleryItemDTO> {
    try {
        val list = getGalleryList(json)
        // sort list by weight
        if (list.size > 1) {
            list.sortBy { it.weight }
        }
        return list
    } catch (e: Exception) {
        Timber.e(e, "Fail to parse json to list of GalleryItemDTO")
        return ArrayList<GalleryItemDTO>()
    }

}

private fun getGalleryList(jsonArray: String?): ArrayList<GalleryItemDTO> {
    val type = TypeToken.getParameterized(List::class.java, GalleryItemDTO::class.java)
            .type
    // Gson returns null for null or empty input, so the cast throws and loadGalleryItemsFromJson
    // catches it, returning an empty list.
    return Gson().fromJson(jsonArray, type) as ArrayList<GalleryItemDTO>
}
