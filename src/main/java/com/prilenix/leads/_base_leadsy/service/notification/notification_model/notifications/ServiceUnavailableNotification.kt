/*
 * Notification model that adds one optional flag, isAvailableApp, read from the JSON key in
 * NOTIFICATION_DISABLE_APP. In a Parcel the flag travels as one byte after the base fields, so a
 * null from JSON comes back as true once unparceled. The private Parcel constructor is reached
 * only through CREATOR.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class ServiceUnavailableNotification : _BaseInigoNotificationModel {

   val isAvailableApp : Boolean?

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        isAvailableApp = JsonUtil.optJsonBoolean(jsonObject, NOTIFICATION_DISABLE_APP)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        with(dest){
            // a missing value is written as available
            writeByte(if(isAvailableApp != false) 1 else 0)
        }
    }


    private constructor(parcel: Parcel):super(parcel){
        with(parcel){
            // Any nonzero byte reads as true, and writeToParcel writes 0 only for an explicit
            // false, so the round trip keeps true and false as they are.
            isAvailableApp = readByte().toInt() != 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val NOTIFICATION_DISABLE_APP = "disableApp"

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceUnavailableNotification> = object : Parcelable.Creator<ServiceUnavailableNotification> {
            override fun createFromParcel(source: Parcel): ServiceUnavailableNotification {
                return ServiceUnavailableNotification(source)
            }

            override fun newArray(size: Int): Array<ServiceUnavailableNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
