/*
 * Parcelable model of one broadcast participant, with id, channelId, type, a private picture and a
 * list of BroadcastChatMemberModel entries. writeToParcel and the Parcel constructor share one
 * fixed order: four strings, then the typed member list. picture has no getter, but it still takes
 * part in equals, hashCode and toString.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast

import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class BroadcastParticipantsModel : Parcelable {

    val id: String?
    val channelId: String?
    val type: String?
    private val picture: String?
    var data: ArrayList<BroadcastChatMemberModel>? = null
        private set


    /**
     * Builds the object from a Parcel; each read must match writeToParcel field for field, or the
     * typed list is decoded from the wrong bytes.
     */
    protected constructor(parcel: Parcel) {
        this.id = parcel.readString()
        this.channelId = parcel.readString()
        this.type = parcel.readString()
        this.picture = parcel.readString()
        // createTypedArrayList uses BroadcastChatMemberModel.CREATOR directly because
        // writeTypedList stores no class names. A null list written there is read back as null.
        data = parcel.createTypedArrayList(BroadcastChatMemberModel.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(channelId)
        dest.writeString(type)
        dest.writeString(picture)
        dest.writeTypedList(data)
    }


    /**
     * Exact class comparison keeps subclass instances unequal to base instances; picture is
     * compared even though callers cannot read it.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (javaClass != obj.javaClass) {
            return false
        }

        val rhs = obj as BroadcastParticipantsModel?

        return Objects.equal(id, rhs!!.id) &&
                Objects.equal(channelId, rhs.channelId) &&
                Objects.equal(type, rhs.type) &&
                Objects.equal(picture, rhs.picture) &&
                Objects.equal(data, rhs.data)
    }

    /**
     * Same five fields as equals, listed in a different order, which does not break consistency
     * with equals.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            this.id,
            this.channelId,
            this.type,
            this.data,
            this.picture
        )
    }

    override fun toString(): String {

        // The id is labelled _id here, unlike its property name.
        return MoreObjects.toStringHelper(BroadcastParticipantsModel::class.java)
            .add("_id", id)
            .add("channelId", channelId)
            .add("type", type)
            .add("picture", picture)
            .add("data", data).toString()
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastParticipantsModel> =
            object : Parcelable.Creator<BroadcastParticipantsModel> {
                override fun createFromParcel(parcel: Parcel): BroadcastParticipantsModel {
                    return BroadcastParticipantsModel(parcel)
                }

                override fun newArray(i: Int): Array<BroadcastParticipantsModel?> {
                    return arrayOfNulls(i)
                }

            }
    }
}
