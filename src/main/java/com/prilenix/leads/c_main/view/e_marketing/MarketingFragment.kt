/*
 * Hosts a marketing screen whose Dagger graph is built in onCreate and whose UI comes from an
 * injected view object instead of an inflated layout. onCreate subscribes to the fragment's
 * lifecycle stream. On CREATE the view is attached and the presenter is initialised from saved
 * state or arguments. When the stream is disposed at DESTROY, the dialog, presenter and view are
 * torn down. Errors appear as RxDialog dialogs or a snackbar, and the show methods open
 * MarketingActivity with a mode string and extras.
 */
package com.prilenix.leads.c_main.view.e_marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentPresenter
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView
import com.prilenix.leads.c_main.view.e_marketing.dagger.DaggerMarketingFragmentComponent
import com.prilenix.leads.c_main.view.e_marketing.dagger.MarketingFragmentContextModule
import com.prilenix.leads.c_main.view.e_marketing.dagger.MarketingFragmentModule
import com.prilenix.leads.c_main.view.e_marketing.dagger.MarketingFragmentScope
import com.prilenix.leads.c_main.view.e_marketing.marketing_activity.MarketingActivity
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class MarketingFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG = MarketingFragment::class.java.simpleName

        /**
         * The chat id is stored only when non-null, so a reader finds a missing key rather than a
         * null value; both flags are always written. The bundle becomes the fragment's arguments,
         * which later feed mPresenter.init when there is no saved state.
         */
        @JvmStatic
        fun newInstance(notificationChatId: String?,
                        isNotificationReadySuggestedContent: Boolean,
                        isNotificationNewSharedContent: Boolean): MarketingFragment {

            return MarketingFragment().apply {
                val bundle = Bundle()

                if (notificationChatId != null)
                    bundle.putString(MarketingFragmentScope.NOTIFICATION_CHAT_ID, notificationChatId)

                bundle.putBoolean(MarketingFragmentScope.NOTIFICATION_SUGGESTED_READY, isNotificationReadySuggestedContent)
                bundle.putBoolean(MarketingFragmentScope.NOTIFICATION_SHARED_CONTENT, isNotificationNewSharedContent)

                arguments = bundle
            }
        }
    }

    /**
     * These lateinit fields are filled by inject in onCreate; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: MarketingFragmentPresenter
    @Inject lateinit var mView: MarketingFragmentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the lifecycle subscription below, because its handlers and onCreateView
        // use the injected fields. The context module receives this fragment for both of its
        // constructor parameters.
        DaggerMarketingFragmentComponent
                .builder()
                .appComponent(BaseApplication.appComponent)
                .marketingFragmentModule(MarketingFragmentModule())
                .marketingFragmentContextModule(MarketingFragmentContextModule(this, this))
                .build()
                .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and fires
        // doOnDispose; the same cleanup runs if mDisposableLifeCycle is disposed earlier. Cleanup
        // goes dialog, then presenter, then view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ fragmentEvent ->
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)

                        // Only the CREATE event does any work. On recreation, saved state is used
                        // instead of arguments; arguments are null when the fragment was not built
                        // through newInstance.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { throwable ->
                    showErrorDialog(throwable)
                })

    }

    /**
     * Returns the injected view's root instead of inflating a layout, so injection in onCreate
     * must already have happened.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            mView.view()


    /**
     * An action of 0 gives a single OK button; any other value goes to the two-button overload
     * with try and close buttons, passing the action along. Errors that isNeedShowErrorDialog
     * rejects show nothing.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)

            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message: String = getErrorMessage(throwable)
                val text: String = getString(R.string.ok)

                mDialog.onRequestDialogShow(false, title, message, text)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val tryBtnText: String = getString(R.string.try_btn)
            val closeBtnText: String = getString(R.string.close_btn)

            mDialog.onRequestDialogShow(false, title, message, tryBtnText, closeBtnText, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Exceptions from displaying the snackbar are swallowed, so a failure to show the message
        // never reaches the caller.
        try {

            SingletonContext.displaySnackbar(mView.view(), errorMessage)

        } catch (e: Exception) { }
    }

    /**
     * Each show method does nothing when the fragment has no activity, because starting an
     * activity needs an attached fragment. Otherwise it passes a mode string to
     * MarketingActivity.newInstance.
     */
    fun showSocial() {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context, "SHOW_SOCIAL"))
    }

    /**
     * The chat id may be null and is forwarded unchanged.
     */
    fun showTeamMessages(notificationChatID: String?) {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context, "SHOW_TEAM_MESSAGES", notificationChatID))
    }

    fun showCustomerMessages(notificationChatID: String?) {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context, "SHOW_CUSTOMER_MESSAGES", notificationChatID))
    }

    fun showSmsMessages(notificationChatID: String?) {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context, "SHOW_SMS_MESSAGES", notificationChatID))
    }

    /**
     * Both flags are forwarded to MarketingActivity together with the content mode string.
     */
    fun showCustomerContent(isNeedToOpenSharedContent: Boolean,
                            isFromChat: Boolean) {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context,
                    "SHOW_CUSTOMER_CONTENT",
                    isNeedToOpenSharedContent,
                    isFromChat))
    }

    fun showJoinedContent(isNeedToOpenSharedContent: Boolean,
                          isFromChat: Boolean) {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context,
                    "SHOW_JOINED_CONTENT",
                    isNeedToOpenSharedContent,
                    isFromChat))
    }

    fun showWebsites() {
        if (activity != null)
            startActivity(MarketingActivity.newInstance(context, "SHOW_WEBSITES"))
    }

}
