/*
 * Shows an empty-state screen whose image, title and description arrive as resource ids in the
 * fragment arguments. onCreate builds a Dagger component that injects the presenter, view and
 * dialog, passing this fragment as both host and dialog listener. A lifecycle subscription
 * attaches the view and hands a bundle to the presenter on CREATE, and its disposal at DESTROY
 * cleans up the dialog, then the presenter, then the view. Errors from that stream get a one- or
 * two-button dialog, chosen by the error's action code.
 */
package com.prilenix.leads.pattern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.pattern.core.EmptyTeamContentPresenter
import com.prilenix.leads.pattern.core.EmptyTeamContentView
import com.prilenix.leads.pattern.dagger.DaggerEmptyTeamContentComponent
import com.prilenix.leads.pattern.dagger.EmptyTeamContentContextModule
import com.prilenix.leads.pattern.dagger.EmptyTeamContentModule
import com.prilenix.leads.pattern.dagger.EmptyTeamContentScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class EmptyTeamContentFragment : BaseFragment(), ErrorMessages {

    companion object {
        val TAG = "EmptyTeamContentFragment"

        /**
         * Stores the three ids as ints under the scope's keys, so newInstance(img, title, desc)
         * yields arguments with exactly those three entries, which the presenter later reads from
         * the bundle it gets on CREATE.
         */
        fun newInstance(imageID: Int, titleID: Int, descriptionID: Int) : EmptyTeamContentFragment{
            val bundle = Bundle()
            val viewOtherTeamsFragment = EmptyTeamContentFragment()
            bundle.putInt(EmptyTeamContentScope.IMAGE_ID, imageID)
            bundle.putInt(EmptyTeamContentScope.TITLE_ID, titleID)
            bundle.putInt(EmptyTeamContentScope.DESCRIPTION_ID, descriptionID)
            viewOtherTeamsFragment.arguments = bundle
            return viewOtherTeamsFragment
        }
    }

    @Inject lateinit var mPresenter: EmptyTeamContentPresenter
    @Inject lateinit var mView: EmptyTeamContentView
    @Inject lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish here, before the subscription, because its callbacks and
        // onCreateView read the lateinit fields and would throw if they were unset.
        DaggerEmptyTeamContentComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .emptyTeamContentModule(EmptyTeamContentModule())
            .emptyTeamContentContextModule(EmptyTeamContentContextModule(
                fragment = this,
                dialogListener = this
            ))
            .build()
            .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes it and so runs the doOnDispose
        // cleanup; only the CREATE event triggers work.
        setMDisposableLifeCycle(this
            .lifecycle()
            .doOnDispose{
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }.compose(
                this.bindUntilEvent<FragmentEvent>(FragmentEvent.DESTROY))
            .subscribe(
                {
                    if(it == FragmentEvent.CREATE){
                        mView.attachView(mView)
                        // After recreation the saved state wins when it holds the ids. Otherwise
                        // the presenter gets a copy of the arguments, which it clears, so a
                        // recreated fragment still finds them.
                        if (savedInstanceState != null && savedInstanceState.containsKey(EmptyTeamContentScope.IMAGE_ID)) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                    }
                },
                { showErrorDialog(it) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }
    /**
     * An action code of 0 shows a dialog with only an OK button; any other code is passed
     * unchanged to the two-button overload, so the dialog can report it back.
     */
    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false,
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
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action)

        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try{
            // Any exception here is caught and ignored, including the one !! throws when the view
            // has no root, so the message is simply not shown.
            SingletonContext.displaySnackbar(mView.view()!!, errorMessage)
        }catch ( e: Exception){}
    }
}
