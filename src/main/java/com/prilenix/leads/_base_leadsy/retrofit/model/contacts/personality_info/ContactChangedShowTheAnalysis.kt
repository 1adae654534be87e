package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info

import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel

/**
 * EventBus event: the contact's analysis was localized; carries its sections for the preview.
 */
class ContactChangedShowTheAnalysis(val personalityInfoList: ArrayList<PersonalityInfoCustomModel>)
