package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AdditionalModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.view.BaseModel
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Builds the contact preview sections from the contact's custom fields. Each recognised field name
 * feeds one AdditionalModel, and the model's constructor argument is the heading shown for that
 * section.
 */
class PreviewContactModel : BaseModel() {

    /**
     * Must be non-null before initAdditional runs, because that method dereferences it with `!!`.
     */
    private var contact: Contact? = null

    /**
     * Every section starts as null and is created only when the first matching field arrives. A
     * contact with no field for a heading leaves that section null.
     */
    private var mObjectFirstName: AdditionalModel? = null
    private var mObjectLastName: AdditionalModel? = null
    private var mObjectGender: AdditionalModel? = null
    private var mObjectBirthday: AdditionalModel? = null
    private var mObjectAgeRange: AdditionalModel? = null
    private var mObjectLocation: AdditionalModel? = null
    private var mObjectLinkedIn: AdditionalModel? = null
    private var mObjectInstagram: AdditionalModel? = null
    private var mObjectTwitter: AdditionalModel? = null
    private var mObjectFacebook: AdditionalModel? = null
    private var mObjectIndustry: AdditionalModel? = null
    private var mObjectEmail: AdditionalModel? = null
    private var mObjectEmails: AdditionalModel? = null
    private var mObjectMobile: AdditionalModel? = null
    private var mObjectPhone: AdditionalModel? = null
    private var mObjectPhones: AdditionalModel? = null
    private var mObjectBio: AdditionalModel? = null
    private var mObjectInterests: AdditionalModel? = null
    private var mObjectSkills: AdditionalModel? = null
    private var mObjectHobbies: AdditionalModel? = null
    private var mObjectReading: AdditionalModel? = null
    private var mObjectSporting: AdditionalModel? = null
    private var mObjectMusic: AdditionalModel? = null
    private var mObjectDietConcerns: AdditionalModel? = null
    private var mObjectReligious: AdditionalModel? = null
    private var mObjectTravel: AdditionalModel? = null
    private var mObjectAutomotive: AdditionalModel? = null
    private var mObjectHousehold: AdditionalModel? = null
    private var mObjectFinancial: AdditionalModel? = null
    private var mObjectOwns: AdditionalModel? = null
    private var mObjectOnlinePurchaser: AdditionalModel? = null
    private var mObjectRetail: AdditionalModel? = null
    private var mObjectCatalogGeneral: AdditionalModel? = null
    private var mObjectCatalogHabits: AdditionalModel? = null
    private var mObjectEducation: AdditionalModel? = null
    private var mObjectCurrentCompany: AdditionalModel? = null
    private var mObjectNeighbourhood: AdditionalModel? = null
    private var mObjectLevels: AdditionalModel? = null
    private var mObjectExpirience: AdditionalModel? = null


