/*
 * Models a lead form's button text, action text, visible fields and extra fields, read from JSON
 * and carried as a Parcelable. The getters swap missing values for defaults, and equals and
 * hashCode are built on the getters rather than the raw fields. writeToParcel and CREATOR must
 * stay in the same order, with an int flag before each nullable object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

import kom.raw.base_app.utilits.RawTextUtils

class LeadMagnet(
    @SerializedName("buttonText") private var mButtonText: String? = null,
    @SerializedName("actionText") private var mActionText: String? = null,
    @SerializedName("visibleFields") private var mVisibleFields: LeadMagnetVisibleFields? = null,
    @SerializedName("extraFields") private var mExtraFields: List<LeadMagnetExtraFields>? = null
) : Parcelable {

    fun getButtonText(): String? {
        // Returns an empty string whenever RawTextUtils.isEmpty accepts the stored text.
        return if (RawTextUtils.isEmpty(mButtonText)) "" else mButtonText
    }

    fun setButtonText(buttonText: String?) {
        mButtonText = buttonText
    }

    fun getActionText(): String? {
        return if (RawTextUtils.isEmpty(mActionText)) "" else mActionText
    }

    fun setActionText(actionText: String?) {
        mActionText = actionText
    }

    /**
     * A null field yields a new default instance on every call, so edits to the returned object
     * are not kept.
     */
    fun getVisibleFields(): LeadMagnetVisibleFields {
        return mVisibleFields ?: LeadMagnetVisibleFields()
    }

    fun setVisibleFields(visibleFields: LeadMagnetVisibleFields?) {
        mVisibleFields = visibleFields
    }

    fun getExtraFields(): List<LeadMagnetExtraFields> {
        return mExtraFields ?: ArrayList()
    }

    fun setExtraFields(extraFields: List<LeadMagnetExtraFields>?) {
        mExtraFields = extraFields
    }

    /**
     * Hashes through the getters to match equals. For example, two button texts that both become
     * empty strings hash the same way.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + (getButtonText()?.hashCode() ?: 0)
        result = prime * result + (getActionText()?.hashCode() ?: 0)
        result = prime * result + getVisibleFields().hashCode()
        result = prime * result + getExtraFields().hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false

        val other = obj as? LeadMagnet ?: return false

        // A subclass instance never equals a LeadMagnet, because the runtime classes must match
        // exactly. The later checks can only clear the flag.
        var result = javaClass == other.javaClass
        if (this.getButtonText() != other.getButtonText())
            result = false
        if (this.getActionText() != other.getActionText())
            result = false
        // A null field on either side is compared as a fresh default instance, so the result
        // depends on LeadMagnetVisibleFields.equals.
        if (this.getVisibleFields() != other.getVisibleFields())
            result = false
        if (this.getExtraFields() != other.getExtraFields())
            result = false
        return result
    }

    /**
     * Returns three rows in fixed order: name, email, then phone. Each row pairs a label fetched
     * through SingletonContext with the matching visible value and its required value.
     */
    fun getVisibleFieldsArray(): List<LeadMagnetVisibleFields.LeadMagnetVisibleField> {
        val leadMagnetVisibleFields = ArrayList<LeadMagnetVisibleFields.LeadMagnetVisibleField>()
        leadMagnetVisibleFields.add(LeadMagnetVisibleFields.LeadMagnetVisibleField(
            SingletonContext.getString(R.string.social_field_name),
            this.getVisibleFields().name,
            this.getVisibleFields().nameRequired)
        )
        leadMagnetVisibleFields.add(LeadMagnetVisibleFields.LeadMagnetVisibleField(
            SingletonContext.getString(R.string.social_field_email),
            this.getVisibleFields().email,
            this.getVisibleFields().emailRequired)
        )
        leadMagnetVisibleFields.add(LeadMagnetVisibleFields.LeadMagnetVisibleField(
            SingletonContext.getString(R.string.social_field_phone),
            this.getVisibleFields().phone,
            this.getVisibleFields().phoneRequired)
        )
        return leadMagnetVisibleFields
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the raw fields, not the getter defaults, so null values survive the round trip. For
     * example, null visible fields and two extra fields write two strings, then 0, 1 and 2, then
     * the two items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mButtonText)
        out.writeString(mActionText)
        if (mVisibleFields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mVisibleFields!!.writeToParcel(out, flags)
        }
        if (mExtraFields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mExtraFields!!.size)
            for (in_extraFields in mExtraFields!!) {
                in_extraFields.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeadMagnet> = object : Parcelable.Creator<LeadMagnet> {
            // Must read in exactly the order writeToParcel wrote, or every later value is taken
            // from the wrong position.
            override fun createFromParcel(in_: Parcel): LeadMagnet {
                val _buttonText = in_.readString()
                val _actionText = in_.readString()
                var _visibleFields: LeadMagnetVisibleFields? = null
                if (in_.readInt() == 0) {
                    _visibleFields = null
                } else {
                    _visibleFields = LeadMagnetVisibleFields.CREATOR.createFromParcel(in_)
                }
                var _extraFields: MutableList<LeadMagnetExtraFields>? = null
                if (in_.readInt() == 0) {
                    _extraFields = null
                } else {
                    // The written count sizes the list and drives the loop. A count of zero gives
                    // an empty list, which is distinct from the null case.
                    var _itemCount = in_.readInt()
                    _extraFields = ArrayList(_itemCount)
                    while (_itemCount > 0) {
                        _extraFields.add(LeadMagnetExtraFields.CREATOR.createFromParcel(in_))
                        _itemCount--
                    }
                }
                return LeadMagnet(
                    _buttonText,
                    _actionText,
                    _visibleFields,
                    _extraFields)
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<LeadMagnet?> {
                return arrayOfNulls(size)
            }
        }
    }

}
