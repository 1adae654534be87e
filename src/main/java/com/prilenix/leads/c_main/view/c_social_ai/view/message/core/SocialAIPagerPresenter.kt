/*
 * Drives a pager screen that holds one generated post text per social tab and helps the user
 * publish it by saving the image, copying the text to the clipboard and launching the matching
 * app. Text lives in mModel.event; which field and which app apply is chosen from mModel.postType
 * together with the selected tab of mView.mMainSocialTabLayout. View clicks arrive through a
 * throttled Rx stream set up in init. Images arrive as activity results or SocialAIUpdatePageModel
 * events: a local file is uploaded to Azure Blob Storage, its URL is broadcast over EventBus, then
 * loaded as a Bitmap that can be saved to the gallery. Every Rx chain is added to the shared
 * CompositeDisposable, and one full-screen progress dialog is shown and dismissed across all these
 * async paths.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.core

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.facebook.CallbackManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdatePageModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerScope.Names.COMPLIANCE_CHECK_UPDATED_TEXT
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerScope.Names.COMPLIANCE_REANALYZE_ACTION
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names.SOCIALAI_MESSAGE_INIT_REQUEST
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.timepicker_kt.utilities.dpToPx

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * Acts as the SocialAIMessageListener for the pager's pages and as the OnLoadImageCallback that
 * ImageUtility reports bitmap results to, so both the page callbacks and the image loader feed
 * back into this presenter.
 */
