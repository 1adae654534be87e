/*
 * Backs a help-me-reply chat fragment: it builds the server requests for bots, threads, chat
 * history, business profiles, image upload and statistics, and keeps the chat state those requests
 * read. Thread history is turned into pairs of display rows: the AI reply with type 2, then the
 * user's input with type 4 and its image data. Several values depend on setup order. setBots must
 * run before botID gives a real id, and setThreads before a current thread exists. For an image,
 * saveBlobURL and mImageExtension must be set before initMessageImageModel and sendMessage.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.HelpMeReplyVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRChatVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRMessageCustomData
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.view.BaseHMRModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.d_help_reply.list.ImageModelHMR

import io.reactivex.Observable

import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * Construction casts the fragment's activity to RxAppCompatActivity for the base class, so the
 * fragment must already be attached to such an activity, or the cast throws.
 */
class SharedHelpMeReplyModel(private val mContext: SharedHelpMeReplyFragment, private val apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences) : BaseHMRModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {
    /**
     * Cached display rows: addCashMessages appends older pages at the end, while addSentMessage
     * puts new rows at index 0.
     */
    private var mAiMessages: MutableList<AIBotHistoryResponseElement> = ArrayList()
    /**
     * Null means no page state yet; isLastPage then reports true, and the history offset is 0.
     */
    private var mPagingModel: PagingModel? = null
    private var mIsNewChat: Boolean = false
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var mThreadsList: ArrayList<AiTeamThreadResponseElement>? = null
    /**
     * The thread that history requests and replies use; setThreads points it at the first thread
     * in the list.
     */
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    private var mBotList: ArrayList<AIBotsResponseElement>? = null
    private var mBusinessProfiles: ArrayList<AiLiteBusinessProfile>? = null
    private var mOldBotList: ArrayList<AIBotsResponseElement>? = null
    private var isArchiveChat: Boolean = true
    var isNewThread: Boolean = false
    var imageAction: Int?=-1
    private var mNowAiProfile: NowAIBusinessProfile? = null
    /**
     * Only grows through addImage, which clears the list first, so it holds at most the newest
     * bitmap.
     */
    private var mBitmapsList: MutableList<Bitmap>? = null
    private var mLocalImageUri: Uri? = null
    private var mLocalScaledImageUri: Uri? = null
    private var mUploadedImageURI: String? = null
    /**
     * Draft text kept between steps; getCashMessage turns null or empty into "".
     */
    private var mCashMessage: String? = null
    var mSharedImageURL:String?=""
    var mSharedPostType:Int=-1
    var mObjectiveType: String = ""
    var mBusinessProfile: String = ""
    var productName: String = ""
    var productDescription: String = ""
    /**
     * Image and thumbnail names for the next outgoing message; clearMessages and clearCashedImages
     * reset it to null.
     */
    private var mImageModelHMR: ImageModelHMR? = null
    /**
     * Appended by getImageWithExtension to names without a png/jpg/jpeg mention; while it is null
     * the result ends in ".null".
     */
    var mImageExtension: String? = null
    var mImageWidth: Int = 0
    var mImageHeight: Int = 0
    /**
     * Thumbnail size sent with generateImageThumbnail.
     */
    var mImageThumbnailWidth: Int = 0
    var mImageThumbnailHeigth: Int = 0
    var isRetry = false
    /**
     * Error and message display is passed straight to the fragment.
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

    fun getPermissionListener(): PermissionListener {
        return mContext
    }

    fun getContext(): Context? {
        return mContext.getContext()
    }

    /**
     * Only hides the keyboard while the fragment has an activity; when detached it does nothing.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    /**
     * Wraps the base class's statisticList and account timestamp in one StatisticsNowSite payload;
     * a null service from the holder makes api!! throw.
     */
    fun doSendStatistics(): Observable<Response<Void>> {
        val api = apiServiceHolder.apiEastus()
        val statisticsInputList = statisticList
        val statistic = StatisticsNowSite(
                accountEmailTimestampInstance,
                AppScope.STATISTICS_ID,
                statisticsInputList
        )
        return api!!.sendStatistics("Bearer " + tokenAccountInstance,
                statistic)
    }

