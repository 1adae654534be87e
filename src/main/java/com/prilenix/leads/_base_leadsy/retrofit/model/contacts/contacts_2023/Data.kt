/*
 * Data holds one contact's profile, filled from JSON by Gson using the SerializedName keys, and
 * copies itself into and out of an Android Parcel by hand. writeToParcel writes every property in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order and passes
 * them to the constructor. Nested objects, object lists and Booleans are each preceded by a 0/1
 * presence int, while Strings and String lists rely on Parcel's own null encoding. Adding,
 * removing or reordering a property means changing both methods and the constructor call at the
 * same position, or every later read lands on the wrong bytes.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.ExperienceItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.Financial
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
data class Data(
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("AgeRange") val ageRange: String? = null,
    @SerializedName("Twitter") val twitter: List<String>? = null,
    @SerializedName("Birthday") val birthday: String? = null,
    @SerializedName("Gender") val gender: String? = null,
    @SerializedName("Interests") val interests: List<String>? = null,
    @SerializedName("Automotive") val automotive: List<AutomotiveItem>? = null,
    @SerializedName("CurrentCompany") val currentCompany: CurrentCompany? = null,
    @SerializedName("SocialNetworkProfiles") val socialNetworkProfiles: List<SocialNetworkProfile?>? = null,
    @SerializedName("Industry") val industry: List<String>? = null,
    @SerializedName("OnlinePurchaser") val onlinePurchaser: Boolean? = null,
    @SerializedName("Retail") val retail: List<String>? = null,
    @SerializedName("Phones") val phones: List<String>? = null,
    @SerializedName("DietConcerns") val dietConcerns: List<String>? = null,
    @SerializedName("Skills") val skills: List<String>? = null,
    @SerializedName("Education") val education: Education? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("ProfileImage") val profileImage: String? = null,
    @SerializedName("Neighbourhood") val neighbourhood: Neighbourhood? = null,
    @SerializedName("Emails") val emails: List<String>? = null,
    @SerializedName("Facebook") val facebook: List<String>? = null,
    @SerializedName("Purchase") val purchase: List<String>? = null,
    @SerializedName("Household") val household: Household? = null,
    @SerializedName("Owns") val owns: List<String>? = null,
    @SerializedName("Financial") val financial: Financial? = null,
    @SerializedName("Bio") val bio: String? = null,
    @SerializedName("Sporting") val sporting: List<String>? = null,
    @SerializedName("Mobile") val mobile: String? = null,
    @SerializedName("Hobbies") val hobbies: List<String>? = null,
    @SerializedName("Catalog") val catalog: List<String>? = null,
    @SerializedName("LinkedIn") val linkedIn: List<String>? = null,
    @SerializedName("Travel") val travel: List<String>? = null,
    @SerializedName("Reading") val reading: List<String>? = null,
    @SerializedName("Experience") val experience: List<ExperienceItem>? = null,
    @SerializedName("Music") val music: List<String>? = null,
    @SerializedName("Religious") val religious: Boolean? = null,
    @SerializedName("Location") val location: String? = null
) : Parcelable {

    // The sequence of writes here is the parcel layout and must match createFromParcel exactly.
    // writeString and writeStringList encode null themselves, and createStringArrayList turns a
    // null list back into null, so those fields need no presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(ageRange)
        parcel.writeStringList(twitter)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeStringList(interests)
        // Object lists are written as a presence flag, then the size, then each item's own
        // writeToParcel output. A list of two items becomes 1, 2, item0, item1, and null becomes a
        // single 0. An empty list becomes 1, 0, so the reader can tell it apart from null.
        if (automotive == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(automotive.size); automotive.forEach { it.writeToParcel(parcel, flags) } }
        // The 1 flag is followed by CurrentCompany's own fields, which CurrentCompany.CREATOR must
        // consume in the same order.
        if (currentCompany == null) parcel.writeInt(0) else { parcel.writeInt(1); currentCompany.writeToParcel(parcel, flags) }
        // This list's elements may be null, so each element gets its own flag after the size. For
        // example, [profile, null] is written as 1, 2, 1, profile fields, 0.
        if (socialNetworkProfiles == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(socialNetworkProfiles.size)
            socialNetworkProfiles.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeStringList(industry)
        // A nullable Boolean takes two ints when present: null gives 0, true gives 1, 1, and false
        // gives 1, 0.
        if (onlinePurchaser == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (onlinePurchaser) 1 else 0) }
        parcel.writeStringList(retail)
        parcel.writeStringList(phones)
        parcel.writeStringList(dietConcerns)
        parcel.writeStringList(skills)
        // Education, Neighbourhood, Household and Financial follow the same flag-then-body pattern
        // as currentCompany.
        if (education == null) parcel.writeInt(0) else { parcel.writeInt(1); education.writeToParcel(parcel, flags) }
        parcel.writeString(phone)
        parcel.writeString(profileImage)
        if (neighbourhood == null) parcel.writeInt(0) else { parcel.writeInt(1); neighbourhood.writeToParcel(parcel, flags) }
        parcel.writeStringList(emails)
        parcel.writeStringList(facebook)
        parcel.writeStringList(purchase)
        if (household == null) parcel.writeInt(0) else { parcel.writeInt(1); household.writeToParcel(parcel, flags) }
        parcel.writeStringList(owns)
        if (financial == null) parcel.writeInt(0) else { parcel.writeInt(1); financial.writeToParcel(parcel, flags) }
        parcel.writeString(bio)
        parcel.writeStringList(sporting)
        parcel.writeString(mobile)
        parcel.writeStringList(hobbies)
        parcel.writeStringList(catalog)
        parcel.writeStringList(linkedIn)
        parcel.writeStringList(travel)
        parcel.writeStringList(reading)
        // Same layout as automotive with no per-element flag, which the non-null element type of
        // experience allows.
        if (experience == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(experience.size); experience.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeStringList(music)
        // Same three-state encoding as onlinePurchaser.
        if (religious == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (religious) 1 else 0) }
        parcel.writeString(location)
    }

    // Returning 0 reports that Data itself writes no special objects such as file descriptors into
    // the parcel.
    override fun describeContents(): Int = 0

    // A Parcelable must expose a creator named CREATOR, and naming the companion object that way
    // provides it for Data.
    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Each read below mirrors one write in writeToParcel, in the same order. Locals are
         * gathered first because the constructor needs every value at once.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val email = parcel.readString()
            val ageRange = parcel.readString()
            val twitter = parcel.createStringArrayList()
            val birthday = parcel.readString()
            val gender = parcel.readString()
            val interests = parcel.createStringArrayList()
            // The first int is the presence flag and the second is the element count. The
            // ArrayList is pre-sized to that count and then filled by repeatedly asking
            // AutomotiveItem's creator to consume one item.
            val automotive = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.AutomotiveItem>(count).also { list ->
                    repeat(count) { list.add(com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.AutomotiveItem.CREATOR.createFromParcel(parcel)) }
                }
            }
            val currentCompany = if (parcel.readInt() == 0) null else com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CurrentCompany.CREATOR.createFromParcel(parcel)
            val socialNetworkProfiles = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SocialNetworkProfile?>(count).also { list ->
                    repeat(count) {
                        // The per-element flag decides whether a profile body follows. When it is
                        // 0, null is stored and nothing more is read for that slot.
                        val present = parcel.readInt() != 0
                        list.add(if (present) com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SocialNetworkProfile.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            }
            val industry = parcel.createStringArrayList()
            // The second int is read only when the first is non-zero, so the pair 1, 0 yields
            // false and a lone 0 yields null.
            val onlinePurchaser = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val retail = parcel.createStringArrayList()
            val phones = parcel.createStringArrayList()
            val dietConcerns = parcel.createStringArrayList()
            val skills = parcel.createStringArrayList()
            val education = if (parcel.readInt() == 0) null else com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Education.CREATOR.createFromParcel(parcel)
            val phone = parcel.readString()
            val profileImage = parcel.readString()
            val neighbourhood = if (parcel.readInt() == 0) null else com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Neighbourhood.CREATOR.createFromParcel(parcel)
            val emails = parcel.createStringArrayList()
            val facebook = parcel.createStringArrayList()
            val purchase = parcel.createStringArrayList()
            // Household's creator is obtained through kotlinx.parcelize instead of a direct
            // CREATOR reference. Whatever that creator reads must still match exactly what
            // Household.writeToParcel wrote.
            val household = if (parcel.readInt() == 0) null else parcelableCreator<com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Household>().createFromParcel(parcel)
            val owns = parcel.createStringArrayList()
            // Financial comes from the newProspect package, so its creator must agree with that
            // class's writer.
            val financial = if (parcel.readInt() == 0) null else com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.Financial.CREATOR.createFromParcel(parcel)
            val bio = parcel.readString()
            val sporting = parcel.createStringArrayList()
            val mobile = parcel.readString()
            val hobbies = parcel.createStringArrayList()
            val catalog = parcel.createStringArrayList()
            val linkedIn = parcel.createStringArrayList()
            val travel = parcel.createStringArrayList()
            val reading = parcel.createStringArrayList()
            // Like automotive, but with no element flags; the count alone tells how many
            // ExperienceItem bodies follow.
            val experience = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.ExperienceItem>(count).also { list ->
                    repeat(count) { list.add(com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.ExperienceItem.CREATOR.createFromParcel(parcel)) }
                }
            }
            val music = parcel.createStringArrayList()
            // Decoded the same way as onlinePurchaser.
            val religious = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val location = parcel.readString()
            // The arguments are positional and must follow the constructor's declaration order.
            // Many neighbouring properties share the type String? or List<String>?, so a swap
            // would still compile but would put values in the wrong fields.
            return Data(
                firstName, lastName, email, ageRange, twitter, birthday, gender, interests,
                automotive, currentCompany, socialNetworkProfiles, industry, onlinePurchaser,
                retail, phones, dietConcerns, skills, education, phone, profileImage, neighbourhood,
                emails, facebook, purchase, household, owns, financial, bio, sporting, mobile,
                hobbies, catalog, linkedIn, travel, reading, experience, music, religious, location
            )
        }

        /**
         * This supplies the typed array Parcel needs when reading an array of Data, sized as
         * requested with every slot null until filled.
         */
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }

}
