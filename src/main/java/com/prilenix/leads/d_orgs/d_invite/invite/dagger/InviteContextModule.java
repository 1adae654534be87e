/*
 * Holds the fragment and dialog listener given at construction and offers them as bindings for the
 * fragment and for a dialog built around it.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class InviteContextModule {
  private InviteFragment mContext;
  private DialogListener mListener;


  public InviteContextModule(InviteFragment context, DialogListener listener) {
    mContext = context;
    mListener = listener;
  }


  @Provides
  InviteFragment provideCoreContext()  {
    return mContext;
  }

  /**
   * Reads the fragment's context at the moment a dialog is requested, and builds a new dialog on
   * each call.
   */
  @Provides
  RxDialog provideDialog(){return new RxDialog(mContext.getContext(),mListener);}
}
