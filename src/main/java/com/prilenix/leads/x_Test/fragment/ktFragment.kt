/*
 * A screen backed by an injected view, presenter and RxDialog. onCreate builds the Dagger graph
 * and ties cleanup to the rx lifecycle stream, and onCreateView then returns the injected view's
 * View. While attached, it forwards WebsitesSearchModel events from the default EventBus to the
 * presenter.
 */
package com.prilenix.leads.x_Test.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads._base_leadsy.view.WebActivity
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisScope
import com.prilenix.leads.d_landing_editor.PreviewActivity
import com.prilenix.leads.e_prem_web.PremWebActivity
import com.prilenix.leads.x_Test.fragment.core.ktPresenter
import com.prilenix.leads.x_Test.fragment.core.ktView
import com.prilenix.leads.x_Test.fragment.dagger.DaggerktComponent
import com.prilenix.leads.x_Test.fragment.dagger.ktContextModule
import com.prilenix.leads.x_Test.fragment.dagger.ktModule
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class ktFragment : BaseFragment(), ErrorMessages {
    @JvmField
    @Inject
    var mDialog: RxDialog? = null

    @JvmField
    @Inject
    var mView: ktView? = null

    @JvmField
    @Inject
    var mPresenter: ktPresenter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isRegistered guard stops a repeat attach from registering twice, which EventBus
        // rejects with an exception; onDetach mirrors this check.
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

    @Subscribe
    fun onUpdateView(searchModel: WebsitesSearchModel?) {
        mPresenter!!.initSearch(searchModel!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new component is built per fragment instance; AppComponent supplies shared bindings,
        // and the context module receives this fragment as both arguments.
        DaggerktComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .ktModule(ktModule())
            .ktContextModule(ktContextModule(this, this))
            .build().inject(this)

        // bindUntilEvent(DESTROY) ends the stream at DESTROY and disposes the upstream, which
        // fires doOnDispose. Dialog, presenter and view are then cleaned up in that order, and
        // stream errors go to showErrorDialog.
        mDisposableLifeCycle = lifecycle().doOnDispose {
            mDialog!!.onCleanUp()
            mPresenter!!.onDestroy()
            mView!!.detachView()
        }.compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                if (fragmentEvent == FragmentEvent.CREATE) {
                    mView!!.attachView(mView!!)
                    if (savedInstanceState != null) {
                        mPresenter!!.init(savedInstanceState)
                    } else {
                        mPresenter!!.init(arguments)
                    }
                }
            }) { throwable -> showErrorDialog(throwable) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return mView!!.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 gives a one-button OK dialog; any other value, for example 3, goes to the
            // overload as a try/close dialog carrying 3.
            if (errorAction == 0) {
                mDialog!!.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            mDialog!!.onRequestDialogShow(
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
        try {
            // Any exception from getting the view or showing the snackbar is caught and dropped,
            // so no message appears.
            SingletonContext.displaySnackbar(mView!!.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showLandingCard(card: LandingCard?) {
        // requireContext throws IllegalStateException when the fragment is detached, and a null
        // card throws at the !!.
        startActivity(PreviewActivity.newInstance(requireContext(), card!!))
    }

    fun showWebView(url: String?) {
        startActivity(WebActivity.newInstance(context, url))
    }

    fun showPremWebView(url: String?) {
        startActivity(PremWebActivity.newInstance(context, url))
    }

    fun showFragment() {
        // A freshly constructed ContactEnhancementInfo is passed on, and the swap happens only
        // while an activity is attached.
        var info = ContactEnhancementInfo()
        if (activity != null) {
            FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                PersonalAnalysisFragment.newInstance(info)
            )
        }
    }

    companion object {

        val TAG = ktFragment::class.java.simpleName

        fun newInstance(): ktFragment {
            return ktFragment()
        }

        fun newInstance(info: ContactEnhancementInfo?): ktFragment {
            val bundle = Bundle()
            val fragment = ktFragment()
            // This bundle, with info under PersonalAnalysisScope's key, is what the presenter's
            // init receives on first creation.
            bundle.putParcelable(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL, info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
