/*
 * Drives the invitation-link screen. On init it takes the two ids into the model, styles the view,
 * starts listening for clicks and requests a link at once. The home icon goes back, the copy
 * button puts the current link on the clipboard, and the bottom action requests another link. Each
 * request blocks the UI and shows progress until a result or error arrives; a result is stored in
 * the model and shown in the view. Subscriptions go into the base presenter's CompositeDisposable.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.StringDto;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kom.raw.base_app.utilits.ClipboardUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public class InvitationLinkCreatePresenter extends BasePresenter {

  public final InvitationLinkCreateModel mModel;
  private final InvitationLinkCreateView mView;

  public InvitationLinkCreatePresenter(InvitationLinkCreateView view, InvitationLinkCreateModel model, RxSchedulers rxSchedulers, CompositeDisposable cd) {
    super(rxSchedulers, cd, view, model);
    this.mView = view;
    this.mModel = model;
  }

  @Override public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // Requires both keys; the fragment passes either its saved state or its arguments, and
    // newInstance fills the arguments with both.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("TEAM_ID")
        && savedInstanceState.containsKey("OWNER_ACCOUNT_ID")) {

      mModel.setTeamId(savedInstanceState.getString("TEAM_ID"));
      mModel.setOwnerAccountId(savedInstanceState.getString("OWNER_ACCOUNT_ID"));
    } else {
      mModel.onBackPressedActivity();
    }

    mView.initView(mModel);
    // The click subscription joins mDisposable, which also collects each request's subscription.
    mDisposable.add(respondToClick());

    // The first link is requested right away, without waiting for a click.
    setInvitationLink(mModel.getTeamId(), mModel.getOwnerAccountID());

  }

  //========================================================================================================
//**********************************************************************************************
//-------------------------------------RESPONSE VIEW CLICK------------------------------------------------
//**********************************************************************************************
//========================================================================================================

  private Disposable respondToClick() {
    // Clicks arrive as view ids and are handled on the main thread, because every branch touches
    // widgets, the activity or the clipboard.
    return mView.itemClicks()
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe(id -> {
          switch (id) {
            case R.id.iv_home:
              mModel.onBackPressedActivity();
              break;
            case R.id.btn_right:
              ClipboardUtility.copyToClipboard(mModel.getActivity(), mModel.getCurrentLink());
              // doError carries this confirmation text as well as errors, so the copy notice is
              // shown through the same message path.
              doError(SingletonContext.getString(R.string.copy_to_clipboard));
              break;
            case R.id.ll_actionBottom:
              setInvitationLink(mModel.getTeamId(), mModel.getOwnerAccountID());
              break;
          }
        });
  }

  //========================================================================================================
//**********************************************************************************************
//--------------------------------------APPLICATION METHODS---------------------------------------------------
//**********************************************************************************************
//========================================================================================================

  private void setInvitationLink(String orgID, String ownerOrgAccountID) {
    // The UI stays blocked from here until one of the two subscribe branches runs; both the result
    // and the error branch hide progress and unblock.
    mModel.blockUi();
    mView.showProgress();
    mDisposable.add(mModel.setInvitationLink(orgID, ownerOrgAccountID)
        .subscribeOn(mRxSchedulers.io())
        .observeOn(mRxSchedulers.androidThread())
        .subscribe(response -> {
          StringDto result = response.body();
          // A missing body or an empty result counts as failure: the stored link is cleared and
          // the whole response is passed to doError.
          if (result != null && !RawTextUtils.isEmpty(result.getResult())) {

            mModel.setCurrentLink(result.getResult());
            mView.mTextLink.setText(mModel.getCurrentLink());
            // On success the new link replaces the stored one and the text on screen, and a change
            // notice is shown.
            doError(SingletonContext.getString(R.string.change_link));
          } else {
            mModel.setCurrentLink(null);
            doError(response);
          }
          mView.hideProgress();
          mModel.unblockUi();
        }, throwable -> {
          mView.hideProgress();
          mModel.unblockUi();
          doError(throwable);
        }));
  }
}
