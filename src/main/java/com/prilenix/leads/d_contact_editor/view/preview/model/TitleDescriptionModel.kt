/*
 * Pairs a title with a text and a flag marking the text as formed, and parcels all three. The
 * public constructors store "" for null or empty input, while the Parcel constructor stores
 * whatever was read; the getters apply the same empty-string fallback, so callers see "" either
 * way.
 */
package com.prilenix.leads.d_contact_editor.view.preview.model

import android.os.Parcel
import android.os.Parcelable
import kom.raw.base_app.utilits.RawTextUtils

open class TitleDescriptionModel : Parcelable {

    var isIsFormedText: Boolean
        /**
         * Writable only inside this class and subclasses; otherwise fixed by the constructor that
         * built the instance.
         */
        protected set

    private var mTitle: String?
    private var mText: String?

    public fun getTitle():String {
        return if (RawTextUtils.isEmpty(mTitle)) ""
        else mTitle!!
    }
    public fun getText():String {
        return if (RawTextUtils.isEmpty(mText)) ""
        else mText!!
    }

    constructor(title: String?, text: String?) {
        // Example: a title of null or "" both end up stored as "".
        if (RawTextUtils.isEmpty(title)) mTitle = ""
        else mTitle = title

        if (RawTextUtils.isEmpty(text)) mText = ""
        else mText = text

        isIsFormedText = false
    }

    constructor(title: String?, text: String?, isFormedText: Boolean) {
        if (RawTextUtils.isEmpty(title)) mTitle = ""
        else mTitle = title

        if (RawTextUtils.isEmpty(text)) mText = ""
        else mText = text

        isIsFormedText = isFormedText
    }

    protected constructor(parcel: Parcel) {
        this.mTitle = parcel.readString()
        this.mText = parcel.readString()
        // The flag travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        this.isIsFormedText = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.mTitle)
        dest.writeString(this.mText)
        dest.writeByte((if (this.isIsFormedText) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleDescriptionModel> =
            object : Parcelable.Creator<TitleDescriptionModel> {
                override fun createFromParcel(parcel: Parcel): TitleDescriptionModel {
                    return TitleDescriptionModel(parcel)
                }

                override fun newArray(size: Int): Array<TitleDescriptionModel?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
