/*
 * Runs a screen that turns a shared image into a tracked lead. It restores the image URI from the
 * saved state and checks that the image is jpg, jpeg or png. It then decodes and scales the image,
 * uploads it to blob storage through an upload URL and SAS token that the backend issues, and
 * creates the contact from the stored resource URL. The chain runs in a fixed order:
 * generateVisionAI, scaleImage, loadPicture, prepareImage, uploadAzureFile, createContact. When a
 * business profile is selected, createContact fetches the service account and the session before
 * it creates the lead. Besides the upload, the presenter flushes statistics every minute and
 * offers a bottom sheet for choosing the business profile that later decides which lead call runs.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.core

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavBusinessProfilesActionModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatBusinessProfilesWithoutSearchAdapter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.timepicker_kt.utilities.dpToPx

import timber.log.Timber

/**
 * Most of the state this presenter changes lives on mModel: the image URI, the saved resource URL,
 * the selected profile ID, the session and the lead responses. Rx work goes into mDisposable, so
 * it ends with the presenter's lifecycle.
 */
class SharedSocial2LeadPresenter(private val mView: SharedSocial2LeadView,
                                 val mModel: SharedSocial2LeadModel,
                                 schedulers: RxSchedulers,
                                 disposable: CompositeDisposable)
    : UploadPresenter(schedulers, disposable, mView, mModel){
    /**
     * Assigned only when the profiles sheet opens, and each opening gives it a new instance. In
     * Kotlin, reading this lateinit field before the sheet has been shown throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mNavChatBusinessProfilesAdapter: NavChatBusinessProfilesWithoutSearchAdapter
    /**
     * getProfile writes this flag. The profile-selection callback reads it right after getProfile
     * completes, to decide whether to accept the chosen profile.
     */
    internal var mSalesSystemExists = false
    /**
     * Holds only the most recent statistics request. Each one-minute tick that sends data replaces
     * it, so onDestroy can cancel only the latest in-flight send.
     */
    private var mDisposableStatistics: Disposable? = null
    /**
     * Set to the file URI of the scaled copy that scaleImage writes. While it is set, prepareImage
     * uploads that file instead of the original, and deleteScaledImageFile removes it from disk.
     */
    private var mScaledBitmapUriToDelete: Uri? = null
    /**
     * HEADER_SPACE, ITEM_SIZE and MAX_MENU_SIZE are dp values. initMenuHeight converts each one to
     * pixels separately before it adds them up.
     */
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 500

    /**
     * super.init has to run first. After it, the image URI is restored before initView and
     * showSelectedImageContainer read it from the model.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Both keys must be present. If either is missing, selectedVisionImageURL is left as the
        // model had it, and generateVisionAI later reports an empty image.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE) &&
                savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)) {
            savedInstanceState.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)
            // The "" default applies only if the stored value is null, because both keys are known
            // to exist at this point.
            val videoUri: String = savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            mModel.selectedVisionImageURL = videoUri
            mModel.sharedIsComplete(false)
        } else Timber.d("ERROR")

        mView.initView(mModel)

        // The click stream lives in mDisposable, so it is disposed together with the presenter.
        mDisposable.add(respondListener())
        initStatisticsTrigger()
        // The profiles are fetched up front so that isBusinessProfilesExists has data when the
        // profile icon is tapped. The completion here only logs.
        getBusinessProfiles {
            Timber.d("Get BP request")
        }

        mView.showSelectedImageContainer(mModel.selectedVisionImageURL, mModel)
    }

    /**
     * The statistics request is not in mDisposable, so it is disposed here by hand. The interval
     * that schedules it lives in mDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposableStatistics != null) {
            if (!mDisposableStatistics!!.isDisposed) {
                mDisposableStatistics!!.dispose()
                Timber.d("Share statistics:")
            }
        }
    }

    /**
     * An initial delay of 0 sends once right away and then every 60000 ms, which is one minute.
     * With no scheduler given, RxJava delivers interval ticks on its computation scheduler, so
     * initSendStatistics runs there.
     */
    private fun initStatisticsTrigger() {
        mDisposable.add(
                Observable.interval(0, 60000, TimeUnit.MILLISECONDS)
                        .subscribe(
                                {
                                    initSendStatistics()
                                },
                                { throwable -> throwable.printStackTrace() }
                        )
        )
    }

    /**
     * The local list is cleared only on HTTP 200. Any other status, or a thrown error, keeps the
     * entries so the next tick sends them again.
     */
    private fun initSendStatistics() {
        if (mModel.isStatisticNotEmpty()) {
            mDisposableStatistics = mModel.doSendStatistics().subscribe(
                    {
                        if (it.code() == 200) {
                            mModel.clearStatisticList()
                            Timber.e("UPDATE STATISTICS")
                        } else {
                            Timber.e("UPDATE STATISTICS ERROR")
                        }
                    },
                    {
                        Timber.e("UPDATE STATISTICS ERROR 2")
                    }
            )
        } else {
            Timber.e("UPDATE STATISTICS EMPTY")
        }
    }

    /**
     * Works only when the host is TranslucentSharedSocialAIActivity. The permission result goes to
     * the model's listener. With any other host, the tap does nothing.
     */
    private fun initSaveToGallery() {
        if (mModel.getActivity() is TranslucentSharedSocialAIActivity) {
            val focuseAIActivity = mModel.getActivity() as TranslucentSharedSocialAIActivity
            focuseAIActivity.requestPermission(
                    mModel.getPermissionListener(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * throttleFirst passes the first click and drops any repeats inside the AppScope.DURATION_1000
     * window. IDs not matched in the when block are ignored.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { id ->
                    when {
                        // The profile icon opens the selection sheet when profiles were loaded,
                        // and otherwise the empty-state sheet.
                        id != null && id == R.id.iv_nav_bp_action -> {
                            if (mModel.isBusinessProfilesExists())  showProfilesBottomSheetsDialog()
                            else showEmptyProfilesBottomSheetsDialog()
                        }
                        id != null && id == R.id.img_close -> {
                            mModel.onBackPressedActivity()
                        }
                        id != null && id == R.id.tv_generate -> {
                            initSaveToGallery()
                        }
                    }
                }
    }

    /**
     * A selected profile of -1 means no profile, so a plain tracked lead is created. Any other ID
     * goes through service account, then session, then the lead call tied to that profile. In both
     * paths a non-empty contact ID marks sharing complete and opens the preview. An empty ID shows
     * the error view, and the loader is hidden either way.
     */
    private fun createContact(imageUrl: String) {
        val selectedProfileID = mModel.selectedBusinessProfile
        if (selectedProfileID == -1) addTrackedLead(imageUrl) { contactID ->
            if (!RawTextUtils.isEmpty(contactID)) {
                mView.setErrorVisibility(false)
                mModel.setSharedComplete(true)
                mModel.showContactPreview(contactID)
            }
            else mView.setErrorVisibility(true)
            hideProgress()
        }
        else getServiceAccount {
            // On failure, getServiceAccount has already reported the error, so only the loader is
            // hidden here.
            if (!it) hideProgress()
            else getSession {
                addTrackedLeadWithBusinessProfile(imageUrl){ contactID ->
                    if (!RawTextUtils.isEmpty(contactID)) {
                        mView.setErrorVisibility(false)
                        mModel.setSharedComplete(true)
                        mModel.showContactPreview(contactID)
                    }
                    else mView.setErrorVisibility(true)
                    hideProgress()
                }
            }
        }
    }

    /**
     * Stores the response body on the model. The completion receives the lead ID, or "" when the
     * body or ID is null or the request fails, and createContact treats "" as failure.
     */
    private fun addTrackedLead(imageUrl: String, completion: (String) -> Unit) {
        mDisposable.add(
                mModel.addTrackedLead(imageUrl)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) {
                                        mModel.mTrackedLead = it.body()!!
                                        completion(it.body()!!.id ?: "")
                                    }
                                    else completion("")
                                },
                                {
                                    completion("")
                                }
                        )
        )
    }

    /**
     * Same contract as addTrackedLead, but it returns contactId from the profile-linked response.
     * It also reports null bodies and errors through doError.
     */
    internal fun addTrackedLeadWithBusinessProfile(imageUrl: String, completion: (String) -> Unit) {
        mDisposable.add(
                mModel.addTrackedLeadWithBusinessProfile(imageUrl)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) {
                                        mModel.mTrackedLeadWithBusinessProfile = it.body()!!
                                        completion(it.body()!!.contactId ?: "")
                                    }
                                    else {
                                        completion("")
                                        doError(it)
                                    }

                                },
                                {
                                    completion("")
                                    doError(it)
                                }
                        )
        )
    }

    /**
     * Completes true only when a body arrives and is stored on mModel.mServiceAccount. A null body
     * or an error completes false after doError.
     */
    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getBotServiceAccount()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) {
                                        mModel.mServiceAccount = it.body()!!
                                        completion(true)
                                    }
                                    else {
                                        completion(false)
                                        doError(it)
                                    }
                                },
                                {
                                    completion(false)
                                    doError(it)
                                }
                        )
        )
    }

    /**
     * Completes with a Pair of (session obtained, threadId present). For example, a 200 response
     * whose body has a null threadId gives (true, false). Status codes other than 200 and 422 give
     * (false, false) without calling doError.
     */
    private fun getSession(completion: (Pair<Boolean, Boolean>) -> Unit) {
        mDisposable.add(
                mModel.getSession()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    // 422: no session yet, so create one
                                    if (it.code() == 422) {
                                        // On 422 the session is created instead. If creation
                                        // fails, createSession never calls back, so this
                                        // completion never fires and createSession hides the
                                        // loader itself.
                                        createSession {
                                            mModel.mSession = it
                                            if (it.threadId == null) completion(Pair(true, false))
                                            else completion(Pair(true, true))
                                        }
                                    }
                                    else if (it.code() == 200) {
                                        if (it.body() != null) {
                                            mModel.mSession = it.body()!!
                                            if (it.body()!!.threadId == null) completion(Pair(true, false))
                                            else completion(Pair(true, true))
                                        }
                                        else completion(Pair(false, false))
                                    }
                                    else completion(Pair(false, false))
                                },
                                {
                                    completion(Pair(false, false))
                                    doError(it)
                                }
                        )
        )
    }

    /**
     * Calls the completion only with a non-null body. On a null body or an error it reports the
     * problem and hides the loader, and the caller's chain stops there.
     */
    private fun createSession(completion: (NavChatExecuteResponse) -> Unit) {
        mDisposable.add(
                mModel.createSession()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) completion(it.body()!!)
                                    else {
                                        doError(it)
                                        hideProgress()
                                    }
                                },
                                {
                                    doError(it)
                                    hideProgress()
                                }
                        )
        )
    }

    /**
     * The body is stored even when it is empty. The completion is true only when at least one
     * profile came back, and it is false on a null body or an error.
     */
    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getProfiles()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) {
                                        mModel.setBusinessProfiles(it.body()!!)
                                        if (mModel.getBusinessProfilesSize() > 0) completion(true)
                                        else completion(false)
                                    }
                                    else {
                                        completion(false)
                                        doError(it)
                                    }
                                },
                                {
                                    completion(false)
                                    doError(it)
                                }
                        )
        )
    }

    /**
     * MINING IMAGE:
     * */
    /** initVision with AI */
    fun showPermissionError() {
        // Only shows the check-permissions message. Nothing is retried.
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    /**
     * Needs a non-empty image URI and a live activity. If the activity is null, the method returns
     * without any message. The file size is only logged. Only the type decides whether the image
     * is processed.
     */
    fun generateVisionAI() {
        if (!RawTextUtils.isEmpty(mModel.selectedVisionImageURL)) {
            if (mModel.getActivity() != null) {
                val size: Long = getFileSize(mModel.getActivity() as Context,
                        Uri.parse(mModel.selectedVisionImageURL))
                val imageType = getMimeType(
                        mModel.getActivity() as Context,
                        Uri.parse(mModel.selectedVisionImageURL)
                )
                Timber.d("generateVisionAI image size: $size")
                Timber.d("generateVisionAI image type: $imageType")
                // The comparison is exact and case-sensitive, so only these three lowercase
                // strings pass. Anything else shows the file-format error.
                if (imageType == "jpg"
                        || imageType == "jpeg"
                        || imageType == "png") {
                    Timber.d("IMAGE SIZE IS: $size")
                    Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")
                    // showProgress is called inside flatMap. scaleImage starts only after the
                    // AppScope.DURATION_500 delay, and observeOn brings it back onto the Android
                    // thread, so decoding and scaling run there.
                    mDisposable.add(
                            Observable.just(true)
                                    .flatMap {
                                        showProgress()
                                        Observable.just(true)
                                    }
                                    .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(mRxSchedulers.androidThread())
                                    .observeOn(mRxSchedulers.androidThread())
                                    .subscribe(
                                            { scaleImage() },
                                            {
                                                doError(it)
                                                hideProgress()
                                            }
                                    )
                    )
                } else mModel.showErrorFileFormat()
            }
        }
        else doError("generateSelfieAI: EMPTY IMAGE")
    }

    /**
     * Both loader helpers go through the Android-thread scheduler, so the background callbacks in
     * this file can call them. Exceptions thrown by the view are printed and not passed on.
     */
    private fun showProgress() {
        mDisposable.add(
                Observable.just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            try {
                                mView.setLoaderVisibility(true)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
        )
    }

    private fun hideProgress() {
        mDisposable.add(
                Observable.just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            try {
                                mView.setLoaderVisibility(false)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
        )
    }

    /**
     * Receives the scaled file's URI string. Only its last segment is used, as the upload name.
     */
    private fun loadPicture(url: String) {
        // Uploads only while no resource URL is saved. Once an upload has succeeded and saved one,
        // later calls skip the upload and create the contact with the saved URL.
        if (RawTextUtils.isEmpty(mModel.resourceUrl)) {
            showProgress()
            val name = url.substring(url.lastIndexOf("/") +1)
            // uploadAzureFile does nothing unless this flag is true, so it has to be set before
            // the upload URL request starts.
            mResponseUploadStarted = true
            mDisposable.add(
                    mModel.apiUploadFileURL(name)
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .subscribe(
                                    {
                                        if (it.body() != null) {
                                            prepareImage(it.body()!!)
                                        }
                                        else {
                                            hideProgress()
                                            doError(it)
                                        }
                                    },
                                    {
                                        hideProgress()
                                        // The 2 passed here is forwarded to doError as it stands.
                                        doError(it, 2)
                                    }
                            )
            )
        } else {
            // The scaled copy is not uploaded on this path, so it is deleted straight away before
            // the contact is created.
            deleteScaledImageFile()
            createContact(mModel.resourceUrl ?: "")
        }
    }

    private fun prepareImage(model: UploadURLModel) {
        // The resource URL is saved only once the upload succeeds, and createContact then reads
        // it through getResourceUrl.
        mDisposable.add(
                Observable.just(model)
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .subscribe(
                                {
                                    if (it != null){
                                        if (mScaledBitmapUriToDelete != null){
                                            val filePath = mScaledBitmapUriToDelete!!.path!!
                                            Timber.e("IMAGE PATH FILE: $filePath")
                                            uploadAzureFile("file://$filePath", it)
                                        } else uploadAzureFile(mModel.selectedVisionImageURL, it)
                                    } else {
                                        hideProgress()
                                        doError(SingletonContext.getString(R.string.image_upload_failed))
                                    }
                                },
                                {
                                    hideProgress()
                                    doError(it)
                                }
                        )
        )
    }

    /**
     * If mResponseUploadStarted is false, the method returns without an error message and without
     * hiding the loader. Otherwise it needs both arguments and resolves the URI to a filesystem
     * path with UriUtility.getPath.
     */
    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?) {
        if (mResponseUploadStarted) {
            if (fileURL != null && urlModel != null) {
                try {
                    val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(fileURL))
                    // On API levels below 26 the upload is not tried. The user sees the
                    // azure_bug_text message instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // SAS token authentication
                        val azureClient = BlobClientBuilder()
                                .endpoint(urlModel.resourceUrl)
                                .sasToken(urlModel.sasToken)
                                .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                                .buildClient()
                        // The blob client targets the issued resourceUrl and authenticates with
                        // its SAS token. It logs bodies and headers of every request.
                        val options = BlobUploadFromFileOptions(filePath)
                        // Observable.just evaluates its argument at once. The blocking upload
                        // therefore runs on the current background thread, with its 240-second
                        // timeout, before any scheduler here applies, and exceptions it throws
                        // reach the catch below.
                        mDisposable.add(
                                Observable.just(
                                        azureClient.uploadFromFileWithResponse(
                                                options, Duration.ofSeconds(240),
                                                com.azure.core.util.Context.NONE
                                        )
                                )
                                        .subscribeOn(mRxSchedulers.runOnBackground())
                                        .observeOn(mRxSchedulers.runOnBackground())
                                        .flatMap {
                                            // Status codes other than 200 and 201 become an empty
                                            // stream. Those responses never reach the subscriber,
                                            // so no contact is created and the loader stays up.
                                            if (it.statusCode != HttpURLConnection.HTTP_OK
                                                    && it.statusCode != HttpURLConnection.HTTP_CREATED) Observable.empty()
                                            else Observable.just(it)
                                        }
                                        .subscribeOn(mRxSchedulers.runOnBackground())
                                        .observeOn(mRxSchedulers.androidThread())
                                        .subscribe(
                                                {
                                                    if (it.statusCode == HttpURLConnection.HTTP_OK
                                                            || it.statusCode == HttpURLConnection.HTTP_CREATED
                                                    ) {
                                                        // Saving the resource URL makes later loadPicture
                                                        // calls skip the upload and reuse this URL.
                                                        mModel.saveImageURL(urlModel.resourceUrl)
                                                        Timber.d("Thumbnail url: %s", mModel.resourceUrl)
                                                        createContact(mModel.resourceUrl ?: "")
                                                    }
                                                    else {
                                                        doError(SingletonContext.getString(R.string.unexpected_error) + ": status code - " + it.statusCode)
                                                        hideProgress()
                                                    }
                                                    Timber.d("FILE DELETE ACTION")
                                                    // Runs after every delivered response, so the scaled
                                                    // copy is removed once it has been uploaded.
                                                    deleteScaledImageFile()
                                                },
                                                {
                                                    doError(it)
                                                    hideProgress()
                                                }
                                        )
                        )
                    } else {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        hideProgress()
                    }
                } catch (e: Throwable){
                    doError(e)
                    hideProgress()
                }
            } else {
                doError(SingletonContext.getString(R.string.unexpected_error))
                hideProgress()
            }
        }
    }

    /**
     * Below API 28 it decodes with MediaStore.Images.Media.getBitmap, and from API 28 on with
     * ImageDecoder. It then clears EXIF data, scales the bitmap to AppScope.MAX_IMAGE_WIDTH,
     * writes it to a file, and hands that file's URI to loadPicture.
     */
    private fun scaleImage() {
        val contentResolver: ContentResolver? = mModel.getActivity()?.contentResolver
        var bitmap: Bitmap? = null
        val uri = Uri.parse(mModel.selectedVisionImageURL)
        try {
            if (contentResolver != null){
                val originalBitmap: Bitmap = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                } else {
                    val source = ImageDecoder.createSource(contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
                bitmap = clearExifData(mModel.getActivity()!!, originalBitmap)
            } else {
                // With no content resolver the bitmap stays null, so the null check below also
                // reports an error and hides the loader. Two messages are raised in that case.
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }

        } catch (e: Exception){
            e.printStackTrace()
        }
        if (bitmap != null) {
            val scaledBitmap: Bitmap? = scaleBitmap(bitmap, AppScope.MAX_IMAGE_WIDTH)
            Timber.d("EXIF: IMAGE SCALED")
            if (scaledBitmap != null){
                if (mModel.getActivity() != null){
                    // Uri.fromFile gives a file URI, so deleteScaledImageFile and prepareImage can
                    // read its path back.
                    mScaledBitmapUriToDelete = Uri.fromFile(getImageFile(scaledBitmap))
                    loadPicture(mScaledBitmapUriToDelete.toString())
                } else {
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                    hideProgress()
                }
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                hideProgress()
            }
        } else {
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            hideProgress()
        }
    }

    /**
     * Only a file that still exists is deleted. The URI field is left set afterwards.
     */
    private fun deleteScaledImageFile() {
        if (mScaledBitmapUriToDelete != null) {
            val filePath = mScaledBitmapUriToDelete!!.path!!
            val file = File(filePath)
            if (file.exists()){
                Timber.d("AZURE FILE DELETED !!!")
                file.delete()
            } else {
                Timber.d("AZURE FILE NOT DELETED !!!")
            }
        }
    }

    /** End initVision with AI */

    /**
     * BUSINESS PROFILES
     * */
    fun showProfilesBottomSheetsDialog() {
        // Without a context no sheet is shown. Each call inflates a new sheet, adapter and
        // selection subject.
        if (mModel.getContext() != null){
            val dialog = BottomSheetDialog(
                    mModel.getContext()!!,
                    R.style.SheetDialog
            )
            val inflater = dialog.layoutInflater
            dialog.setContentView(
                    inflater.inflate(R.layout.sf_nav_business_profiles_layout, null)
            )
            dialog.setCancelable(true)
            if (dialog.window != null) dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // skipCollapsed combined with a peek height based on the screen size opens the sheet
            // fully expanded.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = mModel.getContext().dpToPx(SingletonContext.getScreenSize().y)
            val progressBar: ProgressBar = dialog.findViewById(R.id.progress_bar)!!
            val mRecyclerView: RecyclerView = dialog.findViewById(R.id.recycler_view)!!
            // The list height is fixed from the profile count before the adapter is attached.
            initMenuHeight(mRecyclerView, mModel.getBusinessProfilesSize())
            val publishBusinessProfile: PublishSubject<NavBusinessProfilesActionModel> = PublishSubject.create()
            mNavChatBusinessProfilesAdapter = NavChatBusinessProfilesWithoutSearchAdapter(mModel, publishBusinessProfile)
            mRecyclerView.layoutManager = LinearLayoutManager(mModel.getContext())
            mRecyclerView.adapter = mNavChatBusinessProfilesAdapter
            // This subscription is added to mDisposable, so it lives until the presenter is
            // disposed, not until the sheet is dismissed.
            mDisposable.add(
                    publishBusinessProfile
                            .subscribe { event: NavBusinessProfilesActionModel ->
                                dialog.dismiss()
                                // A missing profile maps to -1, the same value createContact reads
                                // as "no profile", so picking it clears the selection right away.
                                val selectedProfileId = event.profile?.id ?: -1
                                if (selectedProfileId == -1){
                                    mModel.selectedBusinessProfile = selectedProfileId
                                    mView.updateNavView(mModel)
                                } else {
                                    // a profile is only selectable when it has a sales system
                                    getProfile(selectedProfileId){
                                        // A profile is stored only when getProfile found a sales
                                        // system. Otherwise the model shows its service-account
                                        // error dialog and the earlier selection stays.
                                        if (mSalesSystemExists) {
                                            mModel.selectedBusinessProfile = selectedProfileId
                                            mView.updateNavView(mModel)
                                        } else {
                                            mModel.showNavServiceAccountErrorDialog()
                                        }
                                    }
                                }
                            }
            )
            if (dialog.findViewById<ImageView>(R.id.img_close) != null) {
                dialog.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener { v: View? ->
                    dialog.dismiss()
                }
            }
            // Refresh shows the progress bar, reloads the profiles and rebinds the adapter whether
            // or not the reload succeeded.
            if (dialog.findViewById<ImageView>(R.id.img_refesh) != null) {
                dialog.findViewById<ImageView>(R.id.img_refesh)!!.setOnClickListener {
                    progressBar.visibility = View.VISIBLE
                    getBusinessProfiles {
                        progressBar.visibility = View.GONE
                        mNavChatBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), mModel.selectedBusinessProfile)
                    }
                }
            }
            // The adapter receives the current list and the selected ID, so the current selection
            // can be shown as the sheet opens.
            mNavChatBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), mModel.selectedBusinessProfile)
            dialog.show()
        }
    }

    /**
     * The sales system counts as present only when RawTextUtils.isEmpty reports
     * customerAcquisitionSystem as non-empty. That value is read through a safe call on
     * salesSystemData. A null body or an error sets the flag to false before the completion runs.
     */
    private fun getProfile(profileID: Int, completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getProfile(profileID)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    if (it.body() != null) {
                                        val salesSystem = it.body()!!.salesSystemData
                                        if (RawTextUtils.isEmpty(salesSystem?.customerAcquisitionSystem)) {
                                            mSalesSystemExists = false
                                            completion(false)
                                        }
                                        else {
                                            mSalesSystemExists = true
                                            completion(true)
                                        }
                                    }
                                    else {
                                        mSalesSystemExists = false
                                        completion(false)
                                    }
                                },
                                 {
                                     mSalesSystemExists = false
                                     completion(false)
                                     doError(it)
                                 }
                        )
        )
    }

    /**
     * Between 1 and 7 profiles, the height is the header plus one item height per profile. For
     * example, 2 profiles give 16 + 2 × 78 = 172 dp. Zero profiles, or more than 7, use the fixed
     * 500 dp height.
     */
    private fun initMenuHeight(mRecyclerView: RecyclerView, size: Int) {
        val params: ViewGroup.LayoutParams = mRecyclerView.layoutParams
        if (size in 1..7){
            val headerSpaceInDp = mModel.getContext().dpToPx(HEADER_SPACE)
            val itemSizeInDp = mModel.getContext().dpToPx(ITEM_SIZE)
            val itemCount: Int = size
            params.height = headerSpaceInDp + (itemCount * itemSizeInDp)
            mRecyclerView.layoutParams = params
        } else {
            val maxItemSizeInDp = mModel.getContext().dpToPx(MAX_MENU_SIZE)
            params.height = maxItemSizeInDp
            mRecyclerView.layoutParams = params
        }
    }

    /**
     * Uses the same sheet setup as the profile picker but with a static layout. Only the close
     * button is wired.
     */
    fun showEmptyProfilesBottomSheetsDialog() {
        if (mModel.getContext() != null){
            val dialog = BottomSheetDialog(
                    mModel.getContext()!!,
                    R.style.SheetDialog
            )
            dialog.setContentView(
                    dialog.layoutInflater.inflate(R.layout.sf_empty_business_profiles_layout, null)
            )
            dialog.setCancelable(true)
            if (dialog.window != null) dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = mModel.getContext().dpToPx(SingletonContext.getScreenSize().y)
            if (dialog.findViewById<ImageView>(R.id.img_close) != null) {
                dialog.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }
}
