/*
 * Hosts an attachments screen whose view, presenter and dialog come from a Dagger component built
 * in onCreate. The creation arguments carry an attachment type and optional search text. When the
 * lifecycle stream emits CREATE, the presenter is initialised from saved state or from those
 * arguments. Dialog, presenter and view are torn down once the stream is cut at DESTROY. While
 * attached, the fragment listens on the default EventBus for search-request events and passes
 * their text to the presenter, and it reports errors through RxDialog prompts or a snackbar.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISearchRequestEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.DaggerSalesAttachmentsComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsContextModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SalesAttachmentsFragment : BaseFragment(), ErrorMessages {

    companion object {

        val TAG: String = SalesAttachmentsFragment::class.java.simpleName

        /**
         * Stores only the attachment type; this bundle is what the presenter receives on a fresh
         * creation.
         */
        fun newInstance(attachmentType: Int): SalesAttachmentsFragment {
            val fragment = SalesAttachmentsFragment()
            val args = Bundle()

            args.putInt(SalesAttachmentsScope.Names.ATTACHMENTS_TYPE, attachmentType)

            fragment.arguments = args
            return fragment
        }

        /**
         * Like the one-argument factory, but also stores the search text under its own key so the
         * presenter can start with a query.
         */
        fun newInstance(attachmentType: Int, searchText: String): SalesAttachmentsFragment {
            val fragment = SalesAttachmentsFragment()
            val args = Bundle()

            args.putInt(SalesAttachmentsScope.Names.ATTACHMENTS_TYPE, attachmentType)
            args.putString(SalesAttachmentsScope.Names.ATTACHMENTS_SEARCH_TEXT, searchText)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These lateinit fields are usable only after inject() in onCreate; onCreateView reads mView,
     * which works because onCreate runs first.
     */
    @Inject
    lateinit var mView: SalesAttachmentsView

    @Inject
    lateinit var mPresenter: SalesAttachmentsPresenter

    @Inject
    lateinit var mDialog: RxDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check avoids a second registration, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the posting thread by default and passes the event's request text straight to the
     * presenter.
     */
    @Subscribe
    fun onImageUpdated(event: UpdateSocialAISearchRequestEvent) {
        mPresenter.updateInitialSearchText(event.requestText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before the lifecycle subscription below, because its callbacks and
        // the cleanup use the injected fields.
        DaggerSalesAttachmentsComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .salesAttachmentsModule(SalesAttachmentsModule())
                .salesAttachmentsContextModule(SalesAttachmentsContextModule(this, this))
                .build()
                .inject(this)

        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe( {
                    // Only CREATE triggers initialisation; every other lifecycle event is ignored.
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // Saved state wins over arguments; onSaveInstanceState copies the
                            // arguments into it, so newInstance(2, "cats") still yields type 2 and
                            // "cats" after recreation.
                            if (savedInstanceState != null)
                                mPresenter.init(savedInstanceState)
                             else
                                mPresenter.init(arguments)

                        }
                        else -> {}
                    }
                }, {
                    // Errors raised in the lifecycle stream go through the same dialog flow as
                    // other errors.
                    showErrorDialog(it)
                })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the creation arguments into the saved bundle, so the restore branch in onCreate
        // finds the same keys.
        arguments?.let { outState.putAll(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The injected view supplies its own root view, so the inflater and container are not
        // consulted.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action code 0 gives a single OK dialog; any other code hands off to the two-button
            // retry/close variant below with that code.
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

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // Passes the action code together with the retry and close labels to the dialog.
            mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn),
                    action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception thrown while showing the snackbar is caught and dropped, so it never
        // reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {}
    }

}
