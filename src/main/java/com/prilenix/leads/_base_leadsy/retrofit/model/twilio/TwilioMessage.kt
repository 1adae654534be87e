/*
 * Represents one SMS message read from JSON via Gson, with status, dates, text and From/To
 * numbers, plus a local isEmptyMessage flag that has no SerializedName. Instances come from JSON
 * or from the Boolean marker constructor. The from/to/text constructor builds an outgoing message
 * and sets the send time to now. Parceling writes eight string fields in a fixed order that the
 * Parcel constructor reads back. Getters turn missing text into an empty string and reformat the
 * send date for display.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.utility.PhoneStringUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils

import timber.log.Timber

open class TwilioMessage : Parcelable {

    @SerializedName("ErrorMessage")
    private var errorMessage: Any? = null

    @SerializedName("MessageStatus")
    private var messageStatus: String? = null

    @SerializedName("DateSent")
    private var dateSent: String? = null

    @SerializedName("Message")
    private var message: String? = null

    @SerializedName("DateUpdated")
    private var dateUpdated: String? = null

    @SerializedName("DateCreated")
    private var dateCreated: String? = null

    @SerializedName("Id")
    private var id: String? = null

    @SerializedName("From")
    private var from: String? = null

    @SerializedName("To")
    private var to: String? = null

    private var isEmptyMessage: Boolean = false

    fun getId(): String? {
        return id
    }

    fun getFrom(): String? {
        return from
    }

    fun getTo(): String? {
        return to
    }

    fun getErrorMessage(): Any? {
        return errorMessage
    }

    fun isEmptyMessage(): Boolean {
        return this.isEmptyMessage
    }

    fun setEmptyMessage(emptyMessage: Boolean) {
        this.isEmptyMessage = emptyMessage
    }

    /**
     * Builds a message with every JSON-mapped field null; only the empty-marker flag is set.
     */
    constructor(isEmptyMessage: Boolean) {
        this.isEmptyMessage = isEmptyMessage
    }

    /**
     * Stamps dateSent with the current local time in the same pattern getDateSent parses; id,
     * status and the other dates stay null.
     */
    constructor(from: String?, to: String?, message: String?) {
        this.messageStatus = null
        this.dateSent = getCurrentDateTime()
        this.message = message
        this.dateUpdated = null
        this.dateCreated = null
        this.id = null
        this.from = from
        this.to = to
        Timber.d("")
    }

    /**
     * Must read in writeToParcel's order; errorMessage and isEmptyMessage are not read, so they
     * keep their defaults, null and false.
     */
    protected constructor(`in`: Parcel) {
        this.messageStatus = `in`.readString()
        this.dateSent = `in`.readString()
        this.message = `in`.readString()
        this.dateUpdated = `in`.readString()
        this.dateCreated = `in`.readString()
        this.id = `in`.readString()
        this.from = `in`.readString()
        this.to = `in`.readString()
        Timber.d("")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.messageStatus)
        dest.writeString(this.dateSent)
        dest.writeString(this.message)
        dest.writeString(this.dateUpdated)
        dest.writeString(this.dateCreated)
        dest.writeString(this.id)
        dest.writeString(this.from)
        dest.writeString(this.to)
        Timber.d("")
    }

    /**
     * Returns an empty string instead of null when the text is empty or missing.
     */
    fun getMessage(): String {
        return if (RawTextUtils.isEmpty(message)) "" else message!!
    }

    /**
     * Formats the From number, falling back to the raw value if formatting throws.
     */
    fun getFormatTargetPhoneNumber(): String? {
        try {
            return PhoneStringUtils.formatPhoneNumber(from)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return from
    }

    /**
     * Returns "EMPTY" for a null date and an empty string when parsing throws ParseException.
     * Otherwise it reformats the timestamp as abbreviated month, day and year in the device
     * locale.
     */
    fun getDateSent(): String? {
        try {
            if (dateSent == null) {
                return "EMPTY"
            }
            val date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss", dateSent!!)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return sdf.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Uses the device's default time zone and locale and adds no zone suffix, so the text matches
     * the pattern getDateSent parses.
     */
    fun getCurrentDateTime(): String {
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formattedDate = df.format(c)
        return formattedDate
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TwilioMessage> = object : Parcelable.Creator<TwilioMessage> {
            override fun createFromParcel(source: Parcel): TwilioMessage {
                return TwilioMessage(source)
            }

            override fun newArray(size: Int): Array<TwilioMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
