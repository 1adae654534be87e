/*
 * Hosts the social AI settings screen. It receives an UpdateSocialAISettingsEvent through its
 * arguments and builds its Dagger graph in onCreate. View creation and state setup are handed to
 * the injected view and presenter. A lifecycle subscription starts the presenter at CREATE and,
 * when disposed, tears down the dialog, presenter and view. Error reports from the model reach the
 * dialog and snackbar methods at the bottom of this class.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.DaggerSocialAISettingsComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SocialAISettingsFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mView: SocialAISettingsView

    @Inject
    lateinit var mPresenter: SocialAISettingsPresenter

    @Inject
    lateinit var mDialog: RxDialog

    companion object {
        val TAG = SocialAISettingsFragment::class.java.simpleName

        /**
         * The event is stored as a Parcelable in the arguments Bundle under the scope's key, so it
         * travels with the fragment when the system recreates it.
         */
        fun newInstance(
            settings: UpdateSocialAISettingsEvent
        ): SocialAISettingsFragment {
            val arguments = Bundle()
            val fragment = SocialAISettingsFragment()
            arguments.putParcelable(
                SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT,
                settings
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because every lateinit field used below and in onCreateView is
        // filled here; this fragment is passed as both arguments of the context module.
        DaggerSocialAISettingsComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .socialAISettingsModule(SocialAISettingsModule())
            .socialAISettingsContextModule(SocialAISettingsContextModule(this, this))
            .build().inject(this)

        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    {
                        when (it) {
                            FragmentEvent.CREATE -> {
                                mView.attachView(mView)
                                // A saved state Bundle takes priority over the original arguments,
                                // so a recreated fragment starts from what it last saved rather
                                // than from the initial event.
                                if (savedInstanceState != null) {
                                    mPresenter.init(savedInstanceState)
                                } else {
                                    mPresenter.init(arguments)
                                }
                            }
                            else -> {
                            }
                        }
                    },
                    {
                        // Errors in the lifecycle stream go through the same dialog path as model
                        // errors.
                        showErrorDialog(it)
                    }
                )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This works only because onCreate, which injects mView, always runs before onCreateView.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action: Int = getErrorAction(throwable)
            // Action 0 shows a dialog with a single OK button; any other value, for example 2,
            // goes to the overload that offers retry and close buttons and passes that action
            // along.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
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
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so a missing or detached view
        // cannot make error reporting itself throw.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }
}
