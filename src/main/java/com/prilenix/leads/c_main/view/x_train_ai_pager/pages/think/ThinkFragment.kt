/*
 * Hosts the think page of the train-AI pager by building its Dagger graph in onCreate and then
 * tying presenter start and teardown to the fragment lifecycle stream. Injection must come first,
 * since the other members dereference the injected view, presenter and dialog with !!. Errors that
 * the model forwards here, or that the lifecycle stream raises, are shown as a dialog or a
 * snackbar.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger.DaggerThinkComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger.ThinkContextModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger.ThinkModule

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import javax.inject.Inject

class ThinkFragment : BaseFragment(), ErrorMessages {

    @Inject
    @JvmField
    var mView: ThinkView? = null

    @Inject
    @JvmField
    var mPresenter: ThinkPresenter? = null

    @Inject
    @JvmField
    var mDialog: RxDialog? = null

    companion object {
        val TAG = "ThinkFragment"

        /**
         * The delegate travels as a Parcelable under NOWAI_DATA_DELEGATE, and ThinkPresenter.init
         * reads it back from that same key; if the key is missing, the page backs out.
         */
        fun newInstance(listener: TrainAiDelegate): ThinkFragment {
            val bundle = Bundle()
            val fragment = ThinkFragment()
            bundle.putParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, listener)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ThinkContextModule receives this fragment twice, and this step must run before the
        // lifecycle subscription below, because that subscription uses the injected fields.
        DaggerThinkComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .thinkModule(ThinkModule())
            .thinkContextModule(ThinkContextModule(this, this))
            .build()
            .inject(this)
        // The cleanup sits in doOnDispose above bindUntilEvent, so it runs when the stream is
        // disposed, including when DESTROY ends it; it releases the dialog, then the presenter,
        // then the view.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog!!.onCleanUp()
                    mPresenter!!.onDestroy()
                    mView!!.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    if (it == FragmentEvent.CREATE) {
                        mView!!.attachView(mView!!)
                        // A restored state takes priority over the arguments, and the presenter
                        // backs out if the chosen bundle lacks the delegate key.
                        if (null != savedInstanceState) {
                            mPresenter!!.init(savedInstanceState)
                        } else {
                            mPresenter!!.init(arguments)
                        }
                    }
                }, {
                    // Exceptions thrown inside the onNext lambda, such as the ParseException or
                    // OutOfDateRangeException declared by init, arrive here as errors and are
                    // shown in the dialog.
                    showErrorDialog(it)
                })
        )
    }

    /**
     * The layout comes from the injected view, so this relies on injection having run in onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = mView!!.view()


    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // For action 0 a single OK button is shown; any other value goes to the two-button
            // overload, which carries that action along with the try and close labels.
            if (errorAction == 0) {
                mDialog!!.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.ok))
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog!!.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        try {
            // Any exception while showing the snackbar is swallowed, so reporting an error message
            // cannot itself throw.
            SingletonContext.displaySnackbar(mView!!.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

}
