/*
 * Holds one extra lead-magnet form field (name, ordinal, required flag), filled from JSON through
 * the SerializedName keys or rebuilt from a Parcel. The nullable private fields keep the raw
 * values, and the public properties supply defaults. equals, hashCode and toString all read those
 * properties, so a null value and its default compare alike.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class LeadMagnetExtraFields(fieldName: String?, ordinal: Int?, isRequired: Boolean?) :
    Parcelable {
    @SerializedName("fieldName")
    private var mFieldName: String? = ""

    var fieldName: String?
        get() = if (RawTextUtils.isEmpty(mFieldName)) "" else mFieldName
        set(value) {
            mFieldName = value
        }

    @SerializedName("ordinal")
    private var mOrdinal: Int? = -1

    var ordinal: Int?
        get() = mOrdinal ?: -1
        set(value) {
            mOrdinal = value
        }

    @SerializedName("isRequired")
    private var mIsRequired: Boolean? = false

    var required: Boolean?
        get() = mIsRequired ?: false
        set(value) {
            mIsRequired = value
        }

    /**
     * Runs after the field initializers, so the constructor arguments, nulls included, replace the
     * "", -1 and false starting values.
     */
    init {
        this.mFieldName = fieldName
        this.mOrdinal = ordinal
        this.mIsRequired = isRequired
    }

    /**
     * Reads back what writeToParcel writes: the string, then a presence byte with the int
     * following only when that byte is 1, then the tri-state byte.
     */
    protected constructor(`in`: Parcel) : this(
        fieldName = `in`.readString(),
        ordinal = if (`in`.readByte().toInt() == 0) null else `in`.readInt(),
        // 0 = null, 1 = true, 2 = false
        isRequired = `in`.readByte().let {
            if (it == 0.toByte()) null else it == 1.toByte()
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mFieldName)
        if (mOrdinal == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mOrdinal!!)
        }
        // Example: ordinal 3 with required false writes the name, then byte 1, int 3, then byte 2.
        dest.writeByte((if (mIsRequired == null) 0 else if (mIsRequired!!) 1 else 2).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$fieldName $ordinal $required"
    }

    override fun hashCode(): Int {
        var result = 31 + (fieldName?.hashCode() ?: 0)
        result = 31 * result + (ordinal?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as LeadMagnetExtraFields

        // Because the getters fill in defaults, an object with a null ordinal equals one with
        // ordinal -1 when the other values match.
        if (ordinal != that.ordinal) return false
        return if (required != that.required) false else fieldName == that.fieldName
    }

    fun initViewModel(text: TextView) {
        text.text = mFieldName
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeadMagnetExtraFields> =
            object : Parcelable.Creator<LeadMagnetExtraFields> {
                override fun createFromParcel(`in`: Parcel): LeadMagnetExtraFields {
                    return LeadMagnetExtraFields(`in`)
                }

                override fun newArray(size: Int): Array<LeadMagnetExtraFields?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
