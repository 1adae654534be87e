/*
 * Stores an image overlay's alpha and colour with a hand-written Parcelable. The Parcel
 * constructor reads the two ints in the same order writeToParcel writes them, alpha first and then
 * colour, so a change to one side needs the same change on the other.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads.R

public class SocialImageParams() : Parcelable {

    private var overlayAlpha: Int = 0

    /**
     * The default is a colour resource ID rather than a colour value.
     */
    private var overlayColor: Int = R.color.color_0

    protected constructor(`in`: Parcel) : this() {
        overlayAlpha = `in`.readInt()
        overlayColor = `in`.readInt()
    }

    /**
     * For alpha 0 and colour c, this gives 31 * (31 * 1 + 0) + c = 961 + c.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + overlayAlpha
        return prime * result + overlayColor
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        val other = obj as? SocialImageParams ?: return false
        // An object of another runtime class never compares equal, even with the same two values.
        return (javaClass == obj.javaClass
                && overlayAlpha == other.overlayAlpha
                && overlayColor == other.overlayColor)
    }

    fun getOverlayAlpha(): Int {
        return overlayAlpha
    }

    fun setOverlayAlpha(overlayAlpha: Int) {
        this.overlayAlpha = overlayAlpha
    }

    fun getOverlayColor(): Int {
        return overlayColor
    }

    fun setOverlayColor(overlayColor: Int) {
        this.overlayColor = overlayColor
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `dest`.writeInt(overlayAlpha)
        `dest`.writeInt(overlayColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialImageParams> = object : Parcelable.Creator<SocialImageParams> {
            override fun createFromParcel(`in`: Parcel): SocialImageParams? {
                return SocialImageParams(`in`)
            }

            override fun newArray(size: Int): Array<SocialImageParams?> {
                return arrayOfNulls<SocialImageParams>(size)
            }
        }
    }
}
