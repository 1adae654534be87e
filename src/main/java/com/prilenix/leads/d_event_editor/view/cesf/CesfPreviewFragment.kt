/*
 * Hosts a preview screen for one event. In onCreate it builds a Dagger component that injects a
 * dialog, a presenter and a view. It then watches its own lifecycle to attach the view and start
 * the presenter. Errors from the lifecycle stream, or passed in by other layers, become dialogs or
 * snackbars. Navigation helpers start the contact-detail or web activities, and newInstance stores
 * the event in the fragment arguments for the presenter to read.
 */
package com.prilenix.leads.d_event_editor.view.cesf

import android.os.Bundle
import android.os.Parcelable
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
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewPresenter
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView
import com.prilenix.leads.d_event_editor.view.cesf.dagger.CesfPreviewContextModule
import com.prilenix.leads.d_event_editor.view.cesf.dagger.CesfPreviewModule
import com.prilenix.leads.d_event_editor.view.cesf.dagger.DaggerCesfPreviewComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class CesfPreviewFragment : BaseFragment(),
        ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: CesfPreviewPresenter
    @Inject
    lateinit var mView: CesfPreviewView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the lifecycle subscription below, because its callbacks use
        // mDialog, mPresenter and mView. The context module gets this fragment twice, once as the
        // fragment and once as the ErrorMessages target.
        DaggerCesfPreviewComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .cesfPreviewContextModule(CesfPreviewContextModule(this, this))
                .cesfPreviewModule(CesfPreviewModule())
                .build().inject(this)

        // bindUntilEvent ends the stream at DESTROY and disposes the upstream lifecycle, so the
        // doOnDispose block tears down the dialog, presenter and view at that point. The same
        // teardown runs if the stored disposable is disposed earlier.
        setMDisposableLifeCycle(
                lifecycle()
                        .doOnDispose {
                            mDialog.onCleanUp()
                            mPresenter.onDestroy()
                            mView.detachView()
                        }
                        .compose<FragmentEvent>(bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
                        .subscribe({ fragmentEvent ->
                            when (fragmentEvent) {
                                FragmentEvent.CREATE -> {
                                    // The view is passed to its own attachView.
                                    mView.attachView(mView)
                                    // This reads the savedInstanceState captured by onCreate, not
                                    // a later one. A recreated fragment restores from its saved
                                    // bundle; a new one starts from the arguments that newInstance
                                    // set.
                                    if (savedInstanceState != null)
                                        mPresenter.init(savedInstanceState)
                                    else
                                        mPresenter.init(arguments)
                                }
                                else -> {}
                            }

                        },
                                { throwable -> showErrorDialog(throwable) })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the injected CesfPreviewView, not from the inflater. This works
        // because onCreate, which injects mView, always runs before onCreateView.
        return mView.view()
    }

    /* ****************************  Dialogs  ******************************** */

    /**
     * This is an overridden method to perform common error handling for various type
     * of the exceptions before calling the method with a dialog parameter
     *
     * @param throwable Error Types
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action code of 0 gives a single OK dialog. For example, any nonzero code such as
            // 3 goes to the overload below and gets try and close buttons.
            if (action == 0) {
                val title: String = getErrorTitle(throwable)
                val errorMessage: String = getErrorMessage(throwable)
                val buttonOk: String = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, errorMessage, buttonOk)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * This method is called by presenter from MVP to show alert dialog
     *
     * @param throwable
     * @param action
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title: String = getErrorTitle(throwable)
            val errorMessage: String = getErrorMessage(throwable)
            val buttonOne: String = getString(R.string.try_btn)
            val buttonTwo: String = getString(R.string.close_btn)
            // The action code goes to the dialog along with the two button labels.
            mDialog.onRequestDialogShow(false, title, errorMessage, buttonOne, buttonTwo, action)
        }
    }

    /**
     * This method is called by presenter from MVP to show snack bar
     *
     * @param errorMessage
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is ignored, so the message is simply not
        // shown.
        try {
            // Shows an error Snackbar in the views.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    /**
     * Redirects to contact detail screen
     */
    fun gotoContactDetails(contactID: String?) {
        // The contact ID arrives from the model and may be null.
        startActivity(PreviewContactActivity.newInstance(context, contactID, 2))
    }

    /**
     * Shows web view
     */
    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    companion object {
        val TAG: String = CesfPreviewFragment::class.java.simpleName
        /**
         * Generates a new instance of the fragment by set passed in event in
         * argument, which by this view can be shown
         *
         * @param event item to pass in as an argument
         * @return fragment
         */
        fun newInstance(event: EventsItem?): CesfPreviewFragment {
            val bundle = Bundle()
            val fragment = CesfPreviewFragment()
            // A null event is allowed; it is stored as a null Parcelable under the event key.
            bundle.putParcelable(AppScope.EVENT_OBJECT, event as Parcelable?)
            fragment.arguments = bundle
            return fragment
        }
    }
}
