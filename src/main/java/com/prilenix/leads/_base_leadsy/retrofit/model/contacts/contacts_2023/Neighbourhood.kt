/*
 * Census figures for the area around a contact, parsed by Gson from capitalized keys such as
 * HouseholdIncome and passed between screens as a Parcelable. Each of its 25 fields is nullable
 * and defaults to null, so a key missing from the JSON stays null rather than becoming 0.
 * Parcelling is written by hand: writeToParcel puts the fields out in constructor order, and the
 * CREATOR companion rebuilds the object by passing the values, read back in that same order, to
 * the constructor by position.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Census figures of the contact's neighbourhood. Every value may be absent from the JSON.
 */
data class Neighbourhood(
    @SerializedName("BasicTractNumber") val basicTractNumber: String? = null,
    @SerializedName("BasicBlockGroup") val basicBlockGroup: Int? = null,
    @SerializedName("EducationLevel") val educationLevel: Int? = null,
    @SerializedName("NumberOfCarsInHousehold") val numberOfCarsInHousehold: Int? = null,
    @SerializedName("AbovePovertyLevel") val abovePovertyLevel: Double? = null,
    @SerializedName("BelowPovertyLevel") val belowPovertyLevel: Double? = null,
    @SerializedName("BlueCollarEmployed") val blueCollarEmployed: Double? = null,
    @SerializedName("DivorcedOrSeparated") val divorcedOrSeparated: Double? = null,
    @SerializedName("HomesBuiltSince2000") val homesBuiltSince2000: Double? = null,
    @SerializedName("Homeowner") val homeowner: Double? = null,
    @SerializedName("HouseholdsWithChildren") val householdsWithChildren: Double? = null,
    @SerializedName("Married") val married: Double? = null,
    @SerializedName("MobileHome") val mobileHome: Double? = null,
    @SerializedName("MovedToAreaSince2000") val movedToAreaSince2000: Double? = null,
    @SerializedName("SalariedProfessional") val salariedProfessional: Double? = null,
    @SerializedName("SingleFamilyHome") val singleFamilyHome: Double? = null,
    @SerializedName("VehicleOwnership") val vehicleOwnership: Double? = null,
    @SerializedName("AgeOfHouseholder") val ageOfHouseholder: Int? = null,
    @SerializedName("EffectiveBuyingIncome") val effectiveBuyingIncome: Int? = null,
    @SerializedName("HomeValue") val homeValue: Int? = null,
    @SerializedName("HouseholdIncome") val householdIncome: Int? = null,
    @SerializedName("HouseholdIncomeByState") val householdIncomeByState: Int? = null,
    @SerializedName("CentileInState") val centileInState: Int? = null,
    @SerializedName("CentileInUs") val centileInUs: Int? = null,
    @SerializedName("SocioEconomicScore") val socioEconomicScore: Int? = null
) : Parcelable {

    // createFromParcel reads the fields back in this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tract number is the one String and goes through writeString, which keeps null; every
        // other field goes through writeValue.
        parcel.writeString(basicTractNumber)
        // writeValue puts a type tag before the number, and a null tag for null, so an absent
        // figure comes back as null instead of 0; readValue in createFromParcel depends on that
        // tag.
        parcel.writeValue(basicBlockGroup)
        parcel.writeValue(educationLevel)
        parcel.writeValue(numberOfCarsInHousehold)
        // The 13 Double fields run from abovePovertyLevel to vehicleOwnership, matching the 13
        // Double reads that follow the first three Int reads.
        parcel.writeValue(abovePovertyLevel)
        parcel.writeValue(belowPovertyLevel)
        parcel.writeValue(blueCollarEmployed)
        parcel.writeValue(divorcedOrSeparated)
        parcel.writeValue(homesBuiltSince2000)
        parcel.writeValue(homeowner)
        parcel.writeValue(householdsWithChildren)
        parcel.writeValue(married)
        parcel.writeValue(mobileHome)
        parcel.writeValue(movedToAreaSince2000)
        parcel.writeValue(salariedProfessional)
        parcel.writeValue(singleFamilyHome)
        parcel.writeValue(vehicleOwnership)
        // The last 8 values are Int again. A field added here needs a read at the same position,
        // or the later values land in the wrong parameters and an Int cast as Double? throws.
        parcel.writeValue(ageOfHouseholder)
        parcel.writeValue(effectiveBuyingIncome)
        parcel.writeValue(homeValue)
        parcel.writeValue(householdIncome)
        parcel.writeValue(householdIncomeByState)
        parcel.writeValue(centileInState)
        parcel.writeValue(centileInUs)
        parcel.writeValue(socioEconomicScore)
    }

    override fun describeContents(): Int = 0

    // A companion object named CREATOR becomes the static CREATOR field that Android looks up on a
    // Parcelable class.
    companion object CREATOR : Parcelable.Creator<Neighbourhood> {
        override fun createFromParcel(parcel: Parcel): Neighbourhood {
            // Arguments are positional, so the order of reads is the only link to the field names:
            // the fifth value read, after the string and three Ints, becomes abovePovertyLevel.
            return Neighbourhood(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        /**
         * Array of nulls of the requested size, used when an array of these is unparcelled.
         */
        override fun newArray(size: Int): Array<Neighbourhood?> = arrayOfNulls(size)
    }
}
