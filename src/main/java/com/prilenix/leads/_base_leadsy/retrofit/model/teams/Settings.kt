/*
 * Holds a team's settings, which Gson fills from PascalCase JSON keys, and lets Android pass them
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * eleven fields in the same order. Each nullable Boolean is stored as a presence int followed by a
 * value int.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("MobileVideoGeneratorId")
    val mobileVideoGeneratorId: String? = null,
    @SerializedName("VideoGeneratorId")
    val videoGeneratorId: String? = null,
    @SerializedName("EnableChatAssistant")
    val enableChatAssistant: Boolean? = null,
    @SerializedName("AiAssistantId")
    val aiAssistantId: String? = null,
    @SerializedName("AvatarOffImageUrl")
    val avatarOffImageUrl: String? = null,
    @SerializedName("AvatarBackgroundImageUrl")
    val avatarBackgroundImageUrl: String? = null,
    @SerializedName("AvatarThumbnailImageUrl")
    val avatarThumbnailImageUrl: String? = null,
    @SerializedName("AvatarOnImageUrl")
    val avatarOnImageUrl: String? = null,
    @SerializedName("AudioGeneratorId")
    val audioGeneratorId: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("AllowMembersToInvite")
    val allowMembersToInvite: Boolean? = null

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. In each Boolean expression the
     * first readInt is the presence flag, so 0 gives null with no second read. For example, true
     * arrives as 1,1 and becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileVideoGeneratorId)
        parcel.writeString(videoGeneratorId)

        // Null is written as a single 0. A non-null value is written as 1 followed by 1 or 0, so
        // false becomes 1,0.
        enableChatAssistant?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(aiAssistantId)
        parcel.writeString(avatarOffImageUrl)
        parcel.writeString(avatarBackgroundImageUrl)
        parcel.writeString(avatarThumbnailImageUrl)
        parcel.writeString(avatarOnImageUrl)
        parcel.writeString(audioGeneratorId)
        parcel.writeString(imageUrl)

        // Uses the same flag scheme and must stay the last write to match the constructor's final
        // read.
        allowMembersToInvite?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up Parcelable creators by the name CREATOR. createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(parcel)
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
