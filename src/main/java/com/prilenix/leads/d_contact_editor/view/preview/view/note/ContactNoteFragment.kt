/*
 * Hosts the contact note screen: it builds its Dagger graph, then ties the presenter and view to
 * the fragment's lifecycle stream. On the CREATE event it attaches the view and starts the
 * presenter from the saved state when one exists, otherwise from the arguments set by newInstance.
 * When the lifecycle subscription is disposed, including when bindUntilEvent ends it at DESTROY,
 * the dialog, presenter and view are released in that order. Errors from the stream go to the
 * dialog methods below.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note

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
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNotePresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView
import com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger.ContactNoteContextModule
import com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger.ContactNoteModule
import com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger.DaggerContactNoteComponent
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class ContactNoteFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: ContactNotePresenter

    @Inject
    lateinit var mView: ContactNoteView

    companion object {

        /**
         * Stores both IDs under AppScope keys in the arguments bundle; either may be null.
         */
        fun newInstance(contactID: String?,
                        noteID: String?): ContactNoteFragment {
            val fragment = ContactNoteFragment()
            val args = Bundle()

            args.putString(AppScope.CONTACT_ITEM_ID, contactID)
            args.putString(AppScope.CONTACT_ITEM_NOTE_ID, noteID)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mDialog, mPresenter and mView.
        DaggerContactNoteComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .contactNoteModule(ContactNoteModule())
            .contactNoteContextModule(
                ContactNoteContextModule(this,
                    this))
            .build().inject(this)

        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event: FragmentEvent ->
                if (event === FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // When the fragment is recreated, the presenter is initialized from the saved
                    // bundle instead of the original arguments.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
            }) { throwable: Throwable ->
                showErrorDialog(throwable)
            }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout comes from ContactNoteView; the inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // With action 0 a one-button OK dialog is shown. Any other value is passed to the
            // overload below, which offers try and close buttons and hands the action to the
            // dialog.
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val positive = getString(R.string.ok)
                mDialog.onRequestDialogShow(false,
                    errorTitle,
                    errorMessage,
                    positive)
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable,
                                 action: Int) {
        super.showErrorDialog(throwable, action)
        // Both overloads show nothing when isNeedShowErrorDialog rejects the throwable.
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val positive = getString(R.string.try_btn)
            val negative = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false,
                errorTitle,
                errorMessage,
                positive,
                negative,
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so this method never throws.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }
    }
}
