/*
 * One page of contact sources: a typed list of ContactSourceItem plus its paging info, restored
 * from a Parcel in the order writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.source

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

open class PagingContactSourceModel protected constructor(parcel: Parcel) : Parcelable {

    /**
     * Null when the parcel holds a null list marker, so callers must handle a missing page.
     */
    @SerializedName("data")
    val items = parcel.createTypedArrayList(ContactSourceItem.CREATOR)

    @SerializedName("paging")
    val pagingModel: PagingModel? = if (Build.VERSION.SDK_INT >= 33) {
        // API 33 and up use the class-checked overload; older releases fall back to the untyped
        // call, both with PagingModel's class loader.
        parcel.readParcelable(PagingModel::class.java.classLoader, PagingModel::class.java)
    } else {
        parcel.readParcelable(PagingModel::class.java.classLoader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(items)
        dest.writeParcelable(pagingModel, flags)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PagingContactSourceModel> = object : Parcelable.Creator<PagingContactSourceModel> {
            override fun createFromParcel(source: Parcel): PagingContactSourceModel = PagingContactSourceModel(source)
            override fun newArray(size: Int): Array<PagingContactSourceModel?> = arrayOfNulls(size)
        }
    }
}
