/*
 * Represents one SMS conversation keyed by the target phone number, bundling contact details, an
 * IncomingContact and a message list. Gson fills it from JSON, and Parcelable support lets it move
 * between Android components. The parcel holds the strings and nested IncomingContact, then the
 * message list and update flag, each led by a presence marker. getMessages and setMessages drop
 * messages that have neither a To nor a From value, and getMessages also replaces the stored list
 * with the filtered copy. isUpdated stays nullable in storage, while getIsUpdated reads null as
 * false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.utility.PhoneStringUtils

import kom.raw.base_app.utilits.RawTextUtils

class TwilioChat(
    @SerializedName("TargetPhoneNumber")
    private val targetPhoneNumber: String? = null,

    @SerializedName("ContactDisplayName")
    private val contactDisplayName: String? = null,

    @SerializedName("ContactEmail")
    private val contactEmail: String? = null,

    @SerializedName("IncomingContact")
    private val incomingContact: IncomingContact? = null,

    @SerializedName("ContactId")
    private val contactId: String? = null,

    @SerializedName("messages")
    private var mMessages: ArrayList<TwilioMessage>? = null,

    @SerializedName("isUpdated")
    private var isUpdated: Boolean? = null
) : Parcelable {

    fun getTargetPhoneNumber(): String? {
        return this.targetPhoneNumber
    }

    fun getContactDisplayName(): String? {
        return this.contactDisplayName
    }

    fun getContactEmail(): String? {
        return this.contactEmail
    }

    fun getIncomingContact(): IncomingContact? {
        return this.incomingContact
    }

    fun getContactId(): String? {
        return this.contactId
    }

    fun getMMessages(): ArrayList<TwilioMessage>? {
        return this.mMessages
    }

    fun setMMessages(mMessages: ArrayList<TwilioMessage>?) {
        this.mMessages = mMessages
    }

    fun isUpdated(): Boolean? {
        return this.isUpdated
    }

    fun setUpdated(updated: Boolean?) {
        isUpdated = updated
    }

    /**
     * Falls back to "-1" when RawTextUtils.isEmpty reports no target number, so the id is never
     * null.
     */
    fun getChatID(): String {
        return if (RawTextUtils.isEmpty(targetPhoneNumber)) "-1" else targetPhoneNumber!!
    }

    /**
     * Lazily creates an empty list, then filters it and stores the result, so later calls to
     * getMMessages and getLastMessage see only the kept messages.
     */
    fun getMessages(): ArrayList<TwilioMessage> {
        if (this.mMessages == null) {
            this.mMessages = ArrayList()
        }
        val messages = ArrayList<TwilioMessage>()
        for (msg in this.mMessages!!) {
            // A message stays if either address is non-empty; one with both To and From empty is
            // discarded.
            if (!RawTextUtils.isEmpty(msg.getTo()) || !RawTextUtils.isEmpty(msg.getFrom())) {
                messages.add(msg)
            }
        }
        this.mMessages = messages
        return messages
    }

    /**
     * Stores a filtered copy rather than the caller's list, so later changes to the argument are
     * not seen here.
     */
    fun setMessages(messages: ArrayList<TwilioMessage>) {
        val msgs = ArrayList<TwilioMessage>()
        for (msg in messages) {
            if (!RawTextUtils.isEmpty(msg.getTo()) || !RawTextUtils.isEmpty(msg.getFrom())) {
                msgs.add(msg)
            }
        }
        this.mMessages = msgs
    }

    /**
     * Returns the first stored element, not the last one added, and null for a missing or empty
     * list.
     */
    fun getLastMessage(): TwilioMessage? {
        return if (this.mMessages == null || this.mMessages!!.size == 0)
            null
        else
            this.mMessages!![0]
    }

    /**
     * Falls back to the raw target number if formatting throws.
     */
    fun getFormatTargetPhoneNumber(): String? {
        try {
            return PhoneStringUtils.formatPhoneNumber(targetPhoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return targetPhoneNumber
    }

    fun getIsUpdated(): Boolean {
        return if (isUpdated == null) false else isUpdated!!
    }

    fun setIsUpdated(updated: Boolean) {
        isUpdated = updated
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three strings, the IncomingContact and contactId. Then comes 0 for a null message
     * list, or 1, the size and each message. Last comes 0 for a null isUpdated, or 1 plus 1 or 0.
     * Example: two messages and isUpdated false write 1, 2, msg, msg, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.targetPhoneNumber)
        parcel.writeString(this.contactDisplayName)
        parcel.writeString(this.contactEmail)
        parcel.writeParcelable(this.incomingContact, i)
        parcel.writeString(this.contactId)
        if (this.mMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mMessages!!.size)
            for (n in 0 until mMessages!!.size)
                parcel.writeParcelable(mMessages!![n], i)
        }
        if (this.isUpdated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUpdated!!) 1 else 0)
        }

    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing one side without the other
     * misaligns every later value.
     */
    class Creator : Parcelable.Creator<TwilioChat> {

        override fun createFromParcel(parcel: Parcel): TwilioChat {
            val targetPhoneNumber = parcel.readString()
            val contactDisplayName = parcel.readString()
            val contactEmail = parcel.readString()
            // Nested parcelables are loaded with this class's class loader.
            val contact = parcel.readParcelable<IncomingContact>(TwilioChat::class.java.classLoader)
            val contactId = parcel.readString()
            val mMessages: ArrayList<TwilioMessage>?
            val flag = parcel.readInt()
            if (flag == 0) {
                mMessages = null
            } else {
                val size = parcel.readInt()
                mMessages = ArrayList(size)
                for (n in 0 until size)
                    // The cast relies on each element having been written as a TwilioMessage by
                    // writeToParcel.
                    mMessages.add(parcel.readParcelable(TwilioChat::class.java.classLoader) as TwilioMessage)

            }

            val isUpdated: Boolean?
            val flag1 = parcel.readInt()
            if (flag1 == 0) {
                isUpdated = null
            } else {
                val flag_update = parcel.readInt()
                // Any nonzero stored value reads back as true.
                isUpdated = flag_update != 0
            }

            return TwilioChat(targetPhoneNumber, contactDisplayName, contactEmail, contact, contactId, mMessages, isUpdated)
        }

        override fun newArray(i: Int): Array<TwilioChat?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwilioChat> = Creator()
    }
}
