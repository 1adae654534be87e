/*
 * Wraps a page of collage images together with its PageInfo and carries both through a Parcel. Its
 * only constructor reads a Parcel, used by CREATOR or a subclass. writeToParcel emits the list and
 * then the page info, the same order init reads them back.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class CollageImagesContainer protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("data") val data: List<CollageImageContainer>?
    @SerializedName("pageInfo") val pageInfo: PageInfo?

    init {
        // Reads a count and then each item through CollageImageContainer.CREATOR. A null list
        // written by writeTypedList comes back as null.
        data = parcel.createTypedArrayList(CollageImageContainer.CREATOR)
        // API 33 and above use the typed overload. Older levels use the class-loader-only form.
        pageInfo = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(PageInfo::class.java.classLoader, PageInfo::class.java)
        } else {
            parcel.readParcelable<PageInfo>(PageInfo::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(data)
        dest.writeParcelable(pageInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollageImagesContainer> = object : Parcelable.Creator<CollageImagesContainer> {
            override fun createFromParcel(parcel: Parcel): CollageImagesContainer {
                return CollageImagesContainer(parcel)
            }

            override fun newArray(size: Int): Array<CollageImagesContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
