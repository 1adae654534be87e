/*
 * Fragment for the sales websites page that builds its own Dagger graph in onCreate, injects a
 * dialog, a presenter and a view, and then drives them from its lifecycle stream. The CREATE event
 * attaches the view and starts the presenter with saved state or arguments, and teardown at
 * DESTROY releases the dialog, presenter and view in that order. Errors are shown either as a
 * one-button dialog or as a retry dialog carrying an action code, and plain messages appear as a
 * snackbar over the injected view.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core.SalesWebsitesView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger.DaggerSalesWebsitesComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger.SalesWebsitesContextModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger.SalesWebsitesModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SalesWebsitesFragment : BaseFragment(), ErrorMessages {
    companion object {
        val TAG = SalesWebsitesFragment::class.java.simpleName

        fun newInstance() = SalesWebsitesFragment()

        /**
         * The id is stored under the links-type key and reaches the presenter through
         * init(arguments); the no-argument factory leaves arguments null.
         */
        fun newInstance(id: Int): SalesWebsitesFragment {
            val bundle = Bundle()
            val fragment = SalesWebsitesFragment()
            bundle.putInt(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: SalesWebsitesPresenter
    @Inject lateinit var mView: SalesWebsitesView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before the subscription below and before onCreateView,
        // because both dereference the lateinit fields.
        DaggerSalesWebsitesComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .salesWebsitesModule(SalesWebsitesModule())
                .salesWebsitesContextModule(SalesWebsitesContextModule(this, this))
                .build()
                .inject(this)

        // doOnDispose sits above bindUntilEvent, so the cleanup runs when takeUntil disposes
        // upstream at DESTROY.
        setMDisposableLifeCycle(lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            if (it == FragmentEvent.CREATE) {
                                mView.attachView(mView)
                                // Saved state takes priority, so a recreated fragment restores
                                // from its bundle instead of from the original arguments.
                                if (savedInstanceState != null) {
                                    mPresenter.init(savedInstanceState)
                                } else {
                                    mPresenter.init(arguments)
                                }
                            }
                        },
                        { throwable ->
                            showErrorDialog(throwable)
                        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            val dialogAction = getErrorAction(throwable)

            // Action 0 means there is no retry action, so the dialog gets a single OK button; any
            // other code goes to the two-button variant.
            if (dialogAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok))
            } else {
                showErrorDialog(throwable, dialogAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        if (isNeedShowErrorDialog(throwable)) {
            // Shows try and close buttons and hands the action code to the dialog along with them.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn),
                    action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Failures while showing the snackbar are caught and dropped, so callers never see them.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {
        }
    }
}
