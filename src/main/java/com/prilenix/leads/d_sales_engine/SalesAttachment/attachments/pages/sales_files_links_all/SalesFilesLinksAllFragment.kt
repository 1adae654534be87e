/*
 * Fragment that gets its view, presenter and RxDialog from a Dagger component built in onCreate.
 * Fragment lifecycle events drive setup and teardown. On CREATE the view is attached and the
 * presenter starts from saved state or from the arguments. When the subscription ends at DESTROY,
 * the dialog, presenter and view are cleaned up. A delete goes through confirmation dialog 42,
 * which carries the item back to the positive-button callback and then to the presenter. Errors
 * appear as an OK-only dialog or a try/close dialog, and plain messages appear as a snackbar.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core.SalesFilesLinksAllView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger.DaggerSalesFilesLinksAllComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger.SalesFilesLinksAllContextModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger.SalesFilesLinksAllModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SalesFilesLinksAllFragment : BaseFragment(), ErrorMessages
{
    companion object
    {
        val TAG: String = SalesFilesLinksAllFragment::class.java.simpleName

        fun newInstance(): SalesFilesLinksAllFragment
        {
            return SalesFilesLinksAllFragment()
        }

        // Stores typeStatus under SALES_FILES_LINKS_TYPE, so these arguments reach mPresenter.init
        // on a fresh start.
        fun newInstance(typeStatus: Int) : SalesFilesLinksAllFragment
        {
            val args = Bundle()
            val fragment = SalesFilesLinksAllFragment()
            args.putInt(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE, typeStatus)
            fragment.arguments = args
            return fragment
        }
    }

    // These lateinit fields exist only after inject(this) in onCreate, so no lifecycle callback
    // that runs before onCreate may touch them.
    @Inject lateinit var mView : SalesFilesLinksAllView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter : SalesFilesLinksAllPresenter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The fragment is passed as both context and DialogListener, so dialog button presses come
        // back to this class.
        DaggerSalesFilesLinksAllComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .salesFilesLinksAllModule(SalesFilesLinksAllModule())
                .salesFilesLinksAllContextModule(SalesFilesLinksAllContextModule(this, this as DialogListener))
                .build()
                .inject(this)

        // bindUntilEvent(DESTROY) ends the stream at DESTROY, and that disposal runs the
        // doOnDispose cleanup.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe ({
                    when(it as FragmentEvent)
                    {
                        FragmentEvent.CREATE ->
                        {
                            mView.attachView(mView)

                            // On recreation the saved state wins over the arguments. With the
                            // no-argument newInstance() there are no arguments, so init receives
                            // null.
                            if(savedInstanceState != null)
                                mPresenter.init(savedInstanceState)
                            else
                                mPresenter.init(arguments)
                        }
                        else -> ""
                    }

                }, { throwable ->
                        showErrorDialog(throwable)
                    }
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // This depends on mView being injected in onCreate, and it returns that view's root each
        // time.
        return mView.view()
    }

    override fun onOptionPositiveButtonPressed(dialogID: Int, vararg data: Any?)
    {
        super.onOptionPositiveButtonPressed(dialogID)

        // 42 is the id of the delete confirmation dialog
        if(dialogID == 42)
        {
            // data[0] must be the SalesContentActionModel that showDeleteDialog passed to
            // dialog.show.
            val item = data[0] as SalesContentActionModel
            mPresenter.getDeleteContent(item)
        }
    }

    override fun showErrorDialog(throwable: Throwable)
    {
        super.showErrorDialog(throwable)

        // If isNeedShowErrorDialog returns false, no dialog is shown.
        if(isNeedShowErrorDialog(throwable))
        {
            // A non-zero action goes to the two-button overload as its type.
            val action = getErrorAction(throwable)
            // no follow-up action: plain error with an OK button only
            if(action == 0)
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            else
                showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, type: Int)
    {
        super.showErrorDialog(throwable, type)

        if(isNeedShowErrorDialog(throwable))
            // The type is passed on to the dialog request, so the try/close result can be matched
            // to this error.
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), type)
    }

    override fun showErrorMessage(message : String)
    {
        super.showErrorMessage(message)

        try {
            // The snackbar is anchored to the view's root, and any exception from it stays inside
            // this method.
            SingletonContext.displaySnackbar(mView.view(), message)
        }catch (e : Exception) {}
    }

    fun showDeleteDialog(item : SalesContentActionModel, title : String, description : String, color : Int)
    {
        // This returns early when the fragment is not attached, because requireActivity would
        // throw then.
        if(activity != null)
        {
            val dialog = ConfirmOrCancelDialogFragment.newInstance(
                    42,
                    title,
                    description,
                    getString(R.string.editor_delete),
                    true,
                    true,
                    true,
                    color)

            // The item rides along with the dialog and comes back as data[0] in
            // onOptionPositiveButtonPressed.
            dialog.show(this as DialogListener, requireActivity().supportFragmentManager, PreviewContactFragment.TAG + " dialog ", item)
        }
    }
}
