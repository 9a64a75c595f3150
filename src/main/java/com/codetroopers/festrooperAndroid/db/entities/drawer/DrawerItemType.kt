/*
 * Lists the kinds of drawer entries. Each kind records whether it is reached by item id, a default
 * drawable resource and an optional back-stack tag. To parcel a value, only the constant's name is
 * written, and CREATOR rebuilds the value from that name. safeValueOf is a lenient lookup from a
 * string that falls back to OTHER instead of throwing.
 */
package com.codetroopers.festrooperAndroid.db.entities.drawer

import android.os.Parcel
import android.os.Parcelable
import com.codetroopers.festrooperAndroid.R

/**
 * A null backStackTag marks a kind that has no tag.
 */
enum class DrawerItemType(
    val isAccessByItemId: Boolean,
    val defaultIcon: Int,
    val backStackTag: String?
) : Parcelable {
    ABOUT(isAccessByItemId = false, defaultIcon = R.drawable.ic_info_black_24dp, backStackTag = "AboutTag"),
    ATTENDEES(isAccessByItemId = false, defaultIcon = R.drawable.ic_address_book_24dp, backStackTag = "AttendeesTag"),
    CASHLESS(isAccessByItemId = false, defaultIcon = R.drawable.ic_local_atm_black_24dp, backStackTag = null),
    EVENT_DETAIL(isAccessByItemId = false, defaultIcon = R.drawable.ic_flag_black_24dp, backStackTag = "EventDetailTag"),
    HOME(isAccessByItemId = false, defaultIcon = R.drawable.ic_home_black_24dp, backStackTag = "HomeTag"),
    GUEST(isAccessByItemId = true, defaultIcon = R.drawable.ic_person_black_24dp, backStackTag = null),
    GUEST_LIST(isAccessByItemId = true, defaultIcon = R.drawable.ic_group_black_24dp, backStackTag = "ArtistListTag"),
    EXHIBITOR_LIST(isAccessByItemId = true, defaultIcon = R.drawable.ic_group_black_24dp, backStackTag = "ExhibitorListTag"),
    MAP(isAccessByItemId = false, defaultIcon = R.drawable.ic_map_black_24dp, backStackTag = "MapTag"),
    NOTIFICATIONS(isAccessByItemId = false, defaultIcon = R.drawable.ic_bull_horn_announcer, backStackTag = "NotificationTag"),
    PRACTICAL_INFO(isAccessByItemId = true, defaultIcon = R.drawable.ic_announcement_black_24dp, backStackTag = null),
    PRACTICAL_INFO_LIST(isAccessByItemId = false, defaultIcon = R.drawable.ic_announcement_black_24dp, backStackTag = "InfoPratiqueTag"),
    PROGRAM(isAccessByItemId = true, defaultIcon = R.drawable.ic_home_black_24dp, backStackTag = null),
    PROGRAMS_MERGED(isAccessByItemId = false, defaultIcon = R.drawable.ic_home_black_24dp, backStackTag = "ProgramTag"),
    SOCIAL_NETWORK(isAccessByItemId = false, defaultIcon = R.drawable.ic_socialmedia, backStackTag = "SocialMediaTag"),
    SPONSOR_LIST(isAccessByItemId = false, defaultIcon = R.drawable.ic_perm_contact_calendar_black_24dp, backStackTag = "SponsorTag"),
    TICKETING(isAccessByItemId = false, defaultIcon = R.drawable.ic_confirmation_number_black_24dp, backStackTag = null),
    WEBVIEW(isAccessByItemId = true, defaultIcon = R.drawable.ic_link_white_36dp, backStackTag = null),
    GALLERY(isAccessByItemId = false, defaultIcon = R.drawable.ic_info_black_24dp, backStackTag = "GalleryTag"),
    GALLERY_ITEM(isAccessByItemId = false, defaultIcon = R.drawable.ic_info_black_24dp, backStackTag = null),
    OTHER(isAccessByItemId = false, defaultIcon = R.drawable.ic_home_black_24dp, backStackTag = null),
    DEBUG(isAccessByItemId = false, defaultIcon = R.drawable.ic_baseline_bug_report_24, backStackTag = null);

    /**
     * Kinds reached by item id all share 0. Every other kind gets its constant name's String hash,
     * which the language fixes for a given name and so is the same on every run.
     */
    val menuItemId: Int
        get() = if (isAccessByItemId) 0 else name.hashCode()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DrawerItemType> = object : Parcelable.Creator<DrawerItemType> {
            // valueOf throws IllegalArgumentException for a name that is not a constant, and the
            // !! throws if the parcel holds a null string.
            override fun createFromParcel(source: Parcel): DrawerItemType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<DrawerItemType?> = arrayOfNulls(size)
        }

        // The match is exact and case-sensitive. For example, "HOME" gives HOME, while "home",
        // null or any unknown name gives OTHER.
        fun safeValueOf(name: String?): DrawerItemType {
            if (name != null) {
                for (type in values()) {
                    if (type.name == name) {
                        return type
                    }
                }
            }
            return OTHER
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the name is written. This must stay in step with CREATOR, which reads back exactly one
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
