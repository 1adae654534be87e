/*
 * Describes one status history entry made of an id, a publisher, a type, an optional platformType
 * byte and a nested StatusEntryDataPubnubModel, created by Jackson from JSON or restored from a
 * Parcel. Writing and reading follow the same sequence: id, publisher, type, platformType, data.
 * CREATOR is how Android invokes the Parcel constructor. Equality compares all five fields, while
 * the hash uses only type and data.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

open class StatusHistoryEntryPubnubModel : Parcelable{
    val id: String?
    val publisher: String?
    val type: String?
    val platformType: Byte?
    var data: StatusEntryDataPubnubModel?
        private set

    constructor(@JsonProperty("id") id: String?,
                @JsonProperty("publisher") publisher: String?,
                @JsonProperty("data")data: StatusEntryDataPubnubModel?,
                @JsonProperty("platformType") platformType: Byte?,
                @JsonProperty("type") type: String?) {
        this.id = id
        this.publisher = publisher
        this.data = data
        this.platformType = platformType
        this.type = type
    }

    protected constructor(`in`: Parcel) {
        id = `in`.readString()
        publisher = `in`.readString()
        type = `in`.readString()
        // A leading flag byte tells null apart from a real value: a flag of 0 means null, and
        // otherwise the next byte is the value, matching writeToParcel.
        platformType = if (`in`.readByte().toInt() == 0) null else `in`.readByte()
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            `in`.readParcelable(StatusEntryDataPubnubModel::class.java.classLoader, StatusEntryDataPubnubModel::class.java)
        else
            `in`.readParcelable(StatusEntryDataPubnubModel::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(publisher)
        dest.writeString(type)
        // Parcel has no nullable byte, so a platformType of 5 is written as byte 1 then byte 5,
        // and null is written as a single 0.
        if (platformType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeByte(platformType!!)
        }
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (o == null) {
            return false
        } else if (o === this) {
            return true
        } else if (javaClass != o.javaClass) {
            return false
        }
        // The !! cannot throw because null was rejected above. StatusEntryDataPubnubModel defines
        // no equals, so data matches only when both sides hold the same object, unless its runtime
        // class overrides equals.
        val rhs = o as StatusHistoryEntryPubnubModel?
        return Objects.equal(id, rhs!!.id) &&
            Objects.equal(publisher, rhs.publisher) &&
            Objects.equal(data, rhs.data) &&
            Objects.equal(type, rhs.type) &&
            Objects.equal(platformType, rhs.platformType)
    }

    /**
     * Hashing a subset of the fields compared in equals keeps equal objects on equal hashes;
     * entries that differ only in id, publisher or platformType share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(type, data)
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(StatusHistoryEntryPubnubModel::class.java)
            .add("id", id)
            .add("publisher", publisher)
            .add("data", data)
            .add("type", type)
            .add("platformType", platformType)
            .toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StatusHistoryEntryPubnubModel> = object : Parcelable.Creator<StatusHistoryEntryPubnubModel> {
            override fun createFromParcel(`in`: Parcel): StatusHistoryEntryPubnubModel? {
                return StatusHistoryEntryPubnubModel(`in`)
            }

            override fun newArray(size: Int): Array<StatusHistoryEntryPubnubModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
