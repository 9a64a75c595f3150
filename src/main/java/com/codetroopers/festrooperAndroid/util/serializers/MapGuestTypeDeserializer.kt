/*
 * Gson deserializer that reads a JSON object keyed by guest type names as a map keyed by GuestType
 * constants, silently dropping keys that name no constant.
 */
package com.codetroopers.festrooperAndroid.util.serializers

import com.codetroopers.festrooperAndroid.db.entities.GuestType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MapGuestTypeDeserializer : JsonDeserializer<Map<GuestType, Int?>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Map<GuestType, Int?> {
        val type = object : TypeToken<Map<String, Int?>>() {}.type
        // A null context, or a deserialized null, yields an empty map.
        val inputMap: Map<String, Int?>? = context?.deserialize<Map<String, Int?>>(json, type)
        return inputMap
                ?.mapKeys { safeValueOf(it.key) }
                ?.filter { it.key != null }
                ?.map { it.key!! to it.value }
                ?.toMap()
                ?: emptyMap()
    }


    private fun safeValueOf(name: String?): GuestType? {
        return try {
            // Matches names exactly and case-sensitively; unlike valueOf it returns null instead
            // of throwing for unknown or null names.
            GuestType.values().first {
                it.name == name
            }
        } catch (e: NoSuchElementException) {
            null
        }
    }
}
