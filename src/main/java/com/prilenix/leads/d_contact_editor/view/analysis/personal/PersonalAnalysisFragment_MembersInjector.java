/*
 * Sets the view, presenter and dialog fields of a PersonalAnalysisFragment from three providers
 * given at construction. injectMembers takes one value from each provider, in the order view,
 * presenter, dialog, and passes it to a static setter. The static setters work on their own,
 * without an injector instance, and the component writes the fields through them.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal;

import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisPresenter;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class PersonalAnalysisFragment_MembersInjector implements MembersInjector<PersonalAnalysisFragment> {
  private final Provider<PersonalAnalysisView> mViewProvider;

  private final Provider<PersonalAnalysisPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public PersonalAnalysisFragment_MembersInjector(
      Provider<PersonalAnalysisView> mViewProvider,
      Provider<PersonalAnalysisPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<PersonalAnalysisFragment> create(
      Provider<PersonalAnalysisView> mViewProvider,
      Provider<PersonalAnalysisPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new PersonalAnalysisFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(PersonalAnalysisFragment instance) {
    // Each get() runs at injection time, so the fragment gets a fresh object on every injection
    // unless the provider itself caches. The component's DoubleCheck providers do cache.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(PersonalAnalysisFragment instance, PersonalAnalysisView mView) {
    // Assigns the field directly, so the fragment's field must be visible from this package. No
    // null check is made, so a null argument is stored as it is.
    instance.mView = mView;
  }

  public static void injectMPresenter(PersonalAnalysisFragment instance,
      PersonalAnalysisPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(PersonalAnalysisFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
