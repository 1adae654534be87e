/*
 * Hosts the tracking preview screen for one event. onCreate builds a Dagger component that injects
 * the presenter, view and dialog. A lifecycle subscription then starts the presenter on CREATE and
 * tears all three down on DESTROY. The event travels in the arguments bundle under
 * AppScope.EVENT_OBJECT; a copy goes to the presenter, and the arguments are written back into the
 * saved state so a recreated fragment finds them. The model calls back here to show errors and to
 * open the contact or web screens.
 */
package com.prilenix.leads.d_event_editor.view.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewPresenter
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView
import com.prilenix.leads.d_event_editor.view.tracking.dagger.DaggerTrackingPreviewComponent
import com.prilenix.leads.d_event_editor.view.tracking.dagger.TrackingPreviewContextModule
import com.prilenix.leads.d_event_editor.view.tracking.dagger.TrackingPreviewModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class TrackingPreviewFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: TrackingPreviewPresenter

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mView: TrackingPreviewView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription below, since its callbacks use
        // mPresenter, mView and mDialog; the fragment also serves as its own DialogListener.
        DaggerTrackingPreviewComponent.builder().appComponent(BaseApplication.appComponent)
            .trackingPreviewContextModule(TrackingPreviewContextModule(this,
                    this as DialogListener))
            .trackingPreviewModule(TrackingPreviewModule()).build().inject(this)

        // doOnDispose runs when the stream is disposed, which bindUntilEvent triggers at DESTROY,
        // releasing the dialog, presenter and view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose<FragmentEvent>(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                if (it == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // A restored state bundle already holds the event, because onSaveInstanceState
                    // copies the arguments into it.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        // A copy is passed because the presenter clears the bundle it reads;
                        // handing over the arguments themselves would empty them and lose the
                        // event for onSaveInstanceState.
                        mPresenter.init(arguments?.let { Bundle(it) })
                    }
                }
            }){ showErrorDialog(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With null arguments, outState gets no EVENT_OBJECT key, so init on restore leaves the
        // event null.
        arguments?.let { outState.putAll(it) }
    }


    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val def = getErrorAction(throwable)
            // An action of 0 shows a single OK button; any other value goes to the two-button
            // variant below with that action.
            if (def == 0) {
                val title = getErrorTitle(throwable)
                val msg = getErrorMessage(throwable)
                val positive = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, msg, positive)
            } else
                showErrorDialog(throwable, def)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val msg = getErrorMessage(throwable)
            val positive = getString(R.string.try_btn)
            val negative = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, msg, positive, negative, action)
        }
    }

    fun gotoContactDetails(contactID: String?) {
        // Opens PreviewContactActivity for the given contact ID; a null ID is passed on unchanged.
        startActivity(PreviewContactActivity.newInstance(context, contactID, 2))
    }
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // A failure while showing the snackbar is swallowed, and no message appears.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (_: Exception) {
        }
    }

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    companion object {
        val TAG: String = TrackingPreviewFragment::class.java.simpleName

        /**
         * Stores the event, possibly null, under AppScope.EVENT_OBJECT, the key the presenter's
         * init reads.
         */
        fun newInstance(event: EventsItem?): TrackingPreviewFragment {
            val bundle = Bundle()
            val fragment = TrackingPreviewFragment()
            bundle.putParcelable(AppScope.EVENT_OBJECT, event)
            fragment.arguments = bundle
            return fragment
        }
    }
}
