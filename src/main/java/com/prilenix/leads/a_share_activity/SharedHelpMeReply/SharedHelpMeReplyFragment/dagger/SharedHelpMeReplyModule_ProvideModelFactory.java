/*
 * Builds a SharedHelpMeReplyModel by pulling the fragment, the API service holder and the shared
 * preferences from their providers and passing them to SharedHelpMeReplyModule.provideModel. The
 * dependencies are held as providers rather than values, so nothing is resolved until get() runs.
 * The static provideModel takes already-resolved values and throws NullPointerException if the
 * module returns null.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedHelpMeReplyModule_ProvideModelFactory implements Factory<SharedHelpMeReplyModel> {
  private final SharedHelpMeReplyModule module;

  /**
   * Providers are stored as given. Whether a dependency is cached depends on the wrapper the
   * component passed in.
   */
  private final Provider<SharedHelpMeReplyFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SharedHelpMeReplyModule_ProvideModelFactory(SharedHelpMeReplyModule module, Provider<SharedHelpMeReplyFragment> contextProvider, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SharedHelpMeReplyModel get() {
    // Dependencies resolve in argument order on each call. In DaggerSharedHelpMeReplyComponent the
    // context comes from a cached provider, while the holder and preferences call the AppComponent
    // afresh. This get() itself runs only once, because the model provider is cached.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SharedHelpMeReplyModule_ProvideModelFactory create(SharedHelpMeReplyModule module, Provider<SharedHelpMeReplyFragment> contextProvider, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SharedHelpMeReplyModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  public static SharedHelpMeReplyModel provideModel(SharedHelpMeReplyModule instance, SharedHelpMeReplyFragment context, APIServiceHolder apiServiceHolder, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
