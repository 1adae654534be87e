/*
 * Runs a screen where a shared image and a typed message are sent to an AI chat backend, and the
 * reply is shown in a thread list. init restores the shared image URI from the saved state and
 * decodes it into the model. It then starts a chain of requests: business profiles, AI profile,
 * and further steps handled by a callback object. Clicks are wired only after a delay. An image
 * message goes through several asynchronous steps: save locally, scale, get an upload URL, upload
 * to Azure Blob Storage, load it back, size a thumbnail, generate it, and finally send the text.
 * Every subscription goes into the shared mDisposable. Bottom sheets for composing, objectives,
 * business profiles, history and feedback write draft choices into presenter fields, and only
 * their confirm buttons copy those choices into mModel.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding3.widget.textChanges
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UpdateScore
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.PaddingItemDecoration
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.timepicker_kt.utilities.dpToPx
import kotlin.math.max
import kotlin.math.min
import retrofit2.Response
import timber.log.Timber

/**
 * Presenter for the shared Help Me Reply screen, built on UploadPresenter. It also receives
 * paging, like and dislike clicks, adapter search setup and bitmap load results, so adapters and
 * image loaders call back into this one object. mDisposable, mRxSchedulers,
 * mResponseUploadStarted, mUriToDelete and the image helpers are used here but declared outside
 * this class. Nearly all mutable state lives in mModel. The view fields below are only filled
 * while a compose sheet is or was open.
 */
