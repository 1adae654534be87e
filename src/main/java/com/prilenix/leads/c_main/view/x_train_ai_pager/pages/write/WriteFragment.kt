/*
 * Android fragment for the write page. In onCreate it builds its Dagger graph, injects the dialog,
 * view and presenter, and then drives them from its own lifecycle stream. On the CREATE event it
 * attaches the view and starts the presenter with either saved state or the arguments set by
 * newInstance. When that stream is disposed at DESTROY, it cleans up the dialog, presenter and
 * view. As ErrorMessages, it turns errors into an OK dialog, a retry/close dialog or a snackbar.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write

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
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WritePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger.DaggerWriteComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger.WriteContextModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger.WriteModule
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class WriteFragment : BaseFragment(), ErrorMessages {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: WriteView

    @Inject
    lateinit var mPresenter: WritePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before anything below touches the lateinit fields. The fragment
        // is passed as both arguments of WriteContextModule.
        DaggerWriteComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .writeModule(WriteModule())
            .writeContextModule(WriteContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent ends the stream at DESTROY, and the dispose travels up through
        // doOnDispose, so dialog cleanup, presenter onDestroy and view detach run then, in that
        // order.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose { mDialog.onCleanUp(); mPresenter.onDestroy(); mView.detachView() }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    it?.let {
                        if (it == FragmentEvent.CREATE) {
                            mView.attachView(mView)
                            // Saved state takes priority over arguments. Either bundle must hold
                            // the delegate under NOWAI_DATA_DELEGATE, or the presenter leaves the
                            // screen.
                            if (savedInstanceState != null)
                                mPresenter.init(savedInstanceState)
                            else
                                mPresenter.init(arguments)
                        }
                    }
                }, {
                    showErrorDialog(it)
                })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from WriteView, so inflater and container are not used here.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            val action: Int = getErrorAction(throwable)
            // An action of 0 gets a single OK button. Any other value is passed to the two-button
            // variant, which shows a try and a close button for that action.
            if (action == 0) {
                val title: String = getErrorTitle(throwable)
                val message: String = getErrorMessage(throwable)
                val ok: String = getString(R.string.ok)
                mDialog.onRequestDialogShow(false, title, message, ok)
            } else showErrorDialog(throwable, action)
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            val title: String = getErrorTitle(throwable)
            val message: String = getErrorMessage(throwable)
            val ok: String = getString(R.string.try_btn)
            val cancel: String = getString(R.string.close_btn)
            mDialog.onRequestDialogShow(false, title, message, ok, cancel, action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is swallowed, so the message is dropped instead
        // of crashing.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ex: Exception) {

        }

    }

    companion object {
        val TAG = "WriteFragment"
        /**
         * The delegate is stored as a Parcelable under NOWAI_DATA_DELEGATE, the key
         * WritePresenter.init reads. The trailing this makes with(...) return the fragment itself.
         */
        fun newInstance(listener: TrainAiDelegate) = with(WriteFragment()) {
            arguments = Bundle().apply {
                putParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE, listener)
            }; this
        }
    }
}
