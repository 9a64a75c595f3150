/*
 * Parcelable gallery item whose nullable weight is encoded with a presence flag, plus a derived
 * short name for the image path.
 */
package com.codetroopers.festrooperAndroid.dto

import android.os.Parcel
import android.os.Parcelable

 data class GalleryItemDTO(
        val id: String?,
        val weight: Int?,
        val title: String?,
        val thumbnailImage: String?,
        val image: String
) : Parcelable {

    /**
     * Drops the first character and the last four; "/abc.jpg" (length 8) becomes substring(1, 4),
     * "abc". An image under five characters makes the end index fall below the start and throws.
     */
    val shortImageName: String
        get() {
            return image.substring(1, image.length - 4)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // presence flag, followed by the value only when present
        if (weight != null) {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(thumbnailImage)
        parcel.writeString(image)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GalleryItemDTO> = Creator()
    }

    class Creator : Parcelable.Creator<GalleryItemDTO> {

        /**
         * The weight read consumes the flag first and the value only when the flag is non-zero:
         * weight 3 arrives as 1 then 3, null as a single 0.
         */
        override fun createFromParcel(parcel: Parcel): GalleryItemDTO = GalleryItemDTO(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<GalleryItemDTO?> = arrayOfNulls(size)

    }

}
