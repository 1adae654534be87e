/*
 * Industry entry for an article, adding an article ID and URL to the fields of BaseItemIndustry.
 * Parcel data is layered: the base class block comes first and this class's two fields follow it.
 * The super(in) call in the constructor and the super call in writeToParcel must both stay first.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.industries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class ArticleItemIndustry : BaseItemIndustry, Parcelable {
    @SerializedName("contentMarketingArticleID")
    private var contentMarketingArticleIDValue: String? = null

    @SerializedName("contentMarketingArticleURL")
    private val contentMarketingArticleURLValue: String?

    protected constructor(`in`: Parcel) : super(`in`) {
        // Byte 0 stands for a null ID; byte 1 stands for a present ID followed by its string.
        contentMarketingArticleIDValue = if (`in`.readByte() == 0.toByte()) null else `in`.readString()
        contentMarketingArticleURLValue = `in`.readString()
    }

    /**
     * Returns an empty string when RawTextUtils.isEmpty reports the stored URL empty. The article
     * ID has no getter here; it is only filled by Gson and carried through the Parcel.
     */
    fun getContentMarketingArticleURL(): String {
        return if (RawTextUtils.isEmpty(contentMarketingArticleURLValue)) "" else contentMarketingArticleURLValue!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        if (contentMarketingArticleIDValue == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeString(contentMarketingArticleIDValue)
        }
        dest.writeString(contentMarketingArticleURLValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleItemIndustry> =
            object : Parcelable.Creator<ArticleItemIndustry> {
                override fun createFromParcel(`in`: Parcel): ArticleItemIndustry? {
                    return ArticleItemIndustry(`in`)
                }

                override fun newArray(size: Int): Array<ArticleItemIndustry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
