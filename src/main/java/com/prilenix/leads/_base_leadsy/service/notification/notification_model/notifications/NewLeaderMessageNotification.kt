/*
 * Models a team-leader message notification that adds a team id to the base model's fields. teamId
 * is read from the JSON key "teamId", and it is written to and read from a Parcel as one int
 * placed after the base fields.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

class NewLeaderMessageNotification : _BaseInigoNotificationModel {

    /**
     * Starts at 0 and is then overwritten by whichever constructor runs.
     */
    var teamId: Int = 0
        private set

    public constructor(jsonObject: JSONObject) : super(jsonObject) {
        teamId = JsonUtil.optJsonInt(jsonObject, NOTIFICATION_TEAM_ID)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(teamId)
    }

    /**
     * This constructor is private, so only CREATOR can use it, and super(`in`) must read the base
     * fields before the int that follows them.
     */
    private constructor(`in`: Parcel) : super(`in`) {
        teamId = `in`.readInt()
    }

    override fun describeContents(): Int = 0

    companion object {

        private const val NOTIFICATION_TEAM_ID = "teamId"

        @JvmField
        val CREATOR: Parcelable.Creator<NewLeaderMessageNotification?> = object : Parcelable.Creator<NewLeaderMessageNotification?> {
            override fun createFromParcel(source: Parcel): NewLeaderMessageNotification? {
                return NewLeaderMessageNotification(source)
            }

            override fun newArray(size: Int): Array<NewLeaderMessageNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
