/*
 * Parcelable wrapper around a nullable EastusContact. The contact is nested into this object's
 * parcel through writeParcelable and restored by the private parcel constructor.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact

class SendContact(var contact: EastusContact?) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                EastusContact::class.java.classLoader,
                EastusContact::class.java
            )
        } else {
            parcel.readParcelable(EastusContact::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the contact together with its class name so that readParcelable can recreate it,
        // and a null contact is read back as null.
        dest.writeParcelable(contact, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendContact> = object : Parcelable.Creator<SendContact> {
            override fun createFromParcel(parcel: Parcel): SendContact {
                return SendContact(parcel)
            }

            override fun newArray(size: Int): Array<SendContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
