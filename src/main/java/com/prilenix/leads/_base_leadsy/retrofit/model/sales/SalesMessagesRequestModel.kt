/*
 * Carries the objective, favourite flag and language sent when requesting sales messages. It
 * parcels them in that order, writing the Boolean as a presence flag plus a value.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SalesMessagesRequestModel (
    @SerializedName("Objective") var objective: String?= null,
    @SerializedName("IsFavourite") var isFavourite: Boolean?= null,
    @SerializedName("Language") var language: String?= null): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.objective)
        // The local copy lets the compiler treat the Boolean as non-null inside else. True writes
        // 1 then 1, and false writes 1 then 0.
        val favourite = this.isFavourite
        if (favourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (favourite) 1 else 0)
        }
        dest.writeString(this.language)
    }

    /**
     * Zero states that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesMessagesRequestModel> {
            override fun createFromParcel(parcel: Parcel): SalesMessagesRequestModel {
                // Nullable values are stored as a presence flag followed by the value
                return SalesMessagesRequestModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SalesMessagesRequestModel?> {
                // arrayOfNulls returns an array of the given size with every slot empty, ready for
                // the framework to fill when unparceling arrays of this type.
                return arrayOfNulls(size)
            }
        }
    }
}
