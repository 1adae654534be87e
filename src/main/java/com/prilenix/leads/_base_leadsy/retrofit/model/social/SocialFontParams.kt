/*
 * Holds a font choice as a display name plus a font resource id. The defaults are the string
 * resource R.string.arial, read through SingletonContext, and R.font.font_arial_bold_italic. Two
 * instances are equal when both fields match and both objects share a runtime class. Parceling
 * writes the name, then an int flag, then the id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

/**
 * Default values are evaluated at each construction that omits them, so a call without arguments
 * reads SingletonContext at that moment.
 */
open class SocialFontParams(
    var fontName: String? = SingletonContext.getString(R.string.arial),
    var fontID: Int? = R.font.font_arial_bold_italic
) : Parcelable {
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (fontID?.hashCode() ?: 0)
        result = 31 * result + (fontName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        val isEqual: Boolean
        val socialFontParams = other as? SocialFontParams ?: return false
        isEqual = javaClass == other.javaClass
        if (fontID != socialFontParams.fontID) {
            return false
        }

        return isEqual && fontName == socialFontParams.fontName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontName)
        // A local copy lets Kotlin smart-cast the mutable property to Int for writeInt.
        val fontID = this.fontID
        if (fontID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontID)
        }
    }

    class Creator : Parcelable.Creator<SocialFontParams> {
        /**
         * Kotlin evaluates arguments left to right, so the name is read before the flag and id,
         * matching the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SocialFontParams {
            return SocialFontParams(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SocialFontParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialFontParams> = Creator()
    }
}
