package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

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
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import java.net.HttpURLConnection
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

/**
 * Presenter for the help-me-reply chat. Every request is added to the shared disposable, and every
 * outcome hides the skeleton or progress view.
 */
class SharedHelpMeReplyPresenter @Inject constructor(
    internal val mView: SharedHelpMeReplyView,
    private val mModel: SharedHelpMeReplyModel
) : UploadPresenter(),
    OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback {

    /**
     * A null body counts as failure, but an empty list is stored and reported as success.
     */
    internal fun getBots(completion: (Boolean) -> Unit) {
        getMDisposable().add(mModel.getBots()
            .subscribeOn(getMRxSchedulers().io())
            .observeOn(getMRxSchedulers().androidThread())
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

    internal fun getThreads(completion: (Boolean) -> Unit) {
        getMDisposable().add(mModel.getThreads()
            .subscribeOn(getMRxSchedulers().io())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe({
                val data = it.body()
                // Unlike getBots, an empty list also reports failure, and without an error
                // message.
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

    private fun messages() {
        getMDisposable().add(mModel.getBotChatMessages()
            .subscribeOn(getMRxSchedulers().io())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe({
                val data = it.body()
                if (data != null) {
                    val messages = mModel.modifyListMessages(data)
                    mModel.addCashMessages(messages)
                    // Paging stops once the model reports the last page.
                    mView.setIsLoaded(mModel.isLastPage())
                    mView.initList(messages, mModel.isArchiveChat(), mModel.isSentMessagesEmpty())
                    mView.disableSend(mModel)
                } else {
                    // A null body stops paging and shows an empty list so the screen is not left
                    // blank. A thrown error leaves the list untouched.
                    mView.setIsLoaded(true)
                    mView.initList(ArrayList(), mModel.isArchiveChat(), mModel.isSentMessagesEmpty())
                    doError(it)
                }
                hideSkeleton()
            }, {
                hideSkeleton()
                doError(it)
            }))
    }

    internal fun initNewChat() {
        mModel.setNewThread(true)
        mModel.setIsArchiveChat(false)
        // Messages are cleared before initList so that isSentMessagesEmpty reflects the new empty
        // chat.
        mModel.clearMessages()
        mView.initList(ArrayList(), mModel.isArchiveChat(), mModel.isSentMessagesEmpty())
        mView.disableSend(mModel)
    }

    private fun getProfile(completion: (Boolean) -> Unit) {
        // Without a business profile there is nothing to fetch, and the call reports success
        // straight away.
        if (!RawTextUtils.isEmpty(mModel.getMBusinessProfile())) {
            getMDisposable().add(mModel.getProfile()
                .subscribeOn(getMRxSchedulers().io())
                .observeOn(getMRxSchedulers().androidThread())
                .subscribe({
                    val profile = it.body()
                    if (profile != null) {
                        mModel.setProductName(profile.getBusinessName() ?: "")
                        mModel.setProductDescription(profile.getBusinessDescription() ?: "")
                        completion(true)
                    } else {
                        // On failure only the description is reset. A product name from an earlier
                        // load is kept.
                        mModel.setProductDescription("")
                        completion(false)
                        doError(it)
                    }
                }, {
                    mModel.setProductDescription("")
                    completion(false)
                    doError(it)
                })
            )
        } else {
            completion(true)
        }
    }

    private fun prepareMessage(message: String) {
        mView.showProgress()

        // The text is cached before the delay, so it is stored whichever branch below runs.
        mModel.cashMessage(message)

        getMDisposable().add(Observable.just(true)
            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(getMRxSchedulers().androidThread())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe({
                // Pending images take the scale-and-upload path. Without images the message is
                // sent directly.
                if (mModel.getImages().size > 0) {
                    // Both are forced non-null whenever the image list is non-empty. A null throws
                    // inside onNext and ends up in the error handler below.
                    val image = mModel.getImage()!!
                    val context = mModel.getContext()!!
                    val uri = saveImage(image, context, "SelfieAI")
                    if (uri != null && mModel.getActivity() != null) {
                        val imgSize = getFileSize(mModel.getActivity(), uri)
                        val imgExtension = getMimeType(mModel.getActivity(), uri)
                        imgExtension.let { fileExtension ->
                            if (fileExtension != null) {
                                // Only jpg, jpeg and png are accepted. Any other or null extension
                                // falls through to the file-format error.
                                if (fileExtension == "jpg" ||
                                    fileExtension == "jpeg" ||
                                    fileExtension == "png") {
                                    mModel.setMImageExtension(fileExtension)

                                    Timber.d("IMAGE SIZE IS: $imgSize")
                                    Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")

                                    // blockUi runs when this chain is subscribed, and scaling
                                    // starts 500 ms later on the main thread.
                                    getMDisposable().add(Observable.just(true)
                                        .flatMap {
                                            mModel.blockUi()
                                            return@flatMap Observable.just(true)
                                        }
                                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(getMRxSchedulers().androidThread())
                                        .observeOn(getMRxSchedulers().androidThread())
                                        .subscribe({
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                                val scaledImageUri = scaleImage(mModel.getActivity(), uri)
                                                // The saved copy is deleted before the scaled result
                                                // is checked, so it is gone even when scaling fails.
                                                deleteImageFile(uri)
                                                if (scaledImageUri != null) {
                                                    mModel.saveLocalScaledImageUri(scaledImageUri)
                                                    loadPicture()
                                                } else {
                                                    doError("Error: save scaled image local...")
                                                }
                                            } else {
                                                doError("Error: save scaled image local... API: 26 is required...")
                                            }
                                        }, {
                                            mView.hideProgress()
                                            mModel.unblockUi()
                                            doError(it)
                                        })
                                    )
                                    // This leaves the outer subscriber so the format error below
                                    // is not shown once scaling has been scheduled.
                                    return@subscribe
                                }
                            }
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
            }, {
                doError(it)
            })
        )
    }

    private fun loadPicture() {
        val accountId: String = mModel.getAccountId()
        setMResponseUploadStarted(true)
        // The URL request is observed on a background scheduler. prepareImage switches back to the
        // main thread before touching the view.
        getMDisposable().add(mModel.apiCreateBlobFileURL(accountId)
            .subscribeOn(getMRxSchedulers().runOnBackground())
            .observeOn(getMRxSchedulers().runOnBackground())
            .subscribe({
                val model = it.body()
                if (model != null) {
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
                doError(it, 2)
                deleteCasedImages()
            })
        )
    }

    private fun prepareImage(model: UploadURLModel) {
        // A missing resource URL is stored as an empty string.
        mModel.saveBlobURL(model.getResourceUrl() ?: "")
        Timber.e("prepareImage: ${model.getResourceUrl()}")
        getMDisposable().add(Observable.just(model)
            .subscribeOn(getMRxSchedulers().runOnBackground())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe({ blobFileURL ->
                if (blobFileURL != null) {
                    if (getMUriToDelete() != null) {
                        val imagePathLocal = "file://${getMUriToDelete()!!.path!!}"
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

    private fun uploadAzureFile(localFileURL: String?, blobModel: UploadURLModel?, isNeedProgress: Boolean) {
        // The whole method does nothing unless the upload-started flag is set, and loadPicture
        // sets it before requesting the blob URL.
        if (getMResponseUploadStarted()) {
            if (isNeedProgress) {
                mView.showProgress()
                mModel.blockUi()
            }
            if (localFileURL != null && blobModel != null) {
                try {
                    // A null context throws here and is handled by the catch below.
                    val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(localFileURL))

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val blobClient = BlobClientBuilder()
                            .endpoint(blobModel.getResourceUrl())
                            .sasToken(blobModel.getSasToken())
                            .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                        val options = BlobUploadFromFileOptions(filePath)
                        // The upload runs while this argument is evaluated, on the thread that
                        // called this method and before subscribeOn has any effect. A failure
                        // there throws into the surrounding catch rather than reaching the
                        // subscriber's error handler. The 240-second timeout bounds that blocking
                        // call.
                        getMDisposable().add(Observable.just(blobClient.uploadFromFileWithResponse(options, Duration.ofSeconds(240L), com.azure.core.util.Context.NONE))
                            .subscribeOn(getMRxSchedulers().runOnBackground())
                            .observeOn(getMRxSchedulers().runOnBackground())
                            .flatMap {
                                // Any status other than 200 or 201 completes the stream empty. The
                                // subscriber below therefore only sees success, and this branch
                                // has to release the progress view and UI block itself.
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
                            .subscribeOn(getMRxSchedulers().runOnBackground())
                            .observeOn(getMRxSchedulers().androidThread())
                            .subscribe({
                                when (it.statusCode) {
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED -> {
                                        Timber.d("Thumbnail url: %s", blobModel.getResourceUrl())
                                        // The thumbnail uses the URL stored in prepareImage, which
                                        // is an empty string if the server returned none, not
                                        // blobModel's URL.
                                        prepareImageThumbnail(mModel.getBlobURL())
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
}
