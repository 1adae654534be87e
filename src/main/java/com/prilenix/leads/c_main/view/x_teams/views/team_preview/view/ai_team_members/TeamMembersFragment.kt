/*
 * Shows a team's members screen by wiring an injected presenter, view and dialog into the fragment
 * lifecycle. onCreate injects them, then follows lifecycle events until DESTROY. The CREATE event
 * attaches the view and gives the presenter a bundle holding the team id. Disposal cleans up the
 * dialog, then the presenter, then the view. Errors appear as a dialog with an OK button, or with
 * retry and close buttons carrying an action code, and plain messages as a snackbar.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger.DaggerTeamMembersComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger.TeamMembersContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger.TeamMembersModule
import com.prilenix.leads.d_event_editor.EventPreviewActivity
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog
import timber.log.Timber
import javax.inject.Inject

class TeamMembersFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: TeamMembersPresenter

    @Inject
    lateinit var mView: TeamMembersView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen first, because the lifecycle subscription and onCreateView both
        // read these lateinit fields. The fragment serves as both the context and the
        // DialogListener for dialog buttons.
        DaggerTeamMembersComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .teamMembersModule(TeamMembersModule())
                .teamMembersContextModule(TeamMembersContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs the
        // doOnDispose cleanup. Disposing the stored disposable runs the same cleanup.
        setMDisposableLifeCycle(
                lifecycle()
                        .doOnDispose {
                            mDialog.onCleanUp()
                            mPresenter.onDestroy()
                            mView.detachView()
                        }
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe({ fragmentEvent: FragmentEvent ->
                            if ((fragmentEvent == FragmentEvent.CREATE)) {
                                // Only the CREATE event attaches the view and starts the
                                // presenter. Saved state takes precedence over arguments only when
                                // it holds a team id; otherwise the arguments are used.
                                mView.attachView(mView)
                                if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
                                    mPresenter.init(savedInstanceState)
                                } else {
                                    mPresenter.init(arguments)
                                }
                            }
                        }, { throwable: Throwable ->
                            // handle error
                            showErrorDialog(throwable, 1)
                        })
        )
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 gets a single OK button. Any other action goes to the overload that shows
            // retry and close buttons and passes the action to the dialog.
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
                getString(R.string.close_btn), action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception while showing the snackbar, for example from a view that is not available,
        // is swallowed, so reporting an error never crashes.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    override fun onOptionPositiveButtonPressed(option: Int) {
        super.onOptionPositiveButtonPressed(option)
        when (option) {
            // 56 is the option code given to the no-results dialog below; its positive button only
            // logs here.
            56 -> Timber.d("OPTION_CONTACT_TARGETING")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the injected view object instead of being inflated here, which
        // relies on onCreate having injected mView already.
        return mView.view()
    }

    /**
     * Option code 56 links this dialog's positive button to onOptionPositiveButtonPressed. The
     * flags and button colour go straight to the dialog factory.
     */
    fun showNoResultsDialog(btnColor: Int) {
        ConfirmOrCancelDialogFragment.newInstance(
            56, getString(R.string.no_result_prospects_title),
            getString(R.string.please_widen_your_search_targeting), getString(R.string.edit_targeting),
            true, false, true, btnColor
        ).show(this as DialogListener, childFragmentManager, "$TAG dialog ")
    }

    fun gotoLeadInfo(event: EventsItem?) {
        // The event may be null and is passed on as is, with a fixed source label.
        startActivity(
            EventPreviewActivity.newInstance(context, "LeadAlertEvent", event)
        )
    }

    companion object {
        /**
         * Used as the fragment's tag; the activity compares the active fragment's tag with it to
         * decide that back should close the screen.
         */
        val TAG: String = TeamMembersFragment::class.java.simpleName
        /**
         * Puts the team id under TEAM_ID, the same key the activity reads from its extras and
         * onCreate looks for in saved state.
         */
        fun newInstance(teamId: Int): TeamMembersFragment {
            val fragment = TeamMembersFragment()
            val bundle = Bundle()
            bundle.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
