/*
 * Presenter for a screen that turns one chosen image into a tracked lead. It also runs a local
 * gallery from MediaStore, saves camera bitmaps into it, routes gallery taps through permission
 * checks, shows business-profile bottom sheets and sends statistics on a timer. On generate, the
 * image goes through generateVisionAI, scaleImage, loadPicture, prepareImage, uploadAzureFile and
 * uploadAzureFileAction, and then createContact; each step starts the next one from its own
 * callback. mModel holds the shared state: the selected image URL, the selected business profile,
 * resourceUrl and the fetched service account and session. mScaledBitmapUriToDelete carries the
 * scaled copy from scaleImage to the upload and then to deletion. init must run first, because it
 * creates mLifecycleScope, the scope that every gallery flow launches into.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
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
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData
import com.prilenix.leads._base_leadsy.service.gallery.GalleryProvider
import com.prilenix.leads._base_leadsy.service.gallery.GalleryQueryParameter
import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadActivity
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAISelectedImageModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavBusinessProfilesActionModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatBusinessProfilesWithoutSearchAdapter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_OK
import java.text.ParseException
import java.time.Duration
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

import timber.log.Timber

/**
 * Passes its view and model up to UploadPresenter, which supplies mDisposable, mRxSchedulers,
 * doError, mResponseUploadStarted and the file helpers. Network calls and UI events use RxJava;
 * gallery loading uses coroutine flows.
 */
