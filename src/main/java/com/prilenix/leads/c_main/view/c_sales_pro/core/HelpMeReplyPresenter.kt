package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen

/**
 * Drives the Help Me Reply screen. It restores a shared image, loads profiles, bots and threads in
 * sequence, routes view clicks and sends messages.
 */
@SuppressLint("CheckResult")
class HelpMeReplyPresenter(
    private val mView: HelpMeReplyView,
    val mModel: HelpMeReplyModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : UploadPresenter(
    schedulers,
    disposable,
    mView
    , mModel
), OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback {


    private var mProgressDialogATP: RawGIFFullScreen?
    private var mMessageEditor: EditText? = null
    private var mViewSend: AppCompatImageView? = null

    private var isNeedSearchListener = true
    private val HEADER_SPACE = 16
    private val SEARCH_VIEW = 100
    private val ITEM_SIZE = 78
    /**
     * 320 * 2 = 640.
     */
    private val MAX_MENU_SIZE = 320 * 2
    var objectiveType = ""
    var businessProfile = ""
    private val mGalleryListener = PublishSubject.create<HMRSelectedImageModel>()

    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private var mActionShowGallery: ImageView? = null
    private var mActionShowCamera: ImageView? = null

    private var mHelpMeReplyBusinessProfilesAdapter: HelpMeReplyBusinessProfilesAdapter? = null
    private var mEricThreadsAdapter: TeamExpertAIThreadsAdapter? = null

    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null


    private var mEditorProgressBar: ProgressBar? = null
    private var mHMRImageContainer: RecyclerView? = null

    /**
     * The progress dialog is built from mModel.activity at construction, so the model must already
     * hold its activity.
     */
    init {
        mProgressDialogATP = createSocialAIProgressDialog(mModel.activity)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores a shared image across recreation. A missing or empty value adds nothing.
            if (savedInstanceState.containsKey("SOCIAL_SHARE_IMAGE_URL")) {
                val key =
                    savedInstanceState.getString("SOCIAL_SHARE_IMAGE_URL", "")
                if (!RawTextUtils.isEmpty(key)) {
                    val uri = key.toUri()
                    addImage(uri)
                    // The preview list is filled before initView, straight from the restored
                    // image.
                    mView.initPreviewImagesList(mModel.getImages())
                }
            }
        }
        mView.initView(this, this, mModel)
        getMessages()
        delayInitClicks()
        mModel.addStatisticList("HMR (new dialog)")
    }

    /**
     * The click handler is subscribed only after AppScope.DURATION_4000 ms, so respondToClick
     * handles no taps until the screen has had time to load.
     */
    private fun delayInitClicks() {
        this.mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_4000, TimeUnit.MILLISECONDS)
                .subscribe(
                    { aBoolean ->
                        respondToClick()
                    }
                ) { e ->
                    doError(e)
                }
        )
    }

    /**
     * throttleFirst lets through the first click in each AppScope.DURATION_1000 ms window and
     * drops the rest. The window is shared by all view ids, so a tap on a different button inside
     * it is dropped too.
     */
    private fun respondToClick() {
        this.mDisposable.add(
            this.mView.onClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(this.mRxSchedulers.io())
                .observeOn(this.mRxSchedulers.androidThread())
                .subscribe({ aInteger: Int ->
                    if (aInteger == R.id.iv_send_action) {
                        val message = mView.mTextMessage.text.toString()
                        // The retry flag allows a send even when isSendEnabled rejects the current
                        // text.
                        if (isSendEnabled(message) || mModel.isRetryAction) prepareMessage(
                            message
                        )
                    }

                    if (aInteger == R.id.iv_home) this.mModel.onBackPressedActivity()
                    if (aInteger == R.id.iv_history) {
                        initShowHistory()
                        mModel.addStatisticList("HMR/Chats History")
                    }
                    if (aInteger == R.id.iv_new_chat) initNewChat()


                    if (aInteger == R.id.tv_selectObjective) {
                        selectObjective()
                        mModel.addStatisticList("HMR/Objectives")
                    }

                    if (aInteger == R.id.tv_selectBusinessProfile) {
                        showProfilesBottomSheetsDialog(this)
                        mModel.addStatisticList("HMR/Business Profile")
                    }


                    // Tapping the input area does nothing in an archived chat. Otherwise it asks
                    // the host activity for storage permission, and the result goes to
                    // mModel.permissionListener.
                    if (aInteger == R.id.v_clickable && !mModel.isArchiveChat) {
                        mModel.addStatisticList("HMR/Enter your conversation")
                        if (mModel.activity is HelpMeReplyActivity) {
                            (mModel.activity as HelpMeReplyActivity).requestPermission(
                                mModel.permissionListener,
                                "VISION_WRITE_EXTERNAL_STORAGE"
                            )
                        }
                    }
                }, { t: Throwable? ->
                    doError(
                        t
                    )
                })
        )
    }

    fun openMessageEditor() {
        // Archived chats open the old-message picker instead of the new-message one.
        if (mModel.isArchiveChat) selectOldMessage()
        else selectMessage()
    }

    private fun initShowHistory() {
        // History opens only when at least one thread exists. Otherwise a no-history error is
        // shown.
        if (mModel.threadsSize > 0) showThreadsBottomSheetsDialog()
        else doError(
            SingletonContext.getString(
                R.string.no_chat_history
            )
        )
    }




    override fun onDlikeClicked(item: AIBotHistoryResponseElement) {
        showFeedbackPopup(item)
    }

    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getProfiles()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val list = listBaseResponse.body()
                    if (list != null) {
                        // A null data field leaves businessProfiles null while completion still
                        // gets true.
                        mModel.businessProfiles = list.data?.let { ArrayList(it) }
                        mView.updateView(mModel)
                        completion(true)
                    } else {
                        // completion(false) runs before the error is shown, so the not-available
                        // state is set first.
                        completion(false)
                        doError(listBaseResponse)
                    }
                }) { throwable ->
                    completion(false)
                    doError(throwable)
                }
        )
    }

    private fun getMessages() {
        if (mModel.isAISocialAvailable) {
            // Hidden up front and shown again only if loading business profiles fails.
            mView.showSocialNotAvailable(false)
            getBusinessProfiles { aBoolean ->
                if (aBoolean) getNowAIProfile {
                    // Only the profiles result is checked. The later lambdas ignore their Boolean,
                    // so the now-AI profile, service account, bots and threads requests each run
                    // in turn whether the previous one succeeded or failed.
                    getServiceAccount { getBots { getThreads { } } }
                }
                else mView.showSocialNotAvailable(true)

            }
        } else {
            mView.showSocialNotAvailable(true)
        }
    }


    private fun getNowAIProfile(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getNowAIProfile()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        mModel.nowAIProfile = body
                        completion.invoke(true)
                    } else
                        completion.invoke(false)
                }) { throwable ->
                    completion.invoke(false)
                    doError(throwable)
                }
        )


    }


    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBotServiceAccount()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    if (response != null) {
                        mModel.serviceAccount = response
                        completion.invoke(true)
                    } else {
                        completion.invoke(false)
                        doError(listBaseResponse)
                    }
                    // hideSkeleton runs on success, on a null body and on error, so the skeleton
                    // never stays up after any outcome.
                    hideSkeleton()
                }) { e ->
                    hideSkeleton()
                    completion.invoke(false)
                    doError(e)
                })
    }

    private fun getBots(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBots()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    if (response != null) {
                        mModel.bots = ArrayList(response)
                        completion.invoke(true)
                    } else {
                        completion.invoke(false)
                        doError(listBaseResponse)
                    }
                    hideSkeleton()
                }) { e ->
                    hideSkeleton()
                    completion.invoke(false)
                    doError(e)
                })
    }

    private fun getThreads(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getThreads()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    // An empty thread list counts as failure but shows no error. mModel.threads
                    // then keeps whatever it held before.
                    if (response != null && response.isNotEmpty()) {
                        mModel.threads = ArrayList(response)
                        completion.invoke(true)
                    } else
                        completion.invoke(false)
                    hideSkeleton()
                }) { e ->
                    hideSkeleton()
                    completion.invoke(false)
                    doError(e)
                })
    }

    private fun messages() {
        mDisposable.add(
            mModel.getBotChatMessages()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    if (response != null) {
                        val list = mModel.modifyListMessages(response)
                        mModel.addCashMessages(list)
                        val isLastPage = mModel.isLastPage
                        // Marks paging as finished once the model reports the last page.
                        mView.setIsLoaded(isLastPage)
                        mView.initList(list, mModel.isArchiveChat, mModel.isSentMessagesEmpty)
                        mView.disableSend(mModel)
                    } else {
                        // With no body, paging is marked as loaded and an empty list is shown
                        // before the error, so load-more does not keep retrying.
                        mView.setIsLoaded(true)
                        mView.initList(
                            ArrayList<AIBotHistoryResponseElement>(),
                            mModel.isArchiveChat,
                            mModel.isSentMessagesEmpty
                        )
                        doError(listBaseResponse)
                    }
                    hideSkeleton()
                }) { e ->
                    hideSkeleton()
                    doError(e)
                })
    }

    /**
     * The flags are reset before initList because initList reads isArchiveChat and
     * isSentMessagesEmpty.
     */
    private fun initNewChat() {
        mModel.isNewThread = true
        mModel.setIsArchiveChat(false)
        mModel.clearMessages()
        mView.initList(
            ArrayList<AIBotHistoryResponseElement>(),
            mModel.isArchiveChat,
            mModel.isSentMessagesEmpty
        )
        mView.disableSend(mModel)
    }

    private fun getProfile(completion: (Boolean) -> Unit) {
        // With no business profile chosen, this completes with true and sends no request.
        if (RawTextUtils.isEmpty(mModel.mBusinessProfile)) {
            completion.invoke(true)
        } else
            mDisposable.add(
                mModel.getProfile()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ profileResponse ->
                        val body = profileResponse.body()
                        if (body != null) {
                            // Null name or description are stored as empty strings.
                            mModel.setProductName(body.businessName ?: "")
                            mModel.setProductDescription(body.businessDescription ?: "")
                            completion.invoke(true)
                        } else {
                            // On failure only the description is cleared. The product name keeps
                            // its previous value.
                            mModel.setProductDescription("")
                            completion.invoke(false)
                            doError(profileResponse)
                        }
                    }) { e ->
                        mModel.setProductDescription("")
                        completion.invoke(false)
                        doError(e)
                    })

    }

    /**
     * The message is cached before the delay, so onMessagePrepared can read it. The
     * AppScope.DURATION_500 ms wait runs on the main thread, and errors go to
     * onPrepareMessageError.
     */
    private fun prepareMessage(message: String) {
        mView.showProgress()
        mModel.cashMessage(message)
        this.mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ b -> onMessagePrepared(this, b) }
                ) { e -> onPrepareMessageError(this, e) })
    }

}
