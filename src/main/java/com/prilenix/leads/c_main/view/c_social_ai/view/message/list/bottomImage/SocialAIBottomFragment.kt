/*
 * Fragment for the bottom image part of a social AI message page; it forwards events to an
 * injected presenter. newInstance packs the listener, the update event and the page ID into the
 * arguments. In onCreate, the fragment builds the Dagger graph and subscribes to its lifecycle: on
 * CREATE it calls presenter init, on RESUME it calls onResume, and on destroy it cleans up.
 * Between onAttach and onDetach it is registered on the default EventBus. An error becomes either
 * an OK dialog or a retry/close dialog.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage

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
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger.DaggerSocialAIBottomComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger.SocialAIBottomContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger.SocialAIBottomModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import javax.inject.Inject
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SocialAIBottomFragment : BaseFragment(), ErrorMessages {


    /**
     * This dialog is used by both showErrorDialog overloads.
     */
    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: SocialAIBottomView

    @Inject
    lateinit var mPresenter: SocialAIBottomPresenter

    /**
     * By default, EventBus calls these handlers on the posting thread. They need mPresenter, which
     * is injected in onCreate, after onAttach has already registered the fragment.
     */
    @Subscribe
    fun onTextUpdated(event: SocialAIUpdateEventModel) {
        mPresenter.updateEvent(event)
    }

    @Subscribe
    fun onImageUpdated(event: SocialAIUpdatePageModel) {
        mPresenter.updateImage(event)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check avoids the exception EventBus throws when the same subscriber registers twice,
        // for example after the fragment re-attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the lifecycle chain below uses the injected fields. The
        // DialogListener cast throws ClassCastException unless this fragment implements that
        // interface.
        DaggerSocialAIBottomComponent
            .builder()
            .appComponent(BaseApplication.appComponent)
            .socialAIBottomModule(SocialAIBottomModule())
            .socialAIBottomContextModule(SocialAIBottomContextModule(this, this as DialogListener))
            .build()
            .inject(this)

        // lifecycle() replays its latest event to a new subscriber, and super.onCreate has already
        // emitted CREATE, so the CREATE branch runs right away.
        setMDisposableLifeCycle(
            lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    { fragmentEvent ->
                        if (fragmentEvent == FragmentEvent.CREATE) {
                            mView.attachView(mView)
                            // The arguments from newInstance survive recreation, so a recreated
                            // fragment starts from the same data. A copy goes in, as init empties it.
                            mPresenter.init(arguments?.let { Bundle(it) })
                        } else if (fragmentEvent == FragmentEvent.RESUME) {
                            mPresenter.onResume()
                        }
                    },
                    { this.showErrorDialog(it) })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from mView rather than from the inflater, which relies on onCreate
        // having injected mView.
        return mView.view()
    }

    override fun onDetach() {
        super.onDetach()
        // This pairs with the registration in onAttach, so update events stop once the fragment
        // detaches.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val action = getErrorAction(throwable)
            // Action 0 gets a single OK button. Any other action goes to the overload below; for
            // example, an action of 3 becomes that dialog's actionMarker.
            if (action == 0) {
                mDialog.onRequestDialogShow(
                    cancellable = false,
                    title = getErrorTitle(throwable),
                    description = getErrorMessage(throwable),
                    confirm = getString(R.string.ok)
                )
            } else {
                this.showErrorDialog(throwable, action)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)

        // Если тру, то показываем ошибку
        if (isNeedShowErrorDialog(throwable)) {
            // Unlike the single-button dialog, this one offers retry and close and tags the dialog
            // with the action.
            mDialog.onRequestDialogShow(
                cancellable = false,
                title = getErrorTitle(throwable),
                description = getErrorMessage(throwable),
                confirm = getString(R.string.try_btn),
                reject = getString(R.string.close_btn),
                actionMarker = action
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception while showing the snackbar, including one from mView.view(), is caught and
        // dropped, so the message may simply not appear.
        try {
            SingletonContext.displaySnackbar(
                mView.view(),
                errorMessage
            )
        } catch (e: Exception) {
        }
    }


    companion object {
        val TAG: String = "SocialAIBottomFragment"


        /**
         * The listener, event and page ID are stored under SocialAISettingsScope keys, and the
         * presenter receives them through init.
         */
        fun newInstance(
            event: UpdateSocialAIMessageEvent,
            listener: SocialAIMessageListener,
            pageID: String
        ) = SocialAIBottomFragment().apply {
            val bundle: Bundle = Bundle()

            bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER, listener)
            bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT, event)
            bundle.putString(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, pageID)

            this.arguments = bundle
        }

    }
}
