/*
 * Notification model that adds a contact id to the base title, message and type. Both constructors
 * let the base class fill its fields first. writeToParcel also writes the base fields before
 * contactId, so the Parcel constructor must read them back in that same order.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

open class OpenContactNotification : _BaseInigoNotificationModel {

    var contactId: String? = null

    constructor(jsonObject: JSONObject) : super(jsonObject){
        contactId = JsonUtil.optJsonString(jsonObject, NOTIFICATION_CONTACT_ID)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        with(dest){
            writeString(contactId)
        }
    }


    constructor(parcel: Parcel):super(parcel){
        with(parcel){
            contactId = readString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val NOTIFICATION_CONTACT_ID = "contactID"

        /**
         * CREATOR rebuilds an OpenContactNotification, so an unparceled value keeps its subclass
         * type and its contactId.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OpenContactNotification> = object : Parcelable.Creator<OpenContactNotification> {
            override fun createFromParcel(source: Parcel): OpenContactNotification {
                return OpenContactNotification(source)
            }

            override fun newArray(size: Int): Array<OpenContactNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
