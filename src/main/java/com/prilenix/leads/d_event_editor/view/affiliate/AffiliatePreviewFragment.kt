/*
 * Shell fragment for an affiliate-type event preview: it builds its Dagger graph in onCreate, then
 * drives the injected presenter and view from RxLifecycle fragment events. On CREATE the view is
 * attached and the presenter is initialised from saved state if present, otherwise from the
 * arguments set by newInstance. When the lifecycle stream ends at DESTROY, the dialog, presenter
 * and view are torn down. Errors go to an RxDialog or a snackbar, and the remaining public methods
 * start the contact, web, chat and team screens.
 */
package com.prilenix.leads.d_event_editor.view.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_chat.ChatActivity
import com.prilenix.leads.c_content.ContentActivity
import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewPresenter
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView
import com.prilenix.leads.d_event_editor.view.affiliate.dagger.AffiliatePreviewContextModule
import com.prilenix.leads.d_event_editor.view.affiliate.dagger.AffiliatePreviewModule
import com.prilenix.leads.d_event_editor.view.affiliate.dagger.DaggerAffiliatePreviewComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class AffiliatePreviewFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog
    @Inject
    lateinit var mPresenter: AffiliatePreviewPresenter
    @Inject
    lateinit var mView: AffiliatePreviewView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, which uses mDialog,
        // mPresenter and mView; the cast to DialogListener throws at runtime unless this fragment
        // implements that interface.
        DaggerAffiliatePreviewComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .affiliatePreviewContextModule(AffiliatePreviewContextModule(this, this as DialogListener))
            .affiliatePreviewModule(AffiliatePreviewModule())
            .build()
            .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which fires doOnDispose: the dialog is
        // cleaned up, then the presenter destroyed, then the view detached.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                // Only CREATE triggers setup; every other lifecycle event is ignored.
                if (it == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state is preferred over arguments, so a recreated fragment is
                    // initialised from its saved bundle rather than the original event.
                    if (savedInstanceState != null) {
                        mPresenter.init(savedInstanceState)
                    }else{
                        mPresenter.init(arguments)
                    }
                }
            }, {
                // Errors on the lifecycle stream are routed to the same dialog handling used for
                // other failures.
                showErrorDialog(it)
            })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the injected view object; inflater and container are not used
        // here.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorKey = getErrorAction(throwable)
            // An action key of 0 gets a single OK dialog; any other key goes to the two-button
            // overload with that key.
            if (errorKey == 0) {
                val errTitle = getErrorTitle(throwable)
                val errMsg = getErrorMessage(throwable)
                val btnTextOk = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errTitle, errMsg, btnTextOk)
            } else {
                showErrorDialog(throwable, errorKey)
            }
        }
    }

    /**
     * Shows a try/close dialog and hands action to RxDialog with the other arguments.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errTitle = getErrorTitle(throwable)
            val errMsg = getErrorMessage(throwable)
            val btnTextConfirm = getString(R.string.try_btn)
            val btnTextCancel = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errTitle, errMsg, btnTextConfirm, btnTextCancel, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception while showing the snackbar is caught and ignored, so the error message is
        // simply not shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

    fun gotoContactDetails(contactID: String?) {
        startActivity(PreviewContactActivity.newInstance(context, contactID, 2))
    }

    fun showWebView(url: String?) {
            startActivity(WebActivity.newInstance(context, url))
    }

    /**
     * Uses requireContext(), which throws if the fragment is not attached, unlike the sibling
     * methods that pass the nullable context.
     */
    fun showChatActivity() {
        startActivity(ChatActivity.newInstance(requireContext(), true, "SHOW_CHAT", true))
    }

    fun showTeamActivity(team: Team?) {
        startActivity(ContentActivity.newInstance(context, team, false))
    }

    companion object {
        /**
         * EventPreviewActivity compares the active fragment's tag with this value to decide
         * whether back finishes the activity.
         */
        val TAG: String = AffiliatePreviewFragment::class.java.simpleName
        /**
         * Stores the event under AppScope.EVENT_OBJECT, the same key EventPreviewActivity uses;
         * the event may be null.
         */
        fun newInstance(event: EventsItem?): AffiliatePreviewFragment {
            val args = Bundle()
            val fragment = AffiliatePreviewFragment()
            args.putParcelable(AppScope.EVENT_OBJECT, event)
            fragment.arguments = args
            return fragment
        }
    }
}
