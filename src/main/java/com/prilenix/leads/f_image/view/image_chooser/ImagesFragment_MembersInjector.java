/*
 * Sets the view, presenter and dialog fields of an ImagesFragment from three providers.
 * injectMembers takes a value from each provider on every call and hands it to the matching static
 * setter, so whether the fragment gets a shared object or a new one depends on the providers
 * passed to create. The static setters can also be called on their own, as DaggerImagesComponent
 * does, and they write straight into the fragment's fields.
 */
package com.prilenix.leads.f_image.view.image_chooser;

import com.prilenix.leads.f_image.view.image_chooser.core.ImagesPresenter;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<ImagesView> mViewProvider;

  private final Provider<ImagesPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ImagesFragment_MembersInjector(Provider<ImagesView> mViewProvider,
      Provider<ImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<ImagesFragment> create(Provider<ImagesView> mViewProvider,
      Provider<ImagesPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    return new ImagesFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    // The order is view, presenter, then dialog, and each get may build its object at this point,
    // so a provider that throws leaves the earlier fields already set.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ImagesFragment instance, ImagesView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ImagesFragment instance, ImagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(ImagesFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
