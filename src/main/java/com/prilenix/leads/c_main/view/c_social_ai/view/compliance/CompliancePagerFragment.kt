/*
 * Builds a screen fragment whose view and logic come from an injected view object and presenter.
 * onCreate injects the dependencies, then subscribes to the fragment lifecycle. On CREATE it
 * attaches the view and initialises the presenter. When the subscription ends at DESTROY it cleans
 * up the dialog, presenter and view. Errors are shown either as a one-button dialog or as a
 * two-button dialog that carries an action code. Plain messages are shown as a snackbar on the
 * injected view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance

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
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerContextModule
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerModule
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.DaggerCompliancePagerComponent

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class CompliancePagerFragment : BaseFragment(), ErrorMessages
{
	@Inject
	lateinit var mDialog : RxDialog
	@Inject
	lateinit var mPresenter : CompliancePagerPresenter
	@Inject
	lateinit var mView : CompliancePagerView

	override fun onCreate(savedInstanceState : Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Injection must finish before the lifecycle subscription below, because both the
		// subscriber and the dispose callback read the injected lateinit fields.
		DaggerCompliancePagerComponent
			.builder()
			.appComponent(BaseApplication.getAppComponent())
			.compliancePagerModule(CompliancePagerModule())
			.compliancePagerContextModule(CompliancePagerContextModule(this, this))
			.build()
			.inject(this)
		// bindUntilEvent(DESTROY) ends this stream at fragment destroy, and that disposal runs the
		// cleanup in doOnDispose. Lifecycle errors are routed to showErrorDialog.
		mDisposableLifeCycle = lifecycle()
			.doOnDispose{
				mDialog.onCleanUp()
				mPresenter.onDestroy()
				mView.detachView()
			}
			.compose(bindUntilEvent(FragmentEvent.DESTROY))
			.subscribe(
				{ event ->
					if(event === FragmentEvent.CREATE)
					{
						mView.attachView(mView)
						// Saved state takes precedence over arguments, so a recreated fragment
						// restores its own state instead of starting again from the newInstance
						// arguments.
						if(savedInstanceState != null)
							mPresenter.init(savedInstanceState)
						else
							mPresenter.init(arguments)
					}
				}
			) { throwable -> showErrorDialog(throwable) }
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
	{
		// Nothing is inflated here; the layout is whatever view the injected view object already
		// holds.
		return mView.view()
	}

	override fun showErrorDialog(throwable : Throwable)
	{
		super.showErrorDialog(throwable)
		if(isNeedShowErrorDialog(throwable))
		{
			val action = getErrorAction(throwable)
			// An action of 0 gives a dialog with a single OK button. Any other value is passed to
			// the two-button overload, which keeps that action code.
			if(action == 0)
			{
				val title = getErrorTitle(throwable)
				val message = getErrorMessage(throwable)
				val btnText = getString(android.R.string.ok)
				mDialog.onRequestDialogShow(false, title, message, btnText)
			}
			else
				showErrorDialog(throwable, action)
		}
	}

	override fun showErrorDialog(throwable : Throwable, action : Int)
	{
		super.showErrorDialog(throwable, action)
		if(isNeedShowErrorDialog(throwable))
		{
			val title = getErrorTitle(throwable)
			val message = getErrorMessage(throwable)
			val successBtn = getString(R.string.try_btn)
			val errorBtn = getString(R.string.close_btn)
			// The try and close buttons are shown together with the action code, so the dialog can
			// report which action the user confirmed.
			mDialog.onRequestDialogShow(false, title, message, successBtn, errorBtn, action)
		}
	}

	override fun showErrorMessage(errorMessage : String)
	{
		super.showErrorMessage(errorMessage)
		// Any exception raised while showing the snackbar is swallowed, so a failed message
		// display does not propagate to the caller.
		try
		{
			SingletonContext.displaySnackbar(mView.view(), errorMessage)
		}
		catch(e : Exception)
		{
		}
	}

	override fun onPositiveButtonPressed()
	{
		// Finishes the hosting activity if there is one; when the fragment is detached this does
		// nothing.
		getActivity()?.finish()
	}

	fun showNotAvailableDialog(btnColor : Int)
	{
		// The warning dialog has only a positive button and can be cancelled. It is shown on the
		// child fragment manager with this fragment registered as its listener.
		ConfirmOrCancelDialogFragment.newInstance(
			title = SingletonContext.getString(R.string.warning),
			message = SingletonContext.getString(R.string.integration_api_timeout_text),
			positive = SingletonContext.getString(R.string.ok),
			cancelable = true,
			needNegative = false,
			needTransparent = true,
			btnColor = btnColor
		).show(
			listener = this,
			fragmentManager = childFragmentManager,
			tag = TAG + " dialog "
		)
	}

	companion object
	{
		val TAG : String = CompliancePagerFragment::class.java.simpleName

		/**
		 * словарь с нужными зависимостями
		 * @param languageCode - code of language
		 * @param complianceText - current or original text
		 * @param isReanalyze - is button reanalyze pressed
		 */
		fun newInstance(languageCode : String, complianceText : String, isReanalyze : Boolean) : CompliancePagerFragment
		{
			// Packs language, text and reanalyze flag into the arguments under the scope's name
			// keys; these are the values used by init when there is no saved state.
			val fragment = CompliancePagerFragment()
			val args = Bundle()
			args.putString(CompliancePagerScope.Names.COMPLIANCE_LANGUAGE, languageCode)
			args.putString(CompliancePagerScope.Names.COMPLIANCE_MESSAGE, complianceText)
			args.putBoolean(CompliancePagerScope.Names.COMPLIANCE_REANALYZE, isReanalyze)
			fragment.arguments = args
			return fragment
		}
	}
}
