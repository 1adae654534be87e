package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.HelpMeReplyScope
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response
import timber.log.Timber

@HelpMeReplyScope
class HelpMeReplyPresenter @Inject
internal constructor(internal val mView: HelpMeReplyView, private val mModel:
HelpMeReplyModel) : UploadPresenter(),
        OnLoadMoreListener,
        OnClickHelpMeReplyListener,
        AdapterSearchListener,
        OnLoadImageCallback{

    // The order matters: the model restores saved state and builds its adapters before anything
    // below reads messageAdapter, which is dereferenced with !! from here on.
    init {
        mView.init(this)
        mModel.onRestoreInstanceState()
        mModel.initAdapters()

        // The list is bound to the view only when an open action is set, but messageAdapter is
        // still read below in every case.
        if (mModel.getOpenAction() != HelpMeReplyModel.ACTION_EMPTY) {
            mView.initRecycle(mModel.messageAdapter)
        }

        when {
            // Existing messages take priority. The retry state is restored only when the adapter
            // is empty and the retry flag is set.
            mModel.messageAdapter!!.itemCount > 0 -> mView.scrollListTo(mModel.messageAdapter!!
                    .itemCount)
            mModel.getIsRetryAction() -> {
                initRetryAction()
                mView.scrollListTo(mModel.messageAdapter!!.itemCount)
            }
            else -> {
            }
        }

        when (mModel.getOpenAction()) {
            HelpMeReplyModel.ACTION_VIEW_IMAGE -> viewImageAction()
            else -> {
            }
        }

        mView.clickOnReply(mModel.model)
    }



    // IMAGE HANDLING ===============================================================================

    // Result handler of message preparation: saves, scales and uploads the attached image,
    // or sends the message directly when there is no image
    private fun onPrepareMessage(b: Boolean) {
        // With no attached image, the message is sent straight away. Otherwise it goes through
        // save, scale, blob upload and thumbnail generation, and sendMessage runs last.
        if (mModel.images.size > 0) {
            val uri = saveImage(mModel.image!!, mModel.context!!, "SelfieAI")
            if (uri != null && mModel.activity != null) {
                val fileSize = getFileSize(mModel.activity as Context, uri)
                val mimeType = getMimeType(mModel.activity as Context, uri)
                // The value from getMimeType is compared against plain extensions. Only jpg, png
                // and jpeg are uploaded, and anything else shows the file-format error.
                if (mimeType != null && (mimeType == "jpg" || mimeType == "png" || mimeType == "jpeg")) {
                    mModel.mImageExtension = mimeType
                    Timber.d("IMAGE SIZE IS: $fileSize")
                    Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")

                    // The UI is blocked first. Scaling then starts 500 ms later on the Android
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
                                // Scaling needs API 26 (O). Below that the flow stops with an
                                // error.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val scaledUri = scaleImage(mModel.activity as Context, uri)
                                    // The unscaled copy is deleted even when scaling fails, so
                                    // only the scaled URI is kept.
                                    deleteImageFile(uri)
                                    if (scaledUri != null) {
                                        mModel.saveLocalScaledImageUri(scaledUri)
                                        loadPicture()
                                    } else {
                                        doError("Error: save scaled image local...")
                                    }
                                } else {
                                    doError("Error: save scaled image local... API: 26 is required...")
                                }
                            },
                            {
                                mView.hideProgress()
                                mModel.unblockUi()
                                doError(it)
                            }))
                    return
                }
                mModel.showErrorFileFormat()
                mView.hideProgress()
            } else {
                doError("Error: save image local...")
                mView.hideProgress()
            }
        } else {
            sendMessage()
        }
    }

    private fun onPrepareMessageError(e: Throwable) {
        doError(e)
    }

    private fun loadPicture() {
        val accountId = mModel.accountId

        // This flag gates uploadAzureFile. It is set before the upload URL is requested and
        // cleared in imageLoaded once the thumbnail request has started.
        mResponseUploadStarted = true

        mDisposable.add(mModel.apiCreateBlobFileURL(accountId)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    // A response without a body ends the upload and removes the local image
                    // copies.
                    val response = it.body() as UploadURLModel?

                    if (response != null) {
                        prepareImage(response)
                    } else {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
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

    private fun prepareImage(blobModel: UploadURLModel) {
        // A missing resourceUrl is stored as an empty string. blobURL is later read with !! to
        // load the thumbnail.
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
                            val imagePath = "content://media" + mModel.localImageUri?.path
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
        // Calls made while the flag is false or null-free but unset do nothing at all, not even an
        // error.
        if (mResponseUploadStarted!!) {
            if (isNeedProgress) {
                mView.showProgress()
                mModel.blockUi()
            }

            if (localFileURL != null && blobModel != null) {
                try {
                    // The URL is turned into a filesystem path because BlobUploadFromFileOptions
                    // takes a file path.
                    val filePath = UriUtility.getPath(mModel.context!!, Uri.parse(localFileURL))
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        mView.hideProgress()
                        mModel.unblockUi()
                        deleteCasedImages()
                        return
                    }

                    // The client targets the blob URL returned by the server and authenticates
                    // with the SAS token that came with it.
                    val blobClient = BlobClientBuilder()
                            .endpoint(blobModel.resourceUrl)
                            .sasToken(blobModel.sasToken)
                            .httpLogOptions(HttpLogOptions()
                                    .setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                    val uploadOptions = BlobUploadFromFileOptions(filePath)

                    // Observable.just evaluates its argument at once. The upload therefore runs,
                    // and finishes or hits the 240-second timeout, on the calling thread before
                    // the chain is subscribed, and anything it throws reaches the catch below.
                    mDisposable.add(Observable.just(blobClient.uploadFromFileWithResponse(uploadOptions,
                            Duration
                            .ofSeconds(240), com.azure.core.util.Context.NONE))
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
                                    // The thumbnail is loaded from the saved blobURL, which equals
                                    // resourceUrl unless that was null.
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

    private fun prepareImageThumbnail(fileURL: String) {
        mDisposable.add(Observable.just(fileURL)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap {
                    val uri = Uri.parse(fileURL)
                    // The bitmap arrives through imageLoaded or imageLoadedFailed on this
                    // presenter, not through this stream, so the success handler has nothing to
                    // do.
                    ImageUtility.loadImageAsBitmap(mModel.context, uri, this@HelpMeReplyPresenter)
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

    // The original dimensions are stored first, then the thumbnail size is computed and the server
    // thumbnail is requested. The upload flag is reset last.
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

    override fun imageLoadedFailed() {
        doError("Glide: load failed...")
        mModel.unblockUi()
        mView.hideProgress()
    }

    // Example: with a THUMBNAIL_MAX_SIZE of 200 and an 800x400 bitmap, widthRatio is 0.25 and
    // heightRatio is 0.5. The image is horizontal, so the thumbnail is 200*0.5 = 100 wide and
    // 200*0.25 = 50 high, which keeps the 2:1 aspect. Square bitmaps take the else branch, where
    // both ratios are equal.
    private fun scaleByAspectRatio(backgroundBitmap: Bitmap) {
        val widthRatio = HelpMeReplyScope.THUMBNAIL_MAX_SIZE.toFloat() /
                backgroundBitmap.width
        val heightRatio = HelpMeReplyScope.THUMBNAIL_MAX_SIZE.toFloat() /
                backgroundBitmap.height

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

    private fun generateImageThumbnail() {
        mDisposable.add(mModel.generateImageThumbnail()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // An empty or null body reports an error and unblocks the UI, but keeps the
                    // local image copies, unlike the error branch.
                    val imagePreviewDefaultSize = it?.body() as String?
                    if (!RawTextUtils.isEmpty(imagePreviewDefaultSize)) {
                        // The returned preview size is put into the message model before sending.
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


    // This removes every local copy made for the upload. Each failure path after the upload URL is
    // requested calls it.
    private fun deleteCasedImages() {
        deleteImageFile()
        deleteImageFile(mModel.localImageUri)
        deleteImageFile(mModel.localScaledImageUri)
    }

    // Shows the failure, re-enables sending and releases the UI. It also keeps the retry flag set
    // so the state survives a restore.
    private fun initRetryAction() {
        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        mView.sendRetryEnabled()
        mView.hideProgress()
        mModel.unblockUi()
        mModel.setIsRetryAction(true)
    }



    override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
        // A null nextPageToken means no more pages, so scroll events are ignored.
        if (mModel.nextPageToken != null) {
            mView.initMoreProgress()
            mView.showProgress()
            loadMoreExecute()
        }
    }

    private fun loadMoreExecute() {
        mDisposable.add(mModel
                .loadMoreData()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            initDataToAdapter(it)
                        },
                        {
                            mView.hideProgress()
                            mView.removeMoreProgress()
                            mView.initRetryAction()
                            mView.notifyDataPlacer()
                            doError(it)
                        }
                ))
    }

    // On 200 the adapter content is replaced rather than appended, and load-more is re-armed with
    // the new token. Any other code clears the list and resets the token. The placeholder is
    // refreshed either way.
    fun initDataToAdapter(response: Response<HelpMeReplyObject>) {
        if (response.code() == 200) {
            mModel.saveNextPageToken(response)
            mModel.clearAdapter()
            mModel.initAdapter(response)
            mModel.nextPageToken?.let { mView.initOnLoadMoreListener(it) }
        } else {
            mModel.clearAdapter()
            mModel.saveDefaultToken()
        }

        mModel.showPlacer()
        mView.notifyDataPlacer()
    }

    override fun onNewMessageAdded(itemsCount: Int) {
        mView.notifyListChanged(itemsCount)
    }

    override fun onShowInputPanel(value: Boolean) {
        mView.showInputPanel(value)
    }

}
