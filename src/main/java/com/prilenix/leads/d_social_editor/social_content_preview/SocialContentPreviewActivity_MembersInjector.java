/*
 * Fills the activity's mView, mPresenter and mDialog fields from three Provider instances given to
 * the constructor or to the static create factory. injectMembers takes one value from each
 * provider, in the order view, presenter, dialog, and hands it to the matching static inject
 * method, which writes the field directly. Those static methods can also be called on their own to
 * set a single field.
 */
package com.prilenix.leads.d_social_editor.social_content_preview;

import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SocialContentPreviewActivity_MembersInjector implements MembersInjector<SocialContentPreviewActivity> {
  private final Provider<SocialContentPreviewView> mViewProvider;

  private final Provider<SocialContentPreviewPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public SocialContentPreviewActivity_MembersInjector(
      Provider<SocialContentPreviewView> mViewProvider,
      Provider<SocialContentPreviewPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SocialContentPreviewActivity> create(
      Provider<SocialContentPreviewView> mViewProvider,
      Provider<SocialContentPreviewPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new SocialContentPreviewActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each call runs get() once per provider, so whether the activity gets a shared or a fresh
   * object depends on how that provider is bound. Because the fields are assigned from this class,
   * they cannot be private in the activity.
   */
  @Override
  public void injectMembers(SocialContentPreviewActivity instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(SocialContentPreviewActivity instance,
      SocialContentPreviewView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(SocialContentPreviewActivity instance,
      SocialContentPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(SocialContentPreviewActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
