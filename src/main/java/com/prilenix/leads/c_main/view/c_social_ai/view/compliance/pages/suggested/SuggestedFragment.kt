/*
 * Hosts the suggested-text page of the compliance pager. It takes a ComplianceDelegate through its
 * arguments, builds its Dagger graph in onCreate, and hands the delegate to SuggestedPresenter
 * once the CREATE lifecycle event arrives. The presenter fills SuggestedView's edit field from the
 * delegate and turns the update-button click into a result for the host activity. The delegate is
 * written back into the saved state so a recreated fragment can restore it. All three injected
 * parts are torn down together on destroy, and errors are shown as a dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger.DaggerSuggestedComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger.SuggestedContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger.SuggestedModule
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

class SuggestedFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG: String = SuggestedFragment::class.java.simpleName

        /**
         * The listener must also implement Parcelable, or the cast throws ClassCastException. It
         * is stored under COMPLIANCE_DATA_DELEGATE, the key that SuggestedPresenter.init reads.
         */
        fun newInstance(listener: ComplianceDelegate): SuggestedFragment {
            val bundle = Bundle()
            val fragment = SuggestedFragment()
            bundle.putParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE, listener as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    @JvmField
    @Inject
    var mDialog: RxDialog? = null
    @JvmField
    @Inject
    var mPresenter: SuggestedPresenter? = null
    @JvmField
    @Inject
    var mView: SuggestedView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSuggestedComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .suggestedModule(SuggestedModule())
            .suggestedContextModule(SuggestedContextModule(this, this)).build().inject(this)

        // doOnDispose sits upstream of bindUntilEvent, so the cleanup runs once the stream ends at
        // DESTROY: the dialog first, then the presenter, then the view, whose detach unbinds the
        // ButterKnife fields.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog!!.onCleanUp()
                mPresenter!!.onDestroy()
                mView!!.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent: FragmentEvent ->
                if (fragmentEvent == FragmentEvent.CREATE) {
                    // Binding must come before init, because init fills mText through initView and
                    // ButterKnife only sets that field here.
                    mView!!.attachView(mView!!)

                    // Restored state wins over arguments. The arguments go in as a copy, as init
                    // empties the bundle and onSaveInstanceState reads the delegate from them.
                    if (savedInstanceState != null) {
                        mPresenter!!.init(savedInstanceState)
                    } else
                        mPresenter!!.init(arguments?.let { Bundle(it) })
                }
            }) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    /**
     * Returns the layout SuggestedView inflated at construction, so the same instance comes back
     * on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView!!.view()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This keeps the delegate in the saved state, so that after recreation the presenter takes
        // its restore branch.
        outState.putParcelable(
            CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE,
            arguments?.getParcelable<Parcelable>(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)
        )
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 means no retry, so a single OK button is shown. Any other value goes to the
            // two-button overload, which passes the action on with the dialog request.
            if (action == 0) {
                val title: String = getErrorTitle(throwable)
                val message: String = getErrorMessage(throwable)
                val clickText: String = getString(R.string.ok)
                mDialog!!.onRequestDialogShow(false, title, message, clickText)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }


    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title: String = getErrorTitle(throwable)
            val message: String = getErrorMessage(throwable)
            val tryButton: String = getString(R.string.try_btn)
            val closeButton: String = getString(R.string.close_btn)
            mDialog!!.onRequestDialogShow(false, title, message, tryButton, closeButton, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        try {
            // Any exception from the snackbar, including one from a null mView, is caught and the
            // message is dropped.
            SingletonContext.displaySnackbar(mView!!.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }
}