    /**
     * Groups all custom fields into sections, then hands off to initAdditionalObjects. Calling it
     * twice on the same instance appends every value again to the sections that already exist.
     */
    fun initAdditional() {
        // Throws NullPointerException if contact has not been set.
        val customField = contact!!.customFields
        // A null or empty list skips the grouping loop, but initAdditionalObjects below still
        // runs.
        if (customField != null && customField.size > 0) {
            for (field in customField) {
                // Null entries in the list are skipped instead of failing the whole preview.
                if (field == null) continue


                // Branches run top to bottom and only the first match handles a field. Exact names
                // such as "firstName" take only the bare key. Prefix checks such as
                // startsWith("linkedIn") collect every key that begins with that text, for example
                // indexed entries of a repeated field.
                if (field.fieldName == "firstName") {
                    if (mObjectFirstName == null) {
                        mObjectFirstName = AdditionalModel("First Name")
                    }
                    // Single-value sections add the text as is. The repeated sections below go
                    // through RawTextUtils.addNewLine instead.
                    mObjectFirstName?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "lastName") {
                    if (mObjectLastName == null) {
                        mObjectLastName = AdditionalModel("Last Name")
                    }
                    mObjectLastName?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "bio") {
                    if (mObjectBio == null) {
                        mObjectBio = AdditionalModel("Bio")
                    }
                    mObjectBio?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "gender") {
                    if (mObjectGender == null) {
                        mObjectGender = AdditionalModel("Gender")
                    }
                    mObjectGender?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "birthday") {
                    if (mObjectBirthday == null) {
                        mObjectBirthday = AdditionalModel("Birthday")
                    }
                    mObjectBirthday?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "ageRange") {
                    if (mObjectAgeRange == null) {
                        mObjectAgeRange = AdditionalModel("Age Range")
                    }
                    mObjectAgeRange?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "location") {
                    if (mObjectLocation == null) {
                        mObjectLocation = AdditionalModel("Location")
                    }
                    // The `!!` cannot fail because the section was created just above. isEmpty()
                    // is read before this item is added, so RawTextUtils.addNewLine can tell the
                    // first entry from later ones.
                    mObjectLocation?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLocation!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("linkedIn")) {
                    if (mObjectLinkedIn == null) {
                        mObjectLinkedIn = AdditionalModel("LinkedIn")
                    }
                    mObjectLinkedIn?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLinkedIn!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("twitter")) {
                    if (mObjectTwitter == null) {
                        mObjectTwitter = AdditionalModel("Twitter")
                    }
                    mObjectTwitter?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectTwitter!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("facebook")) {
                    if (mObjectFacebook == null) {
                        mObjectFacebook = AdditionalModel("Facebook")
                    }
                    mObjectFacebook?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectFacebook!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("instagram")) {
                    if (mObjectInstagram == null) {
                        mObjectInstagram = AdditionalModel("Instagram")
                    }
                    mObjectInstagram?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectInstagram!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("industry")) {
                    if (mObjectIndustry == null) {
                        mObjectIndustry = AdditionalModel("Industry")
                    }
                    mObjectIndustry?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectIndustry!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("mobile")) {
                    if (mObjectMobile == null) {
                        mObjectMobile = AdditionalModel("Mobile")
                    }
                    mObjectMobile?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectMobile!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName == "email") {
                    if (mObjectEmail == null) {
                        mObjectEmail = AdditionalModel("Email")
                    }
                    mObjectEmail?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("emails")) {
                    if (mObjectEmails == null) {
                        mObjectEmails = AdditionalModel("Additional Emails")
                    }
                    mObjectEmails?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectEmails!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName == "phone") {
                    if (mObjectPhone == null) {
                        mObjectPhone = AdditionalModel("Phone")
                    }
                    mObjectPhone?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("phones")) {
                    if (mObjectPhones == null) {
                        mObjectPhones = AdditionalModel("Additional Phone Numbers")
                    }
                    mObjectPhones?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectPhones!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("interest")) {
                    if (mObjectInterests == null) {
                        mObjectInterests = AdditionalModel("Interests")
                    }
                    mObjectInterests?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectInterests!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("skill")) {
                    if (mObjectSkills == null) {
                        mObjectSkills = AdditionalModel("Skills")
                    }
                    mObjectSkills?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectSkills!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("hobbie")) {
                    if (mObjectHobbies == null) {
                        mObjectHobbies = AdditionalModel("Hobbies")
                    }
                    mObjectHobbies?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectHobbies!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("reading")) {
                    if (mObjectReading == null) {
                        mObjectReading = AdditionalModel("Reading")
                    }
                    mObjectReading?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectReading!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("sporting")) {
                    if (mObjectSporting == null) {
                        mObjectSporting = AdditionalModel("Sporting")
                    }
                    mObjectSporting?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectSporting!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("music")) {
                    if (mObjectMusic == null) {
                        mObjectMusic = AdditionalModel("Music")
                    }
                    mObjectMusic?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectMusic!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("dietConcerns")) {
                    if (mObjectDietConcerns == null) {
                        mObjectDietConcerns = AdditionalModel("Diet Concerns")
                    }
                    mObjectDietConcerns?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectDietConcerns!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName == "religious") {
                    if (mObjectReligious == null) {
                        mObjectReligious = AdditionalModel("Religious")
                    }
                    mObjectReligious?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("travel")) {
                    if (mObjectTravel == null) {
                        mObjectTravel = AdditionalModel("Travel")
                    }
                    mObjectTravel?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectTravel!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("automotive")) {
                    // The value is added raw, with no capitalisation and no separator. Any line
                    // breaks must already be in fieldValue.
                    if (mObjectAutomotive == null) {
                        mObjectAutomotive = AdditionalModel("Automotive")
                    }
                    mObjectAutomotive?.addItem(field.fieldValue)
                } else if (field.fieldName.startsWith("household")) {
                    if (mObjectHousehold == null) {
                        mObjectHousehold = AdditionalModel("Household")
                    }
                    val fieldN = field.fieldName
                    // Cases use contains() and the first matching case wins. A key whose text
                    // occurs inside another key has to sit below it.
                    when {
                        fieldN.contains("dwellingType") -> mObjectHousehold?.addItem(
                            String.format(
                                "Dwelling Type: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        // The value is read as thousands of dollars. For example, a fieldValue of
                        // "250" renders as "Home Value Estimate: $250,000" followed by a newline.
                        fieldN.contains("homeValueEstimate") -> mObjectHousehold?.addItem(
                            String.format(
                                "Home Value Estimate: $%s,000\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("yearsInHome") -> mObjectHousehold?.addItem(
                            String.format(
                                "Years In Home: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("loanToValueEstimate") -> mObjectHousehold?.addItem(
                            String.format(
                                "Loan To Value Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }

                } else if (field.fieldName.startsWith("financial")) {
                    if (mObjectFinancial == null) {
                        mObjectFinancial = AdditionalModel("Financial")
                    }
                    val fieldN = field.fieldName
                    when {
                        // Entries under "financial.new" are added raw, with no label,
                        // capitalisation or trailing newline.
                        fieldN.contains("financial.new") -> mObjectFinancial?.addItem(field.fieldValue)
                        fieldN.contains("bankCard") -> mObjectFinancial?.addItem(
                            String.format(
                                "Bank Card: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("activeLineOfCredit") -> mObjectFinancial?.addItem(
                            String.format(
                                "Active Line of Credit: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        // Bankruptcy has no label, so the value itself is the whole line.
                        fieldN.contains("bankruptcy") -> mObjectFinancial?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("retailCard") -> mObjectFinancial?.addItem(
                            String.format(
                                "Retail Card: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("cashValueBalanceHouseholdEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Cash Value Balance Household Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("discretionaryIncomeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Discretionary Income Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("financialDebtRangeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Financial Debt Range Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("householdIncomeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Household Income Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("netWorthRange") -> mObjectFinancial?.addItem(
                            String.format(
                                "Net Worth Range: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("owns")) {
                    if (mObjectOwns == null) {
                        mObjectOwns = AdditionalModel("Owns")
                    }
                    mObjectOwns?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectOwns!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("onlinePurchaser")) {
                    if (mObjectOnlinePurchaser == null) {
                        mObjectOnlinePurchaser = AdditionalModel("Online Purchaser")
                    }
                    mObjectOnlinePurchaser?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectOnlinePurchaser!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("retail")) {
                    if (mObjectRetail == null) {
                        mObjectRetail = AdditionalModel("Retail")
                    }
                    mObjectRetail?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectRetail!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("catalog")) {
                    val fieldN = field.fieldName
                    // Books and beauty go to one section, and spending pattern and continuity
                    // shopper go to another. The two ifs are independent, not else-if.
                    if (fieldN.contains("catalog.books") || fieldN.contains("catalog.beauty")) {
                        if (mObjectCatalogGeneral == null) {
                            mObjectCatalogGeneral = AdditionalModel("General Buying Categories")
                        }
                        if (fieldN.contains("catalog.books")) {
                            // The line text comes from the key name, so the catalog value is not
                            // shown.
                            mObjectCatalogGeneral?.addItem(
                                String.format(
                                    "%s\n", initBoolField(field.fieldName)
                                )
                            )
                        } else if (fieldN.contains("catalog.beauty")) {
                            mObjectCatalogGeneral?.addItem(
                                String.format(
                                    "%s\n", initBoolField(field.fieldName)
                                )
                            )
                        }
                    }
                    if (fieldN.contains("catalog.spendingPattern") || fieldN.contains("catalog.continuityShopper")) {
                        if (mObjectCatalogHabits == null) {
                            mObjectCatalogHabits = AdditionalModel("Shopping Habits")
                        }
                        if (fieldN.contains("catalog.spendingPattern")) {
                            mObjectCatalogHabits?.addItem(
                                String.format(
                                    "No Spending Data: %s\n",
                                    RawTextUtils.getCapsSentences(field.fieldValue)
                                )
                            )
                        } else if (fieldN.contains("catalog.continuityShopper")) {
                            mObjectCatalogHabits?.addItem(
                                String.format(
                                    "Continuity Shopper: %s\n",
                                    RawTextUtils.getCapsSentences(field.fieldValue)
                                )
                            )
                        }
                    }
                } else if (field.fieldName.startsWith("education")) {
                    if (mObjectEducation == null) {
                        mObjectEducation = AdditionalModel("Education")
                    }
                    val fieldN = field.fieldName
                    when {
                        // Name, location and degree carry no label, so each value forms its own
                        // line.
                        fieldN.contains("education.name") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.location") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.degree") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.majors") -> mObjectEducation?.addItem(
                            String.format(
                                "Majors: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.endDate") -> mObjectEducation?.addItem(
                            String.format(
                                "End Date: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("currentCompany")) {
                    if (mObjectCurrentCompany == null) {
                        mObjectCurrentCompany = AdditionalModel("Current Company")
                    }
                    val fieldN = field.fieldName
                    when {
                        fieldN.contains("currentCompany.name") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.title") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Title: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.role") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Role: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.founded") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Founded: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.location") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Location: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.website") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Website: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.industry") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Industry: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.startDate") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Start Date: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.size") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Size: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.linkedInUrl") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Linkedin: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("neighbourhood")) {
                    if (mObjectNeighbourhood == null) {
                        mObjectNeighbourhood = AdditionalModel("Education")
                    }
                    val fieldN = field.fieldName
                    when {
                        // Entries under "neighbourhood.new" are added raw, with no label,
                        // capitalisation or trailing newline.
                        fieldN.contains("neighbourhood.new") -> mObjectNeighbourhood?.addItem(field.fieldValue)
                        fieldN.contains("neighbourhood.educationLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Education Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.basicTractNumber") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Basic Tract Number: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.basicBlockGroup") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Basic Block Group: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.numberOfCarsInHousehold") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Number of Cars in Household: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.abovePovertyLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Above Poverty Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.belowPovertyLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Below Poverty Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.blueCollarEmployed") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Blue Collar Employed: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.divorcedOrSeparated") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Divorce or Separated: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homesBuiltSince2000") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Homes Built Since2000: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homeowner") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Homeowner: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdsWithChildren") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Households with Children: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.married") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Married: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.mobileHome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Mobile Home: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.movedToAreaSince2000") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Moved to Area Since 2000: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.salariedProfessional") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Salaried Professional: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.singleFamilyHome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Single Family Home: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.vehicleOwnership") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Vehicle Ownership: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.ageOfHouseholder") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Age of Householder: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.effectiveBuyingIncome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Effective Buying Income: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homeValue") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Home Value: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdIncome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Household Income: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdIncomeByState") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Household Income by State: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.centileInState") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Centile in State: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.centileInUs") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Centile in Us: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.socioEconomicScore") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Socio Economic Score: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("levels")) {
                    if (mObjectLevels == null) {
                        mObjectLevels = AdditionalModel("Levels")
                    }
                    mObjectLevels?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLevels!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("experience")) {
                    if (mObjectExpirience == null) {
                        mObjectExpirience = AdditionalModel("Experience")
                    }
                    // A newline is appended to the value before capitalising. Each experience
                    // entry therefore ends with a line break on top of whatever addNewLine adds.
                    mObjectExpirience?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectExpirience!!.isEmpty(),
                            RawTextUtils.getCapsSentences("${field.fieldValue}\n")
                        )
                    )
                }
            }
        }

        // This runs only after every field has been grouped, so it sees the final state of all
        // sections. It also runs when the contact has no custom fields.
        initAdditionalObjects()
    }

    // "a.bookReader" -> last dotted segment split on capitals, joined into readable text
    private fun initBoolField(field: String): String {
        // Only the key name is used, never its value. The part before the last "." is dropped
        // before the remaining text is capitalised and split on capitals.
        return RawTextUtils.modifyToString(
            RawTextUtils.splitUppercased(
                RawTextUtils.capitalizeOnlyFirstLetter(
                    RawTextUtils.getLastSplittedValue(
                        ".",
                        field
                    )
                )
            )
        )
    }

}
