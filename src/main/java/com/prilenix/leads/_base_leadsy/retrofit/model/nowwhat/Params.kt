/*
 * Carries optional team, chat, member, referral and content strings that Gson fills from JSON keys
 * and that an Android Parcel can copy between components. Every property is a nullable String, so
 * a missing JSON key and a null written to the parcel both come back as null. The protected Parcel
 * constructor and writeToParcel must walk the properties in one shared order, and that order
 * differs from the declaration order. CREATOR rebuilds instances from a parcel by calling that
 * constructor.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class Params : Parcelable {
    @SerializedName("TeamId")
    val teamId: String?

    @SerializedName("ChatId")
    val chatId: String?

    @SerializedName("MemberImageUrl")
    val memberImageUrl: String?

    @SerializedName("MemberUsername")
    val memberUsername: String?

    @SerializedName("TeamOwnerDisplayName")
    val teamOwnerDisplayName: String?

    @SerializedName("TeamOwnerLastName")
    val teamOwnerLastName: String?

    @SerializedName("TeamOwnerFirstName")
    val teamOwnerFirstName: String?

    @SerializedName("TeamName")
    val teamName: String?

    @SerializedName("referralFirstName")
    val referralFirstName: String?

    @SerializedName("referralUsername")
    val referralUsername: String?

    @SerializedName("referralLastName")
    val referralLastName: String?

    @SerializedName("referralEmail")
    val referralEmail: String?

    @SerializedName("referralPhone")
    val referralPhone: String?

    @SerializedName("ContentID")
    val contentID: String?

    @SerializedName("ContentTitle")
    val contentTitle: String?
    @SerializedName("ContentThumbnailUrl")
    val contentThumbnailUrl: String?

    @SerializedName("ContentUrl")
    val contentUrl: String?

    protected constructor(`in`: Parcel) {
        // Reads values in the order writeToParcel writes them: team and member fields first, then
        // referral fields starting from phone, then content fields. Each readString returns null
        // where a null was written.
        teamId = `in`.readString()
        chatId = `in`.readString()
        teamName = `in`.readString()
        teamOwnerFirstName = `in`.readString()
        teamOwnerLastName = `in`.readString()
        teamOwnerDisplayName = `in`.readString()
        memberUsername = `in`.readString()
        memberImageUrl = `in`.readString()
        referralPhone = `in`.readString()
        referralEmail = `in`.readString()
        referralLastName = `in`.readString()
        referralUsername = `in`.readString()
        referralFirstName = `in`.readString()

        contentID = `in`.readString()
        contentTitle = `in`.readString()
        contentUrl = `in`.readString()
        contentThumbnailUrl = `in`.readString()

    }

    /**
     * Writes the strings one after another with no field tags. Moving a line here without the same
     * change in the Parcel constructor shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        dest.writeString(chatId)
        dest.writeString(teamName)
        dest.writeString(teamOwnerFirstName)
        dest.writeString(teamOwnerLastName)
        dest.writeString(teamOwnerDisplayName)
        dest.writeString(memberUsername)
        dest.writeString(memberImageUrl)
        dest.writeString(referralPhone)
        dest.writeString(referralEmail)
        dest.writeString(referralLastName)
        dest.writeString(referralUsername)
        dest.writeString(referralFirstName)

        // contentUrl goes before contentThumbnailUrl here and is read back in that order, although
        // the two are declared the other way round.
        dest.writeString(contentID)
        dest.writeString(contentTitle)
        dest.writeString(contentUrl)
        dest.writeString(contentThumbnailUrl)

    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Params?> = object : Parcelable.Creator<Params?> {

            override fun createFromParcel(source: Parcel): Params {
                return Params(source)
            }

             // Returns an array of the requested size with every slot null, which the caller
             // fills.
             override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }
}
