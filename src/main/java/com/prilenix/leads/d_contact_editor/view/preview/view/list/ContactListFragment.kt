/*
 * Shows which contact lists a contact belongs to, as a fragment whose dialog, presenter and view
 * come from a Dagger component built in onCreate. After injection it follows its own lifecycle
 * events until DESTROY. On CREATE it attaches the view and starts the presenter from saved state
 * or from the arguments. When that stream is disposed, it tears down the dialog, presenter and
 * view. Errors appear through the injected RxDialog, and plain messages as a snackbar on the view.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListPresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView
import com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger.ContactListContextModule
import com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger.ContactListModule
import com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger.DaggerContactListComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class ContactListFragment : BaseFragment(), ErrorMessages {
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: ContactListPresenter

    @Inject
    lateinit var mView: ContactListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // all three injected fields.
        DaggerContactListComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .contactListModule(ContactListModule())
                .contactListContextModule(ContactListContextModule( this, this))
                .build()
                .inject( this)

        // bindUntilEvent ends the stream at DESTROY, which disposes it and runs the cleanup in
        // doOnDispose.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        { event ->
                            when (event) {
                                FragmentEvent.CREATE -> {
                                    mView.attachView(mView)
                                    // Saved state is preferred over arguments, so a recreated
                                    // fragment restores its state instead of starting again from
                                    // the contact id given to newInstance.
                                    if (savedInstanceState != null)
                                        mPresenter.init(savedInstanceState)
                                    else
                                        mPresenter.init(arguments)
                                }
                                else -> {}
                            }
                        },
                        { error -> showErrorDialog(error) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The injected view object builds the view, so the inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            @ErrorMessages.Action
            val action: Int = getErrorAction(throwable)
            // Action 0 gives a single-button notice that cannot be cancelled; any other action
            // goes to the two-button dialog, which offers retry and close and carries the action
            // as its marker.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                        cancellable = false,
                        title = getErrorTitle(throwable),
                        description = getErrorMessage(throwable),
                        confirm = getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, @ErrorMessages.Action action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(R.string.try_btn),
                    reject = getString(R.string.close_btn),
                    actionMarker = action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception while showing the snackbar is discarded, so reporting an error cannot
            // throw from here.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance(contactID: String?): ContactListFragment {
            val fragment = ContactListFragment()
            val args = Bundle()
            // The id may be null; on first creation it reaches the presenter inside the arguments
            // bundle.
            args.putString(AppScope.CONTACT_ITEM_ID, contactID)
            fragment.arguments = args
            return fragment
        }
    }
}
