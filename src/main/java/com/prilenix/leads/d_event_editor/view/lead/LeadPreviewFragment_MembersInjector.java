/*
 * Sets the view, presenter and dialog fields of a LeadPreviewFragment from three providers.
 * injectMembers takes one value from each provider, in the order view, presenter, dialog, and
 * writes each one through a static setter. DaggerLeadPreviewComponent calls those static setters
 * directly, without creating this class.
 */
package com.prilenix.leads.d_event_editor.view.lead;

import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class LeadPreviewFragment_MembersInjector implements MembersInjector<LeadPreviewFragment> {
  private final Provider<LeadPreviewView> mViewProvider;

  private final Provider<LeadPreviewPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public LeadPreviewFragment_MembersInjector(Provider<LeadPreviewView> mViewProvider,
      Provider<LeadPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<LeadPreviewFragment> create(Provider<LeadPreviewView> mViewProvider,
      Provider<LeadPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new LeadPreviewFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(LeadPreviewFragment instance) {
    // The providers are queried on every injectMembers call, so injecting the same fragment twice
    // replaces its fields with whatever the providers return at that time.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(LeadPreviewFragment instance, LeadPreviewView mView) {
    // Assigns the field directly with no null check, so mView must be visible from this package.
    instance.mView = mView;
  }

  public static void injectMPresenter(LeadPreviewFragment instance, LeadPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(LeadPreviewFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
