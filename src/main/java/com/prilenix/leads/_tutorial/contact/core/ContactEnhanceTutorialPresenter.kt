/*
 * Drives a tutorial screen that walks the user through enhancing or analysing one contact, paging
 * a view pager forward and closing the screen when done. init copies the contact's id, name and
 * flags from the saved bundle into the model and then builds the view. doTutorialAction is the
 * single entry for tutorial button events: by screen id and the model's type it pages, starts a
 * network request or closes. enhanceContact and analysisContact block the UI and run requests on
 * the injected schedulers. They feed their outcome back through doTutorialAction as a screen-1
 * result page and post ContactChanged events on the EventBus, with every subscription kept in the
 * shared CompositeDisposable.
 */
package com.prilenix.leads._tutorial.contact.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactChanged
import com.prilenix.leads._base_leadsy.eventbus.contact.EnhanceTutorialAction
import com.prilenix.leads._base_leadsy.eventbus.contact.EnhanceTutorialActionError
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhanceResponsePageData
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.ContactChangedShowTheAnalysis
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Keeps the view and model as its own fields and also hands them, with the schedulers and
 * disposable, to BasePresenter, whose mRxSchedulers and mDisposable the request methods use.
 */
class ContactEnhanceTutorialPresenter(
    private val mView: ContactEnhanceTutorialView,
    private val mModel: ContactEnhanceTutorialModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // State is restored only when all six keys are present; if any is missing, the screen is
        // closed through the model, but initView still runs in both cases.
        if (savedInstanceState != null
            && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_ID)
            && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_NAME)
            && savedInstanceState.containsKey(AppScope.CONTACT_ANALYSIS_UNUSED)
            && savedInstanceState.containsKey(AppScope.CONTACT_ENRICHED)
            && savedInstanceState.containsKey(PreviewContactScope.CONTACT_TYTORIAL_TYPE)
            && savedInstanceState.containsKey(PreviewContactScope.CONTACT_TYTORIAL_RESOURCE)
        ) {
            mModel.contactID = savedInstanceState.getString(AppScope.CONTACT_ITEM_ID)
            mModel.contactName = savedInstanceState.getString(AppScope.CONTACT_ITEM_NAME)
            mModel.isAnalysisUnused =
                savedInstanceState.getBoolean(AppScope.CONTACT_ANALYSIS_UNUSED)
            mModel.isEnriched = savedInstanceState.getBoolean(AppScope.CONTACT_ENRICHED)
            mModel.setTytorialType(
                savedInstanceState.getInt(PreviewContactScope.CONTACT_TYTORIAL_TYPE))
            // Clearing the bundle after copying means a later init with this same Bundle object
            // fails the key check and takes the close branch.
            savedInstanceState.clear()
        } else mModel.onBackPressedActivity()
        mView.initView(mModel)
    }

    /**
     * Unwraps the event and passes only its errorMessage to the doError overload that takes a
     * message.
     */
    fun doError(action: EnhanceTutorialActionError) {
        doError(action.errorMessage)
    }

    /**
     * Single dispatcher for tutorial button events and for the result pages that enhanceContact
     * and analysisContact feed back in; any action whose isNextAction is false closes the screen,
     * and screen ids other than 0, 1 and 2 do nothing.
     */
    fun doTutorialAction(action: EnhanceTutorialAction, pageData: EnhanceResponsePageData?) {
        if (action.isNextAction) {
            // The next page index is read once before the branch; e.g. on page 0 it is 1, and a
            // later screen-1 call made from a request result reads the pager again and moves it to
            // page 2.
            val i = mView.mViewPager.currentItem + 1
            when (action.screenID) {
                0 -> {
                    mView.mViewPager.currentItem = i
                    // Model type 0 starts the enhancement request and type 1 the analysis request;
                    // any other type only pages forward.
                    when (mModel.type) {
                        0 -> enhanceContact()
                        1 -> {
                            // With the analysis flag cleared, the type-1 path skips the request,
                            // reports ContactChanged(false) and closes.
                            if(mModel.isAnalysisUnused) analysisContact()
                            else{
                                EventBus.getDefault().post(ContactChanged(false))
                                mModel.onBackPressedActivity()
                            }
                        }
                    }
                }
                // Result page: pages forward and posts pageData on the EventBus, carrying the
                // title, texts, button label and flag built by the request methods.
                1 -> {
                    mView.mViewPager.currentItem = i
                    EventBus.getDefault().post(pageData)
                }
                2 -> {
                    // Reports ContactChanged(true) only in the enhancement flow (type 0) when the
                    // contact was enriched and the analysis flag is set; every other combination
                    // reports false before closing.
                    if(mModel.isAnalysisUnused && mModel.isEnriched && mModel.type == 0)
                        EventBus.getDefault().post(ContactChanged(true))
                    else EventBus.getDefault().post(ContactChanged(false))
                    mModel.onBackPressedActivity()
                }
            }
        } else mModel.onBackPressedActivity()
    }

    /**
     * Runs in two stages: the first response decides, after a 2000 ms delay, whether the screen
     * closes, while a nested subscription fetches the personality data and its localization and
     * posts them on its own, so closing does not wait for it.
     */
    private fun analysisContact() {
        mModel.blockUi()
        mDisposable.add(
            mModel.apiAnalysisContact(mModel.contactID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response ->
                    val body = response.body()
                    if (body != null) {
                        // Missing analysis data falls back to an empty code and a strength of 0,
                        // and these are still sent to the personality request.
                        val id = body.personalityAnalysis?.code ?: ""
                        val strength = body.personalityAnalysis?.strength ?: 0
                        // Added to the same CompositeDisposable, so disposing it cancels this
                        // nested chain together with the outer one.
                        mDisposable.add(
                            mModel.apiGetPersonalityAnalysis(id, strength)
                                .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                                .flatMap {
                                    val b = it.body()
                                    // A missing personality body yields an empty stream, so no
                                    // localization is requested and nothing is posted or reported
                                    // as an error.
                                    if (b != null) {
                                        mModel.setPersonalityInfo(b)
                                        Observable.just(mModel.getLocalizationRequest())
                                    } else Observable.empty()
                                }
                                .filter { true }
                                .flatMap { mModel.apiGetLocalization(id, it) }
                                .subscribeOn(mRxSchedulers.io())
                                .observeOn(mRxSchedulers.androidThread())
                                .subscribe({ resp ->
                                    val personalityInfoLocalizationItems =
                                        resp.body()
                                    if (personalityInfoLocalizationItems != null) {
                                        Timber.d(
                                            "PersonalityInfoLocalizationItems: %d",
                                            personalityInfoLocalizationItems.size
                                        )
                                        // The analysis code and the received items go to the
                                        // model, and its result is what initAnalysis turns into
                                        // the array posted to listeners; the two logs record the
                                        // item counts before and after this step.
                                        val fixedLocalization = mModel.getLocalizationByPattern(
                                            id,
                                            personalityInfoLocalizationItems
                                        )
                                        Timber.d(
                                            "PersonalityInfoLocalizationItems (fixedLocalization): %d",
                                            fixedLocalization.size
                                        )
                                        val array = mModel.initAnalysis(fixedLocalization)
                                        EventBus.getDefault()
                                            .post(ContactChangedShowTheAnalysis(array))
                                    } else doError(resp)
                                }, { doError(it) })
                        )
                        // Set as soon as a body arrives, whether or not the nested requests later
                        // succeed.
                        mModel.isAnalysisUnused = true
                        // A received HTTP response never has status 0, so 0 marks a missing body
                        // for the next step.
                        Observable.just(response.code())
                    } else Observable.just(0)
                }
                .flatMap {
                    // e.g. a 200 response with a body emits true, and the screen closes after the
                    // delay; a response without a body shows the no-data page through screen 1 and
                    // emits false, so the screen stays open with the UI unblocked.
                    if (it != 0) {
                        Observable.just(true)
                    } else {
                        doTutorialAction(
                            EnhanceTutorialAction(1, true),
                            EnhanceResponsePageData(
                                getString(R.string.no_data_found_title)
                                , getString(R.string.no_data_found_title_second)
                                , getString(R.string.no_data_found_description)
                                , getString(R.string.return_to_contact)
                                , false
                            )
                        )
                        EventBus.getDefault().post(ContactChanged(false))
                        Observable.just(false)
                    }
                }
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { if (it) mModel.onBackPressedActivity(); mModel.unblockUi() },
                    { mModel.unblockUi(); doError(it) })
        )
    }

    /**
     * Enhancement flow: waits 2000 ms after the response, turns the result into a screen-1 page,
     * and emits true only when the screen should close.
     */
    private fun enhanceContact() {
        mModel.blockUi()
        mDisposable.add(
            mModel.apiEnhanceContact(mModel.contactID)
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response ->
                    val body = response.body()
                    if (body != null) {
                        mModel.isEnriched = true
                        // The two success pages differ only in the button label: with the analysis
                        // flag set it offers the follow-up action, otherwise a return to the
                        // contact.
                        if(mModel.isAnalysisUnused){
                            doTutorialAction(
                                EnhanceTutorialAction(1, true),
                                EnhanceResponsePageData(
                                    getString(R.string.success) + "!"
                                    , getString(R.string.we_found_data_contact)
                                    , getString(R.string.we_found_data_contact_description)
                                    , getString(R.string.we_found_data_contact_action)
                                    , true
                                )
                            )
                            EventBus.getDefault().post(ContactChanged(false))
                        } else{
                            doTutorialAction(
                                EnhanceTutorialAction(1, true),
                                EnhanceResponsePageData(
                                    getString(R.string.success) + "!"
                                    , getString(R.string.we_found_data_contact)
                                    , getString(R.string.we_found_data_contact_description)
                                    , getString(R.string.return_to_contact)
                                    , true
                                )
                            )
                            EventBus.getDefault().post(ContactChanged(false))
                        }
                        // False keeps the user on the success page instead of closing the screen.
                        Observable.just(false)
                    } else {
                        val action = EnhanceTutorialAction(1, true)
                        // true only on a failed request: the screen is closed after the delay
                        when (response.code()) {
                            // Status 204 and other successful empty responses show the same
                            // no-data texts and differ only in the last page flag, which is false
                            // for 204 and true for the rest.
                            204 -> {
                                doTutorialAction(
                                    action,
                                    EnhanceResponsePageData(
                                        getString(R.string.no_data_found_title),
                                        getString(R.string.no_data_found_title_second),
                                        getString(R.string.no_data_found_description),
                                        getString(R.string.return_to_contact),
                                        false
                                    )
                                )
                                EventBus.getDefault().post(ContactChanged(false))
                                Observable.just(false)
                            }
                            else -> {
                                if (response.isSuccessful) {
                                    doTutorialAction(
                                        action,
                                        EnhanceResponsePageData(
                                            getString(R.string.no_data_found_title),
                                            getString(R.string.no_data_found_title_second),
                                            getString(R.string.no_data_found_description),
                                            getString(R.string.return_to_contact),
                                            true
                                        )
                                    )
                                    EventBus.getDefault().post(ContactChanged(false))
                                    Observable.just(false)
                                } else {
                                    // An unsuccessful status shows the generic server error
                                    // message and, through true, closes the screen.
                                    doError(getString(R.string.error_message_500))
                                    Observable.just(true)
                                }
                            }
                        }
                    }
                }
                .filter {
                    // False values unblock the UI here and stop, so only true reaches the second
                    // 2000 ms delay; e.g. a 500 response closes the screen about 4000 ms after it
                    // arrives, and the subscriber's own check always sees true.
                    if (!it) mModel.unblockUi()
                    it
                }
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ mModel.unblockUi(); if (it) mModel.onBackPressedActivity() },
                    { mModel.unblockUi(); doError(it) })
        )
    }
}
