/*
 * Keeps the compliance pager's state and builds its Retrofit calls, all sent with the account
 * token as a Bearer header. A caller first fetches the bot list and service account, then stores
 * the chosen bot ID, the account, the text and the language code in the public fields.
 * complianceCheck reads those fields, so they must be set before it runs. The stored check result
 * and the reanalyze flag then decide which tab is selected and how many pages stay loaded. Errors
 * are passed on to the owning fragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceRawResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIExecuteComplianceRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamBotResponseElementItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.ThemeViewUtils

import retrofit2.Response

class CompliancePagerModel(
    context: CompliancePagerFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences?,
) : BaseModel(context.activity as RxAppCompatActivity, rxSharedPreferences) {
    private val mContext: CompliancePagerFragment
    private var isReanalyze: Boolean = false

    /**
     * Stays -1 until setCurrentBotID is called, and complianceCheck sends whatever value is held
     * here.
     */
    var mBotID: Int = -1
    var mServiceAccount: AIBotServiceAccountResponse? = null
    /**
     * Set from outside; its riskLevel drives tab selection and the page limit, and null counts as
     * not low risk.
     */
    var mSocialAIComplianceOutputText: SocialAIComplianceOutputText? = null
    var mComplianceText: String? = null
    var mLanguageCode: String? = null

    init {
        mContext = context
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setCurrentBotID(botID: Int) {
        mBotID = botID
    }

    fun getBotID(): Int = mBotID

    /**
     * Requests exactly one bot, chosen by the team domain in lowercase: "herbalife" gets the first
     * name, and every other domain, including an empty one, gets the second.
     */
    fun getBots(): Observable<Response<List<AiTeamBotResponseElementItem>>> {
        val apiService = apiServiceHolder.apiEastus()
        val botNames = ArrayList<String>()
        val accountTeamDomainName = getAccountTeamDomainName().lowercase()
        if (accountTeamDomainName == "herbalife") {
            botNames.add("Assistant-HerbalifeComplianceCheckAI-v1")
        } else {
            botNames.add("Assistant-NowsiteComplianceCheckAI-v1")
        }
        val model = AIBotsRequest(null, botNames)
        // The !! throws a NullPointerException if the holder returns no service; the same holds
        // for the other calls.
        return apiService!!.getTeamBot("Bearer " + getTokenAccountInstance(), 1, model)
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val apiService = apiServiceHolder.apiEastus()
        return apiService!!.getBotServiceAccount("Bearer " + getTokenAccountInstance())
    }

    fun complianceCheck(): Observable<Response<SocialAIComplianceRawResponse>> {
        val apiService = apiServiceHolder.apiEastus()
        val inputContentArrayList = ArrayList<InputContentsItem>()
        inputContentArrayList.add(inputComplianceText())
        // A null language code is passed on as an empty string, not as null.
        val complianceVariables = SocialAIComplianceVariables(getAILanguageForServer(mLanguageCode ?: ""))
        // Sends the current bot ID and service account ID, which are -1 and null if they were not
        // set first; the third argument is always null.
        val aiExecuteComposeRequest = SocialAIExecuteComplianceRequest(
            mBotID,
            getServiceAccountID(),
            null,
            inputContentArrayList,
            complianceVariables
        )
        return apiService!!.getSocialAIComplianceExecute("Bearer " + getTokenAccountInstance(), aiExecuteComposeRequest)
    }

    /**
     * Wraps the current text as the only input item, and a null text stays null.
     */
    private fun inputComplianceText(): InputContentsItem {
        return InputContentsItem(
            mComplianceText,
            "Text",
            "Auto")
    }

    fun getServiceAccountID(): Int? {
        return mServiceAccount?.id
    }

    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val apiService = apiServiceHolder.apiUpline()
        return apiService!!.getNowAIProfile("Bearer " + getTokenAccountInstance(), getAccountEmailTimestampInstance())
    }

    fun getContext(): Context? {
        return mContext.context
    }

    /**
     * Low risk gives 1 on reanalyze and 0 otherwise, while any other level gives 2 on reanalyze
     * and 0 otherwise; for example, riskLevel "High" with reanalyze set returns 2.
     */
    fun getSelectedTabID(): Int {
        if (isPostLowRisk()) {
            return if (isReanalyze) {
                1
            } else {
                0
            }
        } else if (isReanalyze) {
            return 2
        } else {
            return 0
        }
    }

    fun setTabPosition(isReanalyze: Boolean) {
        this@CompliancePagerModel.isReanalyze = isReanalyze
    }

    /**
     * Exact, case-sensitive match against "Very Low", so a null result or any other spelling
     * counts as not low risk.
     */
    fun isPostLowRisk() = mSocialAIComplianceOutputText?.riskLevel == "Very Low"

    /**
     * Low risk keeps 2 pages beside the current one alive, and any other result keeps 3.
     */
    fun getOffscreenPageLimit(): Int {
        return if (isPostLowRisk()) {
            2
        } else {
            3
        }
    }

    fun showMessageNotAvailableDialog(){
        // The primary colour preference must hold a String, or reading it fails.
        mContext.showNotAvailableDialog(ThemeViewUtils.parseColor(colorPrimary.get()))
    }
}
