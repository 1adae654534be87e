/*
 * Hosts the team content pager screen: it injects a dialog, a presenter and a view, ties them to
 * the fragment lifecycle, and shows errors. Two factory methods store either a shared-content flag
 * or a shared Chat in the arguments, which the presenter reads on creation. While attached, it
 * listens on the default EventBus and forwards update events to the presenter. On destroy the
 * lifecycle subscription is disposed, which cleans up the dialog, presenter and view in that
 * order.
 */
package com.prilenix.leads.c_main.view.b_team_content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;
import com.prilenix.leads.c_main.view.b_team_content.dagger.DaggerTeamContentPagerComponent;
import com.prilenix.leads.c_main.view.b_team_content.dagger.TeamContentPagerContextModule;
import com.prilenix.leads.c_main.view.b_team_content.dagger.TeamContentPagerModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamContentPagerFragment extends BaseFragment implements ErrorMessages {

    public static final String TAG = "TeamContentPagerFragment";

    @Inject
    RxDialog mDialog;

    @Inject
    TeamContentPagerPresenter mPresenter;

    @Inject
    TeamContentPagerView mView;

    /**
     * Stores the flag under SHOW_SHARED_CONTENT. The presenter checks that key before
     * SHARED_CHAT_ITEM, so it wins if both are present.
     */
    public static TeamContentPagerFragment newInstance(boolean showSharedContent) {
        TeamContentPagerFragment pagerFragment = new TeamContentPagerFragment();
        Bundle b = new Bundle();
        b.putBoolean("SHOW_SHARED_CONTENT", showSharedContent);
        pagerFragment.setArguments(b);
        return pagerFragment;
    }

    /**
     * Stores the Chat under SHARED_CHAT_ITEM. The presenter passes it to the model, which then
     * reports isFromChat as true.
     */
    public static TeamContentPagerFragment newInstance(Chat teamChatModel) {
        Bundle b = new Bundle();
        TeamContentPagerFragment pagerFragment = new TeamContentPagerFragment();
        b.putParcelable("SHARED_CHAT_ITEM", teamChatModel);
        pagerFragment.setArguments(b);
        return pagerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe()
    public void onUpdateView(SendUpdateViewEvent ev) {
        // Only update id 4 reaches the presenter. The null check covers events that arrive after
        // onAttach registers the subscriber but before onCreate injects the presenter.
        if (ev.getUpdateId() == 4) {
            if (mPresenter != null) {
                mPresenter.scrollOnResume();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the lifecycle subscription below, whose callbacks use
        // mDialog, mPresenter and mView.
        DaggerTeamContentPagerComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .teamContentPagerModule(new TeamContentPagerModule())
                .teamContentPagerContextModule(new TeamContentPagerContextModule(TeamContentPagerFragment.this, this))
                .build()
                .inject(TeamContentPagerFragment.this);

        // The subscription lasts until DESTROY. Disposing it runs the doOnDispose cleanup, and any
        // error from the stream goes to showErrorDialog.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(fragmentEvent -> {
                    if (fragmentEvent == FragmentEvent.CREATE) {
                        mView.attachView(mView);
                        // A saved state bundle takes priority over the factory arguments, and the
                        // presenter reads the same keys from whichever one it receives.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, this::showErrorDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the injected view instead of the inflater, so this relies on
        // onCreate having injected mView.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);
        // A non-zero action from getErrorAction produces a Try/Close dialog carrying that action;
        // zero produces a single OK dialog.
        if (isNeedShowErrorDialog(throwable)) {
            int action = getErrorAction(throwable);
            if (action != 0) {
                showErrorDialog(throwable, action);
            } else {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(android.R.string.ok));
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int errorAction) {
        super.showErrorDialog(throwable, errorAction);
        if (isNeedShowErrorDialog(throwable)) {
            mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), errorAction);
        }
    }

    @Override
    public void showErrorMessage(final String ErrorMessage) {
        super.showErrorMessage(ErrorMessage);

        try {
            // Any exception thrown while showing the snackbar is caught and dropped, so this call
            // never throws to its caller.
            SingletonContext.displaySnackbar(mView.view(), ErrorMessage);
        } catch (Exception e) {

        }
    }
}
