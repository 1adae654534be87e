/*
 * Holds a notification's title, message and SpotNotificationScena type, filled either from a JSON
 * object or from a Parcel. writeToParcel writes title, message, then type, and the Parcel
 * constructor reads them in that same order. Subclasses write and read their own fields after
 * calling super, so this shared prefix has to stay aligned. toString joins the three values for
 * logging.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.service.notification.notification_model.SpotNotificationScena

import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils

import org.json.JSONObject

open class _BaseInigoNotificationModel : Parcelable {

    private val notificationTitle: String?
    private val notificationMessage: String?

    fun getNotificationTitle(): String? = notificationTitle

    fun getNotificationMessage(): String? = notificationMessage


    val notificationType: SpotNotificationScena?

    constructor(jsonObject: JSONObject) {
        val json: JSONObject = jsonObject
        notificationTitle = JsonUtil.optJsonString(json, MESSAGE_TITLE)
        notificationMessage = JsonUtil.optJsonString(json, MESSAGE_CONTENT)
        // The type object is built even when the JSON key is missing, so after this constructor
        // notificationType is never null.
        notificationType = SpotNotificationScena(JsonUtil.optJsonString(json, NOTIFICATION_TYPE))

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(notificationTitle)
            writeString(notificationMessage)

            writeParcelable(notificationType, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) {
        with(parcel) {
            notificationTitle = readString()
            notificationMessage = readString()

            // The class loader of SpotNotificationScena is passed so that Parcel can find the
            // nested Parcelable's class while reading it.
            notificationType = readParcelable<SpotNotificationScena>(SpotNotificationScena::class.java.classLoader)
        }
    }

    override fun toString(): String {
        with(StringBuilder()) {

            append(" ")
            // Null or empty text becomes an empty string, so the spacing stays fixed: a null title
            // and message "Hi" give three spaces, "Hi", two spaces, then the type.
            append(if (RawTextUtils.isEmpty(notificationTitle)) "" else notificationTitle)
            append("  ")
            append(if (RawTextUtils.isEmpty(notificationMessage)) "" else notificationMessage)
            append("  ")
            append(notificationType!!.type)

            return toString()
        }
    }

    companion object {
        private const val MESSAGE_TITLE = "messageTitle"
        private const val MESSAGE_CONTENT = "messageContent"

        const val NOTIFICATION_TYPE = "notificationType"

        @JvmField
        val CREATOR: Parcelable.Creator<_BaseInigoNotificationModel> = object : Parcelable.Creator<_BaseInigoNotificationModel> {
            override fun createFromParcel(source: Parcel): _BaseInigoNotificationModel {
                return _BaseInigoNotificationModel(source)
            }

            override fun newArray(size: Int): Array<_BaseInigoNotificationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
