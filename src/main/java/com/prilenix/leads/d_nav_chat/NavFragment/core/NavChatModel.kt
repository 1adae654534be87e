/*
 * Acts as the data and state holder behind the nav chat fragment: it builds the authorized server
 * calls for this screen and keeps the state those calls read. Every call sends "Bearer " plus the
 * account token. Most calls go through apiServiceHolder.apiEastus(); sendMessage is the one
 * exception and uses its own mNullApi. The calls share fields that must be filled first.
 * getSession reads the service account and the selected business profile, and the session,
 * history, suggestion, message and tracked-state calls read mSession, so setServiceAccount and
 * setSession have to run before them or -1 and null ids are sent. Server history items are
 * flattened into lite message items, with bot replies as type 2 and user messages as type 4, and
 * the paging model decides whether more history pages exist.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.core

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAILiteMessageItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIMessageItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAISessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavActivitiesResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatMessageExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatSession
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavMessageExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavMessageJsonTextModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavRefreshSuggestionsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavTrackedStateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavTrackedStateResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.SuggestedActionsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.TrackedLeadsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.view.BaseHMRModel
import com.prilenix.leads.c_main.view.a_home.list.NavActionFieldItem
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment
import io.reactivex.Observable
import java.util.Locale
import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Error callbacks from the base model are forwarded to the fragment. The constructor casts the
 * fragment's activity to RxAppCompatActivity, so the model can only be built while the fragment is
 * attached to such an activity; otherwise the cast throws.
 */
