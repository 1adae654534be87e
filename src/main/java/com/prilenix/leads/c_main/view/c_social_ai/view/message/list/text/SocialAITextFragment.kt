/*
 * Fragment that hosts the text page of the social AI message list, with its view and presenter
 * supplied by Dagger. newInstance packs the listener, the message event and the page id into the
 * arguments. onCreate injects the dependencies, then on the CREATE lifecycle event it attaches the
 * view and hands the presenter a copy of those arguments. While the fragment is attached, EventBus
 * forwards SocialAIUpdateEventModel posts to the presenter. Failures are shown through RxDialog or
 * a snackbar.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAIUpdateEventModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIMessageListener
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger.DaggerSocialAITextComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger.SocialAITextContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger.SocialAITextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope

import io.reactivex.ObservableTransformer

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SocialAITextFragment : BaseFragment(), ErrorMessages {

	companion object {
		val TAG: String = SocialAITextFragment::class.java.simpleName

		/**
		 * Both the listener and the event are cast to Parcelable, so an implementation that is not
		 * Parcelable throws ClassCastException here, when the fragment is created.
		 */
		fun newInstance(event: UpdateSocialAIMessageEvent, listener: SocialAIMessageListener, pageID: String): SocialAITextFragment {
			val bundle = Bundle()
			val fragment = SocialAITextFragment()
			bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_LISTENER, listener as Parcelable)
			bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT, event as Parcelable)
			bundle.putString(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, pageID)
			fragment.arguments = bundle
			return fragment
		}
	}

	@Inject
	lateinit var mDialog: RxDialog

	@Inject
	lateinit var mView: SocialAITextView

	@Inject
	lateinit var mPresenter: SocialAITextPresenter

	/**
	 * Registering in onAttach and unregistering in onDetach limits event delivery to the attached
	 * period. The isRegistered check avoids the exception EventBus throws on a second
	 * registration.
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

	/**
	 * This runs with EventBus's default POSTING mode, on the posting thread. No filtering happens
	 * here, so every posted SocialAIUpdateEventModel reaches the presenter.
	 */
	@Subscribe
	fun onTextUpdated(event: SocialAIUpdateEventModel) {
		mPresenter.updateEvent(event)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to come before the lifecycle subscription below, because its callbacks use
		// mDialog, mView and mPresenter. The context module receives this fragment both as the
		// host and as the dialog listener.
		DaggerSocialAITextComponent
			.builder()
			.appComponent(BaseApplication.appComponent)
			.socialAITextModule(SocialAITextModule())
			.socialAITextContextModule(SocialAITextContextModule(fragment = this, dialogListener = this))
			.build()
			.inject(this)

		// The stream ends at DESTROY, and disposing it cleans up the dialog, then the presenter,
		// then the view.
		mDisposableLifeCycle = lifecycle()
			.doOnDispose {
				mDialog.onCleanUp()
				mPresenter.onDestroy()
				mView.detachView()
			}
			.compose(bindUntilEvent(FragmentEvent.DESTROY))
			.subscribe({
				// Only CREATE triggers any work; all other lifecycle events pass through unused.
				when (it) {
					FragmentEvent.CREATE -> {
						mView.attachView(mView)
						// The arguments from newInstance survive recreation, so a recreated
						// fragment starts from the same data. A copy goes in, as init empties it.
						mPresenter.init(arguments?.let { Bundle(it) })
					}
					else -> { /* ignore */
					}
				}
			}, {
				// RxJava routes an exception thrown inside the onNext lambda above, such as one
				// from presenter init, to this error handler.
				showErrorDialog(throwable = it)
			})
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// onCreate has already injected mView by the time this runs, so the view's root can be
		// returned directly.
		return mView.view()
	}

	// region error messages

	override fun showErrorDialog(throwable: Throwable) {
		super.showErrorDialog(throwable = throwable)
		if (isNeedShowErrorDialog(throwable = throwable)) {
			val action = getErrorAction(throwable = throwable)
			// An action of 0 means there is nothing to retry, so a single OK dialog is shown. Any
			// other value switches to the retry/close variant and carries that action with it.
			if (action == 0) {
				mDialog.onRequestDialogShow(
					cancellable = false,
					title = getErrorTitle(throwable = throwable),
					description = getErrorMessage(throwable = throwable),
					confirm = getString(R.string.ok)
				)
			} else {
				showErrorDialog(throwable = throwable, action = action)
			}
		}
	}

	override fun showErrorDialog(throwable: Throwable, action: Int) {
		super.showErrorDialog(throwable = throwable, action = action)
		if (isNeedShowErrorDialog(throwable = throwable)) {
			// The dialog cannot be cancelled, so the user has to choose retry or close. The action
			// code travels with the dialog as actionMarker.
			mDialog.onRequestDialogShow(
				cancellable = false,
				title = getErrorTitle(throwable = throwable),
				description = getErrorMessage(throwable = throwable),
				confirm = getString(R.string.try_btn),
				reject = getString(R.string.close_btn),
				actionMarker = action
			)
		}
	}

	override fun showErrorMessage(errorMessage: String) {
		super.showErrorMessage(errorMessage = errorMessage)
		// Any exception from showing the snackbar is swallowed, so reporting one error cannot
		// raise a second one.
		try {
			SingletonContext.displaySnackbar(view = mView.view(), message = errorMessage)
		} catch (throwable: Exception) {
			/* ignore */
		}
	}

	// endregion
}
