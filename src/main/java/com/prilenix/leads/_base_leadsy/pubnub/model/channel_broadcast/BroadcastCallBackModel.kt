/*
 * Holds a broadcast message envelope: the channel names, the publisher, the subscription, a
 * nullable timetoken and the nested BroadcastEntryDataModel payload. BroadcastChannelCallback gets
 * one from JsonUtil.convert and reads only its message data. Instances are built from a Parcel by
 * the protected constructor, reached through CREATOR, and writeToParcel writes the same fields
 * back out. equals and hashCode compare all seven fields.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.prilenix.leads._base_leadsy.pubnub.model.chat.BaseHistoryMessagesModel

open class BroadcastCallBackModel protected constructor(parcel: Parcel) : Parcelable {

    // Read in the same order as writeToParcel writes
    private val actualChannel: String? = parcel.readString()
    val channel: String? = parcel.readString()
    /**
     * From API 33 the typed readParcelable overload is used, and older versions use the untyped
     * one. Both load the payload with BroadcastEntryDataModel's class loader, and a null payload
     * reads back as null.
     */
    val message: BroadcastEntryDataModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parcel.readParcelable(
            BroadcastEntryDataModel::class.java.classLoader,
            BroadcastEntryDataModel::class.java
        )
    } else {
        parcel.readParcelable(BroadcastEntryDataModel::class.java.classLoader)
    }
    private val publisher: String? = parcel.readString()
    private val subscribedChannel: String? = parcel.readString()
    private val subscription: String? = parcel.readString()
    /**
     * A flag byte marks whether a long follows: null is stored as byte 0 alone, and 42 as byte 1
     * followed by 42.
     */
    val timetoken: Long? = if (parcel.readByte().toInt() == 0) null else parcel.readLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualChannel)
        parcel.writeString(channel)
        parcel.writeParcelable(message, flags)
        parcel.writeString(publisher)
        parcel.writeString(subscribedChannel)
        parcel.writeString(subscription)
        if (timetoken == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeLong(timetoken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        // Requires an exact class match, so an instance of a subclass of this open class never
        // equals a base instance, even when the fields match.
        if (javaClass != other.javaClass) return false
        val model = other as BroadcastCallBackModel
        return Objects.equal(actualChannel, model.actualChannel) && Objects.equal(channel, model.channel)
                && Objects.equal(message, model.message) && Objects.equal(publisher, model.publisher)
                && Objects.equal(subscribedChannel, model.subscribedChannel)
                && Objects.equal(subscription, model.subscription) && Objects.equal(timetoken, model.timetoken)
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields that equals compares, so equal models give equal hashes.
        return Objects.hashCode(actualChannel, channel, message, publisher, subscribedChannel, subscription, timetoken)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(BaseHistoryMessagesModel::class.java)
            .add("actualChannel", actualChannel)
            .add("channel", channel)
            .add("message", message)
            .add("publisher", publisher)
            .add("subscribedChannel", subscribedChannel)
            .add("subscription", subscription)
            .add("timetoken", timetoken)
            .toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastCallBackModel> =
            object : Parcelable.Creator<BroadcastCallBackModel> {
                override fun createFromParcel(parcel: Parcel): BroadcastCallBackModel {
                    return BroadcastCallBackModel(parcel)
                }

                override fun newArray(size: Int): Array<BroadcastCallBackModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
