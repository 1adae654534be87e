/*
 * Builds NowWhatSortModel by passing the fragment and RxSharedPreferences to
 * NowWhatSortModule.provideModel. get resolves the fragment provider and then the preferences
 * provider on each call. The static provideModel takes values that are already resolved and throws
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NowWhatSortModule_ProvideModelFactory implements Factory<NowWhatSortModel> {
  private final NowWhatSortModule module;

  private final Provider<NowWhatSortFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public NowWhatSortModule_ProvideModelFactory(NowWhatSortModule module, Provider<NowWhatSortFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Not memoized itself, so each call builds another model; the single instance per component
   * comes only from the component's DoubleCheck wrapper.
   */
  @Override
  public NowWhatSortModel get() {
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static NowWhatSortModule_ProvideModelFactory create(NowWhatSortModule module, Provider<NowWhatSortFragment> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new NowWhatSortModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static NowWhatSortModel provideModel(NowWhatSortModule instance, NowWhatSortFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
