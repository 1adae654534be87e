/*
 * EventsItem models one feed event that Gson fills from JSON and that Android passes between
 * components as a Parcelable. getItemTypeID turns the typeKey string into a small integer
 * category, and the title and description methods branch on that category. Category 4 (generic
 * messages) branches again on state.type, and the lead-progress methods branch on state.step. The
 * two lead constructors build a local item with id 0 and empty strings around a State made from
 * the lead. Parcel reading and writing must keep the same field order, and equality compares only
 * id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead

import java.util.Objects

import kom.raw.base_app.utilits.RawTextUtils

/**
 * Most getters dereference state with !!, so for any typeKey whose branch reads state, a null
 * state throws NullPointerException instead of returning a default.
 */
class EventsItem : Parcelable {

    /**
     * Nested payload holding the contact names, lead fields, the CESF step, the generic-message
     * type and its params; it is read by every method except getItemTypeID.
     */
    @SerializedName("State")
    val state: State?
    @SerializedName("UpdatedOn")
    val updatedOn: String?
    @SerializedName("TypeKey")
    val typeKey: String?
    @SerializedName("Id")
    val id: Int
    @SerializedName("CreatedOn")
    val createdOn: String?

    @SerializedName("LifeState")
    val lifeState: String?

    var hotLeadStatus: String? = null
        get() = if (RawTextUtils.isEmpty(field)) "" else field

    /**
     * Every item built this way has id 0, so equals treats any two of them as the same item. For
     * example, two items made from different ContactLeads compare equal and collapse to one entry
     * in a HashSet.
     */
    constructor(contactLead: ContactLead) {
        id = 0
        typeKey = ""
        createdOn = ""
        updatedOn = ""
        lifeState = ""
        state = State(contactLead)

    }

