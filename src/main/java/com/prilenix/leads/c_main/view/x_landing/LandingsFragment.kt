/*
 * Fragment for the landings screen that builds its Dagger graph in onCreate and then drives its
 * view and presenter from the rxlifecycle event stream. On CREATE the view is attached and the
 * presenter is initialised. When the stream is disposed at DESTROY, the dialog, presenter and view
 * are torn down in that order. onCreateView returns the view that LandingsFragmentView already
 * holds, so injection must finish before the view is created. The public helpers open preview, web
 * and premium web activities, and the ErrorMessages overrides send failures to a snackbar or an
 * RxDialog.
 */
package com.prilenix.leads.c_main.view.x_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentPresenter
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentView
import com.prilenix.leads.c_main.view.x_landing.dagger.DaggerLandingsFragmentComponent
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentContextModule
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentModule
import com.prilenix.leads.d_landing_editor.PreviewActivity
import com.prilenix.leads.e_prem_web.PremWebActivity
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import kotlin.jvm.JvmStatic

class LandingsFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: LandingsFragmentView

    @Inject
    lateinit var mPresenter: LandingsFragmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the subscription so that mDialog, mView and mPresenter are set
        // before any callback uses them. The context module receives this fragment for both of its
        // arguments.
        DaggerLandingsFragmentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .landingsFragmentModule(LandingsFragmentModule())
            .landingsFragmentContextModule(LandingsFragmentContextModule(this, this))
            .build().inject(this)
        // bindUntilEvent(DESTROY) cuts the stream at destroy and disposes upstream, which fires
        // doOnDispose and runs the cleanup. The resulting disposable is handed to the base class.
        setMDisposableLifeCycle(lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                if (fragmentEvent == FragmentEvent.CREATE) {
                    mView.attachView(mView)
                    // Saved state takes priority over arguments. newInstance sets no arguments, so
                    // on a first launch init receives null unless arguments were added elsewhere.
                    if(savedInstanceState!=null){
                        mPresenter.init(savedInstanceState)
                    }else{
                        mPresenter.init(arguments)
                    }
                }

            }, { throwable -> (this as ErrorMessages).showErrorDialog(throwable) })
        )
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so reporting an error cannot
        // itself throw.
        try {
            SingletonContext.displaySnackbar(mView.view(),errorMessage)
        }catch (e:Exception){}
    }


    fun showLandingCard(card: LandingCard){
        startActivity(PreviewActivity.newInstance(requireContext(),card))
    }

    fun showWebView(url:String){
        startActivity(WebActivity.newInstance(context,url))
    }

    fun showPremWebView(url:String){
        startActivity(PremWebActivity.newInstance(context,url))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }


    /**
     * This also serves as the error handler of the lifecycle subscription. Errors that
     * isNeedShowErrorDialog rejects are dropped silently.
     */
    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // no retry action: show a plain OK dialog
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

    /**
     * Shows a two-button dialog with try and close labels and hands the action code to RxDialog.
     * It repeats the isNeedShowErrorDialog check, so direct callers get the same filtering.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action
            )
        }
    }

    companion object {
        val TAG: String = LandingsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): LandingsFragment {
            return LandingsFragment()
        }
    }

}
