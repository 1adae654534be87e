/*
 * Holds the template variables for a chat or post request as nullable strings, mapped to JSON keys
 * through Gson's SerializedName, and makes them Parcelable so they can be passed through Android
 * Intents or Bundles. writeToParcel writes all 32 fields in the same order as the constructor
 * declares them. Creator.createFromParcel rebuilds the object by reading them back in that same
 * order. Any change to the fields therefore has to be made in the constructor, in writeToParcel
 * and in createFromParcel together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, it derives equals, hashCode and copy from all 32 constructor properties. Some
 * fields default to an empty string and others to null, so a field left unset can hold either
 * value depending on which one it is.
 */
data class UpdatedTemplateVariables(
    @SerializedName("AISummary")
    var AISummary: String? = "",

    @SerializedName("AIInterests")
    var AIInterests: String? = "",

    @SerializedName("PopularFigures")
    var PopularFigures: String? = "",

    @SerializedName("AIWritingStyle")
    var AIWritingStyle: String? = "",

    @SerializedName("WritingStyleVariables")
    var WritingStyleVariables: String? = "",

    @SerializedName("AISlogan")
    var AISlogan: String? = "",

    @SerializedName("AIPersonality")
    var AIPersonality: String? = "",

    @SerializedName("Firstname")
    var Firstname: String? = "",

    @SerializedName("ImageVideoDescription")
    var imageVideoDescription: String? = null,

    @SerializedName("PostType")
    var postType: String? = "",

    @SerializedName("InitializedTimestamp")
    var initializedTimestamp: String? = "",

    @SerializedName("SocialPlatform")
    var socialPlatform: String? = "",

    @SerializedName("PostLength")
    var postLength: String? = null,

    @SerializedName("Language")
    var language: String? = null,

    @SerializedName("BusinessName")
    var businessName: String? = null,

    @SerializedName("BusinessDescription")
    var businessDescription: String? = null,

    @SerializedName("Tones")
    var tones: String? = null,

    @SerializedName("Objective")
    var objective: String? = null,

    @SerializedName("CharacterLimit")

    var oldCharacterLimit: String? = null,
    @SerializedName("AdditionalInformation")
    var oldAdditionalInformation: String? = null,
    @SerializedName("DateMergeTag")
    var oldDateMergeTag: String? = null,
    @SerializedName("FirstNameMergeTag")
    var oldFirstNameMergeTag: String? = null,
    @SerializedName("MessageGeneratorSettings")
    var oldMessageGeneratorSettings: String? = null,
    @SerializedName("ContactPersonality")
    var oldContactPersonality: String? = null,
    @SerializedName("Attachment")
    var oldAttachment: String? = null,
    @SerializedName("AffiliateLinkMergeTag")
    var oldAffiliateLinkMergeTag: String? = null,
    @SerializedName("Timestamp")
    var oldTimestamp: String? = null,
    @SerializedName("ContactMethod")
    var oldContactMethod: String? = null,
    @SerializedName("MyFirstNameMergeTag")
    var oldMyFirstNameMergeTag: String? = null,

    @SerializedName("SpecialWritingDescriptors")
    var specialWritingDescriptors: String? = null,

    @SerializedName("PostInstructions")
    var postInstructions: String? = null,

    @SerializedName("AdditionalInstructions")
    var additionalInstructions: String? = null

    ): Parcelable {
    // Parcelable is implemented by hand here, not generated, so this companion has to supply the
    // CREATOR field that the Android framework requires.
    companion object {
        /**
         * JvmField makes CREATOR a public static field on the Java class, which is where the
         * Android Parcel machinery looks for it when it unparcels an object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatedTemplateVariables> = UpdatedTemplateVariables.Creator()
    }

    // Returns 0 because the object holds only strings and carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each field is written as one string slot, and null values are written as null. The order
    // here is the only thing that links a slot to a field, so reordering a single line would put
    // values into the wrong fields on read. The flags argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AISummary)
        parcel.writeString(AIInterests)
        parcel.writeString(PopularFigures)
        parcel.writeString(AIWritingStyle)
        parcel.writeString(WritingStyleVariables)
        parcel.writeString(AISlogan)
        parcel.writeString(AIPersonality)
        parcel.writeString(Firstname)
        parcel.writeString(imageVideoDescription)
        parcel.writeString(postType)
        parcel.writeString(initializedTimestamp)
        parcel.writeString(socialPlatform)
        parcel.writeString(postLength)
        parcel.writeString(language)
        parcel.writeString(businessName)
        parcel.writeString(businessDescription)
        parcel.writeString(tones)
        parcel.writeString(objective)

        // The old-prefixed properties still map to their JSON keys without the prefix. They take
        // slots 19 to 29 of the 32 in the parcel.
        parcel.writeString(oldCharacterLimit)
        parcel.writeString(oldAdditionalInformation)
        parcel.writeString(oldDateMergeTag)
        parcel.writeString(oldFirstNameMergeTag)
        parcel.writeString(oldMessageGeneratorSettings)
        parcel.writeString(oldContactPersonality)
        parcel.writeString(oldAttachment)
        parcel.writeString(oldAffiliateLinkMergeTag)
        parcel.writeString(oldTimestamp)
        parcel.writeString(oldContactMethod)
        parcel.writeString(oldMyFirstNameMergeTag)

        // These last three fields fill slots 30 to 32. Any field added later has to be written
        // after them and read after them as well.
        parcel.writeString(specialWritingDescriptors)
        parcel.writeString(postInstructions)
        parcel.writeString(additionalInstructions)
    }

    // CREATOR is built from this class. It is public, so code outside this file can also create
    // Creator instances directly.
    class Creator : Parcelable.Creator<UpdatedTemplateVariables> {
        override fun createFromParcel(parcel: Parcel): UpdatedTemplateVariables {
            // Passes 32 positional readString calls straight into the constructor. The first read
            // fills AISummary and the last fills additionalInstructions, matching the write order.
            // A null that was written comes back as null, not as the field's default value.
            return UpdatedTemplateVariables(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every element null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<UpdatedTemplateVariables?> {
            return arrayOfNulls(size)
        }
    }
}
