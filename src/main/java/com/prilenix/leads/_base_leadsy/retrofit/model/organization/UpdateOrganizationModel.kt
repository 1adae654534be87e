/*
 * Carries an organization together with a delete flag through an Android Parcel, for example
 * inside an Intent or Bundle. The Parcel constructor and writeToParcel must handle the two values
 * in the same order: the Team first, then one byte. CREATOR is what Android uses to rebuild the
 * object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class UpdateOrganizationModel(val organization: Team?, val isActionDelete: Boolean) : Parcelable {
    /**
     * On API 33 and above this uses the typed readParcelable overload, and below that the older
     * class-loader-only one. Either returns null when a null organization was written.
     */
    protected constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(
            Team::class.java.classLoader,
            Team::class.java
        ) else parcel.readParcelable(Team::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(organization, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isActionDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateOrganizationModel> =
            object : Parcelable.Creator<UpdateOrganizationModel> {
                override fun createFromParcel(parcel: Parcel): UpdateOrganizationModel {
                    return UpdateOrganizationModel(parcel)
                }

                override fun newArray(size: Int): Array<UpdateOrganizationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
