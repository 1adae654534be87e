/*
 * Hosts the team content screen. On creation it builds a Dagger component that injects a view, a
 * presenter and a dialog, then listens to its own lifecycle to attach the view and initialise the
 * presenter from saved state or arguments, and it tears all three down on destroy. While attached
 * it is subscribed to EventBus and forwards update, list-change and join events to the presenter.
 * It starts the organisations and content activities through result launchers and hands their OK
 * results, tagged with distinct request codes, back to the presenter. Errors become dialogs or
 * snackbars.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinToTeamActionModel
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinUpdateActionModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_content.ContentActivity
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentPresenter
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentView
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.DaggerTeamContentComponent
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentContextModule
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentModule
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentScope
import com.prilenix.leads.d_orgs.OrgsActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamContentFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mView: TeamContentView

    @Inject
    lateinit var mPresenter: TeamContentPresenter

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered as a field initialiser because the activity-result API requires registration
     * before the fragment is created; a result with an OK code and non-null data is forwarded as
     * request code 119, and anything else is dropped.
     */
    private val mOrgsActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.also { data ->
                mPresenter.onActivityResult(119, result.resultCode, data)
            }
        }
    }

    /**
     * Works the same way for the content screen, but tags results with 121 so the presenter can
     * tell the two sources apart.
     */
    private val mContentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.also { data ->
                mPresenter.onActivityResult(121, result.resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered check keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onUpdateView(sendUpdateViewEvent: SendUpdateViewEvent) {
        val updateId: Int = sendUpdateViewEvent.updateId
        // Only update ids 2 and 3 trigger a scroll; every other id is ignored.
        if (updateId == 2 || updateId == 3) {
            mPresenter.scrollOnResume()
        }
    }

    @Subscribe
    fun onContentListChanged(event: EventJoinUpdateActionModel) {
        mPresenter.getFirstPowerUpsList()
    }

    @Subscribe
    fun onUpdateView(event: EventJoinToTeamActionModel) {
        mPresenter.startTeamJoin()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the lifecycle subscription below, because its dispose and
        // CREATE handlers use the injected fields.
        DaggerTeamContentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .teamContentModule(TeamContentModule())
            .teamContentContextModule(TeamContentContextModule(this, this))
            .build()
            .inject(this)
        // Stays subscribed until the DESTROY event; disposal then cleans up the dialog, destroys
        // the presenter and detaches the view, in that order, and a stream error is shown as a
        // retry dialog with action 1.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }.compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event ->
                if (event as FragmentEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes priority over arguments, so a recreated fragment restores
                    // from its bundle; when both are absent, as after the no-argument newInstance,
                    // init receives null.
                    savedInstanceState?.let {
                        mPresenter.init(it)
                    } ?: mPresenter.init(arguments)
                }
            }, { throwable ->
                showErrorDialog(throwable, 1)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view held by the injected view object, so it relies on onCreate having run
        // the injection first.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val mErrorAction: Int = getErrorAction(throwable)
            // 0: no retry action, show a plain dialog
            if (mErrorAction == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                // A non-zero action is delegated to the overload below, so the dialog gets try and
                // close buttons that carry that action.
                showErrorDialog(throwable, mErrorAction)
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
        // Any exception raised while showing the snackbar is swallowed, so a failed message
        // display never reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showWebView(url: String) {
        startActivity(WebActivity.newInstance(context, url))
    }

    fun startJoinTeamFragment() {
        // The OrgsActivity result comes back through mOrgsActivityResultLauncher as request code
        // 119.
        mOrgsActivityResultLauncher.launch(OrgsActivity.newInstance(context, "TEAM_JOIN_SCREEN"))
    }

    fun showTeamContent(organizationDetails: Team, fromChat: Boolean) {
        mContentResultLauncher.launch(
            ContentActivity.newInstance(
                context,
                organizationDetails,
                fromChat
            )
        )
    }

    companion object {
        val TAG: String = TeamContentFragment::class.java.simpleName

        /**
         * Packs the three flags into arguments under TeamContentScope keys; this bundle is passed
         * to the presenter's init when there is no saved state.
         */
        fun newInstance(
            isNeedToOpenSharedContent: Boolean,
            isOwnerContent: Boolean,
            isFromChat: Boolean
        ): Fragment {
            val bundle = Bundle()
            val fragment = TeamContentFragment()
            bundle.putBoolean(TeamContentScope.OWNER_TEAM, isOwnerContent)
            bundle.putBoolean(TeamContentScope.FROM_CHAT_SHARED, isFromChat)
            bundle.putBoolean(TeamContentScope.SHOW_SHARED_CONTENT, isNeedToOpenSharedContent)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Creates the fragment without an arguments bundle.
         */
        fun newInstance(): TeamContentFragment {
            return TeamContentFragment()
        }
    }
}
