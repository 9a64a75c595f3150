/*
 * Parcelable attendee record: ten nullable or required strings plus a privacy flag, written and
 * read back in one fixed order. writeToParcel and createFromParcel must list the fields
 * identically, or values shift into the wrong properties.
 */
package com.codetroopers.festrooperAndroid.dto

import android.os.Parcel
import android.os.Parcelable

 data class AttendeeDTO(
        val _id: String?,
        val firebaseUserId: String?,
        val email: String?,
        val password: String?,
        val firstName: String,
        val lastName: String,
        val office: String?,
        val company: String?,
        val phone: String?,
        val description: String?,
        val isPrivate: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; changing one side without the other mislabels every
     * following field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this._id)
        parcel.writeString(this.firebaseUserId)
        parcel.writeString(this.email)
        parcel.writeString(this.password)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.office)
        parcel.writeString(this.company)
        parcel.writeString(this.phone)
        parcel.writeString(this.description)
        // The Boolean is stored as an int, 1 for private and 0 otherwise.
        parcel.writeInt(if (this.isPrivate) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttendeeDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AttendeeDTO> {

        /**
         * Reads the ten strings in the written order, then maps the int back to true for any
         * non-zero value.
         */
        override fun createFromParcel(parcel: Parcel): AttendeeDTO = AttendeeDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AttendeeDTO?> = arrayOfNulls(size)

    }

}
