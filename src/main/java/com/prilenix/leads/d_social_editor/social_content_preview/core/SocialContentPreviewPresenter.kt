/*
 * Runs the social post preview and editor screen. Clicks, list-item taps and text changes from the
 * view become edits on the model's working card (cloneSocial), with required fields checked before
 * anything is saved. Create, update, share, GDPR and delete requests go through the model on a
 * background scheduler, and their results are handled on the Android thread. init must run first:
 * it restores the card, binds the view, collects every subscription in the shared
 * CompositeDisposable and registers the keyboard listener that onDestroy removes. Save and post
 * clicks block the UI, and finisRequest later releases the progress dialog and refreshes the
 * action buttons.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.core

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest
import com.prilenix.leads._base_leadsy.eventbus.social.SocialGDPRAction
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetExtraFields
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetVisibleFields
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.CounterView

import io.intercom.android.sdk.Intercom
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.Objects
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.keyboard_events.KeyboardVisibilityEvent
import kom.raw.keyboard_events.KeyboardVisibilityEventListener
import kom.raw.keyboard_events.Unregister

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * The presenter is also the view's text-change callback and menu listener; initData passes this
 * same instance to the view for both roles.
 */
class SocialContentPreviewPresenter(private val mView: SocialContentPreviewView, private val mModel: SocialContentPreviewModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers,
    disposable, mView, mModel), CounterView.BaseTextChangeCallBack, SocialContentMenuListener {

    /**
     * Created once, using the model's activity and an empty message; showProgress and hideProgress
     * check isShowing, so repeated calls neither stack nor fail on an already-hidden dialog.
     */
    private var mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity,"")
    /**
     * Null until init registers the keyboard listener; onDestroy unregisters only when it was set.
     */
    private var mUnregister: Unregister?=null

    /**
     * Receives results from screens the model started; updateActions runs afterwards for every
     * request code, so the buttons and error markers match whatever changed.
     */
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // landing page chosen
            109 -> {
                // Only a successful result that carries LANDING_CARD changes the model; a
                // cancelled choice still rebinds the landing button below.
                if (Activity.RESULT_OK == resultCode && null != data && data.hasExtra(AppScope.LANDING_CARD)) {
                    val item = data.getParcelableExtra<LandingCard>(AppScope.LANDING_CARD)
                    mModel.initResult(item)
                }
                mView.initLandingChooseBtn(mModel)
                // The landing error is hidden after any return, even a cancel; it only reappears
                // when isEmptyErrors finds the landing error again.
                mView.mLandingPageError.setVisibility(View.INVISIBLE)
            }
            // post returned from the post creator
            110 -> if (Activity.RESULT_OK == resultCode && null != data && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                val item = data.getParcelableExtra<SocialContentCard>(AppScope.POST_CREATOR_SOCIAL_ITEM)
                mModel.setNewSocial(item)
                // Re-renders the new card and flags the social lists for refresh through the
                // model.
                updateData()
            }
            // Request code 112 shows the post dialog whatever the result code or data.
            112 -> mModel.showPostDialog()
        }
        updateActions()
    }

    /**
     * Checks required fields now and again after AppScope.DURATION_1000 ms, both times on the
     * Android thread. The right action is always enabled; the left (save) action is enabled only
     * while the model reports unsaved changes.
     */
    fun updateActions() {
        isEmptyErrors()
        mView.mRightAction.setEnabled(true)
        mView.mLeftAction.setEnabled(mModel.isNeedSave())

        // The delayed re-check is tracked in mDisposable with the presenter's other subscriptions.
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { isEmptyErrors() })
    }

    /**
     * A card is restored only when both SOCIAL_ITEM and SOCIAL_ITEM_NEW are in the bundle.
     * Otherwise the model is asked to go back, but the rest of init still runs.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (null != savedInstanceState && savedInstanceState.containsKey(AppScope.SOCIAL_ITEM) && savedInstanceState.containsKey(AppScope.SOCIAL_ITEM_NEW)) {
            // API 33 and newer use the typed getParcelable and older versions the untyped one; in
            // both cases a missing value throws NullPointerException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mModel.setSocial(savedInstanceState.getParcelable(AppScope.SOCIAL_ITEM, SocialContentCard::class.java)!!)
            } else {
                mModel.setSocial(Objects.requireNonNull(savedInstanceState.getParcelable(AppScope.SOCIAL_ITEM)))
            }
            mModel.setIsNewSocial(savedInstanceState.getBoolean(AppScope.SOCIAL_ITEM_NEW))
        } else {
            mModel.onBackPressedActivity()
        }

        // Binds the view once here; initData then calls the longer initView overload inside its Rx
        // chain, after showing the skeleton.
        mView.initView(mModel)
        initData()

        // The three view streams are subscribed once per init, and each ends on its first error.
        mDisposable.add(respondListener())
        mDisposable.add(respondRequiredItemListener())
        mDisposable.add(respondItemListener())

        // While the soft keyboard is open the app bar is held closed, and it is released when the
        // keyboard hides.
        mUnregister = KeyboardVisibilityEvent.registerEventListener(mModel.activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    mView.lockAppBarClosed()
                } else {
                    mView.unlockAppBarOpen()
                }
            }
        })
        updateActions()
    }

    /**
     * Shows the skeleton, blocks the UI and binds the view with this presenter as callbacks. After
     * AppScope.DURATION_1000 ms it hides the skeleton and unblocks. flatMap runs the setup on the
     * Android thread and emits a single true to start the delay. Errors go to doError.
     */
    private fun initData() {
        mDisposable.add(Observable.just(true)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                mView.showSkeleton()
                mModel.blockUi()
                mView.initView(mModel, this, this, mRxSchedulers)
                Observable.just(true)
            }
            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mView.hideSkeleton()
                mModel.unblockUi()
            }, { this.doError(it) })
        )
    }

    /**
     * Removes the keyboard listener before the base class cleans up.
     */
    override fun onDestroy() {
        if (mUnregister != null) {
            mUnregister!!.unregister()
        }
        super.onDestroy()
    }

    /**
     * Dispatches clicks by view id. throttleFirst acts on the whole stream, so after an accepted
     * click any click on any control within DURATION_1000 ms is dropped; for example, tapping save
     * and then post 500 ms later sends only the save. Errors are only logged, and RxJava then ends
     * this subscription.
     */
    private fun respondListener(): Disposable {
        return mView.clicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ integer ->
                if (null != integer && integer == R.id.tv_gdprDescription) {
                    // The GDPR text editor opens only when no required-field error exists;
                    // otherwise the GDPR error message is shown.
                    if (isEmptyErrors()) {
                        mModel.showGDPRTextEditor(mModel.cloneSocial)
                    } else {
                        doError(SingletonContext.getString(R.string.GDPR_error_message))
                    }
                } else if (null != integer && integer == R.id.sw_gdprButton) {
                    if (isEmptyErrors()) {
                        // When validation passes, the switch state is stored. When it fails, the
                        // switch is reset to the card's stored isGDPREnabled, which must be
                        // non-null.
                        mModel.setGDPREnabled(mView.mGdprButton.isChecked())
                        updateActions()
                    } else {
                        doError(SingletonContext.getString(R.string.GDPR_error_message))
                        mView.mGdprButton.isChecked = mModel.cloneSocial!!.isGDPREnabled!!
                    }
                } else if (null != integer && integer == AppScope.SWIPE_REFRESH_ID) {
                    refreshSocial()
                } else if (null != integer && integer == R.id.iv_home) {
                    mModel.onBackPressedActivity()
                } else if (null != integer && integer == R.id.tv_landingDescription) {
                    mModel.startLandingChoose()
                } else if (null != integer && integer == R.id.tv_addFormField) {
                    mModel.showAddExtraFieldDialog()
                } else if (null != integer && integer == R.id.tv_left) {
                    // The UI is blocked before save or post; each path below must unblock it,
                    // either directly or through finisRequest and hideProgress.
                    mModel.blockUi()
                    initSaveButton()
                } else if (null != integer && integer == R.id.tv_right) {
                    mModel.blockUi()
                    initPostButton()
                }
            }, { throwable ->  Timber.d(throwable) })
    }

    /**
     * Stores url and subdomain, marks the request as save-only, then sends an update; finisRequest
     * in that handler runs the progress and button cleanup.
     */
    public fun initUpdate(url: String?, subdomain: String?) {
        mModel.setPostData(url, subdomain)
        mModel.isNeedPostRequest(false)
        updateSocialWithOldImageWithPostParam()
    }

    /**
     * When there are unsaved changes or the card is new, it saves first with isNeedPostRequest
     * true, so the response handler shares the card afterwards. removeChooseScreen is called right
     * away, before the request completes. Otherwise the card is validated, then shared if the
     * model allows posting.
     */
    private fun initPostButton() {
        val isNeedSave = mModel.isNeedSave()
        val isNewSocial = mModel.isNewSocial

        if (isNeedSave || isNewSocial) {
            mModel.isNeedPostRequest(true)
            updateSocialWithCheckData()
            mModel.removeChooseScreen()
        } else {
            if (isEmptyErrors()) {
                if (mModel.isPosiblePost()) {
                    mModel.shareSocialItem()
                    mModel.removeChooseScreen()
                } else {
                    doError(SingletonContext.getString(R.string.nothing_has_been_changed))
                }
            }
            // This branch sends no save request, so the UI is unblocked here for every outcome.
            mModel.unblockUi()
        }
    }

    /**
     * Validates before saving. A valid card with changes, or a new card, is saved without sharing;
     * a valid card with nothing to save unblocks and reports that nothing changed.
     */
    private fun initSaveButton() {
        if (isEmptyErrors()) {

            val isNeedSave = mModel.isNeedSave()
            val isNewSocial = mModel.isNewSocial

            if (isNeedSave || isNewSocial) {
                mModel.isNeedPostRequest(false)
                updateSocialWithCheckData()
                mModel.removeChooseScreen()
            } else {
                mModel.unblockUi()
                doError(SingletonContext.getString(R.string.nothing_has_been_changed))
            }
        } else {
            // On a validation failure, isFromGDPR is cleared so that a later create response does
            // not report a GDPR outcome that was never sent.
            mModel.isFromGDPR = false
            mModel.unblockUi()
        }
    }

    /**
     * Returns true when no title, button-text or landing error exists. Otherwise it scrolls to the
     * error and returns false. The landing error label is made visible only when the landing error
     * is the only one, so title plus landing errors give a scroll but no label.
     */
    private fun isEmptyErrors(): Boolean {
        val isPostTitle = mView.isPostTitleErrorExist()
        val isFormCall = mView.isButtonTextErrorExist()
        val isLanding = mView.isLandingErrorExist()
        if (isPostTitle || isFormCall || isLanding) {
            if (isPostTitle) {
                mView.scrollToError(2)
            } else if (isFormCall) {
                mView.scrollToError(2)
            } else {
                mView.mLandingPageError.setVisibility(View.VISIBLE)
                mView.scrollToError(2)
            }
            return false
        }
        return true
    }

    /**
     * Removes the tapped extra field from the lead magnet whatever the action value, since the
     * action is only logged. The view is re-rendered and the buttons refreshed for any item type.
     */
    private fun respondItemListener(): Disposable {
        return mView.itemClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ leadMagnetExtraFieldsSocialFormFieldActionModel ->

                Timber.d("SocialFormFieldActionModel: %s", leadMagnetExtraFieldsSocialFormFieldActionModel.action)
                if (leadMagnetExtraFieldsSocialFormFieldActionModel.item is LeadMagnetExtraFields) {
                    val leadMagnetExtra = leadMagnetExtraFieldsSocialFormFieldActionModel.item as LeadMagnetExtraFields?

                    val leadMagnet = mModel.cloneSocial!!.leadMagnet

                    if (leadMagnet != null) {
                        // toMutableList makes a new list, so the card's fields change only when
                        // setExtraFields writes this list back.
                        val extraFields: MutableList<LeadMagnetExtraFields>? = leadMagnet.getExtraFields().toMutableList()
                        if (extraFields != null && extraFields.contains(leadMagnetExtra)) {
                            // indexOf finds the first element equal to the tapped item, so only
                            // one of two equal entries is removed.
                            val index = extraFields.indexOf(leadMagnetExtra)
                            if (index != -1) {
                                extraFields.removeAt(index)
                            }
                        }
                        leadMagnet.setExtraFields(extraFields)
                        mModel.setLeadMagnet(leadMagnet)
                    }

                }

                Timber.d("ArrayList<LeadMagnetExtraFields>: %s", mModel.cloneSocial.toString())
                mView.updateSocialContentView(mModel)
                updateActions()
            },
                { throwable -> Timber.d(throwable) })
    }

    /**
     * Sets the visibility flag named by the tapped field to the action's boolean; for example, an
     * item named "Phone" with action false sets visibleFields.phone to false. Any other name
     * leaves the flags unchanged but still writes them back.
     */
    private fun respondRequiredItemListener(): Disposable {

        return mView.requiredItemClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ stringBooleanSocialFormFieldActionModel ->
                if (stringBooleanSocialFormFieldActionModel.item is LeadMagnetVisibleFields.LeadMagnetVisibleField) {

                    val leadMagnet = mModel.cloneSocial!!.leadMagnet

                    if (leadMagnet != null) {
                        val visibleFields = leadMagnet.getVisibleFields()
                        if (visibleFields != null) {

                            Timber.d("SocialFormFieldActionModel: %s", stringBooleanSocialFormFieldActionModel.action)
                            val stringBoolean = stringBooleanSocialFormFieldActionModel.item
                            when (stringBoolean.name) {
                                "Email" -> visibleFields.email = stringBooleanSocialFormFieldActionModel.action
                                "Name" -> visibleFields.name = stringBooleanSocialFormFieldActionModel.action
                                "Phone" -> visibleFields.phone = stringBooleanSocialFormFieldActionModel.action
                            }
                            leadMagnet.setVisibleFields(visibleFields)
                            mModel.setLeadMagnet(leadMagnet)
                        }
                    }
                }
                // Runs even when the item is not a visible field or the card has no lead magnet.
                updateActions()
                Timber.d("SocialContentCard: %s", mModel.cloneSocial.toString())
            },
                { throwable -> Timber.d(throwable) })
    }

    /**
     * Stores the GDPR message and the current switch state, and sets isFromGDPR so the response
     * reports over EventBus. A new card goes through initSaveButton, which validates and creates
     * it; an existing card is updated directly without the field check. The toast request is made
     * before either request completes.
     */
    fun socialGDPRSaved(message: String?) {
        val isChecked = mView.mGdprButton.isChecked
        mModel.setGDPRMessage(message)
        mModel.setGDPREnabled(isChecked)
        mModel.isFromGDPR = true
        if (mModel.isNewSocial) {
            initSaveButton()
        } else {
            updateSocialGDPRMessage()
        }
        mModel.socialsNeedUpdateWithToast(4)
    }

    /**
     * With a cached post statistic, the switch request runs before the posted request; otherwise
     * only the posted request is sent.
     */
    public fun doSocialItemPosted(){
        if(mModel.cachePostStatistic!= null){
            socialItemPostedSwitch()
        } else {
            socialItemPosted()
        }
    }

    private fun socialItemPostedSwitch() {
        // flatMap sends the posted request only after the switch request emits, and an error from
        // either one ends in doError.
        mDisposable.add(mModel.socialItemPostedSwitch()
            .flatMap { mModel.socialItemPosted() }
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                if (response.isSuccessful()) {
                    // A successful response logs the Intercom event, asks the model for its toast
                    // and closes the screen.
                    Intercom.client().logEvent("Social Marketing Post")
                    mModel.socialsNeedUpdateWithToast(3)
                    finishContentPreviewScreen()
                } else {
                    this.doError(response)
                }
            }, { this.doError(it) }))
    }

    /**
     * Same success path as the switch variant, without sending the cached statistic first.
     */
    fun socialItemPosted() {
        mDisposable.add(mModel.socialItemPosted()
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ res ->
                if (res.isSuccessful()) {
                    Intercom.client().logEvent("Social Marketing Post")
                    mModel.socialsNeedUpdateWithToast(3)
                    finishContentPreviewScreen()
                } else {
                    this.doError(res)
                }
            }, { throwable -> this.doError(throwable) }))
    }

    /**
     * Requests the model's toast and leaves the screen once a card has been saved as a draft only.
     */
    fun socialItemOnlySavedOnDraft(){
         mModel.socialsNeedUpdateWithToast(4)
         mModel.onBackPressedActivity()
    }

     fun finishContentPreviewScreen(){
        mModel.onBackPressedActivity()
    }

    /**
     * No network request is sent: the refresh indicator is hidden, the working card is replaced
     * with the model's refreshSocial (which must be non-null), and the data is rebound.
     */
    private fun refreshSocial() {
        mView.hideRefresh()
        mModel.setSocial(mModel.refreshSocial!!)
        Timber.d("Social content model: %s", mModel.refreshSocial.toString())
        mView.initData(mModel)
    }

    /**
     * Applies the same error priority as isEmptyErrors, and also unblocks the UI on failure
     * because the save and post clicks blocked it first.
     */
    public fun updateSocialWithCheckData() {
        val isPostTitle = mView.isPostTitleErrorExist()
        val isFormCall = mView.isButtonTextErrorExist()
        val isLanding = mView.isLandingErrorExist()
        if (isPostTitle || isFormCall || isLanding) {
            if (isPostTitle) {
                mModel.unblockUi()
                mView.scrollToError(2)
            } else if (isFormCall) {
                mModel.unblockUi()
                mView.scrollToError(2)
            } else {
                mModel.unblockUi()
                mView.mLandingPageError.setVisibility(View.VISIBLE)
                mView.scrollToError(2)
            }
        } else {
            updateSocialWithoutError()
        }
    }

    /**
     * Picks the request from the card's dates. With an empty createdOn it creates the card. With
     * createdOn set and postedOn empty it updates the existing card. When both are set it sends
     * the card to createSocialItem instead of updateSocialItem.
     */
    private fun updateSocialWithoutError() {
        // Progress is shown before branching, and every response and error handler below ends with
        // finisRequest to hide it.
        showProgress()
        val isUpdateSocial = RawTextUtils.isEmpty(mModel.cloneSocial!!.postedOn)
        val createData = RawTextUtils.isEmpty(mModel.cloneSocial!!.createdOn)

        if (createData) {
            createSocialWithPostParam()
        } else {
            if (isUpdateSocial) {
                updateSocialWithOldImageWithPostParam()
            } else {
                newSocialWithOldImageWithPostParam()
            }
        }
    }

    /**
     * On a body, the card is marked as no longer new and replaced with the server copy, then
     * shared if a post was requested. Otherwise a plain save leaves the screen with the draft
     * message, while a GDPR save clears the flag and posts the success event. A null body or an
     * error posts the GDPR failure event only when isFromGDPR is set.
     */
    private fun createSocialWithPostParam() {
        mDisposable.add(mModel.createSocialItem(mModel.cloneSocial)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                val item = response.body()

                if (item != null) {
                    mModel.setIsNewSocial(false)
                    mModel.setSocial(item)

                    if (mModel.isNeedPostRequest) {
                        mModel.shareSocialItem()
                    } else {
                        if(!mModel.isFromGDPR){
                            socialItemOnlySavedOnDraft()
                            doError(SingletonContext.getString(R.string.create_draft_message))
                        } else {
                            mModel.isFromGDPR = false
                            EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.gdpr_message_response)))
                        }
                    }
                } else {
                    if (mModel.isFromGDPR) {
                        mModel.isFromGDPR = false
                        EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.notification_something_went_wrong)))
                    }
                    doError(response)
                }
                finisRequest()
            }, { throwable ->
                if (mModel.isFromGDPR) {
                    mModel.isFromGDPR = false
                    EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.notification_something_went_wrong)))
                }
                finisRequest()
                this.doError(throwable)
            }))
    }

    /**
     * On success the card is replaced and re-rendered, then shared or confirmed with the updated
     * message; a null body is handed to doError with the whole response.
     */
    private fun updateSocialWithOldImageWithPostParam() {
        mDisposable.add(mModel.updateSocialItem()
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                val item = response.body()
                if (item != null) {
                    mModel.setSocial(item)
                    updateData()

                    if (mModel.isNeedPostRequest) {
                        mModel.shareSocialItem()
                    } else {
                        doError(SingletonContext.getString(R.string.updated_suggestion_message))
                    }
                } else {
                    this.doError(response)
                }
                finisRequest()
            }, { throwable ->
                finisRequest()
                this.doError(throwable)
            }))
    }

    /**
     * Follows the same flow as the update handler but uses createSocialItem and shows the
     * save-draft message. isNewSocial is left unchanged.
     */
    private fun newSocialWithOldImageWithPostParam() {
        mDisposable.add(mModel.createSocialItem(mModel.cloneSocial)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                val item = response.body()
                if (item != null) {
                    mModel.setSocial(item)
                    updateData()
                    if (mModel.isNeedPostRequest) {
                        mModel.shareSocialItem()
                    } else {
                        doError(SingletonContext.getString(R.string.save_draft_message))
                    }
                } else {
                    this.doError(response)
                }
                finisRequest()
            }, { throwable ->
                finisRequest()
                this.doError(throwable)
            }))
    }

    /**
     * Blocks the UI and shows progress, then sends an update. Exactly one SocialGDPRAction is
     * posted per outcome (success text, or the generic failure text on a null body or error), and
     * isFromGDPR is cleared before finisRequest.
     */
    private fun updateSocialGDPRMessage() {
        showProgress()
        mModel.blockUi()

        mDisposable.add(mModel.updateSocialItem()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val item = response.body()
                    if (item != null) {
                        mModel.setSocial(item)
                        updateData()
                        EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.gdpr_message_response)))
                    } else {
                        EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.notification_something_went_wrong)))
                        this.doError(response)
                    }
                    mModel.isFromGDPR = false
                    finisRequest()
                }, { throwable ->
                    EventBus.getDefault().post(SocialGDPRAction(SingletonContext.getString(R.string.notification_something_went_wrong)))
                    mModel.isFromGDPR = false
                    finisRequest()
                    this.doError(throwable)
                })
        )
    }

    /**
     * Unblocks the model before dismissing. Any throwable is printed and swallowed, so a failed
     * dismiss cannot escape into the Rx callbacks that call this.
     */
    private fun hideProgress() {
        try {
            mModel.unblockUi()
            if (mFullScreenProgressDialogLoad.isShowing()) {
                mFullScreenProgressDialogLoad.dismiss()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun showProgress() {
        try {
            if (!mFullScreenProgressDialogLoad.isShowing()) {
                mFullScreenProgressDialogLoad.show()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Every request handler calls this last; it hides progress, unblocks the UI and re-evaluates
     * the action buttons.
     */
    private fun finisRequest() {
        hideProgress()
        updateActions()
    }

    /**
     * Rebinds the view to the model and flags the social lists for refresh.
     */
    private fun updateData() {
        mView.initData(mModel)
        mModel.socialsNeedUpdate()
    }

    /**
     * Editor types 6 to 9 map to title, description, form call and button text; other types change
     * nothing but still refresh the actions. A null charSequence becomes the text "null" through
     * Kotlin's nullable toString.
     */
    override fun onTextChanged(editorTextType: Int, charSequence: CharSequence?) {
        when (editorTextType) {
            6 -> mModel.setTitle(charSequence.toString())

            7 -> mModel.setDescription(charSequence.toString())

            8 -> mModel.setFormCall(charSequence.toString())

            9 -> mModel.setButtonText(charSequence.toString())
        }
        updateActions()
    }

    fun checkSaveData(): Boolean {
        return mModel.isNeedSave()
    }

    /**
     * The UI is not blocked here. On success the model flags the list for refresh and the screen
     * closes; errors go to doError.
     */
    fun deleteSocial() {
        mDisposable.add(mModel.deleteSocial()
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                  mModel.socialsListNeedUpdate()
                  finishContentPreviewScreen()
            }) { throwable -> doError(throwable) })
    }

    /**
     * Appends a new extra field built from extraText, 0 and false to a copy of the list, writes it
     * back to the card and re-renders. Throws if cloneSocial or its lead magnet is null. Buttons
     * are not refreshed here.
     */
    fun addExtraField(extraText: String?) {
        val leadMagnet = mModel.cloneSocial!!.leadMagnet!!
        val extraFields: MutableList<LeadMagnetExtraFields>? = leadMagnet.getExtraFields().toMutableList()

        if (extraFields != null) {
            extraFields.add(LeadMagnetExtraFields(extraText,0,false))
             val leadMagnet = mModel.cloneSocial!!.leadMagnet
            if (leadMagnet != null) {
                leadMagnet.setExtraFields(extraFields)
                mModel.cloneSocial!!.leadMagnet = leadMagnet
                mView.updateSocialContentView(mModel)
            }
        }
    }

    /**
     * A card with an empty createdOn has never been created, so the screen is just left; a stored
     * card first gets the delete confirmation dialog.
     */
    override fun menuActionDelete() {
        if (RawTextUtils.isEmpty(mModel.cloneSocial!!.createdOn)) {
            mModel.onBackPressedActivity()
        } else {
            mModel.showDeleteSocialDialog()
        }
    }

    /**
     * Exposes the model's mShareStarted flag, which resetShareMarker clears.
     */
    fun shareStarted(): Boolean {
        return mModel.mShareStarted
    }

    fun resetShareMarker(){
        mModel.mShareStarted = false
    }

    /**
     * The cached statistic makes doSocialItemPosted send the switch request before the posted
     * request.
     */
    public fun cachePostStatistic(socialPostStatisticRequest: SocialPostStatisticRequest?){
        mModel.cachePostStatistic(socialPostStatisticRequest)
    }

}
