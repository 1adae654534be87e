/*
 * Hosts one event preview fragment chosen by the launching intent: newInstance packs an event type
 * ID string and a parcelable EventsItem into extras, and onCreate maps that ID to a lead, CESF,
 * affiliate or tracking preview fragment shown in R.id.container. Any missing or unknown value
 * finishes the activity instead. A back-press callback, registered before the intent is read,
 * finishes the activity while one of those four preview fragments is active and otherwise pops the
 * fragment back stack, so fragments opened on top of a preview step back to it.
 */
package com.prilenix.leads.d_event_editor

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class EventPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)

        // Bound to this activity as lifecycle owner and created enabled with true, so it replaces
        // the default back handling while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // No active fragment, or one with an empty tag, falls through to popping the back
                // stack.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    if (activeFragment.tag == LeadPreviewFragment.TAG) {
                        finish()
                    } else if (activeFragment.tag == CesfPreviewFragment.TAG) {
                        finish()
                    } else if (activeFragment.tag == AffiliatePreviewFragment.TAG) {
                        finish()
                    } else if (activeFragment.tag == TrackingPreviewFragment.TAG) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // Without an event type ID there is nothing to show, so the activity closes before any
        // fragment is added.
        if (intent == null || intent.extras == null || !intent.extras!!.containsKey(AppScope.EVENT_FRAGMENT_ID)) {
            finish()
            return
        }
        // Each known ID also requires the EVENT_OBJECT key to be present; its value may still be
        // null, since newInstance stores whatever event it is given and the fragments receive it
        // as nullable.
        when (intent.extras!!.getString(AppScope.EVENT_FRAGMENT_ID)) {
            "LeadAlertEvent" -> {
                if (intent.extras!!.containsKey(AppScope.EVENT_OBJECT)) {
                    val eventsItem: EventsItem? = intent.extras!!.getParcelable(AppScope.EVENT_OBJECT)
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        LeadPreviewFragment.newInstance(eventsItem)
                    )
                } else {
                    finish()
                }
            }
            "LeadCesfEvent" -> {
                if (intent.extras!!.containsKey(AppScope.EVENT_OBJECT)) {
                    val eventsItem: EventsItem? = intent.extras!!.getParcelable(AppScope.EVENT_OBJECT)
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        CesfPreviewFragment.newInstance(eventsItem)
                    )
                } else {
                    finish()
                }
            }
            "GenericMessageEvent" -> {
                if (intent.extras!!.containsKey(AppScope.EVENT_OBJECT)) {
                    val eventsItem: EventsItem? = intent.extras!!.getParcelable(AppScope.EVENT_OBJECT)
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        AffiliatePreviewFragment.newInstance(eventsItem)
                    )
                } else {
                    finish()
                }
            }
            "ContentSharedEvent" -> {
                if (intent.extras!!.containsKey(AppScope.EVENT_OBJECT)) {
                    val eventsItem: EventsItem? = intent.extras!!.getParcelable(AppScope.EVENT_OBJECT)
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        TrackingPreviewFragment.newInstance(eventsItem)
                    )
                } else {
                    finish()
                }
            }
            else -> {
                // A null ID or any string other than the four above closes the activity.
                finish()
            }
        }
        // Runs on every path that reaches the when block, including the ones that called finish();
        // the started fragment keeps the event in its own arguments bundle.
        intent.extras!!.clear()
    }


    companion object {
        /**
         * eventID must be one of the four strings matched in onCreate, such as "LeadAlertEvent",
         * or the activity finishes at once; a null context or event is passed through unchecked.
         */
        fun newInstance(context: Context?, eventID: String?, event: EventsItem?): Intent {
            val intent = Intent(context, EventPreviewActivity::class.java)
            val extras = Bundle()
            extras.putString(AppScope.EVENT_FRAGMENT_ID, eventID)
            extras.putParcelable(AppScope.EVENT_OBJECT, event)
            intent.putExtras(extras)
            return intent
        }
    }
}
