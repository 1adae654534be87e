/*
 * Hosts the now-what screen. onCreate builds a Dagger component that injects the view, presenter
 * and dialog, then ties their setup and teardown to the fragment lifecycle stream. On the CREATE
 * event the view is attached and the presenter is initialized from saved state or from arguments.
 * When the stream ends at DESTROY, the dialog, presenter and view are cleaned up in that order.
 * While attached, the fragment listens on the default EventBus for EventChanged and asks the view
 * to refresh. Errors are shown in dialogs or a snackbar. The model calls the goto methods to open
 * EventPreviewActivity with a type key for the chosen event.
 */
package com.prilenix.leads.c_main.view.f_nowwhat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatPresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;
import com.prilenix.leads.c_main.view.f_nowwhat.dagger.DaggerNowWhatComponent;
import com.prilenix.leads.c_main.view.f_nowwhat.dagger.NowWhatContextModule;
import com.prilenix.leads.c_main.view.f_nowwhat.dagger.NowWhatModule;
import com.prilenix.leads.d_event_editor.EventPreviewActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NowWhatFragment extends BaseFragment implements ErrorMessages {
    /**
     * Also used as the prefix of the missing-criteria dialog's fragment tag.
     */
    public static final String TAG = "NowWhatFragment";

    public static NowWhatFragment newInstance() {
        return new NowWhatFragment();
    }

    // Views and Components
    @Inject
    NowWhatView mView;
    @Inject
    NowWhatPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Register for events
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregister for events
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event,
     * whatever it carries.
     */
    @Subscribe
    public void onEventStatusChanged(EventChanged changed){
        mView.onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: the lifecycle lambdas below and onCreateView all dereference
        // mView, mPresenter and mDialog.
        DaggerNowWhatComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .nowWhatModule(new NowWhatModule())
                .nowWhatContextModule(new NowWhatContextModule(this, this))
                .build().inject(this);

        // doOnDispose sits above bindUntilEvent. The cleanup therefore runs when DESTROY ends the
        // stream, and also if mDisposableLifeCycle is disposed earlier. Errors in the stream go to
        // showErrorDialog.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Only CREATE triggers setup; every other lifecycle event passes through
                    // ignored.
                    if (event == FragmentEvent.CREATE)
                    {
                        mView.attachView(mView);
                        // Saved state takes precedence over arguments. newInstance sets no
                        // arguments, so on a fresh start init receives null unless a caller set
                        // them.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater, container and saved state are unused; the layout comes from the injected
        // view object.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable e) {
        super.showErrorDialog(e);

        if (isNeedShowErrorDialog(e)) {
            // An action of 0 shows a dialog with a single OK button. Any other value goes to the
            // two-button overload, which calls super.showErrorDialog(e, action) a second time and
            // passes the action to the dialog with try and close buttons.
            final int action = getErrorAction(e);

            if (action == 0) {
                // Display simple dialog
                mDialog.onRequestDialogShow(false,
                        getErrorTitle(e),
                        getErrorMessage(e),
                        getString(android.R.string.ok));
            } else {
                // Display Retry dialog
                showErrorDialog(e, action);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable e, int action) {
        super.showErrorDialog(e, action);

        if (isNeedShowErrorDialog(e)) {

            mDialog.onRequestDialogShow(false,
                    getErrorTitle(e),
                    getErrorMessage(e),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Any exception from showing the snackbar is caught and dropped, so the message is simply
        // not shown.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {

        }
    }

    public void showMissingCriteriaDialog(int color) {
        // getActivity() is null while detached, and then no dialog is shown.
        if (getActivity()!=null) {
            ConfirmOrCancelDialogFragment.Companion.newInstance(
                    getString(R.string.event_missing_criteria_title),
                    getString(R.string.event_missing_criteria_description),
                    getString(R.string.event_action_got_it),
                    true, false, true, color)
                    .show(this, getActivity().getSupportFragmentManager(), TAG + " dialog ");
        }
    }

    /**
     * The four goto methods differ only in the type key they pass, and those keys match ones kept
     * by NowWhatModel.removeUnusedEvents. All four use request code 101.
     */
    public void gotoSharedContentInfo(EventsItem event){
        Intent intent = EventPreviewActivity.Companion.newInstance(getContext(),"ContentSharedEvent", event);
        startActivityForResult(intent, 101);
    }

    public void gotoAffiliateInfo(EventsItem event){
        Intent intent = EventPreviewActivity.Companion.newInstance(getContext(),"GenericMessageEvent", event);
        startActivityForResult(intent, 101);
    }

    public void gotoLeadInfo(EventsItem event){
        Intent intent = EventPreviewActivity.Companion.newInstance(getContext(),"LeadAlertEvent", event);
        startActivityForResult(intent, 101);
    }

    public void gotoCESFInfo(EventsItem event){
        Intent intent = EventPreviewActivity.Companion.newInstance(getContext(),"LeadCesfEvent", event);
        startActivityForResult(intent, 101);
    }

}
