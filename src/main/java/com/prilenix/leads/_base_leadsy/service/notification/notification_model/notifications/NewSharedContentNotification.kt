/*
 * Models a shared-content notification that adds a content title to the base model's fields. The
 * title is read from the JSON key "contentTitle", written to the Parcel after the base fields, and
 * read back in that position.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class NewSharedContentNotification : _BaseInigoNotificationModel {

    var title: String?
        private set

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        title = JsonUtil.optJsonString(jsonObject, NOTIFICATION_CONTENT_TITLE)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        dest.writeString(title)
    }

    /**
     * Unlike the other models in this package, this Parcel constructor is public, so code outside
     * CREATOR can also build an instance from a Parcel.
     */
    constructor(`in`: Parcel) : super(`in`) {
        title = `in`.readString()
    }

    override fun describeContents(): Int = 0

    companion object {

        private const val NOTIFICATION_CONTENT_TITLE = "contentTitle"

        @JvmField
        val CREATOR: Parcelable.Creator<NewSharedContentNotification?> = object : Parcelable.Creator<NewSharedContentNotification?> {
            override fun createFromParcel(source: Parcel): NewSharedContentNotification? {
                return NewSharedContentNotification(source)
            }

            override fun newArray(size: Int): Array<NewSharedContentNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
