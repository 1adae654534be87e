/*
 * Drives a screen that browses sales message templates one at a time, loaded from a server and
 * filtered by source, language and objective tabs. On init it renders the view, starts listening
 * to clicks and fires three requests together (contact, messages, objectives). Only after all
 * three succeed does it build the tab view, which reports selections back through
 * onSpinnerItemSelected. Each filter change or favourites-checkbox toggle reloads the list into
 * the model and resets it to the first message, while the previous and next buttons only move the
 * model's cursor and re-render. The model holds the shared state (message list, current message,
 * index, filters), and the presenter reads it back after each change.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageUpdateRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesRequestModel
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.base_app.view.custom.RawGIFPD

import retrofit2.Response

/**
 * The presenter passes itself to the view as the tab listener in initSalesData, and only after the
 * first load succeeds.
 */
class SalesLibraryPresenter(
    private val mView: SalesLibraryView,
    private val mModel: SalesLibraryModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers, disposable,
    mView,
    mModel
), SalesTabItemSelectedListener {

    /**
     * Both dialogs are built once at construction from the model's activity and then reused: the
     * full-screen one covers only the startup load, and the smaller one covers every later
     * request.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")
    private var mProgressDialogLoad: RawGIFPD = createProgressDialog(mModel.activity)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        // Clicks are subscribed before the data load starts; the null checks in initMessage and
        // saveAsFavourites cover the case where no message is current yet.
        respondToClick()

        initSalesData()
        mModel.addStatisticList("Write a Message/Message Library")
    }

    private fun respondToClick() {
        mDisposable.add(mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe( { id ->
                when(id){
                    // Each view id maps to one action; ids not listed here are ignored.
                    R.id.btn_back ->{
                        mModel.closeLibrary()
                    }
                    R.id.fl_prevMessage ->{
                        // The model moves its cursor and updates message first; initMessage then
                        // renders whatever is current, or nothing if it is null.
                        initPrevMessage()
                        initMessage(mModel.message)
                    }
                    R.id.fl_nextMessage ->{
                        initNextMessage()
                        initMessage(mModel.message)
                    }
                    R.id.fl_isFavourites ->{
                        saveAsFavourites()
                    }
                    R.id.cb_allFavourites ->{
                        // Passing no flags reaches the else branch of getMessages, so only the
                        // source and the checkbox state act as filters; language and objective go
                        // as their placeholder strings, which the validators turn into null.
                        getMessages(false, false, false)
                    }
                    R.id.btn_action -> {
                        mModel.selectMessage()
                    }

                }
            }))
    }

    // ----------------------------------------------------------------------------------------
    // region
    // ----------------------------------------------------------------------------------------

    override fun onSpinnerItemSelected(tabID: Int, index: Int) {
        // tabID matches the index used by selectedTabValue in getMessages: 0 is source, 1
        // language, 2 objective. Any other id does nothing, and index is not used.
        when(tabID){
            0->{
                getMessages(true, false,false)
            }
            1->{
                getMessages(false,true,false)
            }
            2->{
                getMessages(false,false,true)
            }
        }

    }

    // ----------------------------------------------------------------------------------------
    // endregion
    // Get Messages With Spinner Params
    // ----------------------------------------------------------------------------------------
    // region

    private fun getMessages(isOnlySource : Boolean, isOnlyLang : Boolean, isOnlyObjective : Boolean){
        // All three current tab values are stored in the model, even though only the one that
        // changed is sent to the server.
        val source = mView.selectedTabValue(0)
        val lang = mView.selectedTabValue(1)
        val objective = mView.selectedTabValue(2)

        mModel.updateSource(source)
        mModel.updateLanguage(lang)
        mModel.updateObjective(objective)

        // Only the filter that changed is applied; the others are replaced by the placeholder
        // string resources, which validateLanguage and validateObjective map to null.
        when{
            isOnlySource -> {
                initMessages(source,
                    SingletonContext.getString(R.string.ad_lang),
                    SingletonContext.getString(R.string.objective), mView.allFavourites.isChecked)
            }
            // Example: picking a language sends the source, getLanguageParam of that language, a
            // null objective and the favourites checkbox state.
            isOnlyLang -> {
                initMessages(source, mModel.getLanguageParam(lang), SingletonContext.getString(R.string.objective), mView.allFavourites.isChecked)
            }
            isOnlyObjective -> {
                initMessages(source,SingletonContext.getString(R.string.ad_lang), objective, mView.allFavourites.isChecked)
            }
            else ->{
                initMessages(source,
                    SingletonContext.getString(R.string.ad_lang),
                    SingletonContext.getString(R.string.objective),
                    mView.allFavourites.isChecked
                )
            }
        }

    }

    // ----------------------------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------------------------
    // region

    private fun saveAsFavourites(){
        // A current message with an id is required, because the update request is keyed by
        // item.id.
        if(mModel.message?.id != null){
            saveAsFavouritesMessage(mModel.message!!)
        }

    }

    private fun initPrevMessage(){
        mModel.initPrevMessage()
    }

    private fun initNextMessage(){
        mModel.initNextMessage()
    }

    private fun initMessage(item : SalesMessagesModelItem?){
        if(item != null){
            mView.updateMessage(mModel, item)
            mView.initTabs(mModel)
        }
    }

    // ----------------------------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------------------------
    // region

    /**
     * Handles the message update event.
     */
    fun afterUpdateMessage(salesUpdateMessageEvent : SalesUpdateMessageEvent) {
        // The small dialog is dismissed whether or not the event carries an item; without one the
        // view keeps showing the old message.
        mProgressDialogLoad.dismiss()

        if(salesUpdateMessageEvent.salesMessagesModelItem != null){
            mView.updateMessage(mModel, salesUpdateMessageEvent.salesMessagesModelItem)
        }
    }

    // ----------------------------------------------------------------------------------------
    // region
    // ----------------------------------------------------------------------------------------

    private fun saveAsFavouritesMessage(item: SalesMessagesModelItem){

        // A null flag counts as false, so the first toggle on such an item sets it to true. The
        // flag is changed on the item itself before the request is sent.
        val reverse = item.isFavourite ?: false
        item.isFavourite = !reverse

        // The request carries every field of the item plus the model's serviceAccountId, with the
        // id turned into a string; only the favourite flag differs from what the item held before.
        val newData = SalesMessageUpdateRequestModel(
            item.id.toString(),
            item.title,
            item.text,
            item.tags,
            item.subject,
            item.isFavourite,
            item.language,
            item.objective,
            mModel.serviceAccountId
        )


        mProgressDialogLoad.show()

        mDisposable.add(mModel.apiSaveAsFavouritesMessage(newData)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe( { result ->
                if(result.code() == 200) {
                    // The same object is passed as both old and new, and it becomes the current
                    // message, so the re-render shows the new favourite state.
                    mModel.replaceMessage(item, item)
                    mModel.message = item
                    mProgressDialogLoad.dismiss()
                    initMessage(item)
                }else{
                    mProgressDialogLoad.dismiss()
                    doError(result)
                }
            }, {err ->
                mProgressDialogLoad.dismiss()
                doError(err)
            }))

    }


    // ----------------------------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------------------------
    // region

    private fun initSalesData() {
        mFullScreenProgressDialogLoad.show()

        val contactObservable = mModel.apiGetContact()
        // The startup list is requested with no objective or favourites filter and with the user's
        // language taken from the model.
        val messagesObservable = mModel.apiGetMessages(SalesMessagesRequestModel(null, null, mModel.fetchUserLanguage()))
        val objectivesObservable = mModel.apiGetObjectives()

        // The UI stays blocked until filter unblocks it on success, or until the delayed close or
        // the error handler does.
        mModel.blockUi()
        // combineLatest waits until all three responses have arrived. The combiner fills the model
        // and returns a flag, while view updates happen in filter, after observeOn has moved to
        // the main thread.
        mDisposable.add(Observable.combineLatest(contactObservable, messagesObservable, objectivesObservable
        ) { contactResponse: Response<*>, messagesResponse: Response<*>, objectivesResponse: Response<*> ->
            val contact = if (contactResponse.body() != null) contactResponse.body() as EastusContact else null
            val messages = if (messagesResponse.body() != null) messagesResponse.body() as ArrayList<SalesMessagesModelItem> else null
            val objectives = if (objectivesResponse.body() != null) objectivesResponse.body() as ArrayList<String> else null

            // A missing contact body is not fatal; both messages and objectives are required.
            if (messages != null && objectives != null) {
                if (contact != null) {
                    mModel.contact = useContactAdapter(contact)
                }
                mModel.source = mModel.initSource()
                mModel.lang = mModel.initLang()
                mModel.objectives = objectives
                mModel.messages = messages
                mModel.initMessage()
                // The list is stored before initMessage is called, and the index is set to 0 after
                // it.
                mModel.messageIndex = 0

                return@combineLatest true

            } else {
                // The error reported is the first response without a body, checked in the order
                // contact, messages, objectives.
                if (contactResponse.body() == null)
                    doError(contactResponse)
                else if (messagesResponse.body() == null)
                    doError(messagesResponse)
                else
                    doError(objectivesResponse)

                return@combineLatest false
            }
        }
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .filter { v ->
                // Only a failed load passes on, so the screen is closed after the delay
                when (v) {
                    // A failed load shows the generic server error after the per-response error
                    // raised in the combiner.
                    false -> {
                        mFullScreenProgressDialogLoad.dismiss()
                        doError(SingletonContext.getString(R.string.error_message_500))
                        true
                    }
                    else -> {
                        // The tab view is built only now, the first message is rendered, and the
                        // item is dropped, so the delayed close never runs.
                        mModel.unblockUi()
                        mView.initTabView(this, mModel)
                        initMessage(mModel.message)

                        mFullScreenProgressDialogLoad.dismiss()
                        false
                    }
                }
            }
            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ _ ->
                mModel.unblockUi()
                mModel.onBackPressedActivity()
            }, { err ->
                mModel.unblockUi()
                // An error from any of the three requests skips the combiner and lands here; the
                // UI is unblocked and the error is shown.
                doError(err)
            }))
    }

    private fun initMessages(source : String?, lang : String?,
                             objective : String?, isFavourites : Boolean?){

        // The dialog is shown before branching; for an unknown source the final branch dismisses
        // it at once.
        mProgressDialogLoad.show()

        // The source is matched against two literal labels. "My Messages" uses apiGetMyMessages
        // and "Nowsite Messages" uses apiGetMessages, and both send the same request built from
        // the validated objective, the favourites flag and the validated language.
        if(source == "My Messages"){
            mDisposable.add(mModel.apiGetMyMessages(
                SalesMessagesRequestModel(validateObjective(objective),
                    isFavourites,
                    validateLanguage(lang)))
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( { result ->
                    val moreMessages = if (result.body() != null) result.body() as ArrayList<SalesMessagesModelItem> else null

                    // A body replaces the whole list and resets to its first message. The UI
                    // unblock and dialog dismissal below run on both outcomes.
                    if (moreMessages != null) {
                        mModel.messages = moreMessages
                        mModel.initMessage()
                        mModel.messageIndex = 0

                        initMessage(mModel.message)

                    } else{

                        doError(result)
                    }
                    mModel.unblockUi()
                    mProgressDialogLoad.dismiss()
                }, {err ->
                    mModel.unblockUi()
                    mProgressDialogLoad.dismiss()
                    doError(err)
                }))

        }else if(source == "Nowsite Messages"){
            mDisposable.add(mModel.apiGetMessages(
                SalesMessagesRequestModel(validateObjective(objective), isFavourites, validateLanguage(lang))
            )
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe( { result ->
                    val moreMessages = if (result.body() != null) result.body() as ArrayList<SalesMessagesModelItem> else null

                    // Handled the same way as the "My Messages" branch, only through a different
                    // endpoint.
                    if (moreMessages != null) {
                        mModel.messages = moreMessages
                        mModel.initMessage()
                        mModel.messageIndex = 0

                        initMessage(mModel.message)

                    } else{

                        doError(result)
                    }
                    mModel.unblockUi()
                    mProgressDialogLoad.dismiss()
                }, {err ->
                    mModel.unblockUi()
                    mProgressDialogLoad.dismiss()
                    doError(err)
                }))

        }else{

            mProgressDialogLoad.dismiss()
        }
    }

    /**
     * Maps the language placeholder resource to null, so the request leaves the language filter
     * unset; any other value, null included, passes through unchanged.
     */
    private fun validateLanguage (language: String?) : String? {
        if (language == SingletonContext.getString(R.string.ad_lang))
            return null
        else
            return language
    }

    /**
     * Maps the objective placeholder resource to null in the same way; real objectives and null
     * pass through.
     */
    private fun validateObjective (objective: String?) : String? {
        if (objective == SingletonContext.getString(R.string.objective))
            return null
        else
            return objective
    }
}
