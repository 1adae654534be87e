/*
 * Shows the language chooser. Dagger injects the dialog, view and presenter in onCreate. A
 * lifecycle subscription then attaches the view and starts the presenter on CREATE, and it tears
 * all three down when destroy ends the stream. Failures are handled through the ErrorMessages
 * callbacks: the two showErrorDialog overloads turn them into dialogs, and showErrorMessage shows
 * a snackbar. Injection must finish before onCreateView, which returns the injected view's root.
 */
package com.prilenix.leads.e_language_choose.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.e_language_choose.view.core.LanguageChoosePresenter
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView
import com.prilenix.leads.e_language_choose.view.dagger.DaggerLanguageChooseComponent
import com.prilenix.leads.e_language_choose.view.dagger.LanguageChooseContextModule
import com.prilenix.leads.e_language_choose.view.dagger.LanguageChooseModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class LanguageChooseFragment : BaseFragment(), ErrorMessages {

    /**
     * Set by inject(this) in onCreate; reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: LanguageChooseView

    @Inject
    lateinit var mPresenter: LanguageChoosePresenter

    companion object {
        /**
         * LanguageChooseActivity compares the active fragment's tag with this value when Back is
         * pressed.
         */
        val TAG: String = LanguageChooseFragment::class.java.simpleName

        fun newInstance(): LanguageChooseFragment {
            return LanguageChooseFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the subscription below and before onCreateView, because both read
        // the injected fields.
        DaggerLanguageChooseComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .languageChooseModule(LanguageChooseModule())
                .languageChooseContextModule(LanguageChooseContextModule(this, this))
                .build().inject(this)


        // When DESTROY arrives, bindUntilEvent ends the stream and disposes its upstream, which
        // triggers doOnDispose: the dialog, then the presenter, then the view are cleaned up.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    when (it) {
                        // Only CREATE is handled; all other events are ignored.
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)

                            // Saved state takes priority over arguments, so a recreated fragment
                            // starts from its restored bundle. The arguments value may be null if
                            // none were set.
                            if (savedInstanceState != null) mPresenter.init(savedInstanceState)
                            else mPresenter.init(arguments)
                        }
                        else -> {
                        }
                    }

                }, { throwable ->
                    showErrorDialog(throwable, 1)
                })

    }

    /**
     * No layout is inflated here; the view comes from the injected mView, so injection in onCreate
     * has to happen first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        // Both overloads call the base method first, then show a dialog only if
        // isNeedShowErrorDialog returns true.
        if (isNeedShowErrorDialog(throwable)) {

            val errorAction = getErrorAction(throwable)

            // An error action of 0 gets a single OK dialog. Any other value goes to the two-button
            // overload, which passes that action code along with the Try and Close labels.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok))

            } else {
                showErrorDialog(throwable, errorAction)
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
                    action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Any exception thrown while showing the snackbar is caught and ignored.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {

        }
    }
}
