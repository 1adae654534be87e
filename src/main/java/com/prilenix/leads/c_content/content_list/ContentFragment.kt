/*
 * Shows a team's content list through a presenter and view pair that Dagger injects. A lifecycle
 * stream attaches the view and initialises the presenter on CREATE, and it releases the dialog,
 * presenter and view when the stream is disposed at DESTROY. Public methods open follow-up
 * screens: a site-URL input dialog, the team manager, a tutorial and two social editors. Both
 * editors report back through one result launcher that hands OK results to the presenter. Errors
 * surface through the injected RxDialog or a snackbar, and permission results trigger the
 * presenter's download.
 */
package com.prilenix.leads.c_content.content_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ChangeOneFieldTextDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import com.prilenix.leads.c_content.content_list.core.ContentPresenter
import com.prilenix.leads.c_content.content_list.core.ContentView
import com.prilenix.leads.c_content.content_list.dagger.ContentContextModule
import com.prilenix.leads.c_content.content_list.dagger.ContentModule
import com.prilenix.leads.c_content.content_list.dagger.DaggerContentComponent
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentScope
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class ContentFragment : BaseFragment(), ErrorMessages, PermissionListener {

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: ContentPresenter
    @Inject
    lateinit var mView: ContentView

    /**
     * Created as a field initializer because AndroidX requires result launchers to be registered
     * before the fragment reaches CREATED. Only RESULT_OK is forwarded, so cancelled editors are
     * ignored. Both editor screens share the fixed code 111.
     */
    private val mSocialCardActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                mPresenter.onActivityResult(
                    111,
                    result.resultCode,
                    data
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the lifecycle subscription below, since its callbacks use
        // mDialog, mPresenter and mView.
        DaggerContentComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .contentModule(ContentModule())
            .contentContextModule(
                ContentContextModule(
                    this,
                    this as DialogListener
                )
            )
            .build()
            .inject(this)
        // doOnDispose sits above bindUntilEvent. When DESTROY arrives, the takeUntil inside that
        // transformer disposes the upstream and runs this cleanup once.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                { activityEvent: FragmentEvent ->
                    if (activityEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // A restored instance re-initialises from its saved state together with
                        // the arguments written by newInstance; a fresh one uses those arguments.
                        if (savedInstanceState != null) {
                            // putAll overwrites matching keys. If both bundles hold
                            // FROM_CHAT_SHARED, the value from newInstance's arguments wins.
                            arguments?.let { savedInstanceState.putAll(it) }
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { throwable: Throwable ->
                    showErrorDialog(
                        throwable,
                        1
                    )
                }
            )
    }

    /**
     * The layout comes from the injected view rather than the inflater passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    /**
     * An action of 0 gives a single OK dialog. Any other action is routed to the two-button
     * overload so the code travels with the dialog. For example, action 3 shows Try and Close with
     * code 3.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okBtn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okBtn)
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    /**
     * Ids other than 1 and 2 are ignored. Below Android 10 (Q) the activity's write-permission
     * error flag is checked first, and a set flag shows the permission error instead of
     * downloading. From Q on, the download starts directly with the model's pending download
     * content.
     */
    override fun onPermissionResultReceived(id: Int) {
        if (activity != null) {
            if (id == 1 || id == 2) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    if ((activity as PermissionActivity).isVisibilityPermissionWriteError)
                        mPresenter.showPermissionError()
                    else {
                        mPresenter.downloadFileWithHistory(mPresenter.getMModel().downloadContentModel)
                    }
                } else {
                    mPresenter.downloadFileWithHistory(mPresenter.getMModel().downloadContentModel)
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryBtn = getString(R.string.try_btn)
            val closeBtn = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryBtn, closeBtn, action)
        }
    }

    /**
     * Snackbar failures are swallowed so that showing an error can never throw by itself.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    override fun requestPermission(requestCode: Int) {

    }

    /**
     * Code 47 matches the dialog opened by showChatChangeNameDialog. An empty entry shows the
     * generic unexpected-error message instead of adding a website.
     */
    override fun onOptionPositiveButtonPressed(optionCode: Int, vararg arguments: Any?) {
        // 47: site URL dialog
        if (optionCode == 47) {
            val valueText = arguments[0] as String
            if (!RawTextUtils.isEmpty(valueText))
                mPresenter.addWebsiteAction(valueText)
            else
                showErrorMessage(getString(R.string.unexpected_error))
        }
    }

    override fun onOptionNegativeButtonPressed(optionCode: Int, vararg arguments: Any?) {

    }

    /**
     * Opens a text dialog titled with the site URL string. It starts empty and its length limit
     * comes from a resource. Confirming returns through onOptionPositiveButtonPressed with code
     * 47.
     */
    fun showChatChangeNameDialog() {
        if (activity != null) {
            ChangeOneFieldTextDialogFragment.newInstance(
                47,
                getString(
                    R.string.site_url
                ),
                "",
                getString(R.string.create),
                getString(R.string.button_cancel),
                SingletonContext.getInteger(R.integer.site_name_length),
                true
            ).show(this as DialogListener, requireActivity().supportFragmentManager, (TAG + " dialog "))
        }
    }

    /**
     * Pushes the team manager into the activity's container, on top of this fragment.
     */
    fun showTeamManagerFragment(teamContainer: TeamContainer?) {
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container, requireActivity().supportFragmentManager,
                TeamManagerFragment.newInstance(teamContainer)
            )
        }
    }

    /**
     * contentCard must not be null; the non-null assertion throws otherwise.
     */
    fun showTutorialContent(contentCard: SocialContentCard?) {
        startActivity(
            SocialPostTutorialActivity.newInstance(requireContext(), contentCard!!)
        )
    }

    /**
     * Both editor overloads use the same launcher, so their results reach the presenter
     * identically under code 111.
     */
    fun showEditorSocialView(socialCard: SocialCard?) {
        mSocialCardActivityResultLauncher.launch(
            SocialPreviewActivity.newInstance(
                context,
                socialCard
            )
        )
    }

    fun showEditorSocialView(socialCard: SocialContentCard?, isClassic: Boolean) {
        mSocialCardActivityResultLauncher.launch(
            SocialContentPreviewActivity.newInstance(
                context, socialCard, isClassic
            )
        )
    }

    companion object {
        /**
         * ContentActivity compares the active fragment's tag with this value to decide whether
         * back should finish the activity.
         */
        val TAG: String = ContentFragment::class.java.simpleName
        /**
         * Writes the same keys that ContentActivity reads from its intent, and mPresenter.init
         * receives this bundle as arguments.
         */
        fun newInstance(organizationDetails: Team?, isFromChat: Boolean): ContentFragment {
            val bundle = Bundle()
            val fragment = ContentFragment()
            bundle.putBoolean(TeamContentScope.FROM_CHAT_SHARED, isFromChat)
            bundle.putParcelable(TeamContentScope.AVAILABLE_ORGANIZATION, organizationDetails)
            fragment.arguments = bundle
            return fragment
        }
    }
}
