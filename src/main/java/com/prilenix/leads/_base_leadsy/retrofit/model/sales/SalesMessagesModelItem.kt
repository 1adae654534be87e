/*
 * Holds one sales message as returned in JSON, with its creation and update times kept as strings,
 * and lets it cross Android component boundaries as a Parcelable. Parceling writes the fields in
 * constructor order, putting a presence flag before isFavourite and before the numeric id. CREATOR
 * reads them back in that same order, and any mismatch would shift every later field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Unlike the update request, id here is an Int, so it gets the same null-flag treatment as
 * isFavourite.
 */
data class SalesMessagesModelItem(
    @SerializedName("Objective") var objective: String?= null,
    @SerializedName("IsFavourite") var isFavourite: Boolean?= null,
    @SerializedName("Language") var language: String?= null,
    @SerializedName("Title") var title: String?= null,
    @SerializedName("UpdatedOn") var updatedOn: String?= null,
    @SerializedName("Text") var text: String?= null,
    @SerializedName("Id") var id: Int?= null,
    @SerializedName("ServiceAccountId") var serviceAccountId: String?= null,
    @SerializedName("CreatedOn") var createdOn: String?= null,
    @SerializedName("Subject") var subject: String?= null,
    @SerializedName("Tags") var tags: ArrayList<String>?= null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.objective)
        val favourite = this.isFavourite
        if (favourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (favourite) 1 else 0)
        }
        dest.writeString(this.language)
        dest.writeString(this.title)
        dest.writeString(this.updatedOn)
        dest.writeString(this.text)
        // Copied to a local so the smart cast to non-null Int holds for writeInt. An id of 42
        // writes 1 then 42, while null writes a lone 0.
        val itemId = this.id
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId)
        }
        dest.writeString(this.serviceAccountId)
        dest.writeString(this.createdOn)
        dest.writeString(this.subject)
        // Tags come last here, so createStringArrayList must also be the reader's final argument.
        dest.writeStringList(this.tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This static field is what the framework reads to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesMessagesModelItem> {
            override fun createFromParcel(parcel: Parcel): SalesMessagesModelItem {
                // Nullable values are stored as a presence flag followed by the value
                return SalesMessagesModelItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SalesMessagesModelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
