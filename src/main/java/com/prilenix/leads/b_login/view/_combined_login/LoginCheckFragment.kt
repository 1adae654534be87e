/*
 * Hosts the combined login check step. On create it builds its Dagger component, then subscribes
 * to its own lifecycle so that the CREATE event attaches the view and initialises the presenter.
 * The subscription lasts until DESTROY, and its dispose hook cleans up the dialog, the presenter
 * and the view. Errors appear as dialogs or snackbars. The navigation methods switch to the
 * confirm fragment, the main activity, a web page or a restarted splash screen.
 */
package com.prilenix.leads.b_login.view._combined_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckPresenter
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView
import com.prilenix.leads.b_login.view._combined_login.dagger.DaggerLoginCheckComponent
import com.prilenix.leads.b_login.view._combined_login.dagger.LoginCheckContextModule
import com.prilenix.leads.b_login.view._combined_login.dagger.LoginCheckModule
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment
import com.prilenix.leads.c_main.MainActivity
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class LoginCheckFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG : String = LoginCheckFragment::class.java.simpleName

        fun newInstance() : LoginCheckFragment {
            return LoginCheckFragment()
        }
    }

    @Inject lateinit var mView : LoginCheckView
    @Inject lateinit var mPresenter: LoginCheckPresenter
    @Inject lateinit var mDialog : RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is passed twice to LoginCheckContextModule. Injection must finish before
        // the lifecycle subscription below, which uses mView, mPresenter and mDialog.
        DaggerLoginCheckComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .loginCheckModule(LoginCheckModule())
                .loginCheckContextModule(LoginCheckContextModule(this,this))
                .build()
                .inject(this)

        // Cleanup sits upstream of bindUntilEvent, so it runs once the DESTROY event ends the
        // subscription.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView() }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    if (event == FragmentEvent.CREATE){
                        mView.attachView(mView)
                        // Saved state takes priority over the fragment arguments, and either one
                        // may be null here.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                },{throwable -> showErrorDialog(throwable)})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a plain dialog with a single OK button. Any other value goes to
            // the two-button overload, which passes the action along with the dialog request.
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val okBtn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, okBtn)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // Both overloads pass false as the first dialog argument, and neither shows anything when
        // isNeedShowErrorDialog rejects the throwable.
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val tryBtn = getString(R.string.try_btn)
            val closeBtn = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, tryBtn, closeBtn, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so a failed message never reaches
        // the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e : Exception) {}
    }

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    fun showConfirmScreen() {
        // This method and the next two do nothing when the fragment has no activity, so
        // requireActivity and requireContext below never throw.
        if (activity != null) {
            FragmentRouter.startFragment(R.id.container, requireActivity().supportFragmentManager, ConfirmFragment.newInstance())
        }
    }

    fun showMainScreen() {
        if (activity != null) {
            startActivity(MainActivity.newInstance(requireContext()))
        }
    }

    fun showSplashScreen() {
        if (activity != null) {
            // finishAffinity closes this activity and those below it with the same affinity before
            // the splash screen starts, so back does not return to login.
            requireActivity().finishAffinity()
            startActivity(SplashActivity.newInstance(context))
        }
    }
}
