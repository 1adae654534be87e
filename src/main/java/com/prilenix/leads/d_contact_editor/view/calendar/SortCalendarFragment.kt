/*
 * Runs a calendar screen for picking one date. newInstance stores a tag in the arguments. onCreate
 * builds the Dagger component and injects the presenter, view and dialog. It then subscribes to
 * the fragment lifecycle: on CREATE it binds the view and hands the saved state, or else the
 * arguments, to the presenter's init. Errors from that path and from the model come back through
 * the showErrorDialog overloads to the injected RxDialog. Plain messages go to a snackbar on the
 * view's root.
 */
package com.prilenix.leads.d_contact_editor.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseFragment
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarPresenter
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView
import com.prilenix.leads.d_contact_editor.view.calendar.dagger.DaggerSortCalendarComponent
import com.prilenix.leads.d_contact_editor.view.calendar.dagger.SortCalendarContextModule
import com.prilenix.leads.d_contact_editor.view.calendar.dagger.SortCalendarModule
import com.prilenix.leads.d_contact_editor.view.calendar.dagger.SortCalendarScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

class SortCalendarFragment: BaseFragment(), ErrorMessages {
    @Inject
    lateinit var mPresenter: SortCalendarPresenter
    @Inject
    lateinit var mView: SortCalendarView
    @Inject
    lateinit var mDialog: RxDialog

    /**
     * The tag goes under SortCalendarScope.SORT_CALENDAR_TAG, the key the presenter's init looks
     * up. If the bundle it gets lacks that key, the presenter calls onBackPressedActivity.
     */
    companion object { fun newInstance(calendarTag: Int): SortCalendarFragment {
        val args = Bundle()
        val fragment = SortCalendarFragment()
            args.putInt(SortCalendarScope.SORT_CALENDAR_TAG, calendarTag)
        fragment.arguments = args
        return fragment
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lifecycle subscription below, because its handlers read
        // the lateinit fields. SortCalendarContextModule gets this fragment for both of its
        // parameters.
        DaggerSortCalendarComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .sortCalendarModule(SortCalendarModule())
            .sortCalendarContextModule(SortCalendarContextModule(this, this))
            .build()
            .inject(this)
        // doOnDispose sits upstream of bindUntilEvent, so when the stream is cut at DESTROY the
        // dialog, presenter and view are cleaned up in that order.
        setMDisposableLifeCycle(lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe ({
                // Only CREATE does any work; every other lifecycle event is ignored.
                when (it) {
                    FragmentEvent.CREATE -> {
                        // The view must be bound before init, because init calls initView, which
                        // reads the ButterKnife-bound fields.
                        mView.attachView(mView)
                        // A saved state, when there is one, wins over the arguments as the source
                        // of the tag.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState)
                        }else{
                            mPresenter.init(arguments)
                        }
                    }
                    else -> {

                    }
                }
            }, {
                // Exceptions thrown while handling CREATE, such as the ParseException or
                // OutOfDateRangeException declared on init, end up here.
                showErrorDialog(it)
            })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mView.view()
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)){
            // An action code of 0 gives a single OK-button dialog. Any other code goes to the
            // overload with try and close buttons, carrying that code.
            val actionDialog =  getErrorAction(throwable)
            when (actionDialog) {
                0 -> {
                    mDialog.onRequestDialogShow(false, getErrorTitle(throwable),
                        getErrorMessage(throwable), getString(R.string.ok))
                }else -> {
                showErrorDialog(throwable, actionDialog)
                }
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, actionDialog: Int) {
        super.showErrorDialog(throwable, actionDialog)
        if (isNeedShowErrorDialog(throwable)) {
            // The dialog gets both button labels and actionDialog, so the chosen action can be
            // told apart when a button is pressed.
            mDialog.onRequestDialogShow(
                false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                actionDialog
            )
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        // Any exception while showing the snackbar is caught and dropped, so a failed message
        // never reaches the caller.
        try {
           SingletonContext.displaySnackbar(mView.view(), errorMessage)
        }catch (ex: Exception){

        }
    }
}
