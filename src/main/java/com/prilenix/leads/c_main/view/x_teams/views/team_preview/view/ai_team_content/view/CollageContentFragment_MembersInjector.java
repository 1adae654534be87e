/*
 * Writes a view, a presenter and a dialog into a CollageContentFragment's fields. injectMembers
 * takes one value from each of its three providers, in that order, and hands each to a static
 * setter that assigns the field directly. Because the setters are static, a component can skip
 * this object and inject with its own providers.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class CollageContentFragment_MembersInjector implements MembersInjector<CollageContentFragment> {
  private final Provider<CollageContentView> mViewProvider;

  private final Provider<CollageContentPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public CollageContentFragment_MembersInjector(Provider<CollageContentView> mViewProvider,
      Provider<CollageContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<CollageContentFragment> create(
      Provider<CollageContentView> mViewProvider,
      Provider<CollageContentPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new CollageContentFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(CollageContentFragment instance) {
    // Each injection calls every provider's get once more. Whether fragments share instances
    // therefore depends on how those providers cache.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(CollageContentFragment instance, CollageContentView mView) {
    // The field is assigned directly, so mView must stay visible from this package; making it
    // private would break injection.
    instance.mView = mView;
  }

  public static void injectMPresenter(CollageContentFragment instance,
      CollageContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(CollageContentFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
