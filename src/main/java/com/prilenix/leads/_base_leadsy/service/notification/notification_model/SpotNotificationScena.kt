/*
 * Maps a raw notification tag string to an integer screen code and carries that code through
 * Android Parcels. The public constructor converts the tag with getScenaType. writeToParcel stores
 * only that int, and CREATOR rebuilds the object through the private Parcel constructor, which
 * reads the int back and logs it. The two nested annotation classes list the allowed int codes and
 * string tags for lint checks only.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.IntDef
import androidx.annotation.StringDef

import kotlin.annotation.AnnotationRetention

import timber.log.Timber

public class SpotNotificationScena : Parcelable {

    /**
     * Holds one of the FragmentScena codes; it is the only state written to a Parcel.
     */
    @FragmentScena
    var type = 0

    constructor(rawType: String) {
        type = getScenaType(rawType)
    }

    /**
     * With SOURCE retention these annotations are checked by lint at compile time only, so nothing
     * stops another int from being assigned at runtime.
     */
    @IntDef(FragmentScena.SCENA_EMPTY, FragmentScena.SCENA_CONTACT_DETAILS, FragmentScena.SCENA_ENRICHED_CONTACT, FragmentScena.SCENA_ERIC_MESSAGE_DETAILS, FragmentScena.SCENA_NEW_LEAD_MESSAGE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FragmentScena {
        companion object {
            const val SCENA_EMPTY = -1
            const val SCENA_CONTACT_DETAILS = 1
            const val SCENA_ENRICHED_CONTACT = 2
            const val SCENA_ERIC_MESSAGE_DETAILS = 9
            const val SCENA_NEW_LEAD_MESSAGE = 10
        }
    }

    @StringDef(
        FragmentScenaTag.SCENA_TAG_CONTACT_DETAILS,
        FragmentScenaTag.SCENA_TAG_ENRICHED_CONTACT,
        FragmentScenaTag.SCENA_TAG_ERIC_MESSAGE_DETAILS,
        FragmentScenaTag.SCENA_TAG_SERVICE_UNAVAILBLE,
        FragmentScenaTag.SCENA_TAG_NEW_LEAD_MESSAGE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class FragmentScenaTag {
        companion object {
            // Contact
            const val SCENA_TAG_CONTACT_DETAILS = "OpenContactDetails"
            const val SCENA_TAG_ENRICHED_CONTACT = "ContactEnrichedDetails"
            // ERIC
            const val SCENA_TAG_SERVICE_UNAVAILBLE = "ServiceUnavailable"
            const val SCENA_TAG_ERIC_MESSAGE_DETAILS = "WorreMessageNotification"
            // New Chat Message
            const val SCENA_TAG_NEW_LEAD_MESSAGE = "LeaderMessageNotification"
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A single int is written, so the Parcel constructor must read exactly one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    private constructor(`in`: Parcel) {
        type = `in`.readInt()
        Timber.d("SpotNotificationScena Parcel: %s", type)
    }

    companion object {

        /**
         * Matching is an exact, case-sensitive string comparison. For example,
         * "ContactEnrichedDetails" returns 2, while any unlisted string, including the listed
         * "ServiceUnavailable" tag, falls through to SCENA_EMPTY (-1).
         */
        private fun getScenaType(scenaType: String): Int {
            when (scenaType) {
                FragmentScenaTag.SCENA_TAG_CONTACT_DETAILS -> return FragmentScena.SCENA_CONTACT_DETAILS
                FragmentScenaTag.SCENA_TAG_ENRICHED_CONTACT -> return FragmentScena.SCENA_ENRICHED_CONTACT
                FragmentScenaTag.SCENA_TAG_ERIC_MESSAGE_DETAILS -> return FragmentScena.SCENA_ERIC_MESSAGE_DETAILS
                FragmentScenaTag.SCENA_TAG_NEW_LEAD_MESSAGE -> return FragmentScena.SCENA_NEW_LEAD_MESSAGE
            }
            return FragmentScena.SCENA_EMPTY
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpotNotificationScena?> = object : Parcelable.Creator<SpotNotificationScena?> {
            override fun createFromParcel(source: Parcel): SpotNotificationScena? {
                return SpotNotificationScena(source)
            }

            override fun newArray(size: Int): Array<SpotNotificationScena?> {
                return arrayOfNulls(size)
            }
        }
    }
}
