/*
 * A Parcelable record of one chat member: status, id, first and last name, nickname and picture
 * URL, all nullable strings. The constructor reads them from a Parcel in the same order that
 * writeToParcel writes them, and CREATOR is the way shown to build one. equals, hashCode and
 * toString all cover the same six fields.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast

import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

/**
 * The class is final, so the protected constructor is reachable only from within the class, namely
 * through CREATOR.
 */
class BroadcastChatMemberModel protected constructor(parcel: Parcel) : Parcelable {
    /**
     * The read order here must match the write order in writeToParcel exactly, since a Parcel has
     * no field names.
     */
    val status: String? = parcel.readString()
    val _id: String? = parcel.readString()
    val firstName: String? = parcel.readString()
    val lastName: String? = parcel.readString()
    val nickname: String? = parcel.readString()
    val pictureURL: String? = parcel.readString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(_id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nickname)
        parcel.writeString(pictureURL)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (javaClass != other.javaClass) return false
        val model = other as BroadcastChatMemberModel
        // Objects.equal treats two nulls as equal, so two members with all fields null compare
        // equal.
        return Objects.equal(status, model.status) && Objects.equal(_id, model._id)
                && Objects.equal(firstName, model.firstName) && Objects.equal(lastName, model.lastName)
                && Objects.equal(nickname, model.nickname) && Objects.equal(pictureURL, model.pictureURL)
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares, so equal members hash alike.
        return Objects.hashCode(status, _id, firstName, lastName, nickname, pictureURL)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(BroadcastChatMemberModel::class.java)
            .add("status", status)
            .add("_id", _id)
            .add("firstName", firstName)
            .add("lastName", lastName)
            .add("nickname", nickname)
            .add("pictureURL", pictureURL)
            .toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastChatMemberModel> =
            object : Parcelable.Creator<BroadcastChatMemberModel> {
                override fun createFromParcel(parcel: Parcel): BroadcastChatMemberModel {
                    return BroadcastChatMemberModel(parcel)
                }

                override fun newArray(size: Int): Array<BroadcastChatMemberModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
