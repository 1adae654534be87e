/*
 * Screen fragment that gets its presenter, view and dialog from a Dagger component in onCreate and
 * then drives setup from its own lifecycle stream. On the CREATE event it attaches the view and
 * starts the presenter with either the saved state or the fragment arguments. When the stream is
 * disposed it cleans up the dialog, the presenter and the view, in that order. onCreateView
 * returns the injected view's root, so injection must happen before it. The ErrorMessages
 * overrides choose between a one-button dialog, a retry/close dialog that carries an action code,
 * and a snackbar.
 */
package com.prilenix.leads.f_nowwhat_sort.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortPresenter
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView
import com.prilenix.leads.f_nowwhat_sort.view.dagger.DaggerNowWhatSortComponent
import com.prilenix.leads.f_nowwhat_sort.view.dagger.NowWhatSortContextModule
import com.prilenix.leads.f_nowwhat_sort.view.dagger.NowWhatSortModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class NowWhatSortFragment: BaseFragment(), ErrorMessages {

    companion object {
        /**
         * TAG is the class's simple name; the activity compares the active fragment's tag with it
         * to decide whether back should finish.
         */
        val TAG = NowWhatSortFragment::class.java.simpleName

        fun newInstance(): NowWhatSortFragment = NowWhatSortFragment()
    }

    @Inject lateinit var mPresenter: NowWhatSortPresenter
    @Inject lateinit var mView: NowWhatSortView
    @JvmField @Inject var mDialog: RxDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The context module gets this fragment both as the activity-side reference and as the
        // listener; inject fills the three @Inject fields that the stream below and onCreateView
        // depend on.
        DaggerNowWhatSortComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .nowWhatSortModule(NowWhatSortModule())
                .nowWhatSortContextModule(NowWhatSortContextModule(mActivity = this, mListener = this))
                .build()
                .inject(this)

        // The subscription is handed to the base class; errors from the lifecycle stream go to the
        // two-button dialog with action 1.
        setMDisposableLifeCycle(lifecycle()
                .doOnDispose {
                    mDialog!!.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event: FragmentEvent ->
                    when (event) {
                        FragmentEvent.CREATE -> {
                            //fragment created
                            mView.attachView(mView)

                            // Saved state takes priority over arguments, so a recreated fragment
                            // restores from its saved bundle instead of its original arguments.
                            if (savedInstanceState != null) {
                                //load data from savedState
                                mPresenter.init(savedInstanceState)
                            } else {
                                // load data from bundle or start fresh
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {}
                    }
                }, { throwable: Throwable ->
                    /* show error dialog */
                    this.showErrorDialog(throwable, 1)
                }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = mView.view()

    // -------------------------------------- //
    // ----------- ERROR HANDLER ------------ //
    // -------------------------------------- //

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gets a single OK button. Any other value goes to the two-argument
            // overload, which calls its super and checks isNeedShowErrorDialog again before
            // showing try and close buttons.
            if (action == 0) {
                mDialog!!.onRequestDialogShow(false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok))
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable))
            mDialog!!.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action)
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // custom snackbar
        try {
            // Any exception thrown while showing the snackbar is caught and dropped, so reporting
            // a message never throws to the caller.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) { }
    }

}
