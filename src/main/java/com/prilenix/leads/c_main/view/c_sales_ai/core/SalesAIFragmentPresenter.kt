/*
 * Drives the Sales AI message screen. On init it restores saved contact and action state, copies
 * stored preferences into the model, binds the view, and subscribes click, post-type and
 * text-change streams into the shared CompositeDisposable before loading business profiles. A
 * Generate click checks the text and objective, then chains four requests (business profile, "now"
 * profile, topic creation, message posting) and shows the result. Screen results, settings events
 * and contact updates write into the same model fields that the generate chain later reads.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class SalesAIFragmentPresenter(
    private val mView: SalesAIFragmentView,
    val mModel: SalesAIFragmentModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Built when the presenter is constructed, from the model's activity cast to Context, so the
     * model must already hold its activity at that point.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(mModel.activity as Context)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The content URL is replaced only on RESULT_OK with the URL extra present. A null
            // extra value is stored as "", and any other outcome leaves the previous URL in place.
            124 -> {
                if (resultCode == Activity.RESULT_OK &&
                    data != null && data.hasExtra(
                        SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)) {
                    val externalUrl = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)
                    mModel.mContentURL = externalUrl ?: ""
                }
            }
            125 -> {
                // On RESULT_OK with the text extra, the text is stored and displayed; on RESULT_OK
                // without it, an error is reported. A cancelled result is ignored.
                when (resultCode == Activity.RESULT_OK) {
                    true -> {
                        when(data != null &&
                                data.hasExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT)) {
                            true -> {
                                // The non-null assertion holds because this branch is reached only
                                // when `data != null` evaluated true.
                                val externalUrl = data!!.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_MESSAGE_TEXT)
                                mModel.mSalesAIMessage = externalUrl ?: ""
                                mModel.showSalesAIMessage()
                            }
                            false -> {
                                doError("Selected message is empty...")
                            }
                        }
                    }
                    false -> {}
                }
            }
        }
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        savedInstanceState?.let {
            // State is restored only when SALES_ACTION_ID was saved. Missing keys then fall back
            // to false for the boolean, and null strings become "".
            if(it.containsKey("SALES_ACTION_ID")) {
                mModel.isHomeActionAvailable = it.getBoolean("SALES_IS_HOME_ACTION")
                mModel.homeActionID = it.getInt("SALES_ACTION_ID")
                mModel.mContactID = it.getString("SALES_CONTACT_ID") ?: ""
                mModel.mDiscType = it.getString("SALES_DISK_TYPE") ?: ""
            }
        }

        // Preferences are loaded before initView so the view first renders the stored profile,
        // objective, tone, merge type and language.
        initPreference()

        mView.initView(mModel)

        mDisposable.add(respondListener())

        mDisposable.add(respondTypeListener())

        mDisposable.add(videoDescriptionListener())

        mDisposable.add(aboutDescriptionListener())

        getBusinessProfiles()

        mModel.addStatisticList("Write a Message")
    }

    private fun initPreference() {
        mModel.mProfileID = mModel.localSalesAIProfileID
        mModel.mObjectiveType = mModel.localSalesAIObjectiveType
        mModel.mToneType = mModel.localSalesAIToneType
        mModel.mMergeType = mModel.localSalesAIMergeType
        // Falls back to "en" when no user language is available.
        mModel.mLanguageCode = mModel.userLanguage ?: "en"
    }

    private fun respondListener(): Disposable {
        // throttleFirst handles only the first click in each DURATION_1000 window, so rapid repeat
        // taps (for example a double tap on Generate) start one request chain.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when(it) {
                    R.id.iv_home -> mModel.onBackPressedActivity()
                    R.id.cl_postSettingsAction, R.id.llc_postSettingsAction -> mModel.showSalesAISettings()
                    R.id.fl_messageLibrary -> mModel.showLibrary()
                    R.id.fl_attachments -> mModel.showAttachments()
                    R.id.tv_videoDescriptionClear -> mView.clearVideoDescription()
                    R.id.tv_aboutDescriptionClear -> mView.clearAboutDescription()
                    R.id.btn_generate -> {
                        var noObjectiveValues = RawTextUtils.isEmpty(mModel.objectiveValue)
                        // True when the text is empty and the post type is 0, or the type is 1
                        // with objective "Someone Liked My Post". Example: type 1 with any other
                        // objective and empty text gives false, so generation can proceed.
                        var isEmptyTextOnly = mView.mVideoEditText.text.isEmpty() && mModel.mSelectedPostType == 0
                                || mView.mVideoEditText.text.isEmpty() && mModel.mSelectedPostType == 1 && mModel.objectiveType == "Someone Liked My Post"
                        val isPostOnly = mModel.mSelectedPostType == 2

                        // The branches are exclusive: an empty-text error or a missing objective
                        // for post type 2 returns early, and only the final branch calls
                        // getMessageSalesAI.
                        if(isEmptyTextOnly) {
                            if (mView.mVideoEditText.text.isEmpty()) {
                                isEmptyTextOnly = true
                                mView.showTextError(isEmptyTextOnly)
                                return@subscribe
                            }
                        } else if(noObjectiveValues && isPostOnly){
                            noObjectiveValues = true
                            mView.showObjectiveError(noObjectiveValues)
                            return@subscribe
                        } else {
                            getMessageSalesAI()
                        }
                    }
                }
            }
    }

    /**
     * Each step stores its response body in the model when present and then requests the next
     * call. The topic id feeds postMessage, and the dialog shown here is dismissed after the final
     * delay or on error.
     */
    private fun getMessageSalesAI() {
        mProgressDialogATP.show()
        mDisposable.add(mModel
            .getProfile(mModel.mProfileID)
            .flatMap {
                val data =it.body()
                if (data != null) {
                    mModel.mAiBusinessProfile = data
                }
                // A missing profile body leaves the previous mAiBusinessProfile in place, and the
                // chain still continues.
                mModel.nowAIProfile
            }
            .flatMap {
                val data =it.body()
                if (data != null) {
                    mModel.mNowAiBusinessProfile = data
                }
                mModel.postInitializeTopic()
            }
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                val data = it.body()
                if (data != null) {
                    // A topic without an id is posted with -1.
                    return@flatMap mModel.postMessage(data.id ?: -1, mModel.getSalesAIDescription()).subscribeOn(mRxSchedulers.io())
                } else {
                    // A missing topic body dismisses the dialog and reports the response.
                    // Observable.empty then completes the chain without reaching the subscriber's
                    // success callback.
                    mProgressDialogATP.dismiss()
                    doError(it)
                    return@flatMap Observable.empty()
                }
            }
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                val data = it.body()
                if (data != null) {
                    mModel.initMessages(data)
                } else {
                    doError(it)
                }
                // Runs even when the message body was missing, so whatever message the model
                // already held is shown.
                mModel.showSalesAIMessage()
                return@flatMap Observable.just(true)
            }
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // Reached after the 2000 ms delay that follows showing the message.
                mProgressDialogATP.dismiss()
            },{
                mProgressDialogATP.dismiss()
                doError(it)
            }))
    }

    /**
     * RxTextView.textChanges emits the current text on subscription. skip(1) drops it so the error
     * is not flagged for the initial empty field, and LATEST keeps only the newest text if
     * emissions back up.
     */
    private fun videoDescriptionListener(): Disposable {
        return RxTextView.textChanges(mView.mVideoEditText)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1)
            .subscribe { videoText ->
                mView.showTextError(RawTextUtils.isEmpty(videoText))

                // Each edit is pushed to the model as the top description used when building the
                // request.
                mModel.setTopDescription(videoText)
            }
    }

    private fun aboutDescriptionListener(): Disposable {
        // Same initial-value skip as the video field; each later edit becomes the model's bottom
        // description.
        return RxTextView.textChanges(mView.mAboutEditText)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .skip(1)
            .subscribe { aboutText ->
                mModel.setBottomDescription(aboutText)
            }
    }

    /**
     * The progress indicator is hidden on success, on a missing body, and on a stream error.
     */
    private fun getBusinessProfiles(){
        mView.showProgress()
        mDisposable.add(mModel
            .profiles
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe ({ response ->
                val data = response.body()
                if (data != null) {
                    mModel.setBusinessProfiles(data.data)
                    mView.updateViewValues(mModel)
                } else {
                    doError(response)
                }

                mView.hideProgress()
            },{
                mView.hideProgress()

                doError(it)
            }))
    }

    private fun respondTypeListener(): Disposable {
        // Post-type taps are throttled to one per DURATION_500.
        return mView.typeListener()
            .throttleFirst(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                // Values other than 0, 1 or 2 leave mSelectedPostType unchanged, but the adapter
                // is still refreshed.
                when(it) {
                    0 -> mModel.mSelectedPostType = 0
                    1 -> mModel.mSelectedPostType = 1
                    2 -> mModel.mSelectedPostType = 2
                }
                mView.updatePostTypeAdapter(mModel)
            }
    }

    /**
     * Event values are applied to the in-memory fields and then persisted through the setLocal
     * calls, so the next initPreference reads them back. Null profile, contact and objective
     * values become "".
     */
    fun updateSalesAISettings(event: UpdateSalesAISettingsEvent) {
        mModel.isUseProfileSelected = event.isUseProfileSelected
        mModel.isUseWritingSelected = event.isUseWritingSelected
        mModel.isUseContactPersonalitySelected = event.isUseContactPersonalitySelected
        mModel.mProfileID = event.profileID ?: ""
        // The contact ID is set only in memory; no setLocal call persists it.
        mModel.mContactID = event.contactID ?: ""
        mModel.mObjectiveType = event.objectiveType ?: ""
        mModel.mToneType = event.toneType
        mModel.mMergeType = event.mergeType
        mModel.mLanguageCode = event.languageCode

        mModel.setLocalSalesUseProfileData(event.isUseProfileSelected)
        mModel.setLocalSalesUseWritingStyle(event.isUseWritingSelected)
        mModel.setLocalSalesUseContactPersonalityStyle(event.isUseContactPersonalitySelected)
        mModel.setLocalSalesAIProfileID(event.profileID ?:"")
        mModel.setLocalSalesAIObjectiveType(event.objectiveType ?: "")
        mModel.setLocalSalesAIToneType(event.toneType)
        mModel.setLocalSalesAIMergeType(event.mergeType)
        mModel.setLocalSalesAILanguage(event.languageCode)
        mView.updateViewValuesFromSettings(mModel)
    }

    /**
     * updateBottomValues runs before the contact-personality flag changes, and updateViewValues
     * runs after. The flag becomes true only for a non-empty contactID.
     */
    fun updateSalesAIContactID(contactID: String, diskType: String) {
        mModel.mContactID = contactID
        mModel.mDiscType = diskType
        mView.updateBottomValues(mModel)
        mModel.isUseContactPersonalitySelected = !RawTextUtils.isEmpty(contactID)
        mView.updateViewValues(mModel)
    }
}
