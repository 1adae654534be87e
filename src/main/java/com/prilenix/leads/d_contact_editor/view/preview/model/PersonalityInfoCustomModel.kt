/*
 * Models a selectable section with a title and a growable list of TitleDescriptionModel items,
 * built directly or restored from a Parcel. Only the title and item list are parcelled; the
 * selection flag lives in memory, so a copy created by CREATOR always starts unselected.
 */
package com.prilenix.leads.d_contact_editor.view.preview.model

import android.os.Parcel
import android.os.Parcelable
import kom.raw.base_app.utilits.RawTextUtils

public class PersonalityInfoCustomModel: Parcelable {
    private var mSectionTitle: String?
    private var mSectionItems: ArrayList<TitleDescriptionModel>?
    private var mIsSelected: Boolean = false

    fun getSectionTitle(): String {
        if (RawTextUtils.isEmpty(mSectionTitle)) return "" else return mSectionTitle!!
    }

    fun getSectionItems(): ArrayList<TitleDescriptionModel> {
        // When the list is null a fresh empty list is returned, so items added to that result are
        // not kept by the model.
        return mSectionItems ?: ArrayList()
    }

    fun isSelected(): Boolean {
        return mIsSelected
    }

    fun setSelected(isSelected: Boolean) {
        this.mIsSelected = isSelected
    }

    constructor(title: String?, sectionItems: ArrayList<TitleDescriptionModel>?) {
        this.mSectionTitle = title
        this.mSectionItems = sectionItems
    }

    constructor(title: String?) {
        this.mSectionTitle = title
        // Starts with an empty list so appendItem can add to it.
        this.mSectionItems = ArrayList()
    }

    private constructor(parcel: Parcel) {
        this.mSectionTitle = parcel.readString()
        this.mSectionItems = parcel.createTypedArrayList(TitleDescriptionModel.CREATOR)
    }

    public fun appendItem(item: TitleDescriptionModel) {
        // Throws NullPointerException if the list is null, which happens when the two-argument
        // constructor got null or a null list was parcelled.
        mSectionItems!!.add(item)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mSectionTitle)
        dest.writeTypedList(this.mSectionItems)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalityInfoCustomModel> =
            object : Parcelable.Creator<PersonalityInfoCustomModel> {
                override fun createFromParcel(`in`: Parcel): PersonalityInfoCustomModel {
                    return PersonalityInfoCustomModel(`in`)
                }

                override fun newArray(size: Int): Array<PersonalityInfoCustomModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
