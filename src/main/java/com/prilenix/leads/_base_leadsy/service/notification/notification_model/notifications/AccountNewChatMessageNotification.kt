/*
 * Models a chat-message push notification on top of the base notification model. The JSON
 * constructor reads chat, message, publisher and organization values after the base class has
 * parsed its own fields. writeToParcel writes the base fields first and then these fields in a
 * fixed order, and the protected Parcel constructor reads them back in that same order. Because a
 * Parcel has no keys, the write order and read order must stay identical. The class is open, and
 * its Parcel constructor is protected, so a subclass can extend both paths.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import android.os.Parcel
import android.os.Parcelable

import kom.raw.base_app.utilits.JsonUtil

import org.json.JSONObject

open class AccountNewChatMessageNotification : _BaseInigoNotificationModel {

    /**
     * These values are nullable because Parcel.readString can return null.
     */
    val chatName: String?
    val messageText: String?
    val chatID: String?
    val messageID: String?
    val publisherPictureURL: String?
    val publisherNickname: String?
    val publisherID: String?
    val organizationID: Int
    val organizationName: String?
    val isSelfRegistered: Boolean

    /**
     * super(jsonObject) runs before this body, so the base fields are already set when these keys
     * are read.
     */
    public constructor(jsonObject: JSONObject) : super(jsonObject) {

        chatName = JsonUtil.optJsonString(jsonObject, NOTIFICATION_CHAT_NAME)
        messageText = JsonUtil.optJsonString(jsonObject, NOTIFICATION_MESSAGE_TEXT)
        chatID = JsonUtil.optJsonString(jsonObject, NOTIFICATION_CHAT_ID)
        messageID = JsonUtil.optJsonString(jsonObject, NOTIFICATION_MESSAGE_ID)

        // Publisher Comment
        publisherPictureURL = JsonUtil.optJsonString(jsonObject, NOTIFICATION_PUBLISHER_IMAGE)
        publisherNickname = JsonUtil.optJsonString(jsonObject, NOTIFICATION_PUBLISHER_NICKNAME)
        publisherID = JsonUtil.optJsonString(jsonObject, NOTIFICATION_PUBLISHER_ID)

        // Organization Comment
        organizationID = JsonUtil.optJsonInt(jsonObject, NOTIFICATION_ORGANIZATION_ID)
        organizationName = JsonUtil.optJsonString(jsonObject, NOTIFICATION_ORGANIZATION_NAME)
        isSelfRegistered = JsonUtil.optJsonBoolean(jsonObject, NOTIFICATION_SELF_REGISTERED)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields go first here, which matches super(`in`) being called first in the
        // Parcel constructor.
        super.writeToParcel(dest, flags)

        dest.writeString(chatName)
        dest.writeString(messageText)
        dest.writeString(chatID)
        dest.writeString(messageID)
        dest.writeString(publisherPictureURL)
        dest.writeString(publisherNickname)
        dest.writeString(publisherID)
        dest.writeInt(organizationID)
        dest.writeString(organizationName)
        // Parcel has no boolean write here, so the flag is stored as byte 1 or 0 and decoded with
        // != 0 on read.
        dest.writeByte((if (isSelfRegistered) 1 else 0).toByte())
    }

    /**
     * Reads must follow writeToParcel exactly. For example, swapping chatID and messageID in only
     * one of the two methods would silently swap their values after a round trip.
     */
    protected constructor(`in`: Parcel) : super(`in`) {

        chatName = `in`.readString()
        messageText = `in`.readString()
        chatID = `in`.readString()
        messageID = `in`.readString()
        publisherPictureURL = `in`.readString()
        publisherNickname = `in`.readString()
        publisherID = `in`.readString()
        organizationID = `in`.readInt()
        organizationName = `in`.readString()
        isSelfRegistered = `in`.readByte().toInt() != 0
    }

    companion object {

        /**
         * These are JSON keys in the push payload and are used only by the JSON constructor.
         */
        private const val NOTIFICATION_CHAT_NAME = "chatName"
        private const val NOTIFICATION_MESSAGE_TEXT = "messageText"
        private const val NOTIFICATION_CHAT_ID = "chatID"
        private const val NOTIFICATION_MESSAGE_ID = "messageID"

        private const val NOTIFICATION_PUBLISHER_IMAGE = "publisherPictureURL"
        private const val NOTIFICATION_PUBLISHER_NICKNAME = "publisherNickname"
        private const val NOTIFICATION_PUBLISHER_ID = "publisherID"

        private const val NOTIFICATION_ORGANIZATION_ID = "organizationID"
        private const val NOTIFICATION_ORGANIZATION_NAME = "organizationName"

        private const val NOTIFICATION_SELF_REGISTERED = "isSelfRegistered"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountNewChatMessageNotification> = object : Parcelable.Creator<AccountNewChatMessageNotification> {
            override fun createFromParcel(`in`: Parcel): AccountNewChatMessageNotification? {
                return AccountNewChatMessageNotification(`in`)
            }

            override fun newArray(size: Int): Array<AccountNewChatMessageNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
