/*
 * Hosts the brand page of the AI training pager. A factory packs a TrainAiDelegate into the
 * fragment's arguments, and onCreate builds the Dagger graph to inject the dialog, presenter and
 * view. A lifecycle subscription then attaches the view and starts the presenter once on CREATE,
 * and tears all three down at DESTROY. onCreateView only returns the view object that the injected
 * BrandView already built. Error reports from the model arrive here and become an OK dialog, a
 * retry/close dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand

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
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger.BrandContextModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger.BrandModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger.DaggerBrandComponent
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class BrandFragment : BaseFragment(), ErrorMessages {

    companion object {
        /**
         * The delegate is stored under NOWAI_DATA_DELEGATE because BrandPresenter.init looks for
         * exactly that key and backs out of the screen if it is missing.
         */
        fun newInstance(listener: TrainAiDelegate): BrandFragment {
            val args = Bundle()
            val fragment = BrandFragment()
            args.putParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, listener)
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "BrandFragment"

        fun getTAG(): String {
            return TAG
        }
    }

    @JvmField
    @Inject
    var mDialog: RxDialog? = null

    @JvmField
    @Inject
    var mPresenter: BrandPresenter? = null

    @JvmField
    @Inject
    var mView: BrandView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //region Dagger2     - mPresenter, mView
        DaggerBrandComponent
            .builder()//
            .appComponent(BaseApplication.getAppComponent())//
            .brandModule(BrandModule())//
            .brandContextModule(BrandContextModule(
                mContext = this,
                dialogListener = this
            ))//
            .build()//
            .inject(this)
        //endregion

        mDisposableLifeCycle =

            //region   lifecycle.init.clear  Dagger2    mView      AttachView     mPresenter
            lifecycle()                   //                               FragmentEvent.CREATE
                .doOnDispose {//                                          cleanup when the lifecycle subscription ends
                    // Runs when the subscription is disposed, either at DESTROY via bindUntilEvent
                    // or when mDisposableLifeCycle is disposed. The fields are non-null here
                    // because injection happened before subscribing.
                    mDialog!!.onCleanUp()
                    mPresenter!!.onDestroy()
                    mView!!.detachView()
                }//
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
                    { lifecycleEvent ->
                        if (lifecycleEvent == FragmentEvent.CREATE) {//     !!!      once    !!!
                            mView!!.attachView(mView!!)
                            // Saved state takes priority over arguments. After recreation, the
                            // saved bundle must therefore hold the delegate under the same key, or
                            // the presenter leaves the screen.
                            if (savedInstanceState != null) {
                                mPresenter!!.init(savedInstanceState)//
                            } else {
                                mPresenter!!.init(arguments)//
                            }
                        }
                    },
                    { throwable ->
                        showErrorDialog(throwable)
                    }
                )
        //endregion
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from BrandView rather than the inflater, which relies on the injection
        // in onCreate having run first.
        return mView!!.view()
    }

    //region ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~    DIALOG_ERROR
    /*
                DIALOG ERROR
     ______________________________________________ */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable);
            // Action 0 means there is no retry action, so a single OK button is shown. Any other
            // value falls through to the two-button retry/close dialog, which carries that action.
            if (action == 0) {
                val title = getErrorTitle(throwable)
                val message = getErrorMessage(throwable)
                val textOk = getString(R.string.ok)
                mDialog!!.onRequestDialogShow(false, title, message, textOk)
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val textTryAgain = getString(R.string.try_btn)
            val textClose = getString(R.string.close_btn)
            mDialog!!.onRequestDialogShow(false, title, message, textTryAgain, textClose, action)
        }
    }
    //endregion

    override fun showErrorMessage(errorMessage: String) {
        // Any exception while showing the snackbar, including one from a null mView, is swallowed,
        // so reporting an error cannot crash the fragment.
        try { SingletonContext.displaySnackbar(mView!!.view(), errorMessage) }
        catch (e:Exception) {}
    }

}
