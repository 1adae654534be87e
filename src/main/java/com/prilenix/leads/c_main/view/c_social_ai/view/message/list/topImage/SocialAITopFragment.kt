/*
 * Hosts the top-image part of a social AI message screen. In onCreate it builds its Dagger graph,
 * then drives the presenter from the fragment lifecycle stream: init runs on CREATE, onResume runs
 * on RESUME, and presenter, view and dialog are torn down when that stream is disposed. While the
 * fragment is attached, page and text updates posted on EventBus are forwarded to the presenter.
 * The layout shown is whatever the injected view returns. Errors reach the user as dialogs or
 * snackbars through the ErrorMessages hooks.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdatePageModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger.DaggerSocialAITopComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger.SocialAITopContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger.SocialAITopModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class SocialAITopFragment : BaseFragment(), ErrorMessages{

    @Inject
    lateinit var mPresenter: SocialAITopPresenter

    @Inject
    lateinit var mView : SocialAITopView

    /** Inject popupMessage */
    @Inject
    lateinit var mDialog: RxDialog


    companion object {
        val TAG = "SocialAITopFragment"
        /**
         * Stores the event and the listener as Parcelables and the page id as a String, each under
         * a key from the settings scope's Names, and places them in the fragment arguments that
         * init later receives.
         */
        fun newInstance(event: UpdateSocialAIMessageEvent,
                        listener : SocialAIMessageListener,
                        pageID : String
        ): SocialAITopFragment {
            val args = Bundle()
            val fragment =
                SocialAITopFragment()
            args.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER, listener)
            args.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT, event)
            args.putString(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, pageID)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check stops a repeated attach from registering this fragment twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering on detach stops updates from reaching a fragment that has left its host,
        // and the check skips the call when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event, and the
     * presenter must cope with that thread.
     */
    @Subscribe
    fun onImageUpdated(event : SocialAIUpdatePageModel) {
        mPresenter.updateImage(event)
    }

    @Subscribe
    fun onTextUpdated(event : SocialAIUpdateEventModel) {
        mPresenter.updateEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before the lifecycle subscription below, because its callbacks
        // and cleanup use mPresenter, mView and mDialog.
        DaggerSocialAITopComponent.builder()
            .appComponent(BaseApplication.getAppComponent())
            .socialAITopModule(SocialAITopModule())
            .socialAITopContextModule(SocialAITopContextModule(this, this))
            .build().inject(this)

        // When DESTROY arrives, bindUntilEvent ends the stream and disposes the upstream, which
        // fires the doOnDispose cleanup. Disposing mDisposableLifeCycle earlier triggers the same
        // cleanup.
        mDisposableLifeCycle =
            lifecycle()
                .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    {
                        if (it == FragmentEvent.CREATE) {
                            mView.attachView(mView)
                            // The arguments survive recreation, so a recreated fragment
                            // starts from the same data. A copy goes in, as init empties it.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        }
                        else if (it == FragmentEvent.RESUME) {
                            // This runs on every resume, not only the first one after creation.
                            mPresenter.onResume()
                        }

                    }
                ) { throwable ->

                    showErrorDialog(throwable)
                }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No inflation happens here. The injected view object supplies the layout, and it exists
        // because injection already ran in onCreate.
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {

            val action = getErrorAction(throwable)

            // Action 0 gets a single OK button. Any other action goes to the overload below, which
            // shows retry and close buttons.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    false
                    , getErrorTitle(throwable)
                    , getErrorMessage(throwable)
                    , getString(R.string.ok)
                )
            } else {
                showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable)) {
            // The action is passed to the dialog together with the two button labels.
            mDialog.onRequestDialogShow(
                false
                , getErrorTitle(throwable)
                , getErrorMessage(throwable)
                , getString(R.string.try_btn)
                , getString(R.string.close_btn)
                , action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Any Exception raised while showing the snackbar is swallowed, so a failed message
            // never reaches the caller.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (ignored: Exception) {
        }
    }

}
