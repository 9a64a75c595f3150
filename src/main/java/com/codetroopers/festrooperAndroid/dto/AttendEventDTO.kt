/*
 * Carries an optional Firebase user id and a required device UUID across Android components as a
 * Parcelable.
 */
package com.codetroopers.festrooperAndroid.dto

import android.os.Parcel
import android.os.Parcelable

 data class AttendEventDTO(
        val firebaseUserId: String? = null,
        val deviceUUID: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, since a parcel is read back
        // positionally.
        parcel.writeString(firebaseUserId)
        parcel.writeString(deviceUUID)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttendEventDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AttendEventDTO> {

        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AttendEventDTO = AttendEventDTO(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AttendEventDTO?> = arrayOfNulls(size)

    }

}
