/*
 * Holds which of three contact fields (name, phone, email) a lead magnet shows and whether each is
 * required. It is read from JSON through the SerializedName keys or rebuilt from a Parcel as six
 * tri-state bytes. Each public property turns a null flag into false, except emailRequired, which
 * turns it into true. equals and hashCode read those properties, so a null flag and its default
 * count as equal. The nested LeadMagnetVisibleField binds one label and switch state to a Switch
 * and a TextView.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable
import android.widget.Switch
import android.widget.TextView

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class LeadMagnetVisibleFields : Parcelable {
    @SerializedName("name")
    private var mName: Boolean? = null

    var name: Boolean?
        get() = mName ?: false
        set(value) {
            mName = value
        }

    /**
     * With no arguments every flag stays null, so all properties read false apart from
     * emailRequired, which reads true.
     */
    constructor()

    @SerializedName("nameRequired")
    private var mNameRequired: Boolean? = null

    var nameRequired: Boolean?
        get() = mNameRequired ?: false
        set(value) {
            mNameRequired = value
        }

    @SerializedName("phone")
    private var mPhone: Boolean? = null

    var phone: Boolean?
        get() = mPhone ?: false
        set(value) {
            mPhone = value
        }

    @SerializedName("phoneRequired")
    private var mPhoneRequired: Boolean? = null

    var phoneRequired: Boolean?
        get() = mPhoneRequired ?: false
        set(value) {
            mPhoneRequired = value
        }

    @SerializedName("email")
    private var mEmail: Boolean? = null

    var email: Boolean?
        get() = mEmail ?: false
        set(value) {
            mEmail = value
        }

    @SerializedName("emailRequired")
    private var mEmailRequired: Boolean? = null

    var emailRequired: Boolean?
        get() = mEmailRequired ?: true
        set(value) {
            mEmailRequired = value
        }


    // Each flag is stored as one byte: 0 = null, 1 = true, 2 = false
    protected constructor(`in`: Parcel) {
        // The six reads must follow the order writeToParcel uses: name, nameRequired, phone,
        // phoneRequired, email, emailRequired.
        this.mName = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
        this.mNameRequired = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
        this.mPhone = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
        this.mPhoneRequired = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
        this.mEmail = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
        this.mEmailRequired = `in`.readByte().let { if (it == 0.toByte()) null else it == 1.toByte() }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: name true, phone false and every other flag null writes the bytes 1, 0, 2, 0,
        // 0, 0.
        dest.writeByte((if (mName == null) 0 else if (mName!!) 1 else 2).toByte())
        dest.writeByte((if (mNameRequired == null) 0 else if (mNameRequired!!) 1 else 2).toByte())
        dest.writeByte((if (mPhone == null) 0 else if (mPhone!!) 1 else 2).toByte())
        dest.writeByte((if (mPhoneRequired == null) 0 else if (mPhoneRequired!!) 1 else 2).toByte())
        dest.writeByte((if (mEmail == null) 0 else if (mEmail!!) 1 else 2).toByte())
        dest.writeByte((if (mEmailRequired == null) 0 else if (mEmailRequired!!) 1 else 2).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Prints only the three visibility flags, in name, email, phone order, with nulls shown as
        // false.
        return "${name.toString()} ${email.toString()} ${phone.toString()}"
    }

    override fun hashCode(): Int {
        // Hashes the same defaulted property values that equals compares, so equal objects get
        // equal hashes.
        var result = 31 + (name?.hashCode() ?: 0)
        result = 31 * result + (nameRequired?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (emailRequired?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (phoneRequired?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as LeadMagnetVisibleFields

        // The negation binds before ==, so this returns false when that.phone equals the opposite
        // of phone, which means the two values differ. The !! cannot fail because the getter never
        // yields null.
        if (!phone!! == that.phone) return false
        if (!email!! == that.email) return false
        // Example: a null emailRequired on one side and true on the other still compare equal,
        // since the getter turns null into true.
        return name == that.name && nameRequired == that.nameRequired &&
                phoneRequired == that.phoneRequired && emailRequired == that.emailRequired
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeadMagnetVisibleFields> =
            object : Parcelable.Creator<LeadMagnetVisibleFields> {
                override fun createFromParcel(`in`: Parcel): LeadMagnetVisibleFields {
                    return LeadMagnetVisibleFields(`in`)
                }

                override fun newArray(size: Int): Array<LeadMagnetVisibleFields?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * One display row: a label, whether it is switched on, and a required flag.
     */
    class LeadMagnetVisibleField {
        private val mName: String

        private val checked: Boolean?

        private val isRequired: Boolean?

        val name: String
            get() = if (RawTextUtils.isEmpty(mName)) "" else mName

        /**
         * A null checked state shows as off.
         */
        val isChecked: Boolean
            get() = checked ?: false

        constructor(mName: String, isChecked: Boolean?, isRequired: Boolean?) {
            this.mName = mName
            checked = isChecked
            this.isRequired = isRequired
        }

        /**
         * Sets the switch from isChecked, so a null state unchecks it, and shows the raw label
         * rather than the name property.
         */
        fun initViewModel(aSwitch: Switch, text: TextView) {
            aSwitch.isChecked = isChecked
            text.text = mName
        }
    }
}
