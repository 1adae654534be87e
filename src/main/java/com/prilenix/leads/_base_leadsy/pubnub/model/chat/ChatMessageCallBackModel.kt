/*
 * Parcelable chat callback carrying channel names, publisher, subscription, a nullable timetoken
 * and a nested ChatMessageModel. It is built either by Jackson through the annotated constructor
 * or from a Parcel via CREATOR. writeToParcel must keep the exact order the Parcel constructor
 * reads: five strings, a presence byte with an optional timetoken, then the message. Only channel,
 * message and timetoken are publicly readable, but the other fields still count in equals,
 * hashCode and toString.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class ChatMessageCallBackModel : Parcelable {

    private val actualChannel: String?
    val channel: String?
    val message: ChatMessageModel?
    private val publisher: String?
    private val subscribedChannel: String?
    private val subscription: String?
    val timetoken: Long?


    constructor(
        @JsonProperty("actualChannel") actualChannel: String?,
        @JsonProperty("channel") channel: String?,
        @JsonProperty("message") message: ChatMessageModel?,
        @JsonProperty("publisher") publisher: String?,
        @JsonProperty("subscribedChannel") subscribedChannel: String?,
        @JsonProperty("subscription") subscription: String?,
        @JsonProperty("timetoken") timetoken: Long?,
        @JsonProperty("userMetadata") userMeta: Any?
    ) : super() {
        // userMeta is accepted so that Jackson can bind userMetadata, but it is not stored. It is
        // therefore lost on parceling and ignored by equals.
        this.actualChannel = actualChannel
        this.channel = channel
        this.message = message
        this.publisher = publisher
        this.subscribedChannel = subscribedChannel
        this.subscription = subscription
        this.timetoken = timetoken
    }


    protected constructor(parcel: Parcel) {
        actualChannel = parcel.readString()
        channel = parcel.readString()
        publisher = parcel.readString()
        subscribedChannel = parcel.readString()
        subscription = parcel.readString()
        // A presence flag of 0 means the timetoken was null and no long follows; any other flag
        // means the next long is the value. For example, timetoken 100 is written as byte 1, then
        // long 100.
        timetoken = if (parcel.readByte().toInt() == 0) null else parcel.readLong()
        // API 33 added the class-checked readParcelable overload; older releases fall back to the
        // deprecated form that takes only a class loader.
        message = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<ChatMessageModel>(
                ChatMessageModel::class.java.classLoader,
                ChatMessageModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable<ChatMessageModel>(
                ChatMessageModel::class.java.classLoader
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actualChannel)
        dest.writeString(channel)
        dest.writeString(publisher)
        dest.writeString(subscribedChannel)
        dest.writeString(subscription)
        // Writes the flag the Parcel constructor reads back. A null timetoken writes just the 0
        // byte, which keeps the message read that follows aligned.
        if (timetoken == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(timetoken)
        }
        // writeParcelable records the class name before the content, or a null marker, which the
        // matching readParcelable uses to rebuild the message or return null.
        dest.writeParcelable(message, flags)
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
        if (javaClass != obj.javaClass) {
            return false
        }

        val rhs = obj as ChatMessageCallBackModel?

        return Objects.equal(actualChannel, rhs!!.actualChannel) &&
                Objects.equal(channel, rhs.channel) &&
                Objects.equal(message, rhs.message) &&
                Objects.equal(publisher, rhs.publisher) &&
                Objects.equal(subscribedChannel, rhs.subscribedChannel) &&
                Objects.equal(subscription, rhs.subscription) &&
                Objects.equal(timetoken, rhs.timetoken)
    }

    /**
     * Hashes the same seven fields that equals compares, so equal callbacks always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            actualChannel,
            channel,
            message,
            publisher,
            subscribedChannel,
            subscription,
            timetoken
        )
    }

    override fun toString(): String {

        return MoreObjects.toStringHelper(ChatMessageCallBackModel::class.java)
            .add("actualChannel", actualChannel)
            .add("channel", channel)
            .add("message", message)
            .add("publisher", publisher)
            .add("subscribedChannel", subscribedChannel)
            .add("subscription", subscription)
            .add("timetoken", timetoken).toString()
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageCallBackModel> =
            object : Parcelable.Creator<ChatMessageCallBackModel> {
                override fun createFromParcel(parcel: Parcel): ChatMessageCallBackModel {
                    return ChatMessageCallBackModel(parcel)
                }

                override fun newArray(i: Int): Array<ChatMessageCallBackModel?> {
                    return arrayOfNulls(i)
                }

            }

    }
}
