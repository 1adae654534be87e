/*
 * Dagger members injector that sets a SocialPreviewActivity's mView, mPresenter and mDialog from
 * three providers. injectMembers takes one value from each provider and passes it to the matching
 * static setter. DaggerSocialPreviewComponent calls those static setters itself, in the same
 * order, without creating this injector.
 */
package com.prilenix.leads.d_social_editor.social_preview;

import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class SocialPreviewActivity_MembersInjector implements MembersInjector<SocialPreviewActivity> {
  private final Provider<SocialPreviewView> mViewProvider;

  private final Provider<SocialPreviewPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialPreviewActivity_MembersInjector(Provider<SocialPreviewView> mViewProvider, Provider<SocialPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialPreviewActivity> create(Provider<SocialPreviewView> mViewProvider, Provider<SocialPreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new SocialPreviewActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SocialPreviewActivity instance) {
    // Providers are read in the order view, presenter, dialog, with one get() each per injection.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes straight to the field, so mView, mPresenter and mDialog must be visible to this class
   * from the same package.
   */
  public static void injectMView(SocialPreviewActivity instance, SocialPreviewView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialPreviewActivity instance, SocialPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialPreviewActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
