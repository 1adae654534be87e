/*
 * Supplies the collage fragment with its view, presenter and dialog by pulling one object from
 * each provider and writing it into the fragment's fields. The static inject methods assign the
 * fields directly, so those fields cannot be private and must stay reachable from this package.
 * The component in this document calls these static methods itself rather than going through
 * injectMembers.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser;

import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesPresenter;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AICollageImagesFragment_MembersInjector implements MembersInjector<AICollageImagesFragment> {
  private final Provider<AICollageImagesView> mViewProvider;

  private final Provider<AICollageImagesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public AICollageImagesFragment_MembersInjector(Provider<AICollageImagesView> mViewProvider,
      Provider<AICollageImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<AICollageImagesFragment> create(
      Provider<AICollageImagesView> mViewProvider,
      Provider<AICollageImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new AICollageImagesFragment_MembersInjector(mViewProvider, mPresenterProvider,
        mDialogProvider);
  }

  /**
   * Each call asks every provider again, so an unscoped provider would hand a second injection
   * fresh objects. The order is view, then presenter, then dialog.
   */
  @Override
  public void injectMembers(AICollageImagesFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(AICollageImagesFragment instance, AICollageImagesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(AICollageImagesFragment instance,
      AICollageImagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AICollageImagesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
