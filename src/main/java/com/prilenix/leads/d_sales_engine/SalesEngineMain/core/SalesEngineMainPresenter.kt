/*
 * Drives a multi-page sales-engine screen: it restores the contact and page from the launch
 * bundle, loads the contact, messages and objectives together, builds a shortened referral link,
 * and moves the view pager between pages. Network calls all run on the io scheduler, and their
 * results are handled on the Android thread. Each subscription is added to the shared
 * CompositeDisposable. Loaded data is stored on the model and reached by the pages through the
 * MessagesListener getters. Message edits, favourites and scheduling are posted back to the pages
 * as EventBus events, with a null SalesUpdateMessageEvent meaning the action failed.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.eventbus.sales.IsContactAvailable
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesCesfEventRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageUpdateRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesRequestModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_OTHER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_SMS
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_CALENDAR_PAGE
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_FINISH_PAGE
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_HOW_PAGE
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_MESSAGE_PAGE

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD


import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SalesEngineMainPresenter(
    private val mView: SalesEngineMainView,
    private val mModel: SalesEngineMainModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), MessagesListener {

    /**
     * Created once at construction from the model's activity, with empty text. The scheduling,
     * message-update and copy flows all share it, and every result path of those flows dismisses
     * it.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.getActivity(), "")

    /**
     * The view must be initialised before respondToClick, because the click stream comes from
     * mView. The contact/message load and the referral-link load are then started in parallel.
     */
    override fun init(saved: Bundle?) {
        super.init(saved)

        // Both the contact ID and the tab ID keys must be present. If either is missing the screen
        // is closed, but initialisation still runs to the end with the model's existing values.
        if (saved != null && saved.containsKey(SalesEngineMainScope.Names.SALES_CONTACT_ID) && saved.containsKey(SalesEngineMainScope.Names.SALES_TAB_ID)) {
            mModel.tabID = saved.getInt(SalesEngineMainScope.Names.SALES_TAB_ID)
            mModel.contactID = saved.getString(SalesEngineMainScope.Names.SALES_CONTACT_ID)

            // Clears the bundle once its two values are copied into the model, so it no longer
            // carries those keys.
            saved.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(this, mModel)

        respondToClick()
        initSalesData()
        getReferURL()
    }

    /**
     * Runs two requests in sequence. The first returns a code, which the model turns into the
     * affiliate link. That link is then sent for shortening, and the shortened link is what the
     * affiliateLink getter returns.
     */
    private fun getReferURL() {
        mModel.blockUi()
        mView.showProgress()
        mDisposable.add(
            mModel.getReferURL()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    val userJWT = it.body()
                    // A null body or an empty code ends the chain here. Observable.empty() never
                    // reaches the subscriber, so the UI is unblocked and the progress indicator
                    // hidden inside this branch instead.
                    return@flatMap if (userJWT != null && !RawTextUtils.isEmpty(userJWT.getCode())) {
                        val referAppUrlCode = userJWT.getCode()
                        mModel.createSalesFlowAffiliateLink(referAppUrlCode!!)
                        mModel.getSalesShortLink(null, mModel.getSalesFlowAffiliateLink())
                    } else {
                        doError(SingletonContext.getString(R.string.error_message_500))
                        mModel.unblockUi()
                        mView.hideProgress()
                        Observable.empty()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val referShortLink = response.body()
                    if (referShortLink != null) {
                        // Stores the raw body text as the short link.
                        mModel.createShortSalesFlowAffiliateLink(referShortLink.string())
                    } else {
                        doError(response)
                    }
                    mModel.unblockUi()
                    mView.hideProgress()
                }, { e ->
                    mModel.unblockUi()
                    mView.hideProgress()
                    doError(e)
                })

        )
    }

    /**
     * Only two view IDs are handled. Any other ID that comes from itemClicks is ignored.
     */
    private fun respondToClick() {
        mDisposable.add(mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { id ->
                when (id) {
                    R.id.iv_home -> { mModel.onBackPressedActivity() }

                    R.id.iv_what_dialog -> {
                        // Chooses the help dialog text from the pager's current position.
                        // Positions 0, 3 and 5 open the dialog with empty strings, and any
                        // position above 5 opens nothing.
                        when (mView.mViewPager!!.currentItem) {
                            0 -> { mModel.showQuestionDialog("", "", "") }
                            1 -> { mModel.showQuestionDialog(SingletonContext.getString(R.string.dialog_title_how), SingletonContext.getString(R.string.dialog_description_how), SingletonContext.getString(R.string.dialog_action_how)) }
                            2 -> { mModel.showQuestionDialog(SingletonContext.getString(R.string.dialog_title_send), SingletonContext.getString(R.string.dialog_description_send), SingletonContext.getString(R.string.dialog_action_gotit)) }
                            3 -> { mModel.showQuestionDialog("", "", "") }
                            4 -> { mModel.showQuestionDialog(SingletonContext.getString(R.string.dialog_title_callendar), SingletonContext.getString(R.string.dialog_description_callendar), SingletonContext.getString(R.string.dialog_action_gotit)) }
                            5 -> { mModel.showQuestionDialog("", "", "") }
                        }
                    }
                }
            })
    }

    /**
     * Steps back only from the three pages named here. The how page closes the activity, the
     * message page returns to the how page, and the finish page returns to the calendar page. On
     * any other tabID this does nothing.
     */
    fun selectPrevPage() {
        when (mModel.tabID) {
            SE_HOW_PAGE -> mModel.onBackPressedActivity()
            SE_MESSAGE_PAGE -> {
                mModel.tabID = SE_HOW_PAGE
                mView.mViewPager!!.setCurrentItem(SE_HOW_PAGE, true)
            }
            SE_FINISH_PAGE -> {
                mModel.tabID = SE_CALENDAR_PAGE
                mView.mViewPager!!.setCurrentItem(SE_CALENDAR_PAGE, true)
            }
        }
    }

    /**
     * Page changes are ignored until initSalesData has stored a contact. The model's tabID and the
     * pager position are always updated together so that they stay in step.
     */
    fun selectNextPage(salesNextPageEvent: SalesNextPageEvent) {
        if (mModel.contact == null) {
            return
        }

        // A null howID means a plain page change. A channel choice instead has to pass a check on
        // the contact's details.
        if (salesNextPageEvent.howID == null) {
            mModel.tabID = salesNextPageEvent.pageID
            mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
        } else {
            // howID is stored before the check. It therefore holds the chosen channel even when a
            // dialog is shown and the page stays the same.
            mModel.howID = salesNextPageEvent.howID

            when (salesNextPageEvent.howID) {
                SE_MESSENGER -> {
                    // A contact without the required detail gets a dialog for that channel instead
                    // of a page change. For example, choosing SE_EMAIL for a contact with no email
                    // opens showEmptyEmailDialog and leaves tabID as it was.
                    if (!mModel.contact!!.isElementsContainsFacebook) {
                        mModel.showEmptyFacebookDialog()
                    } else {
                        mModel.tabID = salesNextPageEvent.pageID
                        mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
                    }
                }
                SE_LINKEDIN -> {
                    if (!mModel.contact!!.isElementsContainsLinkedIn) {
                        mModel.showEmptyLinkedInDialog()
                    } else {
                        mModel.tabID = salesNextPageEvent.pageID
                        mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
                    }
                }
                SE_EMAIL -> {
                    if (!mModel.contact!!.isElementsContainsEmail) {
                        mModel.showEmptyEmailDialog()
                    } else {
                        mModel.tabID = salesNextPageEvent.pageID
                        mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
                    }
                }
                SE_SMS -> {
                    if (!mModel.contact!!.isElementsContainsPhone) {
                        mModel.showEmptyPhoneDialog()
                    } else {
                        mModel.tabID = salesNextPageEvent.pageID
                        mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
                    }
                }
                // SE_OTHER needs no contact detail, so it always advances. A howID that matches
                // none of these branches is stored but does not move the page.
                SE_OTHER -> {
                    mModel.tabID = salesNextPageEvent.pageID
                    mView.mViewPager!!.setCurrentItem(salesNextPageEvent.pageID, true)
                }
            }
        }
    }

    /**
     * The three requests are combined. The combiner runs once each source has emitted at least
     * once, and the UI stays blocked until the filter below or the error handler unblocks it.
     */
    private fun initSalesData() {
        val apiGetContact = mModel.apiGetContact()
        val apiGetMessages = mModel.apiGetMessages(SalesMessagesRequestModel(null, null, mModel.fetchUserLanguage()))
        val apiGetObjectives = mModel.apiGetObjectives()

        mModel.blockUi()
        mDisposable.add(Observable.combineLatest(apiGetContact, apiGetMessages, apiGetObjectives) { contact, messages, objectives ->

            val contactResponse = contact.body()
            // In both branches IsContactAvailable is posted, so listeners are told when loading
            // ends whether it succeeded or failed. Only the true branch fills the model.
            val messagesResponse = messages.body()
            val objectivesResponse = objectives.body()

            return@combineLatest if (contactResponse != null && messagesResponse != null && objectivesResponse != null) {
                mModel.contact = useContactAdapter(contactResponse)
                mModel.messages = messagesResponse
                // The source and language lists are fixed local lists. They are not taken from the
                // responses.
                mModel.source = initSource()
                mModel.lang = initLang()
                mModel.objectives = objectivesResponse

                EventBus.getDefault().post(IsContactAvailable())
                true
            } else {
                // Only the first missing body is reported, checked in the order contact, messages,
                // objectives.
                if (contact.body() == null) {
                    doError(contact)
                } else if (messagesResponse == null) {
                    doError(messages)
                } else {
                    doError(objectives)
                }

                Timber.d("initSalesData: 0")
                EventBus.getDefault().post(IsContactAvailable())
                false
            }
        }
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            // Only a failed load passes on, closing the screen after the delay
            .filter {
                // Success finishes the setup here and returns false, so nothing reaches the delay
                // or the subscriber. Failure returns true, which lets the value through to close
                // the screen after AppScope.Companion.DURATION_2000 milliseconds.
                return@filter if (it) {
                    Timber.d("initSalesData: TRUE")
                    mModel.unblockUi()
                    // initMessage runs only after messages have been stored above, and the header
                    // is updated only after that.
                    mModel.initMessage()
                    mView.updateHeader(mModel)
                    mView.hideSkeleton()
                    false
                } else {
                    Timber.d("initSalesData: 1")
                    doError(SingletonContext.getString(R.string.error_message_500))
                    mView.hideSkeleton()
                    true
                }
            }
            .delay(AppScope.Companion.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                Timber.d("initSalesData: 2")
                mModel.unblockUi()
                mModel.onBackPressedActivity()
            }, {
                Timber.d("initSalesData: 4")
                mModel.unblockUi()
                doError(it)
            })
        )
    }

    /**
     * Two source labels in a fixed order. updateMessages compares against these same literals, so
     * changing one here without changing it there would make that source stop loading.
     */
    private fun initSource(): ArrayList<String> {
        val sourceArray = ArrayList<String>()

        sourceArray.add("Nowsite Messages")
        sourceArray.add("My Messages")

        return sourceArray
    }

    /**
     * Language names in a fixed order. Pages receive the list through langArray.
     */
    private fun initLang(): ArrayList<String> {
        val langArray = ArrayList<String>()

        langArray.add("English")
        langArray.add("Français")
        langArray.add("Deutsch")
        langArray.add("Español")

        return langArray
    }

    /**
     * Records the chosen source and then reloads messages from the endpoint for that source. Any
     * source other than the two labels is still stored in sourceMessage but triggers no request.
     * On success the model picks its current message again and posts it. On failure a
     * SalesUpdateMessageEvent with null is posted.
     */
    override fun updateMessages(source: String, language: String?, objective: String?, favourite: Boolean?) {
        mModel.sourceMessage = source

        if (source == "My Messages") {
            mDisposable.add(
                mModel.apiGetMyMessages(SalesMessagesRequestModel(validateObjective(objective), favourite, validateLanguage(language)))
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ messages ->
                        val messagesResponse = messages.body()
                        if (messagesResponse != null) {
                            mModel.messages = messagesResponse
                            mModel.initMessage()
                            EventBus.getDefault().post(SalesUpdateMessageEvent(mModel.message))
                        } else {
                            doError(messages)
                            EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                        }
                    }, {
                        EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                        doError(it)
                    })
            )
        } else if (source == "Nowsite Messages") {
            mDisposable.add(
                mModel.apiGetMessages(SalesMessagesRequestModel(validateObjective(objective), favourite, validateLanguage(language)))
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ messages ->
                        val messagesResponse = messages.body()
                        if (messagesResponse != null) {
                            mModel.messages = messagesResponse
                            mModel.initMessage()
                            EventBus.getDefault().post(SalesUpdateMessageEvent(mModel.message))
                        } else {
                            EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                            doError(messages)
                        }
                    }, {
                        EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                        doError(it)
                    })
            )
        }
    }

    /**
     * When the value equals the ad_lang string resource it is sent as null rather than as that
     * text. Any other value, including null, passes through unchanged.
     */
    private fun validateLanguage(language: String?): String? {
        return if (language == SingletonContext.getString(R.string.ad_lang)) {
            null
        } else {
            language
        }
    }

    /**
     * Works like validateLanguage, but compares against the objective string resource.
     */
    private fun validateObjective(objective: String?): String? {
        return if (objective == SingletonContext.getString(R.string.objective)) {
            null
        } else {
            objective
        }
    }

    /**
     * Copies every field of the message into the update request, together with the model's service
     * account ID. Only status 200 counts as success, and then the same message object is stored as
     * current and posted.
     */
    override fun saveAsFavouritesMessage(message: SalesMessagesModelItem) {
        val requestModel = SalesMessageUpdateRequestModel(
            message.id.toString(),
            message.title,
            message.text,
            message.tags,
            message.subject,
            message.isFavourite,
            message.language,
            message.objective,
            mModel.getServiceAccountId()
        )

        mDisposable.add(
            mModel.apiSaveAsFavouritesMessage(requestModel)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ messageResponse ->
                    if (messageResponse.code() == 200) {
                        mModel.replaceMessage(message, message)
                        mModel.message = message
                        EventBus.getDefault().post(SalesUpdateMessageEvent(message))
                    } else {
                        EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                        doError(messageResponse)
                    }
                }, {
                    EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                    doError(it)
                })
        )
    }

    /**
     * Checks first whether scheduling events already exist. If any exist, the step is updated at
     * once. Otherwise an event is activated first, and the step is updated only after activation
     * answers 200 or 204.
     */
    override fun sendSalesScheduling(cesfStep: String, wakeUpAfterSeconds: Long?, note: String?) {
        mFullScreenProgressDialogLoad.show()

        mDisposable.add(
            mModel.apiIsExistCesfEvents()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { messageResponse ->
                    return@flatMap if (messageResponse.body() as? ArrayList<*>? != null && (messageResponse.body() as ArrayList<*>?)!!.size > 0) {
                        updateCesfEvent(cesfStep, wakeUpAfterSeconds, note)
                        Observable.empty()
                    } else {
                        mModel.apiActivateCesfEvent()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ messageResponse ->
                    if (messageResponse.code() == 200 || messageResponse.code() == 204) {
                        updateCesfEvent(cesfStep, wakeUpAfterSeconds, note)
                    } else {
                        mFullScreenProgressDialogLoad.dismiss()
                        doError(messageResponse)
                    }
                }, {
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(it)
                })
        )
    }

    /**
     * Dismisses the shared progress dialog on every result. On status 200 it posts EventChanged
     * and asks selectNextPage for the finish page. That move still requires a loaded contact and
     * uses the event's howID handling.
     */
    private fun updateCesfEvent(cesfStep: String, wakeUpAfterSeconds: Long?, note: String?) {
        mDisposable.add(
            mModel.sendSalesScheduling(SalesCesfEventRequest(cesfStep, wakeUpAfterSeconds, note))
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ messagesResponse ->
                    mFullScreenProgressDialogLoad.dismiss()
                    if (messagesResponse.code() == 200) {
                        EventBus.getDefault().post(EventChanged())
                        selectNextPage(SalesNextPageEvent(SE_FINISH_PAGE))
                    } else {
                        doError(messagesResponse)
                    }
                }, {
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(it)
                })
        )
    }

    /**
     * The server's version of the message replaces the local one in the model's list and becomes
     * the current message. A null body posts a null SalesUpdateMessageEvent and reports the
     * response.
     */
    override fun updateMessage(message: SalesMessagesModelItem) {
        mFullScreenProgressDialogLoad.show()

        mDisposable.add(
            mModel.sendUpdatedMessage(message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ messageResponse ->
                    val updatedMessageResponse = messageResponse.body()

                    mFullScreenProgressDialogLoad.dismiss()
                    if (updatedMessageResponse != null) {
                        mModel.replaceMessage(message, updatedMessageResponse)
                        mModel.message = updatedMessageResponse
                        EventBus.getDefault().post(SalesUpdateMessageEvent(updatedMessageResponse))
                    } else {
                        EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                        doError(messageResponse)
                    }
                }, {
                    mFullScreenProgressDialogLoad.dismiss()
                    EventBus.getDefault().post(SalesUpdateMessageEvent(null))
                    doError(it)
                })
        )
    }

    /**
     * Rejects the copy before any request when the title is empty or either index is -1. Two
     * requests then follow in order: a title check, and a save that happens only when the title is
     * free.
     */
    override fun createCopyMessage(title: String, message: String, langIndex: Int, objIndex: Int) {
        if (RawTextUtils.isEmpty(title) || langIndex == -1 || objIndex == -1) {
            doError(SingletonContext.getString(R.string.message_fields_required))
        } else {
            mFullScreenProgressDialogLoad.show()

            mDisposable.add(
                mModel.checkMessageTitle(title)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ messagesResponse ->
                        if (messagesResponse.body() as? ArrayList<*>? != null && (messagesResponse.body() as ArrayList<*>?)!!.size == 0) {
                            mDisposable.add(
                                mModel.saveCopyMessage(title, message, langIndex, objIndex)
                                    .subscribeOn(mRxSchedulers.io())
                                    .observeOn(mRxSchedulers.androidThread())
                                    .subscribe({ messagesResponse ->
                                        mFullScreenProgressDialogLoad.dismiss()
                                        if (messagesResponse.code() == 200) {
                                            // The saved confirmation is shown through doError, and
                                            // then the screen closes.
                                            doError(SingletonContext.getString(R.string.copy_message_saved))
                                            mModel.onBackPressedActivity()
                                        } else {
                                            doError(messagesResponse)
                                        }
                                    }, {
                                        mFullScreenProgressDialogLoad.dismiss()
                                        doError(it)
                                    })
                            )
                        } else {
                            mFullScreenProgressDialogLoad.dismiss()
                            doError(SingletonContext.getString(R.string.title_already_exist))
                        }

                    }, {
                        mFullScreenProgressDialogLoad.dismiss()
                        doError(it)
                    })
            )
        }
    }

    //SHARE OBSERVERS DATA
    override val linkedInURL: String? get() {
        return mModel.getLinkedInURL()
    }

    override val facebookURL: String? get() {
        return mModel.getFacebookURL()
    }

    override val email: String? get() {
        return mModel.getEmail()
    }

    override val phone: String? get() {
        return mModel.getPhone()
    }

    /**
     * Returns an empty string when the model has no contact ID, so callers never receive null.
     */
    override val contactID: String get() {
        return if (mModel.contactID != null) {
            mModel.contactID!!
        } else {
            ""
        }
    }

    override val contact: Contact? get() {
        return mModel.contact
    }

    /**
     * Returns the shortened link stored by getReferURL, not the long affiliate link.
     */
    override val affiliateLink: String get() {
        return mModel.getShortSalesFlowAffiliateLink()
    }

    /**
     * Throws a NullPointerException if read before a successful load has stored messages.
     */
    override val messages: ArrayList<SalesMessagesModelItem> get() {
        return mModel.messages!!
    }

    override val currentMessage: SalesMessagesModelItem? get() {
        return mModel.getCurrentMessage()
    }

    /**
     * The next/previous checks and moves hand the index straight to the model, which holds the
     * selection rules.
     */
    override fun isNextMessageAvailable(selectedMessageIndex: Int): Boolean {
        return mModel.isNextMessageAvailable(selectedMessageIndex)
    }

    override fun isPrevMessageAvailable(selectedMessageIndex: Int): Boolean {
        return mModel.isPrevMessageAvailable(selectedMessageIndex)
    }

    override fun initNextMessage(newSelectedMessageIndex: Int) {
        mModel.setNextMessageAsCurrent(newSelectedMessageIndex)
    }

    override fun initPrevMessage(newSelectedMessageIndex: Int) {
        mModel.setPrevMessageAsCurrent(newSelectedMessageIndex)
    }

    /**
     * Reads the model's selected index. Writing it goes through the model's updateMessage and does
     * not assign the index field directly.
     */
    override var messageIndex: Int
        get() {
            return mModel.selectedMessageIndex
        }
        set(selectedMessageIndex) {
            mModel.updateMessage(selectedMessageIndex)
        }

    override val messageHow: Int get() {
        return mModel.howID
    }

    /**
     * Throws a NullPointerException while sourceMessage is still null.
     */
    override val messageSource: String get() {
        return mModel.sourceMessage!!
    }

    override val sourceArray: ArrayList<String>? get() {
        return mModel.source
    }

    override val langArray: ArrayList<String>? get() {
        return mModel.lang
    }

    override val objectiveArray: ArrayList<String>? get() {
        return mModel.objectives
    }



    /**
     * Does nothing when there is no contact ID. Otherwise it waits AppScope.Companion.DURATION_300
     * milliseconds with the UI blocked, then returns RESULT_OK with a go-to-contact flag and the
     * contact ID, and closes the activity.
     */
    fun goToContact() {
        if (mModel.contactID != null) {
            mModel.blockUi()

            mDisposable.add(
                Observable.just(mModel.contactID)
                    .delay(AppScope.Companion.DURATION_300, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({

                        val intent = Intent()
                        intent.putExtra(AppScope.Companion.SALES_ENGINE_GOTO_CONTACT, true)
                        intent.putExtra(AppScope.Companion.SALES_ENGINE_CONTACT_ID, mModel.contactID!!)
                        // The result has to be set before onBackPressedActivity closes the
                        // activity.
                        mModel.getActivity()!!.setResult(Activity.RESULT_OK, intent)

                        mModel.unblockUi()
                        mModel.onBackPressedActivity()
                    }, {
                        mModel.unblockUi()
                        doError(it)
                    })
            )
        }
    }

    /**
     * Compares the current tabID with the literal 1, not with one of the named page constants.
     */
    fun isFirstPage(): Boolean {
        return mModel.tabID == 1
    }

    /**
     * True only when tabID is 3. The log line prints the tab ID and the result of that same
     * comparison.
     */
    fun isForbiddenAction(): Boolean {
        Timber.d("TabID: %s, %s", mModel.tabID, mModel.tabID == 3)
        return mModel.tabID == 3
    }
}
