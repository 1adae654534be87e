/*
 * Fragment that shows a contact's personality analysis through an injected view and presenter and
 * shows its own error dialogs and snackbars. onCreate builds the Dagger graph and subscribes to
 * the lifecycle; on CREATE it attaches the view and initialises the presenter from saved state or
 * from arguments, and at DESTROY the same subscription releases the dialog, presenter and view.
 * onCreateView only returns the view that injection built. Errors from the lifecycle stream go to
 * showErrorDialog, which decides between a one-button and a two-button dialog.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisPresenter
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.DaggerPersonalAnalysisComponent
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisContextModule
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisModule
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisScope
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

/**
 * The full personality analysis of a contact: one expandable section per part of the analysis.
 */
class PersonalAnalysisFragment : BaseFragment(), ErrorMessages {

    companion object {
        /**
         * ContactAnalysisActivity compares the active fragment's tag with this to decide between
         * popping and finishing.
         */
        val TAG: String = PersonalAnalysisFragment::class.java.simpleName

        /**
         * The info is stored in the arguments bundle, which the fragment keeps across recreation,
         * under the same key that the saved-state check in onCreate looks for.
         */
        fun newInstance(info: ContactEnhancementInfo?): PersonalAnalysisFragment {
            val fragment = PersonalAnalysisFragment()
            val bundle = Bundle()
            bundle.putParcelable(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL, info)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: PersonalAnalysisPresenter

    @Inject
    lateinit var mView: PersonalAnalysisView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is passed both as the context and as the DialogListener. Building in
        // onCreate means mView exists before onCreateView returns it.
        DaggerPersonalAnalysisComponent.builder().appComponent(BaseApplication.appComponent)
            .personalAnalysisContextModule(PersonalAnalysisContextModule(this, this))
            .personalAnalysisModule(PersonalAnalysisModule())
            .build().inject(this)

        // Setup runs from the stream rather than inline: when CREATE arrives the view is attached
        // and the presenter initialised. When DESTROY ends the stream, the doOnDispose block
        // cleans up.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                {
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Saved state is used only if it holds the analysis model key;
                            // otherwise the arguments from newInstance are used. Example: a first
                            // launch has a null savedInstanceState, so init gets the arguments.
                            if (savedInstanceState != null &&
                                savedInstanceState.containsKey(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL)
                            ) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {}
                    }
                },
                {
                    showErrorDialog(it)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view built at injection instead of inflating one here.
        return mView.view()
    }

    /**
     * The base handler runs first. If the error is to be shown, action code 0 gets a dialog with a
     * single OK button, and any other code goes to the overload below. Example: code 3 gives a
     * try/close dialog that carries 3.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val type = getErrorAction(throwable)
            if (type == 0) {
                mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, type)
            }
        }
    }

    /**
     * Shows try and close buttons and passes the action code along with the dialog request.
     */
    override fun showErrorDialog(throwable: Throwable, type: Int) {
        super.showErrorDialog(throwable, type)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false, getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), type
            )
        }
    }

    /**
     * Any exception thrown while showing the snackbar is caught and dropped, so a failed display
     * does not propagate out of this method.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {

        }
    }
}
