package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope
import kom.raw.base_app.utilits.RawTextUtils

class PreviewContactModel(private val mContext: PreviewContactFragment) : BaseModel() {
    private var mListAnalysis: ArrayList<PersonalityInfoCustomModel>? = null
    private var mListTactics: ArrayList<PersonalityInfoCustomModel>? = null
    private var mAdditionaAnalysis: ArrayList<PersonalityInfoCustomModel>? = null

    private var mSalesPlan: SalesPlanResponse? = null

    /**
     * The contact checks below use !!, so contact must be set before they are called, or they
     * throw NullPointerException.
     */
    private var contact: Contact? = null
    fun isContactHasElementsForSearch(): Boolean {
        return contact!!.containsElementsForEnhancement()
    }


    fun isContactHasLinkedIn(): Boolean {
        return contact!!.isElementsContainsLinkedIn
    }


    /**
     * A null list and an empty list both count as unavailable.
     */
    fun isAdditionalInfoAvailable(): Boolean {
        return mAdditionaAnalysis != null && mAdditionaAnalysis!!.size > 0
    }

    fun isAnalysisInfoAvailable(): Boolean {
        return mListAnalysis != null && mListAnalysis!!.size > 0
    }

    fun isTacticsInfoAvailable(): Boolean {
        return mListTactics != null && mListTactics!!.size > 0
    }

    fun isEnhancementUsed(): Boolean {
        return contact!!.isEnriched
    }

    fun isDateEnhanceAvailable(): Boolean {
        return contact!!.isDateEnhanceAvailable
    }

    fun isLeadSearch(): Boolean {
        return contact!!.isLeadSearch
    }


    /**
     * A null body stores "", which matches neither free plan code, so it does not make the user
     * free.
     */
    fun initAccountSubscriptionNetworking(body: ContactBillingModel?) {
        setAccountSubscriptionNetworkingInstance(
            body?.let { it.plan.code } ?: ""
        )
    }

    fun initAccountSubscriptionMarketing(body: ContactBillingModel?) {
        setAccountSubscriptionMarketingInstance(
            body?.let { it.plan.code } ?: ""
        )
    }

    // A user on either free plan is treated as a free user
    private val isFreeUser: Boolean
        get() = getAccountSubscriptionMarketingInstance() == "marketing_free" || getAccountSubscriptionNetworkingInstance() == "networking_free"

    /**
     * The order decides which dialog wins. When enhancement is unavailable, the free-user dialog
     * comes before the after-year one. When it is available, missing search data is reported
     * before the date check. If every check passes, no dialog is shown.
     */
    fun showSituationDialogEnhancement() {
        if (!isEnhanceContactAvailableForUse()) {
            if (isFreeUser) {
                mContext.showDialogEmptyCreditsFreeUser()
            } else if (!isDateEnhanceAvailable()) {
                mContext.showDialogAfterYear()
            } else {
                mContext.showDialogEmptyCredits()
            }
        } else if (!isContactHasElementsForSearch()) {
            mContext.showDialogNotEnoughData()
        } else if (!isDateEnhanceAvailable()) {
            mContext.showDialogAfterYear()
        }
    }

    /**
     * When analysis is available, in-progress wins over done, and a missing LinkedIn entry is
     * reported before the enrichment step. A contact that passes every check gets no dialog.
     */
    fun showSituationDialogAnalysis() {
        if (!isAnalyzeContactAvailableForUse()) {
            if (isFreeUser) mContext.showDialogEmptyCreditsFreeUser()
            else
                mContext.showDialogEmptyCredits()
        } else {
            if (contact!!.isAnalysisInProgress) {
                mContext.showDialogAnalysisOnPanding()
            } else if (contact!!.isAnalysisUsed) {
                mContext.showDialogAnalysisDone()
            } else if (!isContactHasLinkedIn()) {
                mContext.showDialogNotEnoughDataForAnalysis()
            } else if (!contact!!.isEnriched) {
                if (isContactHasElementsForSearch()) {
                    mContext.showDialogCompliteStepOne()
                } else {
                    mContext.showDialogCompliteStepOneReturnToContact()
                }
            }
        }
    }

    fun showShortAnalysis(info: ContactEnhancementInfo) {
        mContext.gotoContactShortAnalysisInfo(info)
    }

    /**
     * Null, empty, "Other" and any unlisted source all return "".
     */
    fun getContactSourceValue(contactSource: String?): CharSequence {
        var result = ""
        if (!RawTextUtils.isEmpty(contactSource)) {
            when (contactSource) {
                "Other" -> result = ""
                "BulkImportLinkedIn" -> result = "Bulk Import LinkedIn"
                "BulkImportEmail" -> result = "Bulk Import Email"
                "BulkImportCsv" -> result = "Bulk Import Csv"
                "LeadSearch" -> result = "Lead Search"
                "BulkImportMobile" -> result = "Bulk Import Mobile"
            }
        }
        return result
    }

    // Marks the first item in the "new" state
    fun initSalesList(body: SalesPlanResponse): SalesPlanResponse {
        val planList = body.trackedLeadSalesPlanItems
        if (!planList.isNullOrEmpty()) {
            var first = false
            planList.forEach { data ->
                if (!first && data.status == SalesPlanScope.Names.SALES_PLAN_STATE_NEW) {
                    data.firstNew = true
                    first = true
                }
            }
        }

        body.trackedLeadSalesPlanItems = planList

        return body
    }

    fun showSalesPlan() {
        mContext.showSalesAI(mSalesPlan)
    }

    fun showNotSelectedBusinessProfileDialog() {
        mContext.showNotSelectedBusinessProfileDialog()
    }

    fun showNavLimitErrorDialog() {
        mContext.showNavLimitErrorDialog()
    }

    fun showNavServiceAccountErrorDialog() {
        mContext.showNavServiceAccountErrorDialog()
    }

    private fun initTitle(sectionTitle: String): String {
        return sectionTitle
    }
}
