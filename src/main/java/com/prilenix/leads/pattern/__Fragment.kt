/*
 * Sets up a fragment the same way as the empty-content screen. A Dagger component injects the
 * presenter, view and dialog, with this fragment as host and dialog listener. A lifecycle
 * subscription initialises the presenter on CREATE and, when it is disposed at DESTROY, cleans up
 * the dialog, presenter and view. Errors appear as a one-button or try/close dialog depending on
 * their action code, and plain messages appear as a snackbar on the view.
 */
package com.prilenix.leads.pattern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.pattern.core.__Presenter
import com.prilenix.leads.pattern.core.__View
import com.prilenix.leads.pattern.dagger.Dagger__Component
import com.prilenix.leads.pattern.dagger.__ContextModule
import com.prilenix.leads.pattern.dagger.__Module

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class __Fragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG = "__Fragment"

        /**
         * Leaves arguments null, so on first creation the presenter's init receives null.
         */
        fun newInstance() : __Fragment {
            return __Fragment()
        }

        fun newInstance(info: Any) : __Fragment {
            val bundle = Bundle()
            val viewTeamMembersFragment = __Fragment()

            viewTeamMembersFragment.arguments = bundle
            return viewTeamMembersFragment
        }
    }

    @Inject lateinit var mPresenter: __Presenter
    @Inject lateinit var mView: __View
    @Inject lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Dagger__Component.builder()
            .appComponent(BaseApplication.appComponent)
            .__Module(__Module())
            .__ContextModule(__ContextModule(
                fragment = this,
                dialogListener = this
            ))
            .build()
            .inject(this)

        // Disposal at DESTROY runs the cleanup in this order: dialog first, then presenter, then
        // view detach.
        setMDisposableLifeCycle(this
            .lifecycle()
            .doOnDispose{
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }.compose(
                this.bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
            .subscribe(
                {
                    if(it == FragmentEvent.CREATE){
                        mView.attachView(mView)
                        // Any non-null saved state wins without its contents being checked;
                        // otherwise the arguments bundle itself is passed, not a copy, and it is
                        // null when the no-argument newInstance was used.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                },
                { showErrorDialog(it) })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    /**
     * Action 0 means only an OK button; any nonzero action skips this branch and is forwarded
     * as-is to the try/close dialog.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Failures here are swallowed, including a null root view hitting !!, so the snackbar is
        // simply skipped.
        try{
            SingletonContext.displaySnackbar(mView.view()!!, errorMessage)
        }catch ( e: Exception){}
    }

}
