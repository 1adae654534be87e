/*
 * A fragment for the social screen that gets its presenter, view and dialog from a Dagger
 * component in onCreate. A lifecycle subscription sets things up and tears them down. On CREATE it
 * attaches the view and starts the presenter. When DESTROY ends the stream, it cleans up the
 * dialog, then the presenter, then detaches the view. Errors go to a one-button or two-button
 * dialog depending on whether they carry an action, and plain messages go to a snackbar on the
 * injected view.
 */
package com.prilenix.leads.c_main.view.x_social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_social.core.SocialPresenter
import com.prilenix.leads.c_main.view.x_social.core.SocialView
import com.prilenix.leads.c_main.view.x_social.dagger.DaggerSocialComponent
import com.prilenix.leads.c_main.view.x_social.dagger.SocialContextModule
import com.prilenix.leads.c_main.view.x_social.dagger.SocialModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SocialFragment : BaseFragment(), ErrorMessages {

    /**
     * Set by inject() in onCreate; using it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: SocialPresenter

    @Inject
    lateinit var mView: SocialView

    @Inject
    lateinit var mDialog: RxDialog

    companion object {

        val TAG: String = SocialFragment::class.java.simpleName

        fun newInstance() = SocialFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the lifecycle subscription below, because its callbacks use the
        // injected fields.
        DaggerSocialComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .socialModule(SocialModule())
                .socialContextModule(SocialContextModule(this, this))
                .build()
                .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at destroy, which disposes upstream and runs the
        // doOnDispose teardown. Disposing mDisposableLifeCycle early also triggers it.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose{
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                if (fragmentEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Restored state takes priority, so a recreated fragment gets its saved
                    // bundle. Otherwise the presenter gets arguments, which may be null.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
            }) { throwable: Throwable ->
                this.showErrorDialog(throwable)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = mView.view()

    /**
     * Shows a simple error dialog, or a retry dialog when the error carries an action.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // The base class handles the error first. The dialog is skipped when isNeedShowErrorDialog
        // rejects the error.
        if (!isNeedShowErrorDialog(throwable)) { return }
        val errorAction = getErrorAction(throwable)
        // An action of 0 means there is nothing to retry, so only an OK button is shown. For
        // example, a non-zero action such as 3 goes to the overload below, which shows try and
        // close buttons.
        if (errorAction == 0) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.ok)
            )
        } else {
            showErrorDialog(throwable, errorAction)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (!isNeedShowErrorDialog(throwable)) { return }
        // The action code is passed with the dialog request, so the dialog gets it when the user
        // chooses to try again.
        mDialog.onRequestDialogShow(
            false,
            getErrorTitle(throwable),
            getErrorMessage(throwable),
            getString(R.string.try_btn),
            getString(R.string.close_btn),
            action
        )
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // The snackbar is attached to the injected view's root, so it needs that view to exist.
        try {
            SingletonContext.displaySnackbar(
                mView.view(), errorMessage
            )
        } catch (ex: Exception) {
            // the snackbar is best effort; failures are ignored
        }
    }
}
