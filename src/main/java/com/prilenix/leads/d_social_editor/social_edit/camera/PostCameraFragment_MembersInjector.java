/*
 * Sets a PostCameraFragment's view, presenter and dialog fields from three providers.
 * injectMembers sets all three at once, while the static inject methods set one field each, and
 * DaggerPostCameraComponent calls those static methods directly.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera;

import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraPresenter;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class PostCameraFragment_MembersInjector implements MembersInjector<PostCameraFragment> {
  private final Provider<PostCameraView> mViewProvider;

  private final Provider<PostCameraPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public PostCameraFragment_MembersInjector(Provider<PostCameraView> mViewProvider,
      Provider<PostCameraPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PostCameraFragment> create(Provider<PostCameraView> mViewProvider,
      Provider<PostCameraPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new PostCameraFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(PostCameraFragment instance) {
    // Each provider is asked once per call, in the order view, presenter, dialog. Whether repeated
    // injections share objects depends on the providers passed in, for example a
    // DoubleCheck-wrapped provider hands back the same instance every time.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(PostCameraFragment instance, PostCameraView mView) {
    // Writes the field directly, so the field must be accessible from this package; a null
    // argument is stored as is.
    instance.mView = mView;
  }

  public static void injectMPresenter(PostCameraFragment instance,
      PostCameraPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(PostCameraFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
