/*
 * Carries the fields of a social content request, keyed for Gson, and moves them across a Parcel.
 * Nullable Ints use a flag byte followed by the value, and strings use writeString. The lead
 * magnet is written as a nested Parcelable, and the protected constructor reads everything back in
 * the same order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class SocialContentRequest : Parcelable {
    /**
     * The key "landingPageID" differs in case from the "landingPageId" key in
     * SocialContentCardAzure, and Gson matches keys case-sensitively.
     */
    @SerializedName("type")
    private val mType: Int?

    @SerializedName("imageURL")
    private val mImageURL: String?

    @SerializedName("title")
    private val mTitle: String?

    @SerializedName("description")
    private val mDescription: String?

    @SerializedName("landingPageID")
    private val mLandingPageID: Int?

    @SerializedName("leadMagnet")
    private val mLeadMagnet: LeadMagnet?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mType)
        }
        dest.writeString(mImageURL)
        dest.writeString(mTitle)
        dest.writeString(mDescription)
        if (mLandingPageID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mLandingPageID)
        }
        // writeParcelable records the LeadMagnet class name before its contents, or a null marker.
        // The read side must therefore supply a class loader that can resolve that class.
        dest.writeParcelable(mLeadMagnet, flags)
    }

    protected constructor(`in`: Parcel) {
        mType = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mImageURL = `in`.readString()
        mTitle = `in`.readString()
        mDescription = `in`.readString()
        mLandingPageID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()

        // From API level TIRAMISU the overload that also takes the expected class is used. Older
        // levels use the single-argument form.
        mLeadMagnet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                `in`.readParcelable(LeadMagnet::class.java.classLoader, LeadMagnet::class.java)
            } else {
                `in`.readParcelable(LeadMagnet::class.java.classLoader)
            }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialContentRequest> =
            object : Parcelable.Creator<SocialContentRequest> {
                override fun createFromParcel(`in`: Parcel): SocialContentRequest {
                    return SocialContentRequest(`in`)
                }

                override fun newArray(size: Int): Array<SocialContentRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
