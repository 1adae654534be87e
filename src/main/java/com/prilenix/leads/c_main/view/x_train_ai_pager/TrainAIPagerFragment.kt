/*
 * Shows the AI training pager screen and routes its lifecycle, events and errors to injected
 * collaborators. onCreate builds the Dagger graph that fills mView, mDialog and mPresenter, then
 * subscribes to the fragment lifecycle. On CREATE it attaches the view and initialises the
 * presenter; when the stream is disposed at DESTROY it cleans up the dialog, presenter and view.
 * While attached, the fragment is registered on the default EventBus and passes each TrainAiAction
 * to the presenter. Errors are shown through the injected RxDialog, either with a single OK button
 * or with try and close buttons, depending on the error's action.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.DaggerTrainAIPagerComponent
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerContextModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerModule
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TrainAIPagerFragment : BaseFragment(), ErrorMessages {
    @Inject lateinit var mView: TrainAIPagerView
    @Inject lateinit var mDialog: RxDialog
    @Inject lateinit var mPresenter: TrainAIPagerPresenter

    companion object {
        /**
         * TrainAIActivity compares the active fragment's tag with this value to decide whether a
         * back press closes the activity.
         */
        val TAG = TrainAIPagerFragment::class.java.simpleName

        fun newInstance() = TrainAIPagerFragment().apply { arguments = Bundle() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.let {
            // The isRegistered check prevents a second registration, which EventBus rejects with
            // an exception.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This matches the registration in onAttach, so no bus events reach a detached fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this for each posted TrainAiAction; it depends on mPresenter having been
     * injected in onCreate.
     */
    @Subscribe
    fun onSave(actionModel: TrainAiAction) {
        mPresenter.onSave(
            actionModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the lifecycle subscription below, which uses all three
        // injected fields. The context module receives this fragment as both of its arguments.
        DaggerTrainAIPagerComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .trainAIPagerModule(TrainAIPagerModule())
            .trainAIPagerContextModule(TrainAIPagerContextModule(this, this))
            .build()
            .inject(this)

        // bindUntilEvent ends the stream at DESTROY, which disposes the upstream and runs the
        // doOnDispose cleanup.
        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                {
                    val event = it as FragmentEvent
                    // Only CREATE triggers setup; every other lifecycle event is ignored.
                    if (event == FragmentEvent.CREATE) {
                        mView.attachView(mView)
                        // A recreated fragment restores from its saved state, while a fresh one
                        // uses its arguments, which newInstance sets to an empty Bundle.
                        if (null != savedInstanceState) {
                            mPresenter.init(savedInstanceState)
                        } else {
                            mPresenter.init(arguments)
                        }
                    }
                }, { showErrorDialog (it) }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the injected view, so the inflater and container are not used.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 shows a single OK button; any other action goes to the overload that shows
            // try and close buttons.
            if (action == 0) { /* Show OK */
                val errorTitle = getErrorTitle(throwable)
                val errorMessage = getErrorMessage(throwable)
                val okText = getString(android.R.string.ok)
                mDialog.onRequestDialogShow(
                    false,
                    errorTitle,
                    errorMessage,
                    okText
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, @ErrorMessages.Action action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            val errorTitle = getErrorTitle(throwable)
            val errorMessage = getErrorMessage(throwable)
            val tryText = getString(R.string.try_btn)
            val closeText = getString(R.string.close_btn)
            // The action value is handed to the dialog together with the try and close labels.
            mDialog.onRequestDialogShow(
                false,
                errorTitle,
                errorMessage,
                tryText,
                closeText,
                action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception from getting the view or showing the snackbar is ignored, so this method
        // never throws.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {}
    }

    /**
     * The dialog texts are fixed literals; only the button colour varies between calls.
     */
    fun showNotAvailableDialog(btnColor: Int) {
        val dialog = ConfirmOrCancelDialogFragment.newInstance(
            "Title",
            "Message",
            "Action",
            true,
            false,
            true,
            btnColor
        )
        // The cast needs this fragment, through its supertypes, to implement DialogListener, or it
        // throws ClassCastException. The dialog is hosted by the child fragment manager under a
        // tag built from TAG.
        dialog.show(this as DialogListener, childFragmentManager, "$TAG dialog ")
    }
}
