/*
 * Runs a screen that turns a shared image or a typed description into AI-written social post text,
 * driving a full-screen progress dialog and model calls from view clicks. init restores the shared
 * post type and image URI, loads saved settings, wires the listeners, starts a once-a-minute
 * statistics upload and fetches business profiles, which can launch a pending surprise run. The
 * image path runs generateVisionAI, scaleImage, loadPicture, prepareImage, uploadAzureFile and
 * then getMessageVisionAI; the text path is getMessageSocialAI. Every subscription except the
 * statistics upload is added to the shared mDisposable.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClient
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SalfieAIMessageResponse
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.time.Duration
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

import timber.log.Timber

/**
 * Several members used here are not declared in this class: mRxSchedulers, mDisposable, doError,
 * mResponseUploadStarted and image helpers such as getMimeType, scaleBitmap and getImageFile. The
 * view owns widgets and click streams, while the model holds the post type, generated texts,
 * profiles and all network requests.
 */
class SharedSocialAIFragmentPresenter(private val mView: SharedSocialAIFragmentView, val mModel: SharedSocialAIFragmentModel, schedulers : RxSchedulers, disposable : CompositeDisposable) : UploadPresenter(schedulers, disposable, mView, mModel) {

    /**
     * Created once at construction from the model's activity. The same dialog instance is shown
     * and dismissed by every generation path, and many of them check isShowing before show or
     * dismiss.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(mModel.activity as Context?)
    /**
     * Holds the most recent statistics upload subscription. It is kept outside mDisposable, so
     * onDestroy disposes it explicitly.
     */
    private var mDisposableStatistics: Disposable? = null
    /**
     * File URI of the scaled copy written by scaleImage. When it is set, prepareImage uploads this
     * file instead of the original, and deleteScaledImageFile removes it after the upload
     * response.
     */
    private var mScaledBitmapUriToDelete: Uri? = null

    /**
     * Shared content is restored first because initView and showSelectedImageContainer at the end
     * both read mSelectedPostType and selectedVisionImageURL. Preferences are loaded before
     * initView, so the model passed to the view already carries them.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null) {
            // Both keys must be present. Otherwise the model keeps whatever post type and image
            // URL it already had, and only a debug line is logged.
            if (savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE)
                && savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)
            ) {

                val contentType = savedInstanceState.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)
                // If the stored value is null, the default "" is used as the image URI.
                val contentUri = savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
                mModel.mSelectedPostType = contentType
                mModel.selectedVisionImageURL = contentUri

                mModel.sharedIsComplete(false)
            } else {
                Timber.d("ERROR")
            }

        } else {
            Timber.d("ERROR")
        }

        // In surprise mode the dialog goes up at once. It stays up until getBusinessProfiles
        // either starts initSurprise or dismisses it on failure.
        if (mModel.isActionSurprise()) {
            mProgressDialogATP.show()
        }
        initPreference()
        mView.initView(mModel)
        // Both listeners are added to mDisposable, so they are released together with the
        // presenter's other subscriptions.
        mDisposable.add(respondListener())
        mDisposable.add(aboutDescriptionListener())
        initStatisticsTrigger()
        // This is called after the listeners and preferences are in place, because a successful
        // response can immediately start a surprise generation that reads those settings.
        getBusinessProfiles()
        mView.showSelectedImageContainer(mModel.selectedVisionImageURL, mModel.mSelectedPostType)
    }

    /**
     * The statistics upload is not in mDisposable, so it is disposed here separately. An upload
     * that has already finished is skipped by the isDisposed check.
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

    // sends the collected statistics once a minute
    private fun initStatisticsTrigger() {
        // An initial delay of 0 runs the first check immediately. Observable.interval without a
        // scheduler ticks on RxJava's computation scheduler, so initSendStatistics runs off the
        // main thread.
        mDisposable.add(
            Observable.interval(0L, 60000L, TimeUnit.MILLISECONDS)
                .subscribe({ initSendStatistics() }) { throwable: Throwable -> throwable.printStackTrace() })
    }

    /**
     * Only HTTP 200 clears the local list. Any other code, including other 2xx codes, or a thrown
     * error leaves the entries in place, and they are sent again on the next tick. An empty list
     * only produces a log line.
     */
    private fun initSendStatistics() {

        if (mModel.isStatisticNotEmpty){
            // No scheduler is set here, so the request subscribes on the interval's thread unless
            // doSendStatistics sets one itself. Each tick replaces this field with the newest
            // subscription.
            mDisposableStatistics = mModel.doSendStatistics().subscribe(
                { response: Response<Void> ->
                    if (response.code() == 200) {
                        mModel.clearStatisticList()
                        Timber.e("UPDATE STATISTICS")
                    } else {
                        Timber.e("UPDATE STATISTICS ERROR")
                    }
                }) { throwable: Throwable? ->
                Timber.e("UPDATE STATISTICS ERROR 2")
            }
        } else{
            Timber.e("UPDATE STATISTICS EMPTY")
        }


    }

