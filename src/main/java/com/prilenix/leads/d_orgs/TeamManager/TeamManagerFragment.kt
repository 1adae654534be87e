/*
 * Shows a team's management screen, whose view and presenter come from a Dagger component built in
 * onCreate. The fragment lifecycle stream drives them. On CREATE the view is attached and the
 * presenter is started from the saved state or the launch arguments. When the stream ends at
 * DESTROY, the dialog, presenter and view are cleaned up. Stream errors and other failures go
 * through the error-dialog overloads or a snackbar. showOpenChatScreenDialog asks whether to open
 * a chat and passes the chat id along. A positive answer carrying the same request code 48 opens
 * ChatCustomerFragment in the activity's container.
 */
package com.prilenix.leads.d_orgs.TeamManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerPresenter
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView
import com.prilenix.leads.d_orgs.TeamManager.dagger.DaggerTeamManagerComponent
import com.prilenix.leads.d_orgs.TeamManager.dagger.TeamManagerContextModule
import com.prilenix.leads.d_orgs.TeamManager.dagger.TeamManagerModule
import com.prilenix.leads.d_orgs.TeamManager.dagger.TeamManagerScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

class TeamManagerFragment : BaseFragment(), ErrorMessages {

    companion object {

        /**
         * The simple class name, reused below to build the confirm dialog's tag.
         */
        val TAG = TeamManagerFragment::class.java.simpleName

        /**
         * Default static factory for create fragment
         */
        @JvmStatic
        fun newInstance(organizationDetails: TeamContainer?): TeamManagerFragment {
            val fragment = TeamManagerFragment()
            val bundle = Bundle()
            bundle.putParcelable(TeamManagerScope.TEAM_DETAILS, organizationDetails)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: TeamManagerView

    @Inject
    lateinit var mPresenter: TeamManagerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before the subscription below and before onCreateView.
        // Both the lifecycle handlers and onCreateView read mDialog, mPresenter and mView.
        DaggerTeamManagerComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .teamManagerModule(TeamManagerModule())
            .teamManagerContextModule(TeamManagerContextModule(this, this))
            .build()
            .inject(this)

        // The cleanup sits before bindUntilEvent, so reaching DESTROY disposes the upstream and
        // runs it, in order: dialog, presenter, then view. An error in the stream is shown through
        // showErrorDialog instead of being thrown.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEventLifecycle ->
                when (fragmentEventLifecycle) {
                    // Only CREATE starts the view and presenter; every other lifecycle event is
                    // ignored.
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        when {
                            // Saved state takes priority over the arguments when it holds the
                            // team; otherwise a recreated fragment starts from the launch
                            // arguments.
                            savedInstanceState != null && savedInstanceState.containsKey(TeamManagerScope.TEAM_DETAILS) -> {
                                mPresenter.init(savedInstanceState)
                            }
                            else -> {
                                // The arguments are passed unchanged and may be null if the
                                // fragment was built without newInstance.
                                mPresenter.init(arguments)
                            }
                        }
                    }
                    else -> {

                    }
                }
            }, { errorThrowable ->
                showErrorDialog(errorThrowable)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected view object, so the inflater and container are not
        // used.
        return mView.view()
    }

    /**
     * Метод зарезервирован для вызова диалогов где первый вариант ответа положительный
     *
     * @param option - переменная "запросный определитель" для которой происходит ответ
     * @param object - список параметров переданый при создании диалога
     */
    override fun onOptionPositiveButtonPressed(option: Int,
                                               vararg `object`: Any?
    ) {
        // The base handler receives only the option, not the extra objects.
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            // 48 is the request code given to the dialog in showOpenChatScreenDialog, and the
            // first object is the chat id passed to show. For example, "abc" opens that chat,
            // while null, a non-string or an empty string shows the unexpected-error snackbar.
            48 -> {
                val chatID = `object`[0] as? String
                if (chatID != null && !RawTextUtils.isEmpty(chatID)) {
                    openChatScreen(chatID)
                } else {
                    showErrorMessage(getString(R.string.unexpected_error))
                }
            }
        }
    }

    /**
     * Default implementation
     *
     * @param throwable error object
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Both branches below run only when isNeedShowErrorDialog accepts the throwable.
        if (isNeedShowErrorDialog(throwable)) {
            val positiveButtonText = getErrorAction(throwable)
            // A zero action means no retry is offered, so a non-cancellable dialog with a single
            // OK button is shown. Any other value goes to the two-button overload with that
            // action.
            if (positiveButtonText == 0) {
                mDialog.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(android.R.string.ok)
                )
            } else {
                showErrorDialog(throwable, positiveButtonText)
            }
        }
    }

    /**
     * Show error dialog
     *
     * @param throwable error object
     * @param action action to run on retry
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The positional arguments are: not cancellable, title, message, retry text, close
            // text, and the action returned when retry is chosen.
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

    /**
     * Show some error message
     *
     * @param errorMessage message string
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is dropped, so reporting an error never throws
        // back to the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (exc: Exception) {
        }
    }

    fun showOpenChatScreenDialog(body: ChatBaseModel) {
        val title = getString(R.string.chat_created)
        val message = getString(R.string.open_chat_screen_description)
        // requireActivity below throws when the fragment is detached, so the dialog is skipped
        // then. The chat id from body.data?.data?.id may be null, and the positive-button handler
        // turns that into an error message.
        if (this.activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                48,
                title,
                message,
                getString(R.string.dialog_yes),
                getString(R.string.dialog_no),
                true
            )
                .show(
                    this, this.requireActivity().supportFragmentManager,
                    TAG + " dialog ", body.data?.data?.id
                )
        }
    }

    /**
     * Open the chat screen for the given chat
     */
    private fun openChatScreen(chatID: String) {
        // The same attachment check guards requireActivity. The chat fragment goes into the
        // activity's R.id.container, the container this fragment was placed in by OrgsActivity.
        if (this.activity != null) {
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                ChatCustomerFragment.newInstance(chatID, false)
            )
        }
    }
}
