/*
 * Hosts the landings screen through a Dagger-injected view, presenter and dialog. While attached
 * it listens on the default EventBus and passes every WebsitesSearchModel to the presenter's
 * search. A lifecycle stream attaches the view and starts the presenter at CREATE, using saved
 * state if there is any and the arguments otherwise. When the stream is disposed at DESTROY it
 * tears down the dialog, presenter and view. Errors appear as a dialog or a snackbar, and the
 * helper methods open the preview and web screens.
 */
package com.prilenix.leads.c_main.view.c_landing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.websites.WebsitesSearchModel;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads._base_leadsy.view.WebActivity;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;
import com.prilenix.leads.c_main.view.c_landing.dagger.DaggerLandingsFragmentComponent;
import com.prilenix.leads.c_main.view.c_landing.dagger.LandingsFragmentContextModule;
import com.prilenix.leads.c_main.view.c_landing.dagger.LandingsFragmentModule;
import com.prilenix.leads.d_landing_editor.PreviewActivity;
import com.prilenix.leads.e_prem_web.PremWebActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LandingsFragment extends BaseFragment implements ErrorMessages {

  public static final String TAG = "LandingsFragment";

  @Inject LandingsFragmentView mView;
  @Inject LandingsFragmentPresenter mPresenter;
  @Inject RxDialog mDialog;

  public static LandingsFragment newInstance() {
    return new LandingsFragment();
  }

  /**
   * The isRegistered check matters because EventBus throws if the same subscriber registers twice.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Mirrors onAttach, so events stop arriving once the fragment leaves its host.
   */
  @Override public void onDetach() {
    super.onDetach();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * With the default thread mode, EventBus calls this on the thread that posted the event.
   */
  @Subscribe public void onUpdateView(WebsitesSearchModel businessLead) {
    mPresenter.initSearch(businessLead);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before the lifecycle subscription, because its callbacks use mView,
    // mPresenter and mDialog.
    DaggerLandingsFragmentComponent.builder()
        .appComponent(BaseApplication.getAppComponent())
        .landingsFragmentModule(new LandingsFragmentModule())
        .landingsFragmentContextModule(new LandingsFragmentContextModule(this, this))
        .build().inject(this);

    // bindUntilEvent ends the stream at DESTROY; that disposes the upstream, which runs the
    // cleanup in doOnDispose.
    mDisposableLifeCycle = lifecycle()
        .doOnDispose(() -> {
          mDialog.onCleanUp();
          mPresenter.onDestroy();
          mView.detachView();
        })
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(event -> {
          // Only CREATE starts initialisation; all other lifecycle events pass without effect.
          if (event == FragmentEvent.CREATE) {
            mView.attachView(mView);
            // A restored fragment resumes from its saved bundle instead of the original arguments.
            if (savedInstanceState != null) {
              mPresenter.init(savedInstanceState);
            } else {
              mPresenter.init(getArguments());
            }
          }
        }, this::showErrorDialog);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    // The layout comes from the injected view object rather than being inflated here.
    return mView.view();
  }

  @Override public void showErrorDialog(Throwable throwable) {
    if (isNeedShowErrorDialog(throwable)) {
      int action = getErrorAction(throwable);
      // An action code of 0 means a plain dialog with only OK; any other code switches to the
      // retry and close variant.
      if (action == 0) {
        mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
            getString(android.R.string.ok));
      } else {
        showErrorDialog(throwable, action);
      }
    }
  }

  @Override public void showErrorDialog(Throwable throwable, int errorAction) {
    if (isNeedShowErrorDialog(throwable)) {
      // The action code travels with the dialog request together with the retry and close labels.
      mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable),
          getString(R.string.try_btn), getString(R.string.close_btn), errorAction);
    }
  }

  @Override public void showErrorMessage(String message) {
    // Any failure while showing the snackbar is caught and dropped, so showing a message never
    // throws to the caller.
    try {
      SingletonContext.displaySnackbar(mView.view(), message);
    } catch (Exception ex) {
    }
  }

  /**
   * Opens the preview screen for the chosen landing card.
   */
  public void showLandingCard(LandingCard card) {
    startActivity(PreviewActivity.newInstance(getContext(), card));
  }

  public void showWebView(String url) {
    startActivity(WebActivity.newInstance(getContext(), url));
  }

  public void showPremWebView(String url) {
    startActivity(PremWebActivity.newInstance(getContext(), url));
  }
}
