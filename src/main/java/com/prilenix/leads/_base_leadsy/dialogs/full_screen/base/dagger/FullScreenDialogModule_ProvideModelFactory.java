/*
 * Dagger factory for FullScreenDialogModel. get takes one RxSchedulers and one RxSharedPreferences
 * from its two providers, in that order, and passes them with the module to provideModel. The
 * factory keeps no result, which is why DaggerFullScreenDialogComponent wraps it in DoubleCheck to
 * hold a single model. The static provideModel serves callers that already have both values.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core.FullScreenDialogModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class FullScreenDialogModule_ProvideModelFactory implements Factory<FullScreenDialogModel> {
  private final FullScreenDialogModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public FullScreenDialogModule_ProvideModelFactory(FullScreenDialogModule module, Provider<RxSchedulers> schedulersProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public FullScreenDialogModel get() {
    return provideModel(module, schedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static FullScreenDialogModule_ProvideModelFactory create(FullScreenDialogModule module, Provider<RxSchedulers> schedulersProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new FullScreenDialogModule_ProvideModelFactory(module, schedulersProvider, rxSharedPreferencesProvider);
  }

  public static FullScreenDialogModel provideModel(FullScreenDialogModule instance, RxSchedulers schedulers, RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module's provideModel returns
    // null, so a null model never reaches a dialog.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(schedulers, rxSharedPreferences));
  }
}
