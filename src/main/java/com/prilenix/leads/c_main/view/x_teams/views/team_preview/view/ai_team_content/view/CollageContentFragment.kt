/*
 * Shows a team's collage content through an injected view/presenter pair and mediates between
 * them, the host activity and dialogs. onCreate builds a Dagger component that supplies the view,
 * presenter and dialog. It then subscribes to the fragment lifecycle. On CREATE it attaches the
 * view and initialises the presenter from saved state or arguments. On disposal at DESTROY it
 * tears all three down. Opening a folder launches a new CollageContentActivity, so each folder
 * layer runs in its own activity. Back presses, permission results and errors arrive here and are
 * forwarded to the presenter or shown as dialogs and snackbars.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.DaggerCollageContentComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import timber.log.Timber

class CollageContentFragment : BaseFragment(), ErrorMessages, PermissionListener {

    /**
     * Set by the Dagger inject call in onCreate; touching any of these injected fields before that
     * throws for an uninitialised lateinit.
     */
    @Inject
    lateinit var mView: CollageContentView

    @Inject
    lateinit var mPresenter: CollageContentPresenter

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the fragment is created; the result is ignored, so returning from a child folder screen
     * triggers nothing here.
     */
    private val mTeamContentActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("CollageImagesFragment: onCreate")

        // Injection must run before the lifecycle subscription below, since its handlers and
        // cleanup use all three injected fields.
        DaggerCollageContentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .collageContentModule(CollageContentModule())
            .collageContentContextModule(CollageContentContextModule(this, this))
            .build()
            .inject(this)

        // The subscription lasts until DESTROY; disposing it cleans up the dialog, then the
        // presenter, then detaches the view, in that order. Stream errors show the retry/close
        // dialog with action 1.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                Timber.d("activityEvent ============DETACH============ ")
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ activityEvent ->
                Timber.d("activityEvent ======================== %s", activityEvent)
                when (activityEvent) {
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)

                        // Restored state takes precedence: after recreation the presenter is
                        // initialised from savedInstanceState, otherwise from the factory
                        // arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                    else -> {}
                }
            }, { this.showErrorDialog(it, 1) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated here; the injected view object supplies the root view.
        return mView.view()
    }

    override fun onPermissionResultReceived(id: Int) {
        if (activity != null) {
            // Permission ids 1 and 2 both lead to downloading the presenter model's
            // downloadContentModel; other ids are ignored.
            if (id == 1 || id == 2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10, a write-permission error flagged on the host activity
                    // shows a snackbar and skips the download. The cast requires the host to be a
                    // PermissionActivity, which CollageContentActivity is.
                    if ((activity as PermissionActivity?)!!.isVisibilityPermissionWriteError) {
                        SingletonContext.displaySnackbar(
                            requireActivity().window.decorView,
                            getString(R.string.check_permissions)
                        )
                        return
                    }
                }

                mPresenter.downloadFileWithHistory(mPresenter.mModel.downloadContentModel)
            }
        }
    }

    /**
     * ##############################################
     * ##########################folders ##############
     * ##############################################
     *
     * @param teamID
     * @param folderID
     */
    fun showFolderContent(
        teamID: Int,
        contentID: Int,
        contentSectionName: String,
        folderID: Int,
        folderLayer: Int
    ) {
        // Each folder opens in a new CollageContentActivity, so deeper layers stack as separate
        // activities.
        mTeamContentActivityResultLauncher.launch(
            CollageContentActivity.newInstance(
                context,
                teamID,
                contentID,
                contentSectionName,
                folderID,
                folderLayer
            )
        )
    }

    /**
     * The host activity's back handler calls this to choose between stepping up a layer and
     * finishing.
     */
    fun isFolderLayer(): Boolean {
        return mPresenter.isFolderLayer()
    }

    fun showPrevLayer() {
        mPresenter.showPrevLayer()
    }

    /**
     * ############################################
     * ###################base actions #############
     * ############################################
     *
     * @param throwable
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Action 0 gives a single OK button; any other action is passed to the two-button variant,
        // e.g. action 3 becomes showErrorDialog(throwable, 3).
        if (isNeedShowErrorDialog(throwable)) {
            val dialogAction = getErrorAction(throwable)
            if (dialogAction == 0) {
                mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(android.R.string.ok)
                )

            } else {
                showErrorDialog(throwable, dialogAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The retry/close dialog carries the action id, so the dialog's result can be matched
            // to the failed operation.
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
        // Any exception thrown while showing the snackbar is swallowed.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }
    }

    override fun requestPermission(id: Int) {}

    companion object {
        /**
         * The activity casts its active fragment to this class only when that fragment's tag
         * equals this value.
         */
        val TAG: String = CollageContentFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            teamId: Int,
            contentId: Int,
            contentSectionName: String
        ) = CollageContentFragment().apply {
            arguments = Bundle().apply {
                putInt(CollageContentScope.TEAM_ID, teamId)
                putInt(CollageContentScope.CONTENT_ID, contentId)
                putString(CollageContentScope.CONTENT_SECTION_NAME, contentSectionName)

                // Root launches store folder id 0 and layer 0, not -1, so the presenter's
                // arguments always contain both folder keys.
                putInt(CollageContentScope.CONTENT_FOLDER_ID, 0)
                putInt(CollageContentScope.CONTENT_FOLDER_LAYER, 0)
            }
        }

        @JvmStatic
        fun newInstance(
            teamId: Int,
            contentId: Int,
            contentSectionName: String, folderID: Int, folderLayer: Int
        ) = CollageContentFragment().apply {
            arguments = Bundle().apply {
                putInt(CollageContentScope.TEAM_ID, teamId)
                putInt(CollageContentScope.CONTENT_ID, contentId)
                putString(CollageContentScope.CONTENT_SECTION_NAME, contentSectionName)

                putInt(CollageContentScope.CONTENT_FOLDER_ID, folderID)
                putInt(CollageContentScope.CONTENT_FOLDER_LAYER, folderLayer)
            }
        }
    }
}
