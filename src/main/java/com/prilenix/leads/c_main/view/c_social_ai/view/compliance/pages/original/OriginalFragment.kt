/*
 * Fragment that builds its presenter, view and dialog through Dagger in onCreate and drives them
 * from an RxLifecycle subscription. On the CREATE event it attaches the view and hands the
 * presenter either the saved state or a copy of the arguments. The subscription ends at DESTROY,
 * and its dispose hook then cleans up the dialog, the presenter and the view, in that order. The
 * delegate is kept as a Parcelable in the arguments and written again into each saved state, so a
 * recreated fragment can pass it on. Errors appear through the injected RxDialog, or as a snackbar
 * on the view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger.DaggerOriginalComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger.OriginalContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger.OriginalModule
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class OriginalFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG: String = OriginalFragment::class.java.simpleName

        /**
         * The listener must also implement Parcelable, or the cast throws ClassCastException; it
         * is stored under the pager's delegate key.
         */
        fun newInstance(listener: ComplianceDelegate): OriginalFragment {
            val args = Bundle()
            val fragment = OriginalFragment()
            args.putParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE, listener as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fields stay null until inject runs in onCreate, and every later use dereferences them
     * with !!.
     */
    @JvmField
    @Inject
    var mPresenter: OriginalPresenter? = null

    @JvmField
    @Inject
    var mView: OriginalView? = null

    @JvmField
    @Inject
    var mDialog: RxDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the lifecycle subscription below, since its callbacks and
        // onCreateView use the injected fields. The cast requires this fragment to implement
        // DialogListener.
        DaggerOriginalComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .originalModule(OriginalModule())
            .originalContextModule(OriginalContextModule(this, this as DialogListener))
            .build()
            .inject(this)

        // doOnDispose sits upstream of bindUntilEvent, so it fires when DESTROY ends the stream or
        // when mDisposableLifeCycle is disposed.
        this.mDisposableLifeCycle = this.lifecycle()
            .doOnDispose(Action {
                mDialog!!.onCleanUp()
                mPresenter!!.onDestroy()
                mView!!.detachView()
            })
            .compose<FragmentEvent>(this.bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
            .subscribe(
                Consumer { fragmentEvent ->
                    if (fragmentEvent === FragmentEvent.CREATE) {
                        mView!!.attachView(mView!!)
                        // A non-null bundle means the fragment is being recreated, and the
                        // delegate comes from what onSaveInstanceState wrote.
                        if (savedInstanceState != null) {
                            mPresenter!!.init(savedInstanceState)
                        } else {
                            // A copy, as init empties the bundle and onSaveInstanceState reads
                            // the delegate from the arguments.
                            mPresenter!!.init(arguments?.let { Bundle(it) })
                        }
                    }
                },
                Consumer { this.showErrorDialog(it) }
            )
    }

    /**
     * Returns the injected view's root, so this depends on onCreate having injected mView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mView!!.view()

    /**
     * The delegate is read from the arguments, not from the presenter, so each save stores the
     * same Parcelable; with no arguments, null is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE,
            arguments?.getParcelable<Parcelable>(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)
        )
    }

    /**
     * Error type 0 gets a single OK button; any other value is passed on as the action to the
     * overload with try and close buttons.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (this.isNeedShowErrorDialog(throwable)) {
            val errorType = this.getErrorAction(throwable)

            if (errorType == 0) {
                val errorTitle = this.getErrorTitle(throwable)
                val errorMessage = this.getErrorMessage(throwable)
                val acceptButtonName = this.getString(R.string.ok)
                mDialog!!.onRequestDialogShow(false, errorTitle, errorMessage, acceptButtonName)
            } else {
                this.showErrorDialog(throwable, errorType)
            }

        }
    }

    /**
     * Nothing is shown when isNeedShowErrorDialog rejects the throwable; otherwise action goes to
     * the dialog along with both button labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (this.isNeedShowErrorDialog(throwable)) {
            val errorTitle = this.getErrorTitle(throwable)
            val errorMessage = this.getErrorMessage(throwable)
            val acceptButtonName = this.getString(R.string.try_btn)
            val cancelButtonName = this.getString(R.string.close_btn)
            mDialog!!.onRequestDialogShow(
                false, errorTitle, errorMessage,
                acceptButtonName, cancelButtonName, action
            )
        }
    }

    /**
     * Any exception here, including a null mView, is swallowed, and the message is then dropped.
     */
    override fun showErrorMessage(errorMessage: String) {
        try {
            SingletonContext.displaySnackbar(mView!!.view(), errorMessage)
        } catch (e: Exception) {
        }

    }
}
