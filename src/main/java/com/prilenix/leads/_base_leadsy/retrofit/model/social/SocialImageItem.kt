/*
 * Holds one social image card: an image as a local reference or Base64 string, overlay text with
 * font, colour, alignment and size, and nested font and image parameter objects. The text getters
 * turn any value that RawTextUtils.isEmpty reports as empty into an empty string, and the params
 * getters turn null into a fresh default, so raw values that normalise alike compare equal,
 * because equals and hashCode both read through these getters. @Parcelize generates the parcel
 * writing and CREATOR from the primary constructor's properties.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

import kom.raw.base_app.utilits.RawTextUtils

import kotlinx.parcelize.Parcelize

/**
 * The defaults are resource IDs such as R.color.white and a Gravity constant, not resolved values.
 * sizeText is looked up through SingletonContext each time an item is created without one.
 */
@Parcelize
public class SocialImageItem(
    var mLocalImage: String? = null,
    var mImageBase64: String? = null,
    var mText: String? = null,
    var mTextFont: String? = null,
    private var textColor: Int? = R.color.white,
    private var alignText: Int? = Gravity.CENTER,
    private var sizeText: Int? = SingletonContext.getDimenPixel(R.dimen.size_5),
    var mSocialFontParams: SocialFontParams? = null,
    var mSocialImageParams: SocialImageParams? = null
) : Parcelable {

    /**
     * This property is read-only with an empty-string fallback, so writes go through
     * setImageBase64 or the raw field.
     */
    val imageBase64: String?
        get() = if (RawTextUtils.isEmpty(mImageBase64)) "" else mImageBase64

    val localImage: String?
        get() = if (RawTextUtils.isEmpty(mLocalImage)) "" else mLocalImage

    val text: String?
        get() = if (RawTextUtils.isEmpty(mText)) "" else mText

    val textFont: String
        get() = if (RawTextUtils.isEmpty(mTextFont)) "" else mTextFont!!

    /**
     * This getter never yields null. A fallback SocialFontParams() is not stored, so changes made
     * to it are lost unless it is assigned back.
     */
    var socialFontParams: SocialFontParams?
        get() = mSocialFontParams ?: SocialFontParams()
        set(socialFontParams) {
            mSocialFontParams = socialFontParams
        }

    /**
     * A default SocialImageParams holds alpha 0 and colour R.color.color_0, so an item whose field
     * is null equals one that holds those values explicitly.
     */
    var socialImageParams: SocialImageParams?
        get() = mSocialImageParams ?: SocialImageParams()
        set(socialImageParams) {
            mSocialImageParams = socialImageParams
        }

    override fun describeContents(): Int {
        return 0
    }

    fun setImageBase64(imageBase64: String?) {
        this.mImageBase64 = imageBase64
    }

    fun setLocalImage(localImage: String?) {
        this.mLocalImage = localImage
    }

    fun setText(text: String?) {
        this.mText = text
    }

    fun getTextColor(): Int? {
        return textColor
    }

    fun setTextColor(textColor: Int?) {
        this.textColor = textColor
    }

    fun getAlignText(): Int? {
        return alignText
    }

    fun setAlignText(alignText: Int?) {
        this.alignText = alignText
    }

    fun getSizeText(): Int? {
        return sizeText
    }

    fun setSizeText(sizeText: Int?) {
        this.sizeText = sizeText
    }

    /**
     * Starts at 1 and folds in each getter's hash as 31 * result + hash, with null adding 0, using
     * the same getters that equals compares.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (imageBase64?.hashCode() ?: 0)
        result = 31 * result + (localImage?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + textFont.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (alignText?.hashCode() ?: 0)
        result = 31 * result + (sizeText?.hashCode() ?: 0)
        result = 31 * result + (socialFontParams?.hashCode() ?: 0)
        result = 31 * result + (socialImageParams?.hashCode() ?: 0)
        return result
    }

    // Copies the fields into a new item; the nested params objects are shared, not copied.
    fun cloneParsel(): SocialImageItem {
        val parcel = Parcel.obtain()
        this.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val cloneObj = SocialImageItem(mLocalImage, mImageBase64, mText, mTextFont, textColor, alignText,
                sizeText, mSocialFontParams, mSocialImageParams)
        parcel.recycle()
        return cloneObj
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        val other = obj as? SocialImageItem ?: return false
        // The javaClass check keeps objects of different runtime classes unequal. Fields are
        // compared through their getters, so two raw texts that RawTextUtils.isEmpty both reports
        // as empty match.
        return (javaClass == obj.javaClass
                && (if (imageBase64 == null)
            other.imageBase64 == null
        else
            imageBase64.equals(other.imageBase64))
                && (if (localImage == null)
            other.localImage == null
        else
            localImage.equals(other.localImage))
                && (if (text == null)
            other.text == null
        else
            text.equals(other.text))
                && textFont.equals(other.textFont)
                && textColor == other.textColor
                && alignText == other.alignText
                && sizeText == other.sizeText
                && socialFontParams!!.equals(other.socialFontParams) && socialImageParams == other.socialImageParams)
    }
}