    /**
     * Copies the saved settings into the model's working fields. updateSocialAISettings writes the
     * same fields back to local storage. The language falls back to "en" when userLanguage is
     * null.
     */
    private fun initPreference() {
        mModel.mObjectiveType = mModel.getLocalSocialAIObjectiveType()
        mModel.mProfileID = mModel.getLocalSocialAIProfileID()
        mModel.mToneType = mModel.getLocalSocialAIToneType()
        mModel.mLanguageCode = mModel.userLanguage ?: "en"
    }

    /**
     * Acts only when the host is TranslucentSharedSocialAIActivity; with any other host this call
     * does nothing. The permission outcome is handed to mModel.permissionListener and is not
     * handled in this class.
     */
    private fun initSaveToGallery() {
        if (mModel.activity is TranslucentSharedSocialAIActivity) {
            val activity = mModel.activity as TranslucentSharedSocialAIActivity?
            activity!!.requestPermission(
                mModel.permissionListener,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    /**
     * The view emits clicked view ids. throttleFirst lets through only the first click in each
     * AppScope.DURATION_1000 ms window, so a rapid double tap on Generate starts only one request.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int? ->
                when (integer) {
                    R.id.img_close -> {
                        mModel.onBackPressedActivity()
                    }
                    R.id.llc_postSettingsAction -> {
                        mModel.showSocialSettingsAI()
                    }
                    R.id.cl_postSettingsAction -> {
                        mModel.showSocialSettingsAI()
                    }
                    R.id.tv_generate -> {

                        // Records one statistic entry per image post type. Values outside 0 to 2
                        // add nothing.
                        when (mModel.selectedPostType) {
                            0 ->  mModel.addStatisticList("Share Image with NowSite/MIMO/Create a Social Post")
                            1 -> mModel.addStatisticList("Share Image with NowSite/SelfieAI/Create a Social Post")
                            2 -> mModel.addStatisticList("Share Image with NowSite/Caption MyImage/Create a Social Post")
                        }


                        // Image post types 0, 1 and 2 first request storage permission instead of
                        // generating right away. Any other type generates text from the
                        // description at once, with surprise turned off so no image lookup
                        // follows.
                        if (mModel.mSelectedPostType == 0 ||
                            mModel.mSelectedPostType == 1 ||
                            mModel.mSelectedPostType == 2
                        ) {
                            initSaveToGallery()
                        } else {
                            mModel.setIsSurprise(false)
                            getMessageSocialAI()
                        }
                    }

                    R.id.tv_aboutDescriptionClear -> {
                        mView.clearAboutDescription()
                    }
                }
            }
    }

    /**
     * Turning the surprise flag on makes getMessageSocialAI also request an image for the
     * generated Facebook text before showing the result.
     */
    private fun initSurprise() {
        mModel.setIsSurprise(true)
        getMessageSocialAI()
    }


    //******************************************VISION AI**********************************************
    private fun getMessageVisionAI(resourceUrl: String) {

        if (!mProgressDialogATP.isShowing) {
            mProgressDialogATP.show()
        }

        if (RawTextUtils.isEmpty(mModel.mProfileID))
        //take default NOWSite profile
        {
            // A null body leaves the previous NowAI profile on the model, and generation still
            // goes ahead.
            mDisposable.add(mModel.getNowAIProfile()
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null){
                        mModel.mNowAiBusinessProfile = body
                    }
                    when (mModel.selectedPostType) {
                        0, 1 ->  generateMessages(resourceUrl)
                        2 -> {
                            generateMessagesCMI(resourceUrl)
                        }
                    }

                }) { throwable ->
                    mProgressDialogATP.dismiss()
                    doError(throwable)
                })
        }
        else
        //take the selected business profile for share
        {
            // flatMap makes the NowAI request wait for the selected profile. A missing profile
            // body is ignored, so the previous mAiBusinessProfile stays in place.
            mDisposable.add(mModel.getProfile(mModel.mProfileID)
                .flatMap { businessProfileResponse: Response<AiBusinessProfile> ->
                    val businessProfileBody =
                        businessProfileResponse.body()
                    businessProfileBody?.let {
                        mModel.mAiBusinessProfile = it
                    }
                    mModel.getNowAIProfile()
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null){
                        mModel.mNowAiBusinessProfile = body
                    }

                    when (mModel.selectedPostType) {
                        0, 1 ->  generateMessages(resourceUrl)
                        2 -> {
                            generateMessagesCMI(resourceUrl)
                        }
                    }

                }) { throwable ->
                    mProgressDialogATP.dismiss()
                    doError(throwable)
                })
        }

    }

    /**
     * Sends the image URL to the vision endpoint with "facebook" as the platform and stores the
     * returned text both as the vision text and as the Facebook text. For type 0, a second request
     * uses that text to find an image, and its image1 replaces selectedVisionImageURL before the
     * result opens. Type 1 opens the result with the user's own image. On success the dialog
     * closes after hideProgressDelayed; on failure it closes at once.
     */
    private fun generateMessages(resourceUrl: String) {
        mDisposable.add(
            mModel.postVisionAIMessage("facebook", resourceUrl)
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val visionBody = response.body()
                    if (visionBody != null) {
                        mModel.setVisionText(visionBody.responseText)
                        mModel.setFacebookText(visionBody.responseText)
                        mModel.mMessageResponseStatus = visionBody.status ?: ""

                        when (mModel.selectedPostType) {
                            0 -> {
                                mDisposable.add(
                                    mModel.postImage(visionBody.responseText ?: "")
                                        .subscribeOn(mRxSchedulers.androidThread())
                                        .observeOn(mRxSchedulers.androidThread())
                                        .subscribe({ response ->
                                            val bodyPexels = response.body()
                                            if (bodyPexels != null) {
                                                mModel.selectedVisionImageURL =
                                                    bodyPexels.image1 ?: ""
                                                mModel.unblockUi()
                                                mModel.showSocialMessageAI(mModel.selectedVisionImageURL)
                                                hideProgressDelayed()
                                                clearSelectedImage()
                                            } else {
                                                if (mProgressDialogATP.isShowing) {
                                                    mProgressDialogATP.dismiss()
                                                }
                                                mModel.unblockUi()
                                                doError(response)
                                            }
                                        }) { throwable ->
                                            if (mProgressDialogATP.isShowing) {
                                                mProgressDialogATP.dismiss()
                                            }
                                            mModel.unblockUi()
                                            doError(throwable)
                                        })
                            }
                            1 -> {
                                mModel.unblockUi()
                                mModel.showSocialMessageAI(mModel.selectedVisionImageURL)
                                hideProgressDelayed()
                                clearSelectedImage()
                            }

                        }
                    } else {
                        if (mProgressDialogATP.isShowing) {
                            mProgressDialogATP.dismiss()
                        }
                        mModel.unblockUi()
                        doError(response)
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
    /**
     * Uses the same vision request as generateMessages, but for type 2 no image lookup follows.
     * The user's image stays selected, and the result opens as soon as the text arrives.
     */
    private fun generateMessagesCMI(resourceUrl: String) {
        mDisposable.add(
            mModel.postVisionAIMessage("facebook", resourceUrl)
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val visionBody = response.body()
                    if (visionBody != null) {

                        // The dialog is shown again if it was closed before the response arrived.
                        // hideProgressDelayed below then closes it after its delay.
                        if (!mProgressDialogATP.isShowing){
                            mProgressDialogATP.show()
                        }

                        mModel.setVisionText(visionBody.responseText)
                        mModel.setFacebookText(visionBody.responseText)
                        mModel.mMessageResponseStatus = visionBody.status ?: ""
                        mModel.unblockUi()
                        mModel.showSocialMessageAI(mModel.selectedVisionImageURL)
                        hideProgressDelayed()

                        clearSelectedImage()
                    } else {
                        if (mProgressDialogATP.isShowing) {
                            mProgressDialogATP.dismiss()
                        }
                        mModel.unblockUi()
                        doError(response)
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

    //******************************************ONLY FACEBOOK SOCIAL AI********************************
    private fun getMessageSocialAI() {
        if (!mProgressDialogATP.isShowing) {
            mProgressDialogATP.show()
        }
        // An empty profile ID skips the selected-profile request. From the topic step onward this
        // branch matches the else branch.
        if (RawTextUtils.isEmpty(mModel.mProfileID)) {
            //take default NOWSite profile
            mDisposable.add(
                mModel.getNowAIProfile()
                    .flatMap { businessProfileResponse: Response<NowAIBusinessProfile> ->
                        val businessProfileBody =
                            businessProfileResponse.body()
                        // A null body here sets the stored NowAI profile to null, unlike
                        // getMessageVisionAI, which keeps the previous one.
                        mModel.mNowAiBusinessProfile = businessProfileBody
                        mModel.postInitializeTopic("facebook")
                    }
                    .flatMap { newTopicResponse: Response<NewTopicResponse> ->
                        val newTopicBody = newTopicResponse.body()
                        mModel.postMessage(
                            newTopicBody?.id ?: -1,
                            mModel.socialAIDescription
                        )
                    }
                    .subscribeOn(mRxSchedulers!!.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { messageResponse: Response<AiMessageResponse> ->
                        val body = messageResponse.body()
                        if (body != null) {
                            initMessages(body)
                            mModel.mMessageResponseStatus = body.status ?: ""
                        }
                        // For example, a Facebook text of "Spring sale" gives the query "Need
                        // images for facebook post: Spring sale".
                        val str = "Need images for facebook post: " + mModel.getFacebookText()
                        if (mModel.getIsSurprise()) {
                            return@flatMap mModel.postImage(str)
                        }
                        mModel.selectedPostType
                        mProgressDialogATP.dismiss()
                        if (RawTextUtils.isEmpty(mModel.getFacebookText())){
                            doError(SingletonContext.getString(R.string.ai_empty_message_error))
                        } else{
                            mModel.showSocialMessageAI(null)
                        }
                        Observable.empty()
                    }
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .filter { responsePexels: Response<PexelsResponse> ->
                        val isEmpty = RawTextUtils.isEmpty(mModel.getFacebookText())
                        if (isEmpty) {
                            mProgressDialogATP.dismiss()
                            doError(SingletonContext.getString(R.string.ai_empty_message_error))
                        }
                        !isEmpty
                    }
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ response ->
                        hideProgressDelayed()
                        val body = response.body()
                        if (body != null) {
                            if (RawTextUtils.isEmpty(mModel.getFacebookText())){
                                doError(SingletonContext.getString(R.string.ai_empty_message_error))
                            }
                            else{
                                // The result screen opens with the URL of the first returned
                                // image.
                                mModel.showSocialMessageAI(body.image1)
                            }

                        } else {
                            doError(response)
                        }
                    }) { throwable ->
                        mProgressDialogATP.dismiss()
                        doError(throwable)
                    }
            )
        } else {
            //take the selected business profile for share
            mDisposable.add(mModel.getProfile(mModel.mProfileID)
                .flatMap { businessProfileResponse: Response<AiBusinessProfile> ->
                    mModel.mAiBusinessProfile = businessProfileResponse.body()
                    // The selected profile body, which may be null, is stored before the NowAI
                    // profile is requested.
                    mModel.getNowAIProfile()
                }
                .flatMap { businessProfileResponse: Response<NowAIBusinessProfile> ->
                    mModel.mNowAiBusinessProfile = businessProfileResponse.body()
                    mModel.postInitializeTopic("facebook")
                }
                .flatMap { newTopicResponse: Response<NewTopicResponse> ->
                    val newTopicBody = newTopicResponse.body()
                    mModel.postMessage(
                        newTopicBody?.id ?: -1,
                        mModel.socialAIDescription
                    )
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { messageResponse: Response<AiMessageResponse> ->
                    val body = messageResponse.body()
                    if (body != null) {
                        // As in the default-profile branch, the reply is split into platform texts
                        // before the surprise decision is made.
                        initMessages(body)
                        mModel.mMessageResponseStatus = body.status ?: ""
                    }
                    val str = "Need images for facebook post: " + mModel.getFacebookText()
                    if (mModel.getIsSurprise()) {
                        return@flatMap mModel.postImage(str)
                    }
                    mModel.selectedPostType
                    mProgressDialogATP.dismiss()
                    if (RawTextUtils.isEmpty(mModel.getFacebookText())){
                        doError(SingletonContext.getString(R.string.ai_empty_message_error))
                    } else{
                        mModel.showSocialMessageAI(null)
                    }
                    Observable.empty()
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .filter { responsePexels: Response<PexelsResponse> ->
                    val isEmpty = RawTextUtils.isEmpty(mModel.getFacebookText())
                    if (isEmpty) {
                        mProgressDialogATP.dismiss()
                        doError(SingletonContext.getString(R.string.ai_empty_message_error))
                    }
                    !isEmpty
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    hideProgressDelayed()
                    val body = response.body()
                    if (body != null) {
                        // The result screen opens with the first image URL. This branch relies on
                        // the filter above for the empty-text check.
                        mModel.showSocialMessageAI(body.image1)
                    } else {
                        doError(response)
                    }
                }) { throwable ->
                    mProgressDialogATP.dismiss()
                    doError(throwable)
                })
        }
    }

    /**
     * When facebookText is empty, the general responseText becomes the Facebook text and the other
     * platform texts are left unchanged. Otherwise all four platform texts are copied. For
     * example, facebookText "" with responseText "Hi" sets the Facebook text to "Hi". If both are
     * empty, nothing is set.
     */
    private fun initMessages(messageSocialResponse: AiMessageResponse) {
        if (RawTextUtils.isEmpty(messageSocialResponse.facebookText)) {
            if (!RawTextUtils.isEmpty(messageSocialResponse.responseText)) {
                mModel.setFacebookText(messageSocialResponse.responseText)
            }
        } else {
            mModel.selectedPostType
            mModel.setFacebookText(messageSocialResponse.facebookText)
            mModel.setLinkedInText(messageSocialResponse.linkedInText)
            mModel.setInstagramText(messageSocialResponse.instagramText)
            mModel.setTwitterText(messageSocialResponse.twitterText)
        }
    }

    /**
     * delay without a scheduler waits on RxJava's computation scheduler, and observeOn moves the
     * dismiss back to the Android thread. The subscription is in mDisposable, so disposing it
     * cancels a pending dismiss.
     */
    private fun hideProgressDelayed(){
        mDisposable.add(
            Observable.just(true).delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mProgressDialogATP.dismiss()
                })
    }
    /**
     * textChanges emits the current text as soon as it is subscribed, and skip(1) drops that first
     * value so only user edits reach the model. BackpressureStrategy.LATEST keeps the newest text
     * when the subscriber falls behind.
     */
    private fun aboutDescriptionListener(): Disposable {
        return RxTextView.textChanges(mView.mAboutEditText)
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1L)
            .subscribe { text: CharSequence ->
                if (!RawTextUtils.isEmpty(text)) {
                    // This call is reached only for non-empty text, so it always passes false and
                    // can only clear the error.
                    mView.showAboutError(RawTextUtils.isEmpty(text))
                }
                // Every edit, including clearing the field, is stored as the about description.
                mModel.setAboutDescription(text)
            }
    }

    /**
     * Loads the business profile list on io for the settings view. On success with a surprise
     * action pending, isHomeActionSurprise is cleared and initSurprise starts generation. On a
     * missing body or an error, the flag is also cleared and the dialog opened in init is closed.
     * mView.hideProgress runs on every outcome.
     */
    private fun getBusinessProfiles() {
        mView.showProgress()
        mDisposable.add(
            mModel.getProfiles()
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        mModel.setBusinessProfiles(body.data)
                        mView.updateViewValues(mModel)
                        if (mModel.isActionSurprise()) {
                            mModel.isHomeActionSurprise = false
                            initSurprise()
                        }
                    } else {
                        if (mModel.isActionSurprise()) {
                            mModel.isHomeActionSurprise = false
                            if (mProgressDialogATP.isShowing){
                                mProgressDialogATP.dismiss()
                            }
                        }
                        doError(response)
                    }
                    mView.hideProgress()
                }) { throwable ->
                    if (mModel.isActionSurprise()) {
                        mModel.isHomeActionSurprise = false
                        if (mProgressDialogATP.isShowing){
                            mProgressDialogATP.dismiss()
                        }
                    }
                    mView.hideProgress()
                    doError(throwable)
                }
        )
    }

    /**
     * Applies a settings event to both the in-memory fields and local storage, so the next
     * generation and the next initPreference read the same values. The profile ID set here decides
     * which branch getMessageVisionAI and getMessageSocialAI take.
     */
    fun updateSocialAISettings(event: UpdateSocialAISettingsEvent) {
        mModel.isUseProfileSelected = event.isUseProfileSelected
        mModel.isUseWritingSelected = event.isUseWritingSelected
        mModel.mObjectiveType = event.objectiveType
        mModel.mProfileID = event.profileID
        mModel.mToneType = event.toneType
        mModel.mLanguageCode = event.languageCode
        mModel.setLocalSocialUseProfileData(event.isUseProfileSelected)
        mModel.setLocalSocialUseWritingStyle(event.isUseWritingSelected)
        mModel.setLocalSocialAIObjectiveType(mModel.mObjectiveType)
        mModel.setLocalSocialAIProfileID(mModel.mProfileID)
        mModel.setLocalSocialAIToneType(mModel.mToneType)
        mModel.setLocalSocialAILanguage(mModel.mLanguageCode)
        mView.updateViewValues(mModel)
    }

    fun showPermissionError() {
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    /**
     * Entry point for the image path. Only png, jpg and jpeg from getMimeType are accepted; any
     * other or null type leads to showErrorFileFormat. For an accepted type it shows progress,
     * blocks the UI and calls scaleImage after AppScope.DURATION_500 ms. The size is only logged.
     * A null activity ends the call silently.
     */
    fun generateVisionAI() {
        if (!RawTextUtils.isEmpty(mModel.selectedVisionImageURL)) {
            if (mModel.activity != null) {
                val size = getFileSize(
                    mModel.activity as Context,
                    Uri.parse(mModel.selectedVisionImageURL)
                )
                val type = getMimeType(
                    mModel.activity as Context,
                    Uri.parse(mModel.selectedVisionImageURL)
                )
                Timber.d("generateVisionAI image size: $size")
                Timber.d("generateVisionAI image type: $type")
                if (type != null) {
                    when (type) {
                        "png", "jpg", "jpeg" -> {
                            //Do upload image
                            Timber.d("IMAGE SIZE IS: $size")
                            Timber.d("IMAGE NEED TO SCALE: +++++++++++++++++")
                            // delay moves the wait onto RxJava's computation scheduler, and
                            // observeOn returns scaleImage to the Android thread scheduler. An
                            // error there reports the problem, then hides progress and unblocks
                            // the UI.
                            mDisposable.add(
                                Observable.just(true)
                                    .flatMap {
                                        showProgress()
                                        blockUi()
                                        Observable.just(true) }
                                    .delay(AppScope.DURATION_500,TimeUnit.MILLISECONDS)
                                    .subscribeOn(mRxSchedulers!!.androidThread())
                                    .observeOn(mRxSchedulers.androidThread())
                                    .subscribe ({ scaleImage() }) { throwable: Throwable ->
                                            doError(throwable)
                                        hideProgress()
                                        unblockUi()
                                    })
                            // Returning here skips showErrorFileFormat for accepted types.
                            return
                        }
                    }
                }
                mModel.showErrorFileFormat()
            }
        } else {
            doError("generateSelfieAI: EMPTY IMAGE")
        }
    }

    /**
     * Posts mModel.blockUi through the Android thread scheduler, so it can be called from
     * background callbacks such as the upload chain. Exceptions are printed and not reported.
     */
    private fun blockUi(){
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe  { b:Boolean? ->
                    try {
                        mModel.blockUi()
                    }
                    catch (e:Throwable){
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Mirror of blockUi for mModel.unblockUi. It is posted the same way, so background failure
     * branches can call it directly.
     */
    private fun unblockUi(){
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe  { b:Boolean? ->
                    try {
                        mModel.unblockUi()
                    }
                    catch (e:Throwable){
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Shows the shared dialog through the Android thread scheduler only if it is not already
     * showing. Errors are printed only.
     */
    private fun showProgress(){
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe  { b:Boolean? ->
                    try {
                        if (!mProgressDialogATP.isShowing){
                            mProgressDialogATP.show()
                        }
                    }
                    catch (e:Throwable){
                        e.printStackTrace()
                    }
                })
    }
    /**
     * Closes the shared dialog through the Android thread scheduler if it is showing. Background
     * upload failures use it to end the image flow.
     */
    private fun hideProgress(){
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe  { b:Boolean? ->
                    try {
                        if (mProgressDialogATP.isShowing){
                            mProgressDialogATP.dismiss()
                        }
                    }
                    catch (e:Throwable){
                        e.printStackTrace()
                    }
                })
    }
    private fun loadPicture(url: String) {
        if (RawTextUtils.isEmpty(mModel.resourceUrl)) {
            showProgress()
            blockUi()
            val filename = url.substring(url.lastIndexOf("/") + 1)
            // uploadAzureFile does nothing unless this flag is true, so it must be set before the
            // upload URL request.
            mResponseUploadStarted = true
            mDisposable.add(
                mModel.apiUploadFileURL(filename)
                    .subscribeOn(mRxSchedulers!!.runOnBackground())
                    .observeOn(mRxSchedulers.runOnBackground())
                    .subscribe({ uploadURLModelResponse ->
                        val urlModel =
                            uploadURLModelResponse.body()
                        if (urlModel != null) {
                            prepareImage(urlModel)
                        } else {
                            hideProgress()
                            unblockUi()
                            doError(uploadURLModelResponse)
                        }
                    }) { throwable ->
                        hideProgress()
                        unblockUi()
                        doError(throwable, 2)
                    }
            )
        } else {
            Timber.d("Thumbnail url: %s", mModel.resourceUrl)
            mModel.setIsSurprise(false)
            getMessageVisionAI(mModel.resourceUrl ?: "")
        }
    }

    /**
     * Stores the returned resource URL with saveImageURL before uploading. It then uploads the
     * scaled file when one exists, or otherwise the original selected URI.
     */
    private fun prepareImage(model: UploadURLModel) {
        mModel.saveImageURL(model.resourceUrl)
        mDisposable.add(
            Observable.just(model)
                .subscribeOn(mRxSchedulers!!.runOnBackground())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({ uploadUrlModel ->
                    if (uploadUrlModel != null) {
                        if (mScaledBitmapUriToDelete != null) {
                            val path: String = mScaledBitmapUriToDelete!!.path!!
                            Timber.e("IMAGE PATH FILE: $path")
                            uploadAzureFile("file://$path", uploadUrlModel)
                        } else {
                            uploadAzureFile(
                                mModel.selectedVisionImageURL,
                                uploadUrlModel
                            )
                        }
                    } else {
                        hideProgress()
                        unblockUi()
                        doError(
                            SingletonContext.getString(R.string.image_upload_failed)
                        )
                    }
                }) { throwable ->
                    hideProgress()
                    unblockUi()
                    doError(throwable)
                }
        )
    }

    /**
     * Builds a blob client from the resource URL and SAS token and uploads the local file with a
     * 240-second timeout. Status 200 or 201 starts getMessageVisionAI. Any exception, including a
     * failure to resolve the path, is reported, and progress and the UI block are cleared.
     */
    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?) {
        if (mResponseUploadStarted) {
            if (fileURL != null && urlModel != null) {
                try {
                    val filePath =
                        UriUtility.getPath(mModel.getContext()!!, Uri.parse(fileURL))
                    // Runs only on API 26 (O) and above, which java.time.Duration for the timeout
                    // requires. Older devices get the azure_bug_text error.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val blobClient: BlobClient = BlobClientBuilder()
                            .endpoint(urlModel.resourceUrl)
                            .sasToken(urlModel.sasToken)
                            .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                            .buildClient()
                        val options = BlobUploadFromFileOptions(
                            filePath
                        )
                        mDisposable.add(
                            Observable.just(
                                blobClient.uploadFromFileWithResponse(
                                    options,
                                    Duration.ofSeconds(240),
                                    com.azure.core.util.Context.NONE
                                )
                            )
                                .subscribeOn(mRxSchedulers!!.runOnBackground())
                                .observeOn(mRxSchedulers.runOnBackground())
                                .flatMap { voidResponse ->
                                    if (voidResponse.statusCode != 200 && voidResponse.statusCode != 201) {
                                        unblockUi()
                                        return@flatMap Observable.empty()
                                    }
                                    Observable.just(voidResponse)
                                }
                                .subscribeOn(mRxSchedulers.runOnBackground())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe({ response ->
                                    if (response.statusCode != 200 && response.statusCode != 201) {
                                        doError(SingletonContext.getString(R.string.unexpected_error) + ": status code - " + response.statusCode)
                                        hideProgress()
                                        unblockUi()
                                    } else {
                                        Timber.d("Thumbnail url: %s", mModel.resourceUrl)
                                        mModel.setIsSurprise(false)
                                        getMessageVisionAI(mModel.resourceUrl ?: "")
                                    }
                                    Timber.d("FILE DELETE ACTION")
                                    // Runs for each response that reaches here, after generation
                                    // has started, so the scaled copy is removed once the upload
                                    // is done.
                                    deleteScaledImageFile()
                                }) { throwable: Throwable ->
                                        doError(throwable)
                                    hideProgress()
                                    unblockUi()
                                })
                    } else {
                        doError(SingletonContext.getString(R.string.azure_bug_text))
                        hideProgress()
                        unblockUi()
                    }
                } catch (e: Throwable) {
                    doError(e)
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
     * Decodes the selected image with MediaStore below API 28 and with ImageDecoder from 28 on.
     * The bitmap passes through clearExifData, is scaled to AppScope.MAX_IMAGE_WIDTH and written
     * to a file with getImageFile, and the file URI goes to loadPicture. A decode failure leaves
     * imageBitmap null, which ends with hideProgress and unblockUi.
     */
    @Throws(IOException::class)
    private fun scaleImage() {
        val activity: RxAppCompatActivity? = mModel.activity
        val contentResolver =
            if (activity != null) activity.getContentResolver() else null
        val imageUri = Uri.parse(mModel.selectedVisionImageURL)
        var imageBitmap: Bitmap? = null
        try {
            if (contentResolver != null) {
                val bitmap =
                    if (Build.VERSION.SDK_INT < 28) MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        imageUri
                    ) else {
                        val source = ImageDecoder.createSource(contentResolver, imageUri)
                        ImageDecoder.decodeBitmap(source)
                    }
                // The bitmap returned by clearExifData, not the raw decode, is what gets scaled
                // and uploaded.
                imageBitmap = clearExifData(mModel.activity!! as Context, bitmap)
            } else {
                doError(
                    SingletonContext.getString(R.string.notification_something_went_wrong)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            doError(
                SingletonContext.getString(R.string.notification_something_went_wrong)
            )
        }
        if (imageBitmap != null) {
            val resizedBitmap: Bitmap? = scaleBitmap(imageBitmap, AppScope.MAX_IMAGE_WIDTH)
            Timber.d("EXIF: IMAGE SCALED")
            if (resizedBitmap != null) {
                if (mModel.activity != null) {
                    // The URI is stored so that prepareImage uploads this file and
                    // deleteScaledImageFile can remove it later.
                    mScaledBitmapUriToDelete = Uri.fromFile(getImageFile(resizedBitmap))
                    loadPicture(mScaledBitmapUriToDelete.toString())
                } else {
                    doError(
                        SingletonContext.getString(R.string.notification_something_went_wrong)
                    )
                    hideProgress()
                    unblockUi()
                }
            } else {
                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                hideProgress()
                unblockUi()
            }
        } else {
            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
            hideProgress()
            unblockUi()
        }
    }

    /**
     * Deletes the scaled file only if it still exists. When it is already gone, only a log line is
     * written.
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

    private fun clearSelectedImage() {
    }
}
