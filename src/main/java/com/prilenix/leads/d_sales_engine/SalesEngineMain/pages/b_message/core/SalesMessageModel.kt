/*
 * Backs a sales message page by holding its state (uploaded image URLs, thumbnail sizes,
 * content-ID maps, the text being sent) and connecting the fragment, the shared MessagesListener
 * and three REST clients. In the image flow, setURL and saveImageURL store URLs,
 * generateImageThumbnail reads the stored resource URL and thumbnail size, and uploadImageContent
 * registers the image as sales content. sendMessage(String) stores the text for getModMessage and
 * then, depending on the listener's channel, shows a dialog or sends an SMS. The AI flow
 * initializes a customer-keyed topic with sendUpdatedTopic, after which sendMessage(topicID,
 * message) posts text to that topic. mListener must be assigned before most methods run, and each
 * lateinit string must be set before its getter is called.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactPersonalityAssessment
import com.prilenix.leads._base_leadsy.retrofit.model.sales.NewSalesShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.Params
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesShareMethodRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_OTHER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_SMS
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import io.reactivex.Observable
import java.util.ArrayList
import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * The fragment's activity is cast to RxAppCompatActivity for BaseModel, so the fragment must be
 * attached when this is built; a null activity makes the cast throw.
 */
class SalesMessageModel(
    private val mContext: SalesMessageFragment,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences,
    apiHolder: APIServiceHolder
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * The !! makes construction throw NullPointerException if the holder returns no Upline client;
     * the Eastus client on the next line behaves the same way.
     */
    private val mUplineApi: UplineApi = apiHolder.apiUpline()!!
    private var mEastusApi: EastusApi = apiHolder.apiEastus()!!
    /**
     * Used in this class only by generateImageThumbnail; all other Eastus calls go through
     * mEastusApi.
     */
    private var mScalarApi: EastusApi = provideScalarEastusApiService()

    /**
     * Almost every listener-backed getter reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: MessagesListener

    /**
     * getURL, getResourceUrl and getModMessage throw if called before setURL, saveImageURL, or
     * either sendMessage(String) or showSave has stored a value.
     */
    private lateinit var mURL: String
    private lateinit var mResourceUrl: String
    private lateinit var messageForSendMod: String

    /**
     * The thumbnail size starts at 0 and is sent both to thumbnail generation and inside the
     * Params of uploadImageContent; mImageHeight and mImageWidth are not read anywhere in this
     * class.
     */
    var mThumbnailWidth: Int = 0
    var mThumbnailHeight: Int = 0
    var mImageHeight: Int = 0
    var mImageWidth: Int = 0

    /**
     * requireContext throws IllegalStateException once the fragment is detached, and sendMessage
     * reads this property for every string it loads.
     */
    val context: Context
        get() = mContext.requireContext()

    //Listener
    fun getLinkedInURL() = mListener.linkedInURL ?: ""
    /**
     * Each getter returns an empty string when the listener has no value; getPhone supplies the
     * SMS recipient in sendMessage.
     */
    fun getFacebookURL() = mListener.facebookURL ?: ""
    fun getPhone() = mListener.phone ?: ""
    fun getEmail() = mListener.email ?: ""

    //Image
    fun setURL(url: String) {
        mURL = url
    }

    fun saveImageURL(resourceUrl: String) {
        mResourceUrl = resourceUrl
    }

    fun getURL(): String = mURL

    fun getResourceUrl(): String = mResourceUrl

    //Base errors
    override fun showErrorDialog(throwable: Throwable) {
        // The BaseModel error hooks are forwarded to the fragment, so errors from calls made here
        // appear on this page.
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    //API
    fun apiUploadFileURL(accountID: String): Observable<Response<UploadURLModel>> = mEastusApi.getBlobStorageUploadURL(
        "Bearer " + tokenAccountInstance,
        accountID
    )

    /**
     * Needs saveImageURL to have run first, because getResourceUrl reads a lateinit field; it
     * requests a jpg at mThumbnailWidth by mThumbnailHeight.
     */
    fun generateImageThumbnail(): Observable<Response<String>> =
        mScalarApi.generateImageThumbnail(
            "Bearer " + tokenAccountInstance,
            getResourceUrl(),
            "jpg",
            mThumbnailWidth,
            mThumbnailHeight
        )

    /**
     * thumbnail is placed in Params next to the stored resource URL; note that Params takes height
     * before width, while generateImageThumbnail passes width first.
     */
    fun uploadImageContent(thumbnail: String): Observable<Response<SalesContentItem>> {
        val imageContent =
            SalesContentItem(
                "Image",
                getResourceUrl(),
                Params("", thumbnail, mThumbnailHeight, mThumbnailWidth)
            )
        return mEastusApi.addSalesContent(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance,
            imageContent
        )
    }

    fun showLibrary() {
        mContext.showLibrary(mListener)
    }

    fun showAttachments() {
        mContext.showAttachments()
    }

    /**
     * The !! throws NullPointerException when the listener has no current message.
     */
    fun getCurrentMessage(): SalesMessagesModelItem = mListener.currentMessage!!

    fun getMessageHow(): Int = mListener.messageHow

    fun shareToOther(message: String) {
        // Wraps the plain-text send intent in a system chooser with an empty title.
        mContext.showOtherAppMenu(Intent.createChooser(getShareIntent(message), ""))
    }

    private fun getShareIntent(message: String): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
        // The subject comes from a string resource through SingletonContext rather than from the
        // fragment's context.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, SingletonContext.getString(R.string.check_out_nowsite))
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        return shareIntent
    }

    fun showInstallApplication(appName: String, appPackageName: String) {
        mContext.showInstallApplication(appName, appPackageName)
    }

    /**
     * The contact ID always comes from the listener, so only the message text and the method name
     * vary per call.
     */
    fun apiSalesSendShareMethod(
        message: String,
        method: String
    ): Observable<Response<Void>> {
        return mEastusApi.getSalesSendShareMethod(
            "Bearer " + tokenAccountInstance,
            SalesShareMethodRequest(
                mListener.contactID,
                message,
                method
            )
        )
    }

    fun getSalesShortLink(
        isFacebook: Boolean,
        contentID: String?,
        contentLink: String,
        contentType: String,
        contactID: String
    ): Observable<Response<ResponseBody>> {
        // When RawTextUtils.isEmpty(contentID) is true the three-argument request is built without
        // a content ID; otherwise contentID is passed as the fourth argument.
        val request: NewSalesShortLinkRequest = when {
            RawTextUtils.isEmpty(contentID) -> {
                NewSalesShortLinkRequest(
                    contentLink,
                    contentType,
                    contactID
                )
            }
            else -> {
                NewSalesShortLinkRequest(
                    contentLink,
                    contentType,
                    contactID,
                    contentID)
            }
        }

        // isFacebook only chooses the endpoint; the headers and request are identical for both.
        return if (isFacebook) {
            mUplineApi.getSalesShortLinkFacebook(
                "Bearer " + tokenAccountInstance,
                accountEmailTimestampInstance,
                request
            )
        } else {
            mUplineApi.getSalesShortLink(
                "Bearer " + tokenAccountInstance,
                accountEmailTimestampInstance,
                request
            )
        }
    }

    fun getContentLinks(
    ): Observable<Response<ArrayList<SalesContentItem>>> {
        // Makes a single call for "Link" content with the literal arguments 0, 10000, "CreatedOn"
        // and false; there is no paging loop, so one response carries everything returned.
        return mEastusApi.getSalesContent(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance,
            0,
            10000,
            "CreatedOn",
            false,
            "Link"
        )
    }

    fun updateMessage(message: SalesMessagesModelItem) {
        mListener.updateMessage(message)
    }

    fun getAffiliateLink(): String = mListener.affiliateLink

    /**
     * allContentMap maps content ID to the value passed to saveAllContentData and is read by
     * findLink; contentMap is exposed through getContentMap; notExistedContentArray maps ID to
     * link; the list collects entries for the deleted-links dialog.
     */
    private val allContentMap = mutableMapOf<String, String>()
    private val contentMap = mutableMapOf<String, String>()
    val notExistedContentArray = mutableMapOf<String, String>()
    private val notExistedContentArrayForDialog = mutableListOf<String>()

    //Content
    fun saveAllContentData(contentID: String, contentName: String) {
        // The first value for an ID wins: saveAllContentData("a","X") followed by ("a","Y") leaves
        // "X".
        if (!allContentMap.containsKey(contentID))
            allContentMap[contentID] = contentName
    }

    fun saveContentData(contentID: String, contentName: String) {
        if (!contentMap.containsKey(contentID))
            contentMap[contentID] = contentName
    }

    /**
     * Works on whichever map is passed in, not only this class's maps, and returns "" for a
     * missing ID.
     */
    fun getContentData(contentMap: Map<String, String>, contentID: String): String {
        return contentMap[contentID] ?: ""
    }

    /**
     * Returns the field itself, so changes made by callers alter this model's map.
     */
    fun getContentMap(): MutableMap<String, String> = contentMap

    fun sendMessage(message: String) {
        Timber.d("MODED message: %s", message)
        // Stored before dispatch so getModMessage returns this text even on branches that only
        // show a dialog.
        messageForSendMod = message
        when (getMessageHow()) {
            // Messenger and LinkedIn copy the text to the clipboard and then show a dialog;
            // Color.parseColor throws IllegalArgumentException if colorPrimary holds an unparsable
            // colour.
            SE_MESSENGER -> {
                ClipboardUtility.copyToClipboard(context, message)
                mContext.showSendToDialog(
                    context.getString(R.string.send_to_title),
                    context.getString(R.string.send_to_description_facebook),
                    context.getString(R.string.cancel),
                    context.getString(R.string.go_to_messenger),
                    Color.parseColor(colorPrimary.get())
                )
            }
            SE_LINKEDIN -> {
                ClipboardUtility.copyToClipboard(context, message)
                mContext.showSendToWithImagesDialog(
                    context.getString(R.string.send_to_title),
                    context.getString(R.string.send_to_description_linkedin),
                    context.getString(R.string.cancel),
                    context.getString(R.string.go_to_linkedin),
                    Color.parseColor(colorPrimary.get()),
                    R.drawable.img_linkedin_tutorial_first,
                    R.drawable.img_linkedin_tutorial_second
                )
            }
            // The email and other-share branches copy nothing; they open dialogs with edit support
            // instead.
            SE_EMAIL -> {
                mContext.showSendToWithEditDialog(
                    context.getString(R.string.send_to_title),
                    context.getString(R.string.send_to_description_email),
                    context.getString(R.string.cancel),
                    context.getString(R.string.next)
                )
            }
            SE_SMS -> {
                // Sends straight away with the listener's phone, or with "" when the listener has
                // none.
                mContext.sendSMS(message, getPhone())
            }
            // There is no else branch, so any other channel value shows nothing, though the text
            // is still stored and the deleted-links check below still runs.
            SE_OTHER -> {
                mContext.showSendToWithEditOtherDialog(
                    context.getString(R.string.share_dialog_title),
                    context.getString(R.string.share_dialog_description),
                    SingletonContext.getString(R.string.share_method),
                    context.getString(R.string.cancel),
                    context.getString(R.string.next)
                )
            }
        }

        Timber.d("MESSAGE FOR SEND: %s", message)

        // Entries added by addNotExistedContentIDForMessage are never removed in this class, so
        // later sends show the accumulated list again.
        if (notExistedContentArrayForDialog.size > 0)
        mContext.showDeletedLinksDialog(notExistedContentArrayForDialog)

    }

    fun showSave(message: String) {
        messageForSendMod = message
        // Exact string comparison: only the source "My Messages" gets the my-message save dialog,
        // and every other source gets the general one.
        if (mListener.messageSource == "My Messages") {
            mContext.showSaveMyMessageDialog()
            return
        }
        mContext.showSaveMessageDialog()
    }

    fun getModMessage(): String {
        return messageForSendMod
    }

    fun addNotExistedContentID(contentID: String, contentLink: String) {
        // Empty IDs are skipped, and a repeated ID overwrites its earlier link.
        if (!RawTextUtils.isEmpty(contentID)) notExistedContentArray[contentID] = contentLink
    }

    fun getNotExistedContentIDs(): MutableSet<String> {
        // Returns the map's live key set, so it reflects later additions.
        return notExistedContentArray.keys
    }

    fun getNotExistedContentLink(contentID: String): String {
        return notExistedContentArray[contentID] ?: ""
    }

    fun findLink(contentID: String): String {
        return allContentMap[contentID] ?: ""
    }

    fun updateNotExistedContentItem(contentID: String, contentShortLink: String) {
        // Replaces the stored link with the short link, and adds the ID if it is not already
        // present.
        notExistedContentArray[contentID] = contentShortLink
    }

    /**
     * Scratch text kept by tmpMessage and read by getTmpMessage; nothing else in this class uses
     * it.
     */
    private var mTmpMessage: String = ""

    fun tmpMessage(it: String) {
        mTmpMessage = it
    }

    fun getTmpMessage(): String {
        return mTmpMessage
    }

    fun addNotExistedContentIDForMessage (it: String) {
        notExistedContentArrayForDialog.add(it)
    }

    fun getContactName () : String {
        val contact: Contact? = mListener.contact
        // Joins first and last name with a single space; returns "" when the listener has no
        // contact.
        return if (contact != null) contact.firstName + " " + contact.lastName else ""
    }

    fun getContactFirstName () : String {
        val contact: Contact? = mListener.contact
        return if (contact != null) {
            contact.firstName
        } else ""
    }

    fun getCustomerCurrentFirstName () : String {
        return customerFirstName ?: ""
    }

    fun getCustomerCurrentName () : String {
        // Joins the BaseModel customer first and last names with one space, with no fallback to ""
        // like getCustomerCurrentFirstName has.
        return customerFirstName + " " + customerLastName
    }

    fun getCurrentDate(): String {
        // Two-digit month, day and year separated by slashes.
        return getCurrentTimeString("MM/dd/yy")
    }

    fun showAiBuilder(delegate: UpdateAiMessageDelegate){
        mContext.showAiMessageGenerator(mListener, delegate)
    }

    fun showPreviewMessageScreen(delegate: UpdateAiMessageDelegate, message: String){
        mContext.showAiMessagePreview(mListener, delegate, message)
    }

    /**
     * Returns false when there is no contact or its flag is null.
     */
    fun isAnalysisUsed(): Boolean = mListener.contact?.isAnalysisUsed ?: false


    /**
     * Overload of the send method that posts text to an AI topic: topicID comes from an earlier
     * topic call and message becomes requestText.
     */
    fun sendMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>> {
       val request = AiMessageRequest(requestText = message, topicId = topicID)
       return mEastusApi.sendAiMessage(
            "Bearer " + tokenAccountInstance,
            request = request
        )
    }

    /**
     * For customer ID "42" this yields
     * "[customer:42]::[area:sales-ai-message-personalization]::[platform:android]", so each CRM
     * customer gets a stable key.
     */
    fun buildMessageGeneratorTopicKey(currentCustomerId: String): String =
        "[customer:" + currentCustomerId + "]::[area:sales-ai-message-personalization]::[platform:android]"

    fun sendUpdatedTopic(): Observable<Response<NewTopicResponse>> {
        val request = UpdateTopicRequest().apply {
            // The key depends only on the CRM customer ID, so repeated calls for the same customer
            // send the same key.
            key = buildMessageGeneratorTopicKey(getCrmCustomerID())
            title = "AI Topic for Sales AI Message Personalization"
            sessionTitle = "Session for AI Topic for Sales AI Message Personalization"
            createDraft = false
            removeAllExistingSessionsIfDraft = false
            topicPromptConfiguration = UpdatedTopicPromptConfiguration().apply {
                promptTemplateDefinitionType = "SalesAiMessagePersonalization"
                templateVariables = UpdatedTemplateVariables().apply {
                    // The personality code is included only when the contact's analysis is used;
                    // otherwise it is "".
                    oldContactPersonality = getContactPersonality()
                    // Local time with millisecond precision and no zone suffix.
                    oldTimestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                }
            }
        }
        return mEastusApi.aiInitialize(
            "Bearer " + tokenAccountInstance, request
        )
    }

    private fun getContactPersonality(): String {
        val cp: ContactPersonalityAssessment? = mListener.contact?.contactPersonalityAssessment

        // orEmpty turns a missing assessment or a null code into "".
        val contactPersonality = cp?.code.orEmpty()
        return if (isAnalysisUsed()) {
            contactPersonality} else ""
    }

}
