/*
 * Backs the prospect-targeting screen: it turns the server's targeting fields into list items for
 * the fragment, applies user edits to local copies, and builds the request that saves them.
 * initProspects must run first; it keeps the server fields as received, builds local copies
 * through FieldsModel, and returns six top-level items, the last of which groups the advanced
 * fields. updateValue writes edits into the local copies. Reading isEquals then drops empty
 * fields, sorts both lists by ordinal and compares them, leaving the filtered list in
 * mFieldsForUpdate for saveTargeting and isEmptyCriteria. Network calls return Retrofit
 * observables carrying a bearer token, and dialogs and navigation are forwarded to the owning
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_prospects.core

import android.content.Context
import android.graphics.Color

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.AutoSearchRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.AutoSearchResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.FieldsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.FieldsModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.Prospects
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ProspectsSaveCriteriaRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ProspectsSearchEnabledResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment
import com.prilenix.leads.c_main.view.c_prospects.list.SingleProspectFieldItem

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment is both the target of every dialog and the source of the activity passed to the
 * base class; the cast to a nullable type lets a missing activity through as null, but an activity
 * of any other type throws ClassCastException.
 */
class SingleProspectsModel(private val mContext: SingleProspectsFragment, private val mEastusApi: EastusApi, rxSharedPreferences: RxSharedPreferences?) : BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Changed only through setProspectActionState, so it holds whatever state the caller last
     * reported and is false until then.
     */
    var isProspectActionAvailable: Boolean = false
        private set
    /**
     * Created in initProspects; updateValue and initLocalFields dereference it with !!, so calling
     * them before initProspects throws NullPointerException.
     */
    private var mFieldsModel: FieldsModel? = null
    /**
     * Server snapshot taken in initProspects; local edits do not reach its items because local
     * items are built from copied value lists. Reading isEquals sorts it in place.
     */
    private var mServerProspectFields: MutableList<FieldsItem> = ArrayList()
    /**
     * Editable fields returned by FieldsModel after initLocalFields; updateValue mutates these
     * items.
     */
    private var mLocalProspectFields: MutableList<FieldsItem> = ArrayList()
    /**
     * Non-empty, ordinal-sorted local fields, rebuilt only when isEquals is read, so saveTargeting
     * and isEmptyCriteria see the result of the last read and an empty list before the first one.
     */
    private var mFieldsForUpdate: MutableList<FieldsItem> = ArrayList()

    /**
     * Error reporting required by BaseActionModel is routed to the fragment that owns this model.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setProspectActionState(isEnabled: Boolean) {
        isProspectActionAvailable = isEnabled
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the stored primary colour string is
     * not a valid colour; the other dialog helpers below parse it the same way.
     */
    fun showProspectActionNotAvailableDialog() {
        mContext.showNotAvailableDialog(Color.parseColor(colorPrimary.get()))
    }

    fun getProspects(): Observable<Response<Prospects>> {
        return mEastusApi.getProspects("Bearer " + tokenAccountInstance)
    }

    fun getCheckIsAvailable(): Observable<Response<ProspectsSearchEnabledResponse>> {
        return mEastusApi.getCheckIsAvailable("Bearer " + tokenAccountInstance)
    }

    /**
     * Sends mFieldsForUpdate as it stood after the last isEquals read, not the live local fields,
     * so isEquals has to be read first or stale or empty criteria are saved.
     */
    fun saveTargeting(): Observable<Response<Void>> {
        val request = ProspectsSaveCriteriaRequest()
        request.fields = mFieldsForUpdate
        return mEastusApi.saveTargeting("Bearer " + tokenAccountInstance, request)
    }

    fun getProspect(): Observable<Response<NewContactLead>> {
        return mEastusApi.getNewProspect("Bearer " + tokenAccountInstance)
    }

    /**
     * Has side effects: sorts the server list in place and rebuilds mFieldsForUpdate. List
     * equality compares sizes and then each pair with FieldsItem.equals, so a field the user
     * cleared is dropped by removeEmptyFields and the lists match only if the server also lacked a
     * value for it.
     */
    val isEquals: Boolean
        get() {
            // Both sides are sorted with the same comparator because list equality is
            // order-sensitive.
            mServerProspectFields.sortWith(FieldsItem.ByOrdinalComparator())
            mFieldsForUpdate = removeEmptyFields(mLocalProspectFields)
            mFieldsForUpdate.sortWith(FieldsItem.ByOrdinalComparator())

            return mServerProspectFields == mFieldsForUpdate
        }

    /**
     * Keeps a field when it has at least one custom or known value; e.g. Company with no custom
     * and no known values is dropped, while Gender with known values [Male] is kept.
     */
    private fun removeEmptyFields(prospectFields: List<FieldsItem>): ArrayList<FieldsItem> {
        val result = ArrayList<FieldsItem>()
        for (field in prospectFields) {
            if (field.customValues.size > 0 || field.knownValues.size > 0) {
                result.add(field)
            }
        }
        return result
    }

    /**
     * Finds each local field whose name maps to updateField.fieldID, stores the new value in the
     * form that field keeps (one custom value for location fields, a comma-split list for skills,
     * company, job title, industry and education, known values for gender, age and contact
     * method), and sets the same item back on FieldsModel. The loop does not stop at the first
     * match.
     */
    fun updateValue(updateField: SingleProspectsUpdateActionModel) {
        for (field in mLocalProspectFields) {
            // Names outside the table give -1, which can pass the equality test, but no when
            // branch handles it, so such a field stays unchanged.
            val fieldID = getFieldID(field.name)
            if (fieldID == updateField.fieldID) {

                when (fieldID) {
                    0 -> {
                        Timber.e("UPDATE MODEL: LOCATION  %s", updateField.value)
                        field.setCustomSingleValue(updateField.value)
                        mFieldsModel!!.locationLocality = field
                    }
                    1 -> {
                        Timber.e("UPDATE MODEL: STATE  %s", updateField.value)
                        field.setCustomSingleValue(updateField.value)
                        mFieldsModel!!.locationRegion = field
                    }
                    2 -> {
                        Timber.e("UPDATE MODEL: COUNTRY  %s", updateField.value)
                        field.setCustomSingleValue(updateField.value)
                        mFieldsModel!!.locationCountry = field
                    }
                    3 -> {
                        Timber.e("UPDATE MODEL: SKILLS  %s", updateField.value)
                        // Comma-separated text is split back into a list, the reverse of how
                        // getMultiValue showed it.
                        field.setCustomMultiValue(getMultiArray(updateField.value))
                        mFieldsModel!!.interestCommon = field
                    }
                    4 -> {
                        Timber.e("UPDATE MODEL: GENDER  %s", updateField.value)
                        field.setKnownGenderValues(updateField.value)
                        mFieldsModel!!.gender = field
                    }
                    6 -> {
                        Timber.e("UPDATE MODEL: COMPANY  %s", updateField.value)
                        field.setCustomMultiValue(getMultiArray(updateField.value))
                        mFieldsModel!!.company = field
                    }
                    7 -> {
                        Timber.e("UPDATE MODEL: TITLE  %s", updateField.value)
                        field.setCustomMultiValue(getMultiArray(updateField.value))
                        mFieldsModel!!.jobTitle = field
                    }
                    8 -> {
                        Timber.e("UPDATE MODEL: INDUSTRY  %s", updateField.value)
                        field.setCustomMultiValue(getMultiArray(updateField.value))
                        mFieldsModel!!.industry = field
                    }
                    9 -> {
                        Timber.e("UPDATE MODEL: EDUCATION  %s", updateField.value)
                        field.setCustomMultiValue(getMultiArray(updateField.value))
                        mFieldsModel!!.educationMajor = field
                    }
                    10 -> {
                        Timber.e("UPDATE MODEL: AGE  %s", updateField.value)
                        field.setKnownAgeValues(updateField.value)
                        mFieldsModel!!.age = field
                    }
                    11 -> {
                        Timber.e("UPDATE MODEL: CONTACT_METHOD  %s", updateField.value)
                        field.setKnownValues(updateField.value)
                        mFieldsModel!!.setContactMethod(field)
                    }
                }
            }
        }
        Timber.d("")
    }

    /**
     * Uses the same numbering as the item IDs built in initProspects; 5 is left out because it
     * belongs to the advanced section header, which has no field of its own.
     */
    private fun getFieldID(name: String): Int {
        when (name) {
            "LocationLocality" -> return 0
            "LocationRegion" -> return 1
            "LocationCountry" -> return 2
            "InterestCommon" -> return 3
            "Gender" -> return 4
            "Company" -> return 6
            "JobTitle" -> return 7
            "Industry" -> return 8
            "EducationMajor" -> return 9
            "Age" -> return 10
            "ContactMethod" -> return 11
        }
        return -1
    }

    /**
     * Turns a list item ID back into the field name used as the search key; IDs 4, 10 and 11
     * (gender, age, contact method) and any other unlisted ID have no entry, so the key keeps its
     * initial value.
     */
    fun initSearch(fieldID: Int, search: String): Observable<Response<AutoSearchResponseModel>> {
        var searchKey = ""
        when (fieldID) {
            0 -> searchKey = "LocationLocality"
            1 -> searchKey = "LocationRegion"
            2 -> searchKey = "LocationCountry"
            3 -> searchKey = "InterestCommon"
            6 -> searchKey = "Company"
            7 -> searchKey = "JobTitle"
            8 -> searchKey = "Industry"
            9 -> searchKey = "EducationMajor"
        }
        Timber.d("SEARCH VAL: %s %s", searchKey, search)
        return mEastusApi.autoCompleteProspect("Bearer " + tokenAccountInstance, AutoSearchRequestModel("PDL", search, 5, searchKey))
    }

    fun hideSearchKeyboard() {
        // getActivity is null while the fragment is detached, so the keyboard is hidden only when
        // an activity exists.
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity)
    }

    /**
     * Resets all per-screen state: a new FieldsModel, a fresh server list holding the same items
     * as fields, and new local copies. The returned order is location, state, country, skills,
     * gender, advanced section, with IDs 0 to 5.
     */
    fun initProspects(fields: ArrayList<FieldsItem>): MutableList<SingleProspectFieldItem> {
        mFieldsModel = FieldsModel()
        mServerProspectFields = ArrayList()
        mServerProspectFields.addAll(fields)
        // Must run after mFieldsModel is assigned above, because initLocalFields reads it.
        mLocalProspectFields = initLocalFields(fields)
        val result = ArrayList<SingleProspectFieldItem>()
        result.add(getLocation(mLocalProspectFields))
        result.add(getState(mLocalProspectFields))
        result.add(getCountry(mLocalProspectFields))
        result.add(getSkills(mLocalProspectFields))
        result.add(getGender(mLocalProspectFields))
        result.add(getAdvancedSection(mLocalProspectFields))
        return result
    }

    /**
     * Walks FieldsModel's field templates and, for each recognised name, sets the matching
     * property to a copy of the server field with that name, or to the template itself when the
     * server sent none. Templates with other names are not assigned.
     */
    private fun initLocalFields(fields: ArrayList<FieldsItem>): ArrayList<FieldsItem> {
        for (tmp in mFieldsModel!!.allProspectFields) {
            if (tmp.name != null)
                when (tmp.name) {
                    "LocationLocality" -> mFieldsModel!!.locationLocality = findItemByName(tmp, fields)
                    "LocationRegion" -> mFieldsModel!!.locationRegion = findItemByName(tmp, fields)
                    "LocationCountry" -> mFieldsModel!!.locationCountry = findItemByName(tmp, fields)
                    "InterestCommon" -> mFieldsModel!!.interestCommon = findItemByName(tmp, fields)
                    "Gender" -> mFieldsModel!!.gender = findItemByName(tmp, fields)
                    "Company" -> mFieldsModel!!.company = findItemByName(tmp, fields)
                    "JobTitle" -> mFieldsModel!!.jobTitle = findItemByName(tmp, fields)
                    "Industry" -> mFieldsModel!!.industry = findItemByName(tmp, fields)
                    "EducationMajor" -> mFieldsModel!!.educationMajor = findItemByName(tmp, fields)
                    "Age" -> mFieldsModel!!.age = findItemByName(tmp, fields)
                    "ContactMethod" -> mFieldsModel!!.setContactMethod(findItemByName(tmp, fields))
                }
        }
        // What this list holds after the assignments above is decided by FieldsModel.
        return mFieldsModel!!.allProspectFields
    }

    private fun findItemByName(tmp: FieldsItem, fields: ArrayList<FieldsItem>): FieldsItem {
        for (field in fields) {
            if (tmp.name == field.name) {
                // Builds a new item from fresh ArrayList copies of both value lists, so it never
                // shares those lists with the server item kept in mServerProspectFields.
                return FieldsItem(field.name, ArrayList(field.knownValues), ArrayList(field.customValues))
            }
        }
        // The server sent no field with this name, so the template object itself is used.
        return tmp
    }

    /**
     * Joins values with ", ", adding the separator only once something has been written; e.g.
     * [Sales, IT] becomes "Sales, IT", and null or empty input gives an empty string.
     */
    private fun getMultiValue(customValues: List<String>?): String {
        val result = StringBuilder()

        if (customValues != null && customValues.isNotEmpty()) {
            for (value in customValues) {
                if (!RawTextUtils.isEmpty(result))
                    result.append(", ")
                result.append(value)
            }
        }

        return result.toString()
    }

    /**
     * Splits on commas, trims each piece and drops pieces that end up empty; e.g. " Sales , ,IT"
     * gives [Sales, IT].
     */
    private fun getMultiArray(customValue: String): ArrayList<String> {
        val customValues = customValue.split(",")

        val result = ArrayList<String>()
        for (value in customValues) {
            var st = 0
            var et = value.length - 1

            // trim whitespace and control characters from both ends
            while (st <= et) {
                // Any char at or below the space character, which covers space, tab, newline and
                // other control characters, counts as trimmable, the same rule String.trim uses.
                val checkSt = value[st] <= ' '
                if (!checkSt) {
                    break
                }
                st++
            }

            while (st <= et && value[et] <= ' ') {
                et--
            }
            // subSequence takes an exclusive end, hence the + 1; for an all-blank piece st runs
            // past et, so the start and the adjusted end both equal the piece's length and the
            // result is empty.
            et = et + 1
            val str = value.subSequence(st, et).toString()
            if (!RawTextUtils.isEmpty(str))
                result.add(str)
        }

        return result
    }

    /**
     * Location, state and country are single-valued: only the first custom value is shown, and the
     * value stays empty when the field has none.
     */
    private fun getCountry(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(2,
                SingletonContext.getString(R.string.pros_country),
                SingletonContext.getString(R.string.pros_country_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "LocationCountry" && item.customValues.size > 0) {
                result.value = item.customValues[0]
                break
            }
        }
        return result
    }

    private fun getState(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(1,
                SingletonContext.getString(R.string.pros_state),
                SingletonContext.getString(R.string.pros_state_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "LocationRegion" && item.customValues.size > 0) {
                result.value = item.customValues[0]
                break
            }
        }
        return result
    }

    private fun getLocation(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(0,
                SingletonContext.getString(R.string.pros_location),
                SingletonContext.getString(R.string.pros_location_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "LocationLocality" && item.customValues.size > 0) {
                result.value = item.customValues[0]
                break
            }
        }
        return result
    }

    /**
     * Skills, education, industry, job title and company show every custom value, joined by
     * getMultiValue.
     */
    private fun getSkills(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(3,
                SingletonContext.getString(R.string.pros_int_skil),
                SingletonContext.getString(R.string.pros_int_skil_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "InterestCommon" && item.customValues.size > 0) {
                result.value = getMultiValue(item.customValues)
                break
            }
        }
        return result
    }

    private fun getEducation(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(9,
                SingletonContext.getString(R.string.pros_education),
                SingletonContext.getString(R.string.pros_education_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "EducationMajor" && item.customValues.size > 0) {
                result.value = getMultiValue(item.customValues)
                break
            }
        }
        return result
    }

    private fun getIndustry(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(8,
                SingletonContext.getString(R.string.pros_industry),
                SingletonContext.getString(R.string.pros_industry_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "Industry" && item.customValues.size > 0) {
                result.value = getMultiValue(item.customValues)
                break
            }
        }
        return result
    }

    private fun getJob(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(7,
                SingletonContext.getString(R.string.pros_jtitle),
                SingletonContext.getString(R.string.pros_jtitle_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "JobTitle" && item.customValues.size > 0) {
                result.value = getMultiValue(item.customValues)
                break
            }
        }
        return result
    }

    private fun getCompany(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = SingleProspectFieldItem(6,
                SingletonContext.getString(R.string.pros_company),
                SingletonContext.getString(R.string.pros_company_hint), "", false, false, null, null)
        for (item in fields) {
            if (item.name == "Company" && item.customValues.size > 0) {
                result.value = getMultiValue(item.customValues)
                break
            }
        }
        return result
    }

    /**
     * Groups the six advanced items under one item with ID 5 and passes isNeedExpand's result,
     * which is true when any of these fields already has a value.
     */
    private fun getAdvancedSection(fields: List<FieldsItem>): SingleProspectFieldItem {
        val result = ArrayList<SingleProspectFieldItem>()
        result.add(getCompany(fields))
        result.add(getJob(fields))
        result.add(getIndustry(fields))
        result.add(getEducation(fields))
        result.add(getAge(fields))
        result.add(getMethod(fields))
        return SingleProspectFieldItem(5, SingletonContext.getString(R.string.pros_title_advanced_targeting), "", "", isNeedExpand(fields), true, result, null)
    }

    /**
     * Age and contact method are checked on known values and the others on custom values, matching
     * where updateValue stores them. Null input throws NullPointerException at the !!, and an
     * empty list gives false.
     */
    fun isNeedExpand(fields: List<FieldsItem>?): Boolean {
        for (item in fields!!) {
            if (item.name == "ContactMethod" && item.knownValues.size > 0) {
                return true
            } else if (item.name == "Age" && item.knownValues.size > 0) {
                return true
            } else if (item.name == "EducationMajor" && item.customValues.size > 0) {
                return true
            } else if (item.name == "Industry" && item.customValues.size > 0) {
                return true
            } else if (item.name == "JobTitle" && item.customValues.size > 0) {
                return true
            } else if (item.name == "Company" && item.customValues.size > 0)
                return true
        }
        return false
    }

    /**
     * Offers a fixed option list and defaults to "All"; only the first known gender value is
     * shown.
     */
    private fun getGender(fields: List<FieldsItem>): SingleProspectFieldItem {
        val genders = ArrayList<String>()
        genders.add("All")
        genders.add("Female")
        genders.add("Male")
        val result = SingleProspectFieldItem(4,
                SingletonContext.getString(R.string.pros_gender), "", "All", false, false, null,
                genders)
        for (item in fields) {
            if (item.name == "Gender" && item.knownValues.size > 0) {
                result.value = item.knownValues[0]
                break
            }
        }
        return result
    }

    /**
     * Unlike gender and contact method, age shows every known value, each translated to its label
     * by initMethodMultiValues.
     */
    private fun getAge(fields: List<FieldsItem>): SingleProspectFieldItem {
        val ageValues = ArrayList<String>()
        ageValues.add("All")
        ageValues.add("18-34")
        ageValues.add("35-49")
        ageValues.add("50-64")
        ageValues.add("65+")
        val result = SingleProspectFieldItem(10,
                SingletonContext.getString(R.string.pros_age), "", "All", false, false, null,
                ageValues)
        for (item in fields) {
            if (item.name == "Age" && item.knownValues.size > 0) {
                return initMethodMultiValues(item, result)
            }
        }
        return result
    }

    /**
     * Maps known age values to labels joined by ", "; e.g. [From18To34, From65] becomes "18-34,
     * 65+". Null and unmapped values add no label, and the joined text replaces the item's default
     * value.
     */
    private fun initMethodMultiValues(fieldsItem: FieldsItem, method: SingleProspectFieldItem): SingleProspectFieldItem {
        val result = StringBuilder()
        for (value in fieldsItem.knownValues) {
            if (!RawTextUtils.isEmpty(result))
                result.append(", ")
            if (value != null)
                when (value) {
                    "From18To34" -> result.append("18-34")
                    "From35To49" -> result.append("35-49")
                    "From50To64" -> result.append("50-64")
                    "From65" -> result.append("65+")
                }
        }
        method.value = result.toString()
        return method
    }

    /**
     * Shows the first known contact method value as stored, with "All" as the default.
     */
    private fun getMethod(fields: List<FieldsItem>): SingleProspectFieldItem {
        val methodValues = ArrayList<String>()
        methodValues.add("All")
        methodValues.add("Facebook")
        methodValues.add("LinkedIn")
        methodValues.add("Twitter")
        methodValues.add("Email")
        val result = SingleProspectFieldItem(11, SingletonContext.getString(R.string.pros_method), "", "All", false, false, null, methodValues)
        for (item in fields) {
            if (item.name == "ContactMethod" && item.knownValues.size > 0) {
                result.value = item.knownValues[0]
                break
            }
        }
        return result
    }

    fun showWarningDialog() {
        mContext.showWarningDialog(Color.parseColor(colorPrimary.get()))
    }

    fun showNoResultsDialog() {
        mContext.showNoResultsDialog(Color.parseColor(colorPrimary.get()))
    }

    fun gotoLeadInfo(eventsItem: EventsItem) {
        mContext.gotoLeadInfo(eventsItem)
    }

    /**
     * Fragment.getContext is null while the fragment is not attached.
     */
    val context: Context?
        get() = mContext.context

    /**
     * True when the last isEquals read found no non-empty local field, and also before isEquals
     * has ever been read.
     */
    val isEmptyCriteria: Boolean
        get() = mFieldsForUpdate.isEmpty()
}
