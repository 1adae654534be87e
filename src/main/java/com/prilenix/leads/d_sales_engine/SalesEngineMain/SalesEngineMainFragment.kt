package com.prilenix.leads.d_sales_engine.SalesEngineMain

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.DaggerSalesEngineMainComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hosts the sales engine pages. It moves between pages on SalesNextPageEvent and reports page
 * state to the activity's back handling.
 */
class SalesEngineMainFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesEngineMainPresenter

    @Inject
    lateinit var mView: SalesEngineMainView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bus stays registered from attach to detach. The check stops a second attach from
        // registering again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With the default thread mode this runs on whatever thread posted the event.
     */
    @Subscribe
    fun onUpdateView(salesNextPageEvent: SalesNextPageEvent) {
        mPresenter.selectNextPage(salesNextPageEvent)
    }

    /**
     * Called when the fragment is created.
     * Initializes dependency injection and sets up the lifecycle.
     * Manages the presenter and view initialization.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, whose callbacks use the
        // injected fields.
        DaggerSalesEngineMainComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesEngineMainModule(SalesEngineMainModule())
            .salesEngineMainContextModule(SalesEngineMainContextModule(this, this))
            .build()
            .inject(this)
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ lifecycleEvent: FragmentEvent ->
                    when (lifecycleEvent) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Saved state takes precedence, so a recreated fragment restores from
                            // its bundle, which carries the tab and contact keys saved in
                            // onSaveInstanceState.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                // A copy, as init empties the bundle it reads and the arguments
                                // are what onSaveInstanceState saves.
                                mPresenter.init(arguments?.let { Bundle(it) })
                            }
                        }

                        else -> {}
                    }
                })
                { throwable: Throwable?->showErrorDialog(throwable as Throwable)})
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let { outState.putAll(it) }
    }

    /**
     * Called when the fragment's view is created.
     *
     * @param inflater           The LayoutInflater object to inflate views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The UI comes from the injected view object. The inflater and container are not used.
        return mView.view()
    }

    /**
     * Handles positive button presses from dialogs.
     *
     * @param option The ID of the dialog.
     */
    override fun onOptionPositiveButtonPressed(option: Int) {
        when (option) {
            // 57 is the request code passed by showEmptyElementDialog. Other codes, including 51
            // from showQuestionDialog, are ignored here.
            57 -> mPresenter.goToContact()
        }
    }

    /**
     * Shows a generic error dialog based on the provided throwable.
     *
     * @param throwable The throwable that occurred.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorBttn: Int = super.getErrorAction(throwable)
            // An action of 0 gets a single OK button. Any other value goes to the two-button
            // try/close dialog with that action.
            if (errorBttn == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    super.getErrorTitle(throwable),
                    super.getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, errorBttn)
            }
        }
    }

    /**
     * Shows an error dialog with custom actions (TRY, CLOSE).
     *
     * @param throwable The throwable that occurred.
     * @param action    The action to perform.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        // The action code is handed to the dialog along with the try and close button labels.
        if (isNeedShowErrorDialog(throwable)) mDialog.onRequestDialogShow(
            false,
            super.getErrorTitle(throwable),
            super.getErrorMessage(throwable),
            getString(com.prilenix.leads.R.string.try_btn),
            getString(com.prilenix.leads.R.string.close_btn),
            action
        )
    }

    /**
     * Displays an error message in a Snackbar.
     *
     * @param errorMessage The error message to display.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (_: Exception) {
        }
    }

    /**
     * Displays a confirmation dialog with the given parameters.
     *
     * @param title      The dialog title.
     * @param message    The dialog message.
     * @param actionText The text for the positive button.
     * @param color      The color for the buttons.
     */
    fun showQuestionDialog(
        title: String,
        message: String,
        actionText: String,
        color: Int
    ) {
        // Nothing is shown while detached, because requireActivity would throw.
        if (activity != null) ConfirmOrCancelDialogFragment.newInstance(
            51,
            title, message, actionText, true, false, true, color
        )
            .show(
                this,
                requireActivity().supportFragmentManager, PreviewContactFragment.TAG + " dialog "
            )
    }

    /**
     * Shows an empty element dialog with negative and positive buttons.
     *
     * @param title      The dialog title.
     * @param message    The dialog description.
     * @param cancelText The text for the negative button.
     * @param actionText The text for the positive button.
     * @param color      The color for the buttons.
     */
    fun showEmptyElementDialog(
        title: String,
        message: String,
        cancelText: String,
        actionText: String,
        color: Int
    ) {
        // Request code 57 sends the positive button to goToContact through
        // onOptionPositiveButtonPressed.
        if (activity != null) ConfirmOrCancelDialogFragment.newInstance(
            57,
            title, message, actionText, cancelText, true, color, color
        )
            .show(
                this,
                requireActivity().supportFragmentManager, PreviewContactFragment.TAG + " dialog "
            )
    }

    /**
     * Read by the activity's back handling: true means back closes the activity.
     */
    fun isFirstPage(): Boolean {
        return mPresenter.isFirstPage()
    }

    fun rollBack() {
        mPresenter.selectPrevPage()
    }

    /**
     * While this is true, the activity ignores back presses.
     */
    fun isForbiddenAction(): Boolean {
        return mPresenter.isForbiddenAction()
    }

    companion object {
        /**
         * Common tag for the class.
         */
        val TAG: String = SalesEngineMainFragment::class.java.simpleName

        /**
         * Creates a new instance of the fragment with given parameters.
         *
         * @return A new instance of the [SalesEngineMainFragment].
         */
        fun newInstance(
            tabID: Int,
            contactID: String
        ): SalesEngineMainFragment {
            // Uses the same keys as the activity extras. On first creation this bundle is what
            // mPresenter.init receives.
            val arguments: Bundle = Bundle()
            val router: SalesEngineMainFragment = SalesEngineMainFragment()
            arguments.putInt(SalesEngineMainScope.Names.SALES_TAB_ID, tabID)
            arguments.putString(SalesEngineMainScope.Names.SALES_CONTACT_ID, contactID)
            router.setArguments(arguments)
            return router
        }
    }
}
