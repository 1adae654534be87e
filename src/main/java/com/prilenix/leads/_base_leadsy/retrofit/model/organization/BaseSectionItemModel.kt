/*
 * Base for section items that carry a card-holder identifier and an id, which are parceled as two
 * ints with the id written first. Subclasses supply the abstract id property. The shared CREATOR
 * rebuilds any parceled item as an anonymous subclass whose id returns the stored mId, so an item
 * read back from a parcel does not regain its concrete subclass type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

abstract class BaseSectionItemModel : Parcelable {
    @SerializedName("cardHolderIdentifier")
    private var mCardHolderIdentifier = 0

    @SerializedName("id")
    var mId = 0

    /**
     * mId stays 0 until it is assigned through its public property.
     */
    constructor(cardHolderIdentifier: Int) {
        mCardHolderIdentifier = cardHolderIdentifier
    }

    protected constructor(parcel: Parcel) {
        mId = parcel.readInt()
        mCardHolderIdentifier = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is id first, then identifier, matching the Parcel constructor.
        dest.writeInt(mId)
        dest.writeInt(mCardHolderIdentifier)
    }

    abstract val id: Int

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSectionItemModel?> = object : Parcelable.Creator<BaseSectionItemModel?> {
            override fun createFromParcel(`in`: Parcel): BaseSectionItemModel? {
                return object : BaseSectionItemModel(`in`) {
                    override val id: Int
                        get() = mId
                }
            }

            override fun newArray(size: Int): Array<BaseSectionItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
