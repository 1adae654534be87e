/*
 * Sets the fragment's mView, mPresenter and mDialog fields from three javax.inject providers. The
 * instance form pulls one value from each provider on every injectMembers call, in view,
 * presenter, dialog order. The static injectX methods let a component assign values it has already
 * resolved without building this object.
 */
package com.prilenix.leads.f_image.view.image_text_editor;

import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorPresenter;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageTextEditorFragment_MembersInjector implements MembersInjector<ImageTextEditorFragment> {
  private final Provider<ImageTextEditorView> mViewProvider;

  private final Provider<ImageTextEditorPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ImageTextEditorFragment_MembersInjector(Provider<ImageTextEditorView> mViewProvider,
      Provider<ImageTextEditorPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ImageTextEditorFragment> create(
      Provider<ImageTextEditorView> mViewProvider,
      Provider<ImageTextEditorPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ImageTextEditorFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  // Each call asks every provider anew. Whether the same object comes back depends on the
  // provider, for example a DoubleCheck wrapper that caches its first value.
  @Override
  public void injectMembers(ImageTextEditorFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  // Writes straight to the fragment's field, so that field must be visible to this package. No
  // null check is made here, so a null argument is stored as is.
  public static void injectMView(ImageTextEditorFragment instance, ImageTextEditorView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ImageTextEditorFragment instance,
      ImageTextEditorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ImageTextEditorFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
