/*
 * Hosts a sales-engine message page whose view, presenter and dialog come from a Dagger graph
 * built in onCreate. A lifecycle subscription reacts to the CREATE event by attaching the view and
 * giving the presenter either saved state or a copy of its arguments. When that subscription ends
 * at DESTROY, it releases the dialog, presenter and view in turn. The presenter receives results
 * from SalesAttachmentActivity through an activity-result launcher. Errors are shown as RxDialog
 * dialogs or as a snackbar.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core.AiMessageView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger.AiMessageContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger.AiMessageModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger.DaggerAiMessageComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import kotlin.jvm.JvmStatic

class AiMessageFragment : BaseFragment(), ErrorMessages {
    @Inject
    lateinit var mPresenter: AiMessagePresenter

    @Inject
    lateinit var mView: AiMessageView

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK with non-null data reaches the presenter; a
     * cancelled or empty result is dropped.
     */
    val mSocialPostCreatorResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    // Passed on in the classic onActivityResult form, with the fixed request code
                    // 124.
                    mPresenter.onActivityResult(124, result.resultCode, it)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before the subscription below, which uses mDialog, mPresenter and
        // mView. This fragment fills both constructor arguments of AiMessageContextModule.
        DaggerAiMessageComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .aiMessageModule(AiMessageModule())
            .aiMessageContextModule(AiMessageContextModule(this, this))
            .build().inject(this)

        // bindUntilEvent ends the stream at DESTROY by disposing its upstream, and that disposal
        // fires doOnDispose. The result is stored in mDisposableLifeCycle, which BaseFragment
        // declares.
        mDisposableLifeCycle =
            lifecycle().doOnDispose {
                // Teardown order: dialog cleanup first, then presenter destruction, then view
                // detachment.
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    { fragmentEvent: FragmentEvent ->
                        if (fragmentEvent === FragmentEvent.CREATE) {
                            // Only the CREATE event does anything here; every other lifecycle
                            // event is ignored.
                            mView.attachView(mView)
                            // Saved state takes precedence over arguments when it carries the
                            // listener; otherwise the arguments from newInstance are used.
                            if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                // A copy, as init empties the bundle it reads.
                                mPresenter.init(arguments?.let { Bundle(it) })
                            }
                        }
                    }
                ) { throwable: Throwable -> showErrorDialog(throwable) }
    }

    /**
     * Inflater and container are unused, because the injected view supplies the whole layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    /**
     * Errors for which isNeedShowErrorDialog is false are dropped. An action of 0 gives a
     * one-button OK dialog, and any other value goes to the overload with retry and close buttons.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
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

    /**
     * The check is repeated because callers can reach this overload directly. The action is handed
     * to RxDialog with the retry and close labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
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
        // Any exception raised while building or showing the snackbar is swallowed, so a failure
        // here never reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    fun showAttachments() {
        // Skipped when the fragment has no activity. The result comes back through
        // mSocialPostCreatorResultLauncher.
        if (activity != null) {
            mSocialPostCreatorResultLauncher.launch(SalesAttachmentActivity.newInstance(context, 0))
        }
    }

    /**
     * Shows a dialog telling the user that there are no business profiles.
     */
    fun showDialogNoBusinessProfiles() {
        val title = getString(R.string.no_business_profiles)
        val description = getString(R.string.no_business_profiles_description)
        if (activity != null) {
            // The dialog colour is the model's colorPrimary string. Color.parseColor throws
            // IllegalArgumentException if that string is not a valid colour.
            val dialogCloud = ConfirmOrCancelDialogFragment.newInstance(
                51, title, description,
                getString(R.string.ok), true, false, true,
                Color.parseColor(mPresenter.mModel.colorPrimary.get())
            )
            dialogCloud.show(this, requireActivity().supportFragmentManager, PreviewContactFragment.TAG + " dialog ")
        }
    }

    companion object {
        val TAG = AiMessageFragment::class.java.simpleName

        /**
         * Create a new instance of the fragment.
         *
         * @return A new instance of fragment AiMessageFragment.
         */
        @JvmStatic
        fun newInstance(listener: MessagesListener?, delegate: UpdateAiMessageDelegate): AiMessageFragment {
            // Both objects are stored as Parcelables under SalesEngineMainScope.Names keys, in the
            // bundle that onCreate copies into mPresenter.init. A null listener is stored as null.
            // Either cast throws ClassCastException if its object does not implement Parcelable.
            val args = Bundle()
            val fragment = AiMessageFragment()
            args.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable?)
            args.putParcelable(SalesEngineMainScope.Names.SALES_UPDATE_DELEGATE, delegate as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }
}