class Social2LeadPresenter(
    val mView: Social2LeadView,
    val mModel: Social2LeadModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : UploadPresenter(schedulers, disposable, mView, mModel) {

    /**
     * Built in init from EmptyCoroutineContext, so it has no dispatcher of its own. Flows launched
     * into it without "+ Dispatchers.Main" collect on Dispatchers.Default.
     */
    private lateinit var mLifecycleScope: CoroutineScope

    /**
     * Assigned only when showProfilesBottomSheetsDialog runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNavChatBusinessProfilesAdapter: NavChatBusinessProfilesWithoutSearchAdapter
    /**
     * File URI of the scaled copy written by scaleImage. When set, prepareImage uploads this file
     * instead of the selected image, and deleteScaledImageFile removes it after the upload result
     * arrives.
     */
    private var mScaledBitmapUriToDelete: Uri? = null

    /**
     * Set by getProfile. It is true only when the fetched profile has a non-empty
     * customerAcquisitionSystem.
     */
    var mSalesSystemExists: Boolean = false

    /**
     * Holds the most recent statistics request. It is replaced on every timer tick and is not
     * added to mDisposable, so onDestroy disposes it separately.
     */
    private var mDisposableStatistics: Disposable? = null

    /**
     * Sizes in dp used by initMenuHeight. HEADER_SPACE is added once and ITEM_SIZE is added per
     * row.
     */
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78

    /**
     * Fixed height in dp for the profile list when it is empty or has more than seven rows.
     */
    private val MAX_MENU_SIZE = 500

    /**
     * Set-up order matters here. The view is initialised before listeners subscribe to its
     * streams, and the restored image is shown before the button state is computed from it.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Restores the selected image after recreation. A missing key keeps the model's current
        // value, and a present key with a null value becomes "".
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)) {
                mModel.selectedVisionImageURL = savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            }
        }

        mView.initView(mModel)

        mDisposable.add(respondListener())

        initStatisticsTrigger()

        // Loads profiles at start so that a single profile can be auto-selected before the user
        // opens the sheet.
        getBusinessProfiles(BpRequestLogger)

        mView.showSelectedImageContainer(mModel.selectedVisionImageURL, mModel)
        mDisposable.add(respondGalleryListener())

        // Must come before anything that calls initGalleryDataAction or selectGalleryFirstImage,
        // because both launch into this lateinit scope.
        mLifecycleScope = CoroutineScope(EmptyCoroutineContext)
        initLocalGallery()

        checkIsActionAvailable()
    }

    /**
     * The load button is enabled exactly when a selected image URL is present. An empty string or
     * null disables it.
     */
    private fun checkIsActionAvailable(){
        if (RawTextUtils.isEmpty(mModel.selectedVisionImageURL)){
            mView.setLoadButtonState(false)
        } else {
            mView.setLoadButtonState(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        when {
            mDisposableStatistics != null -> if (!mDisposableStatistics!!.isDisposed) mDisposableStatistics!!.dispose()
        }
    }

    // Sends the collected statistics once a minute
    private fun initStatisticsTrigger() {
        mDisposable.add(
            Observable.interval(
                0,
                60000,
                TimeUnit.MILLISECONDS
            )
                .subscribe(
                    {
                        initSendStatistics()
                    },
                    Throwable::printStackTrace
                )
        )
    }

    /**
     * A send happens only if the model reports collected statistics. The list is cleared only on
     * HTTP 200, so after any other code or a failure the same entries are sent again on the next
     * tick.
     */
    private fun initSendStatistics() {
        when {
            mModel.isStatisticNotEmpty -> mDisposableStatistics = mModel.doSendStatistics()
                .subscribe(
                    { response ->
                        if (response.code() == HTTP_OK) {
                            mModel.clearStatisticList()
                            Timber.e("UPDATE STATISTICS")
                        } else {
                            Timber.e("UPDATE STATISTICS ERROR")
                        }
                    },
                    {
                        Timber.e("UPDATE STATISTICS ERROR 2")
                    })
            else -> Timber.e("UPDATE STATISTICS EMPTY")
        }
    }

    /**
     * Ignored when the model has no activity. Otherwise it logs type and size, shows the image and
     * stores its string form as the selection.
     */
    fun selectImage(uri: Uri) {
        if (mModel.activity != null) {
            Timber.d("IMAGE extension GALLERY LIST: ${getMimeType(mModel.activity as Context, uri)}, ${getFileSize(mModel.activity as Context, uri)}")
            mView.showSelectedImageContainer(uri.toString(), mModel)
            mModel.setSelectedImageURI(uri.toString())
        }
    }

    /**
     * "SelfieAI" is used as a folder name only on the pre-Q path of saveImage. mModel.context must
     * be non-null here.
     */
    fun updateGallery(bitmap: Bitmap){
        mView.showProgressGallery()
        saveImage(bitmap, mModel.context!!, "SelfieAI")
    }

    /**
     * The 500 ms delay lets initGalleryData start before selectGalleryFirstImage, which opens its
     * own cursor.
     */
    fun updateGallery(){
        mView.showProgressGallery()
        initGalleryData()
        mDisposable.add(
            Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        selectGalleryFirstImage()
                    },
                    {
                        doError(it)
                    }
                )
        )
    }

    /**
     * On Q and above, the image is written through a MediaStore row inserted first, and IS_PENDING
     * is set to false afterwards. Below Q, the bitmap is rotated by -90 degrees, written as a file
     * named after the current milliseconds under external storage, and then registered by path.
     * Both paths then reload the gallery and select its first item.
     */
    private fun saveImage(bitmap: Bitmap, context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "New Selfie")
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

            // A null URI (insert refused) skips the write and the update, but the gallery reload
            // below still runs.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri))

                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri,values,null,null)
            }
        } else {
            // Builds a path such as <external root>/SelfieAI and creates the folder if it is
            // missing.
            val directory = File(Environment.getExternalStorageDirectory().toString() + '/' + folderName)

            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file =  File(directory, fileName)

            val matrix = Matrix()
            matrix.postRotate(-90F)

            // The rotated copy has swapped dimensions. For example, a 1080x1920 bitmap becomes
            // 1920x1080.
            val rotolBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                    bitmap.height, matrix, true)

            saveImageToStream(rotolBitmap, FileOutputStream(file))
            // Adds the MIME type and the date fields from contentValues to the file path, so the
            // inserted row describes the file just written.
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            //EXTERNAL_CONTENT_URI : style URI for the "primary" external storage volume.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        initGalleryData()
        selectGalleryFirstImage()
    }

    /**
     * Two separate coroutines, each opening a fresh cursor and fetching the list again. The first
     * fills the adapter; the second scrolls to the first item and selects it.
     */
    private fun selectGalleryFirstImage(){
        flow<List<GeneralGalleryItem>> { LoadFirstImagePagingFlow(this@Social2LeadPresenter)(this) }
            .flowOn(Dispatchers.IO)
            .onEach { selectedData ->
                Timber.i("SocialAI_log selectedData[${selectedData}]")
                this@Social2LeadPresenter.mView.updateGalleryAdapter(selectedData)
            }.launchIn(mLifecycleScope + Dispatchers.Main)

        flow<List<GeneralGalleryItem>> { LoadFirstImagePagingFlow(this@Social2LeadPresenter)(this) }
            .flowOn(Dispatchers.IO)
            .onEach { selectedData ->
                Timber.i("SocialAI_log selectedData[${selectedData}]")
                this@Social2LeadPresenter.mView.scrollToFirst()
                this@Social2LeadPresenter.mView.selectFirstItem()
            }.launchIn(mLifecycleScope + Dispatchers.Main)
    }

    /**
     * DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds. For example, 12,345 ms gives
     * DATE_ADDED 12 and DATE_TAKEN 12345.
     */
    fun contentValues() : ContentValues{
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * A null stream is skipped without any message. Exceptions from compress or close are printed
     * and not rethrown, so callers continue as if the write succeeded.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * throttleFirst passes the first tap and drops any further tap within 500 ms of it.
     */
    private fun respondGalleryListener(): Disposable {
        return mView.galleryListener()
            .throttleFirst(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { model ->
                    respondGalleryListenerAction(model)
                }
            )
    }

    /**
     * id 0 is the camera tile, 1 is a gallery image and 2 opens the system picker; any other id
     * does nothing. The casts to PermissionActivity throw if the activity is of another type.
     */
    private fun respondGalleryListenerAction(model: SocialAISelectedImageModel?) {
        if (model == null) return
        when (model.id) {
            0 -> {
                // When the camera permission error flag is clear, the photo is taken. Otherwise
                // the branch below picks which arguments showPermissionSettings receives.
                if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) mModel.capturePhoto()
                else {
                    // On API 33+ with no gallery error, the settings call uses (true, false).
                    // Below 33, or when the gallery error flag is set, the read error flag
                    // decides: clear gives (true, false) and set gives (true, true).
                    if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                            mModel.showPermissionSettings(true, false)
                            return
                        }
                    }
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionReadError) mModel.showPermissionSettings(true, false)
                    else mModel.showPermissionSettings(true, true)
                }
            }
            1 -> {
                mView.showSelectedImageContainer(model.imageURL, mModel)
                mModel.setSelectedImageURI(model.imageURL)
            }
            2 -> {
                // Below API 33 the picker opens with no flag check. On 33+ it opens only when the
                // gallery error flag is clear; otherwise the camera flag chooses (false, true) or
                // (true, true).
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                        mModel.selectImageGallery()
                        return
                    }
                }
                if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    mModel.selectImageGallery()
                }else {
                    if (!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) mModel.showPermissionSettings(false, true)
                    else mModel.showPermissionSettings(true, true)
                }
            }
        }
    }

    /**
     * Posts an empty list to the adapter on the main thread. The data lists and the cursor field
     * are left unchanged.
     */
    fun clearGalleryData(){
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        mView.updateGalleryAdapter(ArrayList())
                    },
                    {
                        doError(it)
                    })
        )
    }

    /**
     * Only shows the progress and requests permissions. On API 33+ it asks for READ_MEDIA_IMAGES
     * and below that for READ_EXTERNAL_STORAGE. The results go to mModel.permissionListener, and
     * the activity must be a Social2LeadActivity or the cast throws.
     */
    private fun initLocalGallery(){
        mView.showProgressGallery()
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (mModel.activity as Social2LeadActivity).requestPermission(mModel.permissionListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            (mModel.activity as Social2LeadActivity).requestPermission(mModel.permissionListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Public and shared between the gallery flows and reqPagingList callers.
     */
    var cursor: Cursor? = null

    /**
     * Each call builds a new single-item stream, so the throttle acts only within that call.
     * Errors are discarded by the empty handler.
     */
    fun initGalleryData(){
        mDisposable.add(
            Observable.just(true)
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe(
                    {
                        initGalleryDataAction()
                    },
                    {
                    }
                ))
    }

    /**
     * Launches two independent flows: one for the album list and one for the first gallery page.
     * launchIn returns immediately, so this try block catches only errors raised while setting up
     * the flows. Errors inside them surface in their coroutines.
     */
    private fun initGalleryDataAction(){
        try {
            flow<List<GalleryFilterData>> { emitGalleryDirectories(this@Social2LeadPresenter) }
                .flowOn(Dispatchers.IO)
                .onEach { albums ->
                    Timber.i("SocialAI_log ALbum List[${albums.size}]")
                    bindAlbumList(this@Social2LeadPresenter, albums)
                }.launchIn(mLifecycleScope)

            // The cursor is opened on the IO dispatcher and kept in the field.
            flow<List<GeneralGalleryItem>> { emitInitialGalleryPage(this@Social2LeadPresenter) }
                .flowOn(Dispatchers.IO)
                .onEach { selectedData ->
                    Timber.i("SocialAI_log ALbum selectedAlbum[${selectedData}]")
                    bindGalleryList(this@Social2LeadPresenter, selectedData)
                }.launchIn(mLifecycleScope)
        } catch (throwable: Throwable){}
    }

    /**
     * Stores the album chosen in the album list.
     */
    private var currentAlbum: GalleryFilterData? = null
    fun bindingSelectAlbum(data: GalleryFilterData) {
        currentAlbum = data
    }

    /**
     * The lazy properties are created on first access and then reused. galleryProvider requires
     * mModel.context to be non-null at that moment, or the !! throws.
     */
    val queryParameter: GalleryQueryParameter by lazy {
        GalleryQueryParameter()
    }

    val dataList: MutableList<GeneralGalleryItem> by lazy {
        ArrayList<GeneralGalleryItem>()
    }

    val albumList: MutableList<GalleryFilterData> by lazy {
        ArrayList<GalleryFilterData>()
    }

    val galleryProvider: GalleryProvider by lazy {
        GalleryProvider(mModel.context!!)
    }

    /**
     * Converts each item fetched through queryParameter to a GeneralGalleryItem holding only its
     * URI string. An empty fetch gives an empty list.
     */
    fun reqPagingList(cursor: Cursor?): List<GeneralGalleryItem> {
        val cursorData = galleryProvider.fetchList(cursor, queryParameter).map {
            GeneralGalleryItem(it.uri.toString())
        }

        return cursorData
    }

    /**
     * Setting "" makes the selection count as empty in checkIsActionAvailable and
     * generateVisionAI.
     */
    private fun clearSelectedImage() {
        mModel.setSelectedImageURI("")
        mView.showImagesContainer()
        mView.setLoadButtonState(false)
        mView.setErrorVisibility(false)
    }

    /**
     * The generate button only requests write permission here. Anything further depends on how
     * mModel.permissionListener handles the result. Nothing happens if the activity is not a
     * Social2LeadActivity.
     */
    private fun initSaveToGallery(){
        if (mModel.activity is Social2LeadActivity) {
            (mModel.activity as Social2LeadActivity).requestPermission(mModel.permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * After an accepted click, further clicks within 1000 ms are dropped.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { integer ->
                    respondListenerAction(integer)
                }
            )
    }

    /**
     * Matches clicked view ids. Ids not listed are ignored.
     */
    private fun respondListenerAction(integer: Int?) {
        if (integer == R.id.iv_nav_bp_action || integer == R.id.tv_bp_name) {
            if (mModel.isBusinessProfilesExists()) {
                showProfilesBottomSheetsDialog()
            } else {
                showEmptyProfilesBottomSheetsDialog()
            }
        } else if (integer == R.id.ll_home) {
            mModel.onBackPressedActivity()
        } else if (integer == R.id.iv_removeImage) {
            clearSelectedImage()
        } else if (integer == R.id.tv_generate) {
            initSaveToGallery()
        }
    }

    /**
     * -1 means no business profile, the value set when a chosen entry has no profile. With none,
     * the lead is added directly. Otherwise the service account and then the session are fetched
     * first, and the lead is added with the profile (and the session id) only if the service
     * account was fetched.
     */
    private fun createContact(imageUrl: String) {
        when (mModel.selectedBusinessProfile) {
            -1 -> {
                addTrackedLead(imageUrl, ContactCreatedHandler(this))
            }
            else -> {
                getServiceAccount(ContactCreationStep(this, imageUrl))
            }
        }
    }

    /**
     * The completion always receives a pair. On success it gets the lead id (or "" if missing) and
     * ("", ""). On an error body it gets "" and getErrorReason of the body text. On a transport
     * failure it gets "" and ("", "").
     */
    private fun addTrackedLead(imageUrl: String, completion: (String, Pair<String, String>) -> Unit) {
        mDisposable.add(
                mModel.addTrackedLead(imageUrl)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.body() != null) {
                                // The whole response body is stored before the completion runs, so
                                // the completion can read mModel.mTrackedLead.
                                mModel.mTrackedLead = response.body()!!
                                completion.invoke(response.body()!!.id ?: "", Pair("", "") )
                            } else {
                                val errorResponse = response.errorBody()?.string() ?: ""
                                completion.invoke("", getErrorReason(errorResponse))
                            }
                        }, {
                            completion.invoke("", Pair("", ""))
                        })
        )
    }

    /**
     * The completion gets the new contactId, or "" when the body or the id is missing. On failure
     * the completion runs before doError.
     */
    fun addTrackedLeadWithBusinessProfile(imageUrl: String, completion: (String) -> Unit) {
        mDisposable.add(
            mModel.addTrackedLeadWithBusinessProfile(imageUrl)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( { response ->
                    if (response.body() != null) {
                        mModel.mTrackedLeadWithBusinessProfile = response.body()!!
                        val newSeedID = response.body()?.contactId
                        completion.invoke(newSeedID ?: "")
                    } else {
                        completion.invoke("")
                        doError(response)
                    }
                }, {
                    completion.invoke("")
                    doError(it)
                })
        )
    }

    /**
     * Passes true only when a body arrived, after storing it in mModel.mServiceAccount. In every
     * other case it passes false and then reports the error.
     */
    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getBotServiceAccount()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.body() != null) {
                                mModel.mServiceAccount = response.body()!!
                                completion.invoke(true)
                            } else {
                                completion.invoke(false)
                                doError(response)
                            }
                        }, {
                            completion.invoke(false)
                            doError(it)
                        })
        )
    }

    /**
     * The completion receives (got session, has thread). HTTP 422 starts createSession and hands
     * the completion to SessionCreatedHandler. HTTP 200 with a body gives (true, false) if
     * threadId is null, else (true, true). Any other code, a missing body or a failure gives
     * (false, false).
     */
    fun getSession(completion: (Pair<Boolean, Boolean>) -> Unit) {
        mDisposable.add(
                mModel.getSession()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.code() == 422) {
                                createSession(SessionCreatedHandler(this, completion))
                            } else {
                                if (response.code() == HTTP_OK) {
                                    if (response.body() != null) {
                                        mModel.mSession = response.body()!!
                                        if (response.body()?.threadId == null) completion.invoke(Pair(true, false))
                                        else completion.invoke(Pair(true, true))
                                    } else completion.invoke(Pair(false, false))
                                } else completion.invoke(Pair(false, false))
                            }
                        }, {
                            completion.invoke(Pair(false, false))
                            doError(it)
                        })
        )
    }

    /**
     * Only a non-null body reaches the completion. On an error body or a failure only doError
     * runs, so a completion passed in from getSession is not called on that path.
     */
    private fun createSession(completion: (NavChatExecuteResponse) -> Unit) {
        mDisposable.add(
                mModel.createSession()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.body() != null) {
                                completion.invoke(response.body()!!)
                            } else {
                                doError(response)
                            }
                        }, {
                            doError(it)
                        })
        )
    }

    /**
     * Stores the fetched list. When it holds exactly one profile, that profile becomes the
     * selection and the nav view refreshes. The completion is true only for a non-empty list. A
     * missing body or a failure passes false and leaves the stored list unchanged.
     */
    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getProfiles()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.body() != null) {
                                mModel.setBusinessProfiles(response.body() as ArrayList<NavLiteBusinessProfile>)
                                if (mModel.getBusinessProfiles().size == 1) {
                                    mModel.selectedBusinessProfile = mModel.getBusinessProfiles()[0].id
                                    mView.updateNavView(mModel)
                                }
                                if (mModel.getBusinessProfilesSize() > 0) completion.invoke(true) else completion.invoke(false)
                            } else {
                                completion.invoke(false)
                                doError(response)
                            }
                        }, {
                            completion.invoke(false)
                            doError(it)
                        })
        )
    }

    fun showPermissionError() {
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    /**
     * Needs a non-empty selection and a live activity. Type values other than "png", "jpg" or
     * "jpeg" show the file format error. For an accepted type, the loader is requested and
     * scaleImage runs on the main thread 500 ms later.
     */
    fun generateVisionAI() {
        if (!RawTextUtils.isEmpty(mModel.selectedVisionImageURL)) {
            if (mModel.activity != null) {
                val imageSize = getFileSize(mModel.activity as Context, Uri.parse(mModel.selectedVisionImageURL))
                val imageType = getMimeType(mModel.activity as Context, Uri.parse(mModel.selectedVisionImageURL))
                Timber.d("generateVisionAI image size: $imageSize")
                Timber.d("generateVisionAI image type: $imageType")

                when (imageType) {
                    "png", "jpg", "jpeg" -> {
                        Timber.d("IMAGE SIZE IS: $imageSize")

                        Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")
                                        mDisposable.add(Observable.just(true)
                                                .flatMap {
                                                    showProgress()
                                                    Observable.just(true)
                                                }
                                                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                                                .subscribeOn(mRxSchedulers.androidThread())
                                                .observeOn(mRxSchedulers.androidThread())
                                                .subscribe({
                                                    scaleImage()
                                                }, {
                                                    doError(it)
                                                    hideProgress()
                                                }))
                    }
                    else -> {
                        mModel.showErrorFileFormat()
                    }
                }
            }
        } else doError("generateSelfieAI: EMPTY IMAGE")
    }

    /**
     * Both loader toggles post to the main thread through Rx, so they can be called from
     * background callbacks such as prepareImage. View exceptions are printed, not rethrown.
     */
    private fun showProgress() {
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                try {
                    mView.setLoaderVisibility(true)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }))
    }

    fun hideProgress() {
        mDisposable.add(Observable.just(true)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    try {
                        mView.setLoaderVisibility(false)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }))
    }

    private fun loadPicture(url: String) {
        if (RawTextUtils.isEmpty(mModel.resourceUrl)) {
            showProgress()
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            mResponseUploadStarted = true
            mDisposable.add(
                mModel.apiUploadFileURL(fileName)
                    .subscribeOn(mRxSchedulers.runOnBackground())
                    .observeOn(mRxSchedulers.runOnBackground())
                    .subscribe(
                        { response ->
                            if (response.body() != null) prepareImage(response.body()!!)
                            else {
                                hideProgress()
                                doError(response)
                            }
                        },
                        {
                            hideProgress()
                            doError(it, 2)
                        }))
        }
    }

    private fun prepareImage(model: UploadURLModel) {
        mModel.saveImageURL(model.resourceUrl)
        mDisposable.add(Observable.just(model)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    if (it != null) {
                        when {
                            mScaledBitmapUriToDelete != null -> {
                                val imagePath = mScaledBitmapUriToDelete!!.path!!
                                Timber.e("IMAGE PATH FILE: $imagePath")
                                uploadAzureFile("file://$imagePath", it)
                            }
                            else -> {
                                uploadAzureFile(mModel.selectedVisionImageURL, it)
                            }
                        }
                    } else {
                        hideProgress()
                        doError(SingletonContext.getString(R.string.image_upload_failed))
                    }
                }, {
                    hideProgress()
                    doError(it)
                }))
    }

    /**
     * Does nothing unless loadPicture has set mResponseUploadStarted. The upload needs API 26+;
     * below that it shows azure_bug_text. Any exception while resolving the path or uploading is
     * reported and hides the loader.
     */
    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?) {
        if (mResponseUploadStarted) {
            if (fileURL != null && urlModel != null) {
                try {
                    // Resolves the URI to a filesystem path, because BlobUploadFromFileOptions
                    // takes a path rather than a URI.
                    val fileRealPath = UriUtility.getPath(mModel.context!!, Uri.parse(fileURL))
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        // The endpoint and the SAS token both come from the upload URL response.
                        val blobClient = BlobClientBuilder()
                                .endpoint(urlModel.resourceUrl)
                                .sasToken(urlModel.sasToken)
                                .httpLogOptions(
                                        HttpLogOptions().setLogLevel(
                                                HttpLogDetailLevel.BODY_AND_HEADERS
                                        )
                                )
                                .buildClient()
                        val options = BlobUploadFromFileOptions(fileRealPath)

                        // The argument of Observable.just is evaluated before subscribing, so the
                        // upload itself blocks the current thread (the background thread from
                        // prepareImage) for up to 240 s.
                        mDisposable.add(
                                Observable.just(
                                        blobClient.uploadFromFileWithResponse(
                                                options,
                                                Duration.ofSeconds(240),
                                                com.azure.core.util.Context.NONE
                                        )
                                )
                                        .subscribeOn(mRxSchedulers.runOnBackground())
                                        .observeOn(mRxSchedulers.runOnBackground())
                                        .flatMap {
                                            val imageStatusCode = it.statusCode
                                            // A status other than 200 or 201 completes the stream
                                            // with no item, so uploadAzureFileAction does not run
                                            // for it.
                                            if (imageStatusCode != HTTP_OK &&
                                                    imageStatusCode != HTTP_CREATED
                                            ) {
                                                Observable.empty<com.azure.core.http.rest.Response<*>>()
                                            } else {
                                                Observable.just(it)
                                            }
                                        }
                                        .subscribeOn(mRxSchedulers.runOnBackground())
                                        .observeOn(mRxSchedulers.androidThread())
                                        .subscribe(
                                                { response ->
                                                    uploadAzureFileAction(response)
                                                },
                                                {
                                                    doError(it)
                                                    hideProgress()
                                                }))
                    } else {
                        doError(
                                SingletonContext.getString(
                                        R.string.azure_bug_text
                                )
                        )
                        hideProgress()
                    }
                } catch (throwable: Throwable) {
                    doError(throwable)
                    hideProgress()
                }
            } else {
                doError(SingletonContext.getString(R.string.unexpected_error))
                hideProgress()
            }
        }
    }

    /**
     * On 200 or 201 the lead is created from the saved resource URL. The scaled file is deleted
     * after either branch.
     */
    private fun uploadAzureFileAction(response: com.azure.core.http.rest.Response<*>) {
        val imageStatusCode = response.statusCode
        if (imageStatusCode != HTTP_OK && imageStatusCode != HTTP_CREATED) {
            doError(SingletonContext.getString(R.string.unexpected_error)
                    .toString() + ": status code - "
                    + response.statusCode)
            hideProgress()
        } else {
            Timber.d("Thumbnail url: %s", mModel.resourceUrl)
            createContact(mModel.resourceUrl ?: "")
        }
        Timber.d("FILE DELETE ACTION")
        deleteScaledImageFile()
    }

    /**
     * Decodes the selection with MediaStore below API 28 and with ImageDecoder from 28 up. It then
     * passes the bitmap through clearExifData and scaleBitmap with AppScope.MAX_IMAGE_WIDTH,
     * writes the result to a file and starts loadPicture. A decode exception leaves scaledBitmap
     * null, so the error below is reported a second time.
     */
    private fun scaleImage() {
        val imageContentResolver: ContentResolver? = when {
            mModel.activity != null -> mModel.activity!!.contentResolver
            else -> null
        }

        var scaledBitmap: Bitmap? = null
        val uri = Uri.parse(mModel.selectedVisionImageURL)

        try {
            when {
                imageContentResolver != null -> {
                    val img = when {
                        SDK_INT < Build.VERSION_CODES.P -> {
                            MediaStore.Images.Media.getBitmap(imageContentResolver, uri)
                        }
                        else -> {
                            val source: ImageDecoder.Source = ImageDecoder.createSource(imageContentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                    }
                    scaledBitmap = clearExifData(mModel.activity!!, img)
                }
                else -> {
                    doError(SingletonContext.getString(
                            R.string.notification_something_went_wrong))
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            doError(SingletonContext.getString(
                    R.string.notification_something_went_wrong))
        }

        when {
            scaledBitmap != null -> {
                scaledBitmap = scaleBitmap(
                        scaledBitmap!!,
                        AppScope.MAX_IMAGE_WIDTH
                )
                Timber.d("EXIF: IMAGE SCALED")
                when {
                    scaledBitmap != null -> {
                        when {
                            mModel.activity != null -> {
                                // This file URI is what prepareImage uploads and what
                                // deleteScaledImageFile later removes.
                                mScaledBitmapUriToDelete = Uri.fromFile(getImageFile(scaledBitmap))
                                loadPicture(mScaledBitmapUriToDelete.toString())
                            }
                            else -> {
                                doError(
                                        SingletonContext.getString(
                                                R.string.notification_something_went_wrong
                                        )
                                )
                            }
                        }
                    }
                    else -> {
                        doError(SingletonContext.getString(
                                R.string.notification_something_went_wrong))
                    }
                }
            }
            else -> {
                doError(SingletonContext.getString(
                        R.string.notification_something_went_wrong))
            }
        }
    }

    /**
     * Removes the scaled copy if it still exists. The URI field keeps its value after deletion.
     */
    private fun deleteScaledImageFile() {
        if (mScaledBitmapUriToDelete != null) {
            val file = File(mScaledBitmapUriToDelete!!.path!!)
            if (file.exists()) {
                Timber.d("AZURE FILE DELETED !!!")
                file.delete()
            } else {
                Timber.d("AZURE FILE NOT DELETED !!!")
            }
        }
    }

    /**
     * Needs mModel.context. Each opening creates a new dialog, adapter and PublishSubject, and the
     * subscription is added to mDisposable.
     */
    fun showProfilesBottomSheetsDialog() {
        if (mModel.context != null) {
            val mBottomSheetDialog = BottomSheetDialog(mModel.context!!, R.style.SheetDialog)
            mBottomSheetDialog.setContentView(mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_nav_business_profiles_layout, null))
            mBottomSheetDialog.setCancelable(true)
            mBottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            mBottomSheetDialog.behavior.skipCollapsed = true
            // peekHeight is set from the screen height and skipCollapsed is true, so the sheet
            // opens fully expanded.
            mBottomSheetDialog.behavior.peekHeight = (mModel.context.dpToPx(SingletonContext.getScreenSize().y))
            val menuProgressBar = mBottomSheetDialog.findViewById<View>(R.id.progress_bar) as ProgressBar
            val mRecyclerView = mBottomSheetDialog.findViewById<View>(R.id.recycler_view) as RecyclerView
            initMenuHeight(mRecyclerView, mModel.getBusinessProfilesSize())
            val publishSubject = PublishSubject.create<NavBusinessProfilesActionModel>()
            mNavChatBusinessProfilesAdapter = NavChatBusinessProfilesWithoutSearchAdapter(mModel, publishSubject)
            mRecyclerView.layoutManager = LinearLayoutManager(mModel.context)
            mRecyclerView.adapter = mNavChatBusinessProfilesAdapter
            mDisposable.add(
                publishSubject.subscribe { model ->
                    mBottomSheetDialog.dismiss()
                    // A row without a profile maps to -1 and is applied at once. A real id is
                    // applied only after getProfile answers, whatever its result, and getProfile
                    // updates mSalesSystemExists along the way.
                    val selectedProfileID = model.profile?.id ?: -1
                    when(selectedProfileID) {
                        -1 -> {
                            mModel.selectedBusinessProfile = selectedProfileID
                            mView.updateNavView(mModel)
                        }
                        else -> {
                            getProfile(selectedProfileID, completion = { completed ->
                                showProfilesBottomSheetsDialogAction(completed, selectedProfileID)
                            })
                        }
                    }
                }
            )
            val closeView = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            closeView?.setOnClickListener { mBottomSheetDialog.dismiss() }
            val refreshView = mBottomSheetDialog.findViewById<ImageView>(R.id.img_refesh)
            // The refresh completion runs on success and on failure, so the spinner is hidden and
            // the list is redrawn with the stored profiles either way.
            refreshView?.setOnClickListener {
                menuProgressBar.visibility = View.VISIBLE
                getBusinessProfiles {
                    menuProgressBar.visibility = View.GONE
                    mNavChatBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), mModel.selectedBusinessProfile)
                }
            }
            mNavChatBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), mModel.selectedBusinessProfile)
            mBottomSheetDialog.show()
        }
    }

    private fun showProfilesBottomSheetsDialogAction(completed: Boolean, selectedProfileID: Int) {
        mModel.selectedBusinessProfile = selectedProfileID
        mView.updateNavView(mModel)
    }

    /**
     * mSalesSystemExists is set on every path before the completion runs. Only the failure path
     * also shows an error.
     */
    private fun getProfile(profileID: Int, completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getProfile(profileID)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe( { response ->
                            if (response.body() != null) {
                                if (RawTextUtils.isEmpty(response.body()?.salesSystemData?.customerAcquisitionSystem)) {
                                    mSalesSystemExists = false
                                    completion.invoke(false)
                                } else {
                                    mSalesSystemExists = true
                                    completion.invoke(true)
                                }
                            } else {
                                mSalesSystemExists = false
                                completion.invoke(false)
                            }
                        }, {
                            mSalesSystemExists = false
                            completion.invoke(false)
                            doError(it)
                        })
        )
    }

    /**
     * For 1 to 7 rows the height is rows × 78 dp + 16 dp; for example, 3 rows give 250 dp. Zero
     * rows or more than seven use 500 dp, converted to pixels with dpToPx.
     */
    private fun initMenuHeight(view: RecyclerView, size: Int) {
        val layoutParams = view.layoutParams
        when {
            (size in 1..7) -> {
                val headerSpace = mModel.context.dpToPx(HEADER_SPACE)
                layoutParams.height = (size * mModel.context.dpToPx(ITEM_SIZE) + headerSpace)
                view.layoutParams = layoutParams
            }
            else -> {
                layoutParams.height =  mModel.context.dpToPx(MAX_MENU_SIZE)
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Uses the same sheet setup as the profile list but shows only a close button. Nothing is
     * shown if mModel.context is null.
     */
    fun showEmptyProfilesBottomSheetsDialog() {
        if (mModel.context != null) {
            val mBottomSheetDialog = BottomSheetDialog(mModel.context!!, R.style.SheetDialog)
            mBottomSheetDialog.setContentView(mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_empty_business_profiles_layout, null))
            mBottomSheetDialog.setCancelable(true)
            mBottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            mBottomSheetDialog.behavior.skipCollapsed = true
            mBottomSheetDialog.behavior.peekHeight = (mModel.context.dpToPx(SingletonContext.getScreenSize().y))
            val closeView = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            closeView?.setOnClickListener { mBottomSheetDialog.dismiss() }
            mBottomSheetDialog.show()
        }
    }
}
