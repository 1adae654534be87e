/*
 * Assigns the view, presenter and dialog fields of a PreviewContactActivity from three Providers.
 * injectMembers takes one object from each provider in the fixed order view, presenter, dialog and
 * passes it to the matching static setter. The static setters can also be called directly, which
 * the component does with its own providers. Each setter writes an activity field directly, so
 * those fields must stay visible to this package.
 */
package com.prilenix.leads.d_contact_editor;

import com.prilenix.leads.d_contact_editor.core.EditorContactPresenter;
import com.prilenix.leads.d_contact_editor.core.EditorContactView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class PreviewContactActivity_MembersInjector implements MembersInjector<PreviewContactActivity> {
  private final Provider<EditorContactView> mViewProvider;

  private final Provider<EditorContactPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public PreviewContactActivity_MembersInjector(Provider<EditorContactView> mViewProvider,
      Provider<EditorContactPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PreviewContactActivity> create(
      Provider<EditorContactView> mViewProvider, Provider<EditorContactPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new PreviewContactActivity_MembersInjector(
        mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each get() may build a new object or return a cached one, depending on how the provider was
   * made; this injector caches nothing itself.
   */
  @Override
  public void injectMembers(PreviewContactActivity instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(PreviewContactActivity instance, EditorContactView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(PreviewContactActivity instance,
      EditorContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(PreviewContactActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
