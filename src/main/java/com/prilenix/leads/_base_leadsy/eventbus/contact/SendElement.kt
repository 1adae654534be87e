/*
 * Parcelable event pairing an action code with a nullable CustomFieldsItem, where the action is
 * one of the ElementActionType constants. The action int is written before the element, and the
 * parcel constructor reads them in that same order.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CustomFieldsItem

class SendElement(
    @ElementActionType val action: Int,
    val element: CustomFieldsItem?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                CustomFieldsItem::class.java.classLoader,
                CustomFieldsItem::class.java
            )
        } else {
            parcel.readParcelable(CustomFieldsItem::class.java.classLoader)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the parcel constructor: the int comes first, then the nested
        // element.
        parcel.writeInt(action)
        parcel.writeParcelable(element, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendElement> = object : Parcelable.Creator<SendElement> {
            override fun createFromParcel(parcel: Parcel): SendElement {
                return SendElement(parcel)
            }

            override fun newArray(size: Int): Array<SendElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Source-retention IntDef: lint limits action to 0, 1 or 2, but nothing checks the value at
     * run time or when reading it from a parcel.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ElementActionType.ADD,
        ElementActionType.DELETE,
        ElementActionType.UPDATE
    )
    annotation class ElementActionType {
        companion object {
            const val ADD = 0
            const val DELETE = 1
            const val UPDATE = 2
        }
    }
}