@Suppress("UNUSED", "PrivatePropertyName")
class NavChatModel(
    private val mContext: NavChatFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences)
    : BaseHMRModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    companion object {
        /**
         * Page size for chat history. It sets both the request limit and the offset, which is
         * pageNo * 50, so page 2 starts at item 100. A response of exactly this size means more
         * pages may follow.
         */
        private const val CARD_LIMIT = 50
    }

    /**
     * Stays null until the first history page is converted, or until incrementPaging or
     * clearMessages creates it; isLastPage treats null as the last page.
     */
    private var mPagingModel: PagingModel? = null

    /**
     * Messages already on screen. addCashMessages appends to it and addSentMessage prepends to it.
     * When it is empty, addFirstMessage adds the welcome message.
     */
    private var mAiMessages: MutableList<NavAILiteMessageItem> = mutableListOf()

    var isNewThread: Boolean = false
    var isRetry: Boolean = false

    /**
     * Stays null until setBusinessProfiles runs; the size and list getters return 0 and an empty
     * list in that case.
     */
    private var mBusinessProfiles: ArrayList<NavLiteBusinessProfile>? = null

    var mObjectiveType: String = ""
    /**
     * Id of the selected business profile, with -1 when none is chosen. It is sent in the session
     * request, matched by getBusinessProfileValue and passed to openActiveProfiles.
     */
    var mBusinessProfile:Int = -1
    private var mBusinessProfileExternalId: String = ""

    /**
     * Holds a single message string set by cashMessage; getCashMessage returns "" while it is
     * null, and clearCashedData resets it.
     */
    private var mCashMessage: String? = null
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    /**
     * setThreads replaces this list and makes its first element the current thread.
     */
    private var mThreadsList: ArrayList<AiTeamThreadResponseElement>? = null
    // Nav Activities
    var mNavActivitiesSuggestedActionsModel: MutableList<SuggestedActionsItem>? = null
    var mNavActivitiesTrackedLeadsModel: MutableList<TrackedLeadsItem>? = null
    /**
     * Set through setNavActivitiesSize.
     */
    var mNavActivitiesSize: Int = 0

    //Nav
    private var mSession: NavChatExecuteResponse? = null
    /**
     * Resolved once, when the model is constructed; only sendMessage uses it.
     */
    private val mNullApi: EastusApi? = provideNullApiService()

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable,action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Returns null while the fragment is not attached.
     */
    fun getContext(): Context? {
        return mContext.context
    }

    /**
     * Does nothing when the fragment has no activity, so it is safe to call after detach.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    /**
     * Requests the business profile list with fixed arguments (0, 1000, true) and a request built
     * with false. The !! throws if the holder has no API instance.
     */
    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val navAiBusinessProfileRequest = NavAIBusinessProfileRequest(false)
        return api!!.getProfiles("Bearer " + tokenAccountInstance,
            0,
            1000,
            true,
            navAiBusinessProfileRequest)
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        return api!!.getBotServiceAccount("Bearer " + tokenAccountInstance)
    }


    /**
     * Builds the session request from the stored service account id, or -1 if setServiceAccount
     * has not run, and from the selected profile id, which is -1 when none is chosen.
     */
    fun getSession(): Observable<Response<NavChatExecuteResponse>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val navChatSession = NavChatSession(mServiceAccount?.id ?: -1, mBusinessProfile)
        val navAISessionRequest = NavAISessionRequest( navChatSession)

        return api!!.getNavSession("Bearer " + tokenAccountInstance, navAISessionRequest)
    }

    /**
     * Uses the current session id, or -1 when no session has been stored.
     */
    fun getRefreshSuggestions(): Observable<Response<NavRefreshSuggestionsRequest>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val navRefreshSuggestionsRequest = NavRefreshSuggestionsRequest( mSession?.id ?: -1)
        return api!!.getNavRefreshSuggestions("Bearer " + tokenAccountInstance, navRefreshSuggestionsRequest)
    }

    /**
     * Loads one history page for the current session's bot instance and thread. The offset comes
     * from the paging model, for example pageNo 3 gives offset 150 and limit 50; with no paging
     * model the offset is 0. Both ids are null when there is no session.
     */
    fun getBotChatMessages(): Observable<Response<List<NavAIMessageItem>>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        val offset = (mPagingModel?.pageNo ?: 0) * CARD_LIMIT

        return api!!.getNavChatHistory("Bearer " + tokenAccountInstance,
            offset,
            CARD_LIMIT,
            mSession?.botInstanceId,
            mSession?.threadId)
    }

    /**
     * Asks for a single item starting at offset 0, the same position where the first history page
     * starts, with the same session ids as the paged call.
     */
    fun getBotChatMessage(): Observable<Response<List<NavAIMessageItem>>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        return api!!.getNavChatHistory("Bearer " + tokenAccountInstance,
            0,
            1,
            mSession?.botInstanceId,
            mSession?.threadId)
    }

    fun sendFeedback(aiBotFeedbackRequest: AIBotMessageScoreRequest
    ): Observable<Response<Void>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        return api!!.sendFeedback("Bearer " + tokenAccountInstance, aiBotFeedbackRequest)
    }

    /**
     * Wraps the text with the current session id, or -1 when there is none. Unlike the other
     * calls, it goes through mNullApi instead of apiServiceHolder.
     */
    fun sendMessage(message :String): Observable<Response<NavChatMessageExecuteResponse>> {
        val navMessageExecuteRequest = NavMessageExecuteRequest(
            message,
            mSession?.id ?: -1)

        return mNullApi!!.getNavMessageExecute(
            "Bearer " + tokenAccountInstance,
            navMessageExecuteRequest
        )
    }

    /**
     * Sends a one-element id list holding the current session id (or -1), the flag true and the
     * constant 1.
     */
    fun getNavTrackedState(): Observable<Response<ArrayList<NavTrackedStateResponseItem>>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val leadArray = arrayListOf(getCurrentSession()?.id ?: -1)
        val navTrackedStateRequest = NavTrackedStateRequest(
            leadArray,
            true)

        return api!!.getNavTrackedState(
            "Bearer " + tokenAccountInstance,
            1,
            navTrackedStateRequest)
    }

    /**
     * Unlike the other calls, this one uses string templating for the header and sends the account
     * email timestamp from the base model.
     */
    fun getNavActivities(): Observable<Response<NavActivitiesResponse>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        return api!!.getNavActivities("Bearer $tokenAccountInstance",
        accountEmailTimestampInstance)
    }

    /**
     * Appends to the list passed in and returns that same list. The welcome text goes in as a
     * type-2 bot item, and only when no messages have been stored yet; otherwise the list comes
     * back unchanged. The welcome text is the welcome string resource formatted with the current
     * business profile value.
     */
    fun addFirstMessage(modifyListMessages: MutableList<NavAILiteMessageItem>): List<NavAILiteMessageItem> {
        //First message
        if (mAiMessages.size == 0) {
            val firstMessage = String.format(SingletonContext.getString(R.string.welcome_to_nav_message), getBusinessProfileValue())
            modifyListMessages.add(NavAILiteMessageItem("",
                firstMessage,
                "",
                "",
                "",
                2))
        }
        return modifyListMessages
    }

    @Throws(Exception::class)
    fun modifyListMessages(messages: List<NavAIMessageItem>): MutableList<NavAILiteMessageItem> {
        val modifiedList: ArrayList<NavAILiteMessageItem> = arrayListOf()
        for (item in messages) {

            //Bot reply in Json format
            item.userState?.outputContents.let {
                if (!it.isNullOrEmpty()){
                    // A null first element or a null value gives an empty reply. An empty reply is
                    // still added as a bot item.
                    var botReply: String = it[0]?.contentValue ?: ""
                    if (!RawTextUtils.isEmpty(botReply) && JsonUtil.isJSONValid(botReply)
                        ) {
                        try {
                            val json: JSONObject = JSONObject(botReply)
                            // A JSON reply is reduced to its "TextReply" field, with "" when that
                            // yields null; any parse error also leaves an empty reply.
                            botReply = JsonUtil.optJsonString(json, "TextReply") ?: ""
                        } catch (error: Throwable) {
                            Timber.d("")
                            botReply = ""
                        }
                    }
                    //Add bot reply in list
                    modifiedList.add(
                        NavAILiteMessageItem(
                            "",
                            botReply,
                            "",
                            "",
                            "",
                            2))
                }
            }

            //User message
            item.userState?.inputContents.let {
                if (!it.isNullOrEmpty()){
                    var userText: String? = it[0]?.contentValue
                    // JSON user text is decoded into NavMessageJsonTextModel and replaced by its
                    // textReply. Plain text is kept as it is. This parse has no try block, so a
                    // failure propagates to the caller, matching the @Throws.
                    if (JsonUtil.isJSONValid(userText)
                        ) {
                        val textMessageJson = JsonUtil.fromJson(userText, NavMessageJsonTextModel::class.java)
                        userText = textMessageJson.textReply ?: ""
                    }
                    //Add user reply in list
                    modifiedList.add(
                        NavAILiteMessageItem(
                            "",
                            "",
                            userText ?: "",
                            "",
                            "",
                            4))
                }
            }
        }

        //A page shorter than the limit means there is no more history
        if (mPagingModel == null){
            // Created here so the last-page flag can be stored even when incrementPaging was never
            // called.
            mPagingModel = PagingModel()
        }
        mPagingModel?.isLastPageField = messages.size != CARD_LIMIT

        return modifiedList
    }

    @Throws(Exception::class)
    fun modifyMessage(messages: List<NavAIMessageItem>): List<NavAILiteMessageItem> {
        val modifiedList: ArrayList<NavAILiteMessageItem> = arrayListOf()
        for (item in messages) {

            //Bot reply in Json format
            item.userState?.outputContents.let {
                if (!it.isNullOrEmpty()){
                    var botReply: String = it[0]?.contentValue ?: ""
                    if (!RawTextUtils.isEmpty(botReply) && JsonUtil.isJSONValid(botReply)
                    ) {
                        try {
                            val json: JSONObject = JSONObject(botReply)
                            botReply = JsonUtil.optJsonString(json, "TextReply") ?: ""
                        } catch (error: Throwable) {
                            Timber.d("")
                            botReply = ""
                        }
                    }
                    //Add bot reply in list
                    modifiedList.add(
                        NavAILiteMessageItem(
                            "",
                            botReply,
                            "",
                            "",
                            "",
                            2))
                }
            }

            //User message
            item.userState?.inputContents.let {
                if (!it.isNullOrEmpty()){
                    var userText: String? = it[0]?.contentValue
                    if (JsonUtil.isJSONValid(userText)
                    ) {
                        val textMessageJson = JsonUtil.fromJson(userText, NavMessageJsonTextModel::class.java)
                        userText = textMessageJson.textReply ?: ""
                    }
                    //Add user reply in list
                    modifiedList.add(
                        NavAILiteMessageItem(
                            "",
                            "",
                            userText ?: "",
                            "",
                            "",
                            4))
                }
            }
        }

        return modifiedList
    }

    /**
     * Stores a new list, so later changes to the caller's list do not affect the model.
     */
    fun setBusinessProfiles(navLiteBusinessProfiles :List<NavLiteBusinessProfile>) {
        mBusinessProfiles = getAvailableBusinessProfiles(navLiteBusinessProfiles)
    }

    /**
     * Copies every profile, in order, into a new list.
     */
    private fun getAvailableBusinessProfiles(teamsList: List<NavLiteBusinessProfile>): ArrayList<NavLiteBusinessProfile> {
        val initialBusinessProfiles:ArrayList<NavLiteBusinessProfile> = ArrayList(teamsList)
        val businessProfiles: ArrayList<NavLiteBusinessProfile> = arrayListOf()
        for (item in initialBusinessProfiles) {
            businessProfiles.add(item)
        }
        return businessProfiles
    }

    /**
     * With no paging model yet this reports true, so no next page counts as available before the
     * first page is converted.
     */
    fun isLastPage(): Boolean {
        if (mPagingModel != null) {
            return mPagingModel!!.isLastPageField
        }
        return true
    }

    /**
     * The first call only creates the model at its initial page without incrementing it; each
     * later call moves one page forward.
     */
    fun incrementPaging() {
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        } else {
            mPagingModel!!.incrementPage()
        }
    }
    /**
     * After this, addFirstMessage will add the welcome message again. The next history request
     * starts from the fresh paging model's initial page.
     */
    fun clearMessages() {
        mAiMessages = arrayListOf()
        mPagingModel = PagingModel()
    }

    fun addCashMessages(aiMessagesList: List<NavAILiteMessageItem>) {
        mAiMessages.addAll(aiMessagesList)
    }

    /**
     * Inserts at index 0, ahead of all stored messages, while addCashMessages adds at the end.
     */
    fun addSentMessage(aiMessagesList: List<NavAILiteMessageItem>) {
        mAiMessages.addAll(0, aiMessagesList)
    }

    fun isSentMessagesEmpty() = mAiMessages.isEmpty()

    fun setServiceAccount(serviceAccount :AIBotServiceAccountResponse) {
        mServiceAccount = serviceAccount
    }

    fun getServiceAccountID():Int? {
        return mServiceAccount?.id
    }

    /**
     * The first thread becomes current, so an empty list throws IndexOutOfBoundsException.
     */
    fun setThreads(threads :ArrayList<AiTeamThreadResponseElement>) {
        mThreadsList = threads
        mCurrentThread = threads[0]
    }

    fun setCurrentThread(aiThreadResponseElement :AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

    fun getThreadsSize() = mThreadsList?.size ?: 0

    /**
     * Creates and keeps an empty list when none is set, so callers always get the model's own list
     * instance.
     */
    fun getThreadsArray(): ArrayList<AiTeamThreadResponseElement> {
        if (mThreadsList ==null) mThreadsList = arrayListOf()
        return mThreadsList!!
    }

    /**
     * Looks up the name of the selected profile by id; if several match, the last one wins, and a
     * null name gives an empty string. When no profile matches, for example while mBusinessProfile
     * is still -1, or when profiles are not loaded, it returns the generic business profile string
     * underlined over its full length.
     */
    fun getBusinessProfileValue():SpannableString {
        var businessProfile:SpannableString = SpannableString("")
        var loadProfile = true
        if (mBusinessProfiles != null) {
           for (item in mBusinessProfiles!!) {
                if (item.id != null && item.id == mBusinessProfile) {
                    businessProfile = SpannableString(item.businessName ?: "")
                    loadProfile = false
                }
            }
        }
        if (loadProfile){
            businessProfile = SpannableString(SingletonContext.getString(R.string.business_profile))
            businessProfile.setSpan(UnderlineSpan(), 0, businessProfile.length, 0)
        }
        return businessProfile
    }

    fun getBusinessProfilesSize() = mBusinessProfiles?.size ?: 0

    fun getBusinessProfiles(): ArrayList<NavLiteBusinessProfile> {
        return mBusinessProfiles ?: arrayListOf()
    }

    /**
     * Does a case-insensitive substring match on the business name, using Locale.ROOT so the
     * result does not depend on the device locale. For example, the query "bak" matches "Main
     * Street Bakery". Profiles with a null name are skipped. An empty query matches every named
     * profile, and the result is empty when no profiles are loaded.
     */
    fun findBusinessProfiles(queryText: String): List<NavLiteBusinessProfile?> {
        if (mBusinessProfiles != null && mBusinessProfiles!!.size > 0) {
            val filteredList = java.util.ArrayList<NavLiteBusinessProfile?>()
            //Go through all items in the list
            for (item in mBusinessProfiles!!) {
                //Keep profiles whose name contains the query
                val businessName = item.businessName
                if (businessName != null) {
                    if (businessName.lowercase(Locale.ROOT)
                            .contains(queryText.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
            }
            return filteredList
        }
        return arrayListOf()
    }

    fun cashMessage(message: String) {
        mCashMessage = message
    }

    fun getCashMessage():String {
        return mCashMessage ?: ""
    }

    fun clearCashedData() {
        mCashMessage = null
    }

    fun isRetryAction():Boolean = isRetry

    fun setIsRetryAction(retry :Boolean) {
        isRetry = retry
    }

    /**
     * Passing null clears the session, so later calls send -1 or null ids.
     */
    fun setSession(session :NavChatExecuteResponse?) {
        mSession = session
    }

    fun getCurrentSession(): NavChatExecuteResponse? {
        return mSession
    }

    fun setNavActivitiesSize(size :Int) {
        mNavActivitiesSize = size
    }

    fun setNavActivitiesExternalId(externalId :String) {
        mBusinessProfileExternalId = externalId
    }

    /**
     * Returns a new list holding only the actions with priority 1 or 2; the input list is not
     * changed. For example, priorities [1, 3, 2, 0] give [1, 2].
     */
    fun clearNavActivitiesSuggestedActions(suggestedActions: List<SuggestedActionsItem>): MutableList<SuggestedActionsItem>? {
        return suggestedActions.filter{it.priority == 1 || it.priority == 2}.toMutableList()
    }

    fun setNavActivitiesSuggestedActionsModel(suggestedActions: MutableList<SuggestedActionsItem>?) {
       mNavActivitiesSuggestedActionsModel = suggestedActions
    }

    fun setNavActivitiesTrackLeadModel(trackedLeads: MutableList<TrackedLeadsItem>?) {
        mNavActivitiesTrackedLeadsModel = trackedLeads
    }

    /**
     * Returns the full name of the tracked lead with the given id, or "" when the list is empty or
     * no lead matches. Each non-matching item resets the name to "". The loop stops at the first
     * non-empty name, so a matching lead without a contact or name does not end the search.
     */
    fun getTrackLeadValue(trackedLeadId: Int): String? {
        var contactName = ""
        val trackedLead = mNavActivitiesTrackedLeadsModel
        if (!trackedLead.isNullOrEmpty()) {
            //Go through all items in the list
            for (item in trackedLead) {
                //Full name of the lead with the requested id
                contactName = if (item.id != null && item.id == trackedLeadId){
                    if (item.contact != null) {
                        val basicInfo = item.contact!!.basicInfo
                         // Null name parts are dropped before joining, so first name "Ann" with no
                         // last name gives "Ann" rather than "Ann null".
                         listOfNotNull(basicInfo?.firstName, basicInfo?.lastName).joinToString(" ")
                    } else ""
                } else ""
                if (!RawTextUtils.isEmpty(contactName)) break
            }
        }
        return contactName
    }

    /**
     * Hands the selected profile id to the fragment, -1 when none is chosen.
     */
    fun openActiveProfiles() {
        mContext.openActiveProfiles(mBusinessProfile)
    }

    /**
     * Returns "" for an empty or missing value. Otherwise it puts the localized prefix before the
     * value with a space, so "fr" and value "X" give "Travaillons sur X".
     */
    fun getNavActivityMessage(navActivity: NavActionFieldItem?): String {
        val message = navActivity?.value
        return if (RawTextUtils.isEmpty(message)) "" else getNavActivityText() + " " + message
    }


    /**
     * Picks the localized prefix from the user language reported by the base model. Both bare
     * codes and region forms such as "de_DE" are listed, along with a few hyphenated Chinese
     * forms. Any language not listed falls back to the English "Let's work on".
     */
    private fun getNavActivityText(): String {
        return when (getUserLanguage()) {
            "af" -> "Kom ons werk aan"
            "af_AF" -> "Kom ons werk aan"
            "am" -> "እንሰራ"
            "am_ET" -> "እንሰራ"
            "ar" -> "دعونا نعمل على"
            "ar_AR" -> "دعونا نعمل على"
            "az" -> "Gəlin işləyək"
            "az_AZ" -> "Gəlin işləyək"
            "be" -> "Давайце працаваць над"
            "be_BY" -> "Давайце працаваць над"
            "bg" -> "Нека да работим върху"
            "bg_BG" -> "Нека да работим върху"
            "bn" -> "চলুন কাজ করি"
            "bn_IN" -> "চলুন কাজ করি"
            "bs" -> "Hajde da radimo na"
            "bs_BA" -> "Hajde da radimo na"
            "ca" -> "Treballem en"
            "ca_ES" -> "Treballem en"
            "cb_IQ" -> "لئەخۆڵ بوونکردنەوە"
            "cs" -> "Pojďme pracovat na"
            "cs_CZ" -> "Pojďme pracovat na"
            "cy" -> "Gadewch i ni weithio ar"
            "cy_GB" -> "Gadewch i ni weithio ar"
            "da" -> "Lad os arbejde på"
            "da_DK" -> "Lad os arbejde på"
            "de" -> "Lassen Sie uns arbeiten an"
            "de_DE" -> "Lassen Sie uns arbeiten an"
            "el" -> "Ας εργαστούμε σε"
            "el_GR" -> "Ας εργαστούμε σε"
            "en" -> "Let's work on"
            "en_GB" -> "Let's work on"
            "en_US" -> "Let's work on"
            "es" -> "Trabajemos en"
            "es_ES" -> "Trabajemos en"
            "et" -> "Töötame selle kallal"
            "et_EE" -> "Töötame selle kallal"
            "eu" -> "Lan diezaiogun"
            "eu_ES" -> "Lan diezaiogun"
            "fa" -> "بیایید کار کنیم روی"
            "fa_IR" -> "بیایید کار کنیم روی"
            "fi" -> "Työskennellään"
            "fi_FI" -> "Työskennellään"
            "fr" -> "Travaillons sur"
            "fr_FR" -> "Travaillons sur"
            "ga" -> "Déanaimis obair ar"
            "ga_IE" -> "Déanaimis obair ar"
            "gu" -> "ચાલો કામ કરીએ"
            "gu_IN" -> "ચાલો કામ કરીએ"
            "he" -> "בואו נעבוד על"
            "he_IL" -> "בואו נעבוד על"
            "hi" -> "चलो काम करें"
            "hi_IN" -> "चलो काम करें"
            "hr" -> "Radimo na"
            "hr_HR" -> "Radimo na"
            "ht" -> "Ann travay sou"
            "ht_HT" -> "Ann travay sou"
            "hu" -> "Dolgozzunk rajta"
            "hu_HU" -> "Dolgozzunk rajta"
            "hy" -> "Եկեք աշխատենք"
            "hy_AM" -> "Եկեք աշխատենք"
            "id" -> "Mari kita kerjakan"
            "id_ID" -> "Mari kita kerjakan"
            "is" -> "Við skulum vinna að"
            "is_IS" -> "Við skulum vinna að"
            "it" -> "Lavoriamo su"
            "it_IT" -> "Lavoriamo su"
            "ja" -> "取り組みましょう"
            "ja_JP" -> "取り組みましょう"
            "ka" -> "მოდით ვიმუშაოთ"
            "ka_GE" -> "მოდით ვიმუშაოთ"
            "kk" -> "Жұмыс істейік"
            "kk_KZ" -> "Жұмыс істейік"
            "km" -> "\u1799\u17be\u1784\u178f\u17c4\u17c7\u1798\u1780\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u179b\u17be"
            "km_KH" -> "\u1799\u17be\u1784\u178f\u17c4\u17c7\u1798\u1780\u1792\u17d2\u179c\u17be\u1780\u17b6\u179a\u179b\u17be"
            "kn" -> "ಕೆಲಸ ಮಾಡೋಣ"
            "kn_IN" -> "ಕೆಲಸ ಮಾಡೋಣ"
            "ko" -> "작업합시다"
            "ko_KR" -> "작업합시다"
            "ku" -> "لئەخۆڵ بوونکردنەوە"
            "lo" -> "\u0ea1\u0eb2\u0edd\u0eb1\u0ec9\u0e99\u0e84\u0ea7\u0eb2\u0ea1\u0e9e\u0eb0\u0e8d\u0eb2\u0e99\u0e9e\u0eb1\u0e81\u0e96\u0eb7\u0e81"
            "lo_LA" -> "\u0ea1\u0eb2\u0edd\u0eb1\u0ec9\u0e99\u0e84\u0ea7\u0eb2\u0ea1\u0e9e\u0eb0\u0e8d\u0eb2\u0e99\u0e9e\u0eb1\u0e81\u0e96\u0eb7\u0e81"
            "lt" -> "Dirbkime"
            "lt_LT" -> "Dirbkime"
            "lv" -> "Strādāsim pie"
            "lv_LV" -> "Strādāsim pie"
            "mk" -> "Ајде да работиме на"
            "mk_MK" -> "Ајде да работиме на"
            "ml" -> "നാം അതിൽ പ്രവർത്തിക്കാം"
            "ml_IN" -> "നാം അതിൽ പ്രവർത്തിക്കാം"
            "mn" -> "Ажиллая"
            "mn_MN" -> "Ажиллая"
            "mr" -> "चलूया काम करूया"
            "mr_IN" -> "चलूया काम करूया"
            "ms" -> "Mari kita bekerja pada"
            "ms_MY" -> "Mari kita bekerja pada"
            "mt" -> "Ejjew naħdmu fuq"
            "mt_MT" -> "Ejjew naħdmu fuq"
            "my" -> "လုပ်ရအောင်"
            "my_MM" -> "လုပ်ရအောင်"
            "nb" -> "La oss jobbe med"
            "nb_NO" -> "La oss jobbe med"
            "nl" -> "Laten we werken aan"
            "nl_NL" -> "Laten we werken aan"
            "no" -> "La oss jobbe med"
            "no_NO" -> "La oss jobbe med"
            "pa" -> "ਆਓ ਕੰਮ ਕਰੀਏ"
            "pa_IN" -> "ਆਓ ਕੰਮ ਕਰੀਏ"
            "pl" -> "Pracujmy nad"
            "pl_PL" -> "Pracujmy nad"
            "pt" -> "Vamos trabalhar em"
            "pt_PT" -> "Vamos trabalhar em"
            "ro" -> "Să lucrăm la"
            "ro_RO" -> "Să lucrăm la"
            "ru" -> "Давайте работать над"
            "ru_RU" -> "Давайте работать над"
            "si" -> "ආයෙත් වැඩ කරන්න"
            "si_LK" -> "ආයෙත් වැඩ කරන්න"
            "sk" -> "Poďme pracovať na"
            "sk_SK" -> "Poďme pracovať na"
            "sl" -> "Delajmo na"
            "sl_SI" -> "Delajmo na"
            "so" -> "Aan ka shaqeyno"
            "so_SO" -> "Aan ka shaqeyno"
            "sq" -> "Le të punojmë për"
            "sq_AL" -> "Le të punojmë për"
            "sr" -> "Хајде да радимо на"
            "sr_RS" -> "Хајде да радимо на"
            "sv" -> "Låt oss arbeta på"
            "sv_SE" -> "Låt oss arbeta på"
            "sw" -> "Tufanye kazi juu ya"
            "sw_KE" -> "Tufanye kazi juu ya"
            "ta" -> "வேலை செய்யலாம்"
            "ta_IN" -> "வேலை செய்யலாம்"
            "te" -> "పనిచేద్దాం"
            "te_IN" -> "పనిచేద్దాం"
            "th" -> "มาทำงานกันเถอะ"
            "th_TH" -> "มาทำงานกันเถอะ"
            "tl" -> "Tayo'y magtrabaho sa"
            "tl_PH" -> "Tayo'y magtrabaho sa"
            "tr" -> "Hadi çalışalım"
            "tr_TR" -> "Hadi çalışalım"
            "uk" -> "Давайте працювати над"
            "uk_UA" -> "Давайте працювати над"
            "ur" -> "آئیں کام کریں"
            "ur_PK" -> "آئیں کام کریں"
            "ur_UZ" -> "Ishlash uchun"
            "uz" -> "Ishlash uchun"
            "vi" -> "Hãy làm việc trên"
            "vi_VN" -> "Hãy làm việc trên"
            "xh" -> "Masisebenze ku"
            "xh_ZA" -> "Masisebenze ku"
            "yi" -> "לאָמיר אַרבעטן אויף"
            "yi_001" -> "לאָמיר אַרבעטן אויף"
            "zh" -> "讓我們開始工作"
            "zh_CN" -> "让我们开始工作"
            "zh_TW" -> "讓我們開始工作"
            "zh-CN" -> "让我们开始工作"
            "zh-TW" -> "讓我們開始工作"
            "zu" -> "Ake sisebenze ku"
            "zu_ZA" -> "Ake sisebenze ku"
            else -> "Let's work on"
        }
    }

}
