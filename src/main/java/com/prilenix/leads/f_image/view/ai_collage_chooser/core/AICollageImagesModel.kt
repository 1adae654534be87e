/*
 * Backs an AI image picker: it opens an AI topic seeded with the business description, sends user
 * text to it, requests pages of stock images for a query and orientation, and turns the returned
 * items into collage containers sized from their URLs. The loaded images and the paging state are
 * kept here: setData appends a page, updatePagingData advances the page number, and clearData
 * resets the list, the paging and the search text. mListener supplies the orientation and the
 * business profile, so it must be assigned before images are fetched or converted. Dialogs,
 * cropping, permissions and results are passed on to the fragment or to its host activity.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.core

import android.Manifest
import android.R.attr.maxHeight
import android.R.attr.maxWidth
import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISearchRequestEvent
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ImageSearchTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.TopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateImageSearchTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.ImagesItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.SocialAIPexelsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.SocialAIPexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment
import com.prilenix.leads.f_image.view.collage_chooser.dagger.CollageImagesScope
import io.reactivex.Observable
import java.io.File
import java.util.regex.Pattern
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber

/**
 * Error callbacks from BaseModel go to the fragment, and the Rx network calls are returned
 * unsubscribed for the caller to schedule.
 */
class AICollageImagesModel(
    private val mContext: AICollageImagesFragment,
    val mRxSchedulers: RxSchedulers,
    apiHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Stays null until the first setData call; after that it holds every page appended since the
     * last clearData.
     */
    var images: ArrayList<CollageImageContainer>? = null //all photos
        private set
    private var  mSocialCard: SocialCard? = null
    private val mUplineApi: UplineApi?
    private val mEastusApi: EastusApi?
    var image: CollageImageContainer? = null //selected photo
    val context get() = mContext.context
    /**
     * Lateinit, so reading orientation or businessProfile before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: SalesAttachmentsListener
    var imageID: Int = 0//selected photo
    private var mPagingModel: PagingModel? = null

    /**
     * Reads as an empty string whenever the stored text is null or empty, so callers never receive
     * null.
     */
    var search: String?
        get() = if(RawTextUtils.isEmpty(mSearch)) "" else mSearch
        set(value) {mSearch = value}

    private var mSearch: String? = null

    init {//Inject dependencies
        mUplineApi = apiHolder.apiUpline()
        mEastusApi = apiHolder.apiEastus()
        // Starts from page 0 with CARD_LIMIT items per page; clearData rebuilds the same initial
        // state.
        mPagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)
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

    /**
     * Hands the chosen image string and its cropped flag back as an OK result and closes the
     * activity directly.
     */
    fun setActivityResult(image: String, isCropped: Boolean){
        val returnIntent = Intent()
        returnIntent.putExtra(AppScope.SECTION_IMAGE_ITEM, image)
        returnIntent.putExtra(AppScope.SECTION_IMAGE_CROPPED, isCropped)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    fun setSectionImageID(imageID: Int) {
        this.imageID = imageID
    }

    fun startCropper(file: File) {
        mContext.startCropper(file)
    }

    /**
     * SocialPostCreatorActivity asserts mSocialCard with !!, so createSocialItem must run first or
     * this throws. SalesAttachmentActivity receives the card even when it is null, and any other
     * host gets no editor.
     */
    fun showSocialItemTextEditor() {
        when (mContext.activity) {
            is SocialPostCreatorActivity -> {
                val activity = mContext.activity as SocialPostCreatorActivity
                activity.startTextEditorFragment(true, mSocialCard!!)
            }
            is SalesAttachmentActivity -> mContext.startTextEditorFragment(true, mSocialCard)
        }
    }

    /**
     * Unlike setActivityResult, this puts the URL under the message-creator key and closes through
     * finishActivity().
     */
    fun setResultURL(url: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, url)

        activity?.setResult(Activity.RESULT_OK, returnIntent)
        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }

    /**
     * The fragment itself is passed as the PermissionListener.
     */
    fun requestPermission(){
        // Only these two host types can request the storage permission; under any other host the
        // call does nothing.
        when(mContext.activity){
            is SocialPostCreatorActivity -> {
                (mContext.activity as? SocialPostCreatorActivity)?.requestPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            is SalesAttachmentActivity -> {
                (mContext.activity as? SalesAttachmentActivity)?.requestPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * The topic key is built from crmCustomerID, so each customer gets its own image-search topic.
     * The user's text goes in as additional instructions, next to the business description and a
     * millisecond timestamp.
     */
    fun initImageAIService(message: String): Observable<Response<NewTopicResponse>> {
        val topicRequest = UpdateImageSearchTopicRequest().apply {
            key = "[customer:$crmCustomerID]::[area:creative-ai-image-search]"
            title = "AI Topic for Image Search"
            sessionTitle = "Session for AI Topic for Image Search"
            createDraft = false
            removeAllExistingSessionsIfDraft = false
            topicPromptConfiguration = TopicPromptConfiguration().apply {
                promptTemplateDefinitionType = "AiImageSearchQuery"
                templateVariables = ImageSearchTemplateVariables().apply {
                    businessDescription = getBusinessDescription()
                    timestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    additionalInstructions = message
                }
            }
        }
        return mEastusApi!!.aiImageInitialize("Bearer $tokenAccountInstance", topicRequest)
    }

    fun sendMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>>{
        // An empty message is sent as "." so the request always carries some text.
        return if(RawTextUtils.isEmpty(message))
            mEastusApi!!.sendAiMessage("Bearer $tokenAccountInstance",
                AiMessageRequest(".", topicID))
            else mEastusApi!!.sendAiMessage("Bearer $tokenAccountInstance",
                AiMessageRequest(message, topicID))
    }

    fun pixabayCollageImages(pixabayRequestString: String?): Observable<Response<SocialAIPexelsResponse>> {
        // With a paging model the next page is pageNo + NEXT_PAGE. Without one it is FIRST_CARD,
        // plus PRELOAD when images already holds items. The paging model is created in init and in
        // clearData.
        val pageNumber =
                    if (mPagingModel == null) if (images != null) {
                        if (images!!.size > 0) {
                            CollageImagesScope.FIRST_CARD + CollageImagesScope.PRELOAD
                        } else
                            CollageImagesScope.FIRST_CARD
                    } else {
                        CollageImagesScope.FIRST_CARD
                    }
                else mPagingModel!!.pageNo + CollageImagesScope.NEXT_PAGE
        // An empty query falls back to the business description, which is itself "" when there is
        // no profile.
        val query = if (RawTextUtils.isEmpty(pixabayRequestString)) {
            getBusinessDescription()
        } else pixabayRequestString
        // The orientation is added to the request only when the listener's orientation is not
        // empty.
        return if(RawTextUtils.isEmpty(mListener.orientation))
            mEastusApi!!.getAiPixabayCollageImages(
                "Bearer $tokenAccountInstance", SocialAIPexelsRequest(query!!, CollageImagesScope.CARD_LIMIT, pageNumber))
        else mEastusApi!!.getAiPixabayCollageImages(
            "Bearer $tokenAccountInstance", SocialAIPexelsRequest(query!!, CollageImagesScope.CARD_LIMIT, pageNumber, mListener.orientation))
    }

    /**
     * True once the loaded count matches the server total, for example 40 loaded of 40; it is
     * false while images is still null.
     */
    fun isLastPage(totalSize: Int): Boolean{
        return images != null && images!!.size == totalSize
    }

    fun clearData() {
        mSearch = ""
        mPagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)
        images?.clear()
    }

    fun hideSearchKeyboard() {
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity!!)
    }

    private fun getBusinessDescription(): String{
        return mListener.businessProfile?.businessDescription ?: ""
    }

    fun setData(values: List<CollageImageContainer>?) {
        // The list is cleared only when there is no paging model; otherwise each call appends, so
        // pages pile up until clearData runs.
        if(mPagingModel == null && images != null && images != null) images!!.clear()
        if(images == null) images = ArrayList()
        if(values != null) images?.addAll(values)
    }

    fun updatePagingData() {
        mPagingModel?.incrementPage()
    }

    fun createSocialItem(imageUri: String) {
        val item = SocialImageItem(imageUri)
        if (mSocialCard == null) {
            mSocialCard = SocialCard()
        }
        mSocialCard?.socialImageItem = item
    }

    fun showActionDialog() {
        mContext.showChooseActionDialog()
    }

    /**
     * Each item becomes a container of its orientation-specific full URL, its medium preview and a
     * width and height read from that URL. A null or empty input gives an empty list.
     */
    fun modImages(images: List<ImagesItem>?): ArrayList<CollageImageContainer> {
        val modImages = ArrayList<CollageImageContainer>()
        if (!images.isNullOrEmpty()) {
            images.forEach { image ->
                val currentImageFullSize = getOrientedImageUrl(image)
                val imageWidth = getOrientedImageSizeByPattern(currentImageFullSize, "(w=)\\d+", image.width, image.height)
                val imageHeight = getOrientedImageSizeByPattern(currentImageFullSize, "(h=)\\d+", image.width, image.height)
                Timber.d("$imageWidth - ${image.width} : $imageHeight - ${image.height}")
                Timber.d(currentImageFullSize)
                Timber.d("\n")
                modImages.add(CollageImageContainer(currentImageFullSize, image.source?.medium, imageWidth, imageHeight))
            }
        }
        return modImages
    }

    /**
     * Collects every match of the pattern, such as "w=940" for "(w=)\\d+", and keeps the digits of
     * the last one, so a URL with "h=650&w=940" gives 940.
     */
    private fun getOrientedImageSizeByPattern(imageUrl: String, pattern: String, width: Int?, height: Int?): Int {
        val p = Pattern.compile(pattern)
        val m = p.matcher(imageUrl)
        var imageSize = 0

        while (m.find()) {
            val result = m.group()
            if(!RawTextUtils.isEmpty(result)){
                val paramUsingPattern = Pattern.compile("\\d+")
                val paramMatcher = paramUsingPattern.matcher(result)
                while (paramMatcher.find()) {
                    val numbers = paramMatcher.group(0)
                    if(!RawTextUtils.isEmpty(numbers)) imageSize = numbers.toInt()
                }
            }
        }

        // When the URL has no such parameter, a Square orientation uses SOCIAL_AI_MAX_IMAGE_SIDE.
        // Other orientations scale the item's own size, or the default width and height when those
        // are null, and take the first or second value depending on whether the pattern text
        // contains "w" or "h".
        if(imageSize == 0) {
            imageSize = if(mListener.orientation == "Square") {
                AppScope.SOCIAL_AI_MAX_IMAGE_SIDE
            } else{ //Calculate image side depending on keyword
                when {
                    pattern.contains("w") -> scaleImageSize(width ?: AppScope.SOCIAL_AI_MAX_IMAGE_WIDTH, height ?: AppScope.SOCIAL_AI_MAX_IMAGE_HEIGHT, AppScope.SOCIAL_AI_MAX_IMAGE_SIDE).first
                    pattern.contains("h") -> scaleImageSize(width ?: AppScope.SOCIAL_AI_MAX_IMAGE_WIDTH, height ?: AppScope.SOCIAL_AI_MAX_IMAGE_HEIGHT, AppScope.SOCIAL_AI_MAX_IMAGE_SIDE).second
                    else -> imageSize
                }
            }
        }
        return imageSize
    }

    /**
     * Scales the shorter side by its ratio to the longer side. For example, with width 600, height
     * 900 and max 1000, the ratio is 0.666; m / max is well above it, so scaleW becomes 666 and
     * scaleH stays 1000.
     */
    private fun scaleImageSize(width: Int, height: Int, max: Int): Pair<Int, Int> {
        val m = 1.684304E7f
        var scaleW: Int
        var scaleH: Int
        if(width < height) {
            val ratio = width.toFloat() / height
            scaleW = maxWidth
            scaleH = max
            // When m / max does not exceed the ratio in the portrait branch, the height is taken
            // as m divided by the ratio instead.
            if (m / max > ratio) scaleW = (max * ratio).toInt()
            else scaleH = (m / ratio).toInt()
        } else {
            val ratio = height.toFloat() / width
            scaleW = max
            scaleH = maxHeight
            // The landscape branch has no else: when the test fails, scaleH keeps its starting
            // value.
            if (m / max > ratio) scaleH = (max * ratio).toInt()
        }
        return Pair(scaleW, scaleH)
    }

    /**
     * Portrait, Landscape and Square each pick their own source variant and anything else picks
     * the original; a missing source or variant yields "".
     */
    private fun getOrientedImageUrl(image: ImagesItem) = when (mListener.orientation) {
        "Portrait" -> image.source?.portrait
        "Landscape" -> image.source?.landscape
        "Square" -> image.source?.large
        else -> image.source?.original
    } ?: ""

    /**
     * Gives the fragment the orientation without exposing the listener.
     */
    fun getImageOrientation() = mListener.orientation

    /**
     * Posts the text to the default EventBus so that subscribers to
     * UpdateSocialAISearchRequestEvent can update their search request.
     */
    fun updateSearchRequest(searchResponse: String) = EventBus.getDefault().post(UpdateSocialAISearchRequestEvent(searchResponse))
}
