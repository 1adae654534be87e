package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UpdateScore
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.timepicker_kt.utilities.dpToPx
import retrofit2.Response
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Drives the help-me-reply chat. It sends cached messages and loads replies, collects like and
 * feedback scores, edits messages in a bottom sheet, and attaches images to the next message.
 */
class HelpMeReplyPresenter : UploadPresenter(),
    OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback {

    internal val mView: HelpMeReplyView

    val mModel: HelpMeReplyModel

    internal lateinit var mProgressDialogATP: RawGIFFullScreen

    private var mHMRGalleryAdapter: HMRGalleryAdapter? = null
    private var mHMRImageContainer: RecyclerView? = null
    private var mViewSend: AppCompatImageView? = null
    private var mMessageEditor: EditText? = null

    private fun sendMessage() {

        // getProfile reports success as a boolean; false shows the generic error and releases the
        // UI without sending.
        getProfile{
            if (it) {
                getMDisposable().add(
                    mModel.sendMessage(mModel.getCashMessage())
                        .subscribeOn(getMRxSchedulers().io())
                        .observeOn(getMRxSchedulers().androidThread())
                        .flatMap { sendMessageResponse ->
                            if (sendMessageResponse.code() == 200) {
                                val aIMessage =
                                    (sendMessageResponse.body() as AiTeamLeaderThreadResponseElement?)?.outputText
                                Timber.d("aIMessage: $aIMessage")

                                // A 200 response with blank output text counts as a failed reply
                                // and arms the retry action instead of loading history.
                                if (RawTextUtils.isEmpty(aIMessage)) {
                                    initRetryAction()
                                    // An empty observable completes without emitting, so neither
                                    // the success nor the error callback below runs for an empty
                                    // reply.
                                    Observable.empty<Response<*>>()
                                } else {
                                    // The retry flag is cleared only once a non-empty reply has
                                    // arrived.
                                    mModel.setIsRetryAction(false)
                                    mModel.getBotChatMessage(
                                        (sendMessageResponse.body() as AiTeamLeaderThreadResponseElement?)?.threadId
                                    )
                                }
                            } else {
                                initRetryAction()
                                Observable.empty<Response<*>>()
                            }
                        }
                        .subscribeOn(getMRxSchedulers().io())
                        .observeOn(getMRxSchedulers().androidThread())
                        .subscribe({ response ->
                            if (response.body() != null) {

                                // The history body is cast to a list without checking its type.
                                val aIHistory = mModel.modifyMessage(response.body() as List<AIBotHistoryResponseElement>)
                                mModel.addSentMessage(aIHistory)

                                // A new thread refreshes the thread list and empties the chat, so
                                // the new pair starts a clean list.
                                if (mModel.isNewThread()) {
                                    getThreads { mView.hideProgress() }
                                    mView.clearList()
                                }
                                // Rows are appended index 1 first, then index 0, so the result of
                                // modifyMessage must hold at least two entries. With fewer, the
                                // exception is routed to the error callback and the generic error
                                // is shown.
                                mView.updateList(aIHistory[1], mModel.isArchiveChat())
                                mView.updateList(aIHistory[0], mModel.isArchiveChat())
                                Timber.d("sendMessage: ADD Message")

                                scrollChatBottomListener()

                                // After a successful send, the objective, profile, images, cached
                                // data and editor are all reset for the next message.
                                mModel.setMObjectiveType("")
                                mModel.setMBusinessProfile("")
                                deleteCasedImages()
                                mModel.clearImages()
                                mModel.clearCashedImages()
                                mModel.clearCashedData()

                                mView.initPreviewImagesList(ArrayList())
                                mView.getMTextMessage().setText("")
                                mView.disableSend(mModel)
                            } else {
                                initRetryAction()
                                doError(response)
                            }
                            mView.hideProgress()
                            mModel.unblockUi()
                            mView.setIsLoaded(true)
                        },{ t ->
                            mModel.setMObjectiveType("")
                            mModel.setMBusinessProfile("")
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
     * Scrolls after a 500 ms delay rather than at once, so the rows just added are in place before
     * scrolling.
     */
    private fun scrollChatBottomListener() {
        getMDisposable().add(
            Observable
                .just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({
                    mView.scrollToBottom()
                },{ t ->
                    doError(t)
                })
        )

    }

    override fun onLoadMore() {
        Timber.d("HMR: LOAD MORE AI MESSAGES")
        // The page is advanced before fetching, so messages() loads the next page.
        mModel.incrementPaging()
        messages()
    }

    override fun onLikeClicked(item: AIBotHistoryResponseElement) {
        mProgressDialogATP.show()
        // A like is sent as score 10 with no message.
        sendFeedback(10, null, item) { isOk ->
            mProgressDialogATP.dismiss()
            if (isOk) {
                Timber.d("HMR: LIKE SENT ${item.id}")
            }
        }
    }

    private fun showFeedbackPopup(item: AIBotHistoryResponseElement) {
        val context: Context? = mModel.getContext()
        context?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_feedback_hmr_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // The sheet opens expanded and skips the collapsed state when dragged down.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = mModel.getContext().dpToPx(SingletonContext.getScreenSize().y)

            val sff_message = dialog.findViewById<TextView>(R.id.et_feedback)
            // The feedback field fills the screen height minus the action bar.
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
                // Blank feedback text is sent as null rather than as an empty string.
                val _feedback = if (RawTextUtils.isEmpty(message)) null else message
                mProgressDialogATP.show()
                // Written feedback is sent as score 1.
                sendFeedback(1, _feedback, item) { isOk ->
                    mProgressDialogATP.dismiss()
                    if (isOk) {
                        Timber.d("HMR: FEEDBACK SENT ${item.id}")
                    }
                    dialog.dismiss()
                }
            }

            val btn_close = dialog.findViewById<ImageView>(R.id.img_close)
            btn_close?.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }

    /**
     * The request is built from the item's id, the chosen score and optional text, plus the
     * model's bot and service account ids.
     */
    private fun sendFeedback(feedBackScore: Int, feedBackMessage: String?, item: AIBotHistoryResponseElement, completion: (isOk: Boolean) -> Unit) {
        val item = AIBotMessageScoreRequest(
            item.id,
            UpdateScore(feedBackScore, feedBackMessage),
            mModel.getBotID(),
            true,
            null,
            mModel.getServiceAccountID()
        )

        getMDisposable().add(
            mModel.sendFeedback(item)
                .subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({
                    // Every code from 200 to 204 inclusive counts as success.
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

    private fun selectOldMessage() {
        // The UI stays blocked while the sheet is built and is released after it is shown.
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
            // The sheet opens pre-filled with the main editor's text, so editing continues rather
            // than restarting.
            sfs_message?.setText(mView.getMTextMessage().getText().toString())
            sfs_message?.setFocusableInTouchMode(true)
            sfs_message?.requestFocus()

            val tv_left: TextView? = dialog.findViewById(R.id.btn_left)
            val content1l = SpannableString(SingletonContext.getString(R.string.clear_text))
            content1l.setSpan(UnderlineSpan(), 0, content1l.length, 0)
            tv_left?.text = content1l
            tv_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            tv_left?.setOnClickListener { sfs_message?.text = SpannableStringBuilder("") }

            val tv_right: AppCompatImageView? = dialog.findViewById(R.id.btn_right)
            tv_right?.setOnClickListener {
                val message = sfs_message?.text.toString()
                // prepareMessage runs only for sendable text, but the main editor is updated with
                // the sheet's text either way.
                if (isSendEnabled(message)) {
                    prepareMessage(message)
                }
                mView.updateMessage(true, sfs_message?.text.toString(), mModel)
                mView.initPreviewImagesList(ArrayList())
                dialog.dismiss()
            }

            val btn_close = dialog.findViewById<ImageView>(R.id.img_close)
            btn_close?.setOnClickListener{
                mView.updateMessage(true, sfs_message?.text.toString(), mModel)
                mView.initPreviewImagesList(ArrayList())
                dialog.dismiss()
            }

            // textChanges emits the current text as soon as it is subscribed, so the send button
            // state is set before the user types. LATEST keeps only the newest text if updates
            // pile up.
            if (sfs_message != null) {
                getMDisposable().add(
                    RxTextView.textChanges(sfs_message)
                        .subscribeOn(getMRxSchedulers().androidThread())
                        .observeOn(getMRxSchedulers().androidThread())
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

    fun addImage(bitmap: Bitmap) {
        mModel.addImage(getResizedBitmap(bitmap))
        // The gallery is cleared and refilled with a single item, so it shows only the current
        // image.
        mHMRGalleryAdapter?.clear()
        mHMRGalleryAdapter?.add(HMRGalleryItem(mModel.getImage()))
        mHMRImageContainer?.visibility = View.VISIBLE
        disableAddImages(false)

        // Send availability is re-evaluated because the image state just changed.
        setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
    }

    fun addImage(imageUri : Uri) {
        try{

            // ImageDecoder exists only from API 28, so older devices fall back to
            // MediaStore.getBitmap.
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
            e.printStackTrace()
        }
    }

}
