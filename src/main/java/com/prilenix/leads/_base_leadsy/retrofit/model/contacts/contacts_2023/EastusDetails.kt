/*
 * Holds one contact's highlights, current company, addresses and optional birthday, which Gson
 * fills from the annotated JSON keys, and passes it between Android components through a Parcel.
 * The secondary constructor reads the fields in the order that writeToParcel writes them, with an
 * int flag before the nested birthday, so both must change together. getBirthdayDateString turns
 * the birthday parts into a localized long date.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class EastusDetails(
    @SerializedName("Highlights")
    var highlights: String? = null,

    @SerializedName("CurrentCompany")
    var currentCompany: String? = null,

    @SerializedName("Addresses")
    var addresses: List<String?>? = null,

    @SerializedName("Birthday")
    val birthday: Birthday? = null
) : Parcelable {
    /**
     * Named arguments are evaluated in the written order, which matches writeToParcel: two
     * strings, the list, then flag 0 for no birthday, or 1 followed by Birthday's own fields.
     */
    constructor(parcel: Parcel) : this(
        highlights = parcel.readString(),
        currentCompany = parcel.readString(),
        addresses = parcel.createStringArrayList(),
        birthday = if (parcel.readInt() == 0) null else Birthday.CREATOR.createFromParcel(parcel)
    )

    /**
     * function to get a formatted string of the `birthday` in a month, dayth, and year format
     *
     * @return A formatted string of date in "January 23, 2024"
     */
    fun getBirthdayDateString(): String {
        return if (birthday != null) {
            val calendar = Calendar.getInstance()
            birthday.month?.let{
                // Calendar counts months from 0, so input month 1 becomes January. A missing part
                // keeps the current date's value from getInstance.
                calendar[Calendar.MONTH] = it - 1
            }
            birthday.day?.let{
                calendar[Calendar.DATE] = it
            }
            birthday.year?.let{
                calendar[Calendar.YEAR] = it
            }
            val birthdayString: String = try {
                // The month name follows the device locale and the day is zero-padded: month 3,
                // day 7 and year 1990 give "March 07, 1990" in English.
                val formatter = SimpleDateFormat("MMMM dd,' 'yyyy", Locale.getDefault())
                formatter.format(calendar.time)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
            birthdayString
        } else ""

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(highlights)
            writeString(currentCompany)
            writeStringList(addresses)
            // presence flag, then the birthday fields
            if (birthday == null) {
                writeInt(0)
            } else {
                writeInt(1)
                birthday.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EastusDetails> {
        override fun createFromParcel(parcel: Parcel): EastusDetails {
            return EastusDetails(parcel)
        }

        override fun newArray(size: Int): Array<EastusDetails?> {
            return arrayOfNulls(size)
        }
    }
}
