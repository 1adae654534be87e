/*
 * Hosts one tab of the sales files-and-links attachment screen and wires it to an injected dialog,
 * presenter and view. In onCreate it builds the Dagger graph, then reacts to the CREATE lifecycle
 * event by attaching the view and initializing the presenter. When the fragment is destroyed, the
 * dialog, presenter and view are released. While attached it listens on EventBus, and any
 * SalesUpdateAttachmentEvent reloads data through the presenter. It also turns errors into dialogs
 * or snackbars, opens the full-list fragment, and shows a delete confirmation whose positive
 * answer sends the content id to the presenter.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateAttachmentEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core.SalesFilesLinksView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger.DaggerSalesFilesLinksComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger.SalesFilesLinksContextModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger.SalesFilesLinksModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements ErrorMessages so the model can forward its failures here for display.
 */
class SalesFilesLinksFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesFilesLinksPresenter

    @Inject
    lateinit var mView: SalesFilesLinksView

    companion object {
        /**
         * With no arguments, a fresh instance calls mPresenter.init with a null bundle.
         */
        fun newInstance(): SalesFilesLinksFragment {
            return SalesFilesLinksFragment()
        }

        val TAG = SalesFilesLinksFragment::class.java.simpleName

        /**
         * The tab id goes into the arguments bundle, which onCreate passes to mPresenter.init when
         * there is no saved state.
         */
        fun newInstance(
            id: Int
        ): SalesFilesLinksFragment {
            val bundle = Bundle()
            val fragment = SalesFilesLinksFragment()

            bundle.putInt(
                SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE,
                id
            )

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The check matters because EventBus throws when an already registered subscriber
        // registers again, for example after a second attach.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Any SalesUpdateAttachmentEvent posted while the fragment is attached makes the presenter
     * load its data again.
     */
    @Subscribe
    fun onUpdateView(salesUpdateAttachmentEvent: SalesUpdateAttachmentEvent) {
        mPresenter.initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before the lifecycle subscription below, since both of its
        // callbacks use mDialog, mPresenter and mView; the fragment is passed twice to the context
        // module.
        DaggerSalesFilesLinksComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .salesFilesLinksModule(SalesFilesLinksModule())
            .salesFilesLinksContextModule(SalesFilesLinksContextModule(this, this))
            .build()
            .inject(this)

        // The subscription lives until the DESTROY event, when doOnDispose cleans up the dialog,
        // then the presenter, then detaches the view.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()

                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({

                when (it) {

                    // Only CREATE is handled, and a saved bundle takes priority over the
                    // arguments, so a restored fragment is initialized from its saved state.
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)

                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                    else -> false
                }

            }, {
                // Errors from the lifecycle stream are shown through the same error dialog path as
                // presenter failures.
                showErrorDialog(it)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout belongs to the injected view object rather than being inflated here.
        return mView.view()
    }

    override fun onOptionPositiveButtonPressed(
        option: Int,
        vararg data: Any?
    ) {
        super.onOptionPositiveButtonPressed(option)

        // Option 42 is the request code that showDeleteDialog uses, so only that confirmation
        // starts a delete; a missing or non-Int first datum becomes -1.
        when (option) {
            // delete confirmation dialog
            42 -> {
                mPresenter.getDeleteContent(data[0] as? Int ?: -1)
            }
            else -> false
        }

    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)

        if (isNeedShowErrorDialog(throwable)) {
            val actionForError = getErrorAction(throwable)

            // Action 0 means there is nothing to retry, so a plain OK dialog is shown; any other
            // action goes to the overload with try and close buttons.
            if (actionForError == 0) {
                mDialog.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, actionForError)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        // The action marker goes to the dialog so that a retry press can be matched to the failed
        // operation.
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                cancellable = false,
                title = getErrorTitle(throwable),
                description = getErrorMessage(throwable),
                confirm = getString(R.string.try_btn),
                reject = getString(R.string.close_btn),
                actionMarker = action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)

        // Any exception from showing the snackbar is swallowed, so reporting an error message
        // never crashes the screen.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showAllContent(tabID : Int) {
        // This is skipped while detached; otherwise R.id.container gets the all-content fragment
        // for the given tab.
        if (activity != null) {
            val fragmentManager = requireActivity().supportFragmentManager
            FragmentRouter.startFragment(
                R.id.container,
                fragmentManager,
                SalesFilesLinksAllFragment.newInstance(tabID), true
            )
        }
    }

    fun showDeleteDialog(
        contentID: Int?,
        title: String,
        description: String,
        color: Int
    ) {
        // contentID is handed to show() along with request code 42, the same code that
        // onOptionPositiveButtonPressed checks before deleting.
        if (activity != null) {
            ConfirmOrCancelDialogFragment.newInstance(
                42,
                title,
                description,
                getString(R.string.editor_delete),
                true,
                true,
                true,
                color
            )
                .show(
                    this,
                    requireActivity().supportFragmentManager,
                    PreviewContactFragment.TAG + " dialog ",
                    contentID
                )
        }
    }

}
