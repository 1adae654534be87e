package com.prilenix.leads.d_event_editor.view.cesf.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.BaseEventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment

import io.reactivex.Observable

import retrofit2.Response

/**
 * Model layer for CesfPreview Screen
 */
class CesfPreviewModel(
        private val mContext: CesfPreviewFragment,
        apiHolder: APIServiceHolder,
        rxSharedPreferences: RxSharedPreferences?)
    : BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /* **************************  Global variables  ************************* */

    private var mApiEastus: EastusApi? = apiHolder.apiEastus()
    /** Event to display information */
    var event: EventsItem? = null

    /* ********************************************************************** */
    /*                                VIEW PROCESSING                         */
    /* ********************************************************************** */

    /**
     * This is a BaseModel base method to perform a common error handling for various type
     * of the exceptions before calling the method with a dialog parameter
     *
     * @param throwable Error Types
     */
    override fun showErrorDialog(throwable: Throwable) {
        // Errors raised in the model are forwarded to the fragment, which owns the dialog and the
        // views.
        mContext.showErrorDialog(throwable)
    }

    /**
     * This method is called by presenter from MVP to show alert dialog
     *
     * @param throwable
     * @param action
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    /**
     * This method is called by presenter from MVP to show snack bar
     *
     * @param errorMessage
     */
    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Returns the facebook account profile address of the event's contact, or an empty string
     */
    fun getFacebookURL(): String = event?.state?.contactSocialFb ?: ""

    /**
     * Returns the twitter account profile address of the event's contact, or an empty string
     */
    fun getTwitterURL() = event?.state?.contactSocialTw ?: ""

    /**
     * Returns the linked in account profile address of the event's contact, or an empty string
     */
    fun getLinkedInURL() = event?.state?.contactSocialLi ?: ""

    /**
     * Opens contact details of the event's contact
     */
    fun showContact() {
        // contactId is null when no event is set, and it is passed on unchanged.
        mContext.gotoContactDetails(event?.state?.contactId)
    }

    /**
     * Posts an action for the event; without parameters a "got it" action is posted
     *
     * @param eventID for action
     * @param actionKey for action
     * @param actionParameters parameters for event
     */
    fun postNowWhatAction(eventID: Int?, actionKey: String?, actionParameters: EventActionParameters?): Observable<Response<Void>> {
        // With parameters, the general action endpoint is called. Without them, the got-it
        // endpoint gets only the account email timestamp as its body. Both throw
        // NullPointerException if apiEastus() returned null.
        return if (actionParameters != null) {
            mApiEastus!!.postNowWhatAction("Bearer ${getTokenAccountInstance()}", getAccountEmailTimestampInstance(), eventID, actionKey!!, actionParameters)
        } else {
            mApiEastus!!.postNowWhatActionGotIt("Bearer ${getTokenAccountInstance()}", getAccountEmailTimestampInstance(), eventID, actionKey!!, BaseEventActionParameters(getAccountEmailTimestampInstance()))
        }
    }


    /**
     * Opens web with the passed in address
     *
     * @param url string of the webpage
     */
    fun showWebView(url: String?) {
        mContext.showWebView(url)
    }

}
