/*
 * Holds the state of the invitation-link screen and its single network call. During init, the
 * presenter stores the team id and owner account id here and reads them back for each request. The
 * last returned link is also kept here for copying. Error calls are passed straight to the
 * fragment, which decides how to show them. Activity access, the saved token and the UI block are
 * inherited from BaseModel.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.core;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.StringDto;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import io.reactivex.Observable;

import retrofit2.Response;

public class InvitationLinkCreateModel extends BaseModel {

  private final InvitationLinkCreateFragment mContext;
  private final BriteDatabase mBriteDatabase;
  private final Api mApi;
  private String mTeamId;
  private String mCurrentLink;
  private String mOwnerAccountID;

  public InvitationLinkCreateModel(InvitationLinkCreateFragment context, BriteDatabase db, Api api, RxSharedPreferences rxPreferences) {
    // The fragment's host activity is cast to RxAppCompatActivity, so the model must be built
    // while the fragment is attached to such an activity, or the cast throws ClassCastException.
    super((RxAppCompatActivity) context.getActivity(), rxPreferences);
    this.mContext = context;
    this.mBriteDatabase = db;
    this.mApi = api;
  }
  //========================================================================================================
//**********************************************+*********************************************************
//-----------------------------------MODEL RESPONSES--------------------------------------------------
//**********************************************************************************************
//========================================================================================================

  @Override public void showErrorDialog(Throwable throwable) {
    // Model-side errors are routed to the fragment, which owns both the dialog and the snackbar.
    mContext.showErrorDialog(throwable);
  }

  @Override public void showErrorDialog(Throwable ex, int isCode) {
    mContext.showErrorDialog(ex, isCode);
  }

  @Override public void showErrorMessage(String error) {
    mContext.showErrorMessage(error);
  }

  //========================================================================================================
//**********************************************************************************************
//---------------------------------CONTEXT RESOURCE-----------------------------------------------
//**********************************************************************************************
//========================================================================================================

  public Context getContext() {
    // Returns whatever Fragment.getContext gives, which is null while the fragment is detached.
    return mContext.getContext();
  }

  //========================================================================================================
//**********************************************************************************************
//-------------------------------------REST------------------------------------------------
//**********************************************************************************************
//========================================================================================================

  public Observable<Response<StringDto>> setInvitationLink(String orgID, String ownerOrgAccountID) {
    // Sends the saved account token together with the two ids and a fixed true flag. The stored
    // fields are not read here; callers pass the ids explicitly.
    return mApi.setInvitationLink(getTokenAccountSavedPreference(), orgID, ownerOrgAccountID, true);
  }

  public String getTeamId() {
    return mTeamId;
  }

  public void setTeamId(String teamId) {
    mTeamId = teamId;
  }

  public void setOwnerAccountId(String ownerAccountId) {
    mOwnerAccountID = ownerAccountId;
  }

  public void setCurrentLink(String mCurrentLink) {
    // Holds the last link returned by the server, or null after a request that returned none.
    this.mCurrentLink = mCurrentLink;
  }

  public String getCurrentLink() {
    return mCurrentLink;
  }

  public String getOwnerAccountID() {
    return mOwnerAccountID;
  }
}
