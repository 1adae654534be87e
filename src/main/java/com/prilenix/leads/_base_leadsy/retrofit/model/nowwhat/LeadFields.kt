/*
 * Holds a lead's profile fields as nullable strings that Gson maps to capitalized JSON keys, and
 * exposes each one through a non-null accessor that substitutes an empty string. Instances come
 * from Gson, from a ContactLead copied field by field, from a NewContactLead whose nested basic
 * and enrichment data are flattened, or from a Parcel. The parcel constructor and writeToParcel
 * share one fixed field order, and the list values from enrichment data are joined into
 * comma-separated text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead

import kom.raw.base_app.utilits.RawTextUtils

import timber.log.Timber

open class LeadFields : Parcelable {

    /**
     * Backing fields keep whatever was received, including null; the public accessors further down
     * are the normalized view.
     */
    @SerializedName("Industry")
    private val industryRaw: String?

    @SerializedName("LinkedIn")
    private val linkedInRaw: String?

    @SerializedName("Company")
    private val companyRaw: String?

    @SerializedName("Skills")
    private val skillsRaw: String?

    @SerializedName("Education")
    private val educationRaw: String?

    @SerializedName("Phone")
    private val phoneRaw: String?

    @SerializedName("FirstName")
    private val firstNameRaw: String?

    @SerializedName("Gender")
    private val genderRaw: String?

    @SerializedName("LastName")
    private val lastNameRaw: String?

    @SerializedName("Location")
    private val locationRaw: String?

    @SerializedName("Email")
    private val emailRaw: String?

    @SerializedName("Facebook")
    private val facebookRaw: String?

    @SerializedName("Interests")
    private val interestsRaw: String?

    @SerializedName("Twitter")
    private val twitterRaw: String?

    @SerializedName("AgeFrom")
    private val ageFromRaw: String?

    @SerializedName("AgeTo")
    private val ageToRaw: String?
    @SerializedName("Instagram")
    private var instagramRaw: String? = null

    /**
     * Copies each ContactLead value directly with no conversion, so nulls and blanks pass through
     * unchanged; the two identical Timber lines only log entry and exit.
     */
    constructor(contactLead: ContactLead) {
        Timber.d("LeadFields mod")
        this.firstNameRaw = contactLead.firstName
        this.lastNameRaw = contactLead.lastName
        this.industryRaw = contactLead.industryField
        this.companyRaw = contactLead.companyNameField
        this.educationRaw = contactLead.educationField
        this.locationRaw = contactLead.locationField
        this.genderRaw = contactLead.genderField
        this.linkedInRaw = contactLead.linkedInField
        this.facebookRaw = contactLead.facebookField
        this.twitterRaw = contactLead.twitterField
        this.instagramRaw = contactLead.instagramField
        this.phoneRaw = contactLead.phoneField
        this.emailRaw = contactLead.emailField
        this.ageFromRaw = contactLead.ageFromField
        this.ageToRaw = contactLead.ageToField
        this.interestsRaw = contactLead.interestField
        this.skillsRaw = contactLead.skillsField
        Timber.d("LeadFields mod")
    }

    /**
     * Names, phone, email and social links come from basicInfo, and the rest from
     * enrichmentAndLeadSearchData.data. A missing basicInfo, enrichment object or data leaves
     * those fields null through the safe calls, except the list fields, which become an empty
     * string.
     */
    constructor(newContactLead: NewContactLead) {
        Timber.d("LeadFields mod: $newContactLead")
        this.firstNameRaw = newContactLead.basicInfo?.firstName
        this.lastNameRaw = newContactLead.basicInfo?.lastName
        this.industryRaw = getStringFromArray(newContactLead.enrichmentAndLeadSearchData?.data?.industry)
        // Only the name is taken from the current company object, as it is from the education
        // object on the next line.
        this.companyRaw = newContactLead.enrichmentAndLeadSearchData?.data?.currentCompany?.name
        this.educationRaw = newContactLead.enrichmentAndLeadSearchData?.data?.education?.name
        this.locationRaw = newContactLead.enrichmentAndLeadSearchData?.data?.location
        this.genderRaw = newContactLead.enrichmentAndLeadSearchData?.data?.gender
        this.phoneRaw = newContactLead.basicInfo?.phone
        this.emailRaw = newContactLead.basicInfo?.email
        // Age range comes as "from-to"
        val ageRange = newContactLead.enrichmentAndLeadSearchData?.data?.ageRange ?: ""
        // Splitting "30-40" gives ["30", "40"]. An empty range gives [""], which dropLastWhile
        // reduces to nothing, and "30-" becomes ["30"] after the trailing empty piece is dropped.
        val split = ageRange.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        // Fewer than two pieces sets both bounds to empty. "-40" still yields two pieces, giving
        // an empty lower bound and "40", and "20-30-40" keeps only the first two pieces.
        if (split.size >= 2) {
            this.ageFromRaw = split[0]
            this.ageToRaw = split[1]
        } else {
            this.ageFromRaw = ""
            this.ageToRaw = ""
        }
        this.linkedInRaw = newContactLead.basicInfo?.linkedIn
        this.facebookRaw = newContactLead.basicInfo?.facebook
        this.twitterRaw = newContactLead.basicInfo?.twitter
        this.instagramRaw = newContactLead.basicInfo?.instagram
        this.interestsRaw = getStringFromArray(newContactLead.enrichmentAndLeadSearchData?.data?.interests)
        this.skillsRaw = getStringFromArray(newContactLead.enrichmentAndLeadSearchData?.data?.skills)
        Timber.d("LeadFields mod")

    }

    /**
     * Returns "" for a null or empty list, otherwise joins the elements with a comma and space, so
     * ["Sales", "Retail"] becomes "Sales, Retail".
     */
    private fun getStringFromArray(array: List<String>?): String {
        var text = ""
        if (array != null && array.isNotEmpty()) {
            text = TextUtils.join(", ", array)
        }
        return text
    }

    /**
     * Reads seventeen strings in exactly the order writeToParcel writes them, which differs from
     * declaration order. Adding or moving a field means changing both methods identically, or
     * every later field shifts.
     */
    protected constructor(`in`: Parcel) {
        this.industryRaw = `in`.readString()
        this.linkedInRaw = `in`.readString()
        this.companyRaw = `in`.readString()
        this.skillsRaw = `in`.readString()
        this.educationRaw = `in`.readString()
        this.phoneRaw = `in`.readString()
        this.firstNameRaw = `in`.readString()
        this.genderRaw = `in`.readString()
        this.lastNameRaw = `in`.readString()
        this.locationRaw = `in`.readString()
        this.emailRaw = `in`.readString()
        this.facebookRaw = `in`.readString()
        this.interestsRaw = `in`.readString()
        this.twitterRaw = `in`.readString()
        this.ageFromRaw = `in`.readString()
        this.ageToRaw = `in`.readString()
        this.instagramRaw = `in`.readString()
    }

    /**
     * Writes nullable strings, so a null field is restored as null rather than as an empty string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(industryRaw)
        dest.writeString(linkedInRaw)
        dest.writeString(companyRaw)
        dest.writeString(skillsRaw)
        dest.writeString(educationRaw)
        dest.writeString(phoneRaw)
        dest.writeString(firstNameRaw)
        dest.writeString(genderRaw)
        dest.writeString(lastNameRaw)
        dest.writeString(locationRaw)
        dest.writeString(emailRaw)
        dest.writeString(facebookRaw)
        dest.writeString(interestsRaw)
        dest.writeString(twitterRaw)
        dest.writeString(ageFromRaw)
        dest.writeString(ageToRaw)
        dest.writeString(instagramRaw)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each accessor below returns its raw field unless RawTextUtils.isEmpty flags it, in which
     * case it returns an empty string; the raw values themselves are never altered.
     */
    val industry: String
        get() = if (RawTextUtils.isEmpty(industryRaw)) "" else industryRaw!!

    val linkedIn: String
        get() = if (RawTextUtils.isEmpty(linkedInRaw)) "" else linkedInRaw!!

    val company: String
        get() = if (RawTextUtils.isEmpty(companyRaw)) "" else companyRaw!!

    val skills: String
        get() = if (RawTextUtils.isEmpty(skillsRaw)) "" else skillsRaw!!

    val education: String
        get() = if (RawTextUtils.isEmpty(educationRaw)) "" else educationRaw!!

    val phone: String
        get() = if (RawTextUtils.isEmpty(phoneRaw)) "" else phoneRaw!!

    val firstName: String
        get() = if (RawTextUtils.isEmpty(firstNameRaw)) "" else firstNameRaw!!

    val gender: String
        get() = if (RawTextUtils.isEmpty(genderRaw)) "" else genderRaw!!

    val lastName: String
        get() = if (RawTextUtils.isEmpty(lastNameRaw)) "" else lastNameRaw!!

    val location: String
        get() = if (RawTextUtils.isEmpty(locationRaw)) "" else locationRaw!!

    val email: String
        get() = if (RawTextUtils.isEmpty(emailRaw)) "" else emailRaw!!

    val facebook: String
        get() = if (RawTextUtils.isEmpty(facebookRaw)) "" else facebookRaw!!

    val interests: String
        get() = if (RawTextUtils.isEmpty(interestsRaw)) "" else interestsRaw!!

    val twitter: String
        get() = if (RawTextUtils.isEmpty(twitterRaw)) "" else twitterRaw!!

    val ageFrom: String
        get() = if (RawTextUtils.isEmpty(ageFromRaw)) "" else ageFromRaw!!

    val ageTo: String
        get() = if (RawTextUtils.isEmpty(ageToRaw)) "" else ageToRaw!!

    val instagram: String
        get() = if (RawTextUtils.isEmpty(instagramRaw)) "" else instagramRaw!!

    companion object {

        /**
         * Android locates this field by name to restore parcelled instances; it always rebuilds a
         * plain LeadFields through the protected parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeadFields> = object : Parcelable.Creator<LeadFields> {
            override fun createFromParcel(`in`: Parcel): LeadFields {
                return LeadFields(`in`)
            }

            override fun newArray(size: Int): Array<LeadFields?> {
                return arrayOfNulls(size)
            }
        }
    }

}