class SocialAIPagerPresenter(
    private val mView: SocialAIPagerView,
    val mModel: SocialAIPagerModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    mView,
    mModel
), SocialAIMessageListener, OnLoadImageCallback {

    /**
     * One progress dialog is shared by image loading, uploading and text generation, and every
     * success and failure branch dismisses it. It is built when the presenter is constructed, from
     * mModel.activity, so the model's activity must already be available at that point.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(mModel.activity)
    /**
     * Created in init, after the saved state has been restored and before the view is initialised.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * For postType -1, 0, 1, 2 and 3 the share image is reloaded on every resume. For -2, 4, 5 and
     * any other value nothing happens here. initShareImage only does work while the model's
     * isNeedImageLoad flag is set, so after a successful load a later resume does not fetch the
     * image again.
     */
    fun onResume() {
        when (mModel.postType) {
            -1,
            0,
            1,
            2,
            3 -> {
                initShareImage()
            }

            else -> {}
        }
    }

    /**
     * Handles the results of screens opened from this flow, identified by request codes 124 and
     * 126. Other request codes are ignored, and within both handled codes any result other than
     * RESULT_OK is dropped silently.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // image or link picked in the message creator
            124 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The extras are tested in a fixed order: the local image URL first, then the
                    // SocialCard item, then the topic URL. Only the first one present is handled,
                    // so a result that carries several acts on the image URL alone.
                    if (data != null && data.hasExtra(MESSAGE_CREATOR_LOCAL_IMAGE_URL)) {
                        // The extra may be present but empty. In that case the user gets the
                        // generic 500 error message and no upload starts.
                        if (!RawTextUtils.isEmpty(data.getStringExtra(MESSAGE_CREATOR_LOCAL_IMAGE_URL))) {
                            data.getStringExtra(MESSAGE_CREATOR_LOCAL_IMAGE_URL)?.let {
                                loadPicture(it)
                            }
                        } else
                            doError(SingletonContext.getString(R.string.error_message_500))
                    } else if (data != null && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                        // This local mModel shadows the presenter's mModel inside this branch.
                        // Here it is the returned SocialCard, not the screen model.
                        @Suppress("DEPRECATION")
                        val mModel: SocialCard? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra(
                                AppScope.POST_CREATOR_SOCIAL_ITEM,
                                SocialCard::class.java
                            )
                        } else {
                            data.getParcelableExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)
                        }
                        if (mModel != null) {
                            // The card must carry both socialImageItem and its localImage. The
                            // double-bang operators throw if either is null, and nothing in this
                            // method catches that.
                            loadPicture(mModel.socialImageItem!!.localImage!!)
                        } else
                            doError(SingletonContext.getString(R.string.error_message_500))
                    } else if (data != null && data.hasExtra(MESSAGE_CREATOR_LOCAL_URL)) {
                        val topicUrl = data.getStringExtra(MESSAGE_CREATOR_LOCAL_URL)
                        if (!RawTextUtils.isEmpty(topicUrl)) {
                            // A non-empty topic URL is not uploaded. It is broadcast as a
                            // SocialAIUpdatePageModel so that whoever subscribes to that event can
                            // update the page.
                            EventBus.getDefault().post(SocialAIUpdatePageModel(topicUrl ?: ""))
                        } else
                            doError(SingletonContext.getString(R.string.error_message_500))
                    }
                }
            }

            // result of the compliance check screen
            126 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The re-analyze action takes precedence over updated text: when both extras
                    // are present, only the compliance check is rerun.
                    if (data?.hasExtra(COMPLIANCE_REANALYZE_ACTION) == true) {
                        if (!RawTextUtils.isEmpty(data.getStringExtra(COMPLIANCE_REANALYZE_ACTION))) {
                            data.getStringExtra(COMPLIANCE_REANALYZE_ACTION)?.let {
                                // Reruns the compliance check on the returned text with the flag
                                // set to true. The compliance button path in respondListener
                                // passes false for the same call.
                                mModel.showCompliance(it, true)
                            }
                        } else
                            doError(SingletonContext.getString(R.string.error_message_500))
                    } else if (data?.hasExtra(COMPLIANCE_CHECK_UPDATED_TEXT) == true) {
                        if (!RawTextUtils.isEmpty(data.getStringExtra(COMPLIANCE_CHECK_UPDATED_TEXT))) {
                            data.getStringExtra(COMPLIANCE_CHECK_UPDATED_TEXT)?.let {
                                // The corrected text replaces the text of the tab given by
                                // mView.currentTabPosition.
                                mModel.updateText(mView.currentTabPosition, it)
                            }
                        } else
                            doError(SingletonContext.getString(R.string.error_message_500))
                    }
                }
            }
        }
    }

    /**
     * Restores request, event and postType from the bundle, then wires the view and the click
     * stream. Both parcelables are forced non-null, so each key that is present must hold a value
     * of the expected type.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // When the bundle is null or either key is missing, the model is asked to leave the
        // activity, but init still goes on to create the callback manager and initialise the view
        // below.
        if (savedInstanceState != null && savedInstanceState.containsKey(SOCIALAI_MESSAGE_OBJECT) && savedInstanceState.containsKey(
                SOCIALAI_MESSAGE_INIT_REQUEST
            )
        ) {

            // Same API split as for the intent extras: the typed getParcelable on TIRAMISU and
            // later, the deprecated generic call before it.
            @Suppress("DEPRECATION")
            mModel.request =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(SOCIALAI_MESSAGE_INIT_REQUEST, UpdateTopicRequest::class.java)!!
                } else {
                    savedInstanceState.getParcelable<UpdateTopicRequest>(SOCIALAI_MESSAGE_INIT_REQUEST)!!
                }

            @Suppress("DEPRECATION")
            mModel.event =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(SOCIALAI_MESSAGE_OBJECT, UpdateSocialAIMessageEvent::class.java)!!
                } else {
                    savedInstanceState.getParcelable<UpdateSocialAIMessageEvent>(SOCIALAI_MESSAGE_OBJECT)!!
                }

            // getInt returns 0 when SOCIALAI_MESSAGE_TYPE_ID is absent, so a bundle without it
            // behaves as postType 0.
            mModel.postType = savedInstanceState.getInt(SOCIALAI_MESSAGE_TYPE_ID)
        } else {
            mModel.onBackPressedActivity()
        }


        callbackManager = CallbackManager.Factory.create()
        // Must run after the restore above, because the view receives the model and needs event
        // and postType already in place when it builds its tabs.
        mView.initView(mModel, this)
        // Kept in the shared CompositeDisposable, which holds this subscription for as long as the
        // presenter's disposables live.
        mDisposable.add(respondListener())
        // Records a statistics entry under the label "Pre-Post Social" each time init runs.
        mModel.addStatisticList("Pre-Post Social")
    }

    /**
     * throttleFirst lets through only the first click in each AppScope.DURATION_1000 millisecond
     * window. For example, a double tap on the post button inside that window calls doPost once.
     * The home id goes back, the post id starts posting, and the compliance id checks the current
     * tab's text. Any other id is ignored.
     */
    private fun respondListener(): Disposable {
        return mView.listener().throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe {
                if (it != null && it == R.id.ll_home) {
                    mModel.onBackPressed()
                } else if (it != null && it == R.id.btn_post) {
                    doPost()
                } else if (it != null && it == R.id.btn_compliance) {
                    mModel.showCompliance(mModel.getTextToCheck(mView.currentTabPosition), false)
                }
            }
    }

    /**
     * Marks the image as needing both a load and a gallery save, stores the new URL in the model
     * and starts loading at once. The next copyText call therefore saves the new bitmap before the
     * share sheet opens.
     */
    fun updateImage(event: SocialAIUpdatePageModel) {
        mModel.setIsNeedImageLoad(true)
        mModel.setIsNeedImageSaveToGallery(true)
        mModel.updateImageURL(event.imageURL)
        initShareImage()
    }

    /**
     * Uses the current tab's text as the search text when showing attachments.
     */
    override fun showNewImage() {
        mModel.showAttacments(getSearchText())
    }

    /**
     * Reads the tab index from mView.currentTabPosition, whereas the posting methods read the tab
     * layout's selectedTabPosition.
     */
    private fun getSearchText() = mModel.getTextToCheck(mView.currentTabPosition)

    /**
     * The tab order depends on postType. For -2, -1, 0, 1, 2, 3 and 5 there are seven tabs. For 4
     * there are eight, with the reel, youtube and tiktok fields placed among them. Example: with
     * postType 0, tab 2 writes messageLinkedIn, while with postType 4 the same tab writes
     * messageInstagram. Any other postType, or a tab index outside the listed cases, drops the
     * message without storing it.
     */
    override fun setCurrentMessageText(message: String) {
        mModel.apply {
            if (postType == -2 || postType == -1 || postType == 0 || postType == 1 || postType == 2 || postType == 3 || postType == 5) {
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        event.messageFacebook = message
                    }

                    1 -> {
                        event.messageInstagram = message
                    }

                    2 -> {
                        event.messageLinkedIn = message
                    }

                    3 -> {
                        event.messageTwitter = message
                    }

                    4 -> {
                        event.messageKakao = message
                    }

                    5 -> {
                        event.messageViber = message
                    }

                    6 -> {
                        event.messageLine = message
                    }
                }
            } else if (postType == 4) {
                // In the postType 4 layout, tab 1 is messageFacebookReel and tabs 3 and 4 are
                // messageYoutube and messageTiktok. Kakao, Viber and Line move one index later
                // than in the other layout.
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        event.messageFacebook = message
                    }

                    1 -> {
                        event.messageFacebookReel = message
                    }

                    2 -> {
                        event.messageInstagram = message
                    }

                    3 -> {
                        event.messageYoutube = message
                    }

                    4 -> {
                        event.messageTiktok = message
                    }

                    5 -> {
                        event.messageKakao = message
                    }

                    6 -> {
                        event.messageViber = message
                    }

                    7 -> {
                        event.messageLine = message
                    }
                }
            }
        }
    }

    /**
     * The pages read postType through this override, so they see the value that init restored from
     * the bundle.
     */
    override fun getPostType() = mModel.postType

    /**
     * For non-empty text, the loaded bitmap is first saved to the gallery if it exists, a context
     * is available and the save flag is still set. Then the bottom sheet opens; the clipboard copy
     * and app launch happen only when its button triggers doShareIntent. Empty or null text shows
     * the copy_error message instead.
     */
    private fun copyText(isImage: Boolean, text: String?) {
        if (!RawTextUtils.isEmpty(text)) {
            if (mModel.bitmapImage != null && mModel.context != null && mModel.isNeedImageSaveToGallery) {
                // An empty folder name is passed. On Q and later the image lands directly under
                // "Pictures/"; on older releases it lands in the root of external storage.
                saveImage(mModel.bitmapImage!!, mModel.context!!, "")
            }
            showSocialAIBottomSheetsDialog()
        } else doError(SingletonContext.getString(R.string.copy_error))
    }

    /**
     * Nothing happens unless the target app for the current tab is found. Otherwise isAppInstalled
     * opens the install dialog and returns false. The text is chosen with the same postType and
     * tab mapping as setCurrentMessageText. The first group passes true to copyText and postType 4
     * passes false.
     */
    private fun doPost() {
        if (isAppInstalled()) {
            mModel.apply {
                if (postType == -2 || postType == -1 || postType == 0 || postType == 1 || postType == 2 || postType == 3 || postType == 5) {
                    when (mView.mMainSocialTabLayout.selectedTabPosition) {
                        0 -> {
                            copyText(true, event.messageFacebook)
                        }

                        1 -> {
                            copyText(true, event.messageInstagram)
                        }

                        2 -> {
                            copyText(true, event.messageLinkedIn)
                        }

                        3 -> {
                            copyText(true, event.messageTwitter)
                        }

                        4 -> {
                            copyText(true, event.messageKakao)
                        }

                        5 -> {
                            copyText(true, event.messageViber)
                        }

                        6 -> {
                            copyText(true, event.messageLine)
                        }
                    }
                } else if (postType == 4) {
                    when (mView.mMainSocialTabLayout.selectedTabPosition) {
                        0 -> {
                            copyText(false, event.messageFacebook)
                        }

                        1 -> {
                            copyText(false, event.messageFacebookReel)
                        }

                        2 -> {
                            copyText(false, event.messageInstagram)
                        }

                        3 -> {
                            copyText(false, event.messageYoutube)
                        }

                        4 -> {
                            copyText(false, event.messageTiktok)
                        }

                        5 -> {
                            copyText(false, event.messageKakao)
                        }

                        6 -> {
                            copyText(false, event.messageViber)
                        }

                        7 -> {
                            copyText(false, event.messageLine)
                        }
                    }
                }
            }
        }
    }

    /**
     * Invoked from the bottom sheet's button. It uses the same mapping again to pair each text
     * field with its launcher. With postType 4, tab 1 sends messageFacebookReel through
     * doOpenFacebook, the same launcher that tab 0 uses.
     */
    fun doShareIntent() {
        mModel.apply {
            if (postType == -2 || postType == -1 || postType == 0 || postType == 1 || postType == 2 || postType == 3 || postType == 5) {
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        doOpenFacebook(event.messageFacebook)
                    }

                    1 -> {
                        doOpenInstagram(event.messageInstagram)
                    }

                    2 -> {
                        doOpenLinkedIn(event.messageLinkedIn)
                    }

                    3 -> {
                        doOpenTwitter(event.messageTwitter)
                    }

                    4 -> {
                        doOpenKakao(event.messageKakao)
                    }

                    5 -> {
                        doOpenViber(event.messageViber)
                    }

                    6 -> {
                        doOpenLine(event.messageLine)
                    }
                }
            } else if (postType == 4) {
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        doOpenFacebook(event.messageFacebook)
                    }

                    1 -> {
                        doOpenFacebook(event.messageFacebookReel)
                    }

                    2 -> {
                        doOpenInstagram(event.messageInstagram)
                    }

                    3 -> {
                        doOpenYoutube(event.messageYoutube)
                    }

                    4 -> {
                        doOpenTiktok(event.messageTiktok)
                    }

                    5 -> {
                        doOpenKakao(event.messageKakao)
                    }

                    6 -> {
                        doOpenViber(event.messageViber)
                    }

                    7 -> {
                        doOpenLine(event.messageLine)
                    }
                }
            }
        }
    }

    /**
     * Returns the display name, short package prefix, full package name and launch URI for the
     * current postType and selected tab, using the same tab order as the text mapping. Any
     * unmatched postType or tab returns four empty strings. With an empty package name, the
     * substring check in getInstallerPackageNameExists matches the first installed package,
     * because every string contains the empty string.
     */
    private fun getSocialAppInfo(): SocialAppInfoData {
        when (mModel.postType) {
            -2, -1, 0, 1, 2, 3, 5 -> {
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        return SocialAppInfoData(
                            "Facebook",
                            "com.facebook",
                            "com.facebook.katana",
                            "fb://"
                        )
                    }

                    1 -> {
                        return SocialAppInfoData(
                            "Instagram",
                            "com.instagram",
                            "com.instagram.android",
                            "instagram://"
                        )
                    }

                    2 -> {
                        return SocialAppInfoData(
                            "LinkedIn",
                            "com.linkedin",
                            "com.linkedin.android",
                            "linkedin://you"
                        )
                    }

                    3 -> {
                        return SocialAppInfoData(
                            "Twitter",
                            "com.twitter",
                            "com.twitter.android",
                            "twitter://timeline"
                        )
                    }

                    4 -> {
                        return SocialAppInfoData(
                            "Kakao Story",
                            "com.kakao.story",
                            "com.kakao.story",
                            "kakao://"
                        )
                    }

                    5 -> {
                        return SocialAppInfoData(
                            "Viber",
                            "com.viber.voip",
                            "com.viber.voip",
                            "viber://"
                        )
                    }

                    // The last tab in this layout has an https URI rather than an app scheme. Its
                    // launcher, doOpenLine, uses the package's launch intent and never reads this
                    // URI.
                    6 -> {
                        return SocialAppInfoData(
                            "Line",
                            "jp.naver.line.android",
                            "jp.naver.line.android",
                            "https://liff.line.me/"
                        )
                    }

                    else -> {
                        // A tab index beyond 6 in this group falls back to empty info.
                        return SocialAppInfoData("", "", "", "")
                    }
                }
            }

            // postType 4 uses the eight-tab order. Tabs 0 and 1 share the same package and differ
            // only in their URI.
            4 -> {
                when (mView.mMainSocialTabLayout.selectedTabPosition) {
                    0 -> {
                        return SocialAppInfoData(
                            "Facebook",
                            "com.facebook",
                            "com.facebook.katana",
                            "fb://"
                        )
                    }

                    1 -> {
                        return SocialAppInfoData(
                            "Facebook",
                            "com.facebook",
                            "com.facebook.katana",
                            "fb://reel/"
                        )
                    }

                    2 -> {
                        return SocialAppInfoData(
                            "Instagram",
                            "com.instagram",
                            "com.instagram.android",
                            "instagram://"
                        )
                    }

                    3 -> {
                        return SocialAppInfoData(
                            "YouTube",
                            "com.youtube",
                            "com.google.android.youtube",
                            "youtube://"
                        )
                    }

                    4 -> {
                        return SocialAppInfoData(
                            "TikTok",
                            "com.tiktok",
                            "com.zhiliaoapp.musically",
                            "tiktok://"
                        )
                    }

                    5 -> {
                        return SocialAppInfoData(
                            "Kakao Story",
                            "com.kakao.story",
                            "com.kakao.story",
                            "kakao://"
                        )
                    }

                    6 -> {
                        return SocialAppInfoData(
                            "Viber",
                            "com.viber.voip",
                            "com.viber.voip",
                            "viber://"
                        )
                    }

                    7 -> {
                        return SocialAppInfoData(
                            "Line",
                            "jp.naver.line.android",
                            "jp.naver.line.android",
                            "https://liff.line.me/"
                        )
                    }

                    else -> {
                        return SocialAppInfoData("", "", "", "")
                    }
                }
            }

            else -> {
                // Any postType outside both groups yields empty info, whatever tab is selected.
                return SocialAppInfoData("", "", "", "")
            }
        }
    }

    /**
     * Does nothing unless the model still needs an image load and event.imageURL is set. It shows
     * the progress dialog and hands the parsed URI to ImageUtility with this presenter as
     * callback; imageLoaded or imageLoadedFailed later dismisses the dialog. Any throwable
     * dismisses the dialog, keeps the load flag set so a later onResume tries again, and reports
     * an unexpected error.
     */
    private fun initShareImage() {
        try {
            val imageURL = mModel.event.imageURL
            if (mModel.isNeedImageLoad && imageURL != null) {
                showProgressDialog(mProgressDialogATP)
                Timber.d("imageLoaded: FINISH: $imageURL")
                val uri = Uri.parse(imageURL)
                if (uri != null) {
                    ImageUtility.loadImageAsBitmap(
                        mModel.context,
                        uri,
                        this
                    )
                } else {
                    doError(SingletonContext.getString(R.string.unexpected_error))
                    dismissProgressDialog(mProgressDialogATP)
                }
            }
        } catch (error: Throwable) {
            dismissProgressDialog(mProgressDialogATP)
            mModel.setIsNeedImageLoad(true)
            doError(SingletonContext.getString(R.string.unexpected_error))
        }
    }

    /**
     * Stores the bitmap as given, which may be null, then moves to the Android thread to dismiss
     * the dialog and clear the load flag. After this, onResume no longer reloads the image until
     * updateImage sets the flag again.
     */
    override fun imageLoaded(bitmap: Bitmap?) {
        mModel.bitmapImage = bitmap
        mDisposable.add(Observable.just(true).subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                Timber.d("imageLoaded: FINISH")
                dismissProgressDialog(mProgressDialogATP)
                mModel.setIsNeedImageLoad(false)
            }, {
                dismissProgressDialog(mProgressDialogATP)
                doError(it)
            })
        )
    }

    /**
     * The error is shown at once. The flag is set back to true on the Android thread, so the next
     * onResume retries the load.
     */
    override fun imageLoadedFailed() {
        doError("Glide: load failed...")
        mDisposable.add(Observable.just(true).subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                dismissProgressDialog(mProgressDialogATP)
                mModel.setIsNeedImageLoad(true)
            }, {
                dismissProgressDialog(mProgressDialogATP)
                doError(it)
            })
        )
    }

    /**
     * Writes the bitmap as a PNG into the device media store on the background scheduler. On Q and
     * later a pending row is inserted with a relative path, the bytes are streamed in, and
     * IS_PENDING is cleared with update so the image becomes visible. Earlier releases write a
     * file directly and register its path. Either way the save flag is cleared afterwards, so
     * later posts skip saving until updateImage resets it. Errors are only reported.
     */
    private fun saveImage(image: Bitmap, context: Context, folderName: String) {
        mDisposable.add(Observable.just(true).subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.runOnBackground())
            .subscribe({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = contentValues()
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "Pictures/" + folderName
                    )
                    // Keeps the new entry hidden from other apps while its bytes are still being
                    // written. The update below clears it.
                    values.put(MediaStore.Images.Media.IS_PENDING, true)
                    // RELATIVE_PATH and IS_PENDING are introduced in API 29.
                    val uri = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    // If the insert returns no URI, nothing is written, but the save flag is still
                    // cleared further down.
                    if (uri != null) {
                        saveImageToStream(image, context.contentResolver.openOutputStream(uri))
                        values.put(MediaStore.Images.Media.IS_PENDING, false)
                        context.contentResolver.update(uri, values, null, null)
                    }
                } else {
                    val directory =
                        File(Environment.getExternalStorageDirectory().toString() + '/' + folderName)
                    // getExternalStorageDirectory is deprecated in API 29

                    if (!directory.exists()) {
                        // The mkdirs result is not checked. If the directory cannot be created,
                        // the FileOutputStream below throws and the error handler reports it.
                        directory.mkdirs()
                    }
                    // The file name is the current time in milliseconds plus ".png", for example
                    // 123456789.png, so two saves in the same millisecond would share a name.
                    val fileName = System.currentTimeMillis().toString() + ".png"
                    val file = File(directory, fileName)
                    saveImageToStream(image, FileOutputStream(file))
                    val values = contentValues()
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    // .DATA is deprecated in API 29
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }
                mModel.setIsNeedImageSaveToGallery(false)
            }, {
                doError(it)
            })
        )
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, as the media store columns
     * expect. For example, 1234567890123 ms gives DATE_ADDED 1234567890 and DATE_TAKEN
     * 1234567890123.
     */
    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * A null stream makes this a no-op. The quality value 100 has no effect for PNG, which is
     * lossless. Exceptions are printed and swallowed, so saveImage carries on and still clears its
     * flag. If compress throws, close is skipped.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resolves the current tab's app, logs the installed packages, then checks whether any
     * installed package name contains the full package name. When none does, the install dialog
     * opens with the app's display name and package, and posting stops.
     */
    private fun isAppInstalled(): Boolean {
        val socialAppInfo = getSocialAppInfo()
        val appName = socialAppInfo.appNameLocal
        val packageName = socialAppInfo.appPackageNameLocal
        // Its return value is ignored; the call only produces debug log lines.
        getAllInstallerPackageNameExists()
        return if (getInstallerPackageNameExists(packageName))
            true
        else {
            mModel.openInstallAppDialog(appName, packageName)
            false
        }
    }

    /**
     * Each doOpen method copies the text to the clipboard before launching, so the user can paste
     * it in the target app. This one opens a website URL with ACTION_VIEW and leaves the choice of
     * handler to the system. Empty text shows an error and launches nothing.
     */
    private fun doOpenFacebook(text: String) {
        if (!RawTextUtils.isEmpty(text)) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.facebook.com")
            mModel.startActivityByIntent(intent)
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Sends ACTION_VIEW with no data, limited to the resolved package. What opens depends on how
     * that package handles a data-less VIEW intent.
     */
    private fun doOpenInstagram(text: String) {
        if (!RawTextUtils.isEmpty(text)) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val packageNameShortLocal = getSocialAppInfo().appPackageNameLocal
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(packageNameShortLocal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(intent)
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Combines the tab's URI with the package restriction, so only that package can handle the
     * intent.
     */
    private fun doOpenLinkedIn(text: String) {
        if (!RawTextUtils.isEmpty(text)) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val socialAppInfo = getSocialAppInfo()
            val packageNameShortLocal = socialAppInfo.appPackageNameLocal
            val appPackageUriLocal = socialAppInfo.appPackageUriLocal
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appPackageUriLocal))
            intent.setPackage(packageNameShortLocal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(intent)
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Uses only the tab's URI with no package set, so any app that handles that scheme can receive
     * the intent.
     */
    private fun doOpenTwitter(text: String) {
        if (!RawTextUtils.isEmpty(text)) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getSocialAppInfo().appPackageUriLocal)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mModel.startActivityByIntent(intent)
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Starts the package's launcher activity. When no launch intent exists, for instance because
     * the app is missing, nothing starts and no error is shown. The else branch also runs when
     * context is null, so that case shows the same empty-message error.
     */
    private fun doOpenYoutube(text: String) {
        if (!RawTextUtils.isEmpty(text) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val pm = mModel.context!!.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("com.google.android.youtube")
            launchIntent?.let {
                mModel.startActivityByIntent(launchIntent)
            }
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Same pattern as doOpenYoutube, using this package's launch intent; the tab's URI is not
     * used.
     */
    private fun doOpenTiktok(text: String) {
        if (!RawTextUtils.isEmpty(text) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val pm = mModel.context!!.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("com.zhiliaoapp.musically")
            launchIntent?.let {
                mModel.startActivityByIntent(launchIntent)
            }
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Searches the installed applications for a package name containing the given string as a
     * substring. For example, "com.viber.voip" matches that exact package and also any longer name
     * that contains it. A null context throws. On Android 11 and later the list only contains
     * packages visible to this app under the package visibility rules.
     */
    private fun getInstallerPackageNameExists(packageName: String): Boolean {
        val packages: List<ApplicationInfo> =
            mModel.context!!.packageManager.getInstalledApplications(
                PackageManager.GET_META_DATA
            )
        var wasFindingInstaller = false
        for (packageInfo in packages) {
            if (packageInfo.packageName.contains(packageName)) {
                wasFindingInstaller = true
                break
            }
        }
        return wasFindingInstaller
    }

    /**
     * Writes a debug line for every installed application whose package name plus class name
     * contains neither "samsung" nor "google". It always returns false.
     */
    private fun getAllInstallerPackageNameExists(): Boolean {
        val packages: List<ApplicationInfo> =
            mModel.context!!.packageManager.getInstalledApplications(
                PackageManager.GET_META_DATA
            )
        for (packageInfo in packages) {
            // ApplicationInfo.name may be null, in which case it is formatted as the text "null".
            val packageText = String.format("%s %s", packageInfo.packageName, packageInfo.name)
            if (!packageText.contains("samsung") && !packageText.contains("google"))
                Timber.d("packageInfo: %s %s", packageInfo.packageName, packageInfo.name)
        }
        return false
    }

    /**
     * Same launch pattern as the other package-based launchers: copy the text, then start the
     * launch intent if one exists.
     */
    private fun doOpenKakao(text: String) {
        if (!RawTextUtils.isEmpty(text) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val pm = mModel.context!!.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("com.kakao.story")
            launchIntent?.let {
                mModel.startActivityByIntent(launchIntent)
            }
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Same pattern, using this package's launch intent.
     */
    private fun doOpenViber(text: String) {
        if (!RawTextUtils.isEmpty(text) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val pm = mModel.context!!.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("com.viber.voip")
            launchIntent?.let {
                mModel.startActivityByIntent(launchIntent)
            }
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Same pattern; the https URI kept for this tab is not used here.
     */
    private fun doOpenLine(text: String) {
        if (!RawTextUtils.isEmpty(text) && mModel.context != null) {
            ClipboardUtility.copyToClipboard(mModel.activity, text)
            val pm = mModel.context!!.packageManager
            val launchIntent = pm.getLaunchIntentForPackage("jp.naver.line.android")
            launchIntent?.let {
                mModel.startActivityByIntent(launchIntent)
            }
        } else doError(SingletonContext.getString(R.string.error) + "Message is empty...")
    }

    /**
     * Uploads a picked local image. The filter drops the chain when the activity is finishing;
     * otherwise it shows progress and blocks the UI before any network call. It then requests an
     * upload URL for the account. A body leads to uploadAzureFile, which takes over dismissing the
     * dialog and unblocking. A null body or an error undoes both here and reports the problem.
     */
    private fun loadPicture(url: String) {
        mDisposable.add(
            Observable.just(mModel.activity?.isFinishing)
                .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                .filter {
                    if (it == true) {
                        false
                    } else {
                        showProgressDialog(
                            mProgressDialogATP
                        )
                        mModel.blockUi()
                        true
                    }
                }.flatMap {
                    // flatMap replaces the boolean with the upload URL response. The request runs
                    // only if the filter passed.
                    mModel.apiUploadFileURL(mModel.accountId)
                }
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val model = response.body()
                    if (model != null) {
                        // The resource URL, or an empty string when it is null, is stored in the
                        // model before the upload starts.
                        mModel.updateImageURL(model.resourceUrl ?: "")
                        uploadAzureFile(url, model)
                    } else {
                        dismissProgressDialog(mProgressDialogATP)
                        mModel.unblockUi()
                        doError(response)
                    }
                }, {
                    dismissProgressDialog(mProgressDialogATP)
                    mModel.unblockUi()
                    doError(it, 2)
                })
        )
    }

    /**
     * Resolves the file path from the URI and builds an async blob client from the endpoint and
     * SAS token. It uploads the file and, on HTTP 201, broadcasts the event's image URL. Every
     * branch, including null inputs, API levels below O and thrown errors, ends by dismissing the
     * dialog and unblocking the UI, which loadPicture left blocked.
     */
    private fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?) {
        if (fileURL != null && urlModel != null && mModel.context != null) {
            try {
                val file = UriUtility.getPath(mModel.context!!, Uri.parse(fileURL))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val client = BlobClientBuilder()
                        .endpoint(urlModel.resourceUrl)
                        .sasToken(urlModel.sasToken)
                        .httpLogOptions(
                            HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS)
                        ).buildAsyncClient()

                    val blobUploadFromFileOptions = BlobUploadFromFileOptions(file)

                    // uploadFromFileWithResponse returns a Reactor Mono, and the upload runs when
                    // the inner subscribe below subscribes to it. Its callbacks may arrive off the
                    // main thread, so each outcome is pushed through an Observable observed on
                    // androidThread before it touches the dialog or UI.
                    mDisposable.add(
                        Observable.just(client.uploadFromFileWithResponse(blobUploadFromFileOptions))
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                it.subscribe({ response ->
                                    if (response.statusCode == 201) {
                                        mDisposable.add(
                                            Observable.just(mModel.event.imageURL)
                                                .subscribeOn(mRxSchedulers.androidThread())
                                                .observeOn(mRxSchedulers.androidThread())
                                                .subscribe { url ->
                                                    EventBus.getDefault()
                                                        .post(SocialAIUpdatePageModel(url!!))
                                                    dismissProgressDialog(mProgressDialogATP)
                                                    mModel.unblockUi()
                                                }
                                        )
                                    } else {
                                        mDisposable.add(
                                            Observable.just(response.statusCode)
                                                .subscribeOn(mRxSchedulers.androidThread())
                                                .observeOn(mRxSchedulers.androidThread())
                                                .subscribe {
                                                    doError("${SingletonContext.getString(R.string.unexpected_error)}: status code - $it")
                                                    dismissProgressDialog(mProgressDialogATP)
                                                    mModel.unblockUi()
                                                }
                                        )
                                    }
                                }, { error ->
                                    mDisposable.add(
                                        Observable.just(error)
                                            .subscribeOn(mRxSchedulers.androidThread())
                                            .observeOn(mRxSchedulers.androidThread())
                                            .subscribe { e ->
                                                doError(e)
                                                dismissProgressDialog(mProgressDialogATP)
                                                mModel.unblockUi()
                                            }
                                    )
                                })
                            }, {
                                doError(it)
                                dismissProgressDialog(mProgressDialogATP)
                                mModel.unblockUi()
                            })
                    )

                } else {
                    doError(SingletonContext.getString(R.string.azure_bug_text))
                    dismissProgressDialog(mProgressDialogATP)
                    mModel.unblockUi()
                }
            } catch (error: Throwable) {
                doError(error)
                dismissProgressDialog(mProgressDialogATP)
                mModel.unblockUi()
            }
        } else {
            // Reached when the file URL, the upload model or the context is null.
            doError(SingletonContext.getString(R.string.unexpected_error))
            dismissProgressDialog(mProgressDialogATP)
            mModel.unblockUi()
        }
    }

    /**
     * Repeats the last failed generation using the retry position and social key that are kept in
     * the model.
     */
    fun retryLoadMessageText() {
        loadMessageText(mModel.retryPosition, mModel.retrySocial)
    }

    /**
     * Generates the text for one social key. A response with non-empty text and status "Success"
     * clears the retry options, stores the text in the matching field and posts a
     * SocialAIUpdateEventModel with the position, key and text. Any other response opens the retry
     * dialog for the same position and key. Keys are matched exactly, including "x", "linkedIn"
     * and "facebook_reel"; an unknown key stores nothing and shows no dialog. A transport error
     * only shows an error, with no retry dialog.
     */
    override fun loadMessageText(position: Int, social: String) {
        showProgressDialog(mProgressDialogATP)
        mDisposable.add(
            getOtherMessageVisionAI_CMI(social)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    dismissProgressDialog(mProgressDialogATP)
                    val model = response.body()
                    val responseText = model?.responseText
                    val status = model?.status
                    // apply changes the event in place and then assigns the same object back to
                    // mModel.event.
                    mModel.event = mModel.event.apply {
                        when (social) {
                            "youtube" -> {
                                // A response with text but a status other than "Success" is
                                // treated as a failure and leads to the retry dialog.
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageYoutube = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "youtube",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "tiktok" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageTiktok = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "tiktok",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "x" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageTwitter = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "x",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "line" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageLine = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "line",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "instagram" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageInstagram = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "instagram",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "kakao" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageKakao = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "kakao",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "viber" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageViber = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "viber",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "facebook" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    // On success the facebook key overwrites messageFacebook,
                                    // which getOtherMessageVisionAI_CMI sends as the source text
                                    // for every key.
                                    messageFacebook = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "facebook",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "linkedIn" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageLinkedIn = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "linkedIn",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }

                            "facebook_reel" -> {
                                if (!RawTextUtils.isEmpty(responseText) && status == "Success") {
                                    mModel.clearRetryOptions()
                                    messageFacebookReel = responseText ?: ""
                                    EventBus.getDefault().post(
                                        SocialAIUpdateEventModel(
                                            position,
                                            "facebook_reel",
                                            responseText ?: ""
                                        )
                                    )
                                } else {
                                    mModel.showRetryGenerateMessageDialog(position, social)
                                }
                            }
                        }
                    }
                    // Logs the raw response text, whichever branch ran.
                    Timber.d("${"loadMessageText: "}$responseText")
                }, {
                    dismissProgressDialog(mProgressDialogATP)
                    doError(it)
                })
        )
    }

    /**
     * Two chained calls: initialise a topic for the social key, wait AppScope.DURATION_300
     * milliseconds, then post messageFacebook to the new topic. A missing topic id is sent as -1.
     * Example: the key "tiktok" creates a tiktok topic, the facebook text is posted to it, and
     * loadMessageText stores the reply in messageTiktok.
     */
    private fun getOtherMessageVisionAI_CMI(social: String): Observable<Response<AiMessageResponse>> {
        return mModel.postVisionAIInitializeTopic(social)
            .delay(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
            .flatMap { model ->
                val topicId = model.body()?.id
                mModel.postMessage(
                    topicId ?: -1,
                    mModel.event.messageFacebook
                )
            }
    }

    /**
     * appNameLocal is shown in the install dialog. appPackageNameLocal drives the installed-app
     * check and setPackage. appPackageUriLocal is the data for the ACTION_VIEW intents.
     */
    data class SocialAppInfoData(
        val appNameLocal: String,
        val packageNameShortLocal: String,
        val appPackageNameLocal: String,
        val appPackageUriLocal: String
    )

    /**
     * Shows the share sheet only when the model has a context. The right button runs
     * doShareIntent, which copies the text and launches the app, then closes the sheet. The close
     * icon only dismisses it, and the sheet can also be cancelled.
     */
    fun showSocialAIBottomSheetsDialog() {
        mModel.context?.let { ctx ->
            val mBottomSheetDialog =
                BottomSheetDialog(ctx, R.style.SheetDialog)
            val sheetView: View = mBottomSheetDialog.layoutInflater.inflate(
                R.layout.sf_social_post_layout,
                null
            )
            mBottomSheetDialog.setContentView(sheetView)
            mBottomSheetDialog.setCancelable(true)
            // Asks for the soft keyboard to be shown while the sheet is open.
            mBottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Skipping the collapsed state means dragging the sheet down dismisses it instead of
            // leaving it half-open.
            mBottomSheetDialog.behavior.skipCollapsed = true
            // The peek height comes from passing the screen size's y value through dpToPx. That
            // value is large, so the sheet opens at its full height.
            mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.getScreenSize().y)
            val btnOpenSocialApp = mBottomSheetDialog.findViewById<MaterialButton>(R.id.btn_right)
            btnOpenSocialApp?.setOnClickListener {
                doShareIntent()
                mBottomSheetDialog.dismiss()
            }
            val btnClose = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            btnClose?.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            mBottomSheetDialog.show()
        }
    }
}
