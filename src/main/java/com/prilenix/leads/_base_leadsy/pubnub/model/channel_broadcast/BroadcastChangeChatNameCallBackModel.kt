/*
 * Holds the same envelope as BroadcastCallBackModel but without a message payload: the channel
 * names, the publisher, the subscription and a nullable timetoken. BroadcastChannelCallback falls
 * back to this shape when a message is not a member update, and reads only channel to work out a
 * chat id. The protected constructor, reached through CREATOR, fills the fields from a Parcel, and
 * writeToParcel writes them back in matching order.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast

import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.prilenix.leads._base_leadsy.pubnub.model.chat.BaseHistoryMessagesModel

open class BroadcastChangeChatNameCallBackModel protected constructor(parcel: Parcel) : Parcelable {
    /**
     * The initializers run in declaration order, so each read lines up with the matching write in
     * writeToParcel; moving or adding a field on one side only shifts every later value.
     */
    val actualChannel: String? = parcel.readString()
    val channel: String? = parcel.readString()
    val publisher: String? = parcel.readString()
    val subscribedChannel: String? = parcel.readString()
    val subscription: String? = parcel.readString()
    /**
     * A flag byte of 0 means a null timetoken with no long after it, and any other value means a
     * long follows.
     */
    val timetoken: Long? = if (parcel.readByte().toInt() == 0) null else parcel.readLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualChannel)
        parcel.writeString(channel)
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
        // Requires an exact class match, so an instance of a subclass never equals a base
        // instance.
        if (javaClass != other.javaClass) return false
        val model = other as BroadcastChangeChatNameCallBackModel
        return Objects.equal(actualChannel, model.actualChannel) && Objects.equal(channel, model.channel)
                && Objects.equal(publisher, model.publisher)
                && Objects.equal(subscribedChannel, model.subscribedChannel)
                && Objects.equal(subscription, model.subscription) && Objects.equal(timetoken, model.timetoken)
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares.
        return Objects.hashCode(actualChannel, channel, publisher, subscribedChannel, subscription, timetoken)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(BaseHistoryMessagesModel::class.java)
            .add("actualChannel", actualChannel)
            .add("channel", channel)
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
        val CREATOR: Parcelable.Creator<BroadcastChangeChatNameCallBackModel> =
            object : Parcelable.Creator<BroadcastChangeChatNameCallBackModel> {
                override fun createFromParcel(parcel: Parcel): BroadcastChangeChatNameCallBackModel {
                    return BroadcastChangeChatNameCallBackModel(parcel)
                }

                override fun newArray(size: Int): Array<BroadcastChangeChatNameCallBackModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
