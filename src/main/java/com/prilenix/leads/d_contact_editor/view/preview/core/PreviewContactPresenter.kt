/*
 * Drives the contact preview screen: it loads one contact by ID, then fills in billing balance,
 * additional info and personality analysis, and manages the navigator (copilot) feature tied to a
 * chosen business profile. Network calls go through mModel and are observed on the Android thread,
 * each subscription is added to mDisposable so it ends with the presenter, and most failures go to
 * doError. init must run first: it restores the contact ID, subscribes to the view's click
 * streams, and either opens the editor or starts getContact, which fetches business profiles
 * before the contact itself. Shared state lives in mModel (contact, selected profile, copilot
 * data, session, sales plan), alongside three progress dialogs: two GIF dialogs that hideProgress
 * closes together and a static one used once per model.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.DeleteContactsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavBusinessProfilesActionModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatBusinessProfilesWithoutSearchAdapter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.base_app.view.custom.RawStaticFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * Also serves as ActionModelCallBack and ContactRefreshCallBack, so other components can ask it to
 * refresh, edit or delete the contact through refreshContact, editContact and deleteContact.
 */
class PreviewContactPresenter(
        internal val mView: PreviewContactView,
        internal val mModel: PreviewContactModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), ActionModelCallBack, ContactRefreshCallBack {

  /**
   * Main loading dialog used by showProgress, showDelayedProgress and the billing chain; built at
   * construction from mModel.activity, so the model must already hold an activity when the
   * presenter is created.
   */
  private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")

  /**
   * Separate dialog for navigator activation and deactivation; hideProgress dismisses it together
   * with the loading dialog, so any load that ends also closes it.
   */
  private var mNavFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")

  /**
   * Shown only on the first showProgress call for a model that has a contact ID, and closed by its
   * own DURATION_3000 auto-dismiss rather than by hideProgress.
   */
  private var mStaticLoad: RawStaticFullScreenPD = createFullScreenStaticProgressDialog(mModel.activity, "")

  /**
   * Written by getProfile before its completion runs: true only when the fetched profile has a
   * non-empty customerAcquisitionSystem, false for any other body, a null body or a failed
   * request.
   */
  internal var mSalesSystemExists = false

  // Shows the progress dialog and dismisses it again after a fixed delay
  private fun showDelayedProgress() {
    // The dialog is shown on the Android thread before the delay starts; after the delay it is
    // dismissed only if still showing, so a hideProgress in between turns the dismissal into a
    // no-op, and disposing mDisposable first cancels it.
    mDisposable.add(Observable.just(mFullScreenProgressDialogLoad)
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .flatMap {
          if (!it.isShowing) {
            it.show()
          }
          Observable.just(it)
        }
        .delay(AppScope.DURATION_7000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ pd ->
          if (pd.isShowing) {
            pd.dismiss()
          }
        }) {})
  }

  /**
   * The first call for a model never shows the loading dialog: it marks deep-link handling done
   * and, with a contact ID, shows the static dialog and hides the container for DURATION_3000.
   * Every later call shows the GIF dialog. For example, init with an ID calls getContact, which
   * takes the first path; the showProgress inside getBalance then shows the GIF dialog.
   */
  fun showProgress() {
    if (mModel.isDeepLinkLogicComplete) {
      if (!mFullScreenProgressDialogLoad.isShowing) {
        mFullScreenProgressDialogLoad.show()
      }
    } else {
      // Set before checking the ID, so the next call takes the normal path even when no ID exists
      // and nothing was shown here.
      mModel.isDeepLinkLogicComplete = true
      if (!isEmpty(mModel.contactID)) {
        showProgressDialogAutoDismiss(mStaticLoad, AppScope.DURATION_3000)
        mView.hideContainer()
        // Uses the same DURATION_3000 as the static dialog's auto-dismiss, so the container comes
        // back at about the time that dialog closes.
        mDisposable.add(Observable.just(true)
            .delay(AppScope.DURATION_3000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
              mView.showContainer()
            })
      }
    }
  }

  /**
   * The title is replaced on every call, even while the dialog is already showing; both callers
   * here pass an empty string.
   */
  private fun showNavProgress(description: String) {
    mNavFullScreenProgressDialogLoad.setTitle(description)
    if (!mNavFullScreenProgressDialogLoad.isShowing) {
      mNavFullScreenProgressDialogLoad.show()
    }
  }

  /**
   * Touches only the two GIF dialogs; the static dialog and the view's own progress bars are
   * hidden through their own timer or calls.
   */
  fun hideProgress() {
    if (mFullScreenProgressDialogLoad.isShowing) {
      mFullScreenProgressDialogLoad.dismiss()
    }
    if (mNavFullScreenProgressDialogLoad.isShowing) {
      mNavFullScreenProgressDialogLoad.dismiss()
    }
  }

  /**
   * Order matters: the saved ID has to be in mModel before initView and initMenu read the model,
   * and the click streams are subscribed before any request can update the view. With no ID the
   * editor opens and nothing is fetched; the navigator activity count is set in both cases.
   */
  @Throws(ParseException::class, OutOfDateRangeException::class)
  override fun init(savedInstanceState: Bundle?) {
    super.init(savedInstanceState)

    // The key check keeps whatever ID the model already holds when the bundle has no entry, such
    // as on a first launch.
    if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_ID)) {
      mModel.contactID = savedInstanceState.getString(AppScope.CONTACT_ITEM_ID)
    }
    mView.initView(this, mModel)
    mView.initMenu(this, mModel)
    mDisposable.add(respondToClick())
    mDisposable.add(respondToActionClick())
    mDisposable.add(respondListShowClick())
    mDisposable.add(respondNoteShowClick())
    mDisposable.add(respondEditNoteClick())
    mDisposable.add(respondDeleteListClick())
    if (isEmpty(mModel.contactID)) {
      mModel.showEditorContact()
    } else {
      // The view enters its load state before the request; getContact_2 clears it once a contact
      // body arrives, while the shared-click count loads alongside with its own progress.
      mView.setLoadState(mModel, true)
      getContact()
      getContactSharedClicks()
    }

    initNavActivities()
  }

  private fun initNavActivities(){
    mView.setNavActivitiesSize(mModel.navActivitySizeInstance)
  }

  @SuppressLint("CheckResult")
  @Suppress("NAME_SHADOWING")
  private fun respondToClick(): Disposable {
    // Only the first click in each DURATION_1000 window passes, so a quick double tap triggers one
    // action. Values are view IDs plus the SHOW_LIST and SHOW_NOTE constants, and any value the
    // when does not list is ignored.
    return mView.itemClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe { integer ->
          when (integer) {
            R.id.iv_home -> mModel.finishContactPreview()
            R.id.iv_nav_action -> {
              mModel.showNavActivity()
            }
            R.id.btn_salesFlow -> {
              // The delayed dialog covers the sales AI launch and closes itself after
              // DURATION_7000 with no further signal.
              showDelayedProgress()
              showSalesAI()
            }
            R.id.tv_clickableViewExample -> mModel.showContactTutorialScreen()
            PreviewContactScope.SHOW_LIST -> mModel.showListContactsScreen()
            PreviewContactScope.SHOW_NOTE -> mModel.showNoteContactsScreen(null)
            R.id.iv_enhanced_action -> {
              val info = mModel.getEnhancedCustomFields()
              mModel.showContactInfoPage(info)
            }
            R.id.iv_additional_action -> {
              // getInfo takes an index: 0 for the additional page, 1 for analysis (also used by
              // showAnalysisAfterShortPreview) and 2 for tactics, each opened through the same
              // showContactInfoPage.
              val info = mModel.getInfo(0)
              mModel.showContactInfoPage(info)
            }
            R.id.iv_analysis_action -> {
              val info = mModel.getInfo(1)
              mModel.showContactInfoPage(info)
            }
            R.id.iv_tactics_action -> {
              val info = mModel.getInfo(2)
              mModel.showContactInfoPage(info)
            }
            R.id.tv_enhanceContact -> {
              // The toggle's checked state selects the path: checked opens the enhancement
              // tutorial and records a statistic, unchecked shows a dialog with the current
              // situation instead; the analysis toggle below follows the same pattern.
              if (mView.mTvEnhanceContact.isChecked) {
                enhancementAction()
                mModel.addStatisticList("Enhance Contact/Run")
              } else {
                mModel.showSituationDialogEnhancement()
              }
            }
            R.id.tv_analyzeContact -> {
              if (mView.mTvAnalyzeContact.isChecked) {
                analysisAction()
                mModel.addStatisticList("Analyze Personality/Run")
              } else {
                mModel.showSituationDialogAnalysis()
              }
            }
            R.id.iv_sales_plan_action -> {
              // The statistic is recorded only when a plan is already loaded, but the sales plan
              // screen opens in both cases.
              if(mModel.mSalesPlan != null){
                mModel.addStatisticList("Contacts/Sales Plan")
              }
              mModel.showSalesPlan()
            }
            R.id.iv_nav_bp_action -> {
              // The existence flag picks between the selectable profile list and a sheet that only
              // shows the empty state with a close button.
              if (mModel.isBusinessProfilesExists){
                showProfilesBottomSheetsDialog()
              }
              else {
                showEmptyProfilesBottomSheetsDialog()
              }
            }

            R.id.v_nav_activation -> {
              // -1 means no profile is chosen, as set by disableNav and by picking a profile
              // without id. Tracking is switched only when the profile has a customer
              // acquisition system.
              if (mModel.selectedBusinessProfile != -1) {
                // getProfile updates mSalesSystemExists first and then passes its boolean to
                // RespondToClickCallback.
                getProfile(mModel.selectedBusinessProfile ?: -1, RespondToClickCallback(this))
              }
              else {
                mModel.showNotSelectedBusinessProfileDialog()
              }
            }
          }
        }
  }

  /**
   * Chain: show the navigator dialog and the enhanced bar, load the service account, and only
   * after it loads fetch the session, whose result pair goes to ActivateNavCallback. When the
   * service account does not load, doError is the only follow-up here.
   */
  fun activateNav(){
    showNavProgress("")
    mView.showEnhancedProgressBar()
    getServiceAccount{
      if(it){
        getSession(ActivateNavCallback(this))
      }
    }
  }

  /**
   * The completion ignores its boolean, so the contact is reloaded after both a successful and a
   * failed deletion response; getContact_2 then hides the progress shown here.
   */
  fun deactivateNav(){
    showNavProgress("")
    mView.showEnhancedProgressBar()
    deleteLead {
      getContact_2()
    }
  }

  /**
   * A missing contact ID or disk type is passed as an empty string instead of null.
   */
  private fun showSalesAI() {
    openSalesAIPage(mModel.contactID ?: "", mModel.contactDiskType ?: "")
  }

  fun openSalesAIPage(contactID: String, diskType: String) {
    Timber.d("openSalesAIPage: $contactID - $diskType")
    if (!isEmpty(mModel.contactID) && !isEmpty(mModel.contactDiskType)) {
      mModel.startSalesAiActivity(1)
    } else {
      mModel.startSalesAiActivity(1)
    }
  }

  /**
   * Blocks the UI for the enhancement request and waits DURATION_2000 after the response before
   * handling it. A non-null body, a 204 and any other successful code all lead to the same step: a
   * personality analysis when isNeedAnalyzeContact(true) allows it, otherwise a contact refresh.
   * Only unsuccessful codes and stream errors reach doError.
   */
  private fun doEnhanceAnalysis() {
    mModel.blockUi()
    mDisposable.add(mModel.apiEnhanceContact(mModel.contactID)
        .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ response ->
          val body = response.body()
          // Unblocked before branching because doAnalysis and updateAfterAnalysis each block the
          // UI again for their own request.
          mModel.unblockUi()
          when {
            body != null -> {
              if (isNeedAnalyzeContact(true))
                doAnalysis()
              else
                updateAfterAnalysis()
            }
            // A 204 carries no body, so it is matched on its code and still counts as success.
            response.code() == 204 -> if (isNeedAnalyzeContact(true))
              doAnalysis()
            else
              updateAfterAnalysis()
            response.isSuccessful -> if (isNeedAnalyzeContact(true)) doAnalysis() else updateAfterAnalysis()
            else -> doError(response)
          }
        }) {
          mModel.unblockUi()
          doError(it)
        })
  }

  /**
   * Success here requires a body; a response without one, whatever its code, is reported through
   * doError and no refresh follows.
   */
  private fun doAnalysis() {
    mModel.blockUi()
    mDisposable.add(mModel.apiAnalysisContact(mModel.contactID)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ it ->
          val body = it.body()
          mModel.unblockUi()
          if (body != null) {
            updateAfterAnalysis()
          } else {
            doError(it)
          }
        }) {
          mModel.unblockUi()
          doError(it)
        })
  }

  /**
   * Runs only when a contact with an ID is loaded. On success it swaps in the new contact, which
   * reloads balance and personality info through updateContact, and then opens the sales AI page;
   * without a body no page opens.
   */
  private fun updateAfterAnalysis() {
    if (mModel.contact != null && !isEmpty(mModel.contact!!.id)) {
      mModel.blockUi()
      mDisposable.add(mModel.apiGetContact()
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .subscribe({
            mModel.unblockUi()
            val body = it.body()
            if (body != null) {
              updateContact(useContactAdapter(body))
              showSalesAI()
            } else
              doError(it)
          }) {
            mModel.unblockUi()
            doError(it)
          })
    }
  }

  /**
   * && binds tighter than ||, so the result is true when any of three cases holds (lead search
   * with analysis available and LinkedIn, unlimited analysis, or enhancement used with analysis
   * available and LinkedIn) and the contact has no analysis running or done. For example,
   * unlimited analysis still gives false when isAnalysisUsed is true. mModel.contact must be
   * non-null, or the !! throws.
   */
  private fun isNeedAnalyzeContact(isEnhancementUsed: Boolean): Boolean {
    val isContactAnalysisCeased = mModel.isLeadSearch()
    val isContactAnalysisUsed = mModel.isAnalyzeContactAvailableForUse
    val isContactHasLinkedin = mModel.isContactHasLinkedIn()
    val isAnalysisUnlimited = mModel.isUnlimitedPersonalityAnalysisInstance
    return (isContactAnalysisCeased && isContactAnalysisUsed && isContactHasLinkedin || isAnalysisUnlimited || isEnhancementUsed && isContactAnalysisUsed && isContactHasLinkedin) && !mModel.contact!!.isAnalysisInProgress && !mModel.contact!!.isAnalysisUsed
  }

  /**
   * Enhancement needs the date check to pass; after that either an unlimited plan, or remaining
   * uses together with searchable contact elements, is enough. For example, date available and
   * uses left but nothing to search by gives false.
   */
  private fun isNeedEnhanceContact(): Boolean {
    val isEnhanceAvailable = mModel.isDateEnhanceAvailable()
    val isEnhanceUsed = mModel.isEnhanceContactAvailableForUse
    val isEnhanceHasName = mModel.isContactHasElementsForSearch()
    val isEnhanceUnlimited = mModel.isUnlimitedEnhancementAdditionalInstance

    return isEnhanceAvailable && (isEnhanceUnlimited || isEnhanceUsed && isEnhanceHasName)
  }
  
  /**
   * Business profiles load first, so the model's profile list is in place when the contact and its
   * copilot data arrive; the contact is fetched whatever the profile result was, because the
   * completion ignores its flag.
   */
  internal fun getContact() {
    showProgress()
    mView.showEnhancedProgressBar()
    getBusinessProfiles {
      getContact_2()
    }
  }

  /**
   * Public so a navigator deactivation can reload the contact as well. With a body it stores the
   * contact and disk type, refreshes the view, and starts the balance, additional info and
   * personality info loads side by side before settling the navigator state.
   */
  fun getContact_2() {
    mDisposable.add(mModel.apiGetContact()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let { body ->
            mModel.contact = useContactAdapter(body)
            // Null when the contact has no personality assessment; showSalesAI turns that into an
            // empty string.
            mModel.contactDiskType = mModel.contact?.contactPersonalityAssessment?.code
            mView.initContact(mModel)
            getBalance()
            getAdditionalInfo()
            getPersonalityInfo()
            mView.setLoadState(mModel, false)
            // With copilot data, the selected profile follows its businessProfileId, or -1. The
            // progress dialogs are hidden in this branch once the navigator session is ready.
            body.copilotData?.let { copilotData ->
              mModel.mCopilotData = copilotData
              mModel.selectedBusinessProfile = mModel.mCopilotData?.businessProfileId ?: -1
              // The service account result goes to ContactSessionStartCallback; hideProgress is
              // not called on this branch.
              getServiceAccount(ContactSessionStartCallback(this))
            } ?: run {
              mModel.mCopilotData = null
              mView.updateNavView(mModel)
              hideProgress()
              mView.hideEnhancedProgressBar(mModel.isExistEnhanced())
            }
          } ?: run{
            hideProgress()
            mView.hideEnhancedProgressBar(false)
            doError(it)
          }
        }) {
          mView.hideEnhancedProgressBar(false)
          hideProgress()
          doError(it)
        })
  }

  /**
   * 200 reports true and 422 reports false, both leaving progress to the caller; any other code
   * hides progress and calls doError without calling the completion, and a stream error only calls
   * doError.
   */
  fun createLead(completion: (Boolean) -> Unit){
    mDisposable.add(mModel.initCreateLead()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          when {
            it.code() == 200 -> {
              completion.invoke(true)
            }
            it.code() == 422 -> {
              completion.invoke(false)
            }
            else -> {
              hideProgress()
              mView.hideEnhancedProgressBar(false)
              doError(it)
            }
          }
        }) {
          doError(it)
        })
  }

  /**
   * An error body reports false through doError and any other response reports true; disableNav
   * then runs in both cases. A stream error reports false and skips disableNav.
   */
  private fun deleteLead(completion: (Boolean) -> Unit){
    mDisposable.add(mModel.initDeleteLead()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
            it.errorBody()?.let { error ->
              completion.invoke(false)
              doError(it)
            } ?: run {
              completion.invoke(true)
            }
          // Runs after the completion, but deactivateNav's completion only starts an asynchronous
          // reload, so the navigator state is cleared before that reload returns; if the reloaded
          // contact still has copilot data, getContact_2 restores it.
          disableNav()
        }) {
          completion.invoke(false)
          doError(it)
        })

  }

  /**
   * Clears the copilot data and resets the selection to -1, the value the profile click handlers
   * treat as no profile, then updates the navigator view and hides the sales plan entry.
   */
  fun disableNav(){
    mModel.mCopilotData = null
    mModel.selectedBusinessProfile = -1
    mView.updateNavView(mModel)
    mView.setSalesPlanVisibility(false)
  }

  /**
   * Stores the profiles before calling the completion, which gets true only when at least one
   * exists; an empty list reports false with no error, while a missing body or a failure reports
   * false and goes to doError.
   */
  private fun getBusinessProfiles(completion: (Boolean) -> Unit){
    mDisposable.add(mModel.getProfiles()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let { body ->
            mModel.setBusinessProfiles(body)
            if(mModel.businessProfilesSize  >  0){
              completion.invoke(true)
            }
            else{
              completion.invoke(false)
            }
          } ?: run{
            completion.invoke(false)
            doError(it)
          }
        }){
          completion.invoke(false)
          doError(it)
        })
  }

  /**
   * The loaded account is kept in mModel.mServiceAccount before the completion reports true;
   * without a body or on failure the completion gets false and doError runs.
   */
  private fun getServiceAccount(completion: (Boolean) -> Unit){
    mDisposable.add(mModel.getBotServiceAccount()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let { body ->
            mModel.mServiceAccount = body
            completion.invoke(true)
          } ?: run{
            completion.invoke(false)
            doError(it)
          }
        }){
          completion.invoke(false)
          doError(it)
        })
  }

  /**
   * Completion gets a pair: first is whether a session was obtained, second whether it has a
   * thread ID. 422 creates a session and 200 with a body uses the returned one, both giving (true,
   * threadId != null); any other code, a 200 without body, or a stream error gives (false, false).
   * If createSession gets no body or fails, it reports through doError and this completion is not
   * called.
   */
  fun getSession(completion: (Pair<Boolean, Boolean>) -> Unit) {
    mDisposable.add(mModel.getSession()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          // The body may be null here; it is read only on the 200 branch and ignored when a 422
          // leads to creating a session.
          it.body().let { body ->
            when {
              it.code() == 422 -> {
                createSession {
                  mModel.mSession = it
                  if(mModel.mSession?.threadId == null){
                    completion.invoke(Pair(true, false))
                  }
                  else{
                    completion.invoke(Pair(true, true))
                  }
                }
              }
              it.code() == 200 -> {
                body?.let {
                  mModel.mSession = body
                  if(mModel.mSession?.threadId == null){
                    completion.invoke(Pair(true, false))
                  }
                  else{
                    completion.invoke(Pair(true, true))
                  }

                } ?: run{
                  completion.invoke(Pair(false, false))
                }
              }
              else -> {
                completion.invoke(Pair(false, false))
              }
            }

          }
        }){
          completion.invoke(Pair(false, false))
          doError(it)
        }
    )
  }

  /**
   * Passes only a non-null body on; a response without one goes to doError, and a stream error
   * also hides the enhanced progress bar first.
   */
  private fun createSession( completion: (NavChatExecuteResponse) -> Unit ){
    mDisposable.add(mModel.createSession()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let { body ->
            completion.invoke(body)
          } ?: run{
            doError(it)
          }
        }){
          mView.hideEnhancedProgressBar(false)
          doError(it)
        })
  }

  /**
   * A body is converted through initSalesList into mSalesPlan and the sales plan entry is shown; a
   * response without a body changes nothing and reports no error.
   */
  fun getSalesPlan(){
    mDisposable.add(mModel.apiGetSalesPlan()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let {
              body ->
            mModel.mSalesPlan = mModel.initSalesList(body)
            mView.setSalesPlanVisibility(true)
          }

        }){
          mView.hideEnhancedProgressBar(false)
          doError(it)
        })
  }

  /**
   * The count comes from the first element only, for example 5 when its sharedContentLink has
   * clickCount 5, and 0 when statistics or the link is missing. A missing body or an empty list
   * shows 0 and also calls doError.
   */
  private fun getContactSharedClicks() {
    mView.showProgress()
    mDisposable.add(mModel.apiGetContactSharedClicks()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ it ->
          val body = it.body()
          if (body != null && body.size > 0)
            mView.initSharedClickView(body[0].statistics?.sharedContentLink?.clickCount ?: 0)
          else {
            mView.initSharedClickView(0)
            doError(it)
          }
          mView.hideProgress()
        }) {
          mView.initSharedClickView(0)
          mView.hideProgress()
          doError(it)
        })

  }

  /**
   * Makes no request: the additional section is built from the contact already in the model, so it
   * must run after the contact is stored.
   */
  private fun getAdditionalInfo() {
    mModel.initAdditional()
    mView.initAdditional(mModel)
    mView.hideAdditionalProgressBar()
  }

  /**
   * Two requests in a row: the personality analysis, then a localization request built by the
   * model from that analysis. One localized list, filtered by pattern, fills both the analysis and
   * the tactics sections. Without an available assessment both sections are drawn from the model's
   * current state and no request is made.
   */
  @SuppressLint("CheckResult")
  private fun getPersonalityInfo() {
    if (mModel.contact!=null && mModel.contact!!.isContactPersonalityAssessmentAvailable) {
      mView.showAnalysisProgressBar()
      mDisposable.add(mModel.apiGetPersonalityAnalysis()
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .flatMap {
            // A missing body ends the stream with no item, so no localization request and no
            // subscribe callback run; that is why the bar is hidden right here.
            val results = it.body()
            if (results != null) {
              mModel.setPersonalityInfo(results)
              // localizationRequest is read after setPersonalityInfo, so it reflects the analysis
              // that just arrived.
              Observable.just(mModel.localizationRequest)
            } else {
              mView.hideAnalysisProgressBar()
              Observable.empty()
            }
          }
          .filter { true }
          .flatMap {
            mModel.apiGetLocalization(it)
          }
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .subscribe({ response ->
            response.body()?.let { body ->
              Timber.d("PersonalityInfoLocalizationItems: %d", body.size)

              val item = mModel.getLocalizationByPattern(body)
              Timber.d("PersonalityInfoLocalizationItems (fixedLocalization): %d", item.size)
              mModel.initAnalysis(item)
              mView.initAnalysis(mModel)
              mModel.initTactics(item)
              mView.initTactics(mModel)
            } ?: run {
              doError(response)
            }
            mView.hideAnalysisProgressBar()
          }) {
            doError(it)
            mView.hideAnalysisProgressBar()
          })
    } else {
      mView.initAnalysis(mModel)
      mView.initTactics(mModel)
      mView.hideAnalysisProgressBar()
    }
  }

  /**
   * Runs only with a billing profile and a non-empty account identifier. The networking and
   * marketing subscription requests are combined, only the networking body decides whether to go
   * on, and the subscription UUIDs it provides feed the final product subscription request that
   * sets the balance.
   */
  private fun getBalance() {
    if (mModel.isBillinigProfileExist) {
      mModel.accountEmailTimestampInstance?.let { identifier ->

        if (!isEmpty(identifier)) {
          showProgress()
          mDisposable.add(
            Observable.combineLatest(mModel.getUserSubscriptionsNetworking(identifier),
              mModel.getUserSubscriptionsMarketing(identifier), BiFunction { returnModelNetworking: Response<ContactBillingModel>, returnModelMarketing: Response<ContactBillingModel> ->
              var modelNetworking = returnModelNetworking.body()
              var modelMarketing = returnModelMarketing.body()

              mModel.initAccountSubscriptionNetworking(modelNetworking)
              mModel.initAccountSubscriptionMarketing(modelMarketing)

              // The marketing body may be null without stopping the chain. For example, networking
              // with a body and marketing without one still yields true, and the marketing
              // subscription is initialized with null.
              return@BiFunction if (modelNetworking != null) {
                mModel.contactBillingModel = modelNetworking
                // Must run before the flatMap below reads mModel.subscriptionUUID for the final
                // request.
                mModel.initUUIDs()
                true
              } else {
                doError(returnModelNetworking)
                // The false result also unblocks the UI; the filter below hides the dialog and
                // ends the chain, so the final subscriber never runs in this case.
                mModel.unblockUi()
                false
              }
            }

            ).subscribeOn(mRxSchedulers.androidThread())
              .observeOn(mRxSchedulers.androidThread())
              //ПРОВЕРКА, И ЕСЛИ БИЛИНГ НЕ ОК - ЭМИТИМ EMPTY
              .filter { isAllRespondOk ->
                if(!isAllRespondOk){ hideProgress() }
                return@filter isAllRespondOk }
              .subscribeOn(mRxSchedulers.androidThread())
              .observeOn(mRxSchedulers.androidThread())
              .flatMap {
                mModel.getProductSubscriptions(mModel.subscriptionUUID)
              }
              //ФИНАЛЬНЫЙ ЗАПРОС ПО SUBSCRIPTION ID
              .subscribeOn(mRxSchedulers.androidThread())
              .observeOn(mRxSchedulers.androidThread())
              .subscribe({
                it.body()?.let { subscriptions ->

                  mModel.initBalance(subscriptions)
                  mView.setBalance(mModel)
                  // Called on both success and a missing body, so the analysis example is filled
                  // in whether or not the balance loaded.
                  mView.initAnalysisExample(mModel)
                } ?: run {
                  mView.initAnalysisExample(mModel)
                  doError(it)
                }
                hideProgress()
                mModel.unblockUi()
              }) {
                hideProgress()
                mModel.unblockUi()
                doError(it)
              })
        }
      }
    }
  }

  /**
   * Does nothing without a loaded contact with an ID. On success a DeleteContactsEvent with the
   * contact ID goes to EventBus subscribers and the preview closes; an error body keeps the screen
   * open and goes to doError.
   */
  fun removeContact() {
    mModel.contact?.let { contact ->
      if (!isEmpty(contact.id)) {
        mView.showProgress()
        mDisposable.add(
            mModel.apiRemoveContact(contact.id)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({

                  it.errorBody()?.let { error ->
                    doError(it)
                  } ?: run {
                    EventBus.getDefault()
                        .post(DeleteContactsEvent(contact.id))
                    mModel.finishContactPreview()
                  }
                  mView.hideProgress()
                }) {
                  mView.hideProgress()
                  doError(it, 2)
                })
      }
    }
  }

  /**
   * Reloads the contact and, if a message was passed, shows it in a snackbar after the update;
   * without a loaded contact with an ID the preview is closed instead.
   */
  private fun reloadContact(searchMessage: String?) {
    if (mModel.contact != null && !isEmpty(mModel.contact!!.id)) {
      showProgress()
      mDisposable.add(mModel.apiGetContact()
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .subscribe({
            val body = it.body()
            if (body != null) {
              updateContact(useContactAdapter(body))
              if (!isEmpty(searchMessage))
                SingletonContext.displaySnackbar(mView.view(), searchMessage!!)
            } else {
              doError(it)
            }
            hideProgress()
          }) {
            hideProgress()
            doError(it)
          })
    } else
      mModel.finishContactPreview()
  }

  /**
   * Hides the refresh indicator and both progress kinds before looking at the body, so they close
   * whatever the result; without a loaded contact with an ID the preview is closed.
   * removeContactFromList relies on this method to hide its dialog on success.
   */
  override fun refreshContact() {
    if (mModel.contact != null && !isEmpty(mModel.contact!!.id)) {
      mView.showProgress()
      mDisposable.add(mModel.apiGetContact()
          .subscribeOn(mRxSchedulers.io())
          .observeOn(mRxSchedulers.androidThread())
          .subscribe({
            mView.hideRefresh()
            mView.hideProgress()
            hideProgress()
            val body = it.body()
            if (body != null) {
              updateContact(useContactAdapter(body))
            } else {
              doError(it)
            }
          }) {
            mView.hideRefresh()
            mView.hideProgress()
            hideProgress()
            doError(it)
          })
    } else
      mModel.finishContactPreview()
  }

  /**
   * Opens the same analysis page as the analysis button, using info index 1.
   */
  fun showAnalysisAfterShortPreview() {
    val info = mModel.getInfo(1)
    mModel.showContactInfoPage(info)
  }

  fun enhancementAction() {
    // The first argument selects the tutorial, 0 here and 1 in analysisAction; the second is a
    // fixed literal passed the same way by both.
    mModel.showContactEnhanceTutorial(0, "resourse value")
  }

  fun analysisAction() {
    mModel.showContactEnhanceTutorial(1, "resourse value")
  }

  /**
   * Does nothing without a loaded contact; the list is wrapped in a ContactEnhancementInfo under
   * the contact's full name.
   */
  fun showShortAnalysis(personalityInfoList: ArrayList<PersonalityInfoCustomModel>) {
    if (mModel.contact != null) {
      val fieldList = ContactEnhancementInfo(mModel.contact?.fullName)
      fieldList.setItems(personalityInfoList)
      mModel.showShortAnalysis(fieldList)
    }
  }

  /**
   * mSalesSystemExists is written before the completion runs, so callbacks can read it; only a
   * stream error also calls doError.
   */
  private fun getProfile(profileID: Int, completion: (Boolean) -> Unit){
    mDisposable.add(mModel.getProfile(profileID)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          it.body()?.let {
              body ->
            if(isEmpty(body.salesSystemData?.customerAcquisitionSystem)) {
              mSalesSystemExists = false
              completion.invoke(false)
            }
            else{
              mSalesSystemExists = true
              completion.invoke(true)
            }
          } ?: run{
            mSalesSystemExists = false
            completion.invoke(false)
          }
        }){
          mSalesSystemExists = false
          completion.invoke(false)
          doError(it)
        })
  }

  /**
   * Lighter than getContact_2: it replaces the contact and reloads balance and personality info,
   * but leaves the disk type, additional info and navigator state as they were.
   */
  private fun updateContact(body: Contact) {
    mModel.contact = body
    mView.initContact(mModel)
    getBalance()
    getPersonalityInfo()
  }

  /**
   * Each throttled list action opens a confirmation dialog for that item; an error in the click
   * stream goes to doError and ends the subscription, since Rx streams stop after onError.
   */
  private fun respondDeleteListClick(): Disposable {
    return mView.itemActionListClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ item ->

          mModel.showDeleteFromListDialog(item)
        }) { doError(it) }
  }

  /**
   * A null item passes a null note ID, which is what SHOW_NOTE in respondToClick also passes.
   */
  private fun respondEditNoteClick(): Disposable {
    return mView.itemEditNoteClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ item ->
          mModel.showNoteContactsScreen(item?.contactNoteID)
        }) { doError(it) }
  }

  /**
   * Waits DURATION_2000 after the response before acting; on success refreshContact takes over
   * hiding the progress dialog, otherwise it is hidden here.
   */
  fun removeContactFromList() {
    showProgress()
    mDisposable.add(mModel.sendRemoveContactFromList()
        .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.runOnBackground())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          if (it.isSuccessful)
            refreshContact()
          else {
            hideProgress()
            doError(it)
          }
        }) {
          hideProgress()
          doError(it)
        })
  }

  private fun respondListShowClick(): Disposable {
    // The emitted position is not used; each click toggles the collapsed state of the lists.
    return mView.expandableListClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ position ->
          mView.variableCollapseLists()
        }) { doError(it) }
  }

  private fun respondNoteShowClick(): Disposable {
    // Same as the list stream above, but toggles the notes section.
    return mView.expandableNoteClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({ position ->
          mView.variableCollapseNotes()
        }) { doError(it) }
  }

  @SuppressLint("CheckResult")
  private fun respondToActionClick(): Disposable {
    // Exceptions from starting an element action are caught and dropped inside onNext, so one
    // failing action does not end the click stream; errors from the stream itself are only logged.
    return mView.itemActionClicks()
        .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
        .subscribeOn(mRxSchedulers.androidThread())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe({
          try {
            val element = it
            val group  = Phantom.findGroupId(element.type)
            mModel.startElementAction(element)
          } catch (ignore: Throwable) {}
        }
        ) {
          Timber.e("iv_editorBarAction -----------Throwable------------- respondToClick : %s", it.toString())
        }
  }

  /**
   * Updates the model ID and the loaded contact's ID together; with no contact loaded, neither is
   * changed.
   */
  private fun newContactInit(newContactId: String?) {
    if (mModel.contact != null) {
      mModel.contactID = newContactId
      mModel.contact!!.setId(newContactId)
    }
  }

  override fun editContact() = mModel.showEditorContact()

  override fun deleteContact() = mModel.showContactDeleteDialog()

  /**
   * Only request 101 is handled. Without data the contact is reloaded with the default message.
   * With data, START_EDIT_CONTACT (default false) decides: false with a new CONTACT_ID adopts that
   * ID and runs the full getContact, true calls reloadContact. When the new-ID case does not apply
   * and no search message came back, the editor opens again first; for example, START_EDIT_CONTACT
   * true with no message calls editContact and then reloadContact.
   */
  fun onActivityResult(requestCode: Int, data: Intent?) {
    when (requestCode) {
      101 -> {
        var searchMessage: String? = ""
        var isNeedRefresh = true
        if (data != null) {
          searchMessage = data.getStringExtra("CONTACT_SEARCH_MESSAGE")
          val newContactId = data.getStringExtra("CONTACT_ID")
          isNeedRefresh = data.getBooleanExtra("START_EDIT_CONTACT", false)

          if (!isEmpty(newContactId) && !isNeedRefresh)
            newContactInit(newContactId)
          else {
            if (isEmpty(searchMessage)) {
              editContact()
            }
          }
        }

        if (!isNeedRefresh) getContact()
        else reloadContact(searchMessage)
      }
    }
  }

  fun sendAnalytics(analyticsSalesType: String) {
    mModel.sendSalesAnalytics(analyticsSalesType)
  }

  private var isNeedSearchListener = true
  /**
   * A new adapter is created on each opening of the profiles sheet; being lateinit, reading it
   * before the first opening throws.
   */
  internal lateinit var mNavChatBusinessProfilesAdapter: NavChatBusinessProfilesWithoutSearchAdapter

  private val HEADER_SPACE = 16
  private val ITEM_SIZE = 78
  private val MAX_MENU_SIZE = 500

  /**
   * Sizes from 1 to 7 get 16dp plus 78dp per item, for example 3 profiles give 16 + 234 = 250dp; 0
   * or 8 and more get a fixed 500dp and rely on scrolling.
   */
  private fun initMenuHeight(view: RecyclerView, size: Int) {
    val layoutParams = view.layoutParams
    //78 - рамер одного итима
    if (size in 1..7) {
      val margin16 = dpToPx(mModel.getContext(), HEADER_SPACE)
      layoutParams.height = margin16 + dpToPx(mModel.getContext(), ITEM_SIZE) * size
      view.layoutParams = layoutParams
    } else {
      layoutParams.height = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
      view.layoutParams = layoutParams
    }
  }

  /**
   * Public accessor, since the mModel property itself is internal.
   */
  fun getMModel():PreviewContactModel{
    return mModel
  }

  /**
   * Builds a fresh sheet on each call. A picked profile closes the sheet; a profile without an ID
   * clears the selection and deactivates the navigator when a sales plan is loaded, while one with
   * an ID is checked through getProfile and passed to ProfileSelectedCallback.
   */
  fun showProfilesBottomSheetsDialog(){
    mModel.getContext()?.let {
      val bottomSheet = BottomSheetDialog(it, R.style.SheetDialog)
      val inflater = bottomSheet.layoutInflater
      val sheetView = inflater.inflate(R.layout.sf_nav_business_profiles_layout, null)

      bottomSheet.setContentView(sheetView)
      bottomSheet.setCancelable(true)

      bottomSheet.window?.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
      )

      bottomSheet.behavior.skipCollapsed = true
      val view = SingletonContext.screenSize.y
      // The screen's y size goes through dpToPx as the peek height, and together with
      // skipCollapsed the sheet is not meant to stop in a collapsed state.
      bottomSheet.behavior.peekHeight = dpToPx(mModel.getContext(), view)
      // The layout must contain both views, or the !! throws when the sheet is built.
      val progressBar = bottomSheet.findViewById<ProgressBar>(R.id.progress_bar)!!
      val recyclerView = bottomSheet.findViewById<RecyclerView>(R.id.recycler_view)!!
      initMenuHeight(recyclerView, mModel.businessProfilesSize)

      val adapterActionSubject: PublishSubject<NavBusinessProfilesActionModel> = PublishSubject.create()
      mNavChatBusinessProfilesAdapter = NavChatBusinessProfilesWithoutSearchAdapter(mModel, adapterActionSubject)
      val linearLayoutManager = LinearLayoutManager(mModel.getContext())



      isNeedSearchListener = true

      recyclerView.layoutManager = linearLayoutManager
      recyclerView.adapter = mNavChatBusinessProfilesAdapter

      // This subscription is added to mDisposable on each opening and stays until the presenter's
      // disposables are cleared.
      mDisposable.add(
          adapterActionSubject.subscribe { model ->
            bottomSheet.dismiss()
            (model.profile?.id ?: -1).let {
              if (it == -1) {
                mModel.selectedBusinessProfile = it
                mView.updateNavView(mModel)
                if(mModel.mSalesPlan != null){
                  deactivateNav()
                }
                else{
                  Timber.d("")
                }
              } else {
                getProfile(it, ProfileSelectedCallback(this, it))
              }
            }
          }
      )


      val pclose = bottomSheet.findViewById<ImageView>(R.id.img_close)
      pclose?.setOnClickListener {
        bottomSheet.dismiss()
      }
      val prefresh = bottomSheet.findViewById<ImageView>(R.id.img_refesh)
      prefresh?.setOnClickListener {
        // The bar is shown before the request; ProfilesLoadedCallback gets the bar and this
        // presenter along with the result.
        progressBar.visibility = View.VISIBLE
        getBusinessProfiles(ProfilesLoadedCallback(progressBar, this))
      }
      // The adapter receives the current profiles and the selected ID, -1 when none is chosen.
      mNavChatBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), mModel.selectedBusinessProfile)
      bottomSheet.show()
    }
  }

  /**
   * Same sheet setup as the profile list, but with the empty-state layout and only a close button
   * to handle.
   */
  fun showEmptyProfilesBottomSheetsDialog(){
    mModel.getContext()?.let {
      val bottomSheet = BottomSheetDialog(it, R.style.SheetDialog)
      val inflater = bottomSheet.layoutInflater
      val sheetView = inflater.inflate(R.layout.sf_empty_business_profiles_layout, null)

      bottomSheet.setContentView(sheetView)
      bottomSheet.setCancelable(true)

      bottomSheet.window?.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
      )

      bottomSheet.behavior.skipCollapsed = true
      val view = SingletonContext.screenSize.y
      bottomSheet.behavior.peekHeight = dpToPx(mModel.getContext(), view)


      val pclose = bottomSheet.findViewById<ImageView>(R.id.img_close)
      pclose?.setOnClickListener {
        bottomSheet.dismiss()
      }

      bottomSheet.show()
    }
  }

}
