/*
 * Drives the sales-message editor screen: it restores the listener, loads the customer's saved
 * content links and sends the text the user writes. The message goes to the contact once every
 * placeholder tag in it has been replaced. Click events from SalesMessageView are routed either to
 * model navigation or to network chains that run on the io or background schedulers and come back
 * to the main thread. Sending runs the text through a fixed series of tag replacements and fetches
 * short links for content IDs the model does not know yet. Picture attachments go through upload
 * URL, Azure blob upload, thumbnail, content upload and short link, and the link is then appended
 * to the edit text. The full-screen progress dialog and the model's UI block are shared by these
 * chains, so each failure branch dismisses the dialog and unblocks the UI.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_SUCCESS_PAGE
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope.Names

import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.Observable.fromIterable
import io.reactivex.Observable.just
import io.reactivex.Observable.zip
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.text.ParseException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenATP
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import kotlin.math.min

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

import okhttp3.ResponseBody

/**
 * Presenter for the message page; it is passed as UpdateAiMessageDelegate to showAiBuilder and
 * showPreviewMessageScreen, so those screens write back through updateMessage(String) and
 * useAdaptedText. The schedulers and disposable are force-unwrapped, so a null for either throws
 * while the presenter is being built.
 */
class SalesMessagePresenter(
    private val mView: SalesMessageView,
    private val mModel: SalesMessageModel,
    schedulers: RxSchedulers?,
    disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel), UpdateAiMessageDelegate {

    /* PROGRESS DIALOGS */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD
    /**
     * Small progress dialog, shown and dismissed only by showNextPage.
     */
    private var mProgressDialogLoad: RawGIFPD
    /**
     * AI progress dialog; generateAiPersonality shows it and sendMessage dismisses it on every
     * outcome.
     */
    private var mProgressDialogATP: RawGIFFullScreenATP

    /**
     * Reset to false at the start of each modMessageRequest and set to true when a missing content
     * ID has an empty link type, so its short link is skipped.
     */
    private var isExistBadLink = false
    /**
     * Assigned in loadPicture just before it is subscribed; reading it before the first
     * loadPicture call throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponseUploadURL: Observable<Response<UploadURLModel>>

    /**
     * The three dialogs are created once per presenter from the model's activity, so every later
     * show/dismiss works on the same instances.
     */
    init {
        mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity, "")
        mProgressDialogLoad = createProgressDialog(mModel.activity, "")
        mProgressDialogATP = createAIProgressDialog(mModel.activity)
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Restoring requires the listener saved under SALES_LISTENER; without it the screen
        // closes. API 33 (TIRAMISU) and up use the typed getParcelable, while older versions use
        // the untyped overload plus a cast.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(
                    SalesEngineMainScope.Names.SALES_LISTENER,
                    MessagesListener::class.java
                )!!
            else
                savedInstanceState.getParcelable<Parcelable>(
                    SalesEngineMainScope.Names.SALES_LISTENER
                )!! as MessagesListener
            // The bundle is emptied after the listener is read, so nothing else saved in it is
            // read later in this method.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }
        // The view is bound to the model before the click stream is subscribed and before content
        // loading starts; the early return above keeps all three from running when nothing was
        // restored.
        mView.initView(mModel)
        respondToClick()
        getCustomerContent()
    }

    /**
     * Loads the customer's content links into the model's content store; modAllCustomLinks later
     * reads that store to resolve <%[My_Links]_...%> tags when a message is sent.
     */
    private fun getCustomerContent() {
        mFullScreenProgressDialogLoad.show()
        this.mDisposable.add(mModel.getContentLinks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { salesContentItemResponse: Response<ArrayList<SalesContentItem>> ->
                    mFullScreenProgressDialogLoad.dismiss()
                    val salesContentItems =
                        salesContentItemResponse.body()
                    // A response with a null body is treated as "no content"; the dialog is
                    // already dismissed and no error is reported.
                    if (salesContentItems != null) {
                        for (item in salesContentItems) {
                            val id = item.id.toString()
                            val value = item.value
                            // Entries with an empty ID or value are skipped, so the store holds
                            // only ID/value pairs that can replace a tag.
                            if (!isEmpty(id) && !isEmpty(value)) {
                                mModel.saveAllContentData(id, value!!)
                            }
                        }
                    }
                }, { throwable: Throwable? ->
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(throwable)
                }
            ))
    }

    /**
     * Maps every click ID from the view to an action; IDs that match none of the branches, and
     * null IDs, are ignored.
     */
    private fun respondToClick() {
        this.mDisposable.add(
            mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { id: Int? ->
                        if (id != null && id == R.id.tv_aiBuilder) {
                            mModel.showAiBuilder(this)
                        } else if (id != null && id == R.id.tv_aiPersonality) {
                            generateAiPersonality()
                        } else if (id != null && id == R.id.iv_library) {
                            mModel.showLibrary()
                        } else if (id != null && id == R.id.iv_save) {
                            // Saving passes the raw edit text, with its placeholder tags still in
                            // place, not the substituted message.
                            showSaveMadMessage(mView.mEditMessage.text.toString())
                        } else if (id != null && id == R.id.iv_attachment) {
                            mModel.showAttachments()
                        } else if (id != null && id == R.id.iv_merge_targeting) {
                            // Opens the tag picker sheet, whose rows insert placeholder keys into
                            // the message.
                            showMethodBottomSheetsDialog()
                        } else if (id != null && id == R.id.cv_sendAction) {
                            // Messenger and LinkedIn messages go through a native app, so the
                            // package must be installed first; if it is not, the user is prompted
                            // to install it and nothing is sent.
                            when (mModel.getMessageHow()) {
                                SE_MESSENGER -> {
                                    if (!checkAppInstall("com.facebook.orca")) {
                                        mModel.showInstallApplication(
                                            "Facebook Messenger",
                                            "com.facebook.orca"
                                        )
                                    } else {
                                        modMessageRequest()
                                    }
                                }

                                SE_LINKEDIN -> {
                                    if (!checkAppInstall("com.linkedin.android")) {
                                        mModel.showInstallApplication("LinkedIn", "com.linkedin.android")
                                    } else {
                                        modMessageRequest()
                                    }
                                }

                                else -> {
                                    // Email and any other method send straight away, with no
                                    // install check.
                                    modMessageRequest()
                                }
                            }
                        }
                    })
        )
    }

    /**
     * Shows the AI dialog, refreshes the topic and then asks the AI endpoint for a sales message
     * in that topic; the reply opens the preview screen.
     */
    fun generateAiPersonality() {
        mProgressDialogATP.show()
        updateTopic { topic: NewTopicResponse? ->
            val topicID: Int = topic?.id ?: 0
            // A missing topic falls back to ID 0, and the request is still sent with that ID.
            sendMessage(topicID, "Write me a sales message")
        }
    }

    /**
     * Calls completion exactly once per outcome: with the topic on a non-null body, or with null
     * on a null body or a thrown error.
     */
    private fun updateTopic(completion: (topic: NewTopicResponse?) -> Unit) {
        this.mDisposable.add(
            mModel.sendUpdatedTopic()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { response: Response<NewTopicResponse> ->
                    val topic = response.body()
                    if (topic != null) {
                        completion(topic)
                    } else {
                        // completion runs before the error is reported, so generateAiPersonality
                        // still sends its AI request with topic ID 0 after a failed topic update.
                        completion(null)
                        doError(response)
                    }
                }) { throwable: Throwable? ->
                    completion(null)
                    doError(throwable)
                }
        )
    }

    private fun sendMessage(topicID: Int, message: String) {
        mDisposable.add(
            mModel.sendMessage(topicID, message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { response: Response<AiMessageResponse> ->
                    val body = response.body()
                    if (body != null) {
                        // Each known non-success status is mapped to its own localized error text;
                        // any other status shows the generic "something went wrong" text.
                        if (body.status != "Success") {
                            when (body.status) {
                                "IntegrationApiTooManyRequests" -> doError(
                                    SingletonContext.getString(R.string.integration_api_too_many_requests_text)
                                )

                                "ContentPolicyViolation" -> doError(
                                    SingletonContext.getString(R.string.content_policy_violation_text)
                                )

                                "IntegrationApiTimeout" -> doError(SingletonContext.getString(R.string.integration_api_timeout_text))
                                "IntegrationApiTokenLimitExceeded" -> doError(
                                    SingletonContext.getString(R.string.integration_api_token_limit_exceeded)
                                )

                                "IntegrationApiError" -> doError(
                                    SingletonContext.getString(R.string.integration_api_error_text)
                                )

                                else -> doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                            }
                        } else {
                            // On success the reply text opens the preview screen with this
                            // presenter as the delegate; a null reply text shows nothing, and only
                            // the dialog is dismissed.
                            val message = body.responseText
                            if (message != null) {
                                mModel.showPreviewMessageScreen(this, message)
                            }
                        }
                        // The AI dialog is dismissed on every path: success, bad status, null body
                        // and thrown error.
                        mProgressDialogATP.dismiss()
                    } else {
                        mProgressDialogATP.dismiss()
                        doError(
                            SingletonContext.getString(R.string.notification_something_went_wrong)
                        )
                    }
                }) { throwable: Throwable? ->
                    mProgressDialogATP.dismiss()
                    doError(
                        SingletonContext.getString(R.string.notification_something_went_wrong)
                    )
                }
        )
    }

    /**
     * Reports the chosen share method for the substituted message to the API and, once that call
     * succeeds, hands the same message to the model's share action.
     */
    fun sendToOther(extraShareMethod: String) {
        mFullScreenProgressDialogLoad.show()
        mDisposable.add(
            mModel.apiSalesSendShareMethod(mModel.getModMessage(), extraShareMethod)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { salesSendShareMethodResponse ->
                    mFullScreenProgressDialogLoad.dismiss()
                    // Only an exact HTTP 200 counts as success; any other code, even another 2xx,
                    // goes to doError with the response.
                    if (salesSendShareMethodResponse.code() == 200) {
                        mModel.shareToOther(mModel.getModMessage())
                    } else {
                        doError(salesSendShareMethodResponse)
                    }
                }) { throwable: Throwable? ->
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(throwable)
                }
        )
    }

    /**
     * Builds the final message. The edit text passes through seven substitutions in this order:
     * affiliate link, receiver first name, receiver full name, customer first name, customer full
     * name, date and custom content links. Content IDs that are still unresolved are then fetched
     * as short links, substituted, and any leftover tags are removed before sending.
     */
    @SuppressLint("CheckResult")
    private fun modMessageRequest() {
        // Cleared on each send so a bad link from an earlier attempt is not carried over.
        isExistBadLink = false
        // just() reads the edit text on the calling thread; because observeOn comes before the
        // flatMaps, every substitution step runs on the main thread.
        mDisposable.add(
            just(mView.mEditMessage.text.toString())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { message: String ->
                    just(
                        modAllAffiliateLinks(
                            message, mModel.getAffiliateLink()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllFirstNameOfReceiver(
                            message, mModel.getContactFirstName()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllNameOfReceiver(
                            message, mModel.getContactName()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllFirstNameOfCustomer(
                            message, mModel.getCustomerCurrentFirstName()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllNameOfCustomer(
                            message, mModel.getCustomerCurrentName()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllDate(
                            message, mModel.getCurrentDate()
                        )
                    )
                }
                .flatMap { message: String ->
                    just(
                        modAllCustomLinks(
                            mModel.getContentMap(),
                            message
                        )
                    )
                }
                .flatMap { message: String ->
                    val notExistedContentIDs = mModel.getNotExistedContentIDs()
                    // A non-empty set of unknown IDs means the message is parked in the model and
                    // each ID is emitted for a short-link lookup; otherwise the message is final
                    // and is sent here, and empty() completes the stream so toList emits an empty
                    // list.
                    if (notExistedContentIDs.size > 0) {
                        mModel.tmpMessage(message)
                        fromIterable(notExistedContentIDs)
                    } else {
                        Timber.d("modMessageRequest FINISH: %s", message)
                        sendModMessage(message)
                        Observable.empty()
                    }
                }
                .flatMap { contentID: String ->
                    val salesShareBy: String = when (mModel.mListener.messageHow) {
                        SE_MESSENGER -> "facebookMessenger"

                        SE_LINKEDIN -> "linkedIn"

                        SE_EMAIL -> "email"

                        else -> "other"
                    }
                    // The link type comes from the model's entry for this content ID; an empty
                    // type means no link can be made for it.
                    val linkType = mModel.getNotExistedContentLink(contentID)
                    val contentShortLinkResponseObservable = mModel.getSalesShortLink(
                        mModel.mListener.messageHow == SE_MESSENGER,
                        contentID,
                        linkType,
                        salesShareBy,
                        mModel.mListener.contactID
                    ).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                    // Pairs each content ID with the short URL from the response body. A null or
                    // empty body, or an empty ID, reports an error and yields ("", ""), which the
                    // subscriber skips later.
                    val function = BiFunction { id: String, contentShortURLResponce: Response<ResponseBody> ->
                        val shortUrl = contentShortURLResponce.body()?.string()
                        if (shortUrl == null || isEmpty(shortUrl) || isEmpty(id)) {
                            doError(contentShortURLResponce)
                            return@BiFunction Pair("", "")
                        }
                        return@BiFunction Pair(id, shortUrl)
                    }
                    // IDs with an empty link type are dropped from the list and flagged; their
                    // tags stay in the parked message until deleteBadLinks removes them.
                    if (isEmpty(linkType)) {
                        isExistBadLink = true
                        empty()
                    } else {
                        zip<String, Response<ResponseBody>, Pair<String, String>>(
                            just(contentID),
                            contentShortLinkResponseObservable,
                            function
                        )
                    }
                }
                .toList()
                .subscribe({ contentIDsAndLinks: List<Pair<String, String>> ->
                    if (mModel.notExistedContentArray.size > 0) {
                        // Only pairs where both the ID and the URL are non-empty update the model,
                        // so the ("", "") pairs from failed lookups change nothing.
                        for ((first: String, second: String) in contentIDsAndLinks) {
                            if (!isEmpty(first) && !isEmpty(second)) {
                                Timber.d("modMessageRequest |fromIterable| : %s %s", first, second)
                                mModel.updateNotExistedContentItem(first, second)
                            }
                        }
                        // A second substitution pass over the parked message uses the updated
                        // entries for unknown content, so tags whose short link was just fetched
                        // are replaced now.
                        val finishMessage =
                            modAllCustomLinks(mModel.notExistedContentArray, mModel.getTmpMessage())
                        Timber.d("modMessageRequest FINISH %s", finishMessage)
                        // Tags that are still unresolved after both passes are stripped before the
                        // message is sent.
                        sendModMessage(deleteBadLinks(finishMessage))
                    }
                }) { throwable: Throwable? -> doError(throwable) }
        )
    }

    /**
     * Removes all remaining <%...%> tags; content IDs of unresolved links are remembered in the model.
     */
    private fun deleteBadLinks(message: String): String {
        // .* is greedy and does not match line breaks. Two tags on one line therefore match as a
        // single span from the first <% to the last %>, and the whole span is removed.
        val pattern = Pattern.compile("<%.*%>")
        val tagMatcher = pattern.matcher(message)
        var tmpMessage = message
        while (tagMatcher.find()) {
            val group = tagMatcher.group()
            if (!isEmpty(group)) {
                val bracketPattern = Pattern.compile("\\[.*?]")
                val matcher = bracketPattern.matcher(group)
                val values: MutableList<String> =
                    ArrayList()
                while (matcher.find()) {
                    val bracketPart = matcher.group(0)
                    if (!isEmpty(bracketPart)) {
                        val value = bracketPart!!.replace("[", "").replace("]", "")
                        values.add(value)
                        Timber.d("MOD group: %s", value)
                    }
                }
                // Only a match with exactly three bracketed parts is recorded; the second part is
                // passed to addNotExistedContentIDForMessage. The text is removed whether or not
                // it was recorded.
                if (values.size == 3) {
                    mModel.addNotExistedContentIDForMessage(values[1])
                }
            }
            // replace removes every occurrence of the matched text in the working copy, not only
            // the one the matcher found.
            tmpMessage = tmpMessage.replace(group!!, "")
        }
        return tmpMessage
    }

    /**
     * Replaces <%[My_Links]_[name]_[id]%> tags with the stored content; unknown IDs are collected in the model.
     */
    private fun modAllCustomLinks(contentMap: Map<String, String>, message: String): String {
        // Example: <%[My_Links]_[Promo]_[42]%> matches. Because .+ is greedy and does not cross
        // line breaks, two such tags on one line form one match spanning both, and that match
        // yields more than three bracketed parts.
        val pattern = Pattern.compile("<%\\[My_Links]_\\[.+]_\\[\\d+]%>")
        val tagMatcher = pattern.matcher(message)
        var tmpMessage = message
        while (tagMatcher.find()) {
            val group = tagMatcher.group()
            if (!isEmpty(group)) {
                Timber.d("MOD group my link: %s", group)
                val bracketPattern = Pattern.compile("\\[.*?]")
                val matcher = bracketPattern.matcher(group)
                val values: MutableList<String> =
                    ArrayList()
                while (matcher.find()) {
                    val bracketPart = matcher.group(0)
                    if (!isEmpty(bracketPart)) {
                        val value = bracketPart!!.replace("[", "").replace("]", "")
                        values.add(value)
                        Timber.d("MOD group: %s", value)
                    }
                }
                // For the example above, the lazy bracket pattern yields My_Links, Promo and 42,
                // so the ID is 42. A match with any other number of parts is left untouched.
                if (values.size == 3) {
                    val id = values[2]
                    val content = mModel.getContentData(contentMap, id)
                    if (isEmpty(content)) {
                        val link = mModel.findLink(id)
                        mModel.addNotExistedContentID(id, link)
                    } else {
                        // When contentMap holds a value for the ID, every copy of this exact tag
                        // is replaced with it; otherwise the ID and its link are recorded as
                        // unknown, and the tag stays for the short-link pass.
                        tmpMessage = tmpMessage.replace(group!!, content)
                    }
                }
            }
        }
        return tmpMessage
    }

    private fun sendModMessage(modMessage: String) {
        mModel.sendMessage(modMessage)
    }

    private fun showSaveMadMessage(modMessage: String) {
        mModel.showSave(modMessage)
    }

    /**
     * Updates the stored message only when its text is non-empty and differs from the edit text.
     * Otherwise, including when the stored text is empty, the "nothing has been changed" error is
     * shown.
     */
    fun saveMessage() {
        val message = mModel.getCurrentMessage()
        if (!isEmpty(message.text) && message.text != mView.mEditMessage.text.toString()) {
            message.text = mView.mEditMessage.text.toString()
            mModel.updateMessage(message)
        } else {
            doError(
                SingletonContext.getString(R.string.nothing_has_been_changed)
            )
        }
    }

    fun updateMessage(message: SalesMessagesModelItem) {
        mView.initMessage(message)
    }

    val modMessage: String
        get() = mModel.getModMessage()

    /**
     * Keeps only the last path segment of the stored profile URL, after trailing slashes are
     * trimmed, and rebuilds the LinkedIn profile URL from it. For example ".../in/abc/" gives
     * "abc"; an empty stored URL gives an empty segment.
     */
    fun getLinkedInURL(): String {
        val temp = mModel.getLinkedInURL().trimEnd('/').split("/")
        val id = temp[temp.size - 1]
        return "https://www.linkedin.com/in/$id"
    }

    /**
     * Same last-segment rule as getLinkedInURL, but the segment is placed on the Messenger
     * short-link domain.
     */
    val facebookURL: String
        get() {
        val temp = mModel.getFacebookURL().trimEnd('/').split("/")
        val id = temp[temp.size - 1]
        return "https://m.me/$id"
    }

    val phone: String
        get() = mModel.getPhone()

    val email: String
        get() = mModel.getEmail()

    /**
     * Only results for request code 124 with RESULT_OK are handled; every other result is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            // The extras are checked in a fixed order: local image URL, then social card, then
            // local content URL. Only the first one present is handled, and a throwable in any
            // branch is logged without being shown to the user.
            if (data != null && data.hasExtra(Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL)) {
                try {
                    if (!isEmpty(data.getStringExtra(Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL))) {
                        Timber.d("---------- 1")
                        val localURL = data.getStringExtra(Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL)
                        loadPicture(localURL!!)
                    } else {
                        doError(SingletonContext.getString(R.string.error_message_500))
                    }
                } catch (ex: Throwable) {
                    Timber.e(ex)
                }
            } else if (data != null && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                try {
                    val socialCard: SocialCard? = data.getParcelableExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)
                    socialCard?.let {
                        // The force-unwraps throw if the card has no image item or local image;
                        // the catch below only logs that.
                        val localURL = it.socialImageItem!!.localImage!!
                        loadPicture(localURL)
                    } ?: run {
                        doError(SingletonContext.getString(R.string.error_message_500))
                    }
                } catch (ex: Throwable) {
                    Timber.e(ex)
                }
            } else if (data != null && data.hasExtra(Names.MESSAGE_CREATOR_LOCAL_URL)) {
                try {
                    val localURL = data.getStringExtra(Names.MESSAGE_CREATOR_LOCAL_URL)
                    val id =
                        data.getIntExtra(Names.MESSAGE_CREATOR_LOCAL_CONTENT_ID, -1)
                    val name = data.getStringExtra(Names.MESSAGE_CREATOR_LOCAL_CONTENT_NAME)
                    val isContentLinks =
                        data.getBooleanExtra(Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, false)
                    if (!isEmpty(localURL)) {
                        // A local URL equal to the AFFILIATE_LINK_TYPE string marks an affiliate
                        // link. The model's affiliate link is shortened instead, and
                        // isAffiliateLink is true, so addLink inserts the affiliate placeholder
                        // pattern.
                        if (localURL == SingletonContext.getString(R.string.AFFILIATE_LINK_TYPE)) {
                            shareDynamicShortLink(
                                true,
                                isContentLinks,
                                id.toString(),
                                mModel.getAffiliateLink(),
                                name ?: ""
                            )
                        } else {
                            shareDynamicShortLink(
                                false,
                                isContentLinks,
                                id.toString(),
                                localURL ?: "",
                                name ?: ""
                            )
                        }
                    } else {
                        doError(SingletonContext.getString(R.string.error_message_500))
                    }
                } catch (ex: Throwable) {
                    Timber.e(ex)
                }
            }
        }
    }

    /**
     * Load picture
     * @param url String
     */
    private fun loadPicture(url: String) {
        // First step of the picture chain. The upload URL response leads into uploadAzureFile,
        // then thumbnail generation, content upload and the short link, and shareDynamicShortLink
        // finally releases the dialog and UI block.
        Timber.d("SalesMessageFragment: loadPicture")
        mFullScreenProgressDialogLoad.show()
        mModel.blockUi()
        // The local URL is stored in the model before the request, and the success branch reads it
        // back through getURL.
        mResponseUploadURL = mModel.apiUploadFileURL(mModel.accountId)
        mModel.setURL(url)
        mDisposable.add(
            mResponseUploadURL
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { uploadURLModelResponse: Response<UploadURLModel> ->
                    val uploadURLModel = uploadURLModelResponse.body()
                    if (uploadURLModel != null) {
                        mModel.saveImageURL(uploadURLModel.resourceUrl ?: "")
                        Timber.d("---------- 2")
                        // false because this method has already shown the dialog and blocked the
                        // UI.
                        uploadAzureFile(mModel.getURL(), uploadURLModel, false)
                    } else {
                        mFullScreenProgressDialogLoad.dismiss()
                        mModel.unblockUi()
                        doError(uploadURLModelResponse)
                    }
                }) { throwable: Throwable? ->
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                    doError(throwable, 2)
                }
        )
    }

    /**
     * Upload to Azure Blob Storage
     * @param fileURL String
     * @param urlModel UploadURLModel
     */
    fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?, isNeedProgress: Boolean) {
        // External callers pass true to get the dialog and UI block; loadPicture passes false
        // because it has already done both.
        if(isNeedProgress){
            mFullScreenProgressDialogLoad.show()
            mModel.blockUi()
        }
        // Missing input reports an error and releases the dialog and UI block, even if this call
        // did not take them.
        if (fileURL == null || urlModel == null) {
            doError(SingletonContext.getString(R.string.unexpected_error))
            mFullScreenProgressDialogLoad.dismiss()
            mModel.unblockUi()
            return
        }
        try {
            // The content URI string is resolved to a file path, because the blob upload options
            // take a path.
            val path = UriUtility.getPath(mModel.context, Uri.parse(fileURL))
            // The Azure upload runs only on API 26 (O) and up; older devices get the
            // azure_bug_text error instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The endpoint is the resourceUrl from the upload-URL response, authorized by its
                // SAS token; the HTTP log level records request and response bodies and headers.
                val blobServiceClient = BlobClientBuilder()
                    .endpoint(urlModel.resourceUrl)
                    .sasToken(urlModel.sasToken)
                    .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                    .buildAsyncClient()
                val options = BlobUploadFromFileOptions(path)
                Timber.d("---------- 2.5")
                // just() calls uploadFromFileWithResponse eagerly and wraps the returned Reactor
                // Mono. The upload starts only when the inner Mono.subscribe runs, and those
                // Reactor callbacks do not go through mRxSchedulers.
                mDisposable.add(
                    just(blobServiceClient.uploadFromFileWithResponse(options))
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread()).subscribe(
                            { blockBlobItemResponse ->
                                blockBlobItemResponse.subscribe({ response ->
                                    if (response.statusCode == 201) {
                                        Timber.d("---------- 3")
                                        val imageURL = Uri.parse(mModel.getResourceUrl())
                                        try {
                                            // The uploaded image is read back from the resource
                                            // URL with DiskCacheStrategy.NONE to get its real
                                            // pixel size; a null bitmap or a load exception ends
                                            // the chain with an error.
                                            val bm: Bitmap? = ImageUtility.loadImageAsBitmapWithStrategy(
                                                mModel.activity, imageURL, DiskCacheStrategy.NONE
                                            )
                                            if (bm != null) {
                                                mModel.mImageHeight = bm.height
                                                mModel.mImageWidth = bm.width
                                                // The thumbnail size is bounded by a 600 by 600 box
                                                // and keeps the image's aspect ratio.
                                                scaleByAspectRatio(bm, 600F, 600F)
                                                generateImageThumbnail()
                                            } else {
                                                doError(
                                                    SingletonContext.getString(R.string.unexpected_error) + ": Bitmap null"
                                                )
                                                mFullScreenProgressDialogLoad.dismiss()
                                                mModel.unblockUi()
                                            }
                                        } catch (e: ExecutionException) {
                                            doError(
                                                SingletonContext.getString(R.string.unexpected_error) + ": " + e.message
                                            )
                                            mFullScreenProgressDialogLoad.dismiss()
                                            mModel.unblockUi()
                                        } catch (e: InterruptedException) {
                                            doError(
                                                SingletonContext.getString(R.string.unexpected_error) + ": " + e.message
                                            )
                                            mFullScreenProgressDialogLoad.dismiss()
                                            mModel.unblockUi()
                                        }
                                    } else {
                                        doError(
                                            SingletonContext.getString(R.string.unexpected_error) + ": status code - " + response.statusCode
                                        )
                                        mFullScreenProgressDialogLoad.dismiss()
                                        mModel.unblockUi()
                                    }
                                }, { throwable: Throwable ->
                                    doError(throwable)
                                    mFullScreenProgressDialogLoad.dismiss()
                                    mModel.unblockUi()
                                })
                            })
                        {throwable -> doError(throwable)
                            mFullScreenProgressDialogLoad.dismiss()
                            mModel.unblockUi()}
                )
            } else {
                // Below API 26 no upload is attempted, and the dialog and UI block are released at
                // once.
                doError(SingletonContext.getString(R.string.azure_bug_text))
                mFullScreenProgressDialogLoad.dismiss()
                mModel.unblockUi()
            }
        } catch (ex: Throwable) {
            doError(ex)
            mFullScreenProgressDialogLoad.dismiss()
            mModel.unblockUi()
        }
    }

    /**
     * Stores the thumbnail size for the given bitmap in the model
     * @param backgroundBitmap Bitmap
     */
    private fun scaleByAspectRatio(backgroundBitmap: Bitmap, widthAll: Float, heightAll: Float) {
        // The smaller of the two scales is used, so the result fits inside the box. For 1200x800,
        // the scales are 0.5 and 0.75, so the thumbnail is 600 wide and 400 high. For 300x200 the
        // scale is 2, so smaller images are enlarged to the box.
        val widthScale = widthAll / backgroundBitmap.width
        val heightScale = heightAll / backgroundBitmap.height
        val scale = min(widthScale, heightScale)
        mModel.mThumbnailHeight = (backgroundBitmap.height * scale).toInt()
        mModel.mThumbnailWidth = (backgroundBitmap.width * scale).toInt()
        Timber.e(
            "height: %s, width: %s",
            mModel.mThumbnailHeight,
            mModel.mThumbnailWidth
        )
    }

    /**
     * Step 1 - Generate the image thumbnail
     */
    private fun generateImageThumbnail() {
        mDisposable.add(
            mModel.generateImageThumbnail()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { response: Response<String> ->
                    val thumbnailContent = response.body()
                    // Only a non-empty thumbnail body moves on to the upload step; an empty or
                    // null body ends the chain with an error.
                    if (!isEmpty(thumbnailContent)) {
                        uploadImageAndThumbnail(thumbnailContent!!)
                    } else {
                        mModel.unblockUi()
                        mFullScreenProgressDialogLoad.dismiss()
                        doError(response)
                    }
                }) { throwable: Throwable? ->
                    doError(throwable)
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                }
        )
    }

    /**
     * Step 2 - Upload image content with its thumbnail
     */
    private fun uploadImageAndThumbnail(thumbnail: String) {
        mDisposable.add(
            mModel.uploadImageContent(thumbnail)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread()).subscribe(
                    { salesSendShareMethodResponse ->
                        if (salesSendShareMethodResponse.code() == 200) {
                            // On HTTP 200 the model's resource URL is handed to the last step; the
                            // dialog stays up until shareDynamicShortLink finishes.
                            finishImageUpload(mModel.getResourceUrl())
                        } else {
                            doError(salesSendShareMethodResponse)
                            mFullScreenProgressDialogLoad.dismiss()
                            mModel.unblockUi()
                        }
                    }) { throwable: Throwable? ->
                    doError(throwable)
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                }
        )
    }

    /**
     * Step 3 - Create a short link for the uploaded resource
     */
    private fun finishImageUpload(resourceUrl: String?) {
        mDisposable.add(
            just(resourceUrl)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { resource_url: String? ->
                        Timber.d("---------- 4")
                        // An uploaded picture is not content-library material, so both flags are
                        // false and the ID is empty; addLink appends the bare short link. A null
                        // resource URL becomes an empty link.
                        shareDynamicShortLink(false, false, "", resource_url ?: "", "")
                    }) { tr: Throwable? ->
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                    doError(tr)
                }
        )
    }

    /**
     * Requests a tracked short link for the given content and appends it to the message via
     * addLink. The first argument is true only for Messenger, and the share label follows the same
     * mapping as in modMessageRequest.
     */
    private fun shareDynamicShortLink(
        isAffiliateLink: Boolean,
        isContentLinks: Boolean,
        contentID: String,
        contentLink: String,
        contentName: String
    ) {
        Timber.d(
            "SalesMessagePresenter shareDynamicShortLink 1: %s %s",
            contentID,
            contentLink
        )
        val salesShareBy: String = when (mModel.mListener.messageHow) {
            SE_MESSENGER -> "facebookMessenger"

            SE_LINKEDIN -> "linkedIn"

            SE_EMAIL -> "email"

            else -> "other"
        }
        mDisposable.add(
            mModel.getSalesShortLink(
                mModel.mListener.messageHow == SE_MESSENGER,
                contentID,
                contentLink,
                salesShareBy,
                mModel.mListener.contactID
            )
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                { contentShortURLResponce: Response<ResponseBody> ->
                    mFullScreenProgressDialogLoad.dismiss()
                    // The short-link response ends both the picture chain and the content-link
                    // flow from onActivityResult, so the dialog and UI block are released here on
                    // success and on failure.
                    mModel.unblockUi()
                    // ResponseBody.string() consumes the body, so it is read only once and kept in
                    // shortUrl.
                    val shortUrl = contentShortURLResponce.body()?.string()
                    // An empty or missing short URL reports the response as an error, and the
                    // message text is left as it is.
                    if (!isEmpty(shortUrl)) {
                        Timber.d("SalesMessagePresenter shareDynamicShortLink 2: %s", shortUrl)
                        addLink(isAffiliateLink, isContentLinks, contentID, contentName, shortUrl!!)
                    } else {
                        doError(contentShortURLResponce)
                    }
                })
        { throwable: Throwable? ->
            mFullScreenProgressDialogLoad.dismiss()
            mModel.unblockUi()
            doError(throwable)
        })
    }

    /**
     * Appends a space plus one of three forms to the current edit text: the affiliate placeholder
     * pattern, a My_Links content tag on a new line, or the raw link. Which form is used depends
     * on the two flags and on whether a usable content ID and name exist.
     */
    fun addLink(
        isAffiliateLink: Boolean,
        isContentLinks: Boolean,
        contentID: String,
        contentName: String,
        link: String
    ) {
        val messageBuilder = StringBuilder()
        messageBuilder.append(mView.mEditMessage.text)
        messageBuilder.append(" ")
        // Links that are not content links, such as uploaded pictures, are always appended raw,
        // whatever isAffiliateLink says.
        if (isContentLinks) {
            if (isAffiliateLink) {
                messageBuilder.append(SingletonContext.getString(R.string.sales_affiliate_link_pattern))
            } else {
                // A tag is built only when both ID and name are non-empty and the ID is not "-1".
                // For ID "42" and name "Promo" the text gains "\n<%[My_Links]_[Promo]_[42]%>".
                if (!isEmpty(contentID) && contentID != "-1" && !isEmpty(contentName)) {
                    val contentBuilder = StringBuilder()
                    contentBuilder.append("\n")
                    contentBuilder.append("<%[")
                    contentBuilder.append("My_Links")
                    contentBuilder.append("]_[")
                    contentBuilder.append(contentName)
                    contentBuilder.append("]_[")
                    contentBuilder.append(contentID)
                    contentBuilder.append("]%>")
                    // The short link is stored under the content ID, so modAllCustomLinks replaces
                    // this tag with it when the message is sent.
                    mModel.saveContentData(contentID, link)
                    messageBuilder.append(contentBuilder)
                } else {
                    messageBuilder.append(link)
                }
            }
        } else {
            messageBuilder.append(link)
        }
        mView.mEditMessage.setText(messageBuilder.toString())
    }

    val messageListener: MessagesListener
        get() = mModel.mListener

    fun showMethodBottomSheetsDialog() {
        // Builds a fresh bottom sheet on each call. Each of its six tag rows inserts its
        // placeholder key through mView.addTag and then closes the sheet; the close icon only
        // dismisses it.
        val mBottomSheetDialog = BottomSheetDialog(mModel.context, R.style.SheetDialog)
        mBottomSheetDialog.setContentView(
            mBottomSheetDialog.getLayoutInflater().inflate(R.layout.sf_tag_menu_layout, null)
        )
        mBottomSheetDialog.setCancelable(true)
        val window = mBottomSheetDialog.getWindow()
        // Keeps the soft keyboard visible while the sheet is open, so the user can go on typing
        // after a tag is inserted.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val imgClose = mBottomSheetDialog.findViewById<ImageView?>(R.id.img_close)
        imgClose?.setOnClickListener { v: View? -> mBottomSheetDialog.dismiss() }
        val tvTagFirstName = mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_first_name)
        tvTagFirstName?.setText(
            SingletonContext.getString(R.string.tag_contact_first_name)
        )
        // The row label is the readable tag name, while addTag receives the matching _key string
        // resource, which the substitution steps in modMessageRequest look for.
        tvTagFirstName?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_contact_first_name_key
            )
            mBottomSheetDialog.dismiss()
        }
        val tvTagFullName = mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_full_name)
        tvTagFullName?.setText(
            SingletonContext.getString(R.string.tag_contact_full_name)
        )
        tvTagFullName?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_contact_full_name_key
            )
            mBottomSheetDialog.dismiss()
        }
        val tvTagYourFirstName =
            mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_your_first_name)
        tvTagYourFirstName?.setText(
            SingletonContext.getString(R.string.tag_your_first_name)
        )
        tvTagYourFirstName?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_your_first_name_key
            )
            mBottomSheetDialog.dismiss()
        }
        val tvTagYourFullName =
            mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_your_full_name)
        tvTagYourFullName?.setText(
            SingletonContext.getString(R.string.tag_your_full_name)
        )
        tvTagYourFullName?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_your_full_name_key
            )
            mBottomSheetDialog.dismiss()
        }
        val tvTagDate = mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_date)
        tvTagDate?.setText(
            SingletonContext.getString(R.string.tag_date)
        )
        tvTagDate?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_date_key
            )
            mBottomSheetDialog.dismiss()
        }
        val tvTagAffiliate = mBottomSheetDialog.findViewById<CheckedTextView?>(R.id.tv_tag_affiliate)
        tvTagAffiliate?.setText(
            SingletonContext.getString(R.string.tag_affiliate_link)
        )
        tvTagAffiliate?.setOnClickListener { v: View? ->
            mView.addTag(
                R.string.tag_affiliate_link_key
            )
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    /**
     * Delegate callback from the AI builder or preview screen; it replaces the whole edit text
     * with the given message.
     */
    override fun updateMessage(message: String) {
        mView.mEditMessage.setText(message)
    }

    /**
     * Delegate callback that starts AI generation again through the same topic-refresh and request
     * path.
     */
    override fun useAdaptedText() {
        generateAiPersonality()
    }

    /**
     * Shows the small dialog, then after AppScope.DURATION_1000 milliseconds dismisses it and
     * posts SalesNextPageEvent(SE_SUCCESS_PAGE).
     */
    fun showNextPage() {
        mProgressDialogLoad.show()
        this.mDisposable.add(
            just(true)
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { ignored: Boolean? ->
                    mProgressDialogLoad.dismiss()
                    // The observeOn after the first delay brings the emission back to the main
                    // thread, since delay on its own emits on RxJava's computation scheduler. The
                    // dialog dismiss and the event post therefore run on the UI thread.
                    EventBus.getDefault()
                        .post(SalesNextPageEvent(SE_SUCCESS_PAGE))
                    // The second delay and the empty subscribe keep the chain alive for
                    // DURATION_2000 after the event is posted, with no further effect; disposing
                    // mDisposable in that window does nothing visible.
                    just(true)
                }
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe()
        )
    }
}
