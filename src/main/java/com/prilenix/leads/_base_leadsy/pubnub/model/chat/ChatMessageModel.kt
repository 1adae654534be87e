/*
 * Parcelable chat message with id, publisher, type, an optional platformType byte and a nested
 * ChatMessageDataModel payload. Jackson builds it through the annotated constructor. The Parcel
 * constructor and writeToParcel share the order id, publisher, type, platformType flag and value,
 * then data. equals compares all five fields, but hashCode uses only type and data.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class ChatMessageModel : Parcelable {



    val id: String?
    val publisher: String?
    var data: ChatMessageDataModel? = null
        private set
    val type: String?
    val platformType: Byte?


    constructor(@JsonProperty("id") id: String?,
                @JsonProperty("publisher") publisher: String?,
                @JsonProperty("data") data: ChatMessageDataModel?,
                @JsonProperty("platformType") platformType: Byte?,
                @JsonProperty("type") type: String?) {

        this.id = id
        this.publisher = publisher
        this.data = data
        this.platformType = platformType
        this.type = type
    }


    /**
     * The Parcel field order differs from the Jackson parameter order; only writeToParcel's order
     * matters here.
     */
    protected constructor(parcel: Parcel) {
        this.id = parcel.readString()
        this.publisher = parcel.readString()
        this.type = parcel.readString()
        // A flag byte of 0 means there is no platformType; any other flag means the next byte is
        // the value. A stored platformType of 0 is written as 1 then 0, so it survives as 0 rather
        // than turning into null.
        this.platformType = if (parcel.readByte().toInt() == 0) null else parcel.readByte()
        // API 33 and above use the class-checked readParcelable; earlier releases use the
        // deprecated form that takes only a class loader.
        data = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<ChatMessageDataModel>(ChatMessageDataModel::class.java.classLoader, ChatMessageDataModel::class.java)
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable<ChatMessageDataModel>(ChatMessageDataModel::class.java.classLoader)
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(publisher)
        dest.writeString(type)

        if (platformType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeByte(platformType)
        }
        // Written last because the Parcel constructor reads data after platformType. A null
        // payload writes a null marker and reads back as null.
        dest.writeParcelable(data, flags)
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

        val rhs = obj as ChatMessageModel?

        return Objects.equal(id, rhs!!.id) &&
                Objects.equal(publisher, rhs.publisher) &&
                Objects.equal(data, rhs.data) &&
                Objects.equal(type, rhs.type) &&
                Objects.equal(platformType, rhs.platformType)
    }

    /**
     * Hashes a subset of the fields that equals checks, so equal messages still share a hash,
     * while messages differing only in id, publisher or platformType collide.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            this.type,
            this.data
        )
    }

    override fun toString(): String {

        return MoreObjects.toStringHelper(ChatMessageModel::class.java)
            .add("id", id)
            .add("publisher", publisher)
            .add("data", data)
            .add("type", type)
            .add("platformType", platformType).toString()
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageModel> = object : Parcelable.Creator<ChatMessageModel> {
            override fun createFromParcel(parcel: Parcel): ChatMessageModel {
                return ChatMessageModel(parcel)
            }

            override fun newArray(i: Int): Array<ChatMessageModel?> {
                return arrayOfNulls(i)
            }

        }
    }

}
