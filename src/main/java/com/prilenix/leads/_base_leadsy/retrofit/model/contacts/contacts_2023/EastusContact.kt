/*
 * EastusContact is a contact record that Gson builds from JSON, with each nullable section mapped
 * to its own key. A hand-written Parcelable implementation lets it pass between Android
 * components. writeToParcel writes each section as a 0/1 presence flag followed by that section's
 * data, and Creator.createFromParcel reads the values back in exactly that order, so any change to
 * one must be matched in the other. Helper methods derive avatar initials, detect a default avatar
 * URL, make a deep copy through a JSON round trip and compare custom field lists.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

import timber.log.Timber
import kotlinx.parcelize.parcelableCreator

data class EastusContact(
    @SerializedName("EnrichmentAndLeadSearchData")
    val enrichmentAndLeadSearchData: EnrichmentAndLeadSearchData? = null,
    @SerializedName("PersonalityAssessment")
    val personalityAssessment: PersonalityAssessment? = null,
    @SerializedName("LinkedInData")
    val linkedInData: LinkedInData? = null,
    @SerializedName("CustomFields")
    var customFields: List<CustomFieldsItem>? = null,
    @SerializedName("BasicInfo")
    var basicInfo: BasicInfo? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Statistics")
    val statistics: Statistics? = null,
    @SerializedName("Details")
    var details: EastusDetails? = null,
    @SerializedName("CopilotData")
    val copilotData: CopilotData? = null,
) : Parcelable {

    // Up to two initials taken from the first and last name, separated by a space
    fun getInitials(): String {
        // The result stays empty when basicInfo is null, when both names are empty, or when any
        // exception is caught.
        var result = ""
        try {
            if (basicInfo == null) return result
            if (RawTextUtils.isEmpty(basicInfo!!.firstName) && RawTextUtils.isEmpty(basicInfo!!.lastName)) return result

            // Null name parts become empty strings, so a first name of "Ann" with no last name
            // gives "Ann ", and dropLastWhile removes the trailing empty piece to leave one
            // element.
            val fullName = "${basicInfo!!.firstName ?: ""} ${basicInfo!!.lastName ?: ""}"
            val nameArray = fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var countInitials = 2
            // With more than two pieces, such as "Mary Ann Smith", empty pieces are skipped and
            // the loop stops after two initials, giving "M A" rather than the first and last
            // initials.
            if (nameArray.size > 2) {
                val builder = StringBuilder()
                nameArray.forEach { s ->
                    if (!RawTextUtils.isEmpty(s)) {
                        countInitials -= 1

                        if (builder.isNotEmpty()) {
                            builder.append(" ")
                        }
                        builder.append(s[0])

                        if (countInitials == 0) {
                            result = builder.toString()
                            // Because forEach is inline, this return exits getInitials directly.
                            return result
                        }
                    }
                }
                result = builder.toString()
                return result
            } else if (nameArray.size == 2) {
                // With exactly two pieces, empty ones are dropped, so a missing first name ("
                // Lee") yields just "L".
                result = nameArray.filter { it.isNotEmpty() }.joinToString(" ") { "${it[0]}" }
                return result
            } else if (nameArray.size == 1) {
                result = "${nameArray[0][0]}"
            }
        } catch (e: Throwable) {
            // Any failure is printed, and the method returns whatever result held at that point.
            e.printStackTrace()
        }
        return result
    }

    fun isDefaultAvatar(url: String): Boolean {
        // An empty URL or any URL containing "account-circle" is treated as the placeholder
        // avatar.
        return (RawTextUtils.isEmpty(url)) || (url.contains("account-circle"))
    }

    fun cloneParsel(): EastusContact? {
        // Serialising to JSON and parsing it back produces a new instance whose nested objects are
        // separate from this one.
        return Gson().fromJson(Gson().toJson(this, EastusContact::class.java), EastusContact::class.java)
    }

    fun arrayCheckEquals(oldElements: List<CustomFieldsItem>?, newElements: List<CustomFieldsItem>?): Boolean {
        // A null on either side counts as equal, so only two non-null lists can report a
        // difference.
        if (oldElements == null || newElements == null) return true
        if (oldElements.size != newElements.size) {
            Timber.e("ELEMENT EQUALS SAVE")
            return false
        }

        // This only checks that each new item appears in the old list, using CustomFieldsItem
        // equality and ignoring order; with equal sizes, old [a, b] and new [a, a] return true.
        for (newItem in newElements) {
            if (!oldElements.contains(newItem)) {
                Timber.e("ELEMENT EQUALS SAVE")
                return false
            }
        }

        return true
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order and the 0/1 flags here define the wire format that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enrichmentAndLeadSearchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enrichmentAndLeadSearchData.writeToParcel(parcel, flags)
        }
        if (personalityAssessment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalityAssessment.writeToParcel(parcel, flags)
        }
        if (linkedInData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkedInData.writeToParcel(parcel, flags)
        }
        if (customFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Custom fields are written as the flag, then the count, then each item, which matches
            // the count-driven loop on the read side.
            parcel.writeInt(customFields!!.size)
            customFields?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (basicInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basicInfo!!.writeToParcel(parcel, flags)
        }
        // id gets no presence flag because writeString encodes null itself, and readString reads
        // it back.
        parcel.writeString(id)
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details!!.writeToParcel(parcel, flags)
        }
        if (copilotData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            copilotData.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<EastusContact> {
        override fun createFromParcel(parcel: Parcel): EastusContact {
            // Named arguments are evaluated in the order written, and that order reproduces the
            // write order of writeToParcel field by field.
            return EastusContact(
                enrichmentAndLeadSearchData = if (parcel.readInt() == 0) null else
                    EnrichmentAndLeadSearchData.CREATOR.createFromParcel(parcel),
                personalityAssessment = if (parcel.readInt() == 0) null else
                    PersonalityAssessment.CREATOR.createFromParcel(parcel),
                linkedInData = if (parcel.readInt() == 0) null else
                    parcelableCreator<LinkedInData>().createFromParcel(parcel),
                customFields = if (parcel.readInt() == 0) null else parcel
                    .run {
                        val count = readInt()
                        // The list is sized to the stored count, and exactly that many items are
                        // read, which leaves the parcel positioned at basicInfo's flag.
                        ArrayList<CustomFieldsItem>(count).apply {
                            for (i in 0 until count) add(
                                CustomFieldsItem.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    },
                basicInfo = if (parcel.readInt() == 0) null else
                    BasicInfo.CREATOR.createFromParcel(parcel),
                id = parcel.readString(),
                statistics = if (parcel.readInt() == 0) null else
                    Statistics.CREATOR.createFromParcel(parcel),
                details = if (parcel.readInt() == 0) null else
                    EastusDetails.CREATOR.createFromParcel(parcel),
                copilotData = if (parcel.readInt() == 0) null else
                    CopilotData.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of nulls for Android to fill during array unparcelling.
         */
        override fun newArray(size: Int): Array<EastusContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EastusContact> = Creator()
    }
}
