/*
 * Dagger factory for ShareMenuModel. It holds the module plus providers for the API service
 * holder, the fragment and RxSharedPreferences, and on each get() pulls one value from each and
 * passes them to the module's provideModel. It caches nothing itself. In the component it is
 * wrapped in DoubleCheck, so the three providers are asked only on the first get().
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShareMenuModule_ProvideModelFactory implements Factory<ShareMenuModel> {
  private final ShareMenuModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<ShareMenuFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ShareMenuModule_ProvideModelFactory(ShareMenuModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<ShareMenuFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ShareMenuModel get() {
    // Java evaluates the arguments left to right, so the API holder is resolved first; if a
    // provider throws, the ones after it are not called.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ShareMenuModule_ProvideModelFactory create(ShareMenuModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<ShareMenuFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ShareMenuModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static ShareMenuModel provideModel(ShareMenuModule instance,
      APIServiceHolder apiServiceHolder, ShareMenuFragment context,
      RxSharedPreferences rxSharedPreferences) {
    // The static form builds a model from ready values without providers. A null result from the
    // module throws NullPointerException instead of being handed to the view or presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
