/*
 * Hosts the contact-sorting screen. The fragment builds its Dagger graph in onCreate, then drives
 * the injected view and presenter from its RxLifecycle event stream and tears them down on
 * DESTROY. It also relays outside input to the presenter: results from the source list activity,
 * and SortCalendarEvent posts on the default EventBus while registered between attach and detach.
 * Errors appear as one- or two-button dialogs or as a snackbar, and two methods open the source
 * list and calendar screens.
 */
package com.prilenix.leads.d_contact_editor.view.sort

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.contact.SortCalendarEvent
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsPresenter
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView
import com.prilenix.leads.d_contact_editor.view.sort.dagger.DaggerSortContactsComponent
import com.prilenix.leads.d_contact_editor.view.sort.dagger.SortContactsContextModule
import com.prilenix.leads.d_contact_editor.view.sort.dagger.SortContactsModule
import com.prilenix.leads.e_list_source.SourceListActivity

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SortContactsFragment : BaseFragment(), ErrorMessages {
    companion object {
        fun newInstance(): SortContactsFragment = SortContactsFragment()
    }

    @Inject
    lateinit var mPresenter: SortContactsPresenter

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: SortContactsView

    /**
     * The launcher is registered at construction, because the result API requires registering
     * before the fragment is created. Only a RESULT_OK result with non-null data reaches the
     * presenter; a cancelled or empty result is dropped.
     */
    private val mContactsListActivityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) mPresenter.onActivityResult(data)
                }
            }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check makes a second onAttach harmless, since EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onSortCalendar(event: SortCalendarEvent) {
        // With the default thread mode, this runs on whichever thread posted the event.
        mPresenter.updatePickedDate(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because the lifecycle subscription below and onCreateView
        // both use the injected fields.
        DaggerSortContactsComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .sortContactsModule(SortContactsModule())
                .sortContactsContextModule(SortContactsContextModule(this, this))
                .build().inject(this)

        // When DESTROY arrives, bindUntilEvent ends the stream and the upstream disposal runs the
        // cleanup in order: the dialog, then the presenter, then the view detach.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()
                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    when (it) {
                        FragmentEvent.CREATE -> {
                            mView.attachView(mView)
                            // A restored bundle takes priority over arguments. newInstance sets no
                            // arguments, so a fresh instance passes null unless a caller adds
                            // them.
                            if (savedInstanceState != null) mPresenter.init(savedInstanceState)
                            else mPresenter.init(arguments)
                        }
                        else -> {
                        }
                    }
                }, { showErrorDialog(it) })
    }

    /**
     * Returns the view that was inflated at injection; the inflater and container are ignored.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? = mView.view()

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val errorAction = getErrorAction(throwable)
            // An action of 0 means there is no retry, so the dialog shows a single OK button. Any
            // other value goes to the two-button overload, which passes the action on to the
            // dialog.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(throwable), getErrorMessage(throwable),
                        getString(R.string.ok))
            } else {
                showErrorDialog(throwable, errorAction)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable, action)
        if (isNeedShowErrorDialog(throwable))
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable), getErrorMessage(throwable),
                    getString(R.string.try_btn), getString(R.string.close_btn), action)
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            // Snackbar failures are swallowed, so a missing or detached view just drops the
            // message.
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {
        }
    }

    fun showContactsListSourceScreen(listID: Int) {
        // The picked list comes back through the launcher declared above.
        mContactsListActivityResultLauncher.launch(SourceListActivity.newInstance(context, listID))
    }

    fun showSortCalendarScreen(calendarTag: Int) {
        FragmentRouter.startFragment(
                R.id.container,
                requireActivity().supportFragmentManager,
                SortCalendarFragment.newInstance(calendarTag)
        )
    }
}
