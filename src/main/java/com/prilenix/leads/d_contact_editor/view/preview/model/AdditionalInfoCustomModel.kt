/*
 * Carries a section title and a list of TitleDescriptionModel entries between Android components
 * as a Parcelable. The sole constructor is private, so instances come only from a Parcel via
 * CREATOR, and writeToParcel emits the same two fields in the same order.
 */
package com.prilenix.leads.d_contact_editor.view.preview.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kom.raw.base_app.utilits.RawTextUtils

public class AdditionalInfoCustomModel : Parcelable {
    private var mSectionTitle: String?
    private var mDescriptionArray: ArrayList<TitleDescriptionModel>?

    private constructor(parcel: Parcel) {
        this.mSectionTitle = parcel.readString()
        // Read order must match writeToParcel: title, then the typed list; a list written as null
        // comes back as null.
        this.mDescriptionArray = parcel.createTypedArrayList(TitleDescriptionModel.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mSectionTitle)
        dest.writeTypedList(this.mDescriptionArray)
    }

    fun getSectionTitle(): String {
        // Null or empty titles yield ""; the !! assumes isEmpty is true for null.
        if (RawTextUtils.isEmpty(mSectionTitle)) return "" else return mSectionTitle!!
    }

    companion object {
        @JvmField
        val CREATOR: Creator<AdditionalInfoCustomModel> =
            object : Creator<AdditionalInfoCustomModel> {
                override fun createFromParcel(parcel: Parcel): AdditionalInfoCustomModel {
                    return AdditionalInfoCustomModel(parcel)
                }

                override fun newArray(size: Int): Array<AdditionalInfoCustomModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
