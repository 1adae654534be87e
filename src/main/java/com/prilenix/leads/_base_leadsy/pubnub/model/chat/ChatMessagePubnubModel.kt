/*
 * Carries one chat entry together with its timetoken, built either by Jackson from the JSON keys
 * "entry" and "timetoken" or rebuilt from an Android Parcel. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, entry first and timetoken second.
 * CREATOR is the hook Android calls to run that constructor.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class ChatMessagePubnubModel : Parcelable{

    var entry: ChatMessageModel? = null
    var timetoken: String? = null

    constructor(@JsonProperty("entry") entry: ChatMessageModel?,
                @JsonProperty("timetoken") timetoken: String?) {
        this.entry = entry
        this.timetoken = timetoken
    }

    /**
     * Uses the type-checked readParcelable overload on API 33 and later and the older overload
     * below it; a null entry written by writeParcelable comes back as null.
     */
    protected constructor(`in`: Parcel) {
        entry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            `in`.readParcelable(ChatMessageModel::class.java.classLoader, ChatMessageModel::class.java)
        else
            `in`.readParcelable(ChatMessageModel::class.java.classLoader)
        timetoken = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(entry, flags)
        dest.writeString(timetoken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because javaClass must match exactly, a subclass instance never equals a plain
     * ChatMessagePubnubModel, even with the same fields; the !! below cannot throw since null was
     * rejected first.
     */
    override fun equals(o: Any?): Boolean {
        if (o == null) {
            return false
        } else if (o === this) {
            return true
        } else if (javaClass != o.javaClass) {
            return false
        }
        val rhs = o as ChatMessagePubnubModel?
        return Objects.equal(entry, rhs!!.entry) &&
                Objects.equal(timetoken, rhs.timetoken)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(entry, timetoken)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(ChatMessagePubnubModel::class.java)
                .add("entry", entry)
                .add("timetoken", timetoken)
                .toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessagePubnubModel> = object : Parcelable.Creator<ChatMessagePubnubModel> {
            override fun createFromParcel(`in`: Parcel): ChatMessagePubnubModel? {
                return ChatMessagePubnubModel(`in`)
            }

            override fun newArray(size: Int): Array<ChatMessagePubnubModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
