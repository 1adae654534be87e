/*
 * Makes account details parcelable by writing twelve inherited string fields in a fixed order and
 * reading them back in the same order in the constructor. Email, CRM customer id and nickname are
 * not written, so those raw fields are null in a recreated instance.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account

import android.os.Parcel
import android.os.Parcelable

open class AccountDetails protected constructor(`in`: Parcel) : BaseAccountDetail(), Parcelable {

    /**
     * Reads must match writeToParcel one to one; swapping two lines would, for example, put the
     * last name into mFirstName.
     */
    init {
        mId = `in`.readString()
        mFirstName = `in`.readString()
        mLastName = `in`.readString()
        mUserName = `in`.readString()
        mBackgroundPictureURL = `in`.readString()
        mPictureURL = `in`.readString()
        mMinimalBuildOnAndroid = `in`.readString()
        mMinimalBuildOnWindowsPhone = `in`.readString()
        mMinimalBuildOnIOS = `in`.readString()
        mServerTimestamp = `in`.readString()
        mIntroductionHeader = `in`.readString()
        mIntroductionFooter = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must also be read at the same position in the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mId)
        dest.writeString(mFirstName)
        dest.writeString(mLastName)
        dest.writeString(mUserName)
        dest.writeString(mBackgroundPictureURL)
        dest.writeString(mPictureURL)
        dest.writeString(mMinimalBuildOnAndroid)
        dest.writeString(mMinimalBuildOnWindowsPhone)
        dest.writeString(mMinimalBuildOnIOS)
        dest.writeString(mServerTimestamp)
        dest.writeString(mIntroductionHeader)
        dest.writeString(mIntroductionFooter)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = object : Parcelable.Creator<AccountDetails> {
            override fun createFromParcel(source: Parcel): AccountDetails {
                return AccountDetails(source)
            }

            override fun newArray(size: Int): Array<AccountDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
