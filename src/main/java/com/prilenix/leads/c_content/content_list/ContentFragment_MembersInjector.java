/*
 * Sets the view, presenter and dialog fields of a ContentFragment from three providers.
 * injectMembers takes one value from each provider per call and passes it to a static setter, in
 * the order view, presenter, dialog. DaggerContentComponent calls those same static setters
 * directly, with its own providers, rather than going through an instance of this class.
 */
package com.prilenix.leads.c_content.content_list;

import com.prilenix.leads.c_content.content_list.core.ContentPresenter;
import com.prilenix.leads.c_content.content_list.core.ContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<ContentView> mViewProvider;

  private final Provider<ContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ContentFragment_MembersInjector(Provider<ContentView> mViewProvider,
      Provider<ContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ContentFragment> create(Provider<ContentView> mViewProvider,
      Provider<ContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each call asks every provider again. Whether repeated injections share objects depends only on
   * how the providers were built.
   */
  @Override
  public void injectMembers(ContentFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * The static setters write the fields directly, so ContentFragment must expose them at package
   * level or wider. None of the setters checks for null.
   */
  public static void injectMView(ContentFragment instance, ContentView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ContentFragment instance, ContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
