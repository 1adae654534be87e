package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UpdateScore
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.timepicker_kt.utilities.dpToPx
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class SharedHelpMeReplyPresenter @Inject constructor(
    val mView: SharedHelpMeReplyView,
    private val mModel: SharedHelpMeReplyModel,
) : UploadPresenter(), OnLoadMoreListener, OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {

  lateinit var mProgressDialogATP: RawGIFFullScreen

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
        .subscribe(::prepareImageThumbnailDone, {
          mView.hideProgress()
          mModel.unblockUi()
          doError(it)
          deleteCasedImages()
        }))
  }

  /**
   * The original size is stored before scaling. Thumbnail generation depends on both the original
   * and thumbnail sizes being set. A null bitmap counts as a failed load.
   */
  override fun imageLoaded(bitmap: Bitmap?) {
    if (bitmap != null) {
      mModel.setMImageHeight(bitmap.height)
      mModel.setMImageWidth(bitmap.width)

      scaleByAspectRatio(bitmap)
      generateImageThumbnail()
      setMResponseUploadStarted(false)
    } else
      doError("Glide: load failed...")
  }

  override fun imageLoadedFailed() {
    doError("Glide: load failed...")
    mModel.unblockUi()
    mView.hideProgress()
  }

  /**
   * Thumbnail size keeps the bitmap's aspect ratio. With a max size of 100 and a 400x200 bitmap,
   * widthDiff is 0.25 and heightDiff 0.5, so the thumbnail is 50x25. Width or height of zero would
   * divide by zero.
   */
  private fun scaleByAspectRatio(backgroundBitmap: Bitmap) {
    val widthDiff: Float = HelpMeReplyScope.THUMBNAIL_MAX_SIZE / backgroundBitmap.width.toFloat()
    val heightDiff: Float = HelpMeReplyScope.THUMBNAIL_MAX_SIZE / backgroundBitmap.height.toFloat()
    val isLandScape = backgroundBitmap.width > backgroundBitmap.height

    val minDiff = min(widthDiff, heightDiff)
    val maxDiff = max(widthDiff, heightDiff)
    if (isLandScape) {
      mModel.setMImageThumbnailWidth((HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxDiff).toInt())
      mModel.setMImageThumbnailHeigth((HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minDiff).toInt())
    } else {
      mModel.setMImageThumbnailWidth((HelpMeReplyScope.THUMBNAIL_MAX_SIZE * minDiff).toInt())
      mModel.setMImageThumbnailHeigth((HelpMeReplyScope.THUMBNAIL_MAX_SIZE * maxDiff).toInt())
    }
    Timber.e("height: %s, width: %s", mModel.getMImageThumbnailHeigth(), mModel.getMImageThumbnailWidth())
  }

  private fun generateImageThumbnail() {
    mDisposable.add(mModel.generateImageThumbnail()
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ response ->
          if (!RawTextUtils.isEmpty(response.body() as String?)) {
            mModel.initMessageImageModel(response.body() as String?)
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
   * Removes the default image file plus the local and scaled local copies.
   */
  private fun deleteCasedImages() {
    deleteImageFile()
    deleteImageFile(mModel.getLocalImageUri())
    deleteImageFile(mModel.getLocalScaledImageUri())
  }

  /**
   * Enables the retry button and marks the next send as a retry.
   */
  private fun initRetryAction() {
    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
    mView.sendRetryEnabled()
    mView.hideProgress()
    mModel.unblockUi()
    mModel.setIsRetryAction(true)
  }

  private fun sendMessage() {
    // Nothing is sent unless the profile validates.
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
                // modifyMessage must return at least two entries. Index 1 is added before index 0
                // to keep their order in the list.
                val list = mModel.modifyMessage(it.body() as List<AIBotHistoryResponseElement>)
                mModel.addSentMessage(list)
                // A new thread refreshes the thread list and clears the visible chat before the
                // new messages are added.
                if (mModel.isNewThread()) {
                  getThreads(::sendMessageThreadsCallback)
                  mView.clearList()
                }
                mView.updateList(list[1], mModel.isArchiveChat())
                mView.updateList(list[0], mModel.isArchiveChat())
                Timber.d("sendMessage: ADD Message")
                scrollChatBottomListener()
                // All draft state is cleared only after the reply has been shown. A failed send
                // keeps text and images for the retry.
                mModel.setMObjectiveType("")
                mModel.setMBusinessProfile("")
                deleteCasedImages()
                mModel.clearImages()
                mModel.clearCashedImages()
                mModel.clearCashedData()
                mModel.setSharedComplete(true)
                mView.initPreviewImagesList(ArrayList())
                mView.getMTextMessage().setText("")
                mView.disableSend(mModel)
              } else {
                initRetryAction()
                doError(it)
              }
              mView.hideProgress()
              mModel.unblockUi()
              mView.setIsLoaded(true)
            }, {
              // Objective type and business profile are reset even on failure, so they never carry
              // over to the next message.
              mModel.setMObjectiveType("")
              mModel.setMBusinessProfile("")
              mView.hideProgress()
              mModel.unblockUi()
              doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }))
      } else {
        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        mView.hideProgress()
        mModel.unblockUi()
      }
    }
  }

  private fun scrollChatBottomListener() {
    mDisposable.add(Observable.just(mView)
        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ mView.scrollToBottom() }, { doError(it) }))
  }

  override fun onLoadMore() {
    Timber.d("HMR: LOAD MORE AI MESSAGES")
    // The page is advanced before fetching, so each call loads the next page.
    mModel.incrementPaging()
    messages()
  }

  private fun showFeedbackPopup(item: AIBotHistoryResponseElement) {
    // Without a context the popup is silently skipped.
    val context: Context = mModel.getContext() ?: return
    val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
    bottomSheetDialog.setContentView(bottomSheetDialog.layoutInflater.inflate(R.layout.sf_feedback_hmr_layout, null))
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    bottomSheetDialog.behavior.skipCollapsed = true
    // Full-screen peek height plus skipCollapsed opens the sheet fully expanded.
    bottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y).toInt()

    val tvFeedback = bottomSheetDialog.findViewById<TextView>(R.id.et_feedback)!!
    tvFeedback.layoutParams.height =
        SingletonContext.screenSize.y - SingletonContext.getDimenPixel(R.dimen.action_bar)

    val btnBack = bottomSheetDialog.findViewById<TextView>(R.id.btn_left)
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
      // Blank feedback is sent as null rather than an empty string.
      val comment = tvFeedback.text.toString().let { text -> if (RawTextUtils.isEmpty(text)) null else text }
      mProgressDialogATP.show()
      // A written feedback scores 1, while a like scores 10 with no comment.
      sendFeedback(1, comment, item, ::showFeedbackPopupCallback)
    }

    val imgClose = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
    imgClose?.setOnClickListener { bottomSheetDialog.dismiss() }

    bottomSheetDialog.show()
  }

  override fun onLikeClicked(item: AIBotHistoryResponseElement) {
    mProgressDialogATP.show()
    sendFeedback(10, null, item, ::onLikeClickedCallback)
  }

  private fun sendFeedback(
      feedBackScore: Int,
      feedBackMessage: String?,
      item: AIBotHistoryResponseElement,
      callback: (flag: Boolean) -> Unit,
  ) {
    val request = AIBotMessageScoreRequest(
        item.id,
        UpdateScore(feedBackScore, feedBackMessage),
        mModel.getBotID(),
        true,
        null,
        mModel.getServiceAccountID()
    )
    mDisposable.add(
        mModel.sendFeedback(request)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
              // Any status from 200 to 204 counts as success. Another status reports the error
              // without calling the callback, while a thrown error reports it and still calls the
              // callback with true.
              if (it.code() in 200..204)
                callback(true)
              else
                doError(it)
            }) { doError(it)
              callback(true)
            }
    )
  }
}
