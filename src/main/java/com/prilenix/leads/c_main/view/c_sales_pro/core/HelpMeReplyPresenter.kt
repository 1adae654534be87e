/*
 * Runs the help-me-reply AI chat screen. It loads the chat's data, sends typed messages with at
 * most one attached image, and opens the bottom sheets for editing, chat history, objectives,
 * business profiles, feedback and image preview. Loading is a chain of completion lambdas that
 * starts in getMessages, and each step writes its result into mModel before the next runs. A send
 * goes from prepareMessage to onPrepareMessage. With an image it then saves, scales, uploads to
 * Azure Blob Storage and builds a thumbnail before sendMessage; without one it goes straight to
 * sendMessage. Shared state lives in mModel and in the presenter's draft fields, and the
 * subscriptions here are added to mDisposable.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UpdateScore
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter
import com.prilenix.leads.d_help_reply.HelpMeReplyActivity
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
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.time.Duration
import java.util.ArrayList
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
import retrofit2.Response
import timber.log.Timber

/**
 * The class-wide CheckResult suppression silences lint about unused Rx subscription results. The
 * subscriptions created here are still added to mDisposable, so clearing that composite stops them
 * together.
 */
@SuppressLint("CheckResult")
class HelpMeReplyPresenter(
    internal val mView: HelpMeReplyView,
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


    /**
     * The full-screen progress overlay shown just before sendFeedback is called from onLikeClicked
     * and from the feedback popup. It is hidden by whichever completion callback handles the
     * result, not by this class. It is built once in the init block from mModel.activity.
     */
    internal var mProgressDialogATP: RawGIFFullScreen
    /**
     * The editor and send button of the sheet opened by selectMessage. They stay null until that
     * sheet is first shown. addImage and the gallery removal handler read them to recompute
     * whether sending is allowed.
     */
    private var mMessageEditor: EditText? = null
    private var mViewSend: AppCompatImageView? = null

    /**
     * Sizes in dp used by the two initMenuHeight overloads. MAX_MENU_SIZE works out to 640 dp and
     * is the height cap for lists that are empty or too long to size item by item.
     */
    private val HEADER_SPACE = 16
    private val SEARCH_VIEW = 100
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 320 * 2
    /**
     * Draft objective label edited inside the objective sheet and the handle* methods. It is
     * copied into mModel.mObjectiveType only when the sheet's Done button is pressed, so closing
     * the sheet discards changes.
     */
    var objectiveType = ""
    /**
     * Draft business profile id chosen in the profiles sheet. It is written to
     * mModel.mBusinessProfile only by the sheet's right button; an empty string means no profile.
     */
    var businessProfile = ""
    /**
     * Handed to every HMRGalleryAdapter this class creates. respondGalleryListener treats each
     * emitted HMRSelectedImageModel as a request to remove the image at that model's position.
     */
    private val mGalleryListener = PublishSubject.create<HMRSelectedImageModel>()

    /**
     * Views of the selectMessage sheet. clearEditor sets the container, adapter and layout manager
     * back to null when the sheet is closed or cancelled, so later calls through the safe-call
     * operator become no-ops.
     */
    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private var mActionShowGallery: ImageView? = null
    private var mActionShowCamera: ImageView? = null


    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null


    private var mEditorProgressBar: ProgressBar? = null
    private var mHMRImageContainer: RecyclerView? = null

    /**
     * The overlay is created at construction, so mModel.activity must already be set when the
     * presenter is built.
     */
    init {
        mProgressDialogATP = createSocialAIProgressDialog(mModel.activity)
    }

    /**
     * Restores state, sets up the view, starts the loading chain and schedules click handling. The
     * view must be initialized before getMessages, because the loading callbacks update it.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null) {
            // A non-empty image URI saved under this key is decoded again and shown as a preview
            // before the view is set up. This way an image attached before recreation survives.
            if (savedInstanceState.containsKey("SOCIAL_SHARE_IMAGE_URL")) {
                val key =
                    savedInstanceState.getString("SOCIAL_SHARE_IMAGE_URL", "")
                if (!RawTextUtils.isEmpty(key)) {
                    val uri = key.toUri()
                    addImage(uri)
                    mView.initPreviewImagesList(mModel.getImages())
                }
            }
        }
        mView.initView(this, this, mModel)
        getMessages()
        // Click handling starts only after the delay below, so the click stream is not subscribed
        // while the first loads are still starting.
        delayInitClicks()
        mModel.addStatisticList("HMR (new dialog)")
    }

    /**
     * Emits one value after AppScope.DURATION_4000 ms and then subscribes to the view's clicks
     * through respondToClick. Errors from the timer go to doError.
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
     * Dispatches view clicks by resource id. throttleFirst drops repeat taps inside
     * AppScope.DURATION_1000 ms, so a double tap on send prepares only one message. Each branch is
     * a separate if, and at most one id matches a click.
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
                        // Sending needs text or an attached image. After a failed send, however,
                        // mModel.isRetryAction lets the button through even with an empty box, so
                        // the cached message can be sent again.
                        if (isSendEnabled(message) || mModel.isRetryAction) prepareMessage(
                            message
                        )
                    }

                    // Home, history, new chat, objective and business-profile taps are routed
                    // here. History and objective taps are also recorded through addStatisticList.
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


                    // Tapping the conversation area does nothing for archived chats. Otherwise it
                    // asks the hosting HelpMeReplyActivity for a permission, and the model's
                    // permissionListener continues from there. Other host activities are ignored.
                    if (aInteger == R.id.v_clickable && !mModel.isArchiveChat()) {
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

    /**
     * Archived chats get the text-only sheet from selectOldMessage. Live chats get selectMessage,
     * which also lets the user attach an image.
     */
    fun openMessageEditor() {
        if (mModel.isArchiveChat()) selectOldMessage()
        else selectMessage()
    }

    /**
     * The history sheet opens only when the model holds at least one thread. With zero threads the
     * user sees the no_chat_history message instead.
     */
    private fun initShowHistory() {
        if (mModel.threadsSize > 0) showThreadsBottomSheetsDialog()
        else doError(
            SingletonContext.getString(
                R.string.no_chat_history
            )
        )
    }




    /**
     * A dislike first asks for written feedback in a popup. A like, by contrast, is scored at once
     * in onLikeClicked.
     */
    override fun onDlikeClicked(item: AIBotHistoryResponseElement) {
        showFeedbackPopup(item)
    }

    /**
     * Fetches the business profiles and stores them as an ArrayList, or null when the body has no
     * data. The view is then refreshed. The completion receives false for a null body or a thrown
     * error, and in both cases the error is also reported.
     */
    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getProfiles()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val list = listBaseResponse.body()
                    if (list != null) {
                        // The profile list is copied into a new ArrayList, so later changes to it
                        // do not touch the response object.
                        mModel.setBusinessProfiles(list.data?.let { ArrayList(it) })
                        mView.updateView(mModel)
                        completion(true)
                    } else {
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
            // Hidden up front and shown again if the business profiles, service account or bots fail
            // to load.
            mView.showSocialNotAvailable(false)
            // Everything else on the screen waits for the profiles request. A false result leaves
            // the not-available state showing.
            getBusinessProfiles { aBoolean ->
                // The now-AI profile's result is not checked; the service account, bots and
                // threads follow it (HelpMeReplyServiceAccountCallback) and open a new chat.
                if (aBoolean) getNowAIProfile(HelpMeReplyServiceAccountCallback(this))
                else mView.showSocialNotAvailable(true)

            }
        } else {
            mView.showSocialNotAvailable(true)
        }
    }


    /**
     * Stores the now-AI profile. A null body completes with false without calling doError; only a
     * thrown error is reported.
     */
    private fun getNowAIProfile(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.nowAIProfile
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        mModel.setNowAIProfile(body)
                        completion.invoke(true)
                    } else
                        completion.invoke(false)
                }) { throwable ->
                    completion.invoke(false)
                    doError(throwable)
                }
        )


    }


    /**
     * Stores the bot service account. On every outcome it schedules hideSkeleton, which removes
     * the loading placeholder two seconds later.
     */
    internal fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.botServiceAccount
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    if (response != null) {
                        mModel.setServiceAccount(response)
                        completion.invoke(true)
                    } else {
                        completion.invoke(false)
                        doError(listBaseResponse)
                    }
                    // hideSkeleton runs after the completion callback. The next step of the chain
                    // has therefore already started when the skeleton timer is scheduled.
                    hideSkeleton()
                }) { e ->
                    hideSkeleton()
                    completion.invoke(false)
                    doError(e)
                })
    }

    /**
     * Stores the bot list as a new ArrayList and reports success through the completion. A null
     * body or an error completes with false and is shown through doError.
     */
    internal fun getBots(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.bots
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    if (response != null) {
                        mModel.setBots(ArrayList(response))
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

    /**
     * Loads the chat threads. Both a null body and an empty list complete with false, and the
     * model's existing thread list is left untouched. Only a thrown error is reported.
     */
    internal fun getThreads(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.threads
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ listBaseResponse ->
                    val response = listBaseResponse.body()
                    // An empty list counts as no history, so initShowHistory will not open the
                    // history sheet.
                    if (response != null && response.isNotEmpty()) {
                        mModel.setThreads(ArrayList(response))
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

    /**
     * Fetches one page of the current thread's messages. It is called when a history thread is
     * picked and from onLoadMore after the page counter moves. The raw response is turned into
     * display items by modifyListMessages and appended to the model's cache.
     */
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
                        // Tells the list whether more pages remain. When isLastPage is true, the
                        // view stops asking for more with onLoadMore.
                        mView.setIsLoaded(isLastPage)
                        mView.initList(list, mModel.isArchiveChat(), mModel.isSentMessagesEmpty)
                        mView.disableSend(mModel)
                    } else {
                        // A null body is treated as a finished, empty page, so the list shows no
                        // messages and stops paging.
                        mView.setIsLoaded(true)
                        mView.initList(
                            ArrayList<AIBotHistoryResponseElement>(),
                            mModel.isArchiveChat(),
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
     * Starts an empty conversation. isNewThread = true makes the next successful sendMessage
     * reload the thread list and clear the view before adding the reply.
     */
    internal fun initNewChat() {
        mModel.isNewThread = true
        mModel.setIsArchiveChat(false)
        mModel.clearMessages()
        mView.initList(
            ArrayList<AIBotHistoryResponseElement>(),
            mModel.isArchiveChat(),
            mModel.isSentMessagesEmpty
        )
        mView.disableSend(mModel)
    }

    /**
     * Resolves the selected business profile into productName and productDescription before a
     * message is sent. With no profile selected it completes with true at once and makes no
     * request.
     */
    private fun getProfile(completion: (Boolean) -> Unit) {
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
                            // A null name or description in the body is stored as an empty string
                            // rather than null.
                            mModel.productName = body.businessName ?: ""
                            mModel.productDescription = body.businessDescription ?: ""
                            completion.invoke(true)
                        } else {
                            // On a missing body or an error, only the description is cleared. The
                            // completion then gets false, and sendMessage aborts with a generic
                            // error.
                            mModel.productDescription = ""
                            completion.invoke(false)
                            doError(profileResponse)
                        }
                    }) { e ->
                        mModel.productDescription = ""
                        completion.invoke(false)
                        doError(e)
                    })

    }

    /**
     * Starts a send. The text is cached in the model, because sendMessage later reads
     * mModel.cashMessage rather than the editor. After AppScope.DURATION_500 ms on the main
     * thread, onPrepareMessage decides between the image path and a direct send.
     */
    private fun prepareMessage(message: String) {
        mView.showProgress()
        mModel.cashMessage(message)
        this.mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ b -> onPrepareMessage(b) }
                ) { e -> onPrepareMessageError(e) })
    }





    // IMAGE HANDLING ===============================================================================

    // Result handler of message preparation: saves, scales and uploads the attached image,
    // or sends the message directly when there is no image
    private fun onPrepareMessage(b: Boolean) {
        // With an image attached, the bitmap is first written to the MediaStore under the SelfieAI
        // folder. The resulting URI is then checked for size and type before any upload.
        if (mModel.getImages().size > 0) {
            val uri = saveImage(mModel.image!!, mModel.getContext()!!, "SelfieAI")
            if (uri != null && mModel.activity != null) {
                val fileSize = getFileSize(mModel.activity as Context, uri)
                val mimeType = getMimeType(mModel.activity as Context, uri)
                // Only jpg, png and jpeg pass. Any other type, or a null type, falls through to
                // showErrorFileFormat below.
                if (mimeType != null && (mimeType == "jpg" || mimeType == "png" || mimeType == "jpeg")) {
                    mModel.mImageExtension = mimeType
                    Timber.d("IMAGE SIZE IS: $fileSize")
                    Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")

                    // The UI is blocked first. After a 500 ms delay, scaling runs on the main
                    // thread.
                    mDisposable.add(Observable.just(true)
                            .flatMap {
                                mModel.blockUi()
                                Observable.just(true)
                            }
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                // scaleImage is used only on API 26 and up. The full-size saved
                                // file is deleted before the scaled result is checked, so the only
                                // copy left is the scaled one.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val scaledUri = scaleImage(mModel.activity as Context, uri)
                                    deleteImageFile(uri)
                                    if (scaledUri != null) {
                                        // The scaled URI is stored in the model for the upload
                                        // step. loadPicture then starts the blob upload chain.
                                        mModel.saveLocalScaledImageUri(scaledUri)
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
                            },
                            {
                                mView.hideProgress()
                                mModel.unblockUi()
                                doError(it)
                            }))
                    // Stops here so the format error below only runs for a rejected type.
                    return
                }
                // Unsupported types reach here before blockUi has been called, so hiding the
                // progress is enough to restore the screen.
                mModel.showErrorFileFormat()
                mView.hideProgress()
            } else {
                doError("Error: save image local...")
                mView.hideProgress()
            }
        } else {
            // No image is attached, so the cached text goes straight to the send request.
            sendMessage()
        }
    }

    private fun onPrepareMessageError(e: Throwable) {
        doError(e)
    }

    /**
     * Asks the server for a blob upload URL for this account. mResponseUploadStarted is set true
     * first, because uploadAzureFile does nothing unless it is true. imageLoaded sets it back to
     * false once the thumbnail step starts.
     */
    private fun loadPicture() {
        val accountId = mModel.accountId

        mResponseUploadStarted = true

        mDisposable.add(mModel.apiCreateBlobFileURL(accountId)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val response = it.body()

                    if (response != null) {
                        // The returned model carries the blob resourceUrl and the SAS token used
                        // in uploadAzureFile.
                        prepareImage(response)
                    } else {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                        // On any failure in this chain, progress and UI blocking are undone and
                        // the locally cached image files are deleted, so nothing is left on the
                        // device.
                        deleteCasedImages()
                    }

                },
                {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it, 2)
                    deleteCasedImages()
                }))
    }

    /**
     * Stores the blob resourceUrl, or an empty string when it is null, as the model's blobURL.
     * This URL is used later for the thumbnail. The method then picks the local file to upload.
     */
    private fun prepareImage(blobModel: UploadURLModel) {
        mModel.saveBlobURL(blobModel.resourceUrl ?: "")
        Timber.e("prepareImage: %s", blobModel.resourceUrl)

        mDisposable.add(Observable.just(blobModel)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (blobModel != null) {
                        if (mUriToDelete != null) {
                            val imagePath = "file://" + mUriToDelete!!.path!!
                            Timber.e("IMAGE PATH FILE: %s", imagePath)
                            uploadAzureFile(imagePath, blobModel, false)
                        } else {
                            val imagePath = "content://media" + mModel.getLocalImageUri()?.path
                            Timber.e("IMAGE PATH FILE: %s", imagePath)
                            uploadAzureFile(imagePath, blobModel, false)
                        }
                    } else {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(SingletonContext.getString(R.string.image_upload_failed))
                        deleteCasedImages()
                    }
                },
                {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                    deleteCasedImages()
                }))
    }

    /**
     * Action to upload image to cloud BLOB
     */
    private fun uploadAzureFile(localFileURL: String?, blobModel: UploadURLModel?, isNeedProgress:
    Boolean) {
        // Runs only while the upload flag set by loadPicture is true.
        if (mResponseUploadStarted!!) {
            // prepareImage passes false here because the progress and UI block are already active
            // from onPrepareMessage.
            if (isNeedProgress) {
                mView.showProgress()
                mModel.blockUi()
            }

            if (localFileURL != null && blobModel != null) {
                try {
                    val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(localFileURL))
                    // Below API 26 the upload is refused with azure_bug_text, and the cached
                    // images are removed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        mView.hideProgress()
                        mModel.unblockUi()
                        deleteCasedImages()
                        return
                    }

                    // The client writes straight to the resourceUrl using the SAS token the server
                    // returned, so no account key is needed on the device. Request and response
                    // logging is set to body and headers.
                    val blobClient = BlobClientBuilder()
                            .endpoint(blobModel.resourceUrl)
                            .sasToken(blobModel.sasToken)
                            .httpLogOptions(HttpLogOptions()
                                    .setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                    val uploadOptions = BlobUploadFromFileOptions(filePath)

                    // Observable.fromCallable defers the upload until subscription, so it runs on
                    // the background scheduler with a 240-second timeout, and anything it throws
                    // reaches the error callback below.
                    mDisposable.add(Observable.fromCallable { blobClient.uploadFromFileWithResponse(uploadOptions,
                            Duration
                            .ofSeconds(240), com.azure.core.util.Context.NONE) }
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .flatMap { response ->
                                if (response.getStatusCode() == 200 || response.getStatusCode() ==
                                        201) {
                                    Observable.just(response)
                                } else {
                                    mView.hideProgress()
                                    mModel.unblockUi()
                                    Observable.empty()
                                }
                            }
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ response ->
                                if (response.getStatusCode() == 200 || response.getStatusCode() ==
                                        201) {
                                    Timber.d("Thumbnail url: %s", blobModel.resourceUrl)
                                    // After a successful upload, the blobURL saved in prepareImage
                                    // is loaded back as a bitmap to size the thumbnail.
                                    prepareImageThumbnail(mModel.blobURL!!)
                                } else {
                                    doError(SingletonContext.getString(R.string
                                            .unexpected_error) + ": status code - " + response
                                            .getStatusCode())
                                    mView.hideProgress()
                                    mModel.unblockUi()
                                    Timber.d("FILE DELETE ACTION")
                                    deleteCasedImages()
                                }
                            }, { throwable ->
                                doError(throwable)
                                mView.hideProgress()
                                mModel.unblockUi()
                                deleteCasedImages()
                            })
                    )

                } catch (t: Throwable) {
                    doError(t)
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
     * Loads the uploaded blob as a bitmap through ImageUtility, with this presenter as the
     * OnLoadImageCallback. The result arrives in imageLoaded or imageLoadedFailed rather than in
     * this subscription, whose success handler is empty.
     */
    private fun prepareImageThumbnail(fileURL: String) {
        mDisposable.add(Observable.just(fileURL)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap {
                    val uri = Uri.parse(fileURL)
                    ImageUtility.loadImageAsBitmap(mModel.getContext(), uri, this@HelpMeReplyPresenter)
                    Observable.just(true)
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({

                }, {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                    deleteCasedImages()
                }))
    }

    /**
     * Records the uploaded image's real size, computes the thumbnail size, asks the server for a
     * thumbnail and clears the upload flag. A later loadPicture must set that flag again.
     */
    override fun imageLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            mModel.mImageHeight = bitmap.height
            mModel.mImageWidth = bitmap.width

            scaleByAspectRatio(bitmap)
            generateImageThumbnail()
            mResponseUploadStarted = false
        } else {
            doError("Glide: load failed...")
        }
    }

    /**
     * The bitmap could not be loaded, so the error is reported and the UI block and progress are
     * released.
     */
    override fun imageLoadedFailed() {
        doError("Glide: load failed...")
        mModel.unblockUi()
        mView.hideProgress()
    }

    /**
     * Trace for a 400×200 bitmap: widthRatio = T/400 and heightRatio = T/200, where T is
     * THUMBNAIL_MAX_SIZE. It is wider than tall, so width = T·(T/200) and height = T·(T/400). The
     * result keeps the 2:1 proportion. A tall 200×400 bitmap swaps the two, and a square one takes
     * the else branch with equal sides.
     */
    private fun scaleByAspectRatio(backgroundBitmap: Bitmap) {
        val widthRatio = HelpMeReplyScope.THUMBNAIL_MAX_SIZE.toFloat() /
                backgroundBitmap.width
        val heightRatio = HelpMeReplyScope.THUMBNAIL_MAX_SIZE.toFloat() /
                backgroundBitmap.height

        // A square bitmap is not horizontal, but its two ratios are equal, so either branch gives
        // the same size.
        val horizontalMode = backgroundBitmap.width > backgroundBitmap.height

        var minRatio = Math.min(widthRatio, heightRatio)
        var maxRatio = Math.max(widthRatio, heightRatio)

        if (horizontalMode) {
            mModel.mImageThumbnailWidth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxRatio).toInt()
            mModel.mImageThumbnailHeigth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minRatio).toInt()
        } else {
            mModel.mImageThumbnailWidth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minRatio).toInt()
            mModel.mImageThumbnailHeigth = (HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxRatio).toInt()
        }

        Timber.e("height: %s, width: %s", mModel.mImageThumbnailHeigth,
                mModel.mImageThumbnailWidth)
    }

    /**
     * The server's thumbnail response body is a string. When it is non-empty, it initializes the
     * message image model and the message is sent with the image attached.
     */
    private fun generateImageThumbnail() {
        mDisposable.add(mModel.generateImageThumbnail()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val imagePreviewDefaultSize = it?.body()
                    if (!RawTextUtils.isEmpty(imagePreviewDefaultSize)) {
                        mModel.initMessageImageModel(imagePreviewDefaultSize!!)
                        sendMessage()
                    } else {
                        mModel.unblockUi()
                        mView.hideProgress()
                        doError(it)
                    }
                },
                {
                    doError(it)
                    mView.hideProgress()
                    mModel.unblockUi()
                    deleteCasedImages()
                }))
    }


    /**
     * Removes the three cached copies: the inherited default file, the saved local image and the
     * scaled image. It runs after every image-chain failure and after a successful send.
     */
    private fun deleteCasedImages() {
        deleteImageFile()
        deleteImageFile(mModel.getLocalImageUri())
        deleteImageFile(mModel.getLocalScaledImageUri())
    }

    /**
     * Puts the screen into retry mode. The send button is re-enabled, progress and blocking are
     * cleared, and isRetryAction lets respondToClick resend the cached message even if the text
     * box is empty.
     */
    private fun initRetryAction() {
        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        mView.sendRetryEnabled()
        mView.hideProgress()
        mModel.unblockUi()
        mModel.setIsRetryAction(true)
    }



    /**
     * Resolves the business profile, then sends mModel.cashMessage. A 200 response with non-empty
     * outputText leads to a fetch of that thread's messages by threadId. Any other response
     * switches to retry mode and ends the stream empty, so the success handler below does not run.
     */
    private fun sendMessage() {

        getProfile{
            if (it) {
                mDisposable.add(
                    mModel.sendMessage(mModel.cashMessage)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap { sendMessageResponse ->
                            if (sendMessageResponse.code() == 200) {
                                val aIMessage =
                                    sendMessageResponse.body()?.outputText
                                Timber.d("aIMessage: $aIMessage")

                                if (RawTextUtils.isEmpty(aIMessage)) {
                                    initRetryAction()
                                    Observable.empty<Response<*>>()
                                } else {
                                    // The retry flag is cleared as soon as the AI returns text,
                                    // before the thread messages are fetched.
                                    mModel.setIsRetryAction(false)
                                    mModel.getBotChatMessage(
                                        sendMessageResponse.body()?.threadId
                                    )
                                }
                            } else {
                                initRetryAction()
                                Observable.empty<Response<*>>()
                            }
                        }
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response ->
                            if (response.body() != null) {

                                // modifyMessage converts the thread messages into display items.
                                // Index 1 is added before index 0, so the list needs at least two
                                // entries, and that order sets how the pair appears in the chat.
                                val aIHistory = mModel.modifyMessage(response.body() as List<AiTeamThreadResponseElement>)
                                mModel.addSentMessage(aIHistory)

                                // For a new chat, the threads are reloaded so the new conversation
                                // shows in history. The view list is cleared so only this exchange
                                // is shown.
                                if (mModel.isNewThread) {
                                    getThreads(HelpMeReplyNewThreadCallback(this))
                                    mView.clearList()
                                }
                                mView.updateList(aIHistory[1], mModel.isArchiveChat())
                                mView.updateList(aIHistory[0], mModel.isArchiveChat())
                                Timber.d("sendMessage: ADD Message")

                                scrollChatBottomListener()

                                // After a successful send, the objective, profile, images, cached
                                // data and input text are reset. The next message starts clean.
                                mModel.mObjectiveType = ""
                                mModel.mBusinessProfile = ""
                                deleteCasedImages()
                                mModel.clearImages()
                                mModel.clearCashedImages()
                                mModel.clearCashedData()

                                mView.initPreviewImagesList(ArrayList())
                                mView.mTextMessage.setText("")
                                mView.disableSend(mModel)
                            } else {
                                initRetryAction()
                                doError(response)
                            }
                            // Progress and UI blocking are released on both branches.
                            // setIsLoaded(true) also stops the load-more trigger for this list.
                            mView.hideProgress()
                            mModel.unblockUi()
                            mView.setIsLoaded(true)
                        },{ t ->
                            mModel.mObjectiveType = ""
                            mModel.mBusinessProfile = ""
                            mView.hideProgress()
                            mModel.unblockUi()
                            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                        })
                )
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                mView.hideProgress()
                mModel.unblockUi()
            }
        }

    }

    /**
     * Scrolls the chat to the bottom after AppScope.DURATION_500 ms. The delay gives the list time
     * to take in the two new items first.
     */
    private fun scrollChatBottomListener() {
        mDisposable.add(
            Observable
                .just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.scrollToBottom()
                },{ t ->
                    doError(t)
                })
        )

    }

    /**
     * Moves the model to the next page, then fetches it with messages(), which appends the page to
     * the cached list.
     */
    override fun onLoadMore() {
        Timber.d("HMR: LOAD MORE AI MESSAGES")
        mModel.incrementPaging()
        messages()
    }

    /**
     * A like is sent with score 10 and no text. HelpMeReplyLikeCallback handles the result.
     */
    override fun onLikeClicked(item: AIBotHistoryResponseElement) {
        mProgressDialogATP.show()
        sendFeedback(10, null, item, HelpMeReplyLikeCallback(item, this))
    }

    /**
     * Shows the dislike sheet. The text field is sized to the screen height minus the action bar.
     * Cancel only closes the sheet. Send shows the progress overlay and sends score 1, with the
     * typed text or null if it is empty.
     */
    private fun showFeedbackPopup(item: AIBotHistoryResponseElement) {
        val context: Context? = mModel.getContext()
        context?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_feedback_hmr_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            // The peek height is the screen height, and collapse is skipped, so the sheet opens
            // fully expanded.
            dialog.behavior.peekHeight = mModel.getContext().dpToPx(SingletonContext.getScreenSize().y)

            val sff_message = dialog.findViewById<TextView>(R.id.et_feedback)
            sff_message!!.layoutParams.height = SingletonContext.getScreenSize().y - SingletonContext.getDimenPixel(R.dimen.action_bar)

            val tv_left: TextView? = dialog.findViewById(R.id.btn_left)
            val content1l = SpannableString(SingletonContext.getString(R.string.cancel))
            content1l.setSpan(UnderlineSpan(), 0, content1l.length, 0)
            tv_left?.text = content1l
            tv_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            tv_left?.setOnClickListener{ dialog.dismiss() }

            val tv_right: MaterialButton? = dialog.findViewById(R.id.btn_right)
            tv_right?.setOnClickListener{
                val message = sff_message.text.toString()
                val _feedback = if (RawTextUtils.isEmpty(message)) null else message
                mProgressDialogATP.show()
                sendFeedback(1, _feedback, item, HelpMeReplyFeedbackPopupCallback(item, this, dialog))
            }

            val btn_close = dialog.findViewById<ImageView>(R.id.img_close)
            btn_close?.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }

    /**
     * Builds the score request for one message from its id, the score and text, the model's bot id
     * and the service account id. HTTP codes 200 to 204 call the completion with true. Other codes
     * are only reported, and the completion is not called.
     */
    private fun sendFeedback(feedBackScore: Int, feedBackMessage: String?, item: AIBotHistoryResponseElement, completion: (isOk: Boolean) -> Unit) {
        val item = AIBotMessageScoreRequest(
            item.id,
            UpdateScore(feedBackScore, feedBackMessage),
            mModel.botID,
            true,
            null,
            mModel.serviceAccountID
        )

        mDisposable.add(
            mModel.sendFeedback(item)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it.code() in 200..204) {
                        completion(true)
                    } else {
                        doError(it)
                    }
                },{ t ->
                    doError(t)
                    completion(true)
                })
        )
    }

    /**
     * Opens the text-only editor used for archived chats. It starts from the main text box. The UI
     * is blocked only while the sheet is being built, and nothing happens if the model has no
     * context.
     */
    private fun selectOldMessage() {
        mModel.blockUi()
        val context: Context? = mModel.getContext()
        context?.let {
            val dialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_help_me_reply_old_message_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = mModel.getContext().dpToPx(SingletonContext.getScreenSize().y)

            val sfs_message = dialog.findViewById<EditText>(R.id.ed_message)
            sfs_message?.setText(mView.mTextMessage.text.toString())
            sfs_message?.setFocusableInTouchMode(true)
            sfs_message?.requestFocus()

            val tv_left: TextView? = dialog.findViewById(R.id.btn_left)
            val content1l = SpannableString(SingletonContext.getString(R.string.clear_text))
            content1l.setSpan(UnderlineSpan(), 0, content1l.length, 0)
            tv_left?.text = content1l
            tv_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            tv_left?.setOnClickListener { sfs_message?.text = SpannableStringBuilder("") }

            val tv_right: AppCompatImageView? = dialog.findViewById(R.id.btn_right)
            // Sending starts only when isSendEnabled passes. Either way, the main view takes the
            // edited text with the true flag, and the previews are cleared.
            tv_right?.setOnClickListener {
                val message = sfs_message?.text.toString()
                if (isSendEnabled(message)) {
                    prepareMessage(message)
                }
                mView.updateMessage(true, sfs_message?.text.toString(), mModel)
                mView.initPreviewImagesList(ArrayList())
                dialog.dismiss()
            }

            val btn_close = dialog.findViewById<ImageView>(R.id.img_close)
            // Closing copies the edited text back to the main view without sending.
            btn_close?.setOnClickListener{
                mView.updateMessage(true, sfs_message?.text.toString(), mModel)
                mView.initPreviewImagesList(ArrayList())
                dialog.dismiss()
            }

            // Enables the send icon only while the field is non-empty and switches its tint to
            // match. BackpressureStrategy.LATEST keeps only the newest text change if they arrive
            // faster than they are handled.
            if (sfs_message != null) {
                mDisposable.add(
                    RxTextView.textChanges(sfs_message)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe({ message ->
                            val isEnabled = !RawTextUtils.isEmpty(sfs_message.text)
                            tv_right?.let { tvRight ->
                                tvRight.isEnabled = isEnabled
                                tvRight.isClickable = isEnabled
                                tvRight.isActivated = isEnabled
                                if (isEnabled) {
                                    tvRight.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
                                } else {
                                    tvRight.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
                                }
                            }
                        })
                )
            }
            dialog.show()
            mModel.unblockUi()
        }
    }

    /**
     * Adds a resized copy, made by the inherited getResizedBitmap, to the model. The gallery strip
     * is then rebuilt to show only mModel.image. Camera and gallery buttons are disabled after
     * this, so one image is the limit from this screen.
     */
    fun addImage(bitmap: Bitmap) {
        mModel.addImage(getResizedBitmap(bitmap))
        mHMRGalleryAdapter?.clear()
        mHMRGalleryAdapter?.add(HMRGalleryItem(mModel.image))
        mHMRImageContainer?.visibility = View.VISIBLE
        disableAddImages(false)

        // Adding an image can enable sending with an empty text box, so the send button state is
        // recomputed here.
        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
    }

    fun addImage(imageUri : Uri) {
        try{

            // Before API 28, MediaStore.getBitmap decodes the image. From API 28, ImageDecoder is
            // used and asked for a mutable bitmap.
            if(Build.VERSION.SDK_INT < 28) {
                val bitmap = MediaStore.Images.Media.getBitmap(mModel.getContext()!!.contentResolver, imageUri)
                addImage(bitmap)
            } else {
                val source = ImageDecoder.createSource(mModel.getContext()!!.contentResolver,imageUri)
                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    decoder.isMutableRequired = true
                }
                addImage(bitmap)
            }

        }catch ( e : Exception){
            // A failure to read or decode the URI is only printed, and no image is added.
            e.printStackTrace()
        }
    }





    /**
     * Despite the name, the argument is the enabled state. true makes the camera and gallery icons
     * active and opaque; false makes them inactive at alpha 0.3. Nothing happens once the sheet's
     * views are gone.
     */
    private fun disableAddImages(isActivated: Boolean) {
        if (mActionShowCamera != null && mActionShowGallery != null) {
            mActionShowCamera?.isActivated = isActivated
            mActionShowCamera?.isEnabled = isActivated
            mActionShowGallery?.isActivated = isActivated
            mActionShowGallery?.isEnabled = isActivated
            if (isActivated) {
                mActionShowCamera?.alpha = 1.0f
                mActionShowGallery?.alpha = 1.0f
            } else {
                mActionShowCamera?.alpha = 0.3f
                mActionShowGallery?.alpha = 0.3f
            }
        } else {
            Timber.d("Destroyed views...")
        }
    }


    @Throws(FileNotFoundException::class)
    private fun saveImage(bitmap: Bitmap, context: Context, folderName: String): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri))
                // Clearing IS_PENDING after the write makes the finished image visible to other
                // apps. Until then the entry stays hidden.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + '/' + folderName)
            // getExternalStorageDirectory is deprecated in API 29
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(directory, fileName)

            // Written unrotated, as the API 29+ branch stores it: the bitmap is already as shown.
            val matrix = Matrix()

            // Creating the bitmap with an identity matrix makes a same-size copy to write out.
            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            saveImageToStream(scaledBitmap, FileOutputStream(file))
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // .DATA is deprecated in API 29
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Below API 29 the caller receives the file URI, not the MediaStore row inserted
            // above.
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * Common MediaStore columns for both saveImage branches. DATE_ADDED is in seconds and
     * DATE_TAKEN in milliseconds, which is why only the first divides by 1000.
     */
    fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * Encodes the bitmap as PNG and closes the stream. PNG is lossless, so the quality value 100
     * has no effect. A null stream writes nothing, and write errors are only printed.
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
     * Opens the full editor sheet for a live chat, with text, camera, gallery and an image strip.
     * Each opening creates a fresh gallery adapter and layout manager and subscribes to
     * mGalleryListener again. The UI is blocked only while the sheet is built.
     */
    private fun selectMessage() {
        mModel.blockUi()
        mModel.getContext()?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.FixedSheetDialog)
            bottomSheetDialog.setContentView(bottomSheetDialog.layoutInflater.inflate(R.layout.sf_help_me_reply_message_layout, null))
            bottomSheetDialog.setCancelable(true)

            bottomSheetDialog.window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

            bottomSheetDialog.behavior.let {
                // Dragging is turned off, so a swipe cannot dismiss the sheet and skip the close
                // handler that syncs text and previews.
                it.isDraggable = false
                it.skipCollapsed = true
                it.peekHeight = dpToPx(mModel.getContext(), (SingletonContext.screenSize.y))
            }
            mEditorProgressBar = bottomSheetDialog.findViewById(R.id.pb_aiPreLoader)

            mEditorProgressBar?.let {
                it.indeterminateTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.colorNowSiteStatic))
            }

            mHMRImageContainer = bottomSheetDialog.findViewById(R.id.rv_imageContainer)
            mHMRGalleryAdapter = HMRGalleryAdapter(mGalleryListener)
            // A horizontal, reversed layout places the first image at the right-hand end of the
            // strip.
            mGalleryRecyclerViewLayoutManager = LinearLayoutManager(bottomSheetDialog.context, LinearLayoutManager.HORIZONTAL, true)
            mHMRImageContainer?.layoutManager = mGalleryRecyclerViewLayoutManager
            // Spacing between thumbnails uses padding_x1, and HelpMeReplyScope.MAX_GALLERY_SIZE is
            // passed as the decoration's item limit.
            mHMRImageContainer?.addItemDecoration(PaddingItemDecoration(SingletonContext.getDimenPixel(R.dimen.padding_x1), HelpMeReplyScope.MAX_GALLERY_SIZE))
            mHMRImageContainer?.adapter = mHMRGalleryAdapter
            mDisposable.add(respondGalleryListener())

            mMessageEditor = bottomSheetDialog.findViewById(R.id.ed_message)
            mMessageEditor?.setText(mView.mTextMessage.text.toString())
            mMessageEditor?.isFocusableInTouchMode = true
            mMessageEditor?.requestFocus()
            mActionShowCamera = bottomSheetDialog.findViewById(R.id.iv_camera)
            mActionShowCamera?.setOnClickListener {
                initLocalCamera()
            }

            mActionShowGallery = bottomSheetDialog.findViewById(R.id.iv_gallery)
            mActionShowGallery?.setOnClickListener {
                initLocalGallery()
            }

            val clearSpan = SpannableString(SingletonContext.getString(R.string.clear_text))
            clearSpan.setSpan(UnderlineSpan(), 0, clearSpan.length, 0)
            val clearText: TextView? = bottomSheetDialog.findViewById(R.id.btn_left)
            clearText?.text = clearSpan
            clearText?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            clearText?.setOnClickListener {
                mMessageEditor?.setText(SpannableStringBuilder(""))
            }

            mViewSend = bottomSheetDialog.findViewById(R.id.btn_right)
            // Shows the spinner in place of the send icon, waits AppScope.DURATION_1000 ms, then
            // prepares the message if text or an image exists. Afterwards the main view gets the
            // text and image previews, and the sheet closes and drops its view references.
            mViewSend?.setOnClickListener {
                mDisposable.add(
                        Observable.just(true).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                                .flatMap({
                                    mEditorProgressBar?.visibility = View.VISIBLE
                                    mViewSend?.visibility = View.INVISIBLE
                                    Observable.just(true)
                                }).delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
                                    val messageText: String = mMessageEditor?.text.toString()
                                    if (isSendEnabled(messageText)) {
                                        prepareMessage(messageText)
                                    }
                                    mView.updateMessage(false, mMessageEditor?.text.toString(), mModel)
                                    mView.initPreviewImagesList(mModel.getImages())
                                    bottomSheetDialog.dismiss()
                                    clearEditor()
                                }, {
                                    doError(it)
                                })
                )
            }

            // Closing keeps the attached images in the model and shows them as previews on the
            // main screen, so they are sent with the next message.
            bottomSheetDialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
                mView.updateMessage(false, mMessageEditor?.text.toString(), mModel)
                mView.initPreviewImagesList(mModel.getImages())
                bottomSheetDialog.dismiss()
                clearEditor()
            }

            // Cancelling by back press or by tapping outside drops the editor views and discards
            // attached images. Closing with the X keeps them.
            bottomSheetDialog.setOnCancelListener(DialogInterface.OnCancelListener {
                clearEditor()
                mModel.clearImages()
            })

            // Recomputes the send button on each text change. Images count too, so an empty box
            // with an image still enables it.
            if (mMessageEditor != null) {
                mMessageEditor?.let {
                    mDisposable.add(RxTextView.textChanges(it)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .toFlowable(BackpressureStrategy.LATEST)
                            .subscribe({
                                setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                            })
                    )
                }
            }

            // When the sheet reopens with an image already attached, the strip shows it and adding
            // another is disabled.
            val images: MutableList<HMRGalleryItem> = mModel.getImages()
            if (images.size > 0) {
                mHMRGalleryAdapter?.set(images)
                mHMRImageContainer?.visibility = View.VISIBLE
                disableAddImages(false)
            } else {
                mHMRImageContainer?.visibility = View.GONE
                disableAddImages(true)
            }
            bottomSheetDialog.show()
            mModel.unblockUi()
        }
    }

    /**
     * Sets enabled, clickable and activated together and picks the matching white tint. A null
     * view is ignored.
     */
    private fun setSendEnabled(view_send: AppCompatImageView?, isEnabled: Boolean) {
        view_send?.isEnabled = isEnabled
        view_send?.isClickable = isEnabled
        view_send?.isActivated = isEnabled

        if (isEnabled) {
            view_send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        } else {
            view_send?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
        }
    }

    /**
     * Example: text "" with one image gives true; text "" with no images gives false; text "hi"
     * gives true either way.
     */
    private fun isSendEnabled(text: String): Boolean {
        return !RawTextUtils.isEmpty(text) || mModel.getImages().size > 0
    }

    /**
     * Removes the image at the emitted position, resets the adapter from the model, and shows or
     * hides the strip. An empty strip enables camera and gallery again. Taps within
     * AppScope.DURATION_1000 ms are dropped, and errors are ignored.
     */
    private fun respondGalleryListener(): Disposable {
        return mGalleryListener.throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    it?.let {
                        mModel.deleteImage(it.position)
                        mHMRGalleryAdapter?.set(mModel.getImages())
                        if (mHMRGalleryAdapter != null && mHMRGalleryAdapter!!.itemCount <= 0) {
                            mHMRImageContainer?.visibility = View.GONE
                            disableAddImages(true)
                        } else {
                            mHMRImageContainer?.visibility = View.VISIBLE
                            disableAddImages(false)
                        }
                        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
                    }
                }, {
                    //do nothing
                })
    }




    /**
     * Drops the strip's view references when the editor closes. mMessageEditor and mViewSend are
     * kept and are reassigned on the next opening.
     */
    private fun clearEditor() {
        mHMRImageContainer = null
        mHMRGalleryAdapter = null
        mGalleryRecyclerViewLayoutManager = null
    }

    /**
     * Records a pending gallery pick (1), then asks for storage access. From API 33,
     * READ_MEDIA_IMAGES is requested instead of READ_EXTERNAL_STORAGE. continuedImageAction acts
     * on the result.
     */
    private fun initLocalGallery() {
        mModel.imageAction = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        else
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Records a pending camera capture (0) and requests CAMERA along with the same storage
     * permissions as the gallery path.
     */
    private fun initLocalCamera() {
        mModel.imageAction = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        else
            (mModel.activity as HelpMeReplyActivity).requestPermission(mModel.permissionListener,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // Image action: 0 = camera, 1 = gallery, -1 = none pending
    fun continuedImageAction() {
        // Called after permissions resolve, and acts on the pending action from initLocalCamera or
        // initLocalGallery. Every path resets the action to -1, so a second call does nothing.
        when (mModel.imageAction) {
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33, the gallery opens unless the host activity flagged a gallery
                    // permission error. Otherwise the settings prompt is shown, also naming the
                    // camera when a camera error is flagged too.
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                        mModel.selectImageGallery()
                        mModel.imageAction = -1
                        return
                    }
                }
                // Below API 33 the gallery opens with no permission error check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    mModel.selectImageGallery()
                } else {
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError)
                        mModel.showPermissionSettings(camera = false, gallery = true)
                    else
                        mModel.showPermissionSettings(camera = true, gallery = true)
                }
            }

            0 -> {
                // Without a camera permission error, the photo is captured. With one, the settings
                // prompt names only the camera, or both when a read error is also flagged. From
                // API 33, the camera alone is named unless a gallery error exists.
                if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) {
                    mModel.capturePhoto()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                            mModel.showPermissionSettings(camera = true, gallery = false)
                            mModel.imageAction = -1
                            return
                        }
                    }
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionReadError)
                        mModel.showPermissionSettings(camera = true, gallery = false)
                    else
                        mModel.showPermissionSettings(camera = true, gallery = true)
                }
            }
        }
        mModel.imageAction = -1
    }

    /**
     * Example: 3 items give 16 + 3 × 78 = 250 dp. Sizes 1 to 8 are sized item by item; 0 or more
     * than 8 get the 640 dp cap.
     */
    private fun initMenuHeight(mContainer: LinearLayout, mSize: Int) {
        val params = mContainer.layoutParams
        if (mSize in 1..8) {
            val pixels = dpToPx(mModel.getContext(), HEADER_SPACE) + mSize * dpToPx(
                mModel.getContext(), ITEM_SIZE)
            params.height = pixels
            mContainer.layoutParams = params
        } else {
            params.height = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
            mContainer.layoutParams = params
        }
    }



    /**
     * The lint suppression covers the direct getDrawable calls below. selectedItemLayout is
     * non-null in every handler, but all the other views are nullable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleShiftToBusiness(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?

    ) {
        // A null selected view makes this a no-op. Otherwise the view toggles. Checking it sets
        // the label, unchecks the eight AppCompat items, resets the eight plain backgrounds and
        // marks this one. All sixteen other views must be non-null when checking. Unchecking
        // clears the label.
        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            objectiveType = "Shift to business"
            // These eight are AppCompatCheckedTextView, so this call resolves to the overload that
            // unchecks them and removes their check mark.
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            // These eight are plain CheckedTextView, so this call resolves to the overload that
            // only resets their background drawable.
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleOfferToSendVideo(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?
    ) {
        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness; only the label stored on check differs.
            objectiveType = "Offer to send video"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleGetOnCall(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?

    ) {

        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness, storing the call label.
            objectiveType = "Get on a call"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleInviteToPresentation(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?
    ) {
        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness, storing the presentation label.
            objectiveType = "Invite to a presentation"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleMeetInPerson(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?
    ) {

        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness, storing the in-person label.
            objectiveType = "Meet in person"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleFollowUp(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?
    ) {
        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness, storing the follow-up label.
            objectiveType = "Follow-up"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun handleOvercomeObjection(
        selectedItem: AppCompatCheckedTextView?,
        otherItem1: AppCompatCheckedTextView?,
        otherItem2: AppCompatCheckedTextView?,
        otherItem3: AppCompatCheckedTextView?,
        otherItem4: AppCompatCheckedTextView?,
        otherItem5: AppCompatCheckedTextView?,
        otherItem6: AppCompatCheckedTextView?,
        otherItem7: AppCompatCheckedTextView?,
        otherItem8: AppCompatCheckedTextView?,
        otherItem9: CheckedTextView?,
        otherItem10: CheckedTextView?,
        otherItem11: CheckedTextView?,
        otherItem12: CheckedTextView?,
        otherItem13: CheckedTextView?,
        otherItem14: CheckedTextView?,
        otherItem15: CheckedTextView?,
        otherItem16: CheckedTextView?,
        selectedItemLayout: CheckedTextView,
        optionsLayout: View?
    ) {

        selectedItem ?: return
        selectedItem.isChecked = !selectedItem.isChecked
        if (selectedItem.isChecked) {
            // Same toggle as handleShiftToBusiness, storing the objection label.
            objectiveType = "Overcome Objection"
            singleClickUpdate(
                otherItem1!!,
                otherItem2!!,
                otherItem3!!,
                otherItem4!!,
                otherItem5!!,
                otherItem6!!,
                otherItem7!!,
                otherItem8!!
            )
            singleClickUpdate(
                otherItem9!!,
                otherItem10!!,
                otherItem11!!,
                otherItem12!!,
                otherItem13!!,
                otherItem14!!,
                otherItem15!!,
                otherItem16!!
            )

            selectedItem.setBackground(SingletonContext.getDrawable(R.drawable.check_circle))
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            )
        } else {//clear
            objectiveType = ""
            selectedItem.setBackground(null)
            selectedItemLayout.setBackground(
                SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            )
        }
    }

    /**
     * Created each time the profiles sheet opens. initSearchListeners also uses it, so it must be
     * set before the adapter starts calling back into that method.
     */
    private lateinit var mHelpMeReplyBusinessProfilesAdapter: HelpMeReplyBusinessProfilesAdapter

    /**
     * Set true right before the profiles adapter gets its listener. initSearchListeners then wires
     * the search field once and clears the flag, so repeat calls from the adapter add no more
     * subscriptions.
     */
    private var isNeedSearchListener = false


    private fun initObjectiveFields(text: String?,
                                    view_friendly : AppCompatCheckedTextView?,
                                    view_shift : AppCompatCheckedTextView?,
                                    view_offer : AppCompatCheckedTextView?,
                                    view_call : AppCompatCheckedTextView?,
                                    view_invite : AppCompatCheckedTextView?,
                                    view_meet : AppCompatCheckedTextView?,
                                    view_follow : AppCompatCheckedTextView?,
                                    view_overcome : AppCompatCheckedTextView?,
                                    view_close : AppCompatCheckedTextView?
    ) {
        // Checks the card whose label matches the saved objective exactly. Only isChecked is set,
        // not the check mark or the selected background. A label that matches none leaves every
        // card unchecked.
        if(text == "Friendly chat: no business") view_friendly?.let { it.isChecked = true }
        if(text == "Shift to business") view_shift?.let { it.isChecked = true }
        if(text == "Offer to send video") view_offer?.let { it.isChecked = true }
        if(text == "Get on a call") view_call?.let { it.isChecked = true }
        if(text == "Invite to a presentation") view_invite?.let { it.isChecked = true }
        if(text == "Meet in person") view_meet?.let { it.isChecked = true }
        if(text == "Follow-up") view_follow?.let { it.isChecked = true }
        if(text == "Overcome Objection") view_overcome?.let { it.isChecked = true }
        if(text == "Close") view_close?.let { it.isChecked = true }
    }

    // Fits the list height to the item count, falling back to the maximum menu height
    private fun initMenuHeight(view: RecyclerView, size: Int) {
        val params = view.layoutParams
        // Worked example: 3 items give 16 + 100 + 3 * 78 = 350 dp. Size 0, or more than 7, falls
        // to the else branch and gets the full MAX_MENU_SIZE cap.
        if(size in 1..7) {
            val space = dpToPx(mModel.getContext(), HEADER_SPACE)
            val search = dpToPx(mModel.getContext(), SEARCH_VIEW)
            val itemSize = dpToPx(mModel.getContext(), ITEM_SIZE) * size
            params.height = space + search + itemSize
            view.layoutParams = params
        } else {
            val maxSize = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
            params.height = maxSize
            view.layoutParams = params
        }
    }

    // AppCompatCheckedTextView extends CheckedTextView, so Kotlin resolves card arguments to this
    // more specific overload. Unchecking and clearing the background removes the check-circle
    // mark.
    private fun singleClickUpdate(vararg  cardList : AppCompatCheckedTextView?){
        try {
            if(cardList.isNotEmpty()){
                for(itemModel in cardList){
                    itemModel?.isChecked = false
                    itemModel?.background = null
                }
            }
        }catch (exception: Throwable){
            Timber.e(exception)
        }
    }

    /**
     * Resets each plain CheckedTextView background to the unselected menu shape. Their checked
     * state is not changed. Null entries are skipped, and errors are only logged.
     */
    private fun singleClickUpdate(vararg  cardList : CheckedTextView?){
        try {
            if(cardList.isNotEmpty()){
                for(itemModel in cardList){
                    itemModel?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                }
            }
        }catch (exception: Throwable){
            Timber.e(exception)
        }
    }

    /**
     * Opens the objective sheet with nine cards, each paired with a background view. The draft
     * objectiveType starts from the model. Each card toggles itself and clears the others, so at
     * most one is selected. Nothing reaches the model until Done is pressed.
     */
    fun selectObjective(){
        val context = mModel.getContext() ?: return

        val mBottomSheetDialog = BottomSheetDialog(context)

        val view : View = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_sales_flow_menu_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        val window = mBottomSheetDialog.window
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

        // The draft is reloaded from the model each time the sheet opens. A sheet closed without
        // Done leaves the model unchanged.
        objectiveType = mModel.mObjectiveType.toString()

        val view_friendly = view.findViewById<AppCompatCheckedTextView>(R.id.card_1)
        val view_shift = view.findViewById<AppCompatCheckedTextView>(R.id.card_2)
        val view_offer = view.findViewById<AppCompatCheckedTextView>(R.id.card_3)
        val view_call = view.findViewById<AppCompatCheckedTextView>(R.id.card_4)
        val view_invite = view.findViewById<AppCompatCheckedTextView>(R.id.card_5)
        val view_meet = view.findViewById<AppCompatCheckedTextView>(R.id.card_6)
        val view_follow = view.findViewById<AppCompatCheckedTextView>(R.id.card_7)
        val view_overcome = view.findViewById<AppCompatCheckedTextView>(R.id.card_8)
        val view_close = view.findViewById<AppCompatCheckedTextView>(R.id.card_9)

        val background1 = view.findViewById<CheckedTextView>(R.id.background_1)
        val background2 = view.findViewById<CheckedTextView>(R.id.background_2)
        val background3 = view.findViewById<CheckedTextView>(R.id.background_3)
        val background4 = view.findViewById<CheckedTextView>(R.id.background_4)
        val background5 = view.findViewById<CheckedTextView>(R.id.background_5)
        val background6 = view.findViewById<CheckedTextView>(R.id.background_6)
        val background7 = view.findViewById<CheckedTextView>(R.id.background_7)
        val background8 = view.findViewById<CheckedTextView>(R.id.background_8)
        val background9 = view.findViewById<CheckedTextView>(R.id.background_9)

        initObjectiveFields(mModel.mObjectiveType,
            view_friendly,
            view_shift,
            view_offer,
            view_call,
            view_invite,
            view_meet,
            view_follow,
            view_overcome,
            view_close
        )

        // Selecting this card clears the other eight cards and their backgrounds, then marks this
        // one. Unchecking it clears the draft label.
        view_friendly.setOnClickListener {
            view_friendly.isChecked = !view_friendly.isChecked

            if(view_friendly.isChecked){
                objectiveType = "Friendly chat: no business"

                singleClickUpdate(view_shift,view_offer,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background2,background3,background4,background5,background6,background7,background8,background9)

                view_friendly.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background1.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_friendly.background = null
                background1.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        // The toggle sits in a lambda so a tap on the card and a tap on its background view have
        // the same effect. The same pattern is used for the other cards below.
        val shift = {
            view_shift.isChecked = !view_shift.isChecked

            if(view_shift.isChecked){
                objectiveType = "Shift to business"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background3,background4,background5,background6,background7,background8,background9)

                view_shift.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background2.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_shift.background = null
                background2.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_shift.setOnClickListener { shift.invoke() }
        background2.setOnClickListener{ shift.invoke()  }

        val offer = {
            view_offer.isChecked = !view_offer.isChecked

            if(view_offer.isChecked){
                objectiveType = "Offer to send video"

                singleClickUpdate(view_friendly,view_shift,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background4,background5,background6,background7,background8,background9)

                view_offer.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background3.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_offer.background = null
                background3.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_offer.setOnClickListener { offer.invoke() }
        background3.setOnClickListener{ offer.invoke() }

        val call = {
            view_call.isChecked = !view_call.isChecked

            if(view_call.isChecked){
                objectiveType = "Get on a call"

                singleClickUpdate(view_friendly,view_offer,view_shift,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background5,background6,background7,background8,background9)

                view_call.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background4.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_call.background = null
                background4.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_call.setOnClickListener { call.invoke() }
        background4.setOnClickListener{ call.invoke() }

        val invite = {
            view_invite.isChecked = !view_invite.isChecked

            if(view_invite.isChecked){
                objectiveType ="Invite to a presentation"

                singleClickUpdate(view_friendly,view_offer,view_call,view_shift,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background6,background7,background8,background9)

                view_invite.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background5.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_invite.background = null
                background5.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_invite.setOnClickListener { invite.invoke() }
        background5.setOnClickListener { invite.invoke() }

        val meet = {
            view_meet.isChecked = !view_meet.isChecked

            if(view_meet.isChecked){
                objectiveType = "Meet in person"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_shift,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background7,background8,background9)

                view_meet.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background6.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_meet.background = null
                background6.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_meet.setOnClickListener { meet.invoke() }
        background6.setOnClickListener { meet.invoke() }

        val follow = {
            view_follow.isChecked = !view_follow.isChecked

            if(view_follow.isChecked){
                objectiveType = "Follow-up"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_shift,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background6,background8,background9)

                view_follow.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background7.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_follow.background = null
                background7.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
        view_follow.setOnClickListener {follow.invoke()  }
        background7.setOnClickListener { follow.invoke() }

        val overcome = {
            view_overcome.isChecked = !view_overcome.isChecked

            if(view_overcome.isChecked){
                objectiveType = "Overcome Objection"
                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_follow,view_shift,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background6,background7,background9)

                view_overcome.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background8.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_overcome.background = null
                background8.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
        view_overcome.setOnClickListener { overcome.invoke() }
        background8.setOnClickListener { overcome.invoke() }

        // Unlike the other lambdas, this one checks view_close for null before toggling. The
        // clear-all calls inside still need every other card and background to be non-null.
        val close = {
            if(view_close != null){
                view_close.isChecked = !view_close.isChecked

                if(view_close.isChecked){
                    objectiveType = "Close"
                    singleClickUpdate(view_friendly!!,view_offer!!,view_call!!,view_invite!!,view_meet!!,view_follow!!,view_overcome!!,view_shift!!)
                    singleClickUpdate(background1!!,background2!!,background3!!,background4!!,background5!!,background6!!,background7!!,background8!!)

                    view_close.background = SingletonContext.getDrawable(R.drawable.check_circle)
                    background9.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                }else{
                    objectiveType = ""
                    view_close.background = null
                    background9.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                }
            }
        }
        view_close.setOnClickListener { close.invoke() }
        background9.setOnClickListener { close.invoke() }

        // Clear empties the draft and resets all nine cards and backgrounds. The model keeps its
        // old objective until Done.
        view.findViewById<TextView>(R.id.btn_clear_filter).setOnClickListener {
            objectiveType = ""
            singleClickUpdate(view_friendly!!,view_shift!!,view_offer!!,view_call!!,view_invite!!,view_meet!!,view_follow!!,view_overcome!!,view_close!!)
            singleClickUpdate(background1!!,background2!!,background3!!,background4!!,background5!!,background6!!,background7!!,background8!!,background9!!)
        }

        // Done is the only place the draft objective is committed to the model before the view
        // refreshes.
        view.findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            mModel.mObjectiveType = objectiveType
            mView.updateView(mModel)
            mBottomSheetDialog.dismiss()
        }

        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    /**
     * Opens the business profile picker. The presenter passed in becomes the adapter's listener,
     * which lets the adapter hand its search field to initSearchListeners. Tapping a row only
     * changes the draft id; the right button commits it.
     */
    fun showProfilesBottomSheetsDialog(listener: HelpMeReplyPresenter){
        val context = mModel.getContext() ?: return

        val mBottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)

        val view : View = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        val window = mBottomSheetDialog.window
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

        // The draft starts from the model's current profile value, so the sheet opens with that
        // profile selected.
        businessProfile = mModel.businessProfileValue.toString()

        val menu = view.findViewById<View>(R.id.recycler_view)!! as RecyclerView
        // Sizes the list from the profile count. Up to 7 profiles add the search row height;
        // anything else uses the cap.
        initMenuHeight(menu, mModel.getBusinessProfilesSize())

        val publishSubject = PublishSubject.create<BusinessProfilesActionModel>()

        mHelpMeReplyBusinessProfilesAdapter = HelpMeReplyBusinessProfilesAdapter(publishSubject)

        val mLinearLayoutManager = LinearLayoutManager(mModel.getContext())

        isNeedSearchListener = true
        mHelpMeReplyBusinessProfilesAdapter.setListener(listener)

        menu.layoutManager = mLinearLayoutManager
        menu.adapter = mHelpMeReplyBusinessProfilesAdapter

        // Each tap stores the profile's id, or an empty string when the row has no profile.
        mDisposable.add(publishSubject.subscribe { item -> businessProfile = item.profile?.id ?: ""})

        val left = view.findViewById<TextView>(R.id.btn_left)
        val spannable =  SpannableString(SingletonContext.getString(R.string.clear))
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        left?.text = spannable
        left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
        left?.setOnClickListener {
            businessProfile = ""
            // Clear empties the draft and redraws the full list with no selection, without
            // touching the model.
            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),null ,null)
        }

        val right = view.findViewById<MaterialButton>(R.id.btn_right)
        right?.setOnClickListener {
            mModel.mBusinessProfile = businessProfile
            mView.updateView(mModel)
            mBottomSheetDialog.dismiss()
        }

        view.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),null ,businessProfile)
        mBottomSheetDialog.show()
    }

    /**
     * Runs once per profiles sheet, guarded by isNeedSearchListener. Queries shorter than
     * AppScope.MIN_SEARCH_LOCAL_CONTACTS are dropped, but an empty box passes so clearing restores
     * the full list. skip(1) drops the field's initial text emission.
     */
    override fun initSearchListeners(searchView: EditText) {
        if(isNeedSearchListener){
            isNeedSearchListener = false

            val string = RxTextView.textChanges(searchView)
                .filter { ext: CharSequence -> ext.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || ext.isEmpty() }
                .skip(1L)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { it1 ->
                    mView.showProgress()
                    Observable.just(it1)
                }
                .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(
                    { obj ->
                        mView.hideProgress()
                        val text = obj.toString()
                        // Empty text shows every profile. Otherwise the model's
                        // findBusinessProfiles result is shown. Either way the current draft stays
                        // highlighted.
                        if(RawTextUtils.isEmpty(text)) mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),null, businessProfile)
                        else {
                            val filteredProfiles = mModel.findBusinessProfiles(text)
                            mHelpMeReplyBusinessProfilesAdapter.setData(filteredProfiles,null, businessProfile)
                        }
                    },
                    { error: Throwable ->  }
                )
            mDisposable.add(string)
        }
    }


    /**
     * Created each time the history sheet opens.
     */
    private lateinit var mEricThreadsAdapter: TeamExpertAIThreadsAdapter

    /**
     * Hides the skeleton two seconds after the call. Each loading step calls this, so several
     * timers may be pending, and the view's hideSkeleton may run more than once.
     */
    fun hideSkeleton() {
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mView.hideSkeleton() },
                { e: Throwable -> doError(e) }
            )
        )
    }

    /**
     * Opens the chat history sheet. initArchiveChat runs before the list is sized from
     * threadsSize. Picking a thread shows the skeleton, resets per-chat state, stores whether the
     * thread is the archive, makes it current, loads its first page and closes the sheet after
     * AppScope.DURATION_500 ms.
     */
    fun showThreadsBottomSheetsDialog() {
        val context = mModel.getContext() ?: return

        val menuDialog = BottomSheetDialog(context, R.style.SheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_threads_layout, null))
        menuDialog.setCancelable(true)
        if (menuDialog.getWindow() != null) menuDialog.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        menuDialog.getBehavior().setSkipCollapsed(true)
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.getContext(), SingletonContext.screenSize.y))
        val mMenuList = menuDialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        mModel.initArchiveChat()
        initMenuHeight(mMenuList, mModel.threadsSize)
        val mIntentSubject = PublishSubject.create<TeamExpertAIThreadActionModel>()
        mEricThreadsAdapter = TeamExpertAIThreadsAdapter(mIntentSubject)
        mMenuList.setLayoutManager(LinearLayoutManager(mModel.getContext()))
        mMenuList.setAdapter(mEricThreadsAdapter)
        mDisposable.add(mIntentSubject.subscribe { m: TeamExpertAIThreadActionModel ->
            mView.showSkeleton()
            initNewThread()
            // A thread counts as the archive only when its user state's threadId equals the
            // chat_archive_id string. A null thread or state gives false.
            val isArchive = (m.thread?.userState
                ?.threadId == SingletonContext.getString(R.string.chat_archive_id))
            if (isArchive) {
                mModel.addStatisticList("HMR/Chats History/Archive")
            } else {
                mModel.addStatisticList("HMR/Chats History/Dialog")
            }
            mModel.setIsArchiveChat(isArchive)
            mModel.setCurrentThread(m.thread)
            messages()
            mDisposable.add(Observable.just(mView).delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { v: HelpMeReplyView? -> menuDialog.dismiss() },
                    { e: Throwable -> doError(e) }
                )
            )
        })
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        // The list is filled from the model's threads, with the selected thread id highlighted.
        mEricThreadsAdapter.setData(mModel.getThreadsArray(), mModel.selectedThreadID)

        menuDialog.show()
    }

    /**
     * Resets the screen before another thread is shown. isNewThread becomes false so a send into
     * this thread does not reload the history. The objective, profile, images, cached data and
     * previews are all cleared.
     */
    private fun initNewThread() {
        mModel.isNewThread = false
        mModel.clearMessages()
        mView.clearList()
        mModel.mObjectiveType = ""
        mModel.mBusinessProfile = ""
        mModel.clearImages()
        mModel.clearCashedData()
        mView.initPreviewImagesList(ArrayList())
    }

    /**
     * Shows a full-screen preview of an image given by URL or path, loaded through ImageUtility
     * with 0 as its last argument. The UI is blocked only while the sheet is built.
     */
    fun showPreviewImage(image: String?) {
        mModel.blockUi()
        val context = mModel.getContext() ?: return

        val menuDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_help_me_reply_preview_image_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.getBehavior().setSkipCollapsed(true)
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.getContext(), SingletonContext.screenSize.y))
        val iv_image = menuDialog.findViewById<AppCompatImageView>(R.id.iv_imagePreview)
        ImageUtility.load(menuDialog.getContext(), image, iv_image, 0)
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        menuDialog.show()
        mModel.unblockUi()
    }

    /**
     * Same preview sheet as above, but the bitmap is set straight on the image view; a null bitmap
     * clears it.
     */
    fun showPreviewImage(image: Bitmap?) {
        mModel.blockUi()
        val context = mModel.getContext() ?: return

        val menuDialog = BottomSheetDialog(context, R.style.FixedSheetDialog)
        menuDialog.setContentView(menuDialog.getLayoutInflater().inflate(R.layout.sf_help_me_reply_preview_image_layout, null))
        menuDialog.setCancelable(true)
        menuDialog.getBehavior().setSkipCollapsed(true)
        menuDialog.getBehavior().setPeekHeight(dpToPx(mModel.getContext(), SingletonContext.screenSize.y))
        val iv_image = menuDialog.findViewById<ImageView>(R.id.iv_imagePreview)
        if (iv_image != null) iv_image.setImageBitmap(image)
        val mImageClose = menuDialog.findViewById<ImageView>(R.id.img_close)
        if (mImageClose != null) mImageClose.setOnClickListener { v: View? -> menuDialog.dismiss() }
        menuDialog.show()
        mModel.unblockUi()
    }


    companion object {
        // Decodes at full size into a mutable bitmap.
        private fun configureImageDecoder(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
            decoder.setTargetSampleSize(1)
            decoder.isMutableRequired = true
        }
        private fun initSearchListeners_lambda_90(this_: HelpMeReplyPresenter, e: Throwable) {
            this_.doError(e)
        }

        private fun prepareImageThumbnail_lambda_32(result: Boolean?) {
        }

        private fun respondGalleryListener_lambda_66(e: Throwable) {
        }
    }
}
