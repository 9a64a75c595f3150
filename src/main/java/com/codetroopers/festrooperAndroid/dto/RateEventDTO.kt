/*
 * Carries a user's rating and comment for an event and makes it Parcelable so it can move between
 * Android components. writeToParcel and CREATOR must handle the fields in the same order, because
 * a Parcel is read back by position, not by name.
 */
package com.codetroopers.festrooperAndroid.dto

import android.os.Parcel
import android.os.Parcelable

data class RateEventDTO(val deviceUUID: String, val firebaseUserId: String?, val rate: Float, val comment: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceUUID)
        parcel.writeString(firebaseUserId)
        parcel.writeFloat(rate)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RateEventDTO> = object : Parcelable.Creator<RateEventDTO> {
            // Reads the fields in the order writeToParcel wrote them. deviceUUID and comment are
            // asserted non-null, so a null there throws, while firebaseUserId may stay null.
            override fun createFromParcel(source: Parcel): RateEventDTO {
                return RateEventDTO(source.readString()!!,
                        source.readString(),
                        source.readFloat(),
                        source.readString()!!)
            }

            override fun newArray(size: Int): Array<RateEventDTO?> {
                return arrayOfNulls<RateEventDTO>(size)
            }
        }
    }
}
