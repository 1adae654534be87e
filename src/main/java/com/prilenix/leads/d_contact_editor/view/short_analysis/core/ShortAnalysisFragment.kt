/*
 * Shows the short analysis. The fragment builds its Dagger component, then drives the presenter
 * and view from its lifecycle stream. On CREATE it attaches the view and calls presenter init with
 * either the restored state or a copy of its arguments. When the stream is disposed at DESTROY,
 * the dialog, presenter and view are torn down. onSaveInstanceState copies the arguments into the
 * saved state, so a restored init finds the same key. Returning from the sales engine screen posts
 * EventChanged and backs out through the model.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.short_analysis.dagger.DaggerShortAnalysisComponent
import com.prilenix.leads.d_contact_editor.view.short_analysis.dagger.ShortAnalysisContextModule
import com.prilenix.leads.d_contact_editor.view.short_analysis.dagger.ShortAnalysisModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineActivity
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ShortAnalysisFragment : BaseFragment(), ErrorMessages {


    companion object {
        /**
         * ShortAnalysisActivity compares the active fragment's tag with this value to decide
         * whether back closes the activity or pops the stack.
         */
        val TAG: String = ShortAnalysisFragment::class.java.simpleName
        fun newInstance(event: ContactEnhancementInfo?): ShortAnalysisFragment {
            val fragment = ShortAnalysisFragment()
            val bundle = Bundle()
            bundle.putParcelable(AppScope.CONTACT_SHORT_ANALYSIS, event)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: ShortAnalysisPresenter

    @Inject
    lateinit var mView: ShortAnalysisView

    @Inject
    lateinit var mDialog: RxDialog

    /**
     * Registering as a property initializer happens before the fragment is created, which the
     * Activity Result API requires. The result code is ignored, so every return posts EventChanged
     * and backs out.
     */
    private val mSalesActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            EventBus.getDefault().post(EventChanged())
            mPresenter.mModel.onBackPressedActivity()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription, because both doOnDispose and the
        // CREATE branch use the injected fields.
        DaggerShortAnalysisComponent.builder().appComponent(BaseApplication.appComponent)
            .shortAnalysisContextModule(ShortAnalysisContextModule(this, this))
            .shortAnalysisModule(ShortAnalysisModule())
            .build().inject(this)
        // bindUntilEvent(DESTROY) ends the stream at destroy and disposes the upstream, which runs
        // the cleanup in doOnDispose exactly at that point.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                {
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // A restored state holds the arguments copied in onSaveInstanceState,
                            // so the presenter finds the same info key either way.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                // Bundle(it) gives the presenter a copy. Its clear() then empties
                                // the copy and not the fragment's arguments, which
                                // onSaveInstanceState still has to save.
                                mPresenter.init(arguments?.let { Bundle(it) })
                            }
                        }
                        else -> {}
                    }
                },
                {
                    showErrorDialog(it)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from the injected ShortAnalysisView rather than being inflated here.
        return mView.view()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let { outState.putAll(it) }
    }


    /**
     * contactId must not be null, because the !! throws NullPointerException before the launch
     * happens.
     */
    fun showSalesEngine(contactId: String?) {
        mSalesActivityResultLauncher.launch(
            SalesEngineActivity.newInstance(
                context,
                1,
                contactId!!
            )
        )
    }

    /**
     * An action type of 0 gets a single OK button. Any other type goes to the two-button overload,
     * which forwards the type with try and close buttons.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val type = getErrorAction(throwable)
            if (type == 0) {
                mDialog.onRequestDialogShow(
                    false, getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, type)
            }
        }
    }


    override fun showErrorDialog(throwable: Throwable, type: Int) {
        super.showErrorDialog(throwable, type)
        if (isNeedShowErrorDialog(throwable)) {

            mDialog.onRequestDialogShow(
                false, getErrorTitle(throwable), getErrorMessage(throwable),
                getString(R.string.try_btn), getString(R.string.close_btn), type
            )
        }
    }

    /**
     * Any exception thrown while showing the snackbar, for example when the view is not yet
     * attached, is caught, and the message is then not shown.
     */
    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {

        }
    }
}
