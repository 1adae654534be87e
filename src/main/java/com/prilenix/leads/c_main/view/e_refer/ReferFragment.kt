/*
 * Shows the refer screen using the same Dagger and lifecycle pattern as the course player.
 * onCreate injects the presenter, view and dialog. A lifecycle subscription then attaches the view
 * and initialises the presenter on CREATE, and tears them down when the binding ends at DESTROY.
 * Unlike the player, this screen sets no window flag and handles no player events. It also offers
 * two navigation helpers: one opens a URL in WebActivity and one launches an Intent the caller has
 * already built.
 */
package com.prilenix.leads.c_main.view.e_refer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentPresenter
import com.prilenix.leads.c_main.view.f_refer.view.dagger.DaggerReferFragmentComponent
import com.prilenix.leads.c_main.view.f_refer.view.dagger.ReferFragmentContextModule
import com.prilenix.leads.c_main.view.f_refer.view.dagger.ReferFragmentModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

class ReferFragment : BaseFragment(), ErrorMessages {
    //fields

    @Inject
    lateinit var mPresenter: ReferFragmentPresenter

    @Inject
    lateinit var mView: ReferFragmentView

    @Inject
    lateinit var mDialog: RxDialog

    //lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Dagger
        DaggerReferFragmentComponent.builder().appComponent(BaseApplication.appComponent)
            .referFragmentModule(ReferFragmentModule())
            .referFragmentContextModule(ReferFragmentContextModule(this, this))
            .build()
            .inject(this)

        // doOnDispose sits upstream of bindUntilEvent(DESTROY), so teardown runs when DESTROY ends
        // the stream. The dialog is cleaned up first, then the presenter, then the view.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // A recreated fragment restores from its saved bundle. A fresh one
                            // uses arguments, which are null because newInstance sets none.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            }
                            else {
                                mPresenter.init(arguments)
                            }
                        }
                        else -> {}
                    }
                }, {
                    // An error ends the lifecycle subscription and is routed into the dialog flow
                    // below.
                    showErrorDialog(it)
                })
        )
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout comes from the injected view, not from the inflater.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // An action of 0 gives a single OK dialog. Any non-zero action gives try and close
            // buttons that carry that action.
            if (action == 0) {

                mDialog
                    .onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok)

                    )
            }
            else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {

            // Skipped entirely when isNeedShowErrorDialog rejects the throwable.
            mDialog
                .onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action
                )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Failures while showing the snackbar are swallowed, so no Exception reaches the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {

        }
    }

    fun showWebView(url: String?) {
        // WebActivity.newInstance builds the launch Intent from the fragment's context, and a null
        // url is passed through unchanged.
        startActivity(WebActivity.newInstance(context, url))
    }

    fun showOtherAppMenu(intent: Intent) {
        // The caller builds the whole Intent, and this method only starts it.
        startActivity(intent)
    }

    //static
    companion object {
        val TAG: String = ReferFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): ReferFragment {
            // No arguments bundle is attached, so a fresh instance initialises its presenter with
            // null.
            return ReferFragment()
        }
    }
}
