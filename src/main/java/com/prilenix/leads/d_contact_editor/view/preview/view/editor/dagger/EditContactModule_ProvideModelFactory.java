/*
 * Produces the EditContactModel by pulling the API service holder, editor fragment, schedulers and
 * shared preferences from their providers and handing them to EditContactModule.provideModel. The
 * constructor and create only store the module and providers. The work happens in get(), which
 * fetches all four dependencies on each call and then delegates to the static provideModel. This
 * factory caches nothing itself, and repeated get() calls build repeated models unless the caller
 * wraps it, as the component does with DoubleCheck.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EditContactModule_ProvideModelFactory implements Factory<EditContactModel> {
  private final EditContactModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<EditContactFragment> contextProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxSharedPreferences> sharedPreferencesProvider;

  public EditContactModule_ProvideModelFactory(EditContactModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<EditContactFragment> contextProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EditContactModel get() {
    // The four arguments are fetched left to right. If any provider throws, the module is never
    // called.
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSchedulersProvider.get(), sharedPreferencesProvider.get());
  }

  public static EditContactModule_ProvideModelFactory create(EditContactModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<EditContactFragment> contextProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> sharedPreferencesProvider) {
    return new EditContactModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSchedulersProvider, sharedPreferencesProvider);
  }

  /**
   * The static form lets callers pass the dependencies they already hold without going through
   * providers. A null result from the module is rejected with an exception instead of being
   * returned.
   */
  public static EditContactModel provideModel(EditContactModule instance,
      APIServiceHolder apiHolder, EditContactFragment context, RxSchedulers rxSchedulers,
      RxSharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSchedulers, sharedPreferences));
  }
}
