/*
 * Parcelable holder for a section title and a single bullet-points string, rebuilt only from a
 * Parcel through CREATOR because its constructor is private. Both fields are written and read as
 * plain strings in the same order, and the getters turn null or empty values into empty strings.
 */
package com.prilenix.leads.d_contact_editor.view.preview.model

import android.os.Parcel
import android.os.Parcelable
import kom.raw.base_app.utilits.RawTextUtils

public class BasePersonalityInfoCustomModel: Parcelable {
    private var mSectionTitle: String?
    private var mBulletPoints: String?

    private constructor(parcel: Parcel) {
        this.mSectionTitle = parcel.readString()
        // Field order here must match writeToParcel, otherwise title and bullet points swap.
        this.mBulletPoints = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mSectionTitle)
        dest.writeString(this.mBulletPoints)
    }

    fun getSectionTitle(): String {
        if (RawTextUtils.isEmpty(mSectionTitle)) return "" else return mSectionTitle!!
    }

    fun getBulletPoints(): String {
        // Same fallback as getSectionTitle: callers never receive null.
        if (RawTextUtils.isEmpty(mBulletPoints)) return "" else return mBulletPoints!!
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BasePersonalityInfoCustomModel> = object: Parcelable.Creator<BasePersonalityInfoCustomModel> {
            override fun createFromParcel(parcel: Parcel): BasePersonalityInfoCustomModel {
                return BasePersonalityInfoCustomModel(parcel)
            }

            override fun newArray(size: Int): Array<BasePersonalityInfoCustomModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
