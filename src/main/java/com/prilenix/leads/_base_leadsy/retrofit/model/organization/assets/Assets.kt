/*
 * Holds an organization's branding colors and image references as nullable strings. Gson fills
 * them from JSON, and they also travel through a Parcel. The init block and writeToParcel must
 * list the eleven fields in the same order. Adding, removing or reordering a field on only one
 * side shifts every later value into the wrong property.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The only constructor takes a Parcel, so Gson cannot call it. Gson allocates the object without
 * running the init block, and keys missing from the JSON stay null.
 */
class Assets protected constructor(`in`: Parcel) : Parcelable {
        @SerializedName("colorPrimary")
        val colorPrimary: String?

        @SerializedName("colorAccent")
        val colorAccent: String?

        @SerializedName("colorTextSub")
        val colorTextSub: String?

        @SerializedName("colorPrimaryDark")
        val colorPrimaryDark: String?

        @SerializedName("intercomAppId_Web")
        val intercomAppIdWeb: String?

        @SerializedName("crmLoginLogo")
        val crmLoginLogo: String?

        @SerializedName("crmLoginBackground")
        val crmLoginBackground: String?

        @SerializedName("logo")
        val logo: String?

        @SerializedName("colorTextMain")
        val colorTextMain: String?

        @SerializedName("shortLogo")
        val shortLogo: String?

        @SerializedName("organizationBeaconImage")
        val organizationBeaconImage: String?

        init {
            // readString returns null where null was written, so null values survive the round
            // trip.
            colorPrimary = `in`.readString()
            colorAccent = `in`.readString()
            colorTextSub = `in`.readString()
            colorPrimaryDark = `in`.readString()
            intercomAppIdWeb = `in`.readString()
            crmLoginLogo = `in`.readString()
            crmLoginBackground = `in`.readString()
            logo = `in`.readString()
            colorTextMain = `in`.readString()
            shortLogo = `in`.readString()
            organizationBeaconImage = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(colorPrimary)
            dest.writeString(colorAccent)
            dest.writeString(colorTextSub)
            dest.writeString(colorPrimaryDark)
            dest.writeString(intercomAppIdWeb)
            dest.writeString(crmLoginLogo)
            dest.writeString(crmLoginBackground)
            dest.writeString(logo)
            dest.writeString(colorTextMain)
            dest.writeString(shortLogo)
            dest.writeString(organizationBeaconImage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on Assets itself, which is where Android
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Assets> =
                object : Parcelable.Creator<Assets> {
                    override fun createFromParcel(`in`: Parcel): Assets {
                        return Assets(`in`)
                    }

                    override fun newArray(size: Int): Array<Assets?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
