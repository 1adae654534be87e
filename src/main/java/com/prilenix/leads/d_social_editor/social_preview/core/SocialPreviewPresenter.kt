/*
 * Drives the social post preview screen by turning view clicks, text and spinner changes, keyboard
 * events and activity results into model updates and network calls, then pushing the results back
 * into the view. Saving first passes isEmptyErrors, then takes one of four routes chosen by the
 * item's createdOn, postedOn and local image. Image routes load the local file, encode it, upload
 * it, store the returned URL and then create or update the item. After a save, the model's
 * isNeedPostRequest flag decides whether sharing follows or a draft message is shown. The model's
 * blockUi/unblockUi and a full-screen progress dialog are shared state that the save routes
 * release through hideProgress. init sets up the subscriptions and keyboard listener, and
 * onDestroy removes that listener.
 */
package com.prilenix.leads.d_social_editor.social_preview.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.graphics.BitmapCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageBase64Request
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.CounterView
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentMenuListener
import com.prilenix.leads.d_social_editor.social_edit.pager.dagger.SocialPagerScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility
import kom.raw.keyboard_events.KeyboardVisibilityEvent
import kom.raw.keyboard_events.KeyboardVisibilityEventListener
import kom.raw.keyboard_events.Unregister

import retrofit2.Response

import timber.log.Timber

/**
 * Presenter that also receives editor text callbacks and the content menu's delete action. Every
 * Rx subscription is added to the inherited mDisposable, so they live only as long as that
 * container.
 */
class SocialPreviewPresenter(private val mView: SocialPreviewView, private val mModel: SocialPreviewModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), CounterView.BaseTextChangeCallBack, SocialContentMenuListener {

    /**
     * Handle for the keyboard listener registered in init; it stays null until then, which is why
     * onDestroy uses a safe call.
     */
    private var mUnregister: Unregister? = null
    /**
     * Created once with the model's activity and reused by showProgress and hideProgress, so
     * repeated saves never stack dialogs.
     */
    private val mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")

