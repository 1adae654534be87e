/*
 * Holds copilot data read from JSON through the SerializedName keys and makes it Parcelable, so it
 * can be passed in a Bundle or Intent. writeToParcel and createFromParcel must handle the fields
 * in the same order: two strings, then three nullable ints.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CopilotData(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Objective")
    val objective: String? = null,
    @SerializedName("Score")
    val score: Int? = null,
    @SerializedName("BusinessProfileId")
    val businessProfileId: Int? = null,
    @SerializedName("SessionId")
    val sessionId: Int? = null
) : Parcelable {

    /**
     * Fields are written in constructor order. Reordering or adding a field here without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(objective)

        // For example, a score of 7 writes 1 and then 7, while a null score writes only 0. The
        // reader must therefore check the flag before reading a value.
        if (score == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }

        if (businessProfileId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(businessProfileId)
        }

        if (sessionId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field by this exact name to rebuild instances, and naming
     * the companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<CopilotData> {
        override fun createFromParcel(parcel: Parcel): CopilotData {
            // Each nullable Int is preceded by a presence flag
            return CopilotData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CopilotData?> {
            return arrayOfNulls(size)
        }
    }
}
