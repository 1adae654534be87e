/*
 * Assigns the fragment's three injected fields, mDialog, mPresenter and mView, from Dagger
 * providers. injectMembers asks each provider once per call, in the order dialog, presenter, view,
 * while the static injectM helpers set a single field from a ready value and are what
 * DaggerCesfPreviewComponent calls directly.
 */
package com.prilenix.leads.d_event_editor.view.cesf;

import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class CesfPreviewFragment_MembersInjector implements MembersInjector<CesfPreviewFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<CesfPreviewPresenter> mPresenterProvider;

  private final Provider<CesfPreviewView> mViewProvider;

  public CesfPreviewFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<CesfPreviewPresenter> mPresenterProvider, Provider<CesfPreviewView> mViewProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<CesfPreviewFragment> create(Provider<RxDialog> mDialogProvider, Provider<CesfPreviewPresenter> mPresenterProvider, Provider<CesfPreviewView> mViewProvider) {
    return new CesfPreviewFragment_MembersInjector(mDialogProvider, mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(CesfPreviewFragment instance) {
    // When the view provider caches its value, as in DaggerCesfPreviewComponent, the view fetched
    // two lines below is the same one already passed to the presenter.
    injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  public static void injectMDialog(CesfPreviewFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMPresenter(CesfPreviewFragment instance, CesfPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(CesfPreviewFragment instance, CesfPreviewView mView) {
    instance.mView = mView;
  }
}
