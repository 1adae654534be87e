/*
 * Extends OpenContactNotification with a contact email. The JSON constructor reads contactEmail
 * after the parent's parsing, and the email is written to the Parcel after all parent fields and
 * read back in the same position.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class ContactEnrichedNotification : OpenContactNotification {

    var contactEmail: String?
        private set

    public constructor(jsonObject: JSONObject) : super(jsonObject) {
        contactEmail = JsonUtil.optJsonString(jsonObject, NOTIFICATION_CONTACT_EMAIL)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        dest.writeString(contactEmail)
    }

    /**
     * This constructor is private, so only CREATOR can rebuild the object from a Parcel, and
     * super(`in`) must consume the parent's fields before contactEmail is read.
     */
    private constructor(`in`: Parcel) : super(`in`) {
        contactEmail = `in`.readString()
    }

    companion object {

        private const val NOTIFICATION_CONTACT_EMAIL = "contactEmail"

        @JvmField
        val CREATOR: Parcelable.Creator<ContactEnrichedNotification?> = object : Parcelable.Creator<ContactEnrichedNotification?> {
            override fun createFromParcel(source: Parcel): ContactEnrichedNotification? {
                return ContactEnrichedNotification(source)
            }

            override fun newArray(size: Int): Array<ContactEnrichedNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
