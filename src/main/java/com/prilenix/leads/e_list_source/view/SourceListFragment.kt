/*
 * Fragment for a source list whose presenter, view and dialog are supplied by a Dagger component
 * built in onCreate. A subscription to the fragment's lifecycle stream initialises the presenter
 * on the CREATE event. It prefers the saved instance state over the fragment arguments. When
 * DESTROY ends the stream, the subscription tears the dialog, presenter and view down in that
 * order. Throwables from that stream, and error callbacks from elsewhere, become one- or
 * two-button dialogs on the injected RxDialog or a snackbar over the injected view.
 */
package com.prilenix.leads.e_list_source.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.e_list_source.view.core.SourceListPresenter
import com.prilenix.leads.e_list_source.view.core.SourceListView
import com.prilenix.leads.e_list_source.view.dagger.DaggerSourceListComponent
import com.prilenix.leads.e_list_source.view.dagger.SourceListContextModule
import com.prilenix.leads.e_list_source.view.dagger.SourceListModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SourceListFragment: BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mPresenter: SourceListPresenter

    @Inject
    lateinit var mView: SourceListView

    @Inject
    lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first because the subscription below uses mDialog, mPresenter and
        // mView in both its cleanup and its CREATE handling.
        DaggerSourceListComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .sourceListContextModule(SourceListContextModule(this, this))
            .sourceListModule(SourceListModule())
            .build()
            .inject(this)

        // At DESTROY, bindUntilEvent completes the stream and disposes the upstream, which runs
        // the doOnDispose cleanup block. The CREATE branch relies on the lifecycle stream
        // delivering CREATE to a subscription made right after super.onCreate.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ fragmentEvent ->
                when(fragmentEvent){
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        // After recreation the presenter is initialised from the saved bundle, not
                        // from the original arguments. On first creation the arguments may be null
                        // if newInstance was not used.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                    else -> { }
                }
            },{ throwable ->
                showErrorDialog(throwable)
            })
    }

    /**
     * The layout comes from the injected SourceListView, so inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = mView.view()

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // An action code of 0 gives a single OK dialog. Any other code, for example 3, is
            // passed to the two-button overload, which shows a try/close dialog carrying 3.
            when (val actionError = getErrorAction(throwable)) {
                0 -> mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok)
                )
                else -> showErrorDialog(throwable, actionError)
            }
        }
    }

    /**
     * The action code is handed to the dialog together with the try and close labels.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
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

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from building the snackbar is swallowed, so a failed error message never
        // propagates.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
            //ignore
        }
    }

    companion object {
        /**
         * SourceListActivity compares the active fragment's tag with this value to decide whether
         * back finishes the activity.
         */
        val TAG: String = SourceListFragment::class.java.simpleName

        fun newInstance(listID: Int): SourceListFragment {
            val bundle = Bundle()
            val fragment = SourceListFragment()
            // This literal key equals the value of SourceListActivity's SOURCE_LIST_ID_KEY, so
            // both bundles use the same name for the list id.
            bundle.putInt("SOURCE_LIST_ID", listID)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(listID: Int, landingCardID: String?): SourceListFragment {
            val bundle = Bundle()
            val fragment = SourceListFragment()
            bundle.putInt("SOURCE_LIST_ID", listID)
            // The card id may be null here and is stored as-is.
            bundle.putString("LANDING_CARD_ID", landingCardID)
            fragment.arguments = bundle
            return fragment
        }
    }
}
