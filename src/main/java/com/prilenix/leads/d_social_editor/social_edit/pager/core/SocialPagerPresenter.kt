/*
 * Runs the social editor pager screen. It turns view clicks into model actions and debounced
 * search-view text into model search requests. It also runs the picture pipeline: a picked URI is
 * stored on the model and permission is requested, then an upload URL is fetched, the file goes to
 * blob storage, the uploaded image is loaded back as a bitmap, a thumbnail URL is generated and
 * saved, and size checks gate the cropper. Each step adds its subscription to the shared
 * CompositeDisposable and starts the next from its success callback. Once uploading begins, every
 * failure path reports the error, hides the shared progress dialog and unblocks the UI.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.core

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap

import androidx.appcompat.widget.SearchView
import androidx.core.graphics.BitmapCompat

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.core.http.rest.Response as AzureResponse
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.PixabaySearchEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.SocialPagerScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * mView supplies click ids, the search view and show/hide calls. mModel carries the picked image's
 * URL, extension, sizes and bitmap from one pipeline step to the next, and performs navigation and
 * API calls.
 */
class SocialPagerPresenter constructor(
    private val mView: SocialPagerView, val mModel: SocialPagerModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Set only in loadPicture, before the upload URL is requested. uploadAzureFile does nothing at
     * all while this is false.
     */
    private var mResponseUploadStarted: Boolean = false
    /**
     * The dialog is created once, from the model's activity, and reused by showProgress and
     * hideProgress for the whole pipeline.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog((mModel.getActivity() as Context))

    /**
     * Dispatches on request code. A cancelled pick, or a pick with no data URI, is ignored without
     * any message.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppScope.SELECT_PICTURE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null)
                // data and data.data are both checked first, so this cast cannot fail.
                checkFileSizeToCrop(data.data as Uri)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // result of the image cropper
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK crop reaches the text editor; other crop results are dropped.
                resultToTextEdit(data)
            }
        }
    }

    override
    fun init(bundle: Bundle?) {
        // The base setup runs first, then the view is initialised before the two subscriptions,
        // because both read listener() and searchView from the view.
        super.init(bundle)
        mView.initView(mModel)
        getMDisposable().add(respondListener())
        getMDisposable().add(setSearchEventListener())
    }

    private
    /**
     * Maps clicked view ids to actions on the main thread. Ids not listed here are ignored.
     */
    fun respondListener(): Disposable {
        return mView.listener().subscribeOn(getMRxSchedulers().io())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe {
                when (it) {
                    R.id.iv_home -> mModel.onBackPressedActivity()
                    R.id.start_library_id -> mModel.showLibraryScreen()
                    R.id.start_language_selector_id -> mModel.startLanguageChooser()
                    R.id.iv_actionShowSearch -> openSearch()
                    R.id.iv_clear_search -> closeSearch()
                }
            }
    }

    private
    /**
     * The view is shown before the field is un-iconified, so the expanded search field is visible
     * when it requests focus.
     */
    fun openSearch() {
        val searchView: SearchView = mView.searchView
        mView.showSearchView()
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    /**
     * The view is reset before the data, so the model's cleared state is what the following
     * publish sends.
     */
    private fun closeSearch() {
        clearSearchView()
        clearSearchData()

    }

    private fun clearSearchView() {
        // Emptying the query also emits a text-change event. After the debounce,
        // setSearchEventListener clears data again and stores the empty search without publishing.
        mView.searchView.setQuery("", false)
        mView.hideSearchView()
        mModel.hideSearchKeyboard()
    }

    private fun clearSearchData() {
        mModel.clearData()
        // Runs after clearData, so the published search message follows an emptied result set.
        mModel.setPublishEvenSearchMessage()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //SEARCH LISTENER
    private fun setSearchEventListener(): Disposable {
        // skip(1) drops the event emitted on subscription for the current query text. The debounce
        // delivers only the last text once typing pauses for the delay: typing "c", "ca", "cat"
        // quickly yields a single "cat" event.
        return RxSearchView.queryTextChangeEvents(mView.searchView)
            .skip(1)
            .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
            .subscribeOn(getMRxSchedulers().androidThread())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribeOn(getMRxSchedulers().io())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe { searchViewQueryTextEvent: SearchViewQueryTextEvent ->
                val quest = searchViewQueryTextEvent.queryText().toString()

                // Old results are cleared for every event, including an empty query. A new search
                // message is published only when the text is non-empty, so erasing the field
                // leaves an empty list.
                mModel.clearData()
                mModel.setSearch(quest)

                if (!RawTextUtils.isEmpty(quest)) {
                    mModel.setPublishEvenSearchMessage()
                }
            }
    }


    /**
     * No size is measured here. The image's extension and URI string are stored on the model and
     * permission is requested. Resolution and byte limits are checked later, in goToCropper.
     */
    private fun checkFileSizeToCrop(imageURI: Uri) {
        getMDisposable().add(Observable.just(imageURI)
            .subscribeOn(getMRxSchedulers().runOnBackground())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe({ uri ->
                val url = uri.toString()
                // A URI whose string form is empty is reported as image_upload_failed and goes no
                // further.
                if (!RawTextUtils.isEmpty(url)) {
                    // getMimeType returns a file extension such as "jpg", not a full MIME type.
                    mModel.imageExtension = getMimeType(uri) //save mime type
                    mModel.url = url // save image url
                    // The pipeline resumes in onPermissionReceived.
                    mModel.requestPermission()
                } else {
                    doError(SingletonContext.getString(R.string.image_upload_failed))
                }
            }, { error -> doError(error) }))
    }


    /**
     * Continues with the URL stored by checkFileSizeToCrop. If no URL was stored, this only logs.
     */
    fun onPermissionReceived() {
        if (mModel.url != null) {
            val url = mModel.url
            loadPicture(url!!)
        } else {
            Timber.d("URL: onPermissionReceived(null)")
        }
    }


    private fun loadPicture(selectedImagePath: String) {
        showProgress()
        mModel.blockUi()
        val dir: String = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1)
        // Must be set before the upload chain reaches uploadAzureFile, which checks it first.
        mResponseUploadStarted = true
        getMDisposable().add(
            mModel.apiUploadFileURL(dir).subscribeOn(getMRxSchedulers().androidThread())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ response: Response<UploadURLModel> ->
                    val urlModel = response.body()
                    // A response with no body is treated as a failure, and the response itself is
                    // passed to doError.
                    if (urlModel != null) {
                        prepareImage(urlModel)
                    } else {
                        mModel.unblockUi()
                        hideProgress()
                        doError(response)
                    }
                },
                    { throwable: Throwable ->
                        mModel.unblockUi()
                        hideProgress()
                        doError(throwable, 2)

                    }))

    }

    private fun prepareImage(urlModel: UploadURLModel) {
        // The resource URL is saved on the model before the blob upload starts.
        mModel.saveImageURL(urlModel.resourceUrl)
        getMDisposable().add(
            Observable.just(urlModel).subscribeOn(getMRxSchedulers().androidThread())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ model ->
                    if (model != null) {
                        // isNeedProgressBar is false because loadPicture has already shown the
                        // progress dialog and blocked the UI.
                        uploadAzureFile(
                            mModel.url,
                            model,
                            isNeedProgressBar = false
                        )
                    } else {
                        hideProgress()
                        mModel.unblockUi()
                        doError(SingletonContext.getString(R.string.image_upload_failed))
                    }
                },
                    { throwable: Throwable ->
                        mModel.unblockUi()
                        hideProgress()
                        super.doError(throwable)
                    })
        )
    }

    @Suppress("SameParameterValue")
    private fun uploadAzureFile(
        fileURL: String?,
        urlModel: UploadURLModel?,
        isNeedProgressBar: Boolean
    ) {
        // When the flag is false the method returns silently. Progress and UI state are left as
        // they are.
        if (mResponseUploadStarted) {
            if (isNeedProgressBar) {
                showProgress()
                mModel.blockUi()
            }
            // A missing file URL or upload model is reported as unexpected_error.
            if (fileURL != null && urlModel != null) {
                try {
                    // The picked content URI is turned into a filesystem path, because the blob
                    // upload reads from a file.
                    val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(fileURL))
                    // Devices below Android O take the azure_bug_text error branch, and no upload
                    // happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The client targets the resource URL from the upload model and
                        // authenticates with its SAS token. HTTP logging includes bodies and
                        // headers.
                        val blobContainerClient = BlobClientBuilder()
                            .endpoint(urlModel.resourceUrl)
                            .sasToken(urlModel.sasToken)
                            .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                        val options = BlobUploadFromFileOptions(filePath)
                        getMDisposable().add(
                            Observable.fromCallable {
                                // A blocking upload with a 240-second timeout. fromCallable runs
                                // it on the background scheduler instead of the caller's thread.
                                blobContainerClient.uploadFromFileWithResponse(
                                    options,
                                    Duration.ofSeconds(240),
                                    com.azure.core.util.Context.NONE
                                )
                            }
                                .subscribeOn(getMRxSchedulers().runOnBackground())
                                .observeOn(getMRxSchedulers().runOnBackground())
                                .flatMap { response ->
                                    if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_CREATED) {
                                        // On 200 or 201, the uploaded image is loaded back from
                                        // the model's resource URL with disk caching off. The load
                                        // still runs on the background scheduler, since the
                                        // flatMap is observed there.
                                        val uri = Uri.parse(mModel.resourceUrl)
                                        try {
                                            val icon = ImageUtility.loadImageAsBitmapWithStrategy(
                                                mModel.getActivity() as Context,
                                                uri,
                                                DiskCacheStrategy.NONE
                                            )
                                            // The loaded bitmap becomes the cropper source, and
                                            // its full dimensions are stored before the thumbnail
                                            // size is derived.
                                            if (icon != null) {
                                                mModel.cropperBitmap = icon
                                                mModel.setImageHeigth(icon.height)
                                                mModel.imageWidth = icon.width
                                                // Example: a 1200x800 bitmap gives min(600/800,
                                                // 600/1200) = 0.5, so the thumbnail is 600x400.
                                                scaleByAspectRatio(icon, 600F, 600F)
                                                return@flatMap Observable.just(response)
                                            } else {
                                                // An error result goes to the error handler, so no
                                                // thumbnail is generated and the UI is released.
                                                return@flatMap Observable.error<AzureResponse<*>>(
                                                    IllegalStateException(SingletonContext.getString(R.string.image_upload_failed))
                                                )
                                            }
                                        } catch (e: ExecutionException) {
                                            // Load exceptions become error events, so they reach
                                            // the subscriber's error handler instead of being
                                            // thrown inside flatMap.
                                            return@flatMap Observable.error<AzureResponse<*>>(e)
                                        } catch (e: InterruptedException) {
                                            return@flatMap Observable.error<AzureResponse<*>>(e)
                                        }
                                    } else {
                                        // Other status codes pass through unchanged, so the
                                        // subscriber can report the actual code.
                                        Observable.just(response)
                                    }
                                }
                                .subscribeOn(getMRxSchedulers().runOnBackground())
                                .observeOn(getMRxSchedulers().androidThread())
                                .subscribe( { response ->
                                    if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_CREATED) {
                                        // On success the progress dialog stays up and the pipeline
                                        // continues to thumbnail generation.
                                        Timber.d("Thumbnail url: %s", mModel.resourceUrl)
                                        generateImageThumbnail()
                                    } else {
                                        // For example, a 206 status yields the unexpected_error
                                        // text followed by ": status code - 206".
                                        doError(
                                            SingletonContext.getString(R.string.unexpected_error) + ": status code - " + response.statusCode
                                        )
                                        hideProgress()
                                        mModel.unblockUi()
                                    }
                                }, { throwable ->
                                    super.doError(throwable)
                                    hideProgress()
                                    mModel.unblockUi()
                                })
                        )
                    } else {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        hideProgress()
                        mModel.unblockUi()
                    }
                } catch (ex: Throwable) {
                    doError(ex)
                    hideProgress()
                    mModel.unblockUi()
                }
            } else {
                doError(SingletonContext.getString(R.string.unexpected_error))
                hideProgress()
                mModel.unblockUi()
            }
        }
    }


    /**
     * The smaller of the two ratios is used, so the thumbnail fits inside the box and keeps its
     * aspect ratio. A small image is scaled up: 300x200 gives min(600/200, 600/300) = 2, so the
     * thumbnail is 600x400. Results are truncated by toInt.
     */
    private fun scaleByAspectRatio(backgroundBitmap: Bitmap, width: Float, height: Float) {
        val aspectRatioF =
            (height / backgroundBitmap.height.toFloat()).coerceAtMost(width / backgroundBitmap.width.toFloat())

        mModel.setThumbnailHeigth(((backgroundBitmap.height * aspectRatioF).toInt()))
        mModel.thumbnailWidth = (backgroundBitmap.width * aspectRatioF).toInt()
        Timber.e(
            "height: %s, width: %s",
            mModel.thumbnailHeight,
            mModel.thumbnailWidth
        )
    }

    private fun getMimeType(uri: Uri): String? {
        val extension: String?
        extension = when (uri.scheme) {
            // A content URI gets its type from the resolver, which is mapped to an extension, for
            // example "image/jpeg" to "jpg". The result may be null when no mapping exists.
            ContentResolver.SCHEME_CONTENT -> {
                val mime = MimeTypeMap.getSingleton()
                mime.getExtensionFromMimeType(mModel.getContext()!!.contentResolver.getType(uri))
            }

            else -> {
                // Other schemes derive the extension from the path's text after the last dot, so
                // "/sdcard/a.png" gives "png". A URI with no path yields an empty string.
                if (uri.path != null) {
                    val file = File(uri.path!!)
                    val uriStr = Uri.fromFile(file).toString()
                    MimeTypeMap.getFileExtensionFromUrl(uriStr)
                } else {
                    ""
                }
            }
        }

        return extension
    }

    /**
     * A null or empty body is treated as a failure. Otherwise the thumbnail URL is stored on the
     * model before the combined upload runs.
     */
    private fun generateImageThumbnail() {
        getMDisposable().add(
            mModel.generateImageThumbnail().subscribeOn(getMRxSchedulers().runOnBackground())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ response: Response<String> ->
                    val url = response.body()
                    if (!RawTextUtils.isEmpty(url)) {
                        mModel.setImageThumbnailURL(url)
                        uploadImageAndThumbnail()
                    } else {
                        mModel.unblockUi()
                        hideProgress()
                        super.doError(response)
                    }
                },
                    { throwable: Throwable ->
                        super.doError(throwable)
                        hideProgress()
                        mModel.unblockUi()
                    })
        )
    }

    /**
     * Only an HTTP 200 response with a cropper bitmap still present continues to the cropper. Any
     * other code goes to the error path with the response.
     */
    private fun uploadImageAndThumbnail() {
        //upload thumb url, thumb bitmap
        getMDisposable().add(
            mModel.uploadImageAndThumbnail()
                .subscribeOn(getMRxSchedulers().runOnBackground())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({ response ->
                    if (response.code() == 200 && mModel.cropperBitmap != null) {
                        //Cancel image search
                        EventBus.getDefault().post(PixabaySearchEvent("", 0))
                        // goToCropper hides the progress dialog and unblocks the UI itself, before
                        // it checks any limits.
                        goToCropper(
                            mModel.cropperBitmap!!
                        )
                    } else {
                        super.doError(response)
                        hideProgress()
                        mModel.unblockUi()
                    }
                },
                    { throwable: Throwable? ->

                        super.doError(throwable)
                        hideProgress()
                        mModel.unblockUi()
                    })
        )
    }


    private fun goToCropper(bitmap: Bitmap) {
        // This is the in-memory allocation, not the encoded file size. A 1000x600 ARGB_8888 bitmap
        // takes 4 bytes per pixel, so 2,400,000 bytes.
        val size = BitmapCompat.getAllocationByteCount(bitmap)
        // The minimum resolution is 280x150; the maximum is those values times
        // MAX_RESOLUTION_SOCIAL_FACTOR.
        val minResImg =
            bitmap.width >= 280 && bitmap.height >= 150
        val maxResImg =
            bitmap.width <= 280 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR && bitmap.height <= 150 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR
        val fileSize = size <= SocialPagerScope.SOCIAL_MAX_MEGABYTE_FILE_SIZE
        hideProgress()
        mModel.unblockUi()

        // Only one error is shown, in priority order: minimum resolution, then maximum resolution,
        // then byte size. A 200x5000 bitmap reports only the minimum-resolution error.
        if (minResImg && maxResImg && fileSize) {
            // The bitmap is written to a file at quality 100, and that file's URI is handed to the
            // cropper.
            val file = FileUtility.saveFileIfExist(mModel.getContext()!!, bitmap, 100)
            mModel.startCropper(Uri.fromFile(file))
        } else {
            if (!minResImg) {
                doError(SingletonContext.getString(R.string.min_resolution_image_social))
            } else {
                if (!maxResImg) {
                    doError(SingletonContext.getString(R.string.max_resolution_image_social))
                } else {
                    doError(SingletonContext.getString(R.string.max_file_size_social_image))
                }
            }
        }
    }


    /**
     * Handles the cropper's returned intent. Creating the item and opening the text editor run on
     * the main thread, because the flatMap is observed there.
     */
    private fun resultToTextEdit(data: Intent?) {
        getMDisposable().add(
            Observable.just(data)
                .subscribeOn(getMRxSchedulers().runOnBackground())
                .observeOn(getMRxSchedulers().androidThread())
                .flatMap { croppedUri ->
                    showProgress()
                    // The cropped image's URI is read from the returned intent and passed to the
                    // model as a string.
                    val result = CropImage.getActivityResult(croppedUri)
                    val imageCropedUri = result?.uri
                    val uri = java.lang.String.valueOf(imageCropedUri)

                    mModel.createSocialItem(uri)
                    mModel.showSocialItemTextEditor()
                    // The single emission is delayed by DURATION_1000 ms, so the progress dialog
                    // stays visible for that long after the text editor opens.
                    Observable.just(true)
                }.delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(getMRxSchedulers().androidThread())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({
                    hideProgress()
                }, { throwable ->
                    hideProgress()
                    super.doError(throwable)
                })
        )
    }


    /**
     * The isShowing check makes repeated calls harmless. Any exception from the dialog is printed
     * and swallowed, so the flow that called this continues.
     */
    private fun hideProgress() {
        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Like hideProgress: the dialog is shown at most once at a time, and any dialog exception is
     * printed and swallowed.
     */
    private fun showProgress() {
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

}
