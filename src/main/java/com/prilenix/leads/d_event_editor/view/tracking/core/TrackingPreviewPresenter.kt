/*
 * Drives the tracking preview. init restores the event from the bundle into the model, binds the
 * view and subscribes to its clicks. A contact click opens the contact, home goes back, and the
 * action button resolves or dismisses the event. Reminder menu choices resolve the event with a
 * delay. Each request shows a progress dialog; on HTTP 200 it posts EventChanged on EventBus and
 * leaves the screen, and any other result goes to doError.
 */
package com.prilenix.leads.d_event_editor.view.tracking.core

import android.os.Build
import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class TrackingPreviewPresenter(private val mView: TrackingPreviewView,
                               private val mModel: TrackingPreviewModel,
                               schedulers: RxSchedulers,
                               disposable: CompositeDisposable)
  : BasePresenter(schedulers, disposable, mView, mModel), TrackingContentMenuListener {
    /**
     * Built from the model's activity when the presenter is constructed, and reused for every
     * request.
     */
    private var mProgressDialogLoad: RawGIFPD = createProgressDialog(mModel.activity)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(AppScope.EVENT_OBJECT)) {
                // On API 33 and later the typed getParcelable overload is used; older versions use
                // the untyped one.
                mModel.event = if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getParcelable(AppScope.EVENT_OBJECT, EventsItem::class.java) else savedInstanceState.getParcelable<EventsItem?>(AppScope.EVENT_OBJECT)
                // clear() empties whichever bundle was passed in (the fragment hands over a copy of
                // its arguments), so the event is read from it only once.
                savedInstanceState.clear()
            }
        }

        mView.initView(this, mModel)
        mDisposable.add(respondToClick())
    }

    private fun respondToClick(): Disposable {
        return mView.itemClicks().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe {
            // View IDs not listed here are ignored.
            when (it) {
                R.id.btn_viewContact -> mModel.showContact()
                R.id.iv_home -> mModel.onBackPressedActivity()

                R.id.btn_tracking_action -> {
                    Timber.d("GOT IT")
                    actionDone(mModel.event)
                }
            }
        }
    }

    private fun actionDone(event: EventsItem?) {
        // A null event, for example when the bundle had none, makes the action button do nothing.
        if (event != null) {
            val resultCESFNextState = event.getCesfNextState()
            // An empty next state dismisses the event through the GotIt endpoint (null
            // parameters); otherwise the event is resolved to that state.
            if (RawTextUtils.isEmpty(resultCESFNextState)) {
                postNowWhatAction(event, "UserDismissed", null)
            } else {
                // resolve the state for one day (seconds)
                postNowWhatAction(event, "ResolveState", EventActionParameters(mModel.accountEmailTimestampInstance, resultCESFNextState, 86400))
            }
        }
    }

    /*
    Menu remind
     */
    override fun menuRemind(action: EventMenuAction?) {
        if (action != null) {
            // Codes map to delays in seconds: 2 → 86400 (one day), 3 → 259200 (3 × 86400), 4 →
            // 604800 (7 × 86400). Other codes and a null action do nothing.
            when (action.nowWhatAlertEventAction) {
                2 -> {
                    Timber.d("REMIND 1 DAY")
                    actionRemind(action, 86400)
                }
                3 -> {
                    Timber.d("REMIND 3 DAY's")
                    actionRemind(action, 259200)
                }
                4 -> {
                    Timber.d("REMIND 7 DAY's")
                    actionRemind(action, 604800)
                }
            }
        }
    }

    private fun actionRemind(cardActionModel: EventMenuAction, time: Int) {
        val event = cardActionModel.event
        // The event comes from the menu action, not from mModel.event, and a null one sends
        // nothing.
        if (event != null)
            postNowWhatAction(event, "ResolveState", EventActionParameters(mModel.accountEmailTimestampInstance, event.getCesfNextState(), time))
    }

    private fun postNowWhatAction(event: EventsItem, actionKey: String, actionParameters: EventActionParameters?) {
        showProgress()
        mDisposable.add(mModel.postNowWhatAction(event.id, actionKey, actionParameters).subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread()).subscribe({
                // Only 200 counts as success; any other code, including other 2xx codes, goes to
                // doError. The progress is hidden in every branch.
                if (it.code() == 200) {
                    EventBus.getDefault().post(EventChanged())
                    mModel.onBackPressedActivity()
                } else doError(it)
                hideProgress()
            }) {
                doError(it)
                hideProgress()
            })
    }

    private fun showProgress() {
        // The isShowing checks keep overlapping requests from showing or dismissing the dialog
        // twice.
        if (!mProgressDialogLoad.isShowing) mProgressDialogLoad.show()
    }

    private fun hideProgress() {
        mView.hideProgress()
        if (mProgressDialogLoad.isShowing) mProgressDialogLoad.dismiss()
    }
}
