/*
 * Sets the preview fragment's view, presenter and dialog fields from three providers. Each field
 * has its own static method that writes it directly, so a component can call them one at a time.
 * injectMembers takes one value from each provider per call, in the order view, presenter, dialog,
 * and hands each to its matching method.
 */
package com.prilenix.leads.d_contact_editor.view.preview;

import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactFragment_MembersInjector implements MembersInjector<PreviewContactFragment> {
  // Each provider is asked again on every injectMembers call, so whether a fragment gets a new or
  // a shared object depends on the provider passed in.
  private final Provider<PreviewContactView> mViewProvider;

  private final Provider<PreviewContactPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public PreviewContactFragment_MembersInjector(Provider<PreviewContactView> mViewProvider,
      Provider<PreviewContactPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PreviewContactFragment> create(
      Provider<PreviewContactView> mViewProvider,
      Provider<PreviewContactPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new PreviewContactFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(PreviewContactFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // Writes the field directly, so mView must be visible from this package; the value is stored as
  // given, with no null check.
  public static void injectMView(PreviewContactFragment instance, PreviewContactView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(PreviewContactFragment instance,
      PreviewContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(PreviewContactFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
