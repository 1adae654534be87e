/*
 * Holds the event shown on a lead preview screen and forwards error display and navigation
 * requests to the owning fragment or its activity. The event field is set from outside before any
 * navigation call. Both navigation methods read the contact id from that event's state, so the id
 * is null when the event or its state is missing.
 */
package com.prilenix.leads.d_event_editor.view.lead.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment

/**
 * The base model receives the fragment's activity cast to RxAppCompatActivity, so the fragment
 * must already be attached to such an activity when this model is built.
 */
class LeadPreviewModel(private val mContext: LeadPreviewFragment, rxSharedPreferences: RxSharedPreferences) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    var event: EventsItem? = null

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    val context: Context?
        get() = mContext.context

    fun showSalesEngine() {
        // A null contact id is passed through unchanged to the fragment.
        mContext.showSalesEngine(event?.state?.contactId)
    }

    fun showContact() {
        val intent = Intent()
        // These extras tell the calling screen to jump to the contact with the given id once this
        // screen closes.
        intent.putExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, true)
        intent.putExtra(AppScope.SALES_ENGINE_CONTACT_ID, event?.state?.contactId)
        activity!!.setResult(Activity.RESULT_OK, intent)
        // The result is set before closing so that it is delivered with the finish.
        onBackPressedActivity()
    }
}
