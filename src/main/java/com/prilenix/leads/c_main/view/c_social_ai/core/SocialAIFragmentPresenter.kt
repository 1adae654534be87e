/*
 * Drives a screen that turns a chosen image, post type, business profile, objective and language
 * into AI-generated social posts. init restores launch flags and loads either the customer
 * language or the stored preferences. initData subscribes the view listeners, requests camera and
 * media permissions and fetches business profiles. For image-based posts, generateVisionAI leads
 * through scaleImage, loadPicture, prepareImage and uploadAzureFile to generateMessage, and
 * uploadAzureFile puts a scaled copy of the image into blob storage using a SAS token. Selection
 * state lives in mModel, while one full-screen progress dialog and mModel's UI block are switched
 * on the main thread around requests.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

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
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClient
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData
import com.prilenix.leads._base_leadsy.service.gallery.GalleryProvider
import com.prilenix.leads._base_leadsy.service.gallery.GalleryQueryParameter
import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.AILanguageAdapter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.MainActivity
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIActivity
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAISelectedImageModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.time.Duration
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SocialAIFragmentPresenter(val mView: SocialAIFragmentView,
                              val mModel: SocialAIFragmentModel,
                              schedulers: RxSchedulers,
                              disposable: CompositeDisposable
) : UploadPresenter(schedulers, disposable, mView, mModel), AdapterSearchListener {

    /**
     * Album last passed to bindingSelectAlbum; stays null until a caller picks one.
     */
    private var currentAlbum: GalleryFilterData? = null
    var cursor: Cursor? = null

    /**
     * Set by onPause and consumed by onResume, so the gallery is reloaded exactly once after the
     * screen comes back and picks up images added while it was away.
     */
    private var isNeedToUpdateGallery: Boolean = false
    /**
     * Main-dispatcher scope created in init. The gallery flows are launched into it, so
     * initGalleryData and selectGalleryFirstImage must not run before init, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mLifecycleScope: CoroutineScope

    /**
     * Built at construction from mModel.activity cast to Context, so the model must already hold
     * its activity when the presenter is created. This single dialog is shared by every flow, and
     * showProgress and hideProgress check isShowing so that overlapping calls neither stack nor
     * fail.
     */
    private val mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(mModel.activity as Context)
    /**
     * File URI of the scaled copy that scaleImage writes. When it is set, prepareImage uploads
     * that file instead of the original, and deleteScaledImageFile removes it after the upload
     * finishes.
     */
    private var mScaledBitmapUriToDelete: Uri? = null

    /**
     * Gallery helpers built on first access; queryParameter is the paging setting that
     * reqPagingList hands to galleryProvider.fetchList.
     */
    internal val queryParameter: GalleryQueryParameter by lazy { GalleryQueryParameter() }
    internal val dataList: MutableList<GeneralGalleryItem> by lazy { mutableListOf<GeneralGalleryItem>() }
    internal val albumList: MutableList<GalleryFilterData> by lazy { mutableListOf<GalleryFilterData>() }
    internal val galleryProvider: GalleryProvider by lazy { GalleryProvider(mModel.activity as Context) }

    ///////////////////////////////////////////////////////

    fun onResume() {
        // The flag is cleared before reloading, so one resume triggers one reload even if
        // initGalleryData fails.
        if (isNeedToUpdateGallery) {
            isNeedToUpdateGallery = false
            initGalleryData()
        }
    }

    fun onPause() {
        // Marks the gallery as stale so that the next onResume reloads it.
        isNeedToUpdateGallery = true
    }

    /**
     * Launch flags are restored only when SOCIAL_ACTION_ID, SOCIAL_ACTION_PAGE and
     * SOCIAL_QUICK_POST are all present. SOCIAL_QUICK_GMSP is then read with getBoolean, which
     * yields false when that key is absent. After restoring, init hides the base view for a delay,
     * creates the coroutine scope, lets the view build itself from the model and starts one of two
     * preparation paths.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override  fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey("SOCIAL_ACTION_ID")
                && savedInstanceState.containsKey("SOCIAL_ACTION_PAGE")
                && savedInstanceState.containsKey("SOCIAL_QUICK_POST")
            ) {
                mModel.isHomeActionQuickGMSP = savedInstanceState.getBoolean("SOCIAL_QUICK_GMSP")
                mModel.isHomeActionQuick = savedInstanceState.getBoolean("SOCIAL_QUICK_POST")
                mModel.isHomeActionSurprise = savedInstanceState.getBoolean("SOCIAL_ACTION_ID")
                mModel.mSelectedPostType = savedInstanceState.getInt("SOCIAL_ACTION_PAGE")

                // A shared image URL is wrapped as a custom-gallery item (id 1), so it passes
                // through the same selectImage path as a tap in the picker. It clears the
                // missing-image error and fills the preview.
                if (savedInstanceState.containsKey("SOCIAL_SHARE_IMAGE_URL")) {
                    val imageURL = savedInstanceState.getString("SOCIAL_SHARE_IMAGE_URL", "")
                    if (!RawTextUtils.isEmpty(imageURL)) {
                        selectImage(SocialAISelectedImageModel(1, imageURL))
                    }
                }
            }
        }

        // Surprise launches keep the base view hidden for DURATION_1000 behind the progress
        // dialog; other launches hide it for DURATION_500.
        if (mModel.isActionSurprise) {
            mProgressDialogATP.show()
            showBaseViewDelayed(AppScope.DURATION_1000)
        } else {
            showBaseViewDelayed(AppScope.DURATION_500)
        }

        // Created before anything can launch a gallery flow, because initGalleryData and
        // selectGalleryFirstImage use this scope.
        mLifecycleScope = CoroutineScope(Dispatchers.Main)

        mView.initView(mModel)
        // Surprise and quick-post launches first fetch the customer so that the language is set
        // from the account. Other launches copy the locally stored objective, profile, tone and
        // language. Both callbacks receive a Boolean success flag.
        if (mModel.isActionSurprise || mModel.isHomeActionQuick) {
            updateCustomerData(InitPreferenceCallback(this))
        } else {
            initPreference(InitDataCallback(this))
        }
    }

    /**
     * Every listener subscription goes into mDisposable, so clearing the composite stops all of
     * them; calling this twice would subscribe each listener twice. After subscribing, it settles
     * the preload view, starts the permission request that leads to the gallery and fetches
     * business profiles for the first message.
     */
    internal fun initData() {
        mDisposable.add(respondListener())
        mDisposable.add(respondTypeListener())
        mDisposable.add(respondGalleryListener())
        mDisposable.add(videoDescriptionListener())
        mDisposable.add(aboutDescriptionListener())

        initBaseVisibility()
        initLocalGallery()
        initialMessageGenerator()
    }

    internal fun showBaseViewDelayed(delayMillis: Long) {
        // mBase is hidden at once and shown again after delayMillis on the main thread. The timer
        // belongs to mDisposable, so if the composite is cleared first, the base view stays
        // hidden.
        mView.mBase.visibility = View.GONE
        mDisposable.add(Observable.just(true)
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mView.mBase.visibility = View.VISIBLE
            })
    }

    private fun initBaseVisibility() {
        // Inside SocialAIActivity the preload view stays up for DURATION_1000; under any other
        // host it is removed immediately.
        if(mModel.isSocialActivity) {
            mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.mPreloadView.visibility = View.GONE
                })
        } else {
            mView.mPreloadView.visibility = View.GONE
        }
    }

    private fun updateCustomerData(completion: (Boolean) -> Unit) {
        // The customer's language is stored, falling back to "en" when data, content, customer or
        // language is null. On a missing body or a thrown error, completion(false) runs before
        // doError, so the caller always hears the outcome once per request.
        mDisposable.add(mModel.apiGetCustomer()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if (response.body() != null) {

                    val language: String = response.body()!!.data?.content?.customer?.language ?: "en"
                    mModel.setUserLanguage(language)

                    completion(true)
                } else {
                    completion(false)
                    doError(response)
                }
            }, { throwable ->
                completion(false)
                doError(throwable)
            })

        )
    }

    internal fun initPreference(completion: (Boolean) -> Unit) {
        // Copies the locally stored objective, profile ID, tone and language into the working
        // fields used by generation. No request is made, so completion(true) runs synchronously on
        // the caller's thread and always reports success.
        mModel.mObjectiveType = mModel.localSocialAIObjectiveType
        mModel.mProfileID = mModel.localSocialAIProfileID
        mModel.mToneType = mModel.localSocialAIToneType
        mModel.mLanguageCode = mModel.localSocialAILanguage
        completion(true)
    }

    private fun initLocalGallery() {
        // Shows the gallery progress, then asks the host activity for camera, write-storage and
        // image-read permissions; the result goes to mModel.permissionListener. From API 33
        // (TIRAMISU) on, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE. When the host is
        // neither SocialAIActivity nor MainActivity, no request is made.
        mView.showProgressGallery()

        if(mModel.activity is SocialAIActivity) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionsList: Array<String> = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
                (mModel.activity as SocialAIActivity).requestPermission(mModel.permissionListener, *permissionsList)
            } else {
                val permissionsList: Array<String> = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                (mModel.activity as SocialAIActivity).requestPermission(mModel.permissionListener, *permissionsList)
            }
        } else if (mModel.activity is MainActivity) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionsList: Array<String> = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
                (mModel.activity as MainActivity).requestPermission(mModel.permissionListener, *permissionsList)
            } else {
                val permissionsList: Array<String> = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                (mModel.activity as MainActivity).requestPermission(mModel.permissionListener, *permissionsList)
            }
        }
    }

    private fun initSaveToGallery() {
        // Requests write-storage permission only. The generate button uses this for image-based
        // post types, and the next step is decided by mModel.permissionListener when the result
        // arrives.
        if(mModel.activity is SocialAIActivity) {
            val permissionsList: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            (mModel.activity as SocialAIActivity).requestPermission(mModel.permissionListener, *permissionsList)
        } else if (mModel.activity is MainActivity) {
            val permissionsList: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            (mModel.activity as MainActivity).requestPermission(mModel.permissionListener, *permissionsList)
        }
    }

    /**
     * throttleFirst keeps the first click and drops the rest within DURATION_1000, so a double tap
     * on Generate starts only one request chain.
     */
    private fun respondListener() = mView.listener()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe {
        when(it) {
            R.id.iv_home -> {
                mModel.onBackPressedActivity()
            }

            R.id.cl_businessProfileContainer -> {
                mModel.hideKeyboard()
                showProfilesBottomSheetsDialog(this)
                mModel.addStatisticList("Create Social Post/Settings")
            }

            R.id.cl_objectiveContainer -> {
                mModel.hideKeyboard()
                showObjectiveBottomSheetsDialog()
                mModel.addStatisticList("Create Social Post/Settings")
            }

            R.id.cl_languageContainer -> {
                mModel.hideKeyboard()
                showLanguageBottomSheetsDialog()
                mModel.addStatisticList("Create Social Post/Settings")
            }

            R.id.btn_generate -> {
                // Validation runs in this order. Types 0, 1 and 2 need a selected image. Type 4
                // needs both video and about text and shows an error for each empty field before
                // returning. Types 3 and 5 need the about text. Finally, a business profile is
                // required unless the screen was launched as quick GMSP. For example, type 4 with
                // the about text filled and the video text empty shows only the video error and
                // stops.
                if((mModel.mSelectedPostType == 1
                            || mModel.mSelectedPostType == 0
                            || mModel.mSelectedPostType == 2)
                    && RawTextUtils.isEmpty(mModel.selectedVisionImageURL)
                ) {
                    mView.showSelfieError(true)
                } else {
                    if (mModel.mSelectedPostType == 4) {
                        if (mView.mVideoEditText.text.isEmpty() || mView.mAboutEditText.text.isEmpty()) {
                            if (mView.mVideoEditText.text.isEmpty()) {
                                mView.showVideoError(true)
                            }

                            if (mView.mAboutEditText.text.isEmpty()) {
                                mView.showAboutError(true)
                            }
                            return@subscribe
                        }

                    } else if (mModel.mSelectedPostType == 3 || mModel.mSelectedPostType == 5) {

                        if (mView.mAboutEditText.text.isEmpty()) {
                            mView.showAboutError(true)
                            return@subscribe
                        }

                    }

                    if (isBusinessProfileRequired() && RawTextUtils.isEmpty(mModel.mProfileID)) {
                        mView.showBusinessProfileError(true)
                    } else {
                        // Routing works as follows. A quick-post launch with no image generates a
                        // post directly. Type -2 with an image, or types 0, 1 and 2, go to the
                        // storage-permission request. Every other case clears the surprise flag,
                        // shows progress and blocks the UI, then either starts a post workflow
                        // (types -2, 3, 4 and 5) or asks for a message with an empty resource URL.
                        if (mModel.isHomeActionQuick && mModel.selectedVisionImageURL == "") {
                            showProgress()
                            blockUi()
                            generatePost()
                        } else if ((mModel.mSelectedPostType == -2 && mModel.selectedVisionImageURL != "")
                            || mModel.mSelectedPostType == 0
                            || mModel.mSelectedPostType == 1
                            || mModel.mSelectedPostType == 2
                        ) {

                            initSaveToGallery() // Permission

                        } else {
                            mModel.setIsSurprise(false)

                            showProgress()
                            blockUi()

                            if(mModel.mSelectedPostType == -2
                                || mModel.mSelectedPostType == 5
                                || mModel.mSelectedPostType == 3
                                || mModel.mSelectedPostType == 4)
                            {
                                generatePost()
                            } else {
                                // Reached only for type values outside -2 and 0 to 5, since every
                                // listed type was handled above.
                                generateMessage("")
                            }
                        }
                    }
                }
            }

            R.id.btn_surprise -> {
                initSurprise()
            }

            R.id.tv_videoDescriptionClear -> {
                mView.clearVideoDescription()
            }

            R.id.tv_aboutDescriptionClear -> {
                mView.clearAboutDescription()
            }

            R.id.iv_removeImage -> {
                clearSelectedImage()
            }
        }
    }

    private fun isBusinessProfileRequired(): Boolean {
        // Quick GMSP launches are the only case where no business profile is needed before
        // generating.
        return !mModel.isHomeActionQuickGMSP
    }

    private fun generatePost() {
        // Opens a new topic; NewTopicCallback receives the response body, or null when the request
        // fails.
        initializeWorkflow(NewTopicCallback(this))
    }

    private fun initializeWorkflow(completion: (NewTopicResponse?) -> Unit) {

        // The new topic id is stored in mModel (0 when the body has none) before completion runs,
        // so the callback can already rely on mModel.topic for sendMessage.
        mDisposable.add(mModel.getAiInitialize()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                if (response.body() != null) {
                    mModel.setTopic(response.body()?.id ?: 0)
                    completion(response.body())
                } else {
                    completion(null)
                    doError(response)
                }
            }, { throwable ->
                completion(null)
                doError(throwable)
            })
        )
    }


    internal fun sendMessage(completion: (AiMessageResponse?) -> Unit) {
        // Sends messageRequestText to mModel.topic, which initializeWorkflow must have set first.
        // The reply text is stored as the post text before completion receives the body;
        // completion receives null on either failure path.
        mDisposable.add(mModel.postMessage(mModel.topic, mModel.messageRequestText)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if (response.body() != null) {
                    mModel.setFacebookText(response.body()?.responseText)
                    completion(response.body())
                } else {
                    completion(null)
                    doError(response)
                }

            }, { throwable ->
                completion(null)
                doError(throwable)
            })
        )
    }

    internal fun initImage(salesAIMessageResponseText: String, completion: (String?) -> Unit) {
        // Requests an image for the given text and stores image1 as the selected image URL, or an
        // empty string when it is absent. completion receives that stored URL on success and null
        // on failure.
        mDisposable.add(mModel.postImage(salesAIMessageResponseText)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if (response.body() != null) {
                    mModel.selectedVisionImageURL = response.body()?.image1 ?: ""
                    completion(mModel.selectedVisionImageURL)
                } else {
                    completion(null)
                    doError(response)
                }

            }, { throwable ->
                completion(null)
                doError(throwable)

            })
        )
    }

    private fun clearSelectedImage() {
        // Clearing the stored URI to an empty string makes the Generate checks treat the image as
        // missing again; the view returns to the picker container.
        mModel.setSelectedImageURI("")
        mView.showImagesContainer()
    }

    fun initGalleryData() {
        // Reloads albums and image items as two independent flows that query on Dispatchers.IO and
        // bind through mLifecycleScope on the main thread. The Rx wrapper only moves the launch
        // off the caller's thread; throttleFirst has a single emission to act on. Exceptions
        // thrown while the flows are being built or launched are caught and ignored.
        mDisposable.add(Observable.just(true)
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe({
                try {

                    // The device's albums
                    flow<List<GalleryFilterData>> { emitGalleryDirectories(this@SocialAIFragmentPresenter) }
                        .flowOn(Dispatchers.IO)
                        .onEach { bindAlbumList(this@SocialAIFragmentPresenter, it) }
                        .launchIn(mLifecycleScope)

                    // Fill the gallery list from a cursor over the device images, newest first
                    flow<List<GeneralGalleryItem>> { emitGalleryItems(this@SocialAIFragmentPresenter) }
                        .flowOn(Dispatchers.IO)
                        .onEach { bindGalleryItems(this@SocialAIFragmentPresenter, it) }
                        .launchIn(mLifecycleScope)

                } catch (throwable: Throwable) {
                }

            }, {

            })
        )
    }

    fun clearGalleryData() {
        // Empties the gallery adapter on the main thread. subscribeOn(io) only affects where the
        // single true value is emitted.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // LIST ADAPTER
                mView.updateGalleryAdapter(mutableListOf())

            }, { throwable ->

                doError(throwable)
            })
        )
    }

    internal fun reqPagingList(cursor: Cursor?): List<GeneralGalleryItem> {
        // Reads one page from the cursor using the shared queryParameter and keeps only each
        // item's URI string. The result does not touch the dataList property, because the local
        // name shadows it.
        val dataList = galleryProvider.fetchList(cursor, queryParameter)
            .map { GeneralGalleryItem(it.uri.toString()) }
        return dataList
    }

    internal fun bindingSelectAlbum(data: GalleryFilterData) {
        // Remembers the chosen album without reloading anything.
        currentAlbum = data
    }

    internal fun initSurprise() {
        // A surprise run sets the flag, shows progress and blocks the UI, then opens a topic
        // directly, bypassing the Generate button's validation of image, texts and profile.
        mModel.setIsSurprise(true)

        showProgress()
        blockUi()
        generatePost()
    }

    fun showPermissionError() {
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    private fun initialMessageGenerator() {
        // Inside SocialAIActivity the full-screen dialog covers the profile fetch, unless it is
        // already showing from a surprise launch.
        if(mModel.isSocialActivity && !mProgressDialogATP.isShowing) {
            mProgressDialogATP.show()
        }

        // AI MESSAGE
        getBusinessProfiles(InitialMessageGenerator(this))
    }

    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        // Stores the fetched profiles, and when exactly one exists it is selected automatically
        // through setBusinessProfile, which also loads its details. The inline gallery progress is
        // hidden on every outcome; on a thrown error the full-screen dialog is hidden too, but
        // only for surprise runs.
        mDisposable.add(mModel.getProfiles()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if(response.body() != null) {
                    mModel.setBusinessProfiles(response.body()!!.data)
                    val profiles = mModel.getBusinessProfiles()
                    if(profiles.size == 1) {
                        setBusinessProfile(profiles[0])
                    }
                    completion(true)
                } else {
                    completion(false)
                    doError(response)
                }

                mView.hideProgress()

            }, { throwable ->
                completion(false)
                if (mModel.isActionSurprise) {
                    hideProgress()
                }
                mView.hideProgress()
                doError(throwable)
            })
        )
    }

    internal fun getAIProfile(completion: (Boolean) -> Unit) {
        // Chains two requests: the profile named by mProfileID, then the current AI profile.
        // flatMap starts the second only after the first answers. A missing body from either call
        // is tolerated and completion(true) still runs; only a thrown error reports false.
        mDisposable.add(mModel.getProfile(mModel.mProfileID)
            .flatMap { response ->

                if (response.body() != null) {
                    mView.showBusinessProfileError(false)
                    mModel.mAiBusinessProfile = response.body()
                }
                mModel.getNowAIProfile()

            }
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if (response.body() != null) {
                    mModel.mNowAiBusinessProfile = response.body()!!
                }
                completion(true)

            }, { throwable ->
                completion(false)
                doError(throwable)
            })
        )
    }

    internal fun getServiceAccount(completion: (Boolean) -> Unit) {
        // Stores the bot service account; completion reports whether the response carried a body.
        mDisposable.add(mModel.getBotServiceAccount()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if(response.body() != null) {
                    mModel.mServiceAccount = response.body()
                    completion(true)
                } else {
                    completion(false)
                    doError(response)
                }

            }, { throwable ->
                completion(false)
                doError(throwable)
            })
        )
    }

    internal fun getBots(completion: (Boolean) -> Unit) {
        // Takes the first bot's id as the current bot, or -1 when that id is null. An empty list
        // reports false without calling doError, unlike a missing body, which reports false and
        // shows the error.
        mDisposable.add(mModel.getBots()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if(response.body() != null) {

                    val botList = response.body()!!.toMutableList()

                    if(botList.size > 0) {
                        mModel.setCurrentBotID(botList[0].id ?: -1)
                        completion(true)
                    } else {
                        completion(false)
                    }
                } else {
                    completion(false)
                    doError(response)
                }

            }, { throwable ->
                completion(false)
                doError(throwable)
            })
        )
    }

    private fun hideProgressDelayed() {
        // Keeps the dialog over the freshly shown result for DURATION_2000 before dismissing it;
        // the timer is disposed with mDisposable.
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                hideProgress()
            })
    }

    internal fun hideProgressDelayed(delayMillis: Long) {
        // Same as the fixed-delay variant, but the caller chooses the delay.
        mDisposable.add(Observable.just(true)
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                hideProgress()
            })
    }

    private fun showProgress() {
        // Posts to the main thread, so callers on background threads can use it. isShowing
        // prevents a second show, and any exception from show is printed instead of propagating.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                try {
                    if (!mProgressDialogATP.isShowing) {
                        mProgressDialogATP.show()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        )
    }

    internal fun hideProgress() {

        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                try {
                    if (mProgressDialogATP.isShowing) {
                        mProgressDialogATP.dismiss()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        )
    }

    //////////////////////////////////////////////////////

    private fun videoDescriptionListener() = RxTextView.textChanges(mView.mVideoEditText)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .toFlowable(BackpressureStrategy.LATEST)
        .skip(1)
        .subscribe { charSequence: CharSequence ->

            if (!RawTextUtils.isEmpty(charSequence)) {
                // skip(1) drops the value that textChanges emits on subscription, so only real
                // edits reach the model. Non-empty text clears the video error, and every change,
                // including clearing to empty, is copied into the model.
                mView.showVideoError(false)
            }

            mModel.setVideoDescription(charSequence)
        }

    private fun aboutDescriptionListener() = RxTextView.textChanges(mView.mAboutEditText)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .toFlowable(BackpressureStrategy.LATEST)
        .skip(1)
        .subscribe { charSequence: CharSequence ->

            if (!RawTextUtils.isEmpty(charSequence)) {
                // Inside this branch the text is non-empty, so the argument is always false and
                // the about error is cleared. The model receives every change, as with the video
                // field.
                mView.showAboutError(RawTextUtils.isEmpty(charSequence))
            }

            mModel.setAboutDescription(charSequence)
        }

    //////////////////////////////////////////////////////

    private fun respondTypeListener(): Disposable {
        // Copies a tapped type from 0 to 5 into mSelectedPostType; any other value leaves the type
        // unchanged, but the adapter is still refreshed. throttleFirst with DURATION_500 drops
        // taps that follow the first one within that window.
        return mView.typeListener()
            .throttleFirst(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {

                when(it) {
                    1 -> {
                        mModel.mSelectedPostType = 1
                    }

                    0 -> {
                        mModel.mSelectedPostType = 0
                    }

                    3 -> {
                        mModel.mSelectedPostType = 3
                    }

                    2 -> {
                        mModel.mSelectedPostType = 2
                    }

                    4 -> {
                        mModel.mSelectedPostType = 4
                    }

                    5 -> {
                        mModel.mSelectedPostType = 5
                    }
                }

                mView.updatePostTypeAdapter(mModel)
            }
    }

    fun selectType(postTypeID: Int?) {
        // Direct-call form of the type switch: the same 0 to 5 mapping applies, and null or
        // out-of-range IDs keep the current type while the adapter redraws.
        when(postTypeID){
            1 -> {
                mModel.mSelectedPostType = 1
            }

            0 -> {
                mModel.mSelectedPostType = 0
            }

            3 -> {
                mModel.mSelectedPostType = 3
            }

            2 -> {
                mModel.mSelectedPostType = 2
            }

            4 -> {
                mModel.mSelectedPostType = 4
            }

            5 -> {
                mModel.mSelectedPostType = 5
            }
        }

        mView.updatePostTypeAdapter(mModel)
    }

    private fun respondGalleryListener(): Disposable {
        // Item ids decide the action: 0 opens the camera, 1 selects a picked image and 2 opens the
        // system gallery. A null item is ignored. Taps within DURATION_500 of the previous one are
        // dropped.
        val response = mView.galleryListener()
            .throttleFirst(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { item: SocialAISelectedImageModel? ->

                if(item != null) {

                    when(item.id) {
                        // Camera
                        0 -> {
                            // The camera opens only when the camera-permission error is hidden.
                            // Otherwise the settings prompt asks for camera and gallery together
                            // only when the read error is visible and, on TIRAMISU or later, the
                            // gallery error is visible as well; in every other case it asks for
                            // the camera alone.
                            if(!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) {
                                mModel.capturePhoto()
                            } else {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                    && !(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                                    mModel.showPermissionSettings(cameraPermission = true, galleryPermission = false)
                                } else if (!(mModel.activity as PermissionActivity).isVisibilityPermissionReadError) {
                                    mModel.showPermissionSettings(cameraPermission = true, galleryPermission = false)
                                } else {
                                    mModel.showPermissionSettings(cameraPermission = true, galleryPermission = true)
                                }
                            }
                        }
                        // Image from Custom Gallery
                        1 -> {
                            selectImage(item)
                        }
                        // Images from Gallery
                        2 -> {
                            // Below TIRAMISU the gallery always opens. From TIRAMISU on, it opens
                            // only while the gallery-permission error is hidden. Otherwise the
                            // settings prompt asks for the gallery, plus the camera when the
                            // camera error is also visible.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && !(mModel.activity as PermissionActivity).isVisibilityPermissionGalleryError) {
                                mModel.selectImageGallery()
                            } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                mModel.selectImageGallery()
                            } else if(!(mModel.activity as PermissionActivity).isVisibilityPermissionCameraError) {
                                mModel.showPermissionSettings(cameraPermission = false, galleryPermission = true)
                            } else {
                                mModel.showPermissionSettings(cameraPermission = true, galleryPermission = true)
                            }
                        }
                    }
                }
            }
        return response
    }

    private fun selectImage(item: SocialAISelectedImageModel) {

        // Used for restored launch images, custom-gallery taps and selectGalleryFirstImage. It
        // clears the missing-image error, previews the URL and stores it for Generate.
        mView.showSelfieError(false)
        mView.showSelectedImageContainer(item.imageURL)
        mModel.setSelectedImageURI(item.imageURL)
    }

    fun updateGallery(bitmap: Bitmap) {
        mView.showProgressGallery()
        // mModel.context must be non-null or !! throws. saveImage itself reloads the gallery and
        // selects the newest image after writing.
        val context: Context = mModel.context!!
        saveImage(bitmap, context, "SelfieAI")
    }

    fun updateGallery() {
        // The reload and the delayed selection run independently. The DURATION_500 delay only
        // gives the reload a head start before the first image is picked from its own fresh query.
        mView.showProgressGallery()
        initGalleryData()
        mDisposable.add(Observable.just(mView)
            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({

                // GET FIRST IMAGE
                selectGalleryFirstImage()

            }, { throwable ->

                doError(throwable)

            })
        )
    }

    private fun saveImage(mBitmap: Bitmap, context: Context, folderName: String) {

        // From API 29 (Q) on, a MediaStore row is inserted and the bitmap is streamed into it.
        // Earlier versions write a file under external storage in the folderName directory and
        // register its path afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "New Selfie")
                put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
            }

            val resolver = context.contentResolver
            // insert returns null when no row can be created. In that case nothing is written, but
            // the gallery is still reloaded below.
            val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {

                // saveImageToStream closes this stream after compressing, so the row is updated
                // only after the data has been written.
                val outputStream = resolver.openOutputStream(uri)
                saveImageToStream(mBitmap, outputStream)

                values.put(MediaStore.Images.Media.IS_PENDING, false)
                resolver.update(uri, values, null, null)
            }
        }

        else {
            val root = Environment.getExternalStorageDirectory().toString()
            val myDir = File("$root/$folderName")
            if (!myDir.exists()) {
                myDir.mkdirs()
            }

            // A millisecond-timestamp name keeps saves distinct. The content is still PNG, because
            // saveImageToStream always compresses to that format.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(myDir, fileName)

            // Rotates by -90 degrees with filtering before saving. For a quarter turn,
            // createBitmap returns a new bitmap with width and height swapped; for example,
            // 4000x3000 becomes 3000x4000.
            val matrix = Matrix()
            matrix.postRotate(-90f)
            val bmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, matrix, true)

            val out = FileOutputStream(file)
            saveImageToStream(bmp, out)
            // The legacy DATA column points MediaStore at the file just written.
            val values = contentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        // Runs after both branches, so the new picture shows in the picker and becomes the
        // selected image.
        initGalleryData()
        // GET FIRST IMAGE
        selectGalleryFirstImage()
    }

    private fun selectGalleryFirstImage() {
        // The device's albums
        flow<List<GalleryFilterData>> { DirectoryEmitter(this@SocialAIFragmentPresenter).invoke(this) }
            .flowOn(Dispatchers.IO)
            .onEach { AlbumListUpdater(this@SocialAIFragmentPresenter).invoke(it) }
            .launchIn(mLifecycleScope)

        // Select the newest image of a fresh cursor
        flow<List<GeneralGalleryItem>> { FirstImageCursorEmitter(this@SocialAIFragmentPresenter).invoke(this) }
            .flowOn(Dispatchers.IO)
            .onEach { images ->
                images.firstOrNull()?.let { selectImage(SocialAISelectedImageModel(1, it.imageUrl)) }
            }
            .launchIn(mLifecycleScope)
    }

    /**
     * DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, as MediaStore defines them, hence
     * the division by 1000 for one and not the other.
     */
    fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        // A null stream is skipped. Quality 100 has no effect on lossless PNG. Compression and
        // close errors are printed and not rethrown, so callers cannot see whether the write
        // succeeded.
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun selectImage(uri: Uri) {

        // Nothing happens without an activity. Otherwise the MIME type and size are logged, and
        // the URI string is previewed and stored exactly as in the model-based overload.
        if(mModel.activity != null) {
            Timber.d("IMAGE extension GALLERY LIST: ${getMimeType(mModel.activity as Context, uri)}" +
                    ", ${getFileSize(mModel.activity as Context, uri)}")

            mView.showSelfieError(false)
            mView.showSelectedImageContainer(uri.toString())
            mModel.setSelectedImageURI(uri.toString())
        }
    }

    fun generateVisionAI() {
        // First step of the upload chain. Only images that getMimeType reports as png, jpeg or jpg
        // proceed; other types show a format error, and an empty URL reports an error. Progress
        // and the UI block are applied inside flatMap, and after DURATION_500 scaleImage runs on
        // the main thread.
        if(!RawTextUtils.isEmpty(mModel.selectedVisionImageURL)){

            if (mModel.activity != null) {

                val imageSize = getFileSize(mModel.activity as Context, mModel.selectedVisionImageURL.toUri())
                val imageType = getMimeType(mModel.activity as Context, mModel.selectedVisionImageURL.toUri())
                Timber.d("generateVisionAI image size: $imageSize")
                Timber.d("generateVisionAI image type: $imageType")

                when (imageType) {
                    "png", "jpeg", "jpg" -> {

                        Timber.d("IMAGE SIZE IS: $imageSize")
                        Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")

                        mDisposable.add(Observable.just(true)
                            .flatMap { showProgress(); blockUi(); Observable.just(true) }
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            // 1 STEP // Scale Image
                            .subscribe({
                                scaleImage()
                            }, {
                                doError(it)
                                hideProgress()
                                unblockUi()
                            })
                        )
                    }

                    else -> {
                        mModel.showErrorFileFormat()
                    }
                }
            }
        } else {
            doError("generateSelfieAI: EMPTY IMAGE")
        }
    }

    private fun blockUi() {
        // Marshals mModel.blockUi onto the main thread, so the upload chain can call it from its
        // background callbacks; any exception is printed.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                try {
                    mModel.blockUi()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        )
    }

    private fun unblockUi() {
        // Main-thread counterpart of blockUi; it is called from background upload callbacks as
        // well as from main-thread ones.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                try {
                    mModel.unblockUi()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        )
    }

    //////////////////////////////////////////////////

    private fun loadPicture(url: String) {
        // Second step of the upload chain. The file name is the text after the last slash, so
        // a/b/photo.png gives photo.png; a URL without a slash is used whole. That name is sent to
        // obtain an upload URL and a SAS token.
        showProgress()
        blockUi()

        val fileName = url.substring(url.lastIndexOf("/") + 1)

        // uploadAzureFile does nothing unless this flag is set, so it must be true before the
        // upload URL request returns.
        mResponseUploadStarted = true

        // 2 STEP
        mDisposable.add(mModel.apiUploadFileURL(fileName)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe({ response ->

                if (response.body() != null) {
                    prepareImage(response.body())

                } else {
                    hideProgress()
                    unblockUi()
                    doError(response)
                }
            }, { throwable ->
                hideProgress()
                unblockUi()
                doError(throwable, 2)
            })
        )
    }

    private fun prepareImage(urlModel: UploadURLModel?) {
        // Saves the returned resource URL in the model before uploading, so generateMessage can
        // later read mModel.resourceUrl. The scaled temp file is preferred, and the original
        // selected URI is used only when scaleImage stored no scaled copy.
        mModel.saveImageURL(urlModel?.resourceUrl)

        mDisposable.add(Observable.just(urlModel)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe({ model ->

                // 3 STEP
                if (model != null) {

                    if (mScaledBitmapUriToDelete != null) {
                        val path = mScaledBitmapUriToDelete!!.path!!

                        Timber.e("IMAGE PATH FILE: $path")

                        // 4 STEP // SCALED Azure upload
                        uploadAzureFile("file://$path", model, false)
                    } else {
                        // 4 STEP // ORIGINAL Azure upload
                        uploadAzureFile(mModel.selectedVisionImageURL, model, false)

                    }
                } else {
                    hideProgress()
                    unblockUi()
                    doError(SingletonContext.getString(R.string.image_upload_failed))
                }

            }, { throwable ->
                hideProgress()
                unblockUi()
                doError(throwable)
            })
        )
    }

    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?, isNeedProgress: Boolean) {
        // The upload happens only after loadPicture has started the chain. isNeedProgress lets a
        // direct caller raise progress and the UI block itself; this flow passes false because
        // they are already active.
        if (mResponseUploadStarted) {
            if (isNeedProgress) {
                showProgress()
                blockUi()
            }

            if(fileURL != null && urlModel != null) {
                try {

                    // mModel.context must be non-null. getPath turns the URI into a local path,
                    // and any exception from here to the upload lands in the catch below, which
                    // reports it and releases the UI.
                    val file = UriUtility.getPath(mModel.context!!, Uri.parse(fileURL))

                    // The blob client path runs only on API 26 (O) and later; older devices
                    // receive the azure_bug_text error and have the UI released.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val blobClient: BlobClient =
                            BlobClientBuilder()
                                .endpoint(urlModel.resourceUrl)
                                .sasToken(urlModel.sasToken)
                                .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                                .buildClient()

                        // Uploads from the local path with a timeout of 60 * 4 = 240 seconds. The
                        // upload call runs immediately while Observable.just is being built, on
                        // the calling thread, which in this flow is prepareImage's background
                        // thread.
                        val fileUploadOptions = BlobUploadFromFileOptions(file)

                        // 5 STEP // Azure upload
                        mDisposable.add(Observable.just(
                            blobClient.uploadFromFileWithResponse(
                                fileUploadOptions,
                                Duration.ofSeconds((60 * 4).toLong()),
                                com.azure.core.util.Context.NONE
                            )
                        )
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .flatMap { response ->
                                if (response.statusCode == 200 || response.statusCode == 201) {
                                    // Only status 200 or 201 passes on. Any other status unblocks
                                    // the UI and completes empty, so the subscriber never receives
                                    // an item for it.
                                    Observable.just(response)
                                } else {
                                    unblockUi()
                                    Observable.empty()
                                }
                            }
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ response ->
                                if (response.statusCode == 200 || response.statusCode == 201) {

                                    // 6 STEP
                                    Timber.d("Thumbnail url: %s", mModel.resourceUrl)
                                    // Sixth step of the chain: it clears the surprise flag and
                                    // asks for the post text about the uploaded resource URL, with
                                    // an empty string when the model has none.
                                    mModel.setIsSurprise(false)
                                    generateMessage(mModel.resourceUrl ?: "")

                                } else {
                                    doError(SingletonContext.getString(R.string.unexpected_error) + ": status code - " + (response.statusCode))
                                    hideProgress()
                                    unblockUi()
                                }

                                Timber.d("FILE DELETE ACTION")
                                // The scaled temp file is deleted after either branch of the
                                // status check, whether or not generation was started.
                                deleteScaledImageFile()

                            }, { throwable ->
                                doError(throwable)
                                hideProgress()
                                unblockUi()
                            })
                        )
                    }
                    else {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        hideProgress()
                        unblockUi()
                    }
                } catch (throwable: Throwable) {
                    doError(throwable)
                    hideProgress()
                    unblockUi()
                }
            } else {
                doError(SingletonContext.getString(R.string.unexpected_error))
                hideProgress()
                unblockUi()
            }
        }
    }

    /**
     * Decodes the selected image, removes its EXIF data through clearExifData, scales it to
     * AppScope.MAX_IMAGE_WIDTH and writes it with getImageFile. The file's URI is remembered for
     * later deletion before loadPicture starts. Every failure here reports the same generic error.
     */
    @Throws(IOException::class)
    private fun scaleImage() {
        var bitmap: Bitmap? = null
        val contentResolver: ContentResolver? = mModel.activity?.contentResolver
        val imageUri: Uri = mModel.selectedVisionImageURL.toUri()

        try {
            if (contentResolver != null) {
                // API 28 (P) is the level that introduced ImageDecoder, so older devices use the
                // MediaStore decoder.
                val decodedBitmap = if (Build.VERSION.SDK_INT < 28) {

                    MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        imageUri
                    )

                } else {
                    val source = ImageDecoder.createSource(
                        contentResolver,
                        imageUri
                    )
                    ImageDecoder.decodeBitmap(source)
                }

                // mModel.activity is known to be non-null here, because contentResolver was read
                // from it above.
                bitmap = clearExifData(mModel.activity!!, decodedBitmap)
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        }

        // 2 STEP // Scale Image
        if(bitmap != null) {
            val scaledBitmap = scaleBitmap(bitmap, AppScope.MAX_IMAGE_WIDTH)
            Timber.d("EXIF: IMAGE SCALED")

            if (scaledBitmap != null) {
                if(mModel.activity != null) {
                    val scaledUri = getImageFile(scaledBitmap).toUri()
                    mScaledBitmapUriToDelete = scaledUri

                    // 3 STEP
                    loadPicture(scaledUri.toString())
                } else {
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                }
            }
            else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            }
        } else {
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
        }
    }

    private fun deleteScaledImageFile() {

        // Deletes the temp file only if it still exists. The field is not cleared; scaleImage
        // overwrites it on the next successful scale.
        if (mScaledBitmapUriToDelete != null) {

            val path = mScaledBitmapUriToDelete!!.path!!
            val file = File(path)

            if (file.exists()) {
                Timber.d("AZURE FILE DELETED !!!")

                file.delete()

            } else {
                Timber.d("AZURE FILE NOT DELETED !!!")
            }
        }
    }

    private fun generateMessage(resourceUrl: String) {
        // Sends the resource URL with a fixed platform string and stores the reply as both the
        // vision text and the post text, plus its status, which becomes an empty string when null.
        // Types -2, 0 and 2 show the result at once. Type 1 first requests a generated image from
        // the reply text and shows that image instead. Other types only store the text.
        mDisposable.add(mModel.postVisionAIMessage("facebook", resourceUrl)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                if (response.body() != null) {

                    mModel.setVisionText(response.body()!!.responseText)
                    mModel.setFacebookText(response.body()!!.responseText)
                    mModel.mMessageResponseStatus = response.body()!!.status ?: ""

                    if(mModel.selectedPostType == -2
                        || mModel.selectedPostType == 0
                        || mModel.selectedPostType == 2) {

                        // This callback already runs on the main thread, so the model is unblocked
                        // directly rather than through the Rx-wrapped unblockUi.
                        mModel.unblockUi()
                        mModel.showSocialMessageAI(mModel.selectedVisionImageURL)
                        hideProgressDelayed()
                        // Runs after showSocialMessageAI has received the URL, so the shown result
                        // keeps its image while the form goes back to the empty picker.
                        clearSelectedImage()

                    } else if(mModel.selectedPostType == 1) {

                        mDisposable.add(mModel.postImage(response.body()!!.responseText ?: "")
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ salesSecondResponse ->

                                if (salesSecondResponse.body() != null) {

                                    var salesImageURL = mModel.selectedVisionImageURL
                                    salesImageURL = salesSecondResponse.body()!!.image1 ?: ""

                                    // The generated image replaces the user's selected image
                                    // before the result is shown; an empty string is stored when
                                    // image1 is absent.
                                    mModel.selectedVisionImageURL = salesImageURL
                                    mModel.unblockUi()
                                    mModel.showSocialMessageAI(mModel.selectedVisionImageURL)
                                    hideProgressDelayed()
                                    clearSelectedImage()

                                } else {
                                    // Failure paths dismiss the dialog directly, since they
                                    // already run on the main thread, and unblock the model before
                                    // reporting the error.
                                    if (mProgressDialogATP.isShowing) {
                                        mProgressDialogATP.dismiss()
                                    }

                                    mModel.unblockUi()
                                    doError(salesSecondResponse)
                                }

                            }) { throwable ->

                                if (mProgressDialogATP.isShowing) {
                                    mProgressDialogATP.dismiss()
                                }

                                mModel.unblockUi()
                                doError(throwable)
                            }
                        )
                    }

                } else {
                    if (mProgressDialogATP.isShowing) {
                        mProgressDialogATP.dismiss()
                    }

                    mModel.unblockUi()

                    doError(response)
                }

            }, { throwable ->

                if (mProgressDialogATP.isShowing) {
                    mProgressDialogATP.dismiss()
                }

                mModel.unblockUi()

                doError(throwable)

            })
        )
    }

    // Language
    var languageCode: String = ""


    /**
     * Sizes in dp for bottom-sheet lists: search area, header, one row and the overall cap used by
     * initMenuHeight.
     */
    private val SEARCH_SPACE = 98
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640

    /**
     * Lets initSearchListeners wire the search field only once for each opening of the profile
     * dialog; the dialog sets it back to true each time it opens.
     */
    private var isNeedSearchListener = true
    /**
     * Recreated for every profile dialog; the search subscription updates whichever adapter is
     * current.
     */
    private lateinit var mBusinessProfilesAdapter: BusinessProfilesAdapter

    // 1. Pass view and list count
    private fun initMenuHeight(view: RecyclerView, listCount: Int) {
        // From 1 to 8 items, the height is the rows plus header and search space. For 3 items that
        // is 3*78 + 16 + 98 dp, with each part converted to pixels separately. An empty list, or
        // more than 8 items, uses the 640 dp cap.
        val layoutParams = view.layoutParams
        if (listCount in 1..8) {
            val headerSpaceItem = dpToPx(mModel.context, HEADER_SPACE)
            val searchSpaceItem = dpToPx(mModel.context, SEARCH_SPACE)
            val numberItem = dpToPx(mModel.context, ITEM_SIZE)

            layoutParams.height = numberItem * listCount + headerSpaceItem + searchSpaceItem
            view.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(mModel.context, MAX_MENU_SIZE)
            view.layoutParams = layoutParams
        }
    }

    // 1. Select PROFILE
    fun showProfilesBottomSheetsDialog(listener: SocialAIFragmentPresenter) {

        // Nothing opens without a context. The presenter is handed to the adapter through
        // setListener, which is how initSearchListeners can be reached for this dialog.
        mModel.context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_social_business_profiles_layout, null))
            dialog.setCancelable(true)

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
                dialog.dismiss()
            }

            val menuRecyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            // The layout must contain recycler_view, or !! throws before the dialog is shown.
            initMenuHeight(menuRecyclerView!!, mModel.getBusinessProfilesSize()) // 1. Pass view and list count

            val actionSubject: PublishSubject<BusinessProfilesActionModel> = PublishSubject.create()

            mBusinessProfilesAdapter = BusinessProfilesAdapter(actionSubject)
            val layoutManager = LinearLayoutManager(mModel.context)

            isNeedSearchListener = true
            mBusinessProfilesAdapter.setListener(listener)

            menuRecyclerView.layoutManager = layoutManager
            menuRecyclerView.adapter = mBusinessProfilesAdapter

            // A tap stores the profile ID, or an empty string when the profile or its id is null,
            // in memory and in local storage, clears the profile error and loads the details.
            // ProfileSelectionCallback also receives the dialog. Each opening adds one more
            // subscription to mDisposable.
            mDisposable.add(actionSubject.subscribe { item ->
                mModel.mProfileID = item.profile?.id ?: ""
                mModel.setLocalSocialAIProfileID(mModel.mProfileID)
                mView.showBusinessProfileError(false)

                getAIProfile(ProfileSelectionCallback(this, dialog))
            })

            // Fills the list with every profile and marks the current one through getProfileValue.
            mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, mModel.getProfileValue())

            dialog.show()
        }
    }

    // 1. Select ONLY PROFILES NUMBER IS 1
    private fun setBusinessProfile(profile: AiLiteBusinessProfile?) {

        // Used only when exactly one profile exists: it stores and loads that profile without any
        // dialog, just as a tap in the sheet would.
        mModel.mProfileID = profile?.id ?: ""
        mModel.setLocalSocialAIProfileID(mModel.mProfileID)

        getAIProfile(BusinessProfileUpdater(this))
    }

    // 1. Search PROFILE
    override fun initSearchListeners(searchView: EditText) {

        // Passes only queries of at least MIN_SEARCH_LOCAL_CONTACTS characters, or an empty one,
        // then skips the first value that passes, normally the text emitted on subscription.
        // Progress shows at once, and filtering waits for a debounce pause plus an extra delay,
        // both SEARCH_DELAY_1000. An empty query restores the full list.
        if (isNeedSearchListener) {
            isNeedSearchListener = false

            mDisposable.add(
                RxTextView.textChanges(searchView)

                    .filter { charSequence ->
                        charSequence.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || charSequence.isEmpty()
                    }
                    .skip(1)

                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { mView.showProgress(); Observable.just(it) }

                    .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)

                    .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)

                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe(
                        { result ->

                            mView.hideProgress()

                            // Filtering is local, through findBusinessProfiles on the already
                            // fetched list; no request is made here.
                            val query = result.toString()

                            if (RawTextUtils.isEmpty(query)) {
                                mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, mModel.getProfileValue())
                            } else {

                                val list = mModel.findBusinessProfiles(query)
                                mBusinessProfilesAdapter.setData(list, null, mModel.getProfileValue())
                            }
                        },
                        { throwable ->
                            doError(throwable)
                        })
            )
        }
    }

    /**
     * Each of the four checkboxes sets one objective. Checking stores its label, and unchecking
     * clears the objective to an empty string. Every tap updates the model, local storage and the
     * view, then closes the sheet, so at most one objective changes per opening.
     */
    fun showObjectiveBottomSheetsDialog() {

        mModel.context?.let { context ->

            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_social_ai_objective_layout, null))
            dialog.setCancelable(true)

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }

            // Tint Colors
            val colorDefault: Int = SingletonContext.getColor(R.color.imageTint)
            val colorDisable: Int = SingletonContext.getColor(R.color.imageDefaultTint)

            // Tint
            val checkboxInspire = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_inspire)
            val textViewInspire = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_inspire)
            textViewInspire?.text = "Inspire"
            checkboxInspire?.let {cb ->
                ThemeViewUtils.setAppCompatCheckBoxColors(cb, colorDisable, colorDefault)
            }
            checkboxInspire?.setOnClickListener {
                if (checkboxInspire.isChecked) {
                    mModel.mObjectiveType = "Inspire"
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                } else {
                    mModel.mObjectiveType = ""
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                }

                mView.updateView(mModel)
                dialog.dismiss()
            }

            // Tint
            val checkboxEntertain = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_entertain)
            val textViewEntertain = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_entertain)
            textViewEntertain?.text = "Entertain"
            checkboxEntertain?.let {cb ->
                ThemeViewUtils.setAppCompatCheckBoxColors(cb, colorDisable, colorDefault)
            }
            checkboxEntertain?.setOnClickListener {
                if (checkboxEntertain.isChecked) {
                    mModel.mObjectiveType = "Entertain"
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                } else {
                    mModel.mObjectiveType = ""
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                }

                mView.updateView(mModel)
                dialog.dismiss()
            }

            // Tint
            val checkboxEducate = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_educate)
            val textViewEducate = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_educate)
            textViewEducate?.setText("Educate")
            checkboxEducate?.let {cb ->
                ThemeViewUtils.setAppCompatCheckBoxColors(cb, colorDisable, colorDefault)
            }
            checkboxEducate?.setOnClickListener {
                if (checkboxEducate.isChecked) {
                    mModel.mObjectiveType = "Educate"
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                } else {
                    mModel.mObjectiveType = ""
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                }

                mView.updateView(mModel)
                dialog.dismiss()
            }

            // Tint
            val checkboxPromote = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_promote)
            val textViewPromote = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_promote)
            textViewPromote?.setText("Promote")
            checkboxPromote?.let {cb ->
                ThemeViewUtils.setAppCompatCheckBoxColors(cb, colorDisable, colorDefault)
            }
            checkboxPromote?.setOnClickListener {
                if (checkboxPromote.isChecked) {
                    mModel.mObjectiveType = "Promote"
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                } else {
                    mModel.mObjectiveType = ""
                    mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
                }

                mView.updateView(mModel)
                dialog.dismiss()
            }

            // Pre-checks the box whose label matches the stored objective. Setting isChecked from
            // code does not fire the click listeners attached above, so opening the sheet changes
            // nothing.
            initObjectiveFields(
                mModel.getObjectiveValue(),
                checkboxInspire,
                checkboxEntertain,
                checkboxEducate,
                checkboxPromote
            )

            dialog.show()
        }
    }

    private fun initObjectiveFields(
        checkboxValue: String?,
                                            checkboxInspire: AppCompatCheckBox?,
                                            checkboxEntertain: AppCompatCheckBox?,
                                            checkboxEducate: AppCompatCheckBox?,
                                            checkboxPromote: AppCompatCheckBox?
    ) {

        // Matching is exact and case-sensitive; null or any other value leaves every box
        // unchecked.
        if (checkboxValue == "Inspire") {
            checkboxInspire?.isChecked = true
        }

        if (checkboxValue == "Entertain") {
            checkboxEntertain?.isChecked = true
        }

        if (checkboxValue == "Educate") {
            checkboxEducate?.isChecked = true
        }

        if (checkboxValue == "Promote") {
            checkboxPromote?.isChecked = true
        }
    }

    /**
     * The pick is held in languageCode and committed to the model and local storage only by the
     * right button. The left button clears the pending choice and resets the list, while closing
     * the sheet discards the pick. languageCode starts from the model's current code, or an empty
     * string when that is null.
     */
    fun showLanguageBottomSheetsDialog() {

        mModel.context?.let {context ->

            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_sales_language_layout, null))
            dialog.setCancelable(true)

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            mModel.let {
                // Skips the collapsed state, so dragging down dismisses the sheet instead of
                // collapsing it; the peek height is derived from the screen height.
                dialog.getBehavior().setSkipCollapsed(true)
                dialog.getBehavior().setPeekHeight(dpToPx(it.context, SingletonContext.getScreenSize().y))
            }

            val menuRecyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            // The language list length sizes the list through the same 1 to 8 row rule as the
            // profile sheet.
            initMenuHeight(menuRecyclerView!!, mModel.aiLanguageList.size) // 1. Pass view and list count

            val actionSubject: PublishSubject<String> = PublishSubject.create()

            val menuBottomSheetsAdapter = AILanguageAdapter(actionSubject, mModel)
            val layoutManager = LinearLayoutManager(mModel.context)

            menuRecyclerView.layoutManager = layoutManager
            menuRecyclerView.adapter = menuBottomSheetsAdapter

            // Each adapter pick overwrites the pending code, so only the last pick before the
            // right button counts.
            mDisposable.add(actionSubject.subscribe {language ->
                languageCode = language
            })

            // BUTTONS
            dialog.findViewById<TextView>(R.id.btn_left)?.let {
                val string = SpannableString(SingletonContext.getString(R.string.clear))
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                it.text = string
                it.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                it.setOnClickListener {
                    languageCode = ""
                    menuBottomSheetsAdapter.setData(mModel.aiLanguageList, null)
                }
            }

            dialog.findViewById<MaterialButton>(R.id.btn_right)?.let {
                it.setOnClickListener {
                    mModel.mLanguageCode = languageCode
                    mModel.setLocalSocialAILanguage(mModel.mLanguageCode)

                    mView.updateView(mModel)
                    dialog.dismiss()
                }
            }

            dialog.findViewById<ImageView>(R.id.img_close)?.let {
                it.setOnClickListener { dialog.dismiss() }
            }

            languageCode = mModel.mLanguageCode ?: ""
            menuBottomSheetsAdapter.setData(mModel.aiLanguageList, mModel.mLanguageCode)

            dialog.show()
        }
    }

    fun checkSurpriseMeBackPressed() {
        // Back leaves the activity only when the screen was launched as a home surprise action.
        // The flag is cleared in every case, so a second call does nothing.
        if (mModel.isHomeActionSurprise) {
            mModel.onBackPressedActivity()
        }

        mModel.isHomeActionSurprise = false
    }

}
