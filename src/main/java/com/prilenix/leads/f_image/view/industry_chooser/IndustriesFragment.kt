/*
 * Hosts the industry chooser screen. onCreate builds the Dagger graph, injects the view, dialog
 * and presenter, and then ties their setup and teardown to the fragment lifecycle stream. The
 * presenter is initialised from the arguments that newInstance writes, and the view supplies the
 * layout. Results from the social content editor and the language chooser return to the presenter
 * through two activity result launchers, tagged 111 and 113. Errors appear as a one-button dialog,
 * a retry/close dialog or a snackbar.
 */
package com.prilenix.leads.f_image.view.industry_chooser

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.e_language_choose.LanguageChooseActivity
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesPresenter
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView
import com.prilenix.leads.f_image.view.industry_chooser.dagger.DaggerIndustriesComponent
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesContextModule
import com.prilenix.leads.f_image.view.industry_chooser.dagger.IndustriesModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import timber.log.Timber

class IndustriesFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mView: IndustriesView

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: IndustriesPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d( "IndustriesFragment: onCreate")

        // Injection must finish here, before the lifecycle subscription below and before
        // onCreateView, because both read the lateinit fields; the fragment is passed to the
        // context module twice.
        DaggerIndustriesComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .industriesModule(IndustriesModule())
                .industriesContextModule(IndustriesContextModule(this, this))
                .build()
                .inject(this)

        // The doOnDispose block runs when the subscription is torn down, including when
        // bindUntilEvent ends it at DESTROY, so the dialog, presenter and view are released in
        // that order.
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
                    // Only CREATE triggers init. Nothing is saved into the state bundle, so a
                    // recreated fragment is initialised from the newInstance arguments too.
                    if (activityEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        mPresenter.init(arguments)
                    }
                }) { throwable: Throwable ->
                    showErrorDialog(throwable, 1)
                }
    }

    // request code 111: social content editor
    private val mSocialActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mPresenter.onActivityResult(111, result.data)
    }

    // request code 113: language chooser
    private val mLanguageActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mPresenter.onActivityResult(113, result.data)
    }

    /**
     * The inflater and container are unused; the layout comes entirely from the injected view, so
     * injection in onCreate must already have run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    /**
     * Action 0 means there is no follow-up step, so a single OK dialog is shown; any other action
     * goes to the two-button overload below with that action code.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val description = getErrorMessage(throwable)
                val okBtn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, description, okBtn)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    /**
     * Passes the action code to the dialog with try and close buttons; the lifecycle error handler
     * in onCreate uses action 1. Both overloads show nothing more once the base implementation has
     * run if isNeedShowErrorDialog returns false.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val description = getErrorMessage(throwable)
            val tryBtn = getString(R.string.try_btn)
            val stopBtn = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, description, tryBtn, stopBtn, action)
        }
    }

    /**
     * Any exception while showing the snackbar is swallowed, so a failure to display the message
     * does not propagate.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Opens the social content preview for the card with true as the third argument; its result
     * arrives through the launcher tagged 111, and the language chooser below returns through the
     * one tagged 113.
     */
    fun showEditorSocialView(socialContentCard: SocialContentCard) {
        mSocialActivityResultLauncher.launch(SocialContentPreviewActivity.newInstance(context, socialContentCard, true))
    }

    fun startLanguageChooser() {
        mLanguageActivityResultLauncher.launch(LanguageChooseActivity.newInstance(requireContext()))
    }

    companion object {
        val TAG: String = IndustriesFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(imagesID: String?, sectionImages: BaseSectionIndustry?): IndustriesFragment {
            val fragment = IndustriesFragment()
            val bundle = Bundle()
            bundle.putString(AppScope.IMAGE_ID, imagesID)
            // A null section passes through the cast, but a non-null section that is not
            // Parcelable at runtime throws ClassCastException.
            bundle.putParcelable(AppScope.IMAGE_SECTION, sectionImages as Parcelable?)
            fragment.arguments = bundle
            return fragment
        }
    }
}
