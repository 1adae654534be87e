/*
 * Fragment that builds its own Dagger graph in onCreate, injects a dialog, presenter and view, and
 * ties their lifetime to its lifecycle events. On CREATE it attaches the view and hands the
 * arguments bundle to the presenter. When the subscription ends at DESTROY, the dialog, the
 * presenter and the view are cleaned up in that order. onCreateView returns the injected view's
 * root, and errors are shown through the ErrorMessages overrides as an OK dialog, a retry/close
 * dialog or a snackbar.
 */
package com.prilenix.leads.d_social_editor.social_edit.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextPresenter
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView
import com.prilenix.leads.d_social_editor.social_edit.text.dagger.DaggerPostTextComponent
import com.prilenix.leads.d_social_editor.social_edit.text.dagger.PostTextContextModule
import com.prilenix.leads.d_social_editor.social_edit.text.dagger.PostTextModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class PostTextFragment : BaseFragment(), ErrorMessages {

    @Inject lateinit var mDialog : RxDialog
    @Inject lateinit var mPresenter : PostTextPresenter
    @Inject lateinit var mView : PostTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the lifecycle subscription, because the handlers below read
        // the lateinit fields, and reading one before inject throws.
        DaggerPostTextComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .postTextModule(PostTextModule())
                .postTextContextModule(PostTextContextModule(this, this))
                .build()
                .inject(this)

        // bindUntilEvent ends the stream at DESTROY and disposes upstream, so the doOnDispose
        // cleanup runs exactly then.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ event ->
                when (event) {
                    // CREATE is the only event acted on; every other event falls through to the
                    // empty branch.
                    FragmentEvent.CREATE -> {
                        mView.attachView(mView)
                        // Nothing is saved into the state bundle, so recreation uses the
                        // original arguments too.
                        mPresenter.init(arguments)
                    }
                    else -> {}
                }
            }, { throwable -> showErrorDialog(throwable) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from PostTextView rather than being inflated here.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        // Both overloads check this first, so a filtered error shows nothing beyond what super
        // does.
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // Action 0 gives a single OK dialog; any other value, for example 3, goes to the
            // overload with try and close buttons carrying that action.
            if (errorAction == 0) {
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okText = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, errorTitle, errorMessage, okText)
            } else showErrorDialog(throwable, errorAction)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, errorTitle, errorMessage, tryText, closeText, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from showing the snackbar is swallowed, so a failed message never reaches
        // the caller.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception){}
    }

    companion object {
        val TAG: String = PostTextFragment::class.java.simpleName

        fun newInstance(socialCard: SocialCard): PostTextFragment {
            val bundle = Bundle()
            val fragment = PostTextFragment()
            // The card must be Parcelable; init reads it back from these arguments on CREATE.
            bundle.putParcelable(AppScope.POST_CREATOR_SOCIAL_ITEM, socialCard)
            fragment.arguments = bundle
            return fragment
        }
    }
}
