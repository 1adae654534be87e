/*
 * Builds the settings screen by injecting a dialog, presenter and view through a Dagger component,
 * then listens to the fragment's own lifecycle stream. On CREATE it attaches the view and
 * initializes the presenter from either the saved state or the arguments bundle made by
 * newInstance. When DESTROY ends that stream, it cleans up the dialog, the presenter and the view.
 * Errors are routed to RxDialog as a one-button or a retry/close dialog, and plain messages go to
 * a snackbar.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core.SalesAISettingsView
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.DaggerSalesAISettingsComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsContextModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsScope
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SalesAISettingsFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesAISettingsPresenter
    @Inject
    lateinit var mView: SalesAISettingsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the lifecycle subscription, because both the CREATE handler
        // and the cleanup use mDialog, mPresenter and mView. The fragment is passed as both
        // arguments of the context module.
        DaggerSalesAISettingsComponent
                .builder()
                .appComponent(BaseApplication.appComponent)
                .salesAISettingsModule(SalesAISettingsModule())
                .salesAISettingsContextModule(
                        SalesAISettingsContextModule(this, this)
                ).build()
                .inject(this)


        // doOnDispose sits upstream of bindUntilEvent, so when DESTROY cuts the stream the
        // upstream is disposed and the cleanup runs: dialog first, then presenter, then view
        // detach. An error in the stream is shown through showErrorDialog.
        setMDisposableLifeCycle(
                lifecycle()
                        .doOnDispose { mDialog.onCleanUp(); mPresenter.onDestroy(); mView.detachView();
                        }
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe ( {event: FragmentEvent ->


                            if (event == FragmentEvent.CREATE) {

                                // The view is attached before the presenter is initialized.
                                mView.attachView(mView)

                                // A saved state that holds the settings takes precedence over the
                                // arguments; otherwise the presenter starts from the bundle built
                                // by newInstance.
                                if (savedInstanceState != null &&
                                        savedInstanceState.containsKey(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT)) {
                                    mPresenter.init(savedInstanceState)
                                } else {
                                    mPresenter.init(arguments)
                                }
                            }

                        }, { t: Throwable -> showErrorDialog(t) } )
        )

    }

    /**
     * Returns the root of the injected view, so it relies on the injection done in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    ///////////////////////////////////////////////////////////////////////////
    // ERROR DIALOG
    ///////////////////////////////////////////////////////////////////////////
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // isNeedShowErrorDialog decides whether anything is shown. An action code of 0 gives a
        // single OK dialog; any other code, for example 3, goes to the two-button overload with
        // that code.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok))
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
        // else NOTHING
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // Shows the try and close buttons and hands the action code to the dialog along with
            // them.
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action)
        }
        // else NOTHING
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so a failed message display never
        // crashes the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }

    }

    companion object {

        val TAG = "SalesAISettingsFragment"

        /**
         * Stores the settings event as a Parcelable under SALESAI_SETTINGS_OBJECT, the same key
         * that onCreate checks in the saved state before it falls back to these arguments.
         */
        fun newInstance(settings: UpdateSalesAISettingsEvent): SalesAISettingsFragment {
            val bundle = Bundle()

            val fragment = SalesAISettingsFragment()

            bundle.putParcelable(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT, settings)
            fragment.arguments = bundle

            return fragment
        }
    }

}
