/*
 * Full-screen fragment for the Social dialog, created through newInstance with image and social
 * flags in its arguments. onCreate builds its Dagger graph and then listens to its own lifecycle.
 * On CREATE it attaches the view and hands the presenter a copy of the arguments, and on DESTROY
 * the stream's disposal cleans up the dialog, presenter and view. onCreateView returns the
 * injected view's root, so injection must already have run. Errors are shown through the injected
 * RxDialog, and plain messages as a snackbar.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.SocialDialogTypeModel
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger.DaggerSocialDialogComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger.SocialDialogContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger.SocialDialogModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SocialDialogFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG: String = SocialDialogFragment::class.java.simpleName

        //  Init Class object
        fun newInstance(item: SocialDialogTypeModel): SocialDialogFragment {

            val mBundle = Bundle()
            val mFragment = SocialDialogFragment()
            // Only the two flags are stored, not the model itself, under keys taken from
            // SocialAISettingsScope.Names.
            mBundle.putBoolean(SocialAISettingsScope.Names.SOCIALAI_DIALOG_IS_IMAGE, item.isImage)
            mBundle.putBoolean(SocialAISettingsScope.Names.SOCIALAI_DIALOG_IS_SOCIAL, item.isSocial)
            mFragment.arguments = mBundle
            return mFragment
        }
    }


    /**
     * Presenter, view and dialog are set by Dagger in onCreate, and all three are read again in
     * the dispose handler.
     */
    @Inject
    lateinit var mPresenter: SocialDialogPresenter

    @Inject
    lateinit var mView: SocialDialogView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first: the lifecycle handlers below and onCreateView use the injected
        // fields, and reading a lateinit before it is set throws.
        DaggerSocialDialogComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .socialDialogModule(SocialDialogModule())
            .socialDialogContextModule(SocialDialogContextModule(this, this as DialogListener))
            .build()
            .inject(this)
        // Send update lifecycle events to view

        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    // Runs when bindUntilEvent ends the stream at DESTROY, since takeUntil
                    // disposes its upstream, or when the stored disposable is disposed.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ aFragmentEvent ->
                    when (aFragmentEvent) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // The flags are read from arguments, which are kept across recreation;
                            // the saved-state bundle does not hold them. A copy goes in, as init
                            // empties it.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                        else -> {
                        }
                    }
                }, { throwable -> showErrorDialog(throwable) }))
    }

    /**
     * Setup a fragment content from a custom view
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view object owns the layout; nothing is inflated here.
        return mView.view()
    }



    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // The base handler always runs first; a dialog is shown only when isNeedShowErrorDialog
        // allows it.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // An action of 0 gives a one-button OK dialog; any other value goes to the overload
            // with retry and close buttons, which carries the action.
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
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any exception thrown while showing the snackbar is swallowed, so the message is then
            // silently lost.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: java.lang.Exception) {
        }
    }
}
