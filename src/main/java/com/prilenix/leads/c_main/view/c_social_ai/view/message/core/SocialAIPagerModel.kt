/*
 * Backs the social AI pager screen. It builds authenticated AI topic and message calls and keeps
 * the generated per-platform texts in a shared event object. Before any call that reads them, the
 * caller must assign `request` and `event`. Both are lateinit, so reading them first throws.
 * `postType` picks the tab layout: type 4 has eight tabs, including reel, YouTube and TikTok,
 * while the other known types have seven. `getTextToCheck`, `getSocialID` and `updateText` all
 * turn a tab position into a platform with that layout. UI actions and error display go to the
 * owning fragment, and text edits are also broadcast on EventBus.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

class SocialAIPagerModel(private val apiServiceHolder: APIServiceHolder, private val mContext: SocialAIPagerFragment, rxSharedPreferences: RxSharedPreferences?) :
    BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Read by updateImageURL, getTextToCheck and updateText, so the `event` setter must run before
     * any of them.
     */
    private lateinit var mEvent: UpdateSocialAIMessageEvent
    /**
     * Holds the request that postVisionAIInitializeTopic fills in and sends; assign it through
     * `request` first.
     */
    private lateinit var mInitRequest: UpdateTopicRequest
    var bitmapImage: Bitmap? = null
    private var needImageSaveToGallery: Boolean = false
    /**
     * -1 is the "surprise me" type and uses the seven-tab layout; 4 switches to the eight-tab
     * layout; any value outside -1..5 makes every position resolve to Facebook.
     */
    var postType = -1

    // Saving is also forced for the "surprise me" type (-1) and for types 1 and 3
    val isNeedImageSaveToGallery: Boolean
        get() = needImageSaveToGallery || (postType == -1 || postType == 1 || postType == 3)
    /**
     * Retry target captured when the retry dialog opens, read back through retryPosition and
     * retrySocial, and reset by clearRetryOptions.
     */
    private var mRetryPosition: Int? = null
    private var mRetrySocial: String? = null
    var isNeedImageLoad: Boolean = true
        private set

    var event: UpdateSocialAIMessageEvent
        get() = mEvent
        set(event) {
            mEvent = event
        }

    /**
     * Error reporting from BaseModel is forwarded to the fragment that owns this model.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun apiUploadFileURL(accountID: String): Observable<Response<UploadURLModel>> {
        val api = apiServiceHolder.apiEastus()
        // The token from BaseModel is sent with a "Bearer " prefix, and the `!!` throws if the
        // holder returns no API service.
        return api!!.getBlobStorageUploadURL("Bearer " + tokenAccountInstance, accountID)
    }

    /**
     * Skipped while the fragment is not attached to an activity, because there is then no window
     * to take the keyboard from.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity!!)
        }
    }

    val context: Context?
        get() = mContext.context

    fun updateImageURL(imageURL: String) {
        mEvent.imageURL = imageURL
    }

    fun showAttacments(searchText: String) {
        mContext.showAttachments(searchText)
    }

    fun startActivityByIntent(intent: Intent?) {
        mContext.startActivityByIntent(intent)
    }

    fun openInstallAppDialog(appName: String?, appPackageName: String?) {
        mContext.showDialogShareScreen(appName, appPackageName)
    }

    /**
     * The position and platform are stored before the dialog is shown, so the dialog's handler can
     * read them back to know which message to regenerate.
     */
    fun showRetryGenerateMessageDialog(position: Int, social: String) {
        mRetryPosition = position
        mRetrySocial = social
        mContext.showRetryGenerateMessageDialog()
    }

    /**
     * Falls back to 0 when nothing is stored, which is the Facebook tab in both layouts.
     */
    val retryPosition: Int
        get() = mRetryPosition ?: 0

    /**
     * A null or empty stored value resolves to "facebook", matching the position fallback above.
     */
    val retrySocial: String
        get() = if (RawTextUtils.isEmpty(mRetrySocial)) {
            "facebook"
        } else {
            mRetrySocial!!
        }

    fun clearRetryOptions() {
        mRetryPosition = null
        mRetrySocial = null
    }

    fun setIsNeedImageLoad(isLoaded: Boolean) {
        isNeedImageLoad = isLoaded
    }

    fun setIsNeedImageSaveToGallery(isSaved: Boolean) {
        needImageSaveToGallery = isSaved
    }

    var request: UpdateTopicRequest
        get() = mInitRequest
        set(request) {
            mInitRequest = request
        }

    fun postVisionAIInitializeTopic(social: String): Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.aiInitialize("Bearer " + tokenAccountInstance, initRequest(mInitRequest, social))
    }

    /**
     * With a customer ID of 42, this gives
     * "[customer:42]::[area:social-ai-post-network-generate]::[platform:android]".
     */
    private fun buildMessageGeneratorTopicKey(): String {
        val customerID = crmCustomerID
        return "[customer:${customerID}]::[area:social-ai-post-network-generate]::[platform:android]"
    }

    /**
     * Mutates the passed request in place and returns that same object, so the stored mInitRequest
     * changes too. If topicPromptConfiguration or templateVariables is null, the safe calls
     * silently skip those fields. Each call clears the other template variables to empty strings,
     * keeping only the platform and timestamp.
     */
    private fun initRequest(initRequest: UpdateTopicRequest, social: String): UpdateTopicRequest {
        initRequest.topicPromptConfiguration?.templateVariables?.socialPlatform = social
        initRequest.topicPromptConfiguration?.promptTemplateDefinitionType = "SocialAiPostByPlatformGenerator"
        // Local time down to milliseconds, with no time-zone suffix in the pattern.
        initRequest.topicPromptConfiguration?.templateVariables?.initializedTimestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
        initRequest.topicPromptConfiguration?.templateVariables?.AISummary = ""
        initRequest.topicPromptConfiguration?.templateVariables?.AIPersonality = ""
        initRequest.topicPromptConfiguration?.templateVariables?.postType = ""
        initRequest.topicPromptConfiguration?.templateVariables?.postInstructions = ""
        initRequest.topicPromptConfiguration?.templateVariables?.businessName = ""
        initRequest.topicPromptConfiguration?.templateVariables?.businessDescription = ""
        initRequest.topicPromptConfiguration?.templateVariables?.objective = ""
        initRequest.topicPromptConfiguration?.templateVariables?.tones = ""
        initRequest.sessionTitle = "Session for Post Network Generate"
        initRequest.title = "Post Network Generate"
        initRequest.key = buildMessageGeneratorTopicKey()
        return initRequest
    }

    fun postMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.sendAiMessage("Bearer " + tokenAccountInstance, AiMessageRequest(message, topicID))
    }

    fun showCompliance(message: String, isReanalyze: Boolean) {
        mContext.showCompliance(localSocialAILanguage, message, isReanalyze)
    }

    /**
     * Starts from the Facebook text, so an unknown postType or an out-of-range position returns
     * that. For example, position 3 gives the Twitter text for postType 2 but the YouTube text for
     * postType 4.
     */
    fun getTextToCheck(position: Int): String {
        var result = mEvent.messageFacebook
        when (postType) {
            -1, 0, 1, 2, 3, 5 -> {
                when (position) {
                    0 -> result = mEvent.messageFacebook
                    1 -> result = mEvent.messageInstagram
                    2 -> result = mEvent.messageLinkedIn
                    3 -> result = mEvent.messageTwitter
                    4 -> result = mEvent.messageKakao
                    5 -> result = mEvent.messageViber
                    6 -> result = mEvent.messageLine
                }
            }
            4 -> {
                when (position) {
                    0 -> result = mEvent.messageFacebook
                    1 -> result = mEvent.messageFacebookReel
                    2 -> result = mEvent.messageInstagram
                    3 -> result = mEvent.messageYoutube
                    4 -> result = mEvent.messageTiktok
                    5 -> result = mEvent.messageKakao
                    6 -> result = mEvent.messageViber
                    7 -> result = mEvent.messageLine
                }
            }
        }
        return result
    }

    /**
     * Must list the tabs in the same order as getTextToCheck, or an edit would be saved under a
     * different platform than the one it was checked against. Every unmatched case returns
     * "facebook".
     */
    private fun getSocialID(position: Int): String {
        when (postType) {
            -1, 0, 1, 2, 3, 5 -> {
                when (position) {
                    1 -> return "instagram"
                    2 -> return "linkedIn"
                    3 -> return "x"
                    4 -> return "kakao"
                    5 -> return "viber"
                    6 -> return "line"
                    else -> return "facebook"
                }
            }
            4 -> {
                when (position) {
                    1 -> return "facebook_reel"
                    2 -> return "instagram"
                    3 -> return "youtube"
                    4 -> return "tiktok"
                    5 -> return "kakao"
                    6 -> return "viber"
                    7 -> return "line"
                    else -> return "facebook"
                }
            }
        }
        return "facebook"
    }

    /**
     * getSocialID only returns the IDs matched here, so each edit updates exactly one field. For
     * example, postType 4 and tab 1 write messageFacebookReel. The EventBus event carries the tab
     * position, platform ID and new text, letting subscribers update the matching page.
     */
    fun updateText(currentTabPosition: Int, updatedText: String) {
        when (getSocialID(currentTabPosition)) {
            "facebook" -> {
                mEvent.messageFacebook = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "facebook", updatedText))
            }
            "facebook_reel" -> {
                mEvent.messageFacebookReel = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "facebook_reel", updatedText))
            }
            "instagram" -> {
                mEvent.messageInstagram = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "instagram", updatedText))
            }
            "x" -> {
                mEvent.messageTwitter = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "x", updatedText))
            }
            "linkedIn" -> {
                mEvent.messageLinkedIn = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "linkedIn", updatedText))
            }
            "youtube" -> {
                mEvent.messageYoutube = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "youtube", updatedText))
            }
            "tiktok" -> {
                mEvent.messageTiktok = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "tiktok", updatedText))
            }
            "kakao" -> {
                mEvent.messageKakao = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "kakao", updatedText))
            }
            "viber" -> {
                mEvent.messageViber = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "viber", updatedText))
            }
            "line" -> {
                mEvent.messageLine = updatedText
                EventBus.getDefault().post(SocialAIUpdateEventModel(currentTabPosition, "line", updatedText))
            }
        }
    }

    /**
     * The RESULT_OK result must be set before the activity closes, or the caller would not receive
     * it. The `!!` throws if the model has no activity.
     */
    fun onBackPressed() {
        val intent = Intent()
        activity!!.setResult(Activity.RESULT_OK, intent)
        onBackPressedActivity()
    }

    /**
     * Only the "surprise me" type (-1) gets its own title; every other type shares the social tab
     * title.
     */
    val title: String
        get() = if (postType == -1) {
            SingletonContext.getString(R.string.surprise_me)
        } else {
            SingletonContext.getString(R.string.social_tab_title)
        }
}
