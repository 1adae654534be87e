/*
 * Hosts the SMS screen for one TwilioChat passed in its arguments. onCreate builds the Dagger
 * graph, then subscribes to fragment lifecycle events. On CREATE it attaches the view and starts
 * the presenter from saved state or arguments. Incoming TwilioMessage events from EventBus go to
 * the presenter while the fragment is attached. Errors are shown through RxDialog, with either a
 * single OK button or retry and close buttons.
 */
package com.prilenix.leads.c_chat.view.sms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_chat.view.sms.core.SMSPresenter
import com.prilenix.leads.c_chat.view.sms.core.SMSView
import com.prilenix.leads.c_chat.view.sms.dagger.DaggerSMSComponent
import com.prilenix.leads.c_chat.view.sms.dagger.SMSContextModule
import com.prilenix.leads.c_chat.view.sms.dagger.SMSModule
import com.prilenix.leads.c_chat.view.sms.dagger.SMSScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SMSFragment : BaseFragment(), ErrorMessages {

  companion object {

    val TAG: String = SMSFragment::class.java.simpleName

    /**
     * Stores the chat as a Parcelable under SMSScope.TWILIO_CHAT, which is how the presenter later
     * reads it from the arguments bundle.
     */
    fun newInstance(chat: TwilioChat): SMSFragment {
      var bundle = Bundle()
      val fragment = SMSFragment()
      bundle.putParcelable(SMSScope.TWILIO_CHAT, chat)
      fragment.setArguments(bundle)
      return fragment
    }
  }

  @Inject
  lateinit var mDialog: RxDialog

  @Inject
  lateinit var mPresenter: SMSPresenter

  @Inject
  lateinit var mView: SMSView

  /**
   * The isRegistered check keeps a repeated attach from registering twice, which EventBus rejects.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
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

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must finish here, before onCreateView reads mView.
    DaggerSMSComponent.builder()
        .appComponent(BaseApplication.appComponent)
        .sMSModule(SMSModule())
        .sMSContextModule(SMSContextModule(this, this))
        .build()
        .inject(this)

    // bindUntilEvent(DESTROY) disposes this stream at destroy, and doOnDispose then cleans up the
    // dialog, the presenter and the view, in that order.
    setMDisposableLifeCycle(lifecycle().doOnDispose {
      mDialog.onCleanUp()
      mPresenter.onDestroy()
      mView.detachView()
    }.compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe({ event ->
          when (event) {
            FragmentEvent.CREATE -> {
              mView.attachView(mView)
              // Saved state wins over arguments, so a recreated fragment restores itself instead
              // of starting from the original chat.
              return@subscribe(if (savedInstanceState != null)
                mPresenter.init(savedInstanceState)
              else
                mPresenter.init(arguments))
            }
            else -> { }
          }
        }, { error ->
          showErrorDialog(error, 1)
        })
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View = mView.view()

  /**
   * Called by EventBus for each posted TwilioMessage while this fragment is registered, between
   * attach and detach.
   */
  @Subscribe
  fun onMessageUpdate(newTwilioMessage: TwilioMessage) {
    mPresenter.updateMessageList(newTwilioMessage)
  }

  override fun showErrorDialog(throwable: Throwable) {
    super.showErrorDialog(throwable)
    if (isNeedShowErrorDialog(throwable)) {
      val action: Int = getErrorAction(throwable)
      // An action of 0 means no follow-up, so a single OK dialog is shown. Any other action goes
      // to the two-button overload.
      if (action == 0) {
        mDialog.onRequestDialogShow(false,
            getErrorTitle(throwable),
            getErrorMessage(throwable),
            getString(R.string.ok))
      } else
        showErrorDialog(throwable, action)
    }
  }

  /**
   * Shows try and close buttons and passes the action on to the dialog.
   */
  override fun showErrorDialog(throwable: Throwable, action: Int) {
    super.showErrorDialog(throwable, action)
    if (isNeedShowErrorDialog(throwable))
      mDialog.onRequestDialogShow(false,
          getErrorTitle(throwable),
          getErrorMessage(throwable),
          getString(R.string.try_btn),
          getString(R.string.close_btn),
          action)
  }

  /**
   * Shows the text in a snackbar on the injected view.
   */
  override fun showErrorMessage(errorMessage: String) {
    super.showErrorMessage(errorMessage)
    try {
      SingletonContext.displaySnackbar(mView.view(), errorMessage);
    }catch (e:Exception){}
  }


}
