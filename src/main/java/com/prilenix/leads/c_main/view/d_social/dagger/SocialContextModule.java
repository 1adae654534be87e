/*
 * Supplies the fragment itself and a dialog built from the fragment and a listener, both fixed
 * when the module is constructed.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.prilenix.leads.c_main.view.d_social.SocialFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class SocialContextModule {

  private SocialFragment mContext;
  private DialogListener mListener;

  public SocialContextModule(SocialFragment mContext, DialogListener mListener) {
    this.mContext = mContext;
    this.mListener = mListener;
  }

  @Provides
  SocialFragment provideCoreContext() {
    return mContext;
  }

  /**
   * getContext() is read when the dialog is requested, not when the module is constructed.
   */
  @Provides
  RxDialog provideDialog() {
    return new RxDialog(mContext.getContext(), mListener);
  }
}
