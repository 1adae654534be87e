/*
 * Holds the state and network requests behind a help-me-reply AI chat screen, sitting between a
 * fragment and the Retrofit services reached through an injected holder. The fragment calls
 * request builders such as bots, threads, getBotChatMessages and sendMessage, then feeds the
 * results back through setters like setBots, setThreads and setServiceAccount, whose values later
 * requests read for bot, thread and service account ids. Fetched thread entries are turned into
 * pairs of display rows by modifyListMessages, which also updates paging so the next history
 * request skips pages already loaded. Image upload state (local URIs, blob URL, thumbnail size and
 * extension) is staged here and becomes both an input item and a JSON custom data string when a
 * message is sent. Error, permission and picker actions are forwarded to the fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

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
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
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
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRChatVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRMessageCustomData
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.view.BaseHMRModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.d_help_reply.list.ImageModelHMR

import io.reactivex.Observable

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * The base class receives the fragment's activity cast to RxAppCompatActivity, so the model must
 * be built while the fragment is attached; a null activity makes that cast throw.
 */
class HelpMeReplyModel(
    private val mContext: HelpMeReplyFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseHMRModel(
    mContext.activity as RxAppCompatActivity,
    rxSharedPreferences
) {
    /**
     * Supplies the thread id for history and message requests; setThreads sets it to the first
     * thread and setCurrentThread replaces it, and a null value sends a null thread id.
     */
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    private var mBotList: ArrayList<AIBotsResponseElement>? = null
    private var mOldBotList: ArrayList<AIBotsResponseElement>? = null
    private var mThreadsList: ArrayList<AiTeamThreadResponseElement>? = null
    private var mNowAiProfile: NowAIBusinessProfile? = null
    private var mIsNewChat = false
    /**
     * Cached chat rows across pages: addCashMessages appends older pages at the end while
     * addSentMessage inserts new rows at index 0, so the newest rows sit first.
     */
    private var mAiMessages: MutableList<AIBotHistoryResponseElement> = ArrayList()
    /**
     * Null means no paging has started; getBotChatMessages then skips 0 rows and isLastPage
     * reports true.
     */
    private var mPagingModel: PagingModel? = null
    private var mBusinessProfiles: ArrayList<AiLiteBusinessProfile>? = null
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var mLocalImageUri: Uri? = null
    private var mCashMessage: String? = null
    private var mUploadedImageURI:String? = null
    private var mLocalScaledImageUri: Uri? = null
    /**
     * Bitmaps picked for the next message; addImage clears the list before adding, so it normally
     * holds at most one bitmap.
     */
    private var mBitmapsList: MutableList<Bitmap>? = null
    var mObjectiveType = ""
    /**
     * Holds the id of the selected business profile, compared against each profile's id in
     * businessProfileValue and sent by getProfile.
     */
    var mBusinessProfile = ""
    /**
     * An empty productName or productDescription is sent to sendMessage as a null variable rather
     * than an empty string.
     */
    var productName = ""
    var productDescription = ""
    /**
     * Thumbnail size and image extension are sent by generateImageThumbnail; the extension is also
     * appended to bare file names by getImageWithExtension.
     */
    var mImageThumbnailWidth = 0
    var mImageThumbnailHeigth = 0
    var mImageWidth = 0
    var mImageHeight = 0
    var mImageExtension:String? = null
    /**
     * Built by initMessageImageModel after an upload, read by sendMessage for both the input items
     * and the custom data, and reset by clearMessages and clearCashedImages.
     */
    private var mImageModelHMR:ImageModelHMR? = null
    /**
     * When true, sendMessage sends a null thread id and selectedThreadID reports -1, whatever
     * mCurrentThread holds.
     */
    var isNewThread = false
    var isRetry = false
    private var isArchiveChat = true
    var imageAction: Int? = -1
    /**
     * Assigned once in the init block; sendMessage posts through this service instead of the
     * holder.
     */
    private val mNullApi: EastusApi?
    override fun showErrorDialog(throwable: Throwable) {
        // Each error hook hands straight to the fragment, which owns all dialogs and messages.
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * The fragment itself serves as the permission listener.
     */
    val permissionListener: PermissionListener
        get() = mContext

    fun getContext(): Context? {
        return mContext.context
    }

    fun hideSearchKeyboard() {
        // Skipped while the fragment has no activity, since the keyboard helper needs one.
        if (mContext.activity != null) KeyUtil.hideKeyboard(mContext.activity)
    }

    /**
     * Requests an upload URL for the file under the "HelpMeReplyChat" label; fileName must not be
     * null, and it gets mImageExtension appended unless it already contains png, jpg or jpeg.
     */
    fun apiCreateBlobFileURL(fileName: String?): Observable<Response<UploadURLModel>> {
        return apiServiceHolder.apiEastus()!!
            .getBlobStorageUploadSocialURL("Bearer " + tokenAccountInstance,
                accountId,
                getImageWithExtension(fileName!!),
                "HelpMeReplyChat")
    }

    /**
     * Must run after saveBlobURL and after mImageExtension is set, because both are unwrapped with
     * !!; unlike the other requests, the token goes out without the "Bearer " prefix.
     */
    fun generateImageThumbnail(): Observable<Response<String>> {
        return provideScalarEastusApiService().generateImageThumbnail(tokenAccountInstance,
            blobURL!!,
            mImageExtension!!,
            mImageThumbnailWidth,
            mImageThumbnailHeigth)
    }

    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        return apiServiceHolder.apiUpline()!!
            .getProfiles("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, 1000)
    }

    /**
     * Fetches the full profile for the id in mBusinessProfile, so set that field first.
     */
    fun getProfile(): Observable<Response<AiBusinessProfile>> {
        return apiServiceHolder.apiUpline()!!
            .getProfile("Bearer " + tokenAccountInstance, mBusinessProfile)
    }

    val botServiceAccount: Observable<Response<AIBotServiceAccountResponse>>
        get() = apiServiceHolder.apiEastus()!!
            .getBotServiceAccount("Bearer " + tokenAccountInstance)

    /**
     * The filter names a single bot, and botID only ever reads the first element of the list
     * stored by setBots.
     */
    val bots: Observable<Response<List<AIBotsResponseElement>>>
        get() {
            val filterBots: ArrayList<String> = ArrayList()
            filterBots.add("Assistant-HelpMeReply-v2")
            val filter = AIBotsRequest(null, filterBots)
            return apiServiceHolder.apiEastus()!!
                .getEricBots("Bearer " + tokenAccountInstance, 0, 1, filter)
        }
    /**
     * Uses botID, which is -1 until setBots has stored a non-empty list, so call this after the
     * bots are loaded.
     */
    val threads: Observable<Response<List<AiTeamThreadResponseElement>>>
        get() = apiServiceHolder.apiEastus()!!
            .getEricThreads("Bearer " + tokenAccountInstance, botID, 0, 1000)

    fun sendFeedback(aiBotFeedbackRequest: AIBotMessageScoreRequest): Observable<Response<Void>> {
        return apiServiceHolder.apiEastus()!!
            .sendFeedback("Bearer " + tokenAccountInstance, aiBotFeedbackRequest)
    }

    val nowAIProfile: Observable<Response<NowAIBusinessProfile>>
        get() = apiServiceHolder.apiUpline()!!
            .getNowAIProfile("Bearer " + tokenAccountInstance, accountEmailTimestampInstance)

    fun getBotChatMessages(): Observable<Response<List<AiTeamThreadResponseElement>>> {
        // Page offset from the paging model: with pageNo 2 and CARD_LIMIT 50 the request skips 100
        // rows and asks for 50.
        val skip = if (mPagingModel != null) mPagingModel!!.pageNo * CARD_LIMIT else 0
        return apiServiceHolder.apiEastus()!!.getEricBotChatHistory("Bearer " + tokenAccountInstance,
            skip,
            CARD_LIMIT,
            botID,
            mCurrentThread?.userState?.threadId)
    }

    /**
     * Reads only the newest entry (skip 0, limit 1) of the given thread, independent of the paging
     * state.
     */
    fun getBotChatMessage(threadID: String?): Observable<Response<List<AiTeamThreadResponseElement>>> {
        return apiServiceHolder.apiEastus()!!.getEricBotChatHistory("Bearer " + tokenAccountInstance,
            0,
            1,
            botID,
            threadID)
    }

    /**
     * Builds the variables from the objective, product name and description, and the input items
     * from the text and any staged image. The thread id is left null for a new thread. The image
     * JSON goes into customData after construction, and the request is posted through mNullApi.
     */
    fun sendMessage(message: String): Observable<Response<AiTeamLeaderThreadResponseElement>> {
        val variables = HMRChatVariables(getObjectiveServerVariable(mObjectiveType),
            businessProfileNameVariable,
            businessProfileDescriptionVariable)
        val content = inputContentsItem(message)
        val request: HMRExecuteMessageRequest = if (isNewThread) {
            HMRExecuteMessageRequest(botID, serviceAccountID,
                null, content, variables)
        } else {
            HMRExecuteMessageRequest(botID, serviceAccountID,
                mCurrentThread?.userState?.threadId, content, variables)
        }
        request.customData = initImageCustomData()
        return mNullApi!!.getHelpMeReplyExecuteMessage("Bearer " + tokenAccountInstance, request)
    }

    /**
     * Writes the image JSON by hand: with image "abc", thumbnail "abc_t" and extension "jpg" the
     * result is {"image_thumbnails":["abc_t.jpg"],"image_urls":["abc.jpg"]}; without an image both
     * arrays are empty, which getUserVariables later reads back as no variables.
     */
    private fun initImageCustomData(): String {
        return if (mImageModelHMR != null && !RawTextUtils.isEmpty(mImageModelHMR!!.image)) {
            val image = mImageModelHMR!!.image!!
            val imageThumb = getImageWithExtension(mImageModelHMR!!.thumbnail!!)
            "{\"image_thumbnails\":[\"${imageThumb}\"],\"image_urls\":[\"${getImageWithExtension(image)}\"]}"
        } else "{\"image_thumbnails\":[],\"image_urls\":[]}"
    }

    /**
     * The check looks for the substrings anywhere in the name, so "photo" with extension "png"
     * becomes "photo.png" while "a.jpg" is returned unchanged.
     */
    private fun getImageWithExtension(image:String): String {
        return if (!image.contains("png") && !image.contains("jpg") && !image.contains("jpeg"))  image + "." + mImageExtension else image
    }

    /**
     * Text goes first and the image second; an empty message with no staged image yields an empty
     * list.
     */
    private fun inputContentsItem(message: String?): ArrayList<InputContentsItem> {
        val contentsItem = ArrayList<InputContentsItem>()
        if (!RawTextUtils.isEmpty(message)) {
            contentsItem.add(InputContentsItem(message,
                "Text",
                "Auto"))
        }
        val image = if (mImageModelHMR != null) mImageModelHMR!!.image else null
        if (!RawTextUtils.isEmpty(image)) {
            contentsItem.add(InputContentsItem(getImageWithExtension(image!!),
                "ImageUrl",
                "Auto"))
        }
        return contentsItem
    }

    val objectivesSize: Int
        get() = 9

    fun setNowAIProfile(nowAIBusinessProfile: NowAIBusinessProfile) {
        mNowAiProfile = nowAIBusinessProfile
    }

    /**
     * Both getters map empty input to null so blank product fields are sent as null variables.
     */
    private val businessProfileNameVariable: String?
        get() = if (RawTextUtils.isEmpty(productName)) null else productName
    private val businessProfileDescriptionVariable: String?
        get() = if (RawTextUtils.isEmpty(productDescription)) null else productDescription

    //   Archive
    fun setIsArchiveChat(isArchiveChat: Boolean) {
        this.isArchiveChat = isArchiveChat
    }

    fun isArchiveChat(): Boolean {
        return isArchiveChat
    }

    /**
     * Each thread entry becomes two rows that share its id, targetKey and createdOn: first the AI
     * reply with 2 as the last argument, then the human input with 4 and any parsed image
     * variables.
     */
    fun modifyListMessages(items: List<AiTeamThreadResponseElement>): List<AIBotHistoryResponseElement> {
        val elements: MutableList<AIBotHistoryResponseElement> = ArrayList()
        for (element in items) {
            var content = getAiMessage(element)
            elements.add(AIBotHistoryResponseElement(element.callerAccount,
                com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState(
                    content,
                    "",
                    false,
                    ScoreFeedback(0),
                    null),
                "",
                element.id,
                element.targetKey,
                element.createdOn,
                2))
            content = getHumanMessage(element)
            val userVariables = getUserVariables(element)
            elements.add(AIBotHistoryResponseElement(element.callerAccount,
                com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState(
                    "",
                    content,
                    false,
                    ScoreFeedback(0),
                    userVariables),
                "",
                element.id,
                element.targetKey,
                element.createdOn,
                4))
        }
       // A page shorter than CARD_LIMIT marks the end: 50 entries leave paging open, 37 close it.
       // The model is created here if no paging has run yet.
       if (mPagingModel == null) mPagingModel = PagingModel()
        mPagingModel!!.isLastPageField = items.size != CARD_LIMIT
        return elements
    }

    /**
     * Only the first output item counts, and only when its type is "Text"; anything else gives an
     * empty string.
     */
    private fun getAiMessage(item: AiTeamThreadResponseElement): String {
        var aiMessage = ""
        val outputContents = item.userState?.outputContents
        if (outputContents == null || outputContents.isEmpty()) return aiMessage
        if (outputContents[0]?.type == "Text") aiMessage = outputContents[0]?.contentValue ?: ""
        return aiMessage
    }

    /**
     * Parses the stored custom data JSON with Gson and stores each list as its toString text, such
     * as "[url]". Returns null when either list is present but empty, as in the no-image JSON
     * written by initImageCustomData. Missing custom data makes Gson return null, which leaves
     * both fields null and still returns the object.
     */
    private fun getUserVariables(item: AiTeamThreadResponseElement): HelpMeReplyVariables? {
        val helpMeReplyVariables = HelpMeReplyVariables()
        val trackerDataToken: Type = object : TypeToken<HMRMessageCustomData?>() {}.type
        val gson = Gson()
        val messageCustomData: HMRMessageCustomData? = gson.fromJson(item.userState?.customData, trackerDataToken)
        val images = messageCustomData?.image_urls
        if (images != null) helpMeReplyVariables.image_urls = images.toString() else helpMeReplyVariables.image_urls = null
        val imagesThumbnails = messageCustomData?.image_thumbnails
        if (imagesThumbnails != null) helpMeReplyVariables.image_thumbnails = imagesThumbnails.toString() else helpMeReplyVariables.image_thumbnails = null
        return if ((images == null || images.size != 0) && (imagesThumbnails == null || imagesThumbnails.size != 0))  helpMeReplyVariables else null
    }

    /**
     * Mirrors getAiMessage but reads the first input item, which holds the human side of the
     * exchange.
     */
    private fun getHumanMessage(item: AiTeamThreadResponseElement): String {
        var humanMessage = ""
        val outputContents = item.userState?.inputContents
        if (outputContents == null || outputContents.isEmpty()) return humanMessage
        if (outputContents[0]?.type == "Text") humanMessage = outputContents[0]?.contentValue ?: ""
        return humanMessage
    }

    /**
     * Builds the same row pairs as modifyListMessages but leaves the paging state untouched.
     */
    fun modifyMessage(items: List<AiTeamThreadResponseElement>): List<AIBotHistoryResponseElement> {
        val elements: MutableList<AIBotHistoryResponseElement> = ArrayList()
        for (element in items) {
            var content = getAiMessage(element)
            elements.add(AIBotHistoryResponseElement(element.callerAccount,
                com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState(
                    content,
                    "",
                    false,
                    ScoreFeedback(0),
                    null),
                "",
                element.id,
                element.targetKey,
                element.createdOn,
                2))
            content = getHumanMessage(element)
            val userVariables = getUserVariables(element)
            elements.add(AIBotHistoryResponseElement(element.callerAccount,
                com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState(
                    "",
                    content,
                    false,
                    ScoreFeedback(0),
                    userVariables),
                "",
                element.id,
                element.targetKey,
                element.createdOn,
                4))
        }
        return elements
    }

    fun setBusinessProfiles(businessProfiles: ArrayList<AiLiteBusinessProfile>?) {
        mBusinessProfiles = businessProfiles
    }

    /**
     * True when no paging model exists, so nothing more loads before the first page has been
     * processed.
     */
    val isLastPage: Boolean
        get() = mPagingModel == null || mPagingModel!!.isLastPageField

    fun incrementPaging() {
        // The first call only creates the model; later calls advance it by one page, which moves
        // the skip in getBotChatMessages by CARD_LIMIT.
        if (mPagingModel == null) mPagingModel = PagingModel() else mPagingModel!!.incrementPage()
    }

    /**
     * Paging is reset to a fresh model rather than null, so isLastPage then follows that model's
     * own flag.
     */
    fun clearMessages() {
        mAiMessages = ArrayList()
        mPagingModel = PagingModel()
        mImageModelHMR = null
    }

    fun clearCashedImages() {
        mImageModelHMR = null
    }

    fun addCashMessages(aiMessagesList: List<AIBotHistoryResponseElement>) {
        mAiMessages.addAll(aiMessagesList)
    }

    fun addSentMessage(aiMessagesList: List<AIBotHistoryResponseElement>) {
        mAiMessages.addAll(0, aiMessagesList)
    }

    val isSentMessagesEmpty: Boolean
        get() = mAiMessages.isEmpty()

    fun setServiceAccount(service: AIBotServiceAccountResponse) {
        mServiceAccount = service
    }

    val botID: Int?
        get() {
            // Stays -1 when no bots are stored; otherwise it is the first bot's id, which may
            // itself be null.
            var id:Int? = -1
            if (mBotList != null && mBotList!!.size > 0) id = mBotList?.get(0)?.id
            return id
        }

    val serviceAccountID: Int?
        get() = mServiceAccount?.id

    fun setBots(bots: ArrayList<AIBotsResponseElement>) {
        mBotList = bots
    }

    fun setThreads(threads: ArrayList<AiTeamThreadResponseElement>) {
        mThreadsList = threads
        // The list must not be empty, since the first element is read without a check.
        mCurrentThread = threads[0]
    }

    fun setCurrentThread(aiThreadResponseElement: AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

    val threadsSize: Int
        get() = if (mThreadsList != null) mThreadsList!!.size else 0

    /**
     * Creates the list on first use and returns the stored instance, so callers that modify it
     * change the model's list.
     */
    fun getThreadsArray(): ArrayList<AiTeamThreadResponseElement> {
        if (mThreadsList == null) mThreadsList = ArrayList()
        return mThreadsList!!
    }

    fun getSelectedThread(): AiTeamThreadResponseElement? {
        return mCurrentThread
    }

    /**
     * Looks up the selected profile id among the loaded profiles, with the last match winning.
     * Without a match or a loaded list, it returns the underlined prompt string from resources. A
     * match whose name is null gives an empty, non-underlined string.
     */
    val businessProfileValue: SpannableString
        get() {
            var profileName = SpannableString("")
            var isNull = true
            var name: String? = ""
            if (mBusinessProfiles != null) for (profile in mBusinessProfiles!!) {
                if (profile.id == mBusinessProfile) {
                    name = profile.businessName
                    isNull = false
                }
            }
            if (isNull) {
                profileName =
                    SpannableString(SingletonContext.getString(R.string.select_business_profile))
                val underlineSpan = UnderlineSpan()
                profileName.setSpan(underlineSpan, 0, profileName.length, 0)
            } else profileName = SpannableString(name ?: "")
            return profileName
        }

    fun getBusinessProfilesSize(): Int {
        return if (mBusinessProfiles != null) mBusinessProfiles!!.size else 0
    }

    fun getBusinessProfiles(): ArrayList<AiLiteBusinessProfile> {
        return if (mBusinessProfiles != null) mBusinessProfiles!! else ArrayList()
    }

    /**
     * Matches case-insensitively by substring using Locale.ROOT; an empty query returns every
     * profile that has a name, and profiles without a name are never returned.
     */
    fun findBusinessProfiles(companyName: String): List<AiLiteBusinessProfile> {
        return if (mBusinessProfiles != null && mBusinessProfiles!!.size > 0) {
            val filterModels = ArrayList<AiLiteBusinessProfile>()
            for (`object` in mBusinessProfiles!!) {
                if (`object`.businessName != null && `object`.businessName!!
                        .lowercase(Locale.ROOT)
                        .contains(companyName.lowercase(Locale.ROOT))
                ) filterModels.add(`object`)
            }
            filterModels
        } else ArrayList()
    }

    fun initArchiveChat() {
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

    // Multi pic
    fun deleteImage(imagePosition: Int) {
        // Positions at or past the end of the list are ignored.
        if (mBitmapsList != null && mBitmapsList!!.size > imagePosition) mBitmapsList!!.removeAt(
            imagePosition)
    }

    /**
     * Returns the most recently added bitmap, or null when none is staged.
     */
    val image: Bitmap?
        get() = if (mBitmapsList != null) mBitmapsList!!.lastOrNull() else null

    /**
     * Clearing before adding keeps only the newest bitmap.
     */
    fun addImage(bitmap: Bitmap) {
        if (mBitmapsList == null) mBitmapsList = ArrayList()
        clearImages()
        if (mBitmapsList != null) mBitmapsList!!.add(bitmap)
    }

    /**
     * Wraps each bitmap in a new gallery item on every call, so isImageAvailable rebuilds this
     * list each time.
     */
    fun getImages(): MutableList<HMRGalleryItem> {
        val imageModels: MutableList<HMRGalleryItem> = ArrayList()
        if (mBitmapsList != null) for (`object` in mBitmapsList!!) {
            imageModels.add(HMRGalleryItem(`object`))
        }
        return imageModels
    }

    fun clearImages() {
        if (mBitmapsList != null) mBitmapsList!!.clear()
    }

    fun showErrorFileFormat() {
        // The stored primary colour string is parsed with Color.parseColor, which throws on an
        // unparsable value.
        mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get()))
    }

    fun saveLocalImageUri(localImageUri: Uri) {
        mLocalImageUri = localImageUri
    }

    fun getLocalImageUri(): Uri? {
        return mLocalImageUri
    }

    fun saveLocalScaledImageUri(localImageUri: Uri) {
        mLocalScaledImageUri = localImageUri
    }

    fun getLocalScaledImageUri(): Uri? {
        return mLocalScaledImageUri
    }


    /**
     * Read by blobURL, generateImageThumbnail and initMessageImageModel; clearCashedData resets it
     * to null.
     */
    fun saveBlobURL(mImageURI: String) {
        mUploadedImageURI = mImageURI
    }

    val blobURL: String?
        get() = mUploadedImageURI

    fun cashMessage(message: String) {
        mCashMessage = message
    }

    val cashMessage: String
        get() = if (!RawTextUtils.isEmpty(mCashMessage) && mCashMessage != null) mCashMessage!! else ""

    fun isImageAvailable(): Boolean {
        return getImages().size > 0
    }

    /**
     * The image model attached to the next message is cleared separately by clearCashedImages or
     * clearMessages.
     */
    fun clearCashedData() {
        mUploadedImageURI = null
        mLocalImageUri = null
        mCashMessage = null
    }

    /**
     * A new thread reports -1; otherwise the selected thread's id, or null when no thread is
     * selected.
     */
    val selectedThreadID: Int?
        get() = if (isNewThread) -1 else getSelectedThread()?.id


    fun initMessageImageModel(thumbnail: String?) {
        // Without a thumbnail, the blob URL serves as both image and thumbnail, and both fall back
        // to "" when no upload URL is saved.
        mImageModelHMR = ImageModelHMR(blobURL ?: "",
            thumbnail ?: (blobURL ?: ""))
    }

    val isRetryAction: Boolean
        get() = isRetry

    fun setIsRetryAction(retry: Boolean) {
        isRetry = retry
    }

    companion object {
        /**
         * Page size for history requests and the length that modifyListMessages compares against
         * to detect the last page.
         */
        private const val CARD_LIMIT = 50
    }

    /**
     * Runs once per instance and fills the val that sendMessage depends on.
     */
    init {
        mNullApi = provideNullApiService()
    }
}
