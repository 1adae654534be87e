/*
 * Carries the fields sent to update a sales message and serializes them to JSON under the
 * capitalized names in the SerializedName annotations. It can also pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in one
 * identical order, so adding or moving a field means changing both.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/*** This model holds the data of sales message update parameters*/
data class SalesMessageUpdateRequestModel(
    @SerializedName("Id") var id: String?= null,
    @SerializedName("Title") var title: String?= null,
    @SerializedName("Text") var text: String?= null,
    @SerializedName("Tags") var tags: ArrayList<String>?= null,
    @SerializedName("Subject") var subject: String?= null,
    @SerializedName("IsFavourite") var isFavourite: Boolean?= null,
    @SerializedName("Language") var language: String?= null,
    @SerializedName("Objective") var objective: String?= null,
    @SerializedName("ServiceAccountId") var serviceAccountId: String?= null
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesMessageUpdateRequestModel> {
            override fun createFromParcel(parcel: Parcel): SalesMessageUpdateRequestModel {
                // Nullable values are stored as a presence flag followed by the value
                return SalesMessageUpdateRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SalesMessageUpdateRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes fields in constructor order. Strings and the tags list are written directly because
     * Parcel encodes their null case itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.text)
        dest.writeStringList(this.tags)
        dest.writeString(this.subject)
        val favourite = this.isFavourite
        // Example: false writes 1 then 0, while null writes only 0, so the reader reads a second
        // int only after a 1.
        if (favourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (favourite) 1 else 0)
        }
        dest.writeString(this.language)
        dest.writeString(this.objective)
        dest.writeString(this.serviceAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
