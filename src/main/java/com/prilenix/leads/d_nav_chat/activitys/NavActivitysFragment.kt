/*
 * Builds its dependency graph through a generated component, hands the CREATE lifecycle event and
 * the navigation id to the presenter, and shows errors as dialogs or snackbars. Injection has to
 * run in onCreate before the lifecycle subscription, because the CREATE handler and onCreateView
 * both use the injected view and presenter. When the lifecycle stream is disposed at DESTROY, it
 * cleans up the dialog, then the presenter, then the view, in that order. The model calls back
 * into this fragment for every error display, through the methods below.
 */
package com.prilenix.leads.d_nav_chat.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_nav_chat.NavFragment.dagger.NavChatScope
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysPresenter
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView
import com.prilenix.leads.d_nav_chat.activitys.dagger.DaggerNavActivitysComponent
import com.prilenix.leads.d_nav_chat.activitys.dagger.NavActivitysContextModule
import com.prilenix.leads.d_nav_chat.activitys.dagger.NavActivitysModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber

class NavActivitysFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: NavActivitysPresenter

    @Inject
    lateinit var mView: NavActivitysView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //inject deps
        DaggerNavActivitysComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .navActivitysModule(NavActivitysModule())
            .navActivitysContextModule(NavActivitysContextModule(this, this))
            .build()
            .inject(this@NavActivitysFragment)
        // The subscription is kept in mDisposableLifeCycle and ends at DESTROY, which runs the
        // doOnDispose cleanup. An error in the stream goes to the two-button dialog with action 1.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                // Only CREATE is acted on. The presenter gets saved state if it holds the id,
                // otherwise a copy of the arguments from newInstance, which it clears, so a
                // recreated fragment still finds the id.
                when (it) {
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        if (savedInstanceState != null && savedInstanceState.containsKey(NavChatScope.NAV_ID)) mPresenter.init(savedInstanceState)
                        else mPresenter.init(arguments?.let { Bundle(it) })
                    }

                    else -> {
                    }
                }

            }, { showErrorDialog(it, 1) })
    }

    /**
     * When getErrorAction returns 0, a one-button dialog with OK is shown. Any other code goes to
     * the two-button try and close dialog, which carries that code.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val error = getErrorAction(throwable)
            if (error == 0) mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok))
            else showErrorDialog(throwable, error)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) mDialog.onRequestDialogShow(false,
                getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), action)
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is swallowed, so the message is simply
        // dropped.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        // Only option 56 is handled, and only with a debug log line.
        when (option) {
            56 -> Timber.d("OPTION_CONTACT_TARGETING")
        }
    }

    /**
     * No layout is inflated here. The injected view object supplies the root, so injection in
     * onCreate must already have run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    companion object {
        val TAG = "NavActivitysFragment"

        /**
         * The argument named teamId is stored under NAV_ID, the key that both the activity and the
         * presenter read.
         */
        fun newInstance(teamId: Int): NavActivitysFragment {
            val fragment = NavActivitysFragment()
            val bundle = Bundle()
            bundle.putInt(NavChatScope.NAV_ID, teamId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
