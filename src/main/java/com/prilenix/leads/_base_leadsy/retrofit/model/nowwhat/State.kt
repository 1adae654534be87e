/*
 * Describes a contact entry that Gson fills from JSON and that an Android Parcel can copy. It
 * holds contact details, lead fields, content fields and a nested Params. Two public constructors
 * build an instance locally from a ContactLead or a NewContactLead. Each copies the names, social
 * handles, phone, email and date it can find, and wraps the source in LeadFields. It then sets
 * every step, stage and content field to an empty string, the account id to 0 and params to null.
 * writeToParcel and the protected Parcel constructor share one field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead

open class State : Parcelable {
    @SerializedName("DisplayDate")
    val displayDate: String?

    @SerializedName("ContactSocialLi")
    val contactSocialLi: String?

    @SerializedName("ContactSocialIg")
    private val contactSocialIg: String?

    @SerializedName("ContactSocialFb")
    val contactSocialFb: String?

    @SerializedName("ContactSocialTw")
    val contactSocialTw: String?

    @SerializedName("ContactId")
    val contactId: String?

    @SerializedName("Step")
    val step: String?

    @SerializedName("ContactPictureUrl")
    private val contactPictureUrl: String?

    @SerializedName("ContactIsEnriched")
    val isContactIsEnriched: Boolean

    @SerializedName("ContactPhone")
    val contactPhone: String?

    @SerializedName("ContactDisplayName")
    val contactDisplayName: String?

    @SerializedName("ContactEmail")
    val contactEmail: String?

    @SerializedName("SearchResultStatus")
    val searchResultStatus: String?

    @SerializedName("LeadTrackingServiceAccountId")
    val leadTrackingServiceAccountId: Int

    /**
     * Private like contactSocialIg and contactPictureUrl, yet every constructor still sets it and
     * the parcel still carries it.
     */
    @SerializedName("UserLeadId")
    private val userLeadId: String?

    @SerializedName("Stage")
    val stage: String?

    @SerializedName("LeadFields")
    val leadFields: LeadFields?

    @SerializedName("ContentShareLink")
    val contentShareLink: String?

    @SerializedName("ContactSocial")
    val contactSocial: String?
    @SerializedName("ContentType")
    val contentType: String?
    @SerializedName("ContentId")
    val contentId: String?

    @SerializedName("ContactName")
    val contactName: String?
    @SerializedName("ContentTitle")
    val contentTitle: String?

    @SerializedName("ContentMediumDeliveredBy")
    val contentMediumDeliveredBy: String?

    @SerializedName("Type")
    val type: String?

    @SerializedName("Title")
    val title: String?

    @SerializedName("Params")
    val params: Params?

    constructor(contactLead: ContactLead) {
        // Builds the nested LeadFields from the same lead object that supplies the top-level
        // contact fields.
        leadFields = LeadFields(contactLead)
        val firstName: String? = contactLead.firstName
        val lastName: String? = contactLead.lastName
        contactId = contactLead.contactId
        // A null name part is left out. For example, firstName "Ann" with lastName null gives
        // "Ann".
        contactDisplayName = listOfNotNull(firstName, lastName).joinToString(" ")
        // Gets the same joined name as contactDisplayName. For example, "Ann" and "Lee" give "Ann
        // Lee" in both, and two nulls give an empty string.
        contactName = listOfNotNull(firstName, lastName).joinToString(" ")
        contactSocialLi = contactLead.linkedIn
        contactSocialIg = contactLead.instagram
        contactSocialFb = contactLead.facebook
        contactSocialTw = contactLead.twitter
        contactPhone = contactLead.phone
        contactEmail = contactLead.email
        // Takes the enrichment flag from the lead, whereas the NewContactLead constructor always
        // sets it to true.
        isContactIsEnriched = contactLead.isIsEnriched
        displayDate = contactLead.createdOn
        // Fields with no counterpart on the lead get empty strings rather than null, while the
        // account id gets 0 and params gets null.
        step = ""
        contactPictureUrl = ""
        searchResultStatus = ""
        leadTrackingServiceAccountId = 0
        userLeadId = ""
        stage = ""

        contentShareLink = ""
        contactSocial = ""
        contentType = ""
        contentId = ""
        contentTitle = ""
        contentMediumDeliveredBy = ""

        type = ""
        title = ""
        params = null
    }

    constructor(contactLead: NewContactLead) {
        leadFields = LeadFields(contactLead)
        // If basicInfo is null, every value read through it is null and both names become "".
        val firstName: String? = contactLead.basicInfo?.firstName
        val lastName: String? = contactLead.basicInfo?.lastName
        // Takes the id from the lead itself rather than from basicInfo, so it is read even when
        // basicInfo is null.
        contactId = contactLead.id
        contactDisplayName = listOfNotNull(firstName, lastName).joinToString(" ")
        contactName = listOfNotNull(firstName, lastName).joinToString(" ")
        contactSocialLi = contactLead.basicInfo?.linkedIn
        contactSocialIg = contactLead.basicInfo?.instagram
        contactSocialFb = contactLead.basicInfo?.facebook
        contactSocialTw = contactLead.basicInfo?.twitter
        contactPhone = contactLead.basicInfo?.phone
        contactEmail = contactLead.basicInfo?.email
        // Set to true for every lead of this type without reading anything from the lead.
        isContactIsEnriched = true
        displayDate = contactLead.basicInfo?.createdOn
        step = ""
        contactPictureUrl = ""
        searchResultStatus = ""
        leadTrackingServiceAccountId = 0
        userLeadId = ""
        stage = ""

        contentShareLink = ""
        contactSocial = ""
        contentType = ""
        contentId = ""
        contentTitle = ""
        contentMediumDeliveredBy = ""

        type = ""
        title = ""
        params = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order the protected Parcel constructor reads. The boolean goes as one
     * byte and the account id as an int, so any change on one side must be mirrored on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayDate)
        dest.writeString(contactSocialLi)
        dest.writeString(contactSocialIg)
        dest.writeString(contactSocialFb)
        dest.writeString(contactSocialTw)
        dest.writeString(contactId)
        dest.writeString(step)
        dest.writeString(contactPictureUrl)
        // Encodes true as byte 1 and false as 0. The reader treats any nonzero byte as true.
        dest.writeByte((if (isContactIsEnriched) 1 else 0).toByte())
        dest.writeString(contactPhone)
        dest.writeString(contactDisplayName)
        dest.writeString(contactEmail)
        dest.writeString(searchResultStatus)
        dest.writeInt(leadTrackingServiceAccountId)
        dest.writeString(userLeadId)
        dest.writeString(stage)
        // A null leadFields is written as a null marker and comes back as null from
        // readParcelable.
        dest.writeParcelable(leadFields, flags)

        dest.writeString(contentShareLink)
        dest.writeString(contactSocial)
        dest.writeString(contentType)
        dest.writeString(contentId)
        // contactName sits between contentId and contentTitle in the parcel, apart from
        // contactDisplayName, and the reader expects it at that same position.
        dest.writeString(contactName)
        dest.writeString(contentTitle)
        dest.writeString(contentMediumDeliveredBy)

        dest.writeString(type)
        dest.writeString(title)
        dest.writeParcelable(params, flags)
    }

    /**
     * Reads each value in writeToParcel's order, including the enrichment byte and the account id
     * int at their fixed positions.
     */
    protected constructor(`in`: Parcel) {
        displayDate = `in`.readString()
        contactSocialLi = `in`.readString()
        contactSocialIg = `in`.readString()
        contactSocialFb = `in`.readString()
        contactSocialTw = `in`.readString()
        contactId = `in`.readString()
        step = `in`.readString()
        contactPictureUrl = `in`.readString()
        isContactIsEnriched = `in`.readByte().toInt() != 0
        contactPhone = `in`.readString()
        contactDisplayName = `in`.readString()
        contactEmail = `in`.readString()
        searchResultStatus = `in`.readString()
        leadTrackingServiceAccountId = `in`.readInt()
        userLeadId = `in`.readString()
        stage = `in`.readString()
        // Passing the LeadFields class loader lets readParcelable find that class when it rebuilds
        // the nested object.
        leadFields = `in`.readParcelable(LeadFields::class.java.classLoader)

        contentShareLink = `in`.readString()
        contactSocial = `in`.readString()
        contentType = `in`.readString()
        contentId = `in`.readString()
        contactName = `in`.readString()
        contentTitle = `in`.readString()
        contentMediumDeliveredBy = `in`.readString()

        type = `in`.readString()
        title = `in`.readString()
        // Rebuilds the nested Params through its own CREATOR and yields null if a null was
        // written.
        params = `in`.readParcelable(Params::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State?> = object : Parcelable.Creator<State?> {

            override fun createFromParcel(source: Parcel): State {
                return State(source)
            }

            // Returns an array of the requested size with every slot null, which the caller fills.
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
