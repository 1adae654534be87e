/*
 * Dagger members injector that fills a PostTextFragment's mDialog, mPresenter and mView fields
 * from three providers given at construction. injectMembers takes one value from each provider and
 * passes it to a matching static setter, and those setters can also be called directly without
 * creating an injector.
 */
package com.prilenix.leads.d_social_editor.social_edit.text;

import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextPresenter;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class PostTextFragment_MembersInjector implements MembersInjector<PostTextFragment> {
  private final Provider<RxDialog> mDialogProvider;

  private final Provider<PostTextPresenter> mPresenterProvider;

  private final Provider<PostTextView> mViewProvider;

  public PostTextFragment_MembersInjector(Provider<RxDialog> mDialogProvider, Provider<PostTextPresenter> mPresenterProvider, Provider<PostTextView> mViewProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<PostTextFragment> create(Provider<RxDialog> mDialogProvider, Provider<PostTextPresenter> mPresenterProvider, Provider<PostTextView> mViewProvider) {
    return new PostTextFragment_MembersInjector(mDialogProvider, mPresenterProvider, mViewProvider);
  }

  @Override
  public void injectMembers(PostTextFragment instance) {
    // Each provider is asked once per injection, in the order dialog, presenter, view.
    injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * Assigns the field directly, so mDialog, mPresenter and mView in PostTextFragment cannot be
   * private; the same holds for the two setters below.
   */
  public static void injectMDialog(PostTextFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMPresenter(PostTextFragment instance, PostTextPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMView(PostTextFragment instance, PostTextView mView) {
    instance.mView = mView;
  }
}
