/*
 * Contact-list source entry that round-trips its list ID, display name and checked flag through a
 * Parcel and binds itself to a checkbox row. The constructor reads the three values in the same
 * order writeToParcel writes them. initViewModel takes the checked state from the SourceListModel
 * rather than the parcelled flag.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.source

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.gson.annotations.SerializedName
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.e_list_source.view.core.SourceListModel
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

open class ContactSourceItem protected constructor(parcel: Parcel) : BaseSource() {

    @SerializedName("contactListID")
    private val mContactListID = parcel.readString()

    @SerializedName("displayName")
    private val mDisplayName = parcel.readString()

    /**
     * Stored as one byte: writeToParcel emits 1 or 0, and any nonzero byte reads back as true.
     */
    private var isChecked = parcel.readByte() != 0.toByte()

    val id: String
        get() = mContactListID ?: ""

    /**
     * A null or an empty display name both yield "", so the !! only runs on a non-empty value.
     */
    val name: String
        get() = if (RawTextUtils.isEmpty(mDisplayName)) "" else mDisplayName!!

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing; kept first so the field order stays aligned with the constructor's
        // reads.
        super.writeToParcel(dest, flags)
        dest.writeString(mContactListID)
        dest.writeString(mDisplayName)
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    fun initViewModel(model: SourceListModel, sourceActive: AppCompatCheckBox, sourceName: TextView) {
        ThemeViewUtils.setAppCompatCheckBoxColors(sourceActive, SingletonContext.getColor(R.color.imageDefaultTint), SingletonContext.getColor(R.color.imageTint))
        isChecked = model.isChecked(id)
        sourceActive.isChecked = isChecked
        sourceName.text = name
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContactSourceItem> = object : Parcelable.Creator<ContactSourceItem> {
            override fun createFromParcel(source: Parcel): ContactSourceItem = ContactSourceItem(source)
            override fun newArray(size: Int): Array<ContactSourceItem?> = arrayOfNulls(size)
        }
    }
}
