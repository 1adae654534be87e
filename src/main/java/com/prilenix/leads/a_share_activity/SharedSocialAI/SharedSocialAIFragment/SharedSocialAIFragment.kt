/*
 * Runs one screen of a sharing flow. Dagger injection in onCreate supplies a view, a presenter and
 * a dialog helper. When the CREATE event arrives, the presenter is initialised from the saved
 * state or the launch arguments, and at DESTROY the same lifecycle stream tears all three down.
 * Settings events from EventBus go straight to the presenter, and the public show methods open
 * screens and dialogs. From Android Q on, the settings screen opens through a result launcher.
 * Below Q the request is stored and a storage permission is asked for first, and
 * onPermissionResultReceived picks the flow up again.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment

import android.content.Context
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
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.dialogs.OpenPermissionsDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentPresenter
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger.DaggerSharedSocialAIFragmentComponent
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger.SharedSocialAIFragmentContextModule
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger.SharedSocialAIFragmentModule
import com.prilenix.leads.c_main.view.c_social_ai.view.SocialAISettingsActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.e_prem_web.PremWebActivity

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class SharedSocialAIFragment : BaseFragment(), ErrorMessages,PermissionListener  {

    companion object {
        val TAG: String = SharedSocialAIFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sharedID: Int, sharedImageUri: String): SharedSocialAIFragment {
            val bundle = Bundle()
            val fragment = SharedSocialAIFragment()

            bundle.putInt(ShareMenuScope.SHARED_CONTENT_TYPE, sharedID)
            bundle.putString(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * These three lateinit fields are filled by inject(this) in onCreate, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mView: SharedSocialAIFragmentView
    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: SharedSocialAIFragmentPresenter

    /**
     * Assigned only on the pre-Q branch of showSocialMessageAI. onPermissionResultReceived reads
     * them, so that branch must have run before a permission result arrives.
     */
    private lateinit var mLocalEvent: UpdateSocialAIMessageEvent
    private lateinit var mLocalRequest: UpdateTopicRequest
    /**
     * Stays -1 until the pre-Q branch of showSocialMessageAI stores the caller's post type.
     */
    private var mPostType: Int = -1

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. The callback ignores the result code and
     * always finishes the host activity.
     */
    private val mSocialAISettingsActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering on detach stops events from reaching a fragment that has no host.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With the default threading mode, this runs on whichever thread posted the event.
     */
    @Subscribe
    fun onUpdateSocialAISettings(event: UpdateSocialAISettingsEvent) {
        mPresenter.updateSocialAISettings(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, because its handlers and
        // cleanup use the injected fields.
        DaggerSharedSocialAIFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .sharedSocialAIFragmentModule(SharedSocialAIFragmentModule())
                .sharedSocialAIFragmentContextModule(SharedSocialAIFragmentContextModule(this, this))
                .build()
                .inject(this)

        // bindUntilEvent completes the stream at DESTROY and disposes the upstream, which fires
        // this cleanup in the order dialog, presenter, view.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog.onCleanUp()
            mPresenter.onDestroy()
            mView.detachView()
        }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        {
                            if (it == FragmentEvent.CREATE) {
                                mView.attachView(mView)

                                // Saved state takes priority, so a recreated fragment restores
                                // from its bundle instead of reading the original arguments again.
                                if (savedInstanceState != null)
                                    mPresenter.init(savedInstanceState)
                                else
                                    mPresenter.init(arguments)
                            } else if (it == FragmentEvent.RESUME) {
                                Timber.d("")
                            }
                        },
                        {
                            showErrorDialog(it)
                        }
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the injected view object, and the inflater and container are not
        // used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action: Int = getErrorAction(throwable)
            // An action of 0 gives a dialog with only an OK button. Any other value goes to the
            // overload, which offers try and close buttons.
            if (action == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            // The action value goes to the dialog along with the try and close labels, so that a
            // retry can be tied to the failed operation.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so it never reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }



    fun showSocialSettingsAI(event: UpdateSocialAISettingsEvent) {
        // Uses a plain startActivity, so unlike the Q path of showSocialMessageAI the host
        // activity stays open when settings returns.
        startActivity(SocialAISettingsActivity.newInstance(context, event))
    }

    fun showSocialMessageAI(request: UpdateTopicRequest, event: UpdateSocialAIMessageEvent, postType: Int) {
        // Does nothing while the fragment has no activity.
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mSocialAISettingsActivityResultLauncher.launch(
                    SocialAISettingsActivity.newInstance(
                        context,
                        request,
                        event,
                        postType
                    )
                )
            } else {
                // access to write permission
                mLocalEvent = event
                mLocalRequest = request
                mPostType = postType
                // The host must be a PermissionActivity. The answer comes back to this fragment
                // through onPermissionResultReceived.
                val activity: PermissionActivity? = activity as PermissionActivity?
                activity!!.requestPermission(this, "VISION_WRITE_EXTERNAL_STORAGE")
            }
        }
    }



    fun showWebView(url: String?) {

        // The URL is passed through unchanged, including null.
        startActivity(WebActivity.newInstance(context, url))
    }

    fun showPermissionSettings(cameraPermission: Boolean,galleryPermission: Boolean) {
        activity?.let {
            // The two flags are forwarded as given. The dialog is shown with this fragment as its
            // target, under a tag built from SalesMessageFragment.TAG.
            val mPermissionSettingsDialog: OpenPermissionsDialogFragment = OpenPermissionsDialogFragment.newInstance(
                63,
                getString(R.string.required_permsissions),getString(R.string.app_requires_the_permissions), getString(R.string.dismiss), getString(R.string.settings),
                true, R.color.colorNowSiteStatic,R.color.colorNowSiteStatic,
                    cameraPermission,galleryPermission
            )

            mPermissionSettingsDialog.show(this, requireActivity().supportFragmentManager, SalesMessageFragment.TAG + " dialog ")
        }
    }


    override fun onPermissionResultReceived(permissionRequestStatus: Int) {
        // Status values other than 2 and 16 are ignored.
        when (permissionRequestStatus) {
            2 -> {
                activity?.let {
                    // post types 0..2 are generated directly, the others open the settings screen
                    val mSelectedPostType = mPresenter.mModel.mSelectedPostType
                    if (mSelectedPostType == 0 || mSelectedPostType == 1 || mSelectedPostType == 2) {
                        mPresenter.generateVisionAI()
                    } else {
                        // Example: status 2 with selected post type 3 and the host's write-error
                        // flag false opens settings with the stored request, event and post type.
                        // If the flag is true, the presenter shows the permission error instead.
                        val activity: PermissionActivity? =
                            activity as PermissionActivity?
                        if (!activity!!.isVisibilityPermissionWriteError)
                            startActivity(SocialAISettingsActivity.newInstance(
                                context,
                                mLocalRequest,
                                mLocalEvent,
                                mPostType
                            ))
                        else {
                            mPresenter.showPermissionError()
                        }
                    }
                }
            }
            16 -> {
                // Same check as status 2, but without the post type branch and without the
                // null-activity guard. Like status 2 it uses startActivity, so the host is not
                // finished afterwards.
                val activity: PermissionActivity? =
                    activity as PermissionActivity?
                if (!activity!!.isVisibilityPermissionWriteError)
                    startActivity(SocialAISettingsActivity.newInstance(
                        context,
                        mLocalRequest,
                        mLocalEvent,
                        mPostType
                    ))
                else {
                    mPresenter.showPermissionError()
                }
            }
        }
    }
    override fun requestPermission(id: Int) {
 }

    fun showErrorFileFormat(getButtonColor:Int) {
        // The three booleans and the button colour are passed as given. childFragmentManager ties
        // the dialog to this fragment's lifecycle, and its tag is built from PremWebActivity.TAG.
        var dialog = ConfirmOrCancelDialogFragment.newInstance(
            getString(R.string.use_jpg_or_png_only_title),
            getString(R.string.use_jpg_or_png_only),
            getString(R.string.ok),true,false,true,getButtonColor
        )
        dialog?.show(this,childFragmentManager, PremWebActivity.TAG + " dialog ")
    }



}
