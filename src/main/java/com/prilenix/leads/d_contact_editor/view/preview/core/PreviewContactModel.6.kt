package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AdditionalModel
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel

/**
 * Holds one optional AdditionalModel per contact attribute and turns the non-null ones into titled
 * preview sections. Each field belongs to exactly one section, named by the group comment above
 * it.
 */
class PreviewContactModel : BaseModel {
    // General
    private var mObjectFirstName: AdditionalModel? = null
    private var mObjectLastName: AdditionalModel? = null
    private var mObjectBio: AdditionalModel? = null
    private var mObjectGender: AdditionalModel? = null
    private var mObjectBirthday: AdditionalModel? = null
    private var mObjectAgeRange: AdditionalModel? = null
    private var mObjectLocation: AdditionalModel? = null
    private var mObjectLinkedIn: AdditionalModel? = null
    private var mObjectTwitter: AdditionalModel? = null
    private var mObjectFacebook: AdditionalModel? = null
    private var mObjectInstagram: AdditionalModel? = null
    private var mObjectIndustry: AdditionalModel? = null
    private var mObjectPhone: AdditionalModel? = null
    private var mObjectPhones: AdditionalModel? = null
    private var mObjectEmail: AdditionalModel? = null
    private var mObjectEmails: AdditionalModel? = null
    private var mObjectMobile: AdditionalModel? = null
    private var mObjectAutomotive: AdditionalModel? = null
    private var mObjectExperience: AdditionalModel? = null
    // Interests & Hobbies model
    private var mObjectInterests: AdditionalModel? = null
    private var mObjectSkills: AdditionalModel? = null
    private var mObjectHobbies: AdditionalModel? = null
    private var mObjectReading: AdditionalModel? = null
    private var mObjectSporting: AdditionalModel? = null
    private var mObjectMusic: AdditionalModel? = null
    private var mObjectDietConcerns: AdditionalModel? = null
    private var mObjectReligious: AdditionalModel? = null
    private var mObjectTravel: AdditionalModel? = null
    // Household and Financial
    private var mObjectHousehold: AdditionalModel? = null
    private var mObjectOwns: AdditionalModel? = null
    private var mObjectFinancial: AdditionalModel? = null
    // Shopping
    private var mObjectOnlinePurchaser: AdditionalModel? = null
    private var mObjectRetail: AdditionalModel? = null
    private var mObjectCatalogHabits: AdditionalModel? = null
    private var mObjectCatalogGeneral: AdditionalModel? = null
    // Work and Education
    private var mObjectEducation: AdditionalModel? = null
    private var mObjectCurrentCompany: AdditionalModel? = null
    private var mObjectExpirience: AdditionalModel? = null
    // Neighborhood Info
    private var mObjectNeighbourhood: AdditionalModel? = null

    /**
     * Stays null until initAdditionalObjects runs. After that it is a list, which is empty when
     * every field is null.
     */
    private var mAdditionaAnalysis:ArrayList<PersonalityInfoCustomModel>? = null
    /**
     * Rebuilds the section list from scratch, so calling it again replaces the previous sections
     * instead of adding duplicates. Sections always appear in a fixed order: General, Interests &
     * Hobbies, Household and Financial, Shopping, Work And Education, Neighborhood Info. Example:
     * with only mObjectFirstName and mObjectTravel set, the result is two sections, General and
     * Interests & Hobbies, with one item each.
     */
    private fun initAdditionalObjects() {
        mAdditionaAnalysis = ArrayList()
        // Within a section, items follow the order of the let blocks below. Null fields are
        // skipped without leaving a gap. Every item is built with the same third argument, true.
        var _model = PersonalityInfoCustomModel("General")
        mObjectFirstName?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLastName?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectBio?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectGender?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectBirthday?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectAgeRange?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLocation?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLinkedIn?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectTwitter?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectFacebook?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectInstagram?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectIndustry?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        // Phone and Phones are separate fields, so when both are set the section gets two rows.
        // The same holds for Email and Emails.
        mObjectPhone?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectPhones?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectEmail?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectEmails?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectMobile?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectAutomotive?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectExperience?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        // A section with no items is left out, so the preview never shows an empty heading.
        if(_model.getSectionItems().size > 0) {
            // The safe call always adds here because the list was assigned at the start of this
            // method.
            mAdditionaAnalysis?.add(_model)
        }

        // Each heading needs a new section object, because appending to the previous one would
        // change the section already added to the list.
        _model = PersonalityInfoCustomModel("Interests & Hobbies")
        mObjectInterests?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectSkills?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectHobbies?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectReading?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectSporting?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectMusic?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectDietConcerns?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectReligious?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectTravel?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }

        _model = PersonalityInfoCustomModel("Household and Financial")
        mObjectHousehold?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectOwns?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectFinancial?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }

        _model = PersonalityInfoCustomModel("Shopping")
        mObjectOnlinePurchaser?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectRetail?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCatalogHabits?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCatalogGeneral?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
        _model = PersonalityInfoCustomModel("Work And Education")
        mObjectEducation?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCurrentCompany?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        // This field is separate from mObjectExperience, which goes into General. Each one is read
        // only for its own section.
        mObjectExpirience?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
        _model = PersonalityInfoCustomModel("Neighborhood Info")
        mObjectNeighbourhood?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
    }


}
