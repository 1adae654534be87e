/*
 * Hosts the sales calendar page. onCreate builds a Dagger component that injects the presenter,
 * view and dialog, then subscribes to the fragment's lifecycle stream. On CREATE the view is
 * attached and the presenter is initialised from the saved state or from the arguments; when the
 * stream is disposed, the dialog, presenter and view are torn down. Errors become dialogs or
 * snackbars through the ErrorMessages overrides, and newInstance puts a Parcelable listener into
 * the arguments.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger.DaggerSalesCalendarComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger.SalesCalendarContextModule
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger.SalesCalendarModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

class SalesCalendarFragment: BaseFragment(), ErrorMessages {

	@Inject
	lateinit var mPresenter: SalesCalendarPresenter

	@Inject
	lateinit var mView: SalesCalendarView

	// dialog stuff
	@Inject
	lateinit var mDialog: RxDialog

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to finish before the lifecycle subscription below, because its callbacks
		// use the lateinit fields. The fragment serves as both the context and the DialogListener
		// for the context module.
		BaseApplication.appComponent.run {
			DaggerSalesCalendarComponent.builder()
				.appComponent(this)
				.salesCalendarContextModule(SalesCalendarContextModule((this@SalesCalendarFragment), (this@SalesCalendarFragment as DialogListener)))
				.salesCalendarModule(SalesCalendarModule())
				.build()
				.inject((this@SalesCalendarFragment)) }

		// lifecycle events
		setMDisposableLifeCycle(lifecycle().doOnDispose {
			// clean up
			this.mDialog.onCleanUp()
			// This teardown runs when the lifecycle stream is disposed, which bindUntilEvent
			// causes at DESTROY.
			this.mPresenter.onDestroy()
			this.mView.detachView()
		}.compose(bindUntilEvent(FragmentEvent.DESTROY))
			.subscribe ({
				// Only CREATE is handled. A saved state bundle carrying the listener takes
				// precedence over the arguments set by newInstance.
				when(it!!){
					FragmentEvent.CREATE -> {
						// attach view
						this.mView.attachView(this.mView)
						// init presenter; the arguments go as a copy, as init empties the bundle it reads
						if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER))
							// Example: after a configuration change the saved bundle holds
							// SALES_LISTENER, so init gets it directly. On first launch
							// savedInstanceState is null and init gets a copy of the arguments, or
							// null if the no-argument newInstance was used.
							this@SalesCalendarFragment.mPresenter.init(savedInstanceState)
						else this@SalesCalendarFragment.mPresenter.init(this@SalesCalendarFragment.arguments?.let { Bundle(it) })
					}
					else -> {/* Unhandled */}
				}
				// done wit it
				return@subscribe
			}, {
				// Listen to Throwable's
				this@SalesCalendarFragment.showErrorDialog(it)
				// Lifecycle stream errors end up in an error dialog instead of reaching RxJava's
				// global error handler.
				return@subscribe
			}))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// mView is injected in onCreate, which Android calls before onCreateView, so it is ready
		// here.
		return this.mView.view()
	}

	override fun showErrorDialog(throwable: Throwable) {
		super.showErrorDialog(throwable)
		// process
		if (isNeedShowErrorDialog(throwable)) {
			getErrorAction(throwable).run {
				// Action 0 means a single dialog with an OK button. Any other action code is
				// forwarded to the two-button overload.
				when (this) {
					0 -> {
						// single dialog
						mDialog.onRequestDialogShow(
							false,
							getErrorTitle(throwable),
							getErrorMessage(throwable),
							getString(R.string.ok))
					}
					else -> {
						// complex dialog
						showErrorDialog(throwable, this)
					}
				}
			}
		}
	}

	override fun showErrorDialog(throwable: Throwable, action: Int) {
		super.showErrorDialog(throwable, action)
		if (isNeedShowErrorDialog(throwable))
			// Shows a retry/close dialog and hands the action code to mDialog, so the chosen
			// button can be tied back to the failed action.
			mDialog.onRequestDialogShow(
				false,
				getErrorTitle(throwable),
				getErrorMessage(throwable),
				getString(R.string.try_btn),
				getString(R.string.close_btn),
				action)
	}

	override fun showErrorMessage(errorMessage: String) {
		super.showErrorMessage(errorMessage)
		// Any Exception thrown while showing the snackbar is swallowed, so it does not propagate
		// from the error path.
		try {
			SingletonContext.displaySnackbar(mView.view(), errorMessage)
		}catch ( E: Exception) {
		}
	}

	companion object {

		/**
		 * The simple class name, usable as a tag for this fragment.
		 */
		val TAG: String = SalesCalendarFragment::class.java.simpleName

		/**
		 * Leaves the arguments unset, so the presenter's init receives null on first creation.
		 */
		fun newInstance(): SalesCalendarFragment {
			return SalesCalendarFragment()
		}

		fun newInstance(listener: MessagesListener): SalesCalendarFragment {
			val fragment = SalesCalendarFragment()

			val bundle = Bundle()
			// The listener must also be Parcelable at runtime, or this cast throws
			// ClassCastException. It is stored under the key that onCreate checks.
			bundle.putParcelable(SalesEngineMainScope.Names.SALES_LISTENER, listener as Parcelable)
			fragment.arguments = bundle
			return fragment
		}
	}
}
