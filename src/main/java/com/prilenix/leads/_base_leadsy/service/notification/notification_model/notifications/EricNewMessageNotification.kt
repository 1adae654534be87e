/*
 * Models a notification that carries one Boolean flag on top of the base model's fields. The value
 * under the JSON key "disableApp" is stored as isAvailableApp. When parceled, the flag is written
 * as a byte after the base fields and decoded back into a non-null Boolean.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class EricNewMessageNotification : _BaseInigoNotificationModel {

    /**
     * The type is nullable, but after a Parcel round trip the value is never null.
     */
    var isAvailableApp: Boolean?
        private set

    public constructor(jsonObject: JSONObject) : super(jsonObject) {

        isAvailableApp = JsonUtil.optJsonBoolean(jsonObject, NOTIFICATION_DISABLE_APP)

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        // A null value encodes as 1, the same as true, so null comes back as true after parceling,
        // and only false gives 0.
        dest.writeByte((if (isAvailableApp != false) 1 else 0).toByte())
    }

    private constructor(`in`: Parcel) : super(`in`) {
        isAvailableApp = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int = 0

    companion object {

        private const val NOTIFICATION_DISABLE_APP = "disableApp"

        @JvmField
        val CREATOR: Parcelable.Creator<EricNewMessageNotification?> = object : Parcelable.Creator<EricNewMessageNotification?> {
            override fun createFromParcel(source: Parcel): EricNewMessageNotification? {
                return EricNewMessageNotification(source)
            }

            override fun newArray(size: Int): Array<EricNewMessageNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
