/*
 * Holds the tracking screen's current event and links the presenter to the fragment and the API.
 * Error, navigation and web requests are forwarded to the fragment. postNowWhatAction sends an
 * event action with the account's bearer token and timestamp. The presenter sets event during
 * init, before click handling is subscribed.
 */
package com.prilenix.leads.d_event_editor.view.tracking.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.BaseEventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment
import io.reactivex.Observable
import retrofit2.Response

/**
 * The fragment's activity is read once, when this model is constructed.
 */
class TrackingPreviewModel(private val mContext: TrackingPreviewFragment, apiServiceHolder: APIServiceHolder,
                           rxSharedPreferences: RxSharedPreferences?) :
        BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    private var mApiEastus: EastusApi? = null

    var event: EventsItem? = null

    init {
        mApiEastus = apiServiceHolder.apiEastus()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }


    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }


    fun showContact() {
        // A null event or state yields a null ID, which gotoContactDetails still receives.
        val contactId = event?.state?.contactId
        mContext.gotoContactDetails(contactId)
    }


    /*
      EastUS
       */
    fun postNowWhatAction(eventID: Int?, actionKey: String?, actionParameters: EventActionParameters?): Observable<Response<Void>> {
        // With parameters, the postNowWhatAction endpoint is called; without them, the GotIt
        // endpoint gets a BaseEventActionParameters built from the timestamp alone. For example,
        // actionDone's UserDismissed call passes null and takes the second branch. A null
        // actionKey or API instance throws at the !! operator.
        return if (actionParameters != null) {
            mApiEastus!!.postNowWhatAction("Bearer $tokenAccountInstance", accountEmailTimestampInstance, eventID, actionKey!!, actionParameters)
        }
        else {
            mApiEastus!!.postNowWhatActionGotIt("Bearer $tokenAccountInstance", accountEmailTimestampInstance, eventID, actionKey!!,BaseEventActionParameters(accountEmailTimestampInstance))
        }
    }

    fun showWebView(url: String?) {
        mContext.showWebView(url)
    }


}
