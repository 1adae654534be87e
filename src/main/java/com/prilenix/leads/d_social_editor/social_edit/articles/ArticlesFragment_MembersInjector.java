/*
 * Fills ArticlesFragment's three injected fields from Dagger providers. injectMembers takes one
 * instance from each provider and assigns it directly. The static inject methods set a single
 * field, which works only because the fields are package-private and this class shares their
 * package.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles;

import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesPresenter;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

/**
 * Implements Dagger's MembersInjector for ArticlesFragment.
 */
public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ArticlesView> mViewProvider;

  private final Provider<ArticlesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ArticlesFragment_MembersInjector(
      Provider<ArticlesView> mViewProvider,
      Provider<ArticlesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ArticlesView> mViewProvider,
      Provider<ArticlesPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ArticlesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    // Each call asks its provider for an instance, so scoping decides whether instances are shared
    // or new.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The assignment is made without a check, so a null argument leaves the field null.
   */
  public static void injectMView(ArticlesFragment instance, ArticlesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ArticlesFragment instance, ArticlesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ArticlesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
