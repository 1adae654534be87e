/*
 * Parcelable model of a broadcast entry holding an id, publisher, type and a list of
 * BroadcastParticipantsModel items. Instances are built from a Parcel through CREATOR.
 * writeToParcel emits the same four values in the order the Parcel constructor reads them. equals,
 * hashCode and toString all cover those four fields.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast

import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class BroadcastEntryDataModel : Parcelable {

    val id: String?
    val publisher: String?
    var data: ArrayList<BroadcastParticipantsModel>? = null
        private set
    val type: String?


    protected constructor(parcel: Parcel) {
        // Reads must follow the same order as writeToParcel: id, publisher, type, then data.
        this.id = parcel.readString()
        this.publisher = parcel.readString()
        this.type = parcel.readString()
        // writeList stores each element together with its class name, so reading needs a class
        // loader that can resolve BroadcastParticipantsModel. The cast is unchecked, and a null
        // list written by writeList comes back as null.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        this.data = parcel.readArrayList(BroadcastParticipantsModel::class.java.classLoader) as ArrayList<BroadcastParticipantsModel>?
    }


    /**
     * flags is not used; the write order id, publisher, type, data must stay in step with the
     * Parcel constructor or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(publisher)
        dest.writeString(type)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        // Exact class comparison means a subclass instance never equals a base instance, even when
        // all fields match.
        if (javaClass != obj.javaClass) {
            return false
        }

        val rhs = obj as BroadcastEntryDataModel?

        return Objects.equal(id, rhs!!.id) &&
                Objects.equal(publisher, rhs.publisher) &&
                Objects.equal(data, rhs.data) &&
                Objects.equal(type, rhs.type)
    }

    /**
     * Hashes the same four fields that equals compares, so equal entries always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            this.id,
            this.publisher,
            this.data,
            this.type
        )
    }

    override fun toString(): String {

        return MoreObjects.toStringHelper(BroadcastEntryDataModel::class.java)
            .add("id", id)
            .add("publisher", publisher)
            .add("data", data)
            .add("type", type).toString()
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastEntryDataModel> =
            object : Parcelable.Creator<BroadcastEntryDataModel> {
                override fun createFromParcel(parcel: Parcel): BroadcastEntryDataModel {
                    return BroadcastEntryDataModel(parcel)
                }

                override fun newArray(i: Int): Array<BroadcastEntryDataModel?> {
                    return arrayOfNulls(i)
                }

            }
    }
}