    /**
     * The name is required (null throws) and gets the current extension, e.g. "photo" with
     * mImageExtension "png" becomes "photo.png" before the upload-URL request.
     */
    fun apiCreateBlobFileURL(fileName: String?): Observable<Response<UploadURLModel>> {
        val api = apiServiceHolder.apiEastus()
        val accountId = getAccountId()
        val fileNameExtension = getImageWithExtension(fileName!!)
        return api!!.getBlobStorageUploadSocialURL("Bearer " + tokenAccountInstance, accountId,
                fileNameExtension, "HelpMeReplyChat")
    }

    /**
     * Unlike the other calls, this one sends the token without a "Bearer " prefix. saveBlobURL and
     * mImageExtension must be set first, or the !! checks throw.
     */
    fun generateImageThumbnail(): Observable<Response<String>> {
        val api = provideScalarEastusApiService()
        return api.generateImageThumbnail(tokenAccountInstance, getBlobURL()!!, mImageExtension!!,
                mImageThumbnailWidth, mImageThumbnailHeigth)
    }

    /**
     * Asks for up to 1000 profiles in one call.
     */
    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfiles("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, 1000)
    }

    /**
     * Uses the selected profile id in mBusinessProfile, which is "" until assigned.
     */
    fun getProfile(): Observable<Response<AiBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfile("Bearer " + tokenAccountInstance, mBusinessProfile)
    }

    /**
     * Each read builds a fresh request Observable; nothing is cached here.
     */
    val botServiceAccount: Observable<Response<AIBotServiceAccountResponse>>
        get() {
            val api = apiServiceHolder.apiEastus()
            return api!!.getBotServiceAccount("Bearer " + tokenAccountInstance)
        }

    /**
     * Filters bots by the single name "Assistant-HelpMeReply-v2" and passes 0 and 1 with the
     * request.
     */
    fun getBots(): Observable<Response<List<AIBotsResponseElement>>> {
        val api = apiServiceHolder.apiEastus()
        val row = ArrayList<String>()
        row.add("Assistant-HelpMeReply-v2")
        val request = AIBotsRequest(null, row)
        return api!!.getEricBots("Bearer " + tokenAccountInstance, 0, 1, request)
    }

    /**
     * botID is -1 until setBots has given a non-empty list, so calling this earlier sends -1.
     */
    fun getThreads(): Observable<Response<List<AiTeamThreadResponseElement>>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getEricThreads("Bearer " + tokenAccountInstance, botID, 0, 1000)
    }

    fun sendFeedback(aiBotFeedbackRequest: AIBotMessageScoreRequest): Observable<Response<Void>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.sendFeedback("Bearer " + tokenAccountInstance, aiBotFeedbackRequest)
    }

    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getNowAIProfile("Bearer " + tokenAccountInstance, accountEmailTimestampInstance)
    }

    /**
     * Each read builds the request for the current page of the current thread.
     */
    val botChatMessages: Observable<Response<List<AiTeamThreadResponseElement>>>

        get() {
        val api = apiServiceHolder.apiEastus()
        // Offset is page number times CARD_LIMIT, e.g. page 2 gives 100. The page size of 50
        // matches CARD_LIMIT, which modifyListMessages uses to detect the last page.
        val offset = if (mPagingModel != null) {
            mPagingModel!!.pageNo * CARD_LIMIT
        } else {
            0
        }
        // With no current thread, the thread id sent is null.
        return api!!.getEricBotChatHistory("Bearer " + tokenAccountInstance, offset, 50, botID,
                mCurrentThread?.userState?.threadId)
    }
    /**
     * Fetches only the first history item of the given thread, using offset 0 and count 1.
     */
    fun getBotChatMessage(threadID: String?): Observable<Response<List<AiTeamThreadResponseElement>>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getEricBotChatHistory("Bearer " + tokenAccountInstance, 0, 1, botID,
                threadID)
    }

    /**
     * Bundles objective, product name and product description into the variables. Empty product
     * fields go as null.
     */
    fun sendMessage(message: String): Observable<Response<AiTeamLeaderThreadResponseElement>> {
        val objectiveGoal = getObjectiveServerVariable(mObjectiveType)
        val productName = getBusinessProfileNameVariable()
        val productDescription = getBusinessProfileDescriptionVariable()
        val variables = HMRChatVariables(objectiveGoal, productName, productDescription)
        val inputContents = inputContentsItem(message)
        var request: HMRExecuteMessageRequest
        // A new thread sends a null thread id, while any other message goes to the current
        // thread's id.
        request = if (isNewThread) {
            HMRExecuteMessageRequest(botID, serviceAccountID,
                    null, inputContents, variables)
        } else {
            HMRExecuteMessageRequest(botID, serviceAccountID,
                    mCurrentThread?.userState?.threadId, inputContents, variables)
        }
        // Image names always travel as a JSON string in customData, even when both lists are
        // empty.
        val customData = initImageCustomData()
        request.customData=customData
        // mNullApi is created in the init block, so it is ready whenever this runs on a
        // constructed model.
        return mNullApi!!.getHelpMeReplyExecuteMessage("Bearer " + tokenAccountInstance,
                request)
    }

    /**
     * With image "abc", thumbnail "abc_t" and extension "jpg" this yields
     * {"image_thumbnails":["abc_t.jpg"],"image_urls":["abc.jpg"]}. With no image model or an empty
     * image it yields two empty arrays.
     */
    private fun initImageCustomData(): String {
        if (mImageModelHMR != null) {
            if (!RawTextUtils.isEmpty(mImageModelHMR!!.image)) {
                val image = mImageModelHMR!!.image
                val thumbnail = mImageModelHMR!!.thumbnail
                // The thumbnail must be non-null whenever the image is set. initMessageImageModel
                // ensures this by falling back to the image name.
                val fileNameExtThumbnail = getImageWithExtension(thumbnail!!)
                val fileNameExtImage = getImageWithExtension(image!!)
                return "{\"image_thumbnails\":[\"" + fileNameExtThumbnail + "\"],\"image_urls\":[\"" + fileNameExtImage + "\"]}"
            }
        }
        return "{\"image_thumbnails\":[],\"image_urls\":[]}"
    }

    /**
     * Text goes first and the image second, both with "Auto". An empty message and no image give
     * an empty list.
     */
    private fun inputContentsItem(message: String): ArrayList<InputContentsItem> {
        val contentsItems = ArrayList<InputContentsItem>()
        if (!RawTextUtils.isEmpty(message)) {
            contentsItems.add(InputContentsItem(message, "Text", "Auto"))
        }
        val image = if (mImageModelHMR != null) mImageModelHMR!!.image else null
        if (!RawTextUtils.isEmpty(image)) {
            val fileNameExtImage = getImageWithExtension(image!!)
            contentsItems.add(InputContentsItem(fileNameExtImage, "ImageUrl", "Auto"))
        }
        return contentsItems
    }

    // Appends the current image extension unless the name already mentions png, jpg or jpeg
    private fun getImageWithExtension(fileName: String): String {
        // The check is a plain substring test, so "a.jpeg" stays as it is while "photo" with
        // extension "png" becomes "photo.png".
        return if (!(fileName.contains("png") or fileName.contains("jpg") or fileName.contains("jpeg"))) "$fileName.$mImageExtension" else fileName
    }

    fun setNowAIProfile(profile: NowAIBusinessProfile) {
        mNowAiProfile = profile
    }

    /**
     * Turns an empty product name into null, so the request never carries an empty string for it.
     */
    private fun getBusinessProfileNameVariable(): String? {
        return if (RawTextUtils.isEmpty(productName)) {
            null
        } else productName
    }

    private fun getBusinessProfileDescriptionVariable(): String? {
        return if (RawTextUtils.isEmpty(productDescription)) {
            null
        } else productDescription
    }

    fun setIsArchiveChat(isArchiveChat: Boolean) {
        this.isArchiveChat = isArchiveChat
    }

    fun isArchiveChat(): Boolean {
        return isArchiveChat
    }

    /**
     * Each thread item becomes two rows, the AI reply (type 2) then the human input (type 4) with
     * its image data. The result is twice as long as the input.
     */
    fun modifyListMessages(archiveMessages: List<AiTeamThreadResponseElement>): List<AIBotHistoryResponseElement> {
        val messages = ArrayList<AIBotHistoryResponseElement>()
        for (response in archiveMessages) {
            var message: String = getAiMessage(response)
            var submessage = AIBotHistoryResponseElement(response.callerAccount,
                    UserState(message, "", false, ScoreFeedback(0), null),
                    "", response.id, response.targetKey, response.createdOn,
                    2)
            messages.add(submessage)
            message = getHumanMessage(response)
            val customData: HelpMeReplyVariables? = getUserVariables(response)
            submessage = AIBotHistoryResponseElement(response.callerAccount,
                    UserState("", message, false, ScoreFeedback(0), customData),
                    "", response.id, response.targetKey, response.createdOn, 4)
            messages.add(submessage)
        }
        // Creates paging state on the first page received, so isLastPage can read the flag below.
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        }
        // A full page of 50 means more may follow. Any other count, e.g. 37 or 0, marks the last
        // page.
        mPagingModel!!.isLastPageField = if (archiveMessages.size != CARD_LIMIT) true else false
        return messages
    }

    /**
     * Reads only the first output content and only when its type is "Text"; an image-first or
     * empty output gives "".
     */
    private fun getAiMessage(response: AiTeamThreadResponseElement): String {
        var message = ""
        val outputContents = response.userState?.outputContents
        if (outputContents != null && outputContents!!.isEmpty().not()) {
            if (outputContents.get(0)?.type == "Text") {
                message = response.userState?.outputContents?.get(0)?.contentValue ?: ""
            }
        }
        return message
    }

    /**
     * Parses the stored customData JSON; Gson returns null for null input, which leaves both
     * fields null.
     */
    private fun getUserVariables(response: AiTeamThreadResponseElement): HelpMeReplyVariables? {
        val hmrCustomData = HelpMeReplyVariables()
        val customDataType = object : TypeToken<HMRMessageCustomData>() {

        }.type
        val gson = Gson()
        val customData: HMRMessageCustomData? = gson.fromJson(response?.userState?.customData, customDataType)
        val image_urls = customData?.image_urls
        // Lists are stored in their toString form, e.g. "[abc.jpg]", not as JSON.
        hmrCustomData.image_urls = image_urls?.toString() ?: null
        val image_thumbnails = customData?.image_thumbnails
        hmrCustomData.image_thumbnails = image_thumbnails?.toString() ?: null
        // An empty image or thumbnail list returns null. A missing list keeps the object with that
        // field null.
        if ((image_urls != null && image_urls!!.isEmpty()) || (image_thumbnails != null && image_thumbnails!!.isEmpty())) return null
        return hmrCustomData;
    }

    /**
     * Mirrors getAiMessage but reads the user's input contents instead of the output.
     */
    private fun getHumanMessage(response: AiTeamThreadResponseElement): String {
        var message = ""
        val outputContents = response.userState?.inputContents
        if (outputContents != null && outputContents!!.isEmpty().not()) {
            if (outputContents.get(0)?.type == "Text") {
                message = response.userState?.inputContents?.get(0)?.contentValue?:""
            }
        }
        return message
    }

    /**
     * Builds the same row pairs as modifyListMessages but leaves paging untouched, for single
     * messages outside page loading.
     */
    fun modifyMessage(cardMessages: List<AiTeamThreadResponseElement>): List<AIBotHistoryResponseElement> {
        val messages=ArrayList<AIBotHistoryResponseElement>()
        for (response in cardMessages) {
            var message: String? = getAiMessage(response)
            var submessage= AIBotHistoryResponseElement(response.callerAccount,
                    UserState(message, "", false, ScoreFeedback(0), null),
                    "", response.id, response.targetKey, response.createdOn,
                    2)
            messages.add(submessage)
            message = getHumanMessage(response)
            val customData: HelpMeReplyVariables? = getUserVariables(response)
            submessage= AIBotHistoryResponseElement(response.callerAccount,
                    UserState("", message, false, ScoreFeedback(0), customData),
                    "", response.id, response.targetKey, response.createdOn, 4)
            messages.add(submessage)
        }
        return messages
    }

    fun setBusinessProfiles(businessProfiles: ArrayList<AiLiteBusinessProfile>?) {
        mBusinessProfiles = businessProfiles
    }

    /**
     * True before any page state exists, so callers won't ask for further pages until paging is
     * set up.
     */
    val isLastPage: Boolean
        get() = mPagingModel == null || mPagingModel!!.isLastPageField

    /**
     * The first call only creates the paging state at its initial page. Later calls advance it by
     * one.
     */
    fun incrementPaging() {
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        } else {
            mPagingModel!!.incrementPage()
        }
    }

    /**
     * Unlike the other reset methods, this one replaces paging with a fresh model rather than
     * null. isLastPage then follows that model's default flag.
     */
    fun clearMessages() {
        mAiMessages = ArrayList()
        mPagingModel = PagingModel()
        mImageModelHMR= null
    }

    fun clearCashedImages(){
        mImageModelHMR=null
    }

    fun addCashMessages(aiMessagesList: List<AIBotHistoryResponseElement>) {
        mAiMessages.addAll(aiMessagesList)
    }

    /**
     * Newly sent rows go to the front, ahead of older history.
     */
    fun addSentMessage(aiMessagesList: List<AIBotHistoryResponseElement>) {
        mAiMessages.addAll(0, aiMessagesList)
    }

    val isSentMessagesEmpty: Boolean
        get() = mAiMessages.isEmpty()

    fun setServiceAccount(ericServiceAccountResponse: AIBotServiceAccountResponse) {
        mServiceAccount = ericServiceAccountResponse
    }

    /**
     * -1 when no bots are stored; otherwise the id of the first bot.
     */
    val botID: Int?
        get() = if (mBotList == null || mBotList?.isEmpty() == true) {
            -1
        } else
            mBotList?.get(0)?.id

    /**
     * Null until setServiceAccount runs, and then sent as is in sendMessage.
     */
    val serviceAccountID: Int?
        get() = mServiceAccount?.id

    fun setBots(bots: ArrayList<AIBotsResponseElement>) {
        mBotList = bots
    }

    /**
     * The list must not be empty, because get(0) throws on an empty list.
     */
    fun setThreads(threadsList: ArrayList<AiTeamThreadResponseElement>) {
        mThreadsList = threadsList
        mCurrentThread = threadsList.get(0)
    }

    fun setCurrentThread(aiThreadResponseElement: AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

    val threadsSize: Int
        get() = (mThreadsList?.size ?: 0)

    /**
     * Creates and keeps an empty list on first read, so changes the caller makes to it persist in
     * the model.
     */
    val threadsArray: ArrayList<AiTeamThreadResponseElement>
        get() {
            if (mThreadsList == null) {
                mThreadsList = ArrayList<AiTeamThreadResponseElement>()
            }
            return mThreadsList!!
        }
    val selectedThread: AiTeamThreadResponseElement?
        get() = mCurrentThread

    /**
     * Shows the name of the profile whose id matches mBusinessProfile; with several matches the
     * last one wins.
     */
    val businessProfileValue: SpannableString
        get() {
            var businessValue=SpannableString("")
            var isSelectBusinessName = true
            if (mBusinessProfiles != null) {
                for (businessProfile in mBusinessProfiles!!) {
                    if (businessProfile.id == mBusinessProfile) {
                        businessValue=SpannableString(businessProfile.businessName?:"")
                        isSelectBusinessName = false
                    }
                }
            }
            // With no list or no match, the localized prompt is shown and underlined over its full
            // length.
            if (isSelectBusinessName) {
                businessValue = SpannableString(SingletonContext.getString(R.string.select_business_profile))
                businessValue.setSpan(UnderlineSpan(), 0, businessValue.length, 0)
            }
            return businessValue
        }
    val businessProfilesSize: Int
        get() = if (mBusinessProfiles != null) mBusinessProfiles!!.size else 0
    val businessProfiles: ArrayList<AiLiteBusinessProfile>
        get() = mBusinessProfiles ?: ArrayList<AiLiteBusinessProfile>()

    /**
     * Case-insensitive substring match under Locale.ROOT; an empty query returns every profile
     * with a name, and profiles without a name are skipped.
     */
    fun findBusinessProfiles(query: String): List<AiLiteBusinessProfile> {
        if(mBusinessProfiles!=null && mBusinessProfiles!!.size>0){
            val searchedProfiles = ArrayList<AiLiteBusinessProfile>()
            for(profile in mBusinessProfiles!!){
                if (profile.businessName != null && profile.businessName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                    searchedProfiles.add(profile)
                }
            }
            return searchedProfiles
        }
        return ArrayList<AiLiteBusinessProfile>()
    }

    fun initArchiveChat(){
        for (element in mThreadsList!!) {
            if (element.userState?.threadId == SingletonContext.getString(R.string.chat_archive_id)) {
                break
            }
        }
    }

    fun capturePhoto() {
        mContext.capturePhoto()
    }

    fun selectImageGallery() {
        mContext.selectImageGallery()
    }

    fun showPermissionSettings(camera: Boolean, gallery: Boolean) {
        mContext.showPermissionSettings(camera, gallery)
    }

    /**
     * Positions at or past the end of the list are ignored instead of throwing.
     */
    fun deleteImage(position: Int){
        if (mBitmapsList!=null && mBitmapsList!!.size > position) {
            mBitmapsList?.removeAt(position)
        }
    }

    /**
     * Clearing before adding keeps exactly one bitmap, the newest.
     */
    fun addImage(bitmap: Bitmap) {
        if (mBitmapsList == null) {
            mBitmapsList = ArrayList<Bitmap>()
        }
        clearImages()
        mBitmapsList?.add(bitmap)
    }

    /**
     * The most recent bitmap, or null when none is stored.
     */
    val image: Bitmap?
        get() = mBitmapsList?.lastOrNull()

    /**
     * Builds a new gallery item list on each read, so changes to it never reach the stored
     * bitmaps.
     */
    val images: MutableList<HMRGalleryItem>
        get() {
            var images=ArrayList<HMRGalleryItem>()
            if (mBitmapsList != null) {
                for (bitmap in mBitmapsList!!) {
                    images.add(HMRGalleryItem(bitmap))
                }
            }
            return images
        }

    fun clearImages(){
        mBitmapsList?.clear()
    }

    fun showErrorFileFormat() {
        // Parses the base class's primary color string; a malformed value makes Color.parseColor
        // throw.
        mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get() as String?))
    }

    fun saveLocalImageUri(imageUri: Uri) {
        mLocalImageUri = imageUri
    }

    fun getLocalImageUri() = mLocalImageUri

    fun saveLocalScaledImageUri(imageUri: Uri) {
        mLocalScaledImageUri = imageUri
    }

    fun getLocalScaledImageUri() = mLocalScaledImageUri

    fun saveBlobURL(uri: String) {
        mUploadedImageURI = uri
    }

    fun getBlobURL() = mUploadedImageURI

    fun cashMessage(message: String) {
        mCashMessage = message
    }

    fun getCashMessage(): String {
        return if (RawTextUtils.isEmpty(mCashMessage)) "" else mCashMessage ?: ""
    }

    /**
     * Builds the gallery list to count it; true once addImage has stored a bitmap.
     */
    fun isImageAvailable() = images.size > 0

    /**
     * Resets the blob URL, local URI and draft text only; the scaled URI, bitmaps and image model
     * are kept.
     */
    fun clearCashedData() {
        mUploadedImageURI = null
        mLocalImageUri = null
        mCashMessage = null
    }

    /**
     * -1 stands for a thread not yet created, and null means nothing is selected.
     */
    fun getSelectedThreadID(): Int? {
        if (isNewThread) {
            return -1;
        } else {
            val selectedThread= selectedThread ?: return null
            return selectedThread.id
        }
    }

    /**
     * The image name comes from the stored blob URL, or "" when none was saved. A null thumbnail
     * falls back to the image name, so initImageCustomData always gets a thumbnail.
     */
    fun initMessageImageModel(thumbnail: String?) {
        var image = getBlobURL()
        image = if (image != null) image else ""
        val fileNameThumbnail = thumbnail ?: image
        mImageModelHMR = ImageModelHMR(image, fileNameThumbnail)
    }

    fun isRetryAction(): Boolean {
        return isRetry
    }

    fun setIsRetryAction(retry: Boolean) {
        this.isRetry = retry
    }

    /**
     * Writes the isSharedComplete flag held by the base class.
     */
    fun sharedIsComplete(complete:Boolean){
        isSharedComplete = complete
    }

    /**
     * A fixed count of 9, not derived from any stored list.
     */
    val objectivesSize: Int
        get() = 9

    /**
     * Assigned in the init block below from provideNullApiService, and used only by sendMessage.
     */
    private val mNullApi: EastusApi?
    init {
        mNullApi = provideNullApiService()
    }

    companion object {
        /**
         * Both the history page size and the full-page test in modifyListMessages depend on this
         * value.
         */
        private const val CARD_LIMIT = 50
    }
}
