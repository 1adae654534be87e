/*
 * Hosts the improvements page of the compliance pager, with a presenter, a view and an RxDialog
 * injected by its own Dagger component. A ComplianceDelegate arrives as a Parcelable in the
 * arguments and is saved again into the instance state. onCreate injects first and then subscribes
 * to lifecycle events, attaching the view and starting the presenter on CREATE. onCreateView only
 * returns that prepared view. When the subscription is disposed, it cleans up the dialog, then the
 * presenter, then the view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements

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
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core.ImprovementsView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger.DaggerImprovementsComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger.ImprovementsContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger.ImprovementsModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class ImprovementsFragment : BaseFragment(), ErrorMessages {

    /**
     * These three are set by inject in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: ImprovementsPresenter
    @Inject
    lateinit var mView: ImprovementsView

    companion object {
        val TAG = ImprovementsFragment::class.java.simpleName

        fun newInstance(listener: ComplianceDelegate): ImprovementsFragment {
            val bundle = Bundle()
            val fragment = ImprovementsFragment()
            // The delegate must be Parcelable at runtime, or this cast throws ClassCastException.
            bundle.putParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE, listener as Parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede the subscription below, which reads all three lateinit fields.
        // The DialogListener cast fails at runtime unless the fragment implements that interface.
        DaggerImprovementsComponent.builder().appComponent(BaseApplication.appComponent)
                .improvementsModule(ImprovementsModule())
                .improvementsContextModule(ImprovementsContextModule(this, this as DialogListener))
                .build().inject(this)
        // bindUntilEvent ends the stream at DESTROY, which disposes upstream and so runs the
        // doOnDispose cleanup.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    if (event === FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // A recreated fragment is initialised from its saved state, and a new one
                        // from a copy of the arguments set in newInstance, as init empties the
                        // bundle and onSaveInstanceState reads the delegate from the arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)

                        } else {
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }
                }) { throwable ->
                    showErrorDialog(throwable)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate is copied from the arguments, so a recreated fragment's init finds it under
        // the same key newInstance used. Null arguments store null.
        outState.putParcelable(
            CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE,
            arguments?.getParcelable<Parcelable>(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)
        )
    }

    /**
     * Action 0 means no retry step, so a one-button OK dialog is shown. Any other action goes to
     * the two-button overload, which passes it on to the dialog.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so the message is dropped rather
        // than crashing the page.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }
}
