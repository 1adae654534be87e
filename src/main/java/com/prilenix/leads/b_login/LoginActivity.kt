/*
 * Hosts the login flow. onCreate first registers a back handler and injects the view, dialog and
 * presenter through Dagger. It then subscribes to the activity lifecycle: on CREATE it sets the
 * content view, attaches the view and starts the presenter, and when the DESTROY event ends the
 * stream the dialog, presenter and view are torn down in that order. Errors from the stream go to
 * the dialog methods, which choose between a single OK button and a retry/close pair.
 */
package com.prilenix.leads.b_login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.b_login.core.LoginPresenter
import com.prilenix.leads.b_login.core.LoginView
import com.prilenix.leads.b_login.dagger.DaggerLoginComponent
import com.prilenix.leads.b_login.dagger.LoginContextModule
import com.prilenix.leads.b_login.dagger.LoginModule
import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import javax.inject.Inject

class LoginActivity : BaseActivity(), ErrorMessages {

    @Inject
    lateinit var mView: LoginView

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: LoginPresenter

    companion object {
        /**
         * Stores the screen type under AppScope.ACTION_LOGIN; on a fresh start that bundle reaches
         * mPresenter.init through intent.extras.
         */
        fun newInstance(context: Context, startLoginScreenType: Int): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(AppScope.ACTION_LOGIN, startLoginScreenType)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Back button :' )
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // The fragment whose tag is LoginCheckFragment.TAG counts as the entry point. Any
                // other active fragment is popped, and the entry fragment or no fragment sends the
                // user back to splash.
                if (activeFragment != null && activeFragment.tag != LoginCheckFragment.TAG) {
                    supportFragmentManager.popBackStack() // Якшо є фрагмент, та він не вхідный(там є кнопка logIn) тоді ми просто
                    // відкриваємо попередний фрагмент з бекстеку
                } else {
                    //Якшо ж ми закриваємо вхідний фрагмент, тоді ми повертаємо юзера назад на сплаш скрин,
                    // тобто назад на мейн
                    val intent = SplashActivity.newInstance(this@LoginActivity)
                    // CLEAR_TOP clears any activities above an existing SplashActivity in the
                    // task, so the stack does not grow with each return.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        })

        // Injection must finish before the lifecycle subscription below, because its callbacks
        // read mView, mPresenter and mDialog.
        DaggerLoginComponent.builder().appComponent(BaseApplication.appComponent)
            .loginContextModule(LoginContextModule(this, this))
            .loginModule(LoginModule())
            .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream on destroy and disposes the upstream, which runs
        // the teardown in doOnDispose.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // Only CREATE triggers setup; later lifecycle events pass through with no
                    // effect.
                    if (it == ActivityEvent.CREATE) {
                        setContentView(mView.view())
                        mView.attachView(mView)

                        // A saved bundle, if present, takes precedence over intent extras, so a
                        // recreated activity restores its own state instead of the original launch
                        // arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(intent.extras)
                        }
                    }
                }, {
                    showErrorDialog(it)
                })
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a one-button OK dialog. Any other value goes to the overload
            // that offers retry and close and passes the action along with the dialog.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false, getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any Exception from showing the snackbar is caught and discarded, so a failed display
        // does not stop the activity.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (ignored : Exception){ }
    }

    /*======================================================= mView =======================================================*/

    fun showStartLoginScreen() {
        // Places LoginCheckFragment in R.id.container; it is the fragment the back handler treats
        // as the entry screen.
        FragmentRouter.startFragment(R.id.container, this.supportFragmentManager, LoginCheckFragment.newInstance())
    }


}
