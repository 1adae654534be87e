package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.PersonalityInfoLocalizationItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel

// Builds the tactic sections from the personality info and localization items,
// and provides lookups for localized text.
class PreviewContactModel : BaseModel() {

    private var mPersonalityInfo: PersonalityInfo? = null
    private var mListTactics: ArrayList<PersonalityInfoCustomModel>? = null

    /**
     * Builds eleven sections, and their order in the list follows the order of the add calls
     * below. Each description is looked up by the key that characteristics holds for it.
     */
    fun initTactics(body: ArrayList<PersonalityInfoLocalizationItem>?){
        val list = arrayListOf<PersonalityInfoCustomModel>()
        // Throws a NullPointerException if mPersonalityInfo has not been set before this is
        // called.
        val characteristics = mPersonalityInfo!!.characteristics

        // Both titles are read once here and shared by every section that has these two items.
        val happensBecauseTitle = SingletonContext.getString(R.string.this_happens_because)
        val tryThisTitle = SingletonContext.getString(R.string.try_this)

        PersonalityInfoCustomModel("Booking a Meeting").apply {
            // The bullet point string gets the contact's first name through String.format.
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.booking_meeting_bp), getContactFirstName()),
                getValue(body, characteristics.bookingMeeting.bulletPoints)
            ).let { appendItem(it) }
            // Only the "this happens because" items pass true as the third argument.
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.bookingMeeting.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.bookingMeeting.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Pain Points").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.pain_points_bp), getContactFirstName()),
                getValue(body, characteristics.painPoints.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.painPoints.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.painPoints.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Giving the Pitch").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.giving_pitch_bp), getContactFirstName()),
                getValue(body, characteristics.givingPitch.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.givingPitch.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.givingPitch.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Presentations").apply {
            // This title is used as is, without the contact's first name, unlike the other bullet
            // point titles.
            TitleDescriptionModel(SingletonContext.getString(R.string.presentations_bp),
                getValue(body, characteristics.presentations.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.presentations.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.presentations.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Building Rapport").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.building_rapport_bp), getContactFirstName()),
                getValue(body, characteristics.buildingRapport.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.buildingRapport.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.buildingRapport.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Problem Approach").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.problem_approach_bp), getContactFirstName()),
                getValue(body, characteristics.problemApproach.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.problemApproach.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.problemApproach.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Urgency & Pace").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.urgency_pace_bp), getContactFirstName()),
                getValue(body, characteristics.urgencyAndPace.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.urgencyAndPace.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.urgencyAndPace.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Handling Competition").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.handling_competition_bp), getContactFirstName()),
                getValue(body, characteristics.handlingCompetition.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.handlingCompetition.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.handlingCompetition.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        // This section has before-meeting and during-meeting items instead of the usual three.
        PersonalityInfoCustomModel("Supporting Champion").apply {
            TitleDescriptionModel(SingletonContext.getString(R.string.supporting_champion_bm),
                getValue(body, characteristics.supportingChampion.beforeMeeting)
            ).let { appendItem(it) }
            TitleDescriptionModel(SingletonContext.getString(R.string.supporting_champion_sc),
                getValue(body, characteristics.supportingChampion.duringMeeting)
            ).let { appendItem(it) }
            list.add(this)
        }

        // This section has a single item with an empty title and only its bullet points.
        PersonalityInfoCustomModel("Discussing Money").apply {
            TitleDescriptionModel("",
                getValue(body, characteristics.discussingMoney.bulletPoints)
            ).let { appendItem(it) }
            list.add(this)
        }

        // This section has only its bullet point item.
        PersonalityInfoCustomModel("Creating Urgency").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.creating_urgency_bp), getContactFirstName()),
                getValue(body, characteristics.creatingUrgency.bulletPoints)
            ).let { appendItem(it) }
            list.add(this)
        }

        // Replaces the previous list outright, so calling initTactics again rebuilds the sections
        // instead of appending to them.
        mListTactics = list
    }

    /**
     * Unlike getValue, this keeps every item whose key contains the pattern anywhere, not only
     * exact matches. A null body gives an empty list, and a new list is always returned.
     */
    fun getLocalizationByPattern(body: ArrayList<PersonalityInfoLocalizationItem>?): ArrayList<PersonalityInfoLocalizationItem> {
        val newItems = arrayListOf<PersonalityInfoLocalizationItem>()
        body?.apply {
            val pattern = getLocalizationPattern()
            forEach { item ->
                if (item.key.contains(pattern)) {
                    newItems.add(item)
                }
            }
        }
        return newItems
    }

    /**
     * Finds the first item whose key equals the pattern exactly. A null body or a missing key
     * gives an empty string, so an absent localization leaves that description empty instead of
     * failing.
     */
    private fun getValue(body: ArrayList<PersonalityInfoLocalizationItem>?, pattern: String): String {
        body?.apply {
            forEach { item ->
                if (item.key == pattern) {
                    return item.value
                }
            }
        }
        return ""
    }

}
