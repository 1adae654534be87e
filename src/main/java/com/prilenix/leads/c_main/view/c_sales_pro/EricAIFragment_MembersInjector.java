/*
 * Injects an EricAIFragment with a view, a presenter and a dialog taken from three Dagger
 * providers held in final fields. injectMembers reads the providers one by one and passes each
 * result to a static setter that assigns the fragment field. The setters can also be called alone
 * to set a single field.
 */
package com.prilenix.leads.c_main.view.c_sales_pro;

import com.prilenix.leads.c_main.view.c_ai_eric.core.EricAIPresenter;
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class EricAIFragment_MembersInjector implements MembersInjector<EricAIFragment> {
  private final Provider<EricAIView> mViewProvider;

  private final Provider<EricAIPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public EricAIFragment_MembersInjector(Provider<EricAIView> mViewProvider,
      Provider<EricAIPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<EricAIFragment> create(Provider<EricAIView> mViewProvider,
      Provider<EricAIPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new EricAIFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(EricAIFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(EricAIFragment instance, EricAIView mView) {
    instance.mView = mView;
  }

  /**
   * The presenter is an EricAIPresenter from a separate package, while the view type comes from
   * the core package of this one. Changing either type means updating the provider field, the
   * constructor, create and this setter together.
   */
  public static void injectMPresenter(EricAIFragment instance, EricAIPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(EricAIFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
