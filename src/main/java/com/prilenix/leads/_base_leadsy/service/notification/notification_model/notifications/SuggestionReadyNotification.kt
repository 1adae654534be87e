/*
 * Notification model with no fields of its own: both constructors hand straight off to the base
 * class, and CREATOR makes unparceling produce this subclass instead of the base type.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class SuggestionReadyNotification : _BaseInigoNotificationModel {


    constructor(jsonObject: JSONObject) : super(jsonObject) {

    }

    /**
     * The nullable parameter is asserted non-null, so a null Parcel throws before the base class
     * reads anything.
     */
    constructor(parcel: Parcel?) : super(parcel!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionReadyNotification> = object : Parcelable.Creator<SuggestionReadyNotification> {
            override fun createFromParcel(source: Parcel): SuggestionReadyNotification {
                return SuggestionReadyNotification(source)
            }

            override fun newArray(size: Int): Array<SuggestionReadyNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
