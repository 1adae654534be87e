/*
 * Hosts the sales image attachments screen. In onCreate, Dagger builds the view, dialog and
 * presenter, and a lifecycle subscription attaches the view and starts the presenter at CREATE,
 * then tears all three down at DESTROY. Between attach and detach the fragment listens on
 * EventBus, so an image-attachment update event reloads the presenter's data. Errors appear
 * through RxDialog, either as a plain OK dialog or as retry/close with an action code, and short
 * messages appear as a snackbar. It also opens the collage picker and the image text editor in the
 * shared container.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesUpdateImageAttachmentEvent
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesPresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger.DaggerSalesImagesComponent
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger.SalesImagesContextModule
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger.SalesImagesModule
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The error-handling overrides below each call super first, then decide what to show.
 */
class SalesImagesFragment : BaseFragment(), ErrorMessages {

    /**
     * Injected fields are usable only after inject runs in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mView: SalesImagesView

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mPresenter: SalesImagesPresenter


    companion object {

        val TAG: String = SalesImagesFragment::class.java.simpleName


        /**
         * No arguments are set here, so init(arguments) in onCreate receives null unless a caller
         * adds them.
         */
        fun newInstance(): SalesImagesFragment {
            return SalesImagesFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors onAttach, so the fragment stops receiving events once it is detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; the event's contents are ignored
     * and the presenter simply reloads.
     */
    @Subscribe
    fun onUpdateView(salesUpdateAttachmentEvent: SalesUpdateImageAttachmentEvent) {
        mPresenter.initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component must be built before the lifecycle subscription, whose callbacks use the
        // injected view, dialog and presenter; the context module receives this fragment in both
        // of its roles.
        DaggerSalesImagesComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .salesImagesModule(SalesImagesModule())
                .salesImagesContextModule(SalesImagesContextModule(this, this))
                .build()
                .inject(this)

        // Lifecycle stream lives until DESTROY; cleanup runs when it is disposed
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    // Cleanup order: the dialog first, then the presenter, and the view is
                    // detached last.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ it ->
                    if ((it as FragmentEvent) === FragmentEvent.CREATE) {
                        // Only the CREATE event attaches the view and initializes the presenter;
                        // every other lifecycle event passes through with no effect.
                        mView.attachView(mView)
                        // Saved state wins over arguments, so a recreated fragment restores from
                        // its bundle instead of from the original arguments.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { throwable -> showErrorDialog(throwable as Throwable) })
    }

    /**
     * The layout comes from SalesImagesView, not from the inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 means no follow-up, so the dialog gets a single OK button. Any nonzero
            // code, say 3, goes to the two-button overload, which carries that 3 along.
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
     * Shows retry and close buttons and passes the action code with them to RxDialog.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val retryBtn = getString(R.string.try_btn)
            val closeBtn = getString(R.string.close_btn)

            mDialog.onRequestDialogShow(
                    false,
                    errorTitle, errorMessage,
                    retryBtn, closeBtn,
                    action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so reporting an error never throws
        // itself.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignore: Exception) {
        }

    }

    fun showTeamImages() {
        // requireActivity throws once the fragment is detached, so navigation is skipped when
        // there is no activity.
        if (activity != null) {
            FragmentRouter.startFragment(R.id.container,
                    requireActivity().supportFragmentManager,
                    CollageImagesFragment.newInstance(2, true), true)
        }
    }

    /**
     * Opens the editor for the given image in the same container, behind the same activity guard.
     */
    fun showTeamImageEditor(image: CollageImageContainer) {
        if (activity != null) {
            FragmentRouter.startFragment(R.id.container,
                    requireActivity().supportFragmentManager,
                    ImageTextEditorFragment.newInstance(image), true)
        }
    }
}
