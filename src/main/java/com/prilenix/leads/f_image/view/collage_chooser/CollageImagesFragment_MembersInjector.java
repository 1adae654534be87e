/*
 * Hands a fragment its view, presenter and dialog through Dagger's MembersInjector contract. The
 * instance method pulls one object from each of three providers and passes it to a static setter,
 * which writes straight into the fragment's field. The component in this document calls those
 * static setters itself, using its own cached providers. The fragment's three fields must stay
 * visible to this package, or the direct assignments will not compile.
 */
package com.prilenix.leads.f_image.view.collage_chooser;

import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesPresenter;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class CollageImagesFragment_MembersInjector implements MembersInjector<CollageImagesFragment> {
  private final Provider<CollageImagesView> mViewProvider;

  private final Provider<CollageImagesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public CollageImagesFragment_MembersInjector(Provider<CollageImagesView> mViewProvider,
      Provider<CollageImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<CollageImagesFragment> create(
      Provider<CollageImagesView> mViewProvider,
      Provider<CollageImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new CollageImagesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(CollageImagesFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(CollageImagesFragment instance, CollageImagesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(CollageImagesFragment instance,
      CollageImagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(CollageImagesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