class SharedHelpMeReplyPresenter(
    internal val mView: SharedHelpMeReplyView,
    val mModel: SharedHelpMeReplyModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable

) : UploadPresenter(schedulers, disposable, mView, mModel),
    OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback {

    //VIEWS
    private var mMessageEditor: EditText? = null
    /**
     * Send button of the full compose sheet. selectMessage assigns it on each open, and
     * setSendEnabled accepts null, so gallery and addImage updates before any sheet opens do
     * nothing.
     */
    private var mViewSend: AppCompatImageView? = null
    /**
     * Horizontal strip showing the attached image in the compose sheet. clearEditor sets it to
     * null when that sheet is cancelled, and later visibility changes then do nothing.
     */
    private var mHMRImageContainer: RecyclerView? = null
    /**
     * Gallery button of the compose sheet. disableAddImages only changes the two buttons when this
     * field and the camera field are both non-null.
     */
    private var mActionShowGallery: ImageView? = null
    /**
     * Camera button of the compose sheet. Tapping it sets imageAction to 0 before permissions are
     * requested.
     */
    private var mActionShowCamera: ImageView? = null
    /**
     * Progress bar found in the compose sheet. It gets the brand tint when the sheet opens.
     */
    private var mEditorProgressBar: ProgressBar? = null

    //ADAPTERS
    private var mEricThreadsAdapter: TeamExpertAIThreadsAdapter? = null
    /**
     * Adapter for the image strip, created anew on each compose-sheet open with mGalleryListener.
     * addImage replaces its contents, and a gallery item tap deletes by position through
     * respondGalleryListener.
     */
    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    /**
     * Subscription of the most recent statistics upload. Each timer tick that finds entries
     * replaces this reference with a new one.
     */
    private var mDisposableStatistics: Disposable? = null

    /**
     * Horizontal, reverse-ordered layout manager for the image strip. It is recreated with the
     * sheet and nulled by clearEditor.
     */
    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null

    //CONST
    private val HEADER_SPACE = 16
    /**
     * Dp value reserved for the search field when the business-profile list height is computed.
     * HEADER_SPACE, ITEM_SIZE and MAX_MENU_SIZE are also dp and always go through dpToPx before
     * use.
     */
    private val SEARCH_VIEW = 100
    /**
     * Dp height of one menu row. initMenuHeight multiplies it by the row count.
     */
    private val ITEM_SIZE = 78
    /**
     * Dp height used when a menu has no rows or more rows than the fitted range.
     */
    private val MAX_MENU_SIZE = 640

  /**
   * Full-screen progress shown while a like or dislike score is being sent. It is created in the
   * init block because it is lateinit and the feedback paths call show() on it directly.
   */
  lateinit var mProgressDialogATP: RawGIFFullScreen



    /**
     * Draft objective text while an objective sheet is open. It only reaches mModel.mObjectiveType
     * when the sheet's confirm button is pressed. An empty string means nothing is selected, and
     * the confirm button rejects that.
     */
    var objectiveType: String = ""
    /**
     * Draft business profile id while the profiles sheet is open. It is seeded from
     * mModel.businessProfileValue and copied to mModel.mBusinessProfile on confirm. An empty
     * string means no profile.
     */
    var businessProfile: String = ""

    /**
     * Emits image strip taps from HMRGalleryAdapter. It is created once, but
     * respondGalleryListener adds a new subscriber each time the compose sheet opens.
     */
    private val mGalleryListener: PublishSubject<HMRSelectedImageModel> = PublishSubject.create()


    /**
     * Runs at construction, before init(savedInstanceState), so mModel.activity must already be
     * usable when the presenter is built.
     */
    init {
        mProgressDialogATP = createSocialAIProgressDialog(mModel.activity)
    }

    /**
     * Lifecycle entry point. The order matters: model fields are restored first, the view is
     * bound, and only then are requests, the delayed click wiring and the image decode started,
     * because their callbacks write into the bound view.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The restore happens only when a bundle exists and holds both the content type and the
        // content URI. In every other case, including a fresh start with a null bundle, the model
        // keeps its current values and only a debug log is written.
        if (
            savedInstanceState != null &&
            savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE) &&
            savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)
        ) {
            mModel.mSharedPostType = savedInstanceState.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)
            // A missing URI string becomes "". initSharedImage treats an empty URL as an error
            // rather than trying to decode it.
            mModel.mSharedImageURL =
                savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            // Marks the shared content as not yet sent. sendMessage sets it to true after a reply
            // arrives.
            mModel.sharedIsComplete(false)
        } else {
            Timber.d("ERROR")
        }

        // The view is bound before any request starts, so the success and error callbacks of the
        // chains below always find their views in place.
        mView.initView(
            this,
            this,
            mModel
        )

        // Starts the chained profile requests. When the AI social feature is unavailable, it only
        // shows the not-available state.
        getMessages()
        // Click handling starts only after the delay inside delayInitClicks. Taps before that are
        // not seen at all, because onClicks is not subscribed yet.
        delayInitClicks()
        // Decodes the shared image off the main thread and adds it to the model, so it appears in
        // the preview list.
        initSharedImage()

        // Statistics are sent right away and then every minute for as long as mDisposable is
        // alive.
        initStatisticsTrigger()
        mModel.addStatisticList("HMR (new dialog)")
    }

    /**
     * Sends the accumulated statistics entries. The list is cleared only on HTTP 200, so a non-200
     * reply or a failure keeps the entries for the next minute's tick. An empty list sends nothing
     * and only logs.
     */
    private fun initSendStatistics() {
        if (mModel.isStatisticNotEmpty()) {
            // No scheduler is applied here, so the request runs wherever doSendStatistics places
            // it, or on the interval's thread otherwise.
            mDisposableStatistics = mModel.doSendStatistics()
                .subscribe({ response ->
                    if (response.code() == 200) {
                        mModel.clearStatisticList()
                        Timber.e("UPDATE STATISTICS")
                    } else {
                        Timber.e("UPDATE STATISTICS ERROR")
                    }

                }, {
                    Timber.e("UPDATE STATISTICS ERROR 2")
                })

        } else {
            Timber.e("UPDATE STATISTICS EMPTY")
        }
    }

    // Sends the collected statistics right away and then once a minute
    private fun initStatisticsTrigger() {
        // Observable.interval with a 0 ms initial delay ticks at once and then every 60,000 ms. By
        // default it runs on RxJava's computation scheduler, so initSendStatistics is called from
        // that thread.
        mDisposable.add(
            Observable.interval(
                0L,
                60000L,
                TimeUnit.MILLISECONDS
            )
                .subscribe({
                    initSendStatistics()
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Decodes the shared image URI into a Bitmap on the background scheduler. It then hops to the
     * main thread to resize it, store it in the model and refresh the preview list. A null
     * activity or an empty URL reports an error instead.
     */
    private fun initSharedImage() {
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({

                    // The activity can be null, for example after the screen is gone. The null
                    // check below then sends control to the error branch.
                    val contentResolver: ContentResolver? =
                        mModel.activity?.contentResolver

                    // Both conditions are needed: the resolver opens the URI, and an empty string
                    // cannot be parsed into a usable source.
                    if (
                        contentResolver != null &&
                        !RawTextUtils.isEmpty(mModel.mSharedImageURL)
                    ) {
                        // ImageDecoder exists from API 28. Older devices fall back to
                        // MediaStore.Images.Media.getBitmap. Either call can throw on an
                        // unreadable URI, and the throw reaches the outer error handler as
                        // doError(it).
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(
                                    contentResolver,
                                    mModel.mSharedImageURL!!.toUri()
                                )
                            )
                        } else {
                            MediaStore.Images.Media.getBitmap(
                                contentResolver,
                                mModel.mSharedImageURL!!.toUri()
                            )
                        }

                        // A second stream is needed only to move onto the main thread. The model
                        // and the preview list are touched there, not on the background thread
                        // that decoded the bitmap.
                        mDisposable.add(
                            Observable.just(true)
                                .subscribeOn(mRxSchedulers.runOnBackground())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe({
                                    // getResizedBitmap runs before storing, so mModel.image always
                                    // holds the resized copy. prepareMessage later saves that
                                    // copy.
                                    mModel.addImage(getResizedBitmap(bitmap))
                                    mView.initPreviewImagesList(mModel.images)
                                }, {
                                    doError(it)
                                })
                        )

                    } else {
                        Timber.d("ERROR")
                        // Covers a null resolver and an empty URL alike. The user sees the same
                        // load error for both.
                        doError("Load Bitmap: ERROR")
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Waits AppScope.DURATION_4000 ms and then subscribes to view clicks. delay runs on the
     * computation scheduler by default, so respondToClick is called from there. The subscription
     * chain it builds sets its own schedulers.
     */
    private fun delayInitClicks() {
        mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_4000, TimeUnit.MILLISECONDS)
                .subscribe({

                    respondToClick()
                }, {
                    doError(it)
                })
        )
    }

    /**
     * One subscriber handles every click of the screen by view id. throttleFirst passes the first
     * click in each AppScope.DURATION_1000 ms window and drops the rest, so a double tap on send
     * starts only one prepareMessage. The if blocks are independent, but one id matches at most
     * one of them.
     */
    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ viewID ->
                    if (viewID == R.id.iv_send_action) {
                        // Sending from the main screen reads its text field. The compose sheets
                        // read their own editor instead.
                        val message: String = mView.mTextMessage.text.toString()
                        // A send goes ahead when there is text, when images are attached, or when
                        // the last send set retry mode. In retry mode even empty text with no
                        // images is passed on.
                        if (isSendEnabled(message) || mModel.isRetryAction()) {
                            prepareMessage(message)
                        }
                    }

                    if (viewID == R.id.iv_home) {
                        // Home delegates to the model's back handling. No presenter state is reset
                        // here.
                        mModel.onBackPressedActivity()
                    }

                    if (viewID == R.id.iv_history) {
                        // History opens only when threads are loaded. Otherwise the user gets the
                        // no-history message.
                        initShowHistory()
                        mModel.addStatisticList("HMR/Chats History")
                    }

                    if (viewID == R.id.iv_new_chat) {
                        // Starts an empty chat locally. No request is sent until the next message.
                        initNewChat()
                    }

                    if (viewID == R.id.tv_selectObjective) {
                        // Opens the objective sheet. The sheet changes mObjectiveType only when
                        // its confirm button is pressed.
                        selectObjective()
                        mModel.addStatisticList("HMR/Objectives")
                    }

                    if(viewID == R.id.tv_selectBusinessProfile){
                        // Passes this presenter as the adapter listener, so the profile list's
                        // search field is wired back through initSearchListeners.
                        showProfilesBottomSheetsDialog(this)
                        mModel.addStatisticList("HMR/Business Profile")
                    }

                    // The input area reacts only for non-archive chats. Archive chats never reach
                    // the permission request from here.
                    if(viewID == R.id.v_clickable && !mModel.isArchiveChat()){
                        mModel.addStatisticList("HMR/Enter your conversation")

                        // The permission request needs the concrete activity type. Any other
                        // activity skips it silently, and the result arrives at the model's
                        // permission listener.
                        if (mModel.activity is SharedHelpMeReplyActivity) {
                            (mModel.activity as SharedHelpMeReplyActivity)
                                .requestPermission(
                                    mModel.getPermissionListener(),
                                    "VISION_WRITE_EXTERNAL_STORAGE"
                                )
                        }
                    }


                }, {
                    doError(it)
                })
        )
    }

    /**
     * Chooses the editor: archive chats get the plain text sheet, other chats get the full sheet
     * with camera and gallery buttons.
     */
    fun openMessageEditor() {
        if (mModel.isArchiveChat()) {
            selectOldMessage()
        } else {
            selectMessage()
        }
    }

    private fun initShowHistory() {
        // threadsSize comes from the last successful thread load. getThreads replaces the threads
        // only when the list is non-empty.
        if (mModel.threadsSize > 0) {
            showThreadsBottomSheetsDialog()

        } else {
            doError(SingletonContext.getString(R.string.no_chat_history))
        }
    }

    /**
     * A dislike opens a sheet where a comment can be added. A like sends its score at once through
     * onLikeClicked.
     */
    override fun onDlikeClicked(item: AIBotHistoryResponseElement) {
        showFeedbackPopup(item)
    }

    /**
     * Loads business profiles into the model and refreshes the view, then reports through
     * complete. complete(false) happens on a null body, which also shows the raw response as an
     * error, and on a failed request. A body with null data passes null to setBusinessProfiles,
     * and that still counts as success.
     */
    private fun getBusinessProfiles(
        complete: (success: Boolean) -> Unit
    ) {

        mDisposable.add(
            mModel.getProfiles()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->

                    response.body()?.let { mpResult ->
                        mModel.setBusinessProfiles(mpResult.data?.let { ArrayList(it) })
                        // The view is updated before complete(true), so profile labels are current
                        // when the next request in the chain starts.
                        mView.updateView(mModel)
                        complete(true)

                    } ?: run {
                        complete(false)
                        doError(response)
                    }

                }, {
                    complete(false)
                    doError(it)
                })
        )
    }

    /**
     * Requests are chained: business profiles first, then the AI profile, then the service
     * account, bots and threads. A failed profiles, service account or bots request shows the
     * "not available" state.
     */
    private fun getMessages() {

        // The whole chain is skipped when the model says the AI social feature is off. Only the
        // not-available state is shown then.
        if (mModel.isAISocialAvailable()) {
            // Clears any earlier not-available state before the chain starts. A failure later in
            // the chain shows it again.
            mView.showSocialNotAvailable(false)
            getBusinessProfiles { success ->
                if (success) {

                    // The callback object takes over the rest of the chain once the AI profile
                    // result is known. It is given this presenter so it can call the internal
                    // request methods below.
                    getNowAIProfile(SharedHelpMeReplyPresenterGetMessagesLambda(this))

                } else {
                    // A failed profiles request stops the chain here. No AI profile request is
                    // sent.
                    mView.showSocialNotAvailable(true)
                }
            }

        } else {
            mView.showSocialNotAvailable(true)
        }
    }

    /**
     * Loads the AI profile into the model. A null body calls complete(false) without showing an
     * error. A failed request shows the error and also calls complete(false).
     */
    private fun getNowAIProfile(complete: (success: Boolean) -> Unit) {
        mDisposable.add(
            mModel.getNowAIProfile()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->

                    response.body()?.let { mpResult ->
                        mModel.setNowAIProfile(mpResult)
                        complete(true)

                    } ?: run {
                        complete(false)
                    }
                }, {
                    complete(false)
                    doError(it)
                })
        )
    }

    /**
     * Loads the bot service account into the model for later requests. Whatever the outcome,
     * hideSkeleton is scheduled, and the skeleton disappears two seconds after this call finishes.
     */
    internal fun getServiceAccount(complete: (success: Boolean) -> Unit) {
        mDisposable.add(
            mModel.botServiceAccount
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->

                    response.body()?.let { mServiceAccoun ->
                        mModel.setServiceAccount(mServiceAccoun)
                        complete(true)

                    } ?: run {
                        complete(false)
                        // The raw response is shown as the error when the body is null, for
                        // example after a non-2xx reply that Retrofit left without a body.
                        doError(response)
                    }

                    hideSkeleton()

                }, {
                    complete(false)
                    doError(it)

                    hideSkeleton()
                })
        )
    }


    /**
     * Loads the bot list and copies it into an ArrayList for the model. A null body counts as
     * failure and shows the response as an error. The skeleton is scheduled to hide on every path.
     */
    internal fun getBots(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getBots()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val data = it.body()
                if (data != null) {
                    mModel.setBots(ArrayList(data))
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
                hideSkeleton()
            }, {
                hideSkeleton()
                completion(false)
                doError(it)
            })
        )
    }

    /**
     * Loads chat threads. Unlike the other loaders, a null or empty list only calls
     * completion(false) and shows no error, and the model's current threads stay as they are. On
     * success the threads are replaced, and threadsSize, which the history button checks, reflects
     * the new list.
     */
    internal fun getThreads(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getThreads()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val data = it.body()
                if (data.isNullOrEmpty()) {
                    completion(false)
                } else {
                    mModel.setThreads(ArrayList(data))
                    completion(true)
                }
                hideSkeleton()
            }, {
                hideSkeleton()
                completion(false)
                doError(it)
            })
        )
    }

    /**
     * Loads one page of messages for the current thread. This method runs both when a thread is
     * picked from history and from onLoadMore after paging is incremented.
     */
    private fun messages() {
        mDisposable.add(mModel.botChatMessages
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val data = it.body()
                if (data != null) {
                    // modifyListMessages turns the server page into list items. The result is
                    // cached in the model and also shown, so the cache and the list get the same
                    // page.
                    val messages = mModel.modifyListMessages(data)
                    mModel.addCashMessages(messages)
                    // The loaded flag follows isLastPage, so paging continues only while the model
                    // says more pages exist.
                    mView.setIsLoaded(mModel.isLastPage)
                    mView.initList(messages, mModel.isArchiveChat(), mModel.isSentMessagesEmpty)
                    // Send is enabled or disabled from the model, for example by the archive flag
                    // and what has been sent.
                    mView.disableSend(mModel)
                } else {
                    // A null body marks loading as finished and shows an empty list. This stops
                    // further onLoadMore paging for this thread until another thread is picked.
                    mView.setIsLoaded(true)
                    mView.initList(ArrayList(), mModel.isArchiveChat(), mModel.isSentMessagesEmpty)
                    doError(it)
                }
                hideSkeleton()
            }, {
                hideSkeleton()
                doError(it)
            }))
    }

    /**
     * Resets the screen to an unsaved chat. isNewThread true makes the first successful send
     * refresh the thread list, and the archive flag is cleared so input is allowed again.
     */
    internal fun initNewChat() {
        mModel.isNewThread = true
        mModel.setIsArchiveChat(false)
        mModel.clearMessages()
        mView.initList(ArrayList(), mModel.isArchiveChat(), mModel.isSentMessagesEmpty)
        mView.disableSend(mModel)
    }

    /**
     * Fetches the selected business profile's name and description into the model before a send.
     * With no profile selected it calls completion(true) at once, so sending never waits on this
     * request. Null fields become "". A failure clears only the description and reports false.
     */
    private fun getProfile(completion: (Boolean) -> Unit) {
        if (!RawTextUtils.isEmpty(mModel.mBusinessProfile)) {
            mDisposable.add(mModel.getProfile()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val profile = it.body()
                    if (profile != null) {
                        mModel.productName = profile.businessName ?: ""
                        mModel.productDescription = profile.businessDescription ?: ""
                        completion(true)
                    } else {
                        mModel.productDescription = ""
                        completion(false)
                        doError(it)
                    }
                }, {
                    mModel.productDescription = ""
                    completion(false)
                    doError(it)
                })
            )
        } else {
            completion(true)
        }
    }

    /**
     * Entry point for every send. The text is cached in the model, then after
     * AppScope.DURATION_500 ms on the main thread one of two paths runs. With an attached image it
     * starts the save, check, scale and upload pipeline. Without one it goes straight to
     * sendMessage, which reads the cached text.
     */
    private fun prepareMessage(message: String) {
        // Progress is shown first. Each failure branch below hides it again, and on success
        // sendMessage hides it after the reply.
        mView.showProgress()

        // The text is cached because the image path finishes much later and sendMessage reads it
        // back with getCashMessage. The compose sheet may already be dismissed by then.
        mModel.cashMessage(message)

        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (mModel.images.size > 0) {
                    // Only mModel.image is sent, even though the size check looks at the whole
                    // list. The non-null assertions require both that image and a context whenever
                    // images is non-empty. A null throws and reaches the outer error handler.
                    val image = mModel.image!!
                    val context = mModel.getContext()!!
                    // Writes the bitmap as PNG to shared storage under the SelfieAI folder, so it
                    // has a URI that can be measured, scaled and uploaded.
                    val uri = saveImage(image, context, "SelfieAI")
                    if (uri != null && mModel.activity != null) {
                        // The size is only logged. The extension decides whether the upload may go
                        // ahead.
                        val imgSize = getFileSize(mModel.activity, uri)
                        val imgExtension = getMimeType(mModel.activity, uri)
                        imgExtension.let { fileExtension ->
                            if (fileExtension != null) {
                                // Only jpg, jpeg and png pass. Any other value, or a null
                                // extension, falls through to the file-format message below with
                                // progress hidden.
                                if (fileExtension == "jpg" ||
                                    fileExtension == "jpeg" ||
                                    fileExtension == "png") {
                                    // The accepted extension is kept in the model for the later
                                    // upload and thumbnail steps.
                                    mModel.mImageExtension = fileExtension
                                    Timber.d("IMAGE SIZE IS: $imgSize")
                                    Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")

                                    // blockUi runs inside flatMap, so the UI is blocked when this
                                    // inner stream is subscribed. The 500 ms delay that follows
                                    // happens while input is already blocked.
                                    mDisposable.add(Observable.just(true)
                                        .flatMap {
                                            mModel.blockUi()
                                            return@flatMap Observable.just(true)
                                        }
                                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(mRxSchedulers.androidThread())
                                        .observeOn(mRxSchedulers.androidThread())
                                        .subscribe({
                                            // scaleImage needs API 26 here. Older devices stop
                                            // with an error, and their saved copy is left in
                                            // place.
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                                val scaledImageUri = scaleImage(mModel.activity, uri)
                                                // The unscaled copy is deleted as soon as scaling
                                                // returns, whether or not scaling succeeded. Only
                                                // the scaled copy is kept for upload.
                                                deleteImageFile(uri)
                                                if (scaledImageUri != null) {
                                                    mModel.saveLocalScaledImageUri(scaledImageUri)
                                                    // The scaled URI is stored first because
                                                    // prepareImage builds its upload path from the
                                                    // model's local image URI.
                                                    loadPicture()
                                                } else {
                                                    mView.hideProgress()
                                                    mModel.unblockUi()
                                                    doError("Error: save scaled image local...")
                                                }
                                            } else {
                                                mView.hideProgress()
                                                mModel.unblockUi()
                                                doError("Error: save scaled image local... API: 26 is required...")
                                            }
                                        }, {
                                            mView.hideProgress()
                                            mModel.unblockUi()
                                            doError(it)
                                        })
                                    )
                                    // Leaves the subscriber so the file-format error below is not
                                    // also shown for an accepted image.
                                    return@subscribe
                                }
                            }
                        }

                        mModel.showErrorFileFormat()
                        mView.hideProgress()
                    } else {
                        // saveImage returns null when the MediaStore insert fails on API 29 and
                        // up. The user then gets this error and no upload is tried.
                        doError("Error: save image local...")
                        mView.hideProgress()
                    }
                } else {
                    sendMessage()
                }
            }, {
                mView.hideProgress()
                doError(it)
            })
        )
    }

    /**
     * Asks the server for a blob upload URL for the account. It sets mResponseUploadStarted first,
     * because uploadAzureFile does nothing while that flag is false. imageLoaded clears the flag
     * after the round trip.
     */
    private fun loadPicture() {
        val accountId: String = mModel.accountId
        mResponseUploadStarted = true
        // The URL request is observed on the main thread; prepareImage moves its own work off it.
        mDisposable.add(mModel.apiCreateBlobFileURL(accountId)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val model = it.body()
                if (model != null) {
                    // A model with a body goes on to the upload. Every failure below unblocks the
                    // UI and deletes the local copies, so no half-finished upload leaves files
                    // behind.
                    prepareImage(model)
                } else {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                    deleteCasedImages()
                }
            }, {
                mView.hideProgress()
                mModel.unblockUi()
                // The extra argument 2 is passed to the inherited doError overload for request
                // failures.
                doError(it, 2)
                deleteCasedImages()
            })
        )
    }

    /**
     * Stores the blob resource URL, or "" when it is null. That stored value is what
     * prepareImageThumbnail later loads, after the upload succeeds. It then picks the local file
     * path and starts the upload.
     */
    private fun prepareImage(model: UploadURLModel) {
        mModel.saveBlobURL(model.resourceUrl ?: "")
        Timber.e("prepareImage: ${model.resourceUrl}")
        mDisposable.add(Observable.just(model)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ blobFileURL ->
                if (blobFileURL != null) {
                    if (mUriToDelete != null) {
                        val imagePathLocal = "file://${mUriToDelete!!.path!!}"
                        Timber.e("IMAGE PATH FILE: $imagePathLocal")
                        uploadAzureFile(imagePathLocal, blobFileURL, false)
                    } else {
                        val imagePathLocal = "content://media${mModel.getLocalImageUri()?.path}"
                        Timber.e("IMAGE PATH FILE: $imagePathLocal")
                        uploadAzureFile(imagePathLocal, blobFileURL, false)
                    }
                } else {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(SingletonContext.getString(R.string.image_upload_failed))
                    deleteCasedImages()
                }
            }, {
                mView.hideProgress()
                mModel.unblockUi()
                doError(it)
                deleteCasedImages()
            })
        )
    }

    /**
     * Uploads the local image to Azure Blob Storage with the SAS token from the upload URL model,
     * then starts the thumbnail step. The call is ignored entirely unless loadPicture has set
     * mResponseUploadStarted. isNeedProgress is false on the path from prepareImage, because
     * progress and UI blocking are already active there.
     */
    private fun uploadAzureFile(localFileURL: String?, blobModel: UploadURLModel?, isNeedProgress: Boolean) {
        if (mResponseUploadStarted) {
            if (isNeedProgress) {
                mView.showProgress()
                mModel.blockUi()
            }
            // Both the local path and the blob model are required. A null in either shows a
            // generic error and cleans up the local copies.
            if (localFileURL != null && blobModel != null) {
                try {
                    // UriUtility resolves the file or content URL to a filesystem path, which
                    // BlobUploadFromFileOptions needs. A null context makes the assertion throw,
                    // and the catch below handles it.
                    val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(localFileURL))

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The client targets the resource URL itself as endpoint and authenticates
                        // with the SAS token. The log level records request and response bodies
                        // and headers through the Azure SDK's HTTP logging.
                        val blobClient = BlobClientBuilder()
                            .endpoint(blobModel.resourceUrl)
                            .sasToken(blobModel.sasToken)
                            .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                        val options = BlobUploadFromFileOptions(filePath)
                        // The upload runs when the stream is subscribed, on the background
                        // scheduler set by subscribeOn. A failure there reaches the subscriber's
                        // error handler. The 240-second timeout bounds that blocking call.
                        mDisposable.add(Observable.fromCallable { blobClient.uploadFromFileWithResponse(options, Duration.ofSeconds(240L), com.azure.core.util.Context.NONE) }
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .flatMap {
                                // Only HTTP 200 and 201 count as a finished upload and are passed
                                // on. Any other status clears progress and blocks here, then
                                // completes empty, so the subscriber below gets no item.
                                when (it.statusCode) {
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED -> return@flatMap Observable.just(it)
                                    else -> {
                                        mView.hideProgress()
                                        mModel.unblockUi()
                                        return@flatMap Observable.empty()
                                    }
                                }
                            }
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                when (it.statusCode) {
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED -> {
                                        Timber.d("Thumbnail url: %s", blobModel.resourceUrl)
                                        // The blob URL saved in prepareImage must still be in the
                                        // model here, because the assertion requires it. The
                                        // thumbnail step loads that URL back as a bitmap.
                                        prepareImageThumbnail(mModel.getBlobURL()!!)
                                    }
                                    else -> {
                                        doError(SingletonContext.getString(R.string.unexpected_error) + ": status code - " + it.statusCode)
                                        mView.hideProgress()
                                        mModel.unblockUi()
                                        Timber.d("FILE DELETE ACTION")
                                        deleteCasedImages()
                                    }
                                }
                            }, {
                                doError(it)
                                mView.hideProgress()
                                mModel.unblockUi()
                                deleteCasedImages()
                            })
                        )
                    } else {
                        // Uploading needs API 26 in this code. Older devices get the
                        // platform-specific message and their local copies are deleted.
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        mView.hideProgress()
                        mModel.unblockUi()
                        deleteCasedImages()
                    }
                } catch (ex: Throwable) {
                    doError(ex)
                    mView.hideProgress()
                    mModel.unblockUi()
                    deleteCasedImages()
                }
            } else {
                doError(SingletonContext.getString(R.string.unexpected_error))
                mView.hideProgress()
                mModel.unblockUi()
                deleteCasedImages()
            }
        }
    }


  /**
   * Loads the uploaded blob back as a bitmap through ImageUtility, with this presenter as the
   * callback. The success result goes to imageLoaded or imageLoadedFailed, not into this stream.
   * The stream's own success handler therefore does nothing, and only a throw while starting the
   * load reaches its error handler.
   */
  private fun prepareImageThumbnail(fileURL: String) {
    mDisposable.add(Observable.just(fileURL)
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.runOnBackground())
        .flatMap {
          val uri = Uri.parse(fileURL)
          ImageUtility.loadImageAsBitmap(mModel.getContext(), uri, this)
          Observable.just(true)
        }
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ }, {
          mView.hideProgress()
          mModel.unblockUi()
          doError(it)
          deleteCasedImages()
        }))
  }

  /**
   * Called with the bitmap loaded from the blob URL. It records the full size, computes the
   * thumbnail size, and requests the thumbnail, which leads to the send. The upload flag is
   * cleared only on this success path.
   */
  override fun imageLoaded(bitmap: Bitmap?) {
    if (bitmap != null) {
      mModel.mImageHeight = bitmap.height
      mModel.mImageWidth = bitmap.width
      scaleByAspectRatio(bitmap)
      generateImageThumbnail()
      mResponseUploadStarted = false
    } else
      doError("Glide: load failed...")
  }

  /**
   * The loader reported failure, so the pipeline stops. Progress is hidden and input unblocked.
   * The local copies are not deleted on this path.
   */
  override fun imageLoadedFailed() {
    doError("Glide: load failed...")
    mModel.unblockUi()
    mView.hideProgress()
  }

  /**
   * Computes thumbnail width and height and keeps the bitmap's aspect ratio. With M =
   * THUMBNAIL_MAX_SIZE and a 2M×M bitmap, widthDiff is 0.5 and heightDiff is 1. It is landscape,
   * so the width is M×1 = M and the height is M×0.5. A square bitmap is not landscape, gets equal
   * factors, and takes the else branch.
   */
  private fun scaleByAspectRatio(backgroundBitmap: Bitmap) {
    val widthDiff: Float = HelpMeReplyScope.THUMBNAIL_MAX_SIZE / backgroundBitmap.width.toFloat()
    val heightDiff: Float = HelpMeReplyScope.THUMBNAIL_MAX_SIZE / backgroundBitmap.height.toFloat()
    val isLandScape = backgroundBitmap.width > backgroundBitmap.height

    val minDiff = min(widthDiff, heightDiff)
    val maxDiff = max(widthDiff, heightDiff)
    if (isLandScape) {
      mModel.mImageThumbnailWidth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxDiff).toInt()
      mModel.mImageThumbnailHeigth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minDiff).toInt()
    } else {
      mModel.mImageThumbnailWidth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minDiff).toInt()
      mModel.mImageThumbnailHeigth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxDiff).toInt()
    }
    Timber.e("height: %s, width: %s", mModel.mImageThumbnailHeigth, mModel.mImageThumbnailWidth)
  }

  /**
   * Asks the server to generate a thumbnail for the uploaded image. A non-empty body is stored as
   * the message image model and triggers sendMessage. An empty body stops the flow with an error
   * and unblocks the UI.
   */
  private fun generateImageThumbnail() {
    mDisposable.add(mModel.generateImageThumbnail()
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ response ->
          if (!RawTextUtils.isEmpty(response.body())) {
            mModel.initMessageImageModel(response.body())
            sendMessage()
          } else {
            mModel.unblockUi()
            mView.hideProgress()
            doError(response)
          }

        }, {
          doError(it)
          mView.hideProgress()
          mModel.unblockUi()
          deleteCasedImages()
        }))
  }

  /**
   * Deletes every local image this flow may have written: the superclass's default target, the
   * unscaled local copy, and the scaled copy. It runs after a successful send as well as on upload
   * failures.
   */
  private fun deleteCasedImages() {
    deleteImageFile()
    deleteImageFile(mModel.getLocalImageUri())
    deleteImageFile(mModel.getLocalScaledImageUri())
  }

  /**
   * Puts the screen into retry mode after a bad send reply. The send button is enabled, input is
   * unblocked, and the retry flag lets respondToClick send even when the text field is empty.
   */
  private fun initRetryAction() {
    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
    mView.sendRetryEnabled()
    mView.hideProgress()
    mModel.unblockUi()
    mModel.setIsRetryAction(true)
  }

  /**
   * Sends the cached text, with the image model when one was prepared, and shows the bot's reply.
   * getProfile runs first so the model holds the selected profile's name and description. A false
   * result from it aborts with a generic error.
   */
  private fun sendMessage() {
    getProfile { validated ->
      if (validated) {
        mDisposable.add(mModel.sendMessage(mModel.getCashMessage())
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            // once the message is accepted, load the bot's reply for its thread
            .flatMap { sendMessageResponse ->
              if (sendMessageResponse.code() == 200) {
                val aIMessage = sendMessageResponse.body()?.outputText
                Timber.d("aIMessage: $aIMessage")
                if (RawTextUtils.isEmpty(aIMessage)) {
                  initRetryAction()
                  return@flatMap Observable.empty()
                } else
                  mModel.setIsRetryAction(false)
                return@flatMap mModel.getBotChatMessage(sendMessageResponse.body()?.threadId)
              } else {
                initRetryAction()
                return@flatMap Observable.empty()
              }
            }
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
              if (it.body() != null) {
                // modifyMessage is expected to return at least two list entries. Index 1 is added
                // to the list before index 0, so the two appear in that order.
                val list = mModel.modifyMessage(it.body() as List<AiTeamThreadResponseElement>)
                mModel.addSentMessage(list)
                // The first send of a new chat creates a thread on the server. The threads are
                // therefore reloaded, and the list is cleared before the new pair is added.
                if (mModel.isNewThread) {
                  getThreads(SharedHelpMeReplyPresenterSendMessageLambda(this))
                  mView.clearList()
                }
                mView.updateList(list[1], mModel.isArchiveChat())
                mView.updateList(list[0], mModel.isArchiveChat())
                Timber.d("sendMessage: ADD Message")
                scrollChatBottomListener()
                // After a successful send, the objective, profile, images, cached data and text
                // field are all reset. The shared image counts as sent, so the next message starts
                // from nothing.
                mModel.mObjectiveType = ""
                mModel.mBusinessProfile = ""
                deleteCasedImages()
                mModel.clearImages()
                mModel.clearCashedImages()
                mModel.clearCashedData()
                mModel.setSharedComplete(true)
                mView.initPreviewImagesList(ArrayList())
                mView.mTextMessage.setText("")
                mView.disableSend(mModel)
              } else {
                initRetryAction()
                doError(it)
              }
              // These three calls run after both branches. Progress and blocking always end, and
              // paging is marked loaded.
              mView.hideProgress()
              mModel.unblockUi()
              mView.setIsLoaded(true)
            }, {
              // A failed request clears the objective and profile choice but keeps the images and
              // the text field, so the user can send again.
              mModel.mObjectiveType = ""
              mModel.mBusinessProfile = ""
              mView.hideProgress()
              mModel.unblockUi()
              doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }))
      } else {
        // Reached when getProfile reports false, either from a null body or a failed request.
        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        mView.hideProgress()
        mModel.unblockUi()
      }
    }
  }

  /**
   * Scrolls the chat to the bottom on the main thread AppScope.DURATION_500 ms after the new
   * messages are added.
   */
  private fun scrollChatBottomListener() {
    mDisposable.add(Observable.just(mView)
        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ mView.scrollToBottom() }, { doError(it) }))
  }

  /**
   * Paging callback from the list. The page number is incremented in the model before messages()
   * reads it.
   */
  override fun onLoadMore() {
    Timber.d("HMR: LOAD MORE AI MESSAGES")
    mModel.incrementPaging()
    messages()
  }

  /**
   * Dislike sheet. It sends score 1 with the typed comment, or with null when the field is empty.
   * A null context returns before anything is built.
   */
  private fun showFeedbackPopup(item: AIBotHistoryResponseElement) {
    val context: Context = mModel.getContext() ?: return
    val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
    bottomSheetDialog.setContentView(bottomSheetDialog.layoutInflater.inflate(R.layout.sf_feedback_hmr_layout, null))
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    bottomSheetDialog.behavior.skipCollapsed = true
    // The peek height is set to the screen height passed through dpToPx, so the sheet opens fully
    // expanded. skipCollapsed stops it stopping half-way when dragged.
    bottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y).toInt()

    // The feedback field must be in the layout, because the assertion throws otherwise. Its height
    // is the screen height minus the action bar dimension.
    val tvFeedback = bottomSheetDialog.findViewById<TextView>(R.id.et_feedback)!!
    tvFeedback.layoutParams.height =
        SingletonContext.screenSize.y - SingletonContext.getDimenPixel(R.dimen.action_bar)

    val btnBack = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
    // The cancel label is underlined across its full length with a single UnderlineSpan.
    val cancel = SpannableString(SingletonContext.getString(R.string.cancel))
    cancel.setSpan(
        UnderlineSpan(),
        0,
        cancel.length,
        0
    )
    btnBack?.text = cancel
    btnBack?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
    btnBack?.setOnClickListener { bottomSheetDialog.dismiss() }

    val btnSend = bottomSheetDialog.findViewById<MaterialButton>(R.id.btn_right)
    btnSend?.setOnClickListener {
      val comment = tvFeedback.text.toString().let { text -> if (RawTextUtils.isEmpty(text)) null else text }
      mProgressDialogATP.show()
      // The progress dialog is shown before the request. The callback object gets the item, this
      // presenter and the sheet so it can act on the result.
      sendFeedback(1, comment, item, SharedHelpMeReplyPresenterFeedbackPopupLambda(item, this, bottomSheetDialog))
    }

    val imgClose = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
    imgClose?.setOnClickListener { bottomSheetDialog.dismiss() }

    bottomSheetDialog.show()
  }

  /**
   * A like is sent right away with score 10 and no comment, behind the full-screen progress.
   */
  override fun onLikeClicked(item: AIBotHistoryResponseElement) {
    mProgressDialogATP.show()
    sendFeedback(10, null, item, SharedHelpMeReplyPresenterOnLikeClickedLambda(item, this))
  }

  /**
   * Builds a score request from the message id, the score and comment, the model's bot id and
   * service account id, and sends it. Any code from 200 to 204 calls callback(true). Other codes
   * only show the response as an error and do not call the callback.
   */
  private fun sendFeedback(
      feedBackScore: Int,
      feedBackMessage: String?,
      item: AIBotHistoryResponseElement,
      callback: (flag: Boolean) -> Unit,
  ) {
    val request = AIBotMessageScoreRequest(
        item.id,
        UpdateScore(feedBackScore, feedBackMessage),
        mModel.botID,
        true,
        null,
        mModel.serviceAccountID
    )
    mDisposable.add(
        mModel.sendFeedback(request)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
              if (it.code() in 200..204)
                callback(true)
              else
                doError(it)
            }) { doError(it)
              callback(true)
            }
    )
  }


    /**
     * Plain-text editor used for archive chats. It has no camera or gallery buttons. Send and
     * close both copy the editor text back to the main screen's field and clear the preview list
     * before dismissing. The model's UI block is lifted once the sheet is shown, and a null
     * context leaves that block in place.
     */
    private fun selectOldMessage() {
        mModel.blockUi()
        mModel.getContext()?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            val SFCreateLeadView = bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_old_message_layout, null)
            bottomSheetDialog.setContentView(SFCreateLeadView)
            bottomSheetDialog.setCancelable(true)

            val window = bottomSheetDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val behavior = bottomSheetDialog.behavior
            behavior.skipCollapsed = true
            // The screen height passed through dpToPx makes the sheet open fully expanded.
            behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.getScreenSize().y)

            val editor = bottomSheetDialog.findViewById<EditText>(R.id.ed_message)
            // The sheet starts with the main screen's current text, so editing continues from
            // there.
            editor?.setText(mView.mTextMessage.text.toString())
            editor?.isFocusableInTouchMode = true
            editor?.requestFocus()

            val tv_clear = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val spanString = SpannableString(SingletonContext.getString(R.string.clear_text))
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            tv_clear?.text = spanString
            tv_clear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear empties only the editor. The main field is updated when the sheet closes
            // through send or close.
            tv_clear?.setOnClickListener { editor?.text = SpannableStringBuilder("") }

            val send = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.btn_right)
            send?.setOnClickListener {
                val message = editor?.text.toString()
                // A send starts only when there is text or an attached image. The text is still
                // written back and the sheet closed either way.
                if (isSendEnabled(message)) {
                    prepareMessage(message)
                }
                mView.updateMessage(isOldChat = true, message = editor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            val img_close = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            img_close?.setOnClickListener {
                mView.updateMessage(isOldChat = true, message = editor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            // The send button follows the editor text: enabled, clickable, activated and
            // light-tinted only while the text is non-empty. LATEST backpressure keeps only the
            // newest change if updates queue up.
            editor?.let { editText ->
                mDisposable.add(RxTextView.textChanges(editText).subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe {
                        send?.apply {
                            isEnabled = !RawTextUtils.isEmpty(editText.text)
                            isClickable = isEnabled
                            isActivated = isEnabled
                        }
                        if (!RawTextUtils.isEmpty(editText.text)) {
                            send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
                        } else {
                            send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
                        }
                    })
            }
            bottomSheetDialog.show()
            mModel.unblockUi()
        }
    }

    /**
     * Add image
     */
    fun addImage(bitmap: Bitmap) {
        mModel.addImage(getResizedBitmap(bitmap))
        mHMRGalleryAdapter?.clear()
        mHMRGalleryAdapter?.add(HMRGalleryItem(mModel.image))
        mHMRImageContainer?.visibility = View.VISIBLE
        disableAddImages(false)
        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
    }

    /**
     * Add image
     */
    fun addImage(imageUri: Uri) {
        try {
            //    starting from API 28 use ImageDecoder
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val bitmap = MediaStore.Images.Media.getBitmap(mModel.getContext()!!.contentResolver, imageUri)
                addImage(bitmap)
            } else {
                val source: ImageDecoder.Source = ImageDecoder.createSource(mModel.getContext()!!.contentResolver, imageUri)
                // Sample size 1 decodes at full resolution. A mutable bitmap is requested so later
                // steps can work on a writable copy; ImageDecoder returns an immutable hardware
                // bitmap by default otherwise.
                val bitmap: Bitmap = ImageDecoder.decodeBitmap(source) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                    decoder.setTargetSampleSize(1)
                    decoder.isMutableRequired = true
                }
                addImage(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The argument means "allow adding images": true enables and activates both buttons at full
     * opacity, false disables them at 0.3 alpha. Nothing changes unless both buttons exist.
     */
    private fun disableAddImages(isActivated: Boolean) {
        if (mActionShowCamera != null && mActionShowGallery != null) {
            mActionShowCamera?.isActivated = isActivated
            mActionShowCamera?.isEnabled = isActivated
            mActionShowGallery?.isActivated = isActivated
            mActionShowGallery?.isEnabled = isActivated
            if (isActivated) {
                mActionShowCamera?.alpha = 1f
                mActionShowGallery?.alpha = 1f
            } else {
                mActionShowCamera?.alpha = 0.3f
                mActionShowGallery?.alpha = 0.3f
            }
        } else {
            Timber.d("Destroyed views...")
        }
    }

    /**
     * save image to external storage
     *
     * @param finalBitmap bitmap of the image
     * @param context     - context used to access the content resolver
     * @param folderName  -  folder name
     */
    private fun saveImage(finalBitmap: Bitmap, context: Context, folderName: String): Uri? {
        var imageUri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folderName)
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            // RELATIVE_PATH and IS_PENDING are introduced in API 29
            val insertedUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (insertedUri != null) {
                saveImageToStream(finalBitmap, context.contentResolver.openOutputStream(insertedUri))
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(insertedUri, values, null, null)
                imageUri = insertedUri
            }
        } else {
            // The folder is created on first use. mkdirs creates any missing parent directories
            // too.
            val directory = File(Environment.getExternalStorageDirectory().toString() + "/" + folderName)

            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(directory, fileName)
            val matrix = Matrix()
            // Written unrotated, as the API 29+ branch writes it: the bitmap is already as shown.
            val rotatedBitmap: Bitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.width, finalBitmap.height, matrix, true)
            saveImageToStream(rotatedBitmap, FileOutputStream(file))
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // The insert result is not used on this path. The returned URI is the file URI built
            // below.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            imageUri = Uri.fromFile(file)
        }
        return imageUri
    }

    /**
     * ContentValues used to store uri image to external storage
     *
     * @return ContentValues
     */
    fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * write the image as PNG into the stream and close it
     *
     * @param bitmap       bitmap of the image
     * @param outputStream image data stream
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Full compose sheet with camera, gallery and an image strip. It assigns the presenter's view
     * fields, so later calls to addImage and setSendEnabled act on this sheet. The sheet cannot be
     * dragged. Cancelling it clears those fields and the images and reports a dismiss result.
     */
    private fun selectMessage() {
        mModel.blockUi()
        mModel.getContext()?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)

            val SFCreateLeadView = bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_message_layout, null)
            bottomSheetDialog.setContentView(SFCreateLeadView)
            bottomSheetDialog.setCancelable(true)

            val window = bottomSheetDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val behavior = bottomSheetDialog.behavior
            behavior.isDraggable = false
            behavior.skipCollapsed = true
            behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.getScreenSize().y)

            // The progress bar gets the same brand color as the underlined buttons.
            mEditorProgressBar = bottomSheetDialog.findViewById<ProgressBar>(R.id.pb_aiPreLoader)
            mEditorProgressBar?.indeterminateTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.colorNowSiteStatic))

            mHMRImageContainer = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_imageContainer)
            // A new adapter is built on every open and shares the single mGalleryListener subject.
            // Its taps reach respondGalleryListener.
            mHMRGalleryAdapter = HMRGalleryAdapter(mGalleryListener)

            // Reverse layout on a horizontal list lays items out from the end side.
            mGalleryRecyclerViewLayoutManager = LinearLayoutManager(bottomSheetDialog.context, RecyclerView.HORIZONTAL, true)
            mHMRImageContainer?.layoutManager = mGalleryRecyclerViewLayoutManager
            // Adds padding between strip items using the padding_x1 dimension and
            // HelpMeReplyScope.MAX_GALLERY_SIZE.
            mHMRImageContainer?.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE))
            mHMRImageContainer?.adapter = mHMRGalleryAdapter

            // Adds a new gallery-tap subscriber on every open. All of them stay in mDisposable.
            mDisposable.add(respondGalleryListener())

            mMessageEditor = bottomSheetDialog.findViewById<EditText>(R.id.ed_message)
            mMessageEditor?.setText(mView.mTextMessage.text.toString())
            mMessageEditor?.isFocusableInTouchMode = true
            mMessageEditor?.requestFocus()

            mActionShowCamera = bottomSheetDialog.findViewById<ImageView>(R.id.iv_camera)
            mActionShowCamera?.setOnClickListener {
                initLocalCamera()
            }

            mActionShowGallery = bottomSheetDialog.findViewById<ImageView>(R.id.iv_gallery)
            mActionShowGallery?.setOnClickListener {
                initLocalGallery()
            }

            val tv_clear = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val spanString = SpannableString(SingletonContext.getString(R.string.clear_text))
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            tv_clear?.text = spanString
            tv_clear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear removes the model's images and empties the editor text.
            tv_clear?.setOnClickListener {
                mModel.clearImages()
                mMessageEditor?.text = SpannableStringBuilder("")
            }

            mViewSend = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.btn_right)
            // The send path does not check the text here. The button's enabled state, kept by
            // setSendEnabled, decides whether it can be tapped at all.
            mViewSend?.setOnClickListener {
                val message = mMessageEditor?.text.toString()
                prepareMessage(message)
                // The text is copied back to the main field before the sheet closes, so the main
                // screen shows what was sent.
                mView.updateMessage(isOldChat = false, message = mMessageEditor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            val img_close = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            img_close?.setOnClickListener {
                mView.updateMessage(isOldChat = false, message = mMessageEditor?.text.toString(), model = mModel)
                mView.initPreviewImagesList(ArrayList())
                bottomSheetDialog.dismiss()
            }

            // Runs only when the sheet is cancelled by back or an outside tap. dismiss() from the
            // buttons does not fire the cancel listener, so only this path drops the view
            // references and images and reports RESULT_DISMISS.
            bottomSheetDialog.setOnCancelListener {
                clearEditor()

                mModel.clearImages()
                mView.setCode(HelpMeReplyViewModelScope.RESULT_DISMISS)

                mView.updateData()
            }

            // Each text change re-evaluates send from both text and images through isSendEnabled.
            mMessageEditor?.let {
                mDisposable.add(RxTextView.textChanges(it).subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe {
                        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                    })
            }

            // Restores the strip for images attached before this open. With an image present,
            // adding more is disabled; without one, the strip is hidden and adding is allowed.
            mModel.images.let { images ->
                if (images.size > 0) {
                    mHMRGalleryAdapter?.set(images)
                    mHMRImageContainer?.visibility = View.VISIBLE
                    disableAddImages(false)
                } else {
                    mHMRImageContainer?.visibility = View.GONE
                    disableAddImages(true)
                }
            }

            bottomSheetDialog.show()
            // The model's UI block set at the top is lifted once the sheet is showing. With a null
            // context the block stays in place.
            mModel.unblockUi()
        }
    }


    /**
     * Applies one flag to a send button's enabled, clickable and activated states, and picks the
     * enabled or disabled tint. A null button gets no change.
     */
    private fun setSendEnabled(buttonSend: AppCompatImageView?, isSendEnabled: Boolean) {

        if(buttonSend != null) {
            buttonSend.isEnabled = isSendEnabled
        }

        if(buttonSend != null) {
            buttonSend.isClickable = isSendEnabled
        }

        if(buttonSend != null) {
            buttonSend.isActivated = isSendEnabled
        }

        if(isSendEnabled)
            buttonSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        else
            buttonSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
    }


    /**
     * Sending is allowed with non-empty text or at least one image. For example, "" with one image
     * gives true, and "" with no images gives false.
     */
    private fun isSendEnabled(message: String): Boolean {
        return !RawTextUtils.isEmpty(message) || mModel.images.size != 0
    }

    /**
     * Deletes a tapped strip image by its position in the model, refreshes the adapter, and sets
     * visibility and the add buttons from the remaining count. The strip is hidden and adding is
     * re-enabled at zero. throttleFirst ignores repeat taps within AppScope.DURATION_1000 ms, so
     * one tap cannot delete two positions.
     */
    private fun respondGalleryListener(): Disposable {
        return mGalleryListener
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it == null) return@subscribe

                mModel.deleteImage(it.position)

                mHMRGalleryAdapter?.set(mModel.images)

                if(mHMRGalleryAdapter != null && mHMRGalleryAdapter!!.itemCount <= 0) {
                    mHMRImageContainer?.visibility = View.GONE

                    disableAddImages(true)
                } else {
                    mHMRImageContainer?.visibility = View.VISIBLE

                    disableAddImages(false)
                }

                setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
            }
            ) {
                // errors from the gallery listener are ignored
            }
    }

    /**
     * Drops the strip, its adapter and layout manager. Later gallery or addImage updates then find
     * null fields and change nothing.
     */
    private fun clearEditor() {
        mHMRImageContainer = null
        mHMRGalleryAdapter = null
        mGalleryRecyclerViewLayoutManager = null
    }

    /**
     * Marks the pending action as gallery (1) for continuedImageAction. It then requests write
     * permission plus READ_MEDIA_IMAGES on API 33 and up, or READ_EXTERNAL_STORAGE below that. The
     * cast requires the model's activity to be SharedHelpMeReplyActivity.
     */
    private fun initLocalGallery() {
        mModel.imageAction = 1


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)

            (mModel.activity as SharedHelpMeReplyActivity).apply {
                requestPermission(
                    mModel.getPermissionListener(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }

        else (mModel.activity as SharedHelpMeReplyActivity).apply {
            requestPermission(
                mModel.getPermissionListener(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Marks the pending action as camera (0). It requests the camera permission along with the
     * same storage permissions as the gallery path.
     */
    private fun initLocalCamera() {
        mModel.imageAction = 0


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)

            (mModel.activity as SharedHelpMeReplyActivity).apply {

                requestPermission(
                    mModel.getPermissionListener(),
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }

        else (mModel.activity as SharedHelpMeReplyActivity).apply {
            requestPermission(
                mModel.getPermissionListener(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Finishes the action chosen by initLocalCamera or initLocalGallery from the permission flags
     * on the activity. It then resets imageAction to -1, so a second call does nothing until
     * another button is tapped. The first matching branch wins. With camera (0), if the camera
     * error flag is false, a photo is captured; otherwise a settings prompt is shown. With gallery
     * (1) on API 33 and up, if the gallery error flag is false, the picker opens.
     */
    fun continuedImageAction() {
        when(mModel.imageAction) {
            0 -> when {
                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionCameraError -> mModel
                    .capturePhoto()

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionGalleryError -> mModel
                    .showPermissionSettings(
                        camera = true, gallery = false
                    )

                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionReadError -> mModel
                    .showPermissionSettings(
                        camera = true, gallery = false
                    )

                else -> mModel
                    .showPermissionSettings(
                        camera = true, gallery = true
                    )
            }

            1 -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionGalleryError -> mModel
                    .selectImageGallery()

                // Below API 33 the gallery always opens, whatever the camera or read flags say.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> mModel.selectImageGallery()

                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionCameraError -> mModel
                    .showPermissionSettings(
                        camera = false, gallery = true
                    )

                else -> mModel
                    .showPermissionSettings(
                        camera = true, gallery = true
                    )
            }
        }

        // Any other imageAction value, including -1, matches no branch and only gets reset here.
        mModel.imageAction = -1
    }

    /**
     * Sizes the objective list to its rows for 1 to 8 entries: rows × dp(78) plus dp(16). Three
     * objectives give 3×dp(78)+dp(16). Zero or nine and more use dp(640).
     */
    private fun initMenuHeight(linearLayout: LinearLayout, menuSize: Int) {
        val layoutParams: ViewGroup.LayoutParams = linearLayout.layoutParams

        if(menuSize >= 1 && menuSize < 9) {
            val headerspace: Int = dpToPx(mModel.getContext(), HEADER_SPACE)
            val itemSize: Int = dpToPx(mModel.getContext(), ITEM_SIZE)

            layoutParams.height = (menuSize * itemSize) + headerspace
            linearLayout.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
            linearLayout.layoutParams = layoutParams
        }
    }

    //region OBJECTIVE ACTION VIEWS

    private fun selectObjective(){
        // Objective sheet with nine mutually exclusive options. The draft objectiveType starts
        // from the model and changes as options are toggled. Confirm copies it into the model; an
        // empty draft shows a validation message and the sheet stays open. A null context shows
        // nothing.
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_help_me_reply_objective_layout, null))
            dialog.setCancelable(true)

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // The container must exist in the layout, because the assertion throws otherwise. Its
            // height follows the number of objectives in the model.
            initMenuHeight(dialog.findViewById<LinearLayout>(R.id.ll_objectivesContainer)!!, mModel.objectivesSize)

            // Each option is a pair: a checkmark view and a labelled row. The labels are set in
            // code from string resources.
            val cbFriendly = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_friendly)
            val ctvFriendly = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_friendly)?.apply {
                text = SingletonContext.getString(R.string.friendly_chat_no_business)
            }

            val cbShift = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_shift)
            val ctvShift = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_shift)?.apply {
                text = SingletonContext.getString(R.string.shift_to_business)
            }

            val cbOffer = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_offer)
            val ctvOffer = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_offer)?.apply {
                text = SingletonContext.getString(R.string.offer_to_send_video)
            }

            val cbCall = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_call)
            val ctvCall = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_call)?.apply {
                text = SingletonContext.getString(R.string.get_on_a_call)
            }

            val cbInvite = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_invite)
            val ctvInvite = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_invite)?.apply {
                text = SingletonContext.getString(R.string.invite_to_a_presentation)
            }

            val cbMeet = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_meet)
            val ctvMeet = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_meet)?.apply {
                text = SingletonContext.getString(R.string.meet_in_person)
            }

            val cbFollow = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_follow)
            val ctvFollow = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_follow)?.apply {
                text = SingletonContext.getString(R.string.no_space_follow_up)
            }

            val cbOvercome = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_overcome)
            val ctvOvercome = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_overcome)?.apply {
                text = SingletonContext.getString(R.string.overcome_objection)
            }

            val cbClose = dialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_close)
            val ctvClose = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_close)?.apply {
                text = SingletonContext.getString(R.string.close)
            }

            // The draft starts from the model's saved objective, so confirming without a change
            // keeps it.
            objectiveType = mModel.mObjectiveType

            // Each row toggles its checkmark. Checking sets the draft to the option's fixed text,
            // resets the other eight pairs through both singleClickUpdate overloads, and marks
            // this pair as selected. Unchecking empties the draft and restores the plain
            // background.
            ctvFriendly?.setOnClickListener {
                cbFriendly?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Friendly chat: no business"
                        // All nine pairs must be in the layout for this to work. The assertions
                        // throw as soon as one is missing.
                        singleClickUpdate(cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvFriendly.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvFriendly.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvShift?.setOnClickListener {
                cbShift?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Shift to business"
                        singleClickUpdate(cbFriendly!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvShift.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvShift.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvOffer?.setOnClickListener {
                cbOffer?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Offer to send a video"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvOffer.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvOffer.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvCall?.setOnClickListener {
                cbCall?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Get on a call"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvCall.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvCall.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvInvite?.setOnClickListener {
                cbInvite?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Invite to a presentation"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvInvite.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvInvite.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvMeet?.setOnClickListener {
                cbMeet?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Meet in person"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbFollow!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvMeet.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvMeet.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvFollow?.setOnClickListener {
                cbFollow?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "No space, follow up"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbOvercome!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvOvercome!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvFollow.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvFollow.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvOvercome?.setOnClickListener {
                cbOvercome?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Overcome objection"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbClose!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvClose!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvOvercome.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvOvercome.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            ctvClose?.setOnClickListener {
                cbClose?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    if(cb.isChecked) {
                        objectiveType = "Close"
                        singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!)
                        singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!)
                        cb.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        ctvClose.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    }else{
                        objectiveType = ""
                        cb.background = null
                        ctvClose.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            (dialog.findViewById<TextView>(R.id.btn_left)?.apply {
                val spannableString = SpannableString(SingletonContext.getString(R.string.clear))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                text = spannableString
                setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            })?.setOnClickListener {
                // Resets the checkmarks and backgrounds of all nine pairs.
                singleClickUpdate(cbFriendly!!, cbShift!!, cbOffer!!, cbCall!!, cbInvite!!, cbMeet!!, cbFollow!!, cbOvercome!!, cbClose!!)
                singleClickUpdate(ctvFriendly!!, ctvShift!!, ctvOffer!!, ctvCall!!, ctvInvite!!, ctvMeet!!, ctvFollow!!, ctvOvercome!!, ctvClose!!)
            }

            dialog.findViewById<View>(R.id.btn_right)?.setOnClickListener {
                // An empty draft is rejected, so an objective can be changed here but not cleared.
                if (objectiveType.isEmpty()){
                    mModel.showErrorMessage(SingletonContext.getString(R.string.objective_validation))
                }else{
                    mView.showProgress()

                    // The objective is kept in the model (the next message sends it); the sheet
                    // closes and the screen's objective label shows the new value.
                    mModel.mObjectiveType = objectiveType
                    dialog.dismiss()
                    mView.hideProgress()

                    // Shows a confirmation snackbar on the screen's root view after the sheet
                    // closes.
                    SingletonContext.displaySnackbar(mView.view(), SingletonContext.getString(R.string.updated_successfully))

                    mView.updateView(mModel)
                }
            }

            dialog.findViewById<View>(R.id.img_close)?.setOnClickListener {
                it?.let{
                    dialog.dismiss()
                }
            }

            // The saved objective is mapped to its server value, and that value's text decides
            // which checkmark starts checked. initObjectiveFields only checks a box when the text
            // matches one of its strings exactly.
            val mObjectiveValue = mModel.getObjectiveServerValue(mModel.mObjectiveType).toString()
            initObjectiveFields(mObjectiveValue, cbFriendly, cbShift, cbOffer, cbCall, cbInvite, cbMeet, cbFollow, cbOvercome, cbClose)

            dialog.show()
        }
    }

    //endregion
    //###################################################################################################################


    // Each toggle flips its option; when it becomes checked, every other option is cleared
    // and the objective value is marked as selected.
    private fun toggleInviteToPresentation(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Invite to a presentation"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleMeetInPerson(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Meet in person"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleFollowUp(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Follow-up"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleOvercomeObjection(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Overcome Objection"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleClose(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Close"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleGetOnCall(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Get on a call"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    private fun toggleOfferToSendVideo(option: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock: AppCompatCheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime: AppCompatCheckedTextView?, objectiveTaskMotiveType3Callback: AppCompatCheckedTextView?, objectiveTaskMotiveType4Meeting: AppCompatCheckedTextView?, objectiveTaskMotiveType5Intro: AppCompatCheckedTextView?, objectiveTaskMotiveType6Email: AppCompatCheckedTextView?, objectiveTaskMotiveType7FollowUpPending: AppCompatCheckedTextView?, objectiveTaskMotiveType8Proposal: AppCompatCheckedTextView?, objectiveTaskMotiveType1ProspectAlarmClock1: CheckedTextView?, objectiveTaskMotiveType2ReminderCalendarTime1: CheckedTextView?, objectiveTaskMotiveType3Callback1: CheckedTextView?, objectiveTaskMotiveType4Meeting1: CheckedTextView?, objectiveTaskMotiveType5Intro1: CheckedTextView?, objectiveTaskMotiveType6Email1: CheckedTextView?, objectiveTaskMotiveType7FollowUpPending1: CheckedTextView?, objectiveTaskMotiveType8Proposal1: CheckedTextView?, choose_objective_value: CheckedTextView, anchor: View) {
        if (option != null) {
            option.isChecked = !option.isChecked
            if (option.isChecked) {
                objectiveType = "Offer to send video"
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock!!,
                    objectiveTaskMotiveType2ReminderCalendarTime!!,
                    objectiveTaskMotiveType3Callback!!,
                    objectiveTaskMotiveType4Meeting!!,
                    objectiveTaskMotiveType5Intro!!,
                    objectiveTaskMotiveType6Email!!,
                    objectiveTaskMotiveType7FollowUpPending!!,
                    objectiveTaskMotiveType8Proposal!!
                )
                singleClickUpdate(
                    objectiveTaskMotiveType1ProspectAlarmClock1!!,
                    objectiveTaskMotiveType2ReminderCalendarTime1!!,
                    objectiveTaskMotiveType3Callback1!!,
                    objectiveTaskMotiveType4Meeting1!!,
                    objectiveTaskMotiveType5Intro1!!,
                    objectiveTaskMotiveType6Email1!!,
                    objectiveTaskMotiveType7FollowUpPending1!!,
                    objectiveTaskMotiveType8Proposal1!!
                )
                option.background = SingletonContext.getDrawable(R.drawable.check_circle)
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            } else {
                objectiveType = ""
                option.background = null
                choose_objective_value.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
    }

    /**
     * Adapter of the business-profile sheet. It is lateinit: showProfilesBottomSheetsDialog must
     * run before initSearchListeners or the search callback uses it.
     */
    private lateinit var mHelpMeReplyBusinessProfilesAdapter : HelpMeReplyBusinessProfilesAdapter
    /**
     * One-shot flag. It is set when the profiles sheet opens and cleared by the first
     * initSearchListeners call, so each open wires the search field only once.
     */
    private var isNeedSearchListener = false

    /**
     * Wires an objective menu whose views come from a map keyed by name. Every view key except
     * btn_close must be present, because the non-null casts throw on a missing entry. A tap stores
     * that option's displayed text as objectiveType, then resets every option's check and
     * background. btn_close empties the draft and resets them the same way.
     */
    @SuppressLint("CheckResult")
    fun selectObjective(views: HashMap<String, View?>) {
        val btn_close = views.get("btn_close")
        val view_friendly = views.get("view_friendly") as AppCompatCheckedTextView
        val view_shift = views.get("view_shift") as AppCompatCheckedTextView
        val view_offer = views.get("view_offer") as AppCompatCheckedTextView
        val view_call = views.get("view_call") as AppCompatCheckedTextView
        val view_invite = views.get("view_invite") as AppCompatCheckedTextView
        val view_meet = views.get("view_meet") as AppCompatCheckedTextView
        val view_follow = views.get("view_follow") as AppCompatCheckedTextView
        val view_overcome = views.get("view_overcome") as AppCompatCheckedTextView
        val view_close = views.get("view_close") as AppCompatCheckedTextView
        val tv_friendly = views.get("tv_friendly") as CheckedTextView
        val tv_shift = views.get("tv_shift") as CheckedTextView
        val tv_offer = views.get("tv_offer") as CheckedTextView
        val tv_call = views.get("tv_call") as CheckedTextView
        val tv_invite = views.get("tv_invite") as CheckedTextView
        val tv_meet = views.get("tv_meet") as CheckedTextView
        val tv_follow = views.get("tv_follow") as CheckedTextView
        val tv_overcome = views.get("tv_overcome") as CheckedTextView
        val tv_close = views.get("tv_close") as CheckedTextView

        // Pre-checks the option whose text equals the current draft, before any listener is
        // attached.
        initObjectiveFields(objectiveType, view_friendly, view_shift, view_offer, view_call, view_invite, view_meet,
                view_follow, view_overcome, view_close)

        btn_close?.setOnClickListener { objectiveType = ""
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_friendly.setOnClickListener { objectiveType = view_friendly.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_shift.setOnClickListener { objectiveType = view_shift.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_offer.setOnClickListener { objectiveType = view_offer.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_call.setOnClickListener { objectiveType = view_call.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_invite.setOnClickListener { objectiveType = view_invite.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_meet.setOnClickListener { objectiveType = view_meet.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_follow.setOnClickListener { objectiveType = view_follow.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_overcome.setOnClickListener { objectiveType = view_overcome.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_close.setOnClickListener { objectiveType = view_close.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }


    }

    /**
     * Same wiring as the map-based overload, plus confirm and close for a given dialog. Confirm
     * copies the draft into the model, refreshes the view and dismisses; close only dismisses. The
     * close listener set here replaces the one the inner call attached to btn_close.
     */
    @SuppressLint("CheckResult")
    fun selectObjective(dialog: BottomSheetDialog, views: HashMap<String, View?>) {
        val btn_right = views.get("btn_right")
        val btn_close = views.get("btn_close")

        selectObjective(views)

        btn_close?.setOnClickListener { dialog.dismiss() }
        btn_right?.setOnClickListener {
            mModel.mObjectiveType = objectiveType
            mView.updateView(mModel)
            dialog.dismiss() }

    }

    /**
     * Checks at most one option, the one whose fixed text equals the argument exactly. A null,
     * empty or unknown text checks nothing, and nothing is unchecked here.
     */
    private fun initObjectiveFields(text: String?, view_friendly: AppCompatCheckedTextView?,view_shift: AppCompatCheckedTextView?, view_offer: AppCompatCheckedTextView?, view_call: AppCompatCheckedTextView?, view_invite: AppCompatCheckedTextView?, view_meet: AppCompatCheckedTextView?, view_follow: AppCompatCheckedTextView?, view_overcome: AppCompatCheckedTextView?, view_close: AppCompatCheckedTextView?) {

        if (text == "Friendly chat: no business" && view_friendly != null) view_friendly.setChecked(true)
        if (text == "Shift to business" && view_shift != null) view_shift.setChecked(true)
        if (text == "Offer to send video" && view_offer != null) view_offer.setChecked(true)
        if (text == "Get on a call" && view_call != null) view_call.setChecked(true)
        if (text == "Invite to a presentation" && view_invite != null) view_invite.setChecked(true)
        if (text == "Meet in person" && view_meet != null) view_meet.setChecked(true)
        if (text == "Follow-up" && view_follow != null) view_follow.setChecked(true)
        if (text == "Overcome Objection" && view_overcome != null) view_overcome.setChecked(true)
        if (text == "Close" && view_close != null) view_close.setChecked(true)
    }


    // Fits the list to its items for 1..7 entries, otherwise uses the fixed maximum height.
    private fun initMenuHeight(recyclerView: RecyclerView, size: Int) {
        // Worked case: three profiles give dp(16)+dp(100)+3×dp(78). Zero or eight and more use
        // dp(640).
        val layoutParams = recyclerView.layoutParams

        if (1 <= size && size < 8) {
            val headerSpace = dpToPx(mModel.getContext(), HEADER_SPACE)
            val searchView = dpToPx(mModel.getContext(), SEARCH_VIEW)
            layoutParams.height = headerSpace + searchView + size * dpToPx(mModel.getContext(), ITEM_SIZE)
            recyclerView.layoutParams = layoutParams
        } else {

            layoutParams.height = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
            recyclerView.layoutParams = layoutParams
        }

    }


    /**
     * AppCompatCheckedTextView is a subclass of CheckedTextView, so the "view_*" arguments resolve
     * to this more specific overload and get their background cleared. The "tv_*" arguments get
     * the menu drawable. Changing a declared type changes which overload runs. This one also
     * unchecks them.
     */
    private fun singleClickUpdate(vararg selected: AppCompatCheckedTextView?) {
        // Exceptions while resetting are logged and swallowed, so one failing view stops the loop
        // but not the click handler.
        try {
            selected.forEach {
                it?.isChecked = false
                it?.background = null
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

    }

    /**
     * Gives each labelled row the unselected menu background. The checked state is left as it is,
     * and null entries are skipped.
     */
    private fun singleClickUpdate(vararg selected: CheckedTextView?) {
        try {
            selected.forEach {
                it?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

    }


    /**
     * Business-profile sheet. Tapping a profile sets the draft id, the clear button empties it,
     * and confirm copies it to mModel.mBusinessProfile and refreshes the view. The listener
     * argument is set on the adapter, which is how the sheet's search field later reaches
     * initSearchListeners. A null context shows nothing.
     */
    @SuppressLint("CheckResult")
    fun showProfilesBottomSheetsDialog(listener: SharedHelpMeReplyPresenter) {
        val context = mModel.getContext() ?: return
        val dialog = BottomSheetDialog(context, R.style.SheetDialog)
        val container = dialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
        dialog.setContentView(container)
        dialog.setCancelable(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        dialog.behavior.skipCollapsed = true
        dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.getScreenSize().y)

        // The draft starts from the model's current profile value, so the saved profile is shown
        // as selected.
        businessProfile = mModel.businessProfileValue.toString()

        val btn_right = dialog.findViewById<MaterialButton>(R.id.btn_right)
        val btn_left = dialog.findViewById<TextView>(R.id.btn_left)
        val btn_close = dialog.findViewById<ImageView>(R.id.img_close)

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)

        // The list must be in the layout. Its height follows the profile count through the
        // RecyclerView overload of initMenuHeight.
        initMenuHeight(recyclerView!!, mModel.businessProfilesSize)
        val businessProfilesSubject = PublishSubject.create<BusinessProfilesActionModel>()

        mHelpMeReplyBusinessProfilesAdapter = HelpMeReplyBusinessProfilesAdapter(businessProfilesSubject)
        val manager = LinearLayoutManager(mModel.getContext())

        // Allows exactly one search wiring for this open. initSearchListeners clears it when the
        // adapter calls in.
        isNeedSearchListener = true
        mHelpMeReplyBusinessProfilesAdapter.setListener(listener)

        recyclerView.layoutManager = manager
        recyclerView.adapter = mHelpMeReplyBusinessProfilesAdapter
        // Each open adds a subscription to the new subject. A profile without an id sets the draft
        // to "", the same as no profile.
        mDisposable.add(businessProfilesSubject.subscribe {
            businessProfile = it.profile?.id ?: ""
        })

        val spannableString = SpannableString(SingletonContext.getString(R.string.clear))
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        btn_left?.text = spannableString
        btn_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Clearing redraws the full list with no selection. The model keeps its value until
        // confirm.
        btn_left?.setOnClickListener {
            businessProfile = ""
            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles, null, null)
        }

        btn_right?.setOnClickListener {
            mModel.mBusinessProfile = businessProfile
            mView.updateView(mModel)
            dialog.dismiss()
        }

        btn_close?.setOnClickListener { dialog.dismiss() }


        // The initial draw marks the draft profile as selected.
        mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles,  null, businessProfile)

        dialog.show()
    }

    /**
     * Filters the profile list from the sheet's search field. Only texts with at least
     * AppScope.MIN_SEARCH_LOCAL_CONTACTS characters, or empty text, pass. skip(1) drops the
     * current text that RxTextView emits on subscription. Progress is shown for each passing
     * change. After a debounce and a further delay, an empty query shows all profiles and any
     * other query shows the model's matches, with the draft still marked.
     */
    override fun initSearchListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false
            mDisposable.add(RxTextView.textChanges(searchView)
                    .filter { charSequence -> charSequence.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || charSequence.length == 0 }
                    .skip(1)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { charSequence ->
                        mView.showProgress()
                        Observable.just(charSequence)
                    }
                    .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe({ charSequence ->
                        mView.hideProgress()
                        val query = charSequence.toString()
                        if (RawTextUtils.isEmpty(query)) {
                            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles,  null, businessProfile)
                        } else {
                            val allProfiles = mModel.findBusinessProfiles(query)
                            mHelpMeReplyBusinessProfilesAdapter.setData(allProfiles, null, businessProfile)
                        }
                    }, { this.doError(it) })
            )
        }
    }

    /**
     * Hides the loading skeleton two seconds after it is called. Each loader calls this on
     * completion, so several timers can be pending at once.
     */
    fun hideSkeleton() {
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideSkeleton()
                },{doError(it)
                }))
    }

    /**
     * Chat history sheet, as on the Help Me Reply screen: a tapped thread is loaded into the chat
     * and the sheet closes after AppScope.DURATION_500 ms.
     */
    private fun showThreadsBottomSheetsDialog() {
        val context = mModel.getContext() ?: return
        val menuDialog = BottomSheetDialog(context, R.style.SheetDialog)
        menuDialog.setContentView(menuDialog.layoutInflater.inflate(R.layout.sf_threads_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        menuDialog.behavior.skipCollapsed = true
        menuDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)
        val mMenuList = menuDialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The archive chat is set up in the model before the height and the adapter data are
        // computed from the thread list.
        mModel.initArchiveChat()
        initMenuHeight(mMenuList, mModel.threadsSize)
        val mIntentSubject = PublishSubject.create<TeamExpertAIThreadActionModel>()
        mEricThreadsAdapter = TeamExpertAIThreadsAdapter(mIntentSubject)
        mMenuList.layoutManager = LinearLayoutManager(mModel.getContext())
        mMenuList.adapter = mEricThreadsAdapter
        mDisposable.add(mIntentSubject.subscribe { m ->
            mView.showSkeleton()
            initNewThread()
            // A thread counts as the archive when its user-state thread id equals the
            // chat_archive_id string resource. That choice decides the statistics label and
            // whether input is allowed afterwards.
            val isArchive = m.thread?.userState?.threadId == SingletonContext.getString(R.string.chat_archive_id)
            mModel.addStatisticList(if (isArchive) "HMR/Chats History/Archive" else "HMR/Chats History/Dialog")
            mModel.setIsArchiveChat(isArchive)
            mModel.setCurrentThread(m.thread)
            messages()
            // The sheet closes AppScope.DURATION_500 ms after the first page is requested, while
            // the skeleton stays visible.
            mDisposable.add(Observable.just(true).delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ menuDialog.dismiss() }, { doError(it) }))
        })
        menuDialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { menuDialog.dismiss() }
        // The currently selected thread id is passed along so the list can mark it.
        mEricThreadsAdapter?.setData(mModel.threadsArray, mModel.getSelectedThreadID())
        menuDialog.show()
    }

    // Clears the open chat and every pending choice before another thread is loaded.
    private fun initNewThread() {
        // isNewThread false means a send in the picked thread does not reload the thread list or
        // clear the chat.
        mModel.isNewThread = false
        mModel.clearMessages()
        mView.clearList()
        mModel.mObjectiveType = ""
        mModel.mBusinessProfile = ""
        mModel.clearImages()
        mModel.clearCashedData()
        mView.initPreviewImagesList(ArrayList())
    }

    // Full-height preview of an image of the chat, by URL or as a bitmap.
    fun showPreviewImage(image: String?) = showPreviewImage { ImageUtility.load(it.context, image, it, 0) }

    /**
     * Previews an in-memory bitmap. A null bitmap is passed straight to setImageBitmap.
     */
    fun showPreviewImage(image: Bitmap?) = showPreviewImage { it.setImageBitmap(image) }

    /**
     * Opens a fully expanded sheet and lets the caller fill its image view. A null context returns
     * at once, and a layout without the image view shows an empty sheet.
     */
    private fun showPreviewImage(setImage: (AppCompatImageView) -> Unit) {
        val context = mModel.getContext() ?: return
        val menuDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        menuDialog.setContentView(menuDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_preview_image_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.behavior.skipCollapsed = true
        menuDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)
        menuDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)?.let(setImage)
        menuDialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { menuDialog.dismiss() }
        menuDialog.show()
    }
}
