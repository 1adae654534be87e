/*
 * Hosts a team content screen whose view and logic live in an injected NewTeamContentView and
 * NewTeamContentPresenter. onCreate builds the Dagger component, injects the fields, and ties
 * setup and teardown to the fragment lifecycle. At CREATE the view is attached and the presenter
 * initialised, and at destruction the dialog, presenter and view are released. onCreateView only
 * returns the injected view, so injection must already have run. Errors are shown as RxDialog
 * dialogs, and showTeamContent opens a section in CollageContentActivity.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger.DaggerNewTeamContentComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger.NewTeamContentContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger.NewTeamContentModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class NewTeamContentFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: NewTeamContentPresenter

    @Inject
    lateinit var mView: NewTeamContentView

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created; the opened screen's result is ignored.
     */
    private val mTeamContentActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }

    companion object {
        val TAG: String = NewTeamContentFragment::class.java.simpleName

        /**
         * Carries the team id in the arguments bundle, which onCreate hands to the presenter when
         * there is no saved state.
         */
        fun newInstance(teamId: Int): NewTeamContentFragment {
            val fragment = NewTeamContentFragment()
            val args = Bundle()
            args.putInt(TeamPreviewPagerScope.TEAM_ID, teamId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerNewTeamContentComponent.builder().appComponent(BaseApplication.appComponent)
            .newTeamContentModule(NewTeamContentModule())
            .newTeamContentContextModule(NewTeamContentContextModule(this, this)).build().inject(this)

        // bindUntilEvent(DESTROY) ends the subscription at destruction, which triggers doOnDispose
        // to release the dialog, presenter and view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event ->
                if (event === FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // A recreated fragment initialises the presenter from its saved bundle rather
                    // than from the original arguments.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    } else {
                        mPresenter.init(arguments)
                    }
                }
            }, { showErrorDialog(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mView.view()
    }

    override fun showErrorDialog(e: Throwable) {
        if (!isNeedShowErrorDialog(e)) return
        val action = getErrorAction(e)
        // Action 0 gets a single OK button. Any other value is forwarded to the try-and-close
        // variant carrying that action.
        if (action == 0) {
            val title = getErrorTitle(e)
            val message = getErrorMessage(e)
            val btnName = getString(R.string.ok)
            mDialog.onRequestDialogShow(false, title, message, btnName)
        } else {
            showErrorDialog(e, action)
        }
    }

    override fun showErrorDialog(e: Throwable, action: Int) {
        if (!isNeedShowErrorDialog(e)) return
        val title = getErrorTitle(e)
        val message = getErrorMessage(e)
        val tryBtn = getString(R.string.try_btn)
        val closeBtn = getString(R.string.close_btn)
        mDialog.onRequestDialogShow(false, title, message, tryBtn, closeBtn, action)
    }

    /**
     * Any exception while showing the snackbar is swallowed, so a failed message never reaches the
     * caller.
     */
    override fun showErrorMessage(message: String) {
        try {
            SingletonContext.displaySnackbar(
                mView.view(),
                message
            )
        } catch (_: Exception) {
        }
    }

    fun showTeamContent(section: NewTeamContentSection) {
        val teamEmoji = section.getMetaData().emoji
        val headerTitle = section.name
        val intent = CollageContentActivity.newInstance(
            context = context,
            teamId = section.teamId,
            contentId = section.id,
            contentSectionName = "$teamEmoji     $headerTitle",
        )

        mTeamContentActivityResultLauncher.launch(intent)
    }
}