    /**
     * Routes results from the cropper, post creator, landing chooser and request code 112 to the
     * model. Whatever the code, the action buttons are re-evaluated at the end.
     */
    @kotlin.Suppress("SameParameterValue")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // cropped image result
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val result = CropImage.getActivityResult(data)
                        // A missing URI becomes the text "null" here, and isValidCroppedImage then
                        // reports an upload failure because no bitmap loads.
                        isValidCroppedImage(result?.uri.toString())
                    }
                }
            }
            112 -> mModel.showPostDialog()

            // post creator result
            110 ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                            val socialItem = data.getParcelableExtra<SocialCard>(AppScope.POST_CREATOR_SOCIAL_ITEM)
                            // The returned card replaces the model's item, and updateData redraws
                            // the view and marks the social lists for refresh.
                            mModel.setNewSocial(socialItem)
                            updateData()
                        }
                    }
                }
            // landing chooser result
            109 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(AppScope.LANDING_CARD)) {
                    val landingCard = data.getParcelableExtra<LandingCard>(AppScope.LANDING_CARD)
                    mModel.initResult(landingCard)
                }
                // Runs even when the chooser was cancelled, so the button is redrawn and the
                // landing error hidden in every case.
                mView.initLandingChooseBtn(mModel)
                mView.mLandingPageError.visibility = View.INVISIBLE
            }
        }
        // Ensures both buttons reflect whatever the branch above changed in the model.
        updateActions()
    }

    /**
     * The right button needs the model to allow posting, and the left one needs unsaved changes.
     */
    private fun updateActions() {
        mView.mRightAction.isEnabled = mModel.isPosiblePost()
        mView.mLeftAction.isEnabled = mModel.isNeedSave
    }

    /**
     * Restores the item from saved state, otherwise asks the model to leave the screen, then wires
     * the view, the throttled click stream, the keyboard listener and spinner validation. initData
     * runs last, so the skeleton shows over an already wired view.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.SOCIAL_ITEM)) {
            mModel.setSocial(savedInstanceState.getParcelable(AppScope.SOCIAL_ITEM))
        } else {
            mModel.onBackPressedActivity()
        }
        mView.initView(this, mModel, mRxSchedulers)
        mDisposable.add(respondListener())
        mUnregister = KeyboardVisibilityEvent.registerEventListener(mModel.activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // An open keyboard collapses and locks the app bar, and closing it unlocks the bar
                // again.
                if (isOpen) mView.lockAppBarClosed()
                else mView.unlockAppBarOpen()
            }
        })
        initSpinnerValidation()
        initData()
    }

    /**
     * Shows the skeleton and blocks the UI, fills the view, then waits AppScope.DURATION_1000
     * milliseconds before hiding the skeleton and unblocking. An error goes to doError, and then
     * the skeleton and block are not lifted here.
     */
    private fun initData() {
        mDisposable.add(
                Observable.just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap {
                            mView.showSkeleton()
                            mModel.blockUi()
                            mView.initView(mModel, this)
                            Observable.just(true)
                        }
                        .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    mView.hideSkeleton()
                                    mModel.unblockUi()
                                },
                                { doError(it) }
                        )
        )
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the listener cannot call into a torn-down view.
        mUnregister?.unregister()
        super.onDestroy()
    }

    /**
     * throttleFirst keeps only the first click in each AppScope.DURATION_1000 millisecond window,
     * so a double tap cannot start two saves. Stream errors are only logged, and that also ends
     * the subscription.
     */
    private fun respondListener(): Disposable {
        return mView.itemClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            when (it) {
                                AppScope.SWIPE_REFRESH_ID -> refreshSocial()
                                R.id.iv_home -> mModel.onBackPressedActivity()
                                // With unsaved changes this saves and then posts. Otherwise, the
                                // else below pairs with the isPosiblePost check: no errors and a
                                // postable item shares at once, while a non-postable one unblocks
                                // and shows "nothing has been changed". If isEmptyErrors fails, it
                                // has already unblocked the UI.
                                R.id.tv_right -> {
                                    mModel.blockUi()
                                    if (mModel.isNeedSave) {
                                        mModel.isNeedPostRequest(true)
                                        updateSocialWithCheckData()
                                    } else if (isEmptyErrors()) if (mModel.isPosiblePost()) mModel.shareSocialItem()
                                    else {
                                        mModel.unblockUi()
                                        doError(SingletonContext.getString(R.string.nothing_has_been_changed))
                                    }
                                }
                                // Saves as a draft only, with the post flag set false. Errors are
                                // checked before the unsaved-changes test, unlike the right
                                // button.
                                R.id.tv_left -> {
                                    mModel.blockUi()
                                    if (isEmptyErrors()) {
                                        if (mModel.isNeedSave) {
                                            mModel.isNeedPostRequest(false)
                                            updateSocialWithCheckData()
                                        } else {
                                            mModel.unblockUi()
                                            doError(SingletonContext.getString(R.string.nothing_has_been_changed))
                                        }
                                    }
                                }
                                R.id.iv_socialImage -> mModel.startSocialImageCreator()
                                R.id.tv_landingDescription -> mModel.startLandingChoose()
                            }
                        },
                        { Timber.d(it) })
    }

    /**
     * Returns true only when there is no landing error, the model marks the image size valid and
     * the image view is not GONE. On failure it unblocks the UI itself, so callers that blocked
     * first need not. An image problem takes precedence: with both failing, only scrollToError(2)
     * runs and the landing error stays hidden.
     */
    private fun isEmptyErrors(): Boolean {
        val landingErrorExist = mView.isLandingErrorExist()
        val validSize = mModel.isValidImageSize
        val validVisability = mView.mImage.visibility != View.GONE
        val validImage = validSize && (validVisability)
        return if (landingErrorExist || !(validImage)) {
            mModel.unblockUi()
            if (!validImage) mView.scrollToError(2) else {
                mView.mLandingPageError.visibility = View.VISIBLE
                mView.scrollToError(3)
            }
            false
        } else {
            true
        }
    }

    /**
     * With a cached post statistic, the switch call runs first and the posted call is chained
     * after it. Without one, only the posted call runs.
     */
    fun doSocialItemPosted() {
        if (mModel.getCachePostStatistic() != null) socialItemPostedSwitch() else socialItemPosted()
    }

    private fun socialItemPostedSwitch() {
        mDisposable.add(mModel.socialItemPostedSwitch()
                .flatMap {
                    mModel.socialItemPosted()
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            if (it.body() != null) {
                                mModel.socialsNeedUpdateWithToast(1)
                                mModel.onBackPressedActivity()
                            } else doError(it)
                        },
                        { doError(it) })
        )
    }

    /**
     * A non-null body counts as success: the lists are refreshed with toast code 1 and the screen
     * closes. A null body or a thrown error goes to doError.
     */
    fun socialItemPosted() {
        mDisposable.add(mModel.socialItemPosted()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            if (it.body() != null) {
                                mModel.socialsNeedUpdateWithToast(1)
                                mModel.onBackPressedActivity()
                            } else doError(it)
                        },
                        { doError(it) })
        )
    }

    /**
     * Same exit as a successful post, but with toast code 2 and no network call.
     */
    fun socialItemOnlySavedOnDraft() {
        mModel.socialsNeedUpdateWithToast(2)
        mModel.onBackPressedActivity()
    }

    /**
     * Resets the model to its refreshSocial snapshot and redraws; no request is made here, only
     * the refresh indicator is hidden.
     */
    private fun refreshSocial() {
        mView.hideRefresh()
        mModel.setSocial(mModel.refreshSocial)
        mView.initData(mModel)
    }

    /**
     * Stores the post URL and subdomain, clears the post flag and saves with the existing image,
     * so this path ends with the draft message rather than sharing.
     */
    fun initUpdate(url: String?, subdomain: String?) {
        mModel.setPostData(url, subdomain)
        mModel.isNeedPostRequest(false)
        updateSocialWithOldImageWithPostParam()
    }

    fun updateSocialWithCheckData() {
        if (isEmptyErrors()) updateSocialWithoutError()
    }

    /**
     * Works on cloneSocial; if it is null nothing happens and the progress dialog is not shown.
     * Routes, for example: empty createdOn plus a local image creates with upload; createdOn set
     * and postedOn empty updates; createdOn and postedOn both set goes through the create calls
     * again, with or without upload.
     */
    private fun updateSocialWithoutError() {
        val newSocial = mModel.cloneSocial
        if (newSocial != null) {
            showProgress()
            val socialImageItem = newSocial.socialImageItem
            val localUrlImage = socialImageItem?.localImage
            // Only a non-empty local path counts as a new image; otherwise the item keeps the
            // image it already has on the server.
            val canUpdateImage = !RawTextUtils.isEmpty(localUrlImage)
            val localUrlImages: LinkedHashMap<String, String> = LinkedHashMap()
            if (canUpdateImage) localUrlImages[AppScope.SOCIAL_IMAGE_ITEM] = localUrlImage!!
            val isIdLocale = RawTextUtils.isEmpty(newSocial.postedOn)
            val isNewSocial = RawTextUtils.isEmpty(newSocial.createdOn)
            if (isNewSocial) {
                if (localUrlImages.size > 0) createSocialWithPostParam(localUrlImages)
                else newSocialWithOldImageWithPostParam()
            } else {
                if (isIdLocale) {
                    if (localUrlImages.size > 0) updateSocialWithPostParam(localUrlImages)
                    else updateSocialWithOldImageWithPostParam()
                } else {
                    if (localUrlImages.size > 0) createSocialWithPostParam(localUrlImages)
                    else newSocialWithOldImageWithPostParam()
                }
            }
        }
    }

    /**
     * Sends the current model item as an update without uploading. On a body, the model takes the
     * returned card and then shares or shows the draft message through doError. Progress is hidden
     * on both success and error.
     */
    private fun updateSocialWithOldImageWithPostParam() {
        mDisposable.add(mModel.updateSocialItem()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            val response = it.body()
                            if (response != null) {
                                mModel.setSocial(response.modSocialCard())
                                updateData()
                                if (mModel.isNeedPostRequest) mModel.shareSocialItem() else
                                    doError(SingletonContext.getString(R.string.save_draft_message))
                            } else doError(it)
                            hideProgress()
                        },
                        {
                            hideProgress()
                            doError(it)
                        })
        )
    }

    /**
     * Four steps, each hopping schedulers: load the local file as a bitmap with Glide's
     * DiskCacheStrategy.NONE so a stale cached copy is not used, encode it with
     * FileUtility.encodeBitmap, upload it as a SocialImageBase64Request, then update the item.
     */
    private fun updateSocialWithPostParam(localUrlImages: LinkedHashMap<String, String>) {
        mDisposable.add(
                Observable.just(localUrlImages)
                        .flatMap {
                            val localUrlBitmaps = LinkedHashMap<String, Bitmap?>()
                            val social = it[AppScope.SOCIAL_IMAGE_ITEM]
                            if (!RawTextUtils.isEmpty(social)) localUrlBitmaps[AppScope.SOCIAL_IMAGE_ITEM] = ImageUtility.loadImageAsBitmapWithStrategy(mModel.getContext(), social, DiskCacheStrategy.NONE)
                            Observable.just(localUrlBitmaps)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap {
                            val localUrlImages: LinkedHashMap<String, String> = LinkedHashMap()
                            val bitmap = it[AppScope.SOCIAL_IMAGE_ITEM]
                            // If loading failed there is no bitmap, the map stays empty and the
                            // request below is built with a null image.
                            if (bitmap != null) localUrlImages[AppScope.SOCIAL_IMAGE_ITEM] = FileUtility.encodeBitmap(bitmap, 100)
                            Observable.just(localUrlImages)
                        }
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.io())
                        .flatMap {
                            val request = SocialImageBase64Request(it[AppScope.SOCIAL_IMAGE_ITEM])
                            mModel.updateSocialBase64Image(request)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap {
                            val url = it.body()
                            // A missing or empty URL is reported, but the item update below still
                            // runs with the model's previous image.
                            if (url != null && !RawTextUtils.isEmpty(url.result)) {
                                mModel.setSocialImage(url.result)
                                updateData()
                            } else doError(it)
                            // Returning the update observable makes the subscriber below receive
                            // the item response, not the image response.
                            mModel.updateSocialItem()
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    val response = it.body()
                                    if (response != null) {
                                        mModel.setSocial(response.modSocialCard())
                                        updateData()
                                        if (mModel.isNeedPostRequest) mModel.shareSocialItem() else
                                            doError(SingletonContext.getString(R.string.save_draft_message))
                                    } else doError(it)
                                    hideProgress()
                                },
                                {
                                    hideProgress()
                                    doError(it)
                                })
        )
    }

    /**
     * Creates the item from the model without uploading. Its success and error handling matches
     * the update-without-upload route, including the share-or-draft decision.
     */
    private fun newSocialWithOldImageWithPostParam() {
        mDisposable.add(mModel.createSocialItem()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            val response = it.body()
                            if (response != null) {
                                mModel.setSocial(response.modSocialCard())
                                updateData()
                                if (mModel.isNeedPostRequest) mModel.shareSocialItem() else
                                    doError(SingletonContext.getString(R.string.save_draft_message))
                            } else doError(it)
                            hideProgress()
                        },
                        {
                            hideProgress()
                            doError(it)
                        })
        )
    }

    /**
     * Same load, encode and upload chain as updateSocialWithPostParam, but it ends with
     * createSocialItem, so the server makes a new item that carries the uploaded image URL.
     */
    private fun createSocialWithPostParam(localUrlImages: LinkedHashMap<String, String>) {
        mDisposable.add(
                Observable.just(localUrlImages)
                        .flatMap {
                            val localUrlBitmaps = LinkedHashMap<String, Bitmap?>()
                            val social = it[AppScope.SOCIAL_IMAGE_ITEM]
                            if (!RawTextUtils.isEmpty(social)) localUrlBitmaps[AppScope.SOCIAL_IMAGE_ITEM] = ImageUtility.loadImageAsBitmapWithStrategy(mModel.getContext(), social, DiskCacheStrategy.NONE)
                            Observable.just(localUrlBitmaps)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap {
                            val localUrlImages: LinkedHashMap<String, String> = LinkedHashMap()
                            val bitmap = it[AppScope.SOCIAL_IMAGE_ITEM]
                            if (bitmap != null) localUrlImages[AppScope.SOCIAL_IMAGE_ITEM] = FileUtility.encodeBitmap(bitmap, 100)
                            Observable.just(localUrlImages)
                        }.subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.io())
                        .flatMap {
                            val request = SocialImageBase64Request(it[AppScope.SOCIAL_IMAGE_ITEM])
                            mModel.updateSocialBase64Image(request)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap {
                            val url = it.body()
                            if (url != null && !RawTextUtils.isEmpty(url.result)) {
                                mModel.setSocialImage(url.result)
                                updateData()
                            } else {
                                // The failure is reported, yet createSocialItem below still runs.
                                doError(it)
                            }
                            mModel.createSocialItem()
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    val response = it.body()
                                    if (response != null) {
                                        mModel.setSocial(response.modSocialCard())
                                        updateData()
                                        if (mModel.isNeedPostRequest) mModel.shareSocialItem() else
                                            doError(SingletonContext.getString(R.string.save_draft_message))
                                    } else doError(it)
                                    hideProgress()
                                },
                                {
                                    hideProgress()
                                    doError(it)
                                })
        )
    }

    /**
     * Unblocks the UI before dismissing the dialog. Any throwable from either step is printed
     * rather than thrown, so an Rx callback calling this cannot fail here.
     */
    private fun hideProgress() {
        try {
            mModel.unblockUi()
            if (mFullScreenProgressDialogLoad.isShowing) mFullScreenProgressDialogLoad.dismiss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Shows the dialog only if it is not already showing, so calling this twice leaves one dialog.
     */
    private fun showProgress() {
        try {
            if (!mFullScreenProgressDialogLoad.isShowing) mFullScreenProgressDialogLoad.show()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Redraws the view from the model, then flags the model's social data for update.
     */
    private fun updateData() {
        mView.initData(mModel)
        mModel.socialsNeedUpdate()
    }

    /**
     * Every text change re-evaluates the buttons, but only type 10 writes into the model's
     * description. A null charSequence becomes the text "null".
     */
    override fun onTextChanged(editorTextType: Int, charSequence: CharSequence?) {
        // 10 is the social description editor
        if (editorTextType == 10) mModel.setDescription(charSequence.toString())
        updateActions()
    }

    @kotlin.Suppress("unused")
    fun checkSaveData(): Boolean {
        return mModel.isNeedSave
    }

    /**
     * RxBinding's itemSelections emits the current selection on subscribe, so text sizes, the
     * namespaced type and the buttons are set once at init and again on each change.
     */
    private fun initSpinnerValidation() {
        mDisposable.add(
                RxAdapterView.itemSelections(mView.mSpinner)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                {
                                    mView.changeTextSizes(mModel.checkLanguageSize(mView.mSpinner.selectedItemPosition))
                                    mModel.setNamespacedType(mView.mSpinner.selectedItemPosition)
                                    updateActions()
                                },
                                {
                                }
                        )
        )
    }

    /**
     * Loads the cropped file off the main thread and checks its bounds. Only a passing image is
     * emitted, because Observable.empty skips onNext, so the model item and view change only for
     * valid images.
     */
    private fun isValidCroppedImage(imageLocalURL: String) {
        mDisposable.add(Observable.just(imageLocalURL)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .flatMap {
                    val bitmap = ImageUtility.loadImageAsBitmap(mModel.getContext(), imageLocalURL)
                    if (bitmap != null) {
                        // Measures the decoded bitmap's allocation in memory, not the file on
                        // disk; a 1000x1000 bitmap decoded as ARGB_8888 counts 4,000,000 bytes.
                        val byteFileSize: Int = BitmapCompat.getAllocationByteCount(bitmap)
                        val width = bitmap.width
                        val height = bitmap.height
                        // minimum size is 280x150
                        val minValid = width >= 280 && height >= 150
                        // The maximum scales both sides of the 280x150 minimum by
                        // AppScope.MAX_RESOLUTION_SOCIAL_FACTOR.
                        val maxValid = width <= 280 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR && height <= 150 * AppScope.MAX_RESOLUTION_SOCIAL_FACTOR
                        val fileSizeValid = byteFileSize <= SocialPagerScope.SOCIAL_MAX_MEGABYTE_FILE_SIZE
                        if (maxValid && minValid && fileSizeValid) mModel.isValidImageSize = true
                        else {
                            // The checks report in order min, max, then size, so a 1000x100 image
                            // shows only the minimum-resolution message even if other checks also
                            // fail.
                            if (!minValid) doError(SingletonContext.getString(R.string.min_resolution_image_social))
                            else if (!maxValid) doError(SingletonContext.getString(R.string.max_resolution_image_social))
                            else doError(SingletonContext.getString(R.string.max_file_size_social_image))
                            mModel.isValidImageSize = false
                        }
                    } else {
                        mModel.isValidImageSize = false
                        doError(SingletonContext.getString(R.string.image_upload_failed))
                    }
                    if (mModel.isValidImageSize) Observable.just(imageLocalURL) else Observable.empty()
                }
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            // Writes the path into the cloned item's image entry, so the next save
                            // sees a non-empty localImage and takes an upload route.
                            if (it.isNotEmpty() && mModel.cloneSocial != null) {
                                val social = mModel.cloneSocial!!
                                val socialImageItem = social.socialImageItem
                                socialImageItem?.setLocalImage(imageLocalURL)
                                mView.checkImage(mModel, imageLocalURL)
                                updateActions()
                            }
                        },
                        {
                            // Any error in the chain leaves the image marked invalid, so
                            // isEmptyErrors will block saving.
                            mModel.isValidImageSize = false
                        }
                ))
    }

    /**
     * Deletion only opens a confirmation dialog; deleteSocial does the actual request.
     */
    override fun menuActionDelete() {
        mModel.showDeleteSocialDialog()
    }

    /**
     * On success marks the list for update and leaves the screen; failures go to doError and the
     * screen stays open.
     */
    fun deleteSocial() {
        mDisposable.add(mModel.deleteSocial()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            mModel.socialsListNeedUpdate()
                            mModel.onBackPressedActivity()
                        },
                        { doError(it) })
        )
    }

    /**
     * Reads the model's flag marking that a share was started.
     */
    fun shareStarted(): Boolean {
        return mModel.getMShareStarted()
    }

    /**
     * Clears that flag so a later check does not see the old share.
     */
    fun resetShareMarker() {
        mModel.setMShareStarted(false)
    }

    /**
     * Stores the statistic in the model; doSocialItemPosted later checks it to choose the
     * switch-then-post route.
     */
    fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?) {
        mModel.cachePostStatistic(socialPostStatisticRequest)
    }
}
