/*
 * Sets the view, presenter and dialog fields of a TrackingPreviewFragment from three providers.
 * injectMembers takes one value from each provider per call, in the order view, presenter, dialog.
 * It passes each value to a static setter that writes the field directly, so those fields must be
 * reachable from this package. The static setters can also be called alone with values the caller
 * already has.
 */
package com.prilenix.leads.d_event_editor.view.tracking;

import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TrackingPreviewFragment_MembersInjector implements MembersInjector<TrackingPreviewFragment> {
  private final Provider<TrackingPreviewView> mViewProvider;

  private final Provider<TrackingPreviewPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TrackingPreviewFragment_MembersInjector(Provider<TrackingPreviewView> mViewProvider,
      Provider<TrackingPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TrackingPreviewFragment> create(
      Provider<TrackingPreviewView> mViewProvider,
      Provider<TrackingPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new TrackingPreviewFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TrackingPreviewFragment instance) {
    // Each get() may return a new object or a shared one, depending on how the provider was built;
    // this class keeps no copy between calls.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TrackingPreviewFragment instance, TrackingPreviewView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TrackingPreviewFragment instance,
      TrackingPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TrackingPreviewFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
