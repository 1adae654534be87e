/*
 * Acts as a thin shell around a Dagger-injected view, presenter and dialog. onCreate injects them,
 * then reacts to the lifecycle's CREATE event by attaching the view and initialising the presenter
 * from saved state or the newInstance arguments. At DESTROY it releases dialog, presenter and view
 * in that order. Between onAttach and onDetach the fragment is registered on EventBus and forwards
 * settings and contact-ID events to the presenter. Public show methods open the library,
 * attachment, settings and web screens, and library and attachment picks come back through
 * activity-result launchers that tag them 125 and 124. Errors become either a single-button dialog
 * or a retry dialog.
 */
package com.prilenix.leads.c_main.view.c_sales_ai

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.prilenix.leads._base_leadsy.eventbus.sales.UpdateSalesContactID
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.DaggerSalesAIFragmentComponent
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentContextModule
import com.prilenix.leads.c_main.view.c_sales_ai.dagger.SalesAIFragmentModule
import com.prilenix.leads.c_main.view.c_sales_ai.view.SalesAISettingsActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesMessage.SalesLibraryActivity
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class SalesAIFragment: BaseFragment(), ErrorMessages {

    companion object {
        /**
         * SalesAIActivity compares the active fragment's tag against this value to decide that
         * back should finish the activity.
         */
        val TAG: String = SalesAIFragment::class.java.simpleName

        /**
         * The argument keys are SalesAIActivity's extra keys, so presenter.init reads the same
         * keys whether it gets these arguments or a saved bundle.
         */
        @JvmStatic fun newInstance(isHomeActionAvailable: Boolean, attachment: Int, contactID: String, diskType: String): SalesAIFragment{
            val fragment = SalesAIFragment()
            val bundle = Bundle()
            bundle.putBoolean(SalesAIActivity.SALES_IS_HOME_ACTION, isHomeActionAvailable)
            bundle.putInt(SalesAIActivity.SALES_ACTION_ID, attachment)
            bundle.putString(SalesAIActivity.SALES_CONTACT_ID, contactID)
            bundle.putString(SalesAIActivity.SALES_DISK_TYPE, diskType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by the Dagger inject call in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mView: SalesAIFragmentView
    @Inject lateinit var mPresenter: SalesAIFragmentPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard keeps the fragment from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With no threadMode given, both subscribers run on whatever thread posted the event.
     */
    @Subscribe fun onUpdateSocialAISettings(event: UpdateSalesAISettingsEvent) {
        mPresenter.updateSalesAISettings(event)
    }

    @Subscribe fun onUpdateSalesAIContact(event: UpdateSalesContactID) {
        mPresenter.updateSalesAIContactID(event.contactID, event.diskType)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription, because both the dispose and
        // CREATE handlers use the injected fields.
        DaggerSalesAIFragmentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesAIFragmentModule(SalesAIFragmentModule())
            .salesAIFragmentContextModule(SalesAIFragmentContextModule(this, this))
            .build().inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes upstream and so triggers the
        // cleanup in doOnDispose. Setting the subscription via setMDisposableLifeCycle lets the
        // base class hold it.
        setMDisposableLifeCycle(this.lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }.compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe( {
                when(it){
                    FragmentEvent.CREATE -> {
                        // Only CREATE is acted on. A non-null saved bundle takes precedence, so
                        // after recreation the presenter initialises from it and not from the
                        // newInstance arguments.
                        mView.attachView(mView)
                        savedInstanceState?.let { bundle ->
                            mPresenter.init(bundle)
                        } ?: run {
                            mPresenter.init(arguments)
                        }
                    }
                    else -> {}
                }
            }, {
                // A failure in the lifecycle stream surfaces through the same error dialog path.
                showErrorDialog(it)
            }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the injected view object; inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)){
            val errorAction = getErrorAction(throwable)
            // Action 0 means there is nothing to retry, so the user gets an OK-only dialog. Any
            // other value, for example 3, goes to the overload and produces try/close buttons that
            // carry 3.
            if (errorAction == 0){
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val okBtn = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, okBtn)
            }else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // The check is repeated here because this overload can also be called directly, not only
        // from the one above.
        if (isNeedShowErrorDialog(throwable)){
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val tryBtn = getString(R.string.try_btn)
            val cancelBtn = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, tryBtn, cancelBtn, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from building or showing the snackbar is swallowed, so an unavailable view
        // does not crash the fragment.
        try { SingletonContext.displaySnackbar(mView.view(), errorMessage) } catch (ignore: Exception){}
    }

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    // Result code 125 identifies a message picked from the sales library
    val mSalesMessagesResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Cancelled or data-less results are dropped without telling the presenter. The null check
        // makes the later data!! unable to throw.
        if (it.resultCode == Activity.RESULT_OK && it.data != null){
            mPresenter.onActivityResult(125, it.resultCode, it.data!!)
        }
    }

    // Result code 124 identifies a picked sales attachment
    val mSalesAttachmentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null){
            mPresenter.onActivityResult(124, it.resultCode, it.data!!)
        }
    }

    fun showLibrary() {
        // Nothing is launched when the fragment is not attached to an activity.
        activity?.let { a->
            mSalesMessagesResultLauncher.launch(SalesLibraryActivity.newInstance(a))
        }
    }

    fun showAttachments() {
        activity?.let { a->
            mSalesAttachmentResultLauncher.launch(SalesAttachmentActivity.newInstance(context, 2))
        }
    }

    fun showSalesAISettings(event: UpdateSalesAISettingsEvent) {
        // Unlike the neighbouring methods, requireContext throws IllegalStateException if the
        // fragment is detached.
        startActivity(SalesAISettingsActivity.newInstance(requireContext(), event))
    }

    fun showSalesAIMessage(event: UpdateSalesAIMessageObject, pageID: Int) {
        // pageID is passed to the settings screen together with the message event.
        activity?.let { a->
            startActivity(SalesAISettingsActivity.newInstance(a, event, pageID))
        }
    }
}
