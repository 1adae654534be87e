/*
 * Fills three fields of a ContactEnhanceTutorialActivity: its view, its presenter and a dialog.
 * injectMembers gets one value from each provider in that order and passes it to the matching
 * static setter, which writes the field directly. The static setters can also be called on their
 * own, so a component can supply values without these providers.
 */
package com.prilenix.leads._tutorial.contact;

import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialPresenter;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactEnhanceTutorialActivity_MembersInjector implements MembersInjector<ContactEnhanceTutorialActivity> {
  private final Provider<ContactEnhanceTutorialView> mViewProvider;

  private final Provider<ContactEnhanceTutorialPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public ContactEnhanceTutorialActivity_MembersInjector(Provider<ContactEnhanceTutorialView> mViewProvider,
      Provider<ContactEnhanceTutorialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  /**
   * Returns a new injector over the given three providers; nothing is cached here, so every call
   * yields a separate instance.
   */
  public static MembersInjector<ContactEnhanceTutorialActivity> create(
      Provider<ContactEnhanceTutorialView> mViewProvider,
      Provider<ContactEnhanceTutorialPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new ContactEnhanceTutorialActivity_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * No value is checked for null, so whatever a provider returns, null included, is stored in the
   * field as is.
   */
  @Override
  public void injectMembers(ContactEnhanceTutorialActivity instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(ContactEnhanceTutorialActivity instance,
      ContactEnhanceTutorialView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(ContactEnhanceTutorialActivity instance,
      ContactEnhanceTutorialPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the field directly, so mDialog must be reachable from this package.
   */
  public static void injectMDialog(ContactEnhanceTutorialActivity instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
