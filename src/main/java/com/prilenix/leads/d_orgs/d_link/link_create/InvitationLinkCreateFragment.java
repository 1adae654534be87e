/*
 * Screen fragment that wires together the view, presenter and error dialog for creating an
 * invitation link. Dagger fills the three injected fields in onCreate. A lifecycle subscription
 * then attaches the view and starts the presenter on CREATE, and tears all three down on DESTROY.
 * onCreateView hands back the view that the injected view object already inflated. Errors arrive
 * through the ErrorMessages methods and are shown as a dialog or as a snackbar.
 */
package com.prilenix.leads.d_orgs.d_link.link_create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreatePresenter;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;
import com.prilenix.leads.d_orgs.d_link.link_create.dagger.DaggerInvitationLinkCreateComponent;
import com.prilenix.leads.d_orgs.d_link.link_create.dagger.InvitationLinkCreateContextModule;
import com.prilenix.leads.d_orgs.d_link.link_create.dagger.InvitationLinkCreateModule;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class InvitationLinkCreateFragment extends BaseFragment implements ErrorMessages {

  /**
   * The host activity compares this string with the active fragment's tag to decide that Back
   * finishes the activity.
   */
  public static final String TAG = InvitationLinkCreateFragment.class.getSimpleName();

  @Inject InvitationLinkCreateView mView;
  @Inject InvitationLinkCreatePresenter mPresenter;
  @Inject RxDialog mDialog;

  //STATIC CREATE
  public static InvitationLinkCreateFragment newInstance(String teamID, String accountID) {
    // Both ids go in as Strings under the same keys the presenter's init reads back.
    Bundle bundle = new Bundle();
    InvitationLinkCreateFragment fragment = new InvitationLinkCreateFragment();
    bundle.putString("TEAM_ID", teamID);
    bundle.putString("OWNER_ACCOUNT_ID", accountID);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must finish before the lifecycle subscription below, because every callback there
    // uses the three injected fields; this fragment is passed for both context module arguments.
    DaggerInvitationLinkCreateComponent.builder()
        .appComponent(BaseApplication.getAppComponent())
        .invitationLinkCreateModule(new InvitationLinkCreateModule())
        .invitationLinkCreateContextModule(new InvitationLinkCreateContextModule(this, this))
        .build()
        .inject(this);

    // Any error raised in this lifecycle stream is shown through the two-button dialog with action
    // code 1.
    lifecycle()
        .doOnDispose(() -> {
          mDialog.onCleanUp();      //ERROR DIALOG
          mPresenter.onDestroy();   //MODEL, COMPOSITE_DISPOSABLE
          mView.detachView();       //BUTTER KNIFE
        })
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(fragment -> {
          if (fragment == FragmentEvent.CREATE) {
            // The widgets are bound before init, because init calls initView, which styles those
            // bound widgets.
            mView.attachView(mView);
            // After recreation the saved state is used instead of the arguments when it holds
            // the ids.
            if (savedInstanceState != null && savedInstanceState.containsKey("TEAM_ID")) {
              mPresenter.init(savedInstanceState);
            } else {
              mPresenter.init(getArguments());
            }
          }
        }, throwable -> showErrorDialog(throwable, 1));
  }

  @Nullable
  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Returns the view built in the view object's constructor, so the layout is inflated once per
    // injected view rather than here.
    return mView.view();
  }

//=============================================================================
//******************************************************************************
//---------------------------------ERROR HANDLING--------------------------------------------------------------------------------------
//******************************************************************************
//=============================================================================

  @Override public void showErrorDialog(Throwable throwable) {
    super.showErrorDialog(throwable);
    if (isNeedShowErrorDialog(throwable)) {
      int isCode = getErrorAction(throwable);
      // An action code of 0 shows a single OK dialog; any other code goes to the two-argument
      // overload, which shows a retry and close pair tagged with that code.
      if (isCode == 0)
        mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(android.R.string.ok));
      else
        showErrorDialog(throwable, isCode);
    }
  }

  @Override public void showErrorDialog(Throwable throwable, int isCode) {
    super.showErrorDialog(throwable, isCode);
    if (isNeedShowErrorDialog(throwable))
      mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), isCode);
  }

  @Override public void showErrorMessage(String error) {
    super.showErrorMessage(error);
    try {
      // Any exception from showing the snackbar is dropped, so a message sent while the view
      // cannot show one is lost without a crash.
      SingletonContext.displaySnackbar(mView.view(), error);
    } catch (Exception ignored) {
    }
  }
}
