/*
 * Shows the About page of the train-AI pager. onCreate builds a Dagger component, passing this
 * fragment to the context module twice, and injects the dialog, presenter and view. It then
 * subscribes to fragment lifecycle events: CREATE attaches the view and hands the arguments to the
 * presenter, and disposal at DESTROY tears all three down. onCreateView returns the injected view,
 * and errors end up as dialogs or snackbars.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about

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
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger.AboutContextModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger.AboutModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger.DaggerAboutComponent
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import javax.inject.Inject

class AboutFragment : BaseFragment(), ErrorMessages {
    companion object {
        val TAG: String = AboutFragment::class.java.simpleName

        /**
         * The delegate travels in the arguments under NOWAI_DATA_DELEGATE and reaches the
         * presenter via init(arguments); it must implement Parcelable, or the cast throws
         * ClassCastException.
         */
        fun newInstance(listener: TrainAiDelegate): AboutFragment {
            val args = Bundle()
            val fragment = AboutFragment()
            args.putParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, listener as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }

    /**DAGGER*/
    @JvmField
    @Inject
    var mDialog: RxDialog? = null
    @JvmField
    @Inject
    var mPresenter: AboutPresenter? = null
    @JvmField
    @Inject
    var mView: AboutView? = null

    /**
     * Injection must come before the subscription, since every lifecycle callback dereferences the
     * injected fields with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAboutComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .aboutModule(AboutModule())
            .aboutContextModule(AboutContextModule(this, this))
            .build().inject(this)

        setMDisposableLifeCycle(
            lifecycle().doOnDispose {
                // Runs when bindUntilEvent(DESTROY) disposes the upstream on DESTROY, releasing
                // the dialog, presenter and view in that order.
                mDialog!!.onCleanUp()
                mPresenter!!.onDestroy()
                mView!!.detachView()
            }.compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe({
                // Setup runs only on CREATE. The presenter is initialised from the original
                // arguments, which the framework keeps when the fragment is recreated.
                if (it == FragmentEvent.CREATE) {
                    mView!!.attachView(mView!!)
                    if (savedInstanceState != null) {
                        mPresenter!!.init(arguments)
                    } else {
                        mPresenter!!.init(arguments)
                    }
                }
            }, {
                // Any error in the lifecycle stream is shown through the error-dialog path below.
                showErrorDialog(it)
            })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreate always runs before onCreateView, so the injected view is already set here.
        return mView!!.view()
    }

    /**INHERITED*/
    override fun showErrorDialog(throwable: Throwable) {
        // An action of 0 gets a one-button OK dialog; any other value, for example 2, goes to the
        // two-button overload with that value.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            when (errorAction) {
                0 -> {
                    val title = getErrorTitle(throwable)
                    val message = getErrorMessage(throwable)
                    val okBtn = getString(R.string.ok)
                    mDialog!!.onRequestDialogShow(false, title,
                        message, okBtn)
                }

                else -> {
                    showErrorDialog(throwable, errorAction)
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        // The filter is repeated so that direct callers of this overload are checked too; the
        // action is passed to the dialog along with the try and close strings.
        if (isNeedShowErrorDialog(throwable)){
            val title = getErrorTitle(throwable)
            val message = getErrorMessage(throwable)
            val okBtn = getString(R.string.try_btn)
            val cancelBtn = getString(R.string.close_btn)

            mDialog!!.onRequestDialogShow(false, title,
                message, okBtn,
                cancelBtn, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // The message goes to a snackbar on the page's root view; any exception thrown while
        // showing it is caught and dropped.
        try {
            val messageView = mView
            SingletonContext.displaySnackbar(messageView!!.view(), errorMessage)
        } catch (ex: java.lang.Exception) {
        }
    }
}
