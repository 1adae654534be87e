/*
 * Models an SMS notification that adds a phone number and message text to the base model's fields.
 * It can be built from a push JSON payload or rebuilt from a Parcel, and it writes its two strings
 * after the base fields in the same order they are read. The message text comes from the key
 * "message", not "messageText" as in the chat model.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class AccountNewSMSMessageNotification : _BaseInigoNotificationModel {

    /**
     * The setter is private, so these fields are assigned only by the two constructors.
     */
    var phone: String?
        private set
    var messageText: String?
        private set

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        phone = JsonUtil.optJsonString(jsonObject, NOTIFICATION_PHONE_NUMBER)
        messageText = JsonUtil.optJsonString(jsonObject, NOTIFICATION_MESSAGE_TEXT)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(phone)
        dest.writeString(messageText)
    }

    /**
     * Reads phone and then messageText, mirroring writeToParcel after super(`in`) has consumed the
     * base fields.
     */
    protected constructor(`in`: Parcel) : super(`in`) {
        phone = `in`.readString()
        messageText = `in`.readString()
    }

    companion object {

        private const val NOTIFICATION_PHONE_NUMBER = "contactPhoneNumber"
        private const val NOTIFICATION_MESSAGE_TEXT = "message"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountNewSMSMessageNotification> = object : Parcelable.Creator<AccountNewSMSMessageNotification> {
            override fun createFromParcel(`in`: Parcel): AccountNewSMSMessageNotification? {
                return AccountNewSMSMessageNotification(`in`)
            }

            override fun newArray(size: Int): Array<AccountNewSMSMessageNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