    /**
     * typeKey is empty here, so getItemTypeID returns -1, getEventListTitle returns "" and
     * getEventListIcon returns -1 for these items.
     */
    constructor(newContactLead: NewContactLead) {
        id = 0
        typeKey = ""
        createdOn = ""
        updatedOn = ""
        lifeState = ""
        state = State(newContactLead)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * corrupts every later field. hotLeadStatus is not in the parcel, so a rebuilt copy starts
     * with null, which its getter returns as "".
     */
    protected constructor(parcel: Parcel) {
        state = parcel.readParcelable(State::class.java.classLoader)
        updatedOn = parcel.readString()
        typeKey = parcel.readString()
        id = parcel.readInt()
        createdOn = parcel.readString()
        lifeState = parcel.readString()
    }


    /**
     * The order here is the wire format consumed by the Parcel constructor: state, updatedOn,
     * typeKey, id, createdOn, lifeState.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(state, flags)
        dest.writeString(updatedOn)
        dest.writeString(typeKey)
        dest.writeInt(id)
        dest.writeString(createdOn)
        dest.writeString(lifeState)
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The integer categories do not follow declaration order, and no key maps to 5. Any unlisted
     * key gives -1, and a null typeKey skips the let and also reaches -1.
     */
    fun getItemTypeID(): Int {
        typeKey?.let {
            return when (it) {
                "ContentSharedEvent" -> 3
                "WelcomeEvent" -> 0
                "LeadAlertEvent" -> 2
                "LeadCesfEvent" -> 1
                "GenericMessageEvent" -> 4
                "NotificationHubProspectSearchEvent" -> 6
                else -> -1
            }
        }
        return -1
    }

    /**
     * Categories 0 to 3 return from the first when and unknown categories return "". Only category
     * 4 continues to the state.type lookup below.
     */
    public fun getEventListTitle(): String {
        when (getItemTypeID()) {

            0 -> {
                return SingletonContext.getString(R.string.welcome_to_nowsite)
            }

            1 -> {
                return state!!.contactDisplayName ?: ""
            }

            3 -> {
                return state!!.contactName ?: ""
            }

            2 -> {
                // For example, with a Success status and names "Ann" and "Lee" this yields "Ann
                // Lee". A null part is formatted as the text "null", and any exception from the
                // format call gives "".
                if (state!!.searchResultStatus == "Success") {
                    try {
                        return String.format("%s %s", state.leadFields?.firstName, state.leadFields?.lastName)
                    } catch (e: Throwable) {
                        return ""
                    }
                } else {
                    return SingletonContext.getString(R.string.title_event_alert)
                }
            }

            4 -> {
                // generic messages are resolved by their type below
            }

            else -> {
                return ""
            }
        }

        // This point is reached only for category 4. A type missing from this list, including a
        // null type, falls through to the unknown-event string.
        when (state!!.type) {
            "TeamMemberAdded" -> return SingletonContext.getString(R.string.affiliate_title_new_member)
            "VirtualAssistantClockIn" -> return SingletonContext.getString(R.string.sales_pro_working)
            "NewAffiliate" -> return SingletonContext.getString(R.string.new_affiliate_title)
            "TeamMemberRemoved" -> return SingletonContext.getString(R.string.affiliate_title_left_member)
            "TeamContentAdded" -> return SingletonContext.getString(R.string.affiliate_title_content)
            "AffiliateNotice" -> return SingletonContext.getString(R.string.affiliate_title_notice)
            "TeamChatStartedByOwner" -> return SingletonContext.getString(R.string.affiliate_title_message)
            "AffiliatePastDue" -> return SingletonContext.getString(R.string.affiliate_title_past_due)

        }
        return SingletonContext.getString(R.string.unknown_event_type)
    }

    /**
     * Unlike getEventListTitle, welcome events (0) and unknown categories fall to the final "".
     * Lead alerts always get the fixed alert title, whatever their search status.
     */
    fun getAffiliateEventTitle(): String {
        when(getItemTypeID()) {
            1 -> {
                return state!!.contactDisplayName ?: ""
            }

            2 -> {
                return SingletonContext.getString(R.string.title_event_alert)
            }

            3 -> {
                return state!!.contactName ?: ""
            }

            4 -> {

                when(state!!.type) {
                    "NewAffiliate", "AffiliateNotice", "AffiliatePastDue" -> {
                        return SingletonContext.getString(R.string.aff_event_title)
                    }
                    "TeamChatStartedByOwner", "TeamMemberRemoved", "TeamContentAdded", "TeamMemberAdded" -> {
                        // Team events show the team name alone. A null teamName is formatted as
                        // "null", not as an empty string.
                        return String.format("%s", state.params?.teamName)
                    }
                    else -> {
                        return SingletonContext.getString(R.string.title_event_alert)
                    }
                }
            }

        }
        return ""
    }

    /**
     * Categories 1 to 3 mirror getAffiliateEventTitle. Category 4 builds a sentence from a format
     * resource filled with state.params values, and the argument count and order must match each
     * resource's placeholders.
     */
    fun getAffiliateEventDescription(): String {
        when(getItemTypeID()) {
            1 -> {
                return state!!.contactDisplayName ?: ""
            }

            2 -> {
                return SingletonContext.getString(R.string.title_event_alert)
            }

            3 -> {
                return state!!.contactName ?: ""
            }

            4 -> {
                // When state.type is null the let block is skipped and control reaches the alert
                // title below instead of the when's else branch.
                state!!.type?.let {
                    return when(it) {
                        "TeamChatStartedByOwner" -> {
                            // The first-and-last-name wording is used only when both names are
                            // non-empty. Otherwise the display-name variant is used, so one
                            // missing name switches the whole sentence.
                            if (!RawTextUtils.isEmpty(state.params?.teamOwnerFirstName) && !RawTextUtils.isEmpty(state.params?.teamOwnerLastName)) {
                                String.format(SingletonContext.getString(R.string.chat_owner_fl_name_event_description),
                                    state.params?.teamOwnerFirstName ,state.params?.teamOwnerLastName, state.params?.teamName)
                            } else {
                                String.format(SingletonContext.getString(R.string.chat_owner_display_name_event_description),
                                    state.params?.teamOwnerDisplayName , state.params?.teamName)
                            }
                        }
                        "TeamContentAdded" -> {
                            if (!RawTextUtils.isEmpty(state.params?.teamOwnerFirstName) && !RawTextUtils.isEmpty(state.params?.teamOwnerLastName)) {
                                String.format(SingletonContext.getString(R.string.content_owner_fl_name_event_description),
                                    state.params?.teamOwnerFirstName ,state.params?.teamOwnerLastName)
                            } else {
                                String.format(SingletonContext.getString(R.string.content_owner_display_name_event_description),
                                    state.params?.teamOwnerDisplayName)
                            }
                        }
                        "TeamMemberAdded" -> {
                            String.format(SingletonContext.getString(R.string.member_added_event_description),
                                state.params?.memberUsername, state.params?.teamName)
                        }
                        "NewAffiliate" -> {
                            String.format(SingletonContext.getString(R.string.affiliate_event_description),
                                state.params?.referralFirstName, state.params?.referralLastName)
                        }
                        "AffiliateNotice" -> {
                            String.format(SingletonContext.getString(R.string.affiliate_note_event_description),
                                state.params?.referralFirstName, state.params?.referralLastName)
                        }

                        "TeamMemberRemoved" -> {
                            String.format(SingletonContext.getString(R.string.member_removed_event_description),
                                state.params?.memberUsername, state.params?.teamName)
                        }
                        "AffiliatePastDue" -> {
                            String.format(SingletonContext.getString(R.string.affiliate_past_due_event_description),
                                state.params?.referralFirstName ,state.params?.referralLastName)
                        }

                        else -> SingletonContext.getString(R.string.title_event_alert)
                    }
                }
                return SingletonContext.getString(R.string.title_event_alert)
            }

        }
        return ""
    }

    /**
     * Switches on the raw typeKey rather than getItemTypeID. -1 means no icon, and it is returned
     * for welcome events, unknown or null keys, and generic messages whose type is not listed.
     */
    fun getEventListIcon(): Int {
        when(typeKey) {
            "ContentSharedEvent" -> return R.drawable.ic_new_prospect_cesf
            "WelcomeEvent" -> return -1
            "LeadAlertEvent" -> return R.drawable.ic_new_prospect
            "LeadCesfEvent" -> return R.drawable.ic_new_prospect_cesf
            "NotificationHubProspectSearchEvent" -> return R.drawable.notification_image

            "GenericMessageEvent" -> {
                when(state!!.type) {
                    "NewAffiliate", "AffiliateNotice", "AffiliatePastDue" -> {
                        return R.drawable.ic_affiliate_wallet
                    }

                    "TeamChatStartedByOwner", "TeamContentAdded", "TeamMemberAdded", "TeamMemberRemoved" -> {
                        return R.drawable.ic_affiliate_team_icon
                    }

                    "VirtualAssistantClockIn" -> {
                        return R.drawable.ic_sales_works
                    }
                }
            }
        }
        return -1
    }

    /**
     * Advances one step along Activated, Engagement1 to Engagement4, ProspectSharing, FollowUp1,
     * FollowUp2. For example, "Engagement4" gives "ProspectSharing". FollowUp2, unknown steps and
     * an empty step all give "".
     */
    fun getCesfNextState(): String {
        if (!RawTextUtils.isEmpty(state!!.step)) {
            when(state.step) {
                "Activated" -> return "Engagement1"
                "Engagement1" -> return "Engagement2"
                "Engagement2" -> return "Engagement3"
                "Engagement3" -> return "Engagement4"
                "Engagement4" -> return "ProspectSharing"
                "ProspectSharing" -> return "FollowUp1"
                "FollowUp1" -> return "FollowUp2"
            }
            return ""
        }
        return ""
    }

    /**
     * ContentSharedEvent is checked before state is touched, so that type works even with a null
     * state. Other items group steps: the first four use the 1_4 text and the last four use the
     * 5_8 text.
     */
    fun getCesfIdentityDescription(): String {
        if (typeKey == "ContentSharedEvent") {
            return SingletonContext.getString(R.string.STATE_DESCRIPTION_9)
        }
        when(state!!.step) {
            "Activated" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_1_4)
            "Engagement1" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_1_4)
            "Engagement2" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_1_4)
            "Engagement3" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_1_4)
            "Engagement4" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_5_8)
            "ProspectSharing" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_5_8)
            "FollowUp1" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_5_8)
            "FollowUp2" -> return SingletonContext.getString(R.string.STATE_DESCRIPTION_5_8)
        }
        return ""
    }

    /**
     * Maps the same eight steps, in the same order as getCesfNextState, to score images 1 to 8,
     * with shared content fixed at score 9. An unknown step gives -1.
     */
    fun getCesfIdentityImage(): Int {
        if (typeKey == "ContentSharedEvent") {
            return R.drawable.ic_score_9
        }
        when(state!!.step) {
            "Activated" -> return R.drawable.ic_score_1
            "Engagement1" -> return R.drawable.ic_score_2
            "Engagement2" -> return R.drawable.ic_score_3
            "Engagement3" -> return R.drawable.ic_score_4
            "Engagement4" -> return R.drawable.ic_score_5
            "ProspectSharing" -> return R.drawable.ic_score_6
            "FollowUp1" -> return R.drawable.ic_score_7
            "FollowUp2" -> return R.drawable.ic_score_8

        }
        return -1
    }

    /**
     * Generic messages are labelled by their type, shared content and prospect-search events by
     * fixed strings, and every other key, including null, by the lead's step. In that last branch
     * an unknown step returns "".
     */
    fun getEventItemIdentityDescription(): String {
        if (typeKey == "GenericMessageEvent") {
            when (state!!.type) {
                "TeamMemberAdded", "TeamContentAdded", "TeamChatStartedByOwner", "TeamMemberRemoved" -> {
                    return SingletonContext.getString(R.string.event_message_team)
                }

                "NewAffiliate", "AffiliateNotice", "AffiliatePastDue" -> {
                    return SingletonContext.getString(R.string.event_message_affiliate)
                }

                else -> {
                    return ""
                }
            }
        } else if (typeKey == "ContentSharedEvent") {
            return SingletonContext.getString(R.string.tracking_alert)
        } else if (typeKey == "NotificationHubProspectSearchEvent") {
            return SingletonContext.getString(R.string.event_nhpse_edentity)
        } else {
            when (state!!.step) {
                "Activated" -> return SingletonContext.getString(R.string.new_prospect)
                "Engagement1" -> return SingletonContext.getString(R.string.build_relation)
                "Engagement2" -> return SingletonContext.getString(R.string.build_relation)
                "Engagement3" -> return SingletonContext.getString(R.string.build_relation)
                "Engagement4" -> return SingletonContext.getString(R.string.build_relation)
                "ProspectSharing" -> return SingletonContext.getString(R.string.gen_interest)
                "FollowUp1" -> return SingletonContext.getString(R.string.follow_up)
                "FollowUp2" -> return SingletonContext.getString(R.string.follow_up)
            }
        }
        return ""
    }

    /**
     * The exact class must match, so a subclass instance never equals an EventsItem even when the
     * ids are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val eventsItem = other as EventsItem
        return id == eventsItem.id
    }

    /**
     * Hashes only id, which keeps it consistent with equals, so items with equal ids land in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsItem> = object : Parcelable.Creator<EventsItem> {
            override fun createFromParcel(`in`: Parcel): EventsItem {
                return EventsItem(`in`)
            }

            override fun newArray(size: Int): Array<EventsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
