/*
 * Shows a pageable grid of collage images picked by an AI-generated search phrase and turns the
 * chosen image into a cropped social item. The first load and any new search open an AI topic,
 * send the search text to it, and use the reply as the query for the image request. Load-more
 * requests reuse the phrase stored in mModel.search. A picked image is loaded as a bitmap and
 * saved to a file before the cropper starts, and the crop result opens the text editor. Every Rx
 * subscription is added to mDisposable, and the full-screen dialog is shared by the crop and
 * result steps.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsListener
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

/**
 * Coordinates the view's click streams with the model's network calls and the image cropper, and
 * handles the bitmap load callbacks itself.
 */
class AICollageImagesPresenter(
    private val mView: AICollageImagesView,
    mModel: AICollageImagesModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    mView,
    mModel
), OnLoadImageCallback {
    var mModel: AICollageImagesModel
    /**
     * True until the AI returns a non-empty phrase for the first load or until searchImages runs.
     * It decides whether getMessageToInit reads the listener's search or the model's search, and
     * it allows updateSearchRequest to run at most once.
     */
    private var isInitialRequest = true
    /**
     * Shown while a picked image loads or a crop result is processed, and dismissed on the main
     * thread, mostly after a delay of DURATION_1000 milliseconds.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD

    init {
        this.mModel = mModel
        // Built with empty text from the model's activity, so that activity must already be set
        // when the presenter is constructed.
        mFullScreenProgressDialogLoad = createFullScreenProgressDialog(
            mModel.activity as Context, ""
        )
    }

    /**
     * Receives the cropped image from the cropper
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Cancelled or failed crops, and results for any other request code, are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultToTextEdit(data)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        //  set global variables
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.IMAGE_ID)) {
            mModel.setSectionImageID(savedInstanceState.getInt(AppScope.IMAGE_ID))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; both branches throw through !! if the
                // listener was not stored in the bundle.
                mModel.mListener = savedInstanceState.getParcelable(SalesAttachmentsScope.Names.SALESAI_ATTACHMENTS_LISTENER, SalesAttachmentsListener::class.java)!!
            } else {
                mModel.mListener = savedInstanceState.getParcelable(SalesAttachmentsScope.Names.SALESAI_ATTACHMENTS_LISTENER)!!
            }
        } else
            mModel.onBackPressedActivity()

        //  initialize view
        mView.initView(mModel)
        // Both click subscriptions are registered before the first load starts.
        clickListener()

        clickItemListener()

        // 0 = first AI load
        getAIPixabayImages(0)

    }

    private fun clickListener() {
        mDisposable.add(
            mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // Only the home id and the LOAD_MORE value have effects; other emitted values
                    // are ignored.
                    when (it) {

                        R.id.iv_home -> mModel.onBackPressedActivity()

                        AppScope.LOAD_MORE -> {
                            // 1 = next page of the current search
                            getAIPixabayImages(1)
                        }

                        else -> {}
                    }
                }
        )
    }

    /**
     * The loadState codes are 0 for the first load, 2 for a new search and 1 for the next page.
     * States 0 and 2 go through the AI topic and message calls, while state 1 goes straight to the
     * image request.
     */
    private fun getAIPixabayImages(loadState: Int) {
        // Worked out before branching, so state 1 computes it without using it.
        val messageToInit = getMessageToInit()

        mModel.blockUi()
        mView.showProgress()
        // get intent AI search and get businessData data
        when (loadState) {

            0, 2 -> {
                val businessProfile = mModel.mListener.businessProfile
                val search = messageToInit

                // With no business profile and no search text there is nothing to ask the AI, so
                // the list is cleared and the UI unblocked before returning.
                if (businessProfile == null && RawTextUtils.isEmpty(search)) {
                    clearSearchResult()
                    mModel.unblockUi()
                    hideProgress()
                    return
                }

                // Each step runs inside the previous step's callback: topic, then message, then
                // images. A missing topic gives id -1, and the message is still sent with that id.
                initAIService(messageToInit) { response ->
                    val topicID = response?.id ?: -1

                    generateImagesRequest(topicID, messageToInit) { searchResponse ->

                        // if a unique AI Image search was generated (usually on first request)
                        if (!RawTextUtils.isEmpty(searchResponse) && isInitialRequest) {
                            isInitialRequest = false
                            mModel.updateSearchRequest(searchResponse)
                        }
                        // Kept so that load more pages through the same search.
                        mModel.search = searchResponse
                        getPixabayImages(searchResponse)
                    }
                }
            }

            1 -> {
                val search = mModel.search
                // A null search becomes an empty query.
                getPixabayImages(if (search == null) "" else search)
            }

            else -> {}
        }
    }

    /**
     * Null searches from either source become an empty string.
     */
    private fun getMessageToInit() = when {
        isInitialRequest -> {
            val search = mModel.mListener.search
            if (search == null) {
                ""
            } else {
                search
            }
        }
        else -> if (mModel.search == null) "" else {
            mModel.search!!
        }
    }

    private fun initAIService(message: String, completion: (NewTopicResponse?) -> Unit) {
        //  opening an AI topic for image generation
        mDisposable.add(
            mModel.initImageAIService(message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val initResponse = response.body()
                    // The completion runs before doError, so the chain goes on to
                    // generateImagesRequest with topic id -1.
                    if (initResponse == null) {
                        completion.invoke(null)
                        doError(response)
                    } else {
                        completion.invoke(initResponse)
                    }
                }, { e ->
                    completion.invoke(null)
                    doError(e)
                })
        )
    }

    private fun generateImagesRequest(
        topicID: Int,
        message: String,
        completion: (String) -> Unit
    ) {
        // Shows progress again because this step can take a while after the topic call.
        mView.showProgress()
        mDisposable.add(
            mModel.sendMessage(topicID, message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val apiResponse = response.body()
                    // On a null body or an error the completion still gets "", so images are
                    // fetched with an empty query after the error is reported.
                    if (apiResponse == null) {
                        completion.invoke("")
                        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                    } else {
                        completion.invoke(apiResponse.responseText ?: "")
                    }
                }, { e ->
                    completion.invoke("")
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                })
        )
    }

    private fun getPixabayImages(searchResponse: String) {
        // Blocks the UI for every page request, and both result branches below unblock it.
        mModel.blockUi()

        mView.showProgress()

        mDisposable.add(
            mModel.pixabayCollageImages(searchResponse)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val apiResponse = response.body()
                    if (apiResponse == null) {
                        // A null body shows an empty list before the error is reported, using the
                        // current orientation, which must not be null.
                        mView.setData(ArrayList<CollageImageContainer>(), mModel.getImageOrientation()!!)
                        doError(response)
                    } else {
                        // A null image list is passed on as null, and null entries are removed
                        // before modImages runs.
                        val images = mModel.modImages(apiResponse.images?.filterNotNull())
                        mModel.setData(images)

                        //   if dataset is done
                        val totalResult = apiResponse.totalResult ?: 0
                        mModel.updatePagingData()
                        val isLoaded: Boolean = mModel.isLastPage(totalResult)
                        mView.setData(images.toMutableList(), mModel.getImageOrientation()!!)
                        // Tells the view whether more pages remain, which controls later LOAD_MORE
                        // emissions.
                        mView.setIsLoaded(isLoaded)
                    }

                    mModel.unblockUi()
                    hideProgress()
                }, { e ->
                    mModel.unblockUi()
                    hideProgress()
                    doError(e)
                })
        )
    }

    private fun hideProgress() {
        mView.hideProgress()
    }

    private fun clickItemListener() {
        mDisposable.add(
            mView.itemClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { image ->
                    mModel.image = image

                    // From Android Q the image is used without a permission request. Older
                    // versions request permission first and continue in onPermissionReceived.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // from SalesAttachmentActivity (show action edit -> crop or textEdit)
                        //      OR
                        // otherwise, crop immediately
                        if (mModel.activity is SalesAttachmentActivity)
                            mModel.showActionDialog()
                        else startCropper(Uri.parse(mModel.image!!.imageURL))
                    } else
                        mModel.requestPermission()
                }
        )
    }

    /**
     * this will receive result from {@link PermissionActivity}
     * If granted start cropper or throw error dialog.
     */
    fun onPermissionReceived() {
        // The context must be a PermissionActivity, and its write-error flag decides between
        // cropping and the permissions error.
        if (!(mModel.context as PermissionActivity).isVisibilityPermissionWriteError)
            startCropper(Uri.parse(mModel.image!!.imageURL))
        else
            doError(SingletonContext.getString(R.string.check_permissions))
    }

    fun startCropper(uri: Uri) {
        // Shows the loading dialog on the main thread and then loads the URI as a bitmap; the
        // result comes back through imageLoaded or imageLoadedFailed.
        mDisposable.add(
            Observable.just(uri)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { result ->
                    mFullScreenProgressDialogLoad.show()
                    Observable.just(result)
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it == null) {
                        // hide progress dialog
                        mFullScreenProgressDialogLoad.dismiss()
                        mModel.onBackPressedActivity()
                    }
                    loadFile(uri)
                }, {
                    doError(it)
                })
        )
    }

    private fun loadFile(uri: Uri) {
        ImageUtility.loadImageAsBitmap(mModel.context, uri, this)
    }

    //  Send user to Camera Cropper
    override fun imageLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            // Saves the bitmap at quality 100 and starts the cropper with that file. The file must
            // not be null, and the crop result returns through onActivityResult.
            val file = FileUtility.saveFileIfExist(mModel.context!!, bitmap, 100)

            // start cropper
            mModel.startCropper(file!!)
        } else doError("Glide: empty file...")

        // hide progress dialog
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mFullScreenProgressDialogLoad.dismiss()
                }
        )
    }

    override fun imageLoadedFailed() {
        // Reports the failure and then closes the dialog after the same delay as a successful
        // load.
        doError("Glide: load failed...")

        // hide progress dialog
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mFullScreenProgressDialogLoad.dismiss()
                }
        )
    }

    fun searchImages(searchString: String) {
        // Clears the view and the model before the new search, so old pages are not mixed with new
        // results.
        mView.clearData(mModel.getImageOrientation()!!)
        mModel.clearData()
        mModel.search = searchString
        // Switching this off makes getMessageToInit return searchString for the AI request.
        isInitialRequest = false
        // 2 = new AI search
        getAIPixabayImages(2)
    }

    fun clearSearchResult() {
        mView.clearData(mModel.getImageOrientation()!!)
        mModel.clearData()
        // Leaves an empty search in place, so a later load-more would query with "".
        mModel.search = ""
    }

    /**
     * Takes the crop result, creates a social item from its URI and opens the text editor. Inside
     * SalesAttachmentActivity the dialog closes at once, and otherwise it closes after
     * DURATION_1000 milliseconds.
     */
    private fun resultToTextEdit(data: Intent) {
        mDisposable.add(
            Observable.just(data)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { data ->
                    mFullScreenProgressDialogLoad.show()
                    // Runs inside flatMap, so it happens before the delay and the final dismiss.
                    val result = CropImage.getActivityResult(data)
                    mModel.createSocialItem(result?.uri.toString())

                    if (mModel.activity is SalesAttachmentActivity) {
                        // hide progress dialog
                        mFullScreenProgressDialogLoad.dismiss()
                    }

                    mModel.showSocialItemTextEditor()
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // hide progress dialog
                    mFullScreenProgressDialogLoad.dismiss()
                }, {
                    // hide progress dialog
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(it)
                })
        )
    }

    /**
     * Passes the selected image URL to the model off the main thread. An empty URL closes the
     * activity, and setResultURL is still called after that.
     */
    fun setResult() {
        mDisposable.add(
            Observable.just(mModel.image!!.imageURL)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    if (RawTextUtils.isEmpty(it)) mModel.onBackPressedActivity()
                    mModel.setResultURL(it)
                }, { doError(it) })
        )
    }

    /**
     * Throws through !! if no image has been selected yet.
     */
    fun getImageURL(): Uri {
        return Uri.parse(mModel.image!!.imageURL)
    }
}
