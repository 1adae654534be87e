/*
 * Avatar settings parsed by Gson from PascalCase keys, plus a drawable id with no SerializedName
 * annotation, made Parcelable so the object can pass between Android components. writeToParcel and
 * createFromParcel must handle fields in the same order: three strings, then the flagged int. If
 * the orders differ, values land in the wrong fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvatarSettings(
    @SerializedName("DescriptionKey")
    val descriptionKey: String? = null,
    @SerializedName("TitleKey")
    val titleKey: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    var imageDrawableID: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionKey)
        parcel.writeString(titleKey)
        parcel.writeString(imageUrl)
        // Presence flag, followed by the value when present
        val drawableId = imageDrawableID
        if (drawableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drawableId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvatarSettings> {
        /**
         * Reads the three strings, then the presence flag. A flag of 0 yields null without reading
         * another int; for example, 1 followed by 7 gives imageDrawableID 7.
         */
        override fun createFromParcel(parcel: Parcel): AvatarSettings {
            return AvatarSettings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<AvatarSettings?> {
            return arrayOfNulls(size)
        }
    }
}
