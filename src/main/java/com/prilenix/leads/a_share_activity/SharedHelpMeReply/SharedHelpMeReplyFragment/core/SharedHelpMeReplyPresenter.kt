package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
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
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import timber.log.Timber

/**
 * Presenter for the shared Help Me Reply screen. It loads profiles and the shared image, wires
 * button clicks and sends usage statistics.
 */
class SharedHelpMeReplyPresenter(
    private val mView: SharedHelpMeReplyView,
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
    private var mViewSend: AppCompatImageView? = null
    private var mHMRImageContainer: RecyclerView? = null
    private var mActionShowGallery: ImageView? = null
    private var mActionShowCamera: ImageView? = null
    private var mEditorProgressBar: ProgressBar? = null

    //ADAPTERS
    private var mEricThreadsAdapter: TeamExpertAIThreadsAdapter? = null
    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private var mHelpMeReplyBusinessProfilesAdapter: HelpMeReplyBusinessProfilesAdapter? = null
    private var mDisposableStatistics: Disposable? = null

    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null

    //CONST
    private val HEADER_SPACE = 16
    private val SEARCH_VIEW = 100
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640

    private var mProgressDialogATP: RawGIFFullScreen? = null


    private var isNeedSearchListener: Boolean = true

    /**
     * Both stay empty until an objective or business profile is chosen.
     */
    var objectiveType: String = ""
    var businessProfile: String = ""

    private val mGalleryListener: PublishSubject<HMRSelectedImageModel> = PublishSubject.create()


    init {
        // The progress dialog is built once, when the presenter is constructed, from the model's
        // activity.
        mProgressDialogATP = createSocialAIProgressDialog(mModel.activity)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Shared content is restored only when both the type and the URI keys are present.
        // Otherwise the model keeps its current values.
        if (
            savedInstanceState != null &&
            savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE) &&
            savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)
        ) {
            mModel.mSharedPostType = savedInstanceState.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)
            mModel.mSharedImageURL =
                savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            // The restored share is flagged as not yet complete.
            mModel.sharedIsComplete(false)
        } else {
            Timber.d("ERROR")
        }

        mView.initView(
            this,
            this,
            mModel
        )

        // Loading starts before clicks are wired, and the shared image decodes in parallel.
        getMessages()
        delayInitClicks()
        initSharedImage()

        initStatisticsTrigger()
        mModel.addStatisticList("HMR (new dialog)")
    }

    /**
     * The list is cleared only on HTTP 200. Any other code or a failure keeps the entries for the
     * next minute's attempt.
     */
    private fun initSendStatistics() {
        if (mModel.isStatisticNotEmpty()) {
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
        // The interval keeps running until mDisposable is cleared or disposed.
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
     * Decoding runs off the main thread. Adding the image and refreshing the preview list is then
     * posted to the Android thread. Decode exceptions reach the outer error handler.
     */
    private fun initSharedImage() {
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({

                    val contentResolver: ContentResolver? =
                        mModel.activity?.contentResolver

                    // With no activity or an empty shared URI there is nothing to decode, so the
                    // error path runs instead.
                    if (
                        contentResolver != null &&
                        !RawTextUtils.isEmpty(mModel.mSharedImageURL)
                    ) {
                        // ImageDecoder exists from API 28 (P). Older devices fall back to
                        // MediaStore.Images.Media.getBitmap.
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

                        mDisposable.add(
                            Observable.just(true)
                                .subscribeOn(mRxSchedulers.runOnBackground())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe({
                                    mModel.addImage(getResizedBitmap(bitmap))
                                    mView.initPreviewImagesList(mModel.getImages())
                                }, {
                                    doError(it)
                                })
                        )

                    } else {
                        Timber.d("ERROR")
                        doError("Load Bitmap: ERROR")
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Click handling is wired only after AppScope.DURATION_4000 ms, so buttons are inert while the
     * screen is still loading.
     */
    private fun delayInitClicks() {
        mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_4000.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({

                    respondToClick()
                }, {
                    doError(it)
                })
        )
    }

    /**
     * All buttons share one click stream, so throttleFirst drops any tap within
     * AppScope.DURATION_1000 ms of the previous accepted one, even when it lands on a different
     * button.
     */
    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .throttleFirst(AppScope.DURATION_1000.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ viewID ->
                    if (viewID == R.id.iv_send_action) {
                        val message: String = mView.mTextMessage.text.toString()
                        // A retry is allowed even when the text would not pass isSendEnabled, for
                        // example when the field is empty.
                        if (isSendEnabled(message) || mModel.isRetryAction()) {
                            prepareMessage(message)
                        }
                    }

                    if (viewID == R.id.iv_home) {
                        mModel.onBackPressedActivity()
                    }

                    if (viewID == R.id.iv_history) {
                        initShowHistory()
                        mModel.addStatisticList("HMR/Chats History")
                    }

                    if (viewID == R.id.iv_new_chat) {
                        initNewChat()
                    }

                    if (viewID == R.id.tv_selectObjective) {
                        selectObjective()
                        mModel.addStatisticList("HMR/Objectives")
                    }

                    if(viewID == R.id.tv_selectBusinessProfile){
                        showProfilesBottomSheetsDialog(this)
                        mModel.addStatisticList("HMR/Business Profile")
                    }

                    // Taps on the conversation area are ignored for archived chats.
                    if(viewID == R.id.v_clickable && !mModel.isArchiveChat()){
                        mModel.addStatisticList("HMR/Enter your conversation")

                        // The permission request needs the concrete activity, so any other host
                        // skips it.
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

    fun openMessageEditor() {
        // Archived chats open the previous-message selector instead of the editor.
        if (mModel.isArchiveChat()) {
            selectOldMessage()
        } else {
            selectMessage()
        }
    }

    private fun initShowHistory() {
        // The history sheet opens only when there is at least one thread. Otherwise a "no chat
        // history" error is shown.
        if (mModel.getThreadsSize() > 0) {
            showThreadsBottomSheetsDialog()

        } else {
            doError(SingletonContext.getString(R.string.no_chat_history))
        }
    }

    override fun onDlikeClicked(item: AIBotHistoryResponseElement) {
        showFeedbackPopup(item)
    }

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
     * account. Only a failed profiles request shows the "not available" state.
     */
    private fun getMessages() {

        if (mModel.isAISocialAvailable()) {
            mView.showSocialNotAvailable(false)
            getBusinessProfiles { success ->
                if (success) {

                    // The AI profile result is ignored here, so the service account is fetched
                    // whether or not that call succeeded.
                    getNowAIProfile {
                        getServiceAccount { }
                    }

                } else {
                    mView.showSocialNotAvailable(true)
                }
            }

        } else {
            mView.showSocialNotAvailable(true)
        }
    }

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

    private fun getServiceAccount(complete: (success: Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBotServiceAccount()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->

                    response.body()?.let { mServiceAccoun ->
                        mModel.setServiceAccount(mServiceAccoun)
                        complete(true)

                    } ?: run {
                        complete(false)
                        doError(response)
                    }

                    // The skeleton is hidden once the service account request finishes, whether
                    // the body is present, missing, or the call fails.
                    hideSkeleton()

                }, {
                    complete(false)
                    doError(it)

                    hideSkeleton()
                })
        )
    }
}
