/*
 * Runs the splash screen. onCreate first builds a Dagger component that injects the presenter,
 * view and dialog, then subscribes to activity lifecycle events. On CREATE it sets the view as
 * content, attaches it and starts the presenter; when that subscription is disposed it tears down
 * the dialog, presenter and view in that order. Errors appear either as a dialog, with a single OK
 * button or with retry/close buttons and an action code, or as a snackbar. SplashModel ends the
 * screen by calling startLogin or showMainScreen, and showMainScreen reuses the incoming intent so
 * that share or deep-link data can reach the main screen.
 */
package com.prilenix.leads.a_splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.a_splash.core.SplashPresenter
import com.prilenix.leads.a_splash.core.SplashView
import com.prilenix.leads.a_splash.dagger.DaggerSplashComponent
import com.prilenix.leads.a_splash.dagger.SplashContextModule
import com.prilenix.leads.a_splash.dagger.SplashModule
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.c_main.MainActivity
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber
import javax.inject.Inject

class SplashActivity : BaseActivity(), ErrorMessages {
    @Inject lateinit var mPresenter: SplashPresenter
    @Inject lateinit var mView: SplashView
    @Inject lateinit var mDialog: RxDialog

    companion object {

        @JvmStatic
        fun newInstance(context: Context?): Intent {
            return Intent(context, SplashActivity::class.java)
        }

        @JvmStatic
        fun newInstance(context: Context?, contactID: String): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(AppScope.SHARE_CONTACT_CREATED, contactID)
            return intent
        }

        @JvmStatic
        fun newInstance(context: Context?, shareId: Int, shareUrl: String): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(AppScope.SHARE_SOCIAL_PAGE_ID, shareId)
            intent.putExtra(AppScope.SHARE_IMAGE_URL, shareUrl)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the lifecycle subscription, because both the CREATE handler
        // and the dispose handler use the injected fields.
        DaggerSplashComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .splashContextModule(SplashContextModule(this, this))
                .splashModule(SplashModule())
                .build()
                .inject(this)

        /* Здесь происходит управление событиями Activity*/
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    // Runs when the lifecycle subscription is disposed: the dialog and presenter
                    // are released before the view is detached.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ event ->
                    when (event) {
                        // Only CREATE is handled. The content view is set and attached before the
                        // presenter's init, so the presenter starts against a displayed view.
                        ActivityEvent.CREATE -> {
                            setContentView(mView.view())
                            mView.attachView(mView)
                            mPresenter.init()
                        }
                        else -> {}
                    }
                }, { t -> showErrorDialog(t) })
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action code of 0 gives a plain dialog with one OK button. Any other code goes to
            // the two-button overload, which carries that code.
            if (action == 0) mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // Calls the single-argument super method, so base handling is the same for both overloads.
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            // Shows a retry/close dialog and passes the action code on to the dialog.
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Exceptions thrown while showing the snackbar are swallowed, so a failed message display
        // does not propagate.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            /* ошибку показа snackbar игнорируем */
        }
    }

    /* экран авторизации */
    fun startLogin() {
        // The splash finishes first, then login is launched with the argument 0.
        finish() // переход на экран авторизации
        startActivity(LoginActivity.newInstance(this, 0))
    }

    /* основной экран приложения */
    fun showMainScreen() {
        // Starts from this activity's own intent, so its extras, data and categories are forwarded
        // to the main screen.
        var intentTo: Intent = intent   // выполняем переход на основной экран

        try {
            intentTo.setClass(this@SplashActivity, MainActivity::class.java)
            MainActivity.initInstance(intentTo)

            /* без данных шаринга intent пересылается только если все его
            категории - BROWSABLE, иначе открываем основной экран заново */
            val extras = intentTo.extras
            // If both SHARE_CONTACT_CREATED and SHARE_SOCIAL_PAGE_ID are present, the intent is
            // forwarded as is. Otherwise any category other than BROWSABLE throws into the catch.
            // For example, a launcher intent with the LAUNCHER category is replaced, while an
            // intent with no categories or only BROWSABLE is kept.
            if (extras != null && extras.containsKey(AppScope.SHARE_CONTACT_CREATED)
                    && extras.containsKey(AppScope.SHARE_SOCIAL_PAGE_ID)) {
                Timber.d(AppScope.SHARE_CONTACT_CREATED + " " + AppScope.SHARE_SOCIAL_PAGE_ID)
            } else {
                intentTo.categories?.forEach {
                    if (it != "android.intent.category.BROWSABLE") throw Exception()
                }
            }

        } catch (ex: Exception) {
            // Also covers failures of setClass or initInstance: the main screen is then opened
            // with a fresh intent and none of the incoming data.
            intentTo = MainActivity.newInstance(this@SplashActivity)
        }

        startActivity(intentTo)
        // Finishes the splash and every activity below it in the task that shares its affinity.
        finishAffinity()
    }
}
