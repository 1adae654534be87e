/*
 * Landing-page source entry with the same Parcel layout as the contact entry: page ID, page name,
 * then a checked byte, read back in that order by the constructor. initViewModel colours the
 * checkbox from the model's primary colour and refreshes the checked state by page ID before
 * showing the name.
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

open class LandingSourceItem protected constructor(parcel: Parcel) : BaseSource() {

    @SerializedName("landingPageID")
    private val mLandingPageID = parcel.readString()

    @SerializedName("pageName")
    private val mPageName = parcel.readString()

    private var isChecked = parcel.readByte() != 0.toByte()

    /**
     * A null page ID becomes "", so lookups by id are always given a non-null key.
     */
    val id: String
        get() = mLandingPageID ?: ""

    val name: String
        get() = if (RawTextUtils.isEmpty(mPageName)) "" else mPageName!!

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(mLandingPageID)
        dest.writeString(mPageName)
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    fun initViewModel(model: SourceListModel, sourceActive: AppCompatCheckBox, sourceName: TextView) {
        // The checked colour follows the model's current primary colour, unlike the contact entry,
        // which uses a fixed tint resource.
        val parseColor = ThemeViewUtils.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setAppCompatCheckBoxColors(sourceActive, SingletonContext.getColor(R.color.imageTint), parseColor)
        // Overwrites the parcelled flag, so the model decides the state and the item's copy is
        // refreshed on each bind.
        isChecked = model.isChecked(id)
        sourceActive.isChecked = isChecked
        sourceName.text = name
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LandingSourceItem> = object : Parcelable.Creator<LandingSourceItem> {
            override fun createFromParcel(source: Parcel): LandingSourceItem = LandingSourceItem(source)
            override fun newArray(size: Int): Array<LandingSourceItem?> = arrayOfNulls(size)
        }
    }
}
