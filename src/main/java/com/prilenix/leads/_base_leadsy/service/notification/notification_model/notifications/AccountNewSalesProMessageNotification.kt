/*
 * A notification type that adds no fields of its own. JSON parsing and writeToParcel come entirely
 * from the base model, and this class only supplies its own CREATOR so the Parcel path can rebuild
 * this concrete type.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class AccountNewSalesProMessageNotification : _BaseInigoNotificationModel {

    constructor(jsonObject: JSONObject) : super(jsonObject)

    /**
     * The Parcel parameter is declared nullable, but `!!` throws a NullPointerException if it is
     * null.
     */
    constructor(`in`: Parcel?) : super(`in`!!)

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountNewSalesProMessageNotification> = object : Parcelable.Creator<AccountNewSalesProMessageNotification> {
            override fun createFromParcel(`in`: Parcel): AccountNewSalesProMessageNotification? {
                return AccountNewSalesProMessageNotification(`in`)
            }

            override fun newArray(size: Int): Array<AccountNewSalesProMessageNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
