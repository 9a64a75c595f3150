/*
 * Lists the guest categories, each tied to a singular label resource and a menu entry resource,
 * and maps stored names back to values with a fallback.
 */
package com.codetroopers.festrooperAndroid.db.entities

import androidx.annotation.StringRes
import com.codetroopers.festrooperAndroid.R

enum class GuestType(
    @param:StringRes val stringResource: Int,
    @param:StringRes val pluralResource: Int,
) {
    ARTIST(R.string.guest_type_artist, R.string.guest_type_artist_menu_entry),
    LECTURER(R.string.guest_type_lecturer, R.string.guest_type_lecturer_menu_entry),
    EXHIBITOR(R.string.guest_type_exhibitor, R.string.guest_type_exhibitor_menu_entry),
    GUEST(R.string.guest_type_guest, R.string.guest_type_guest_menu_entry),
    CONTRIBUTOR(R.string.guest_type_contributor, R.string.guest_type_contributor_menu_entry),
    GUEST_PERSON(R.string.guest_type_person, R.string.guest_type_person_menu_entry),
    PROFESSIONAL(R.string.guest_type_professional, R.string.guest_type_professional_menu_entry),
    SPEAKER(R.string.guest_type_speaker, R.string.guest_type_speaker_menu_entry),
    ASSOCIATION(R.string.guest_type_association, R.string.guest_type_association_menu_entry),
    OTHER(R.string.guest_type_other, R.string.guest_type_other_menu_entry),
    ;

    companion object {
        /**
         * @param name the type's name
         * @return the enum value from the name if possible, else default type
         */
        fun safeValueOf(name: String?): GuestType {
            // The match is exact and case-sensitive: "SPEAKER" gives SPEAKER, while "speaker", an
            // unknown name or null all fall through to ARTIST, so callers never get an exception.
            if (name != null) {
                for (type in entries) {
                    if (type.name == name) {
                        return type
                    }
                }
            }
            return ARTIST
        }
    }
}
