/*
 * Dagger factory for the activity's model, which needs four inputs: the activity, the Api service,
 * RxSharedPreferences and the APIServiceHolder. get() pulls each one from its provider in that
 * order at call time and passes them to the module's provideModel. In the component shown, the
 * activity provider is cached while the other three read from the AppComponent on every call. The
 * model is created once only because the component wraps this factory in DoubleCheck. The static
 * provideModel lets callers skip the factory and still rejects a null model.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHelpMeReplyActivityModule_ProvideModelFactory implements Factory<SharedHelpMeReplyActivityModel> {
  private final SharedHelpMeReplyActivityModule module;

  private final Provider<SharedHelpMeReplyActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SharedHelpMeReplyActivityModule_ProvideModelFactory(SharedHelpMeReplyActivityModule module,
      Provider<SharedHelpMeReplyActivity> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SharedHelpMeReplyActivityModel get() {
    // The arguments are evaluated left to right. If an app-level provider throws, for example
    // because the AppComponent returned null, the module is never called and no model is created.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SharedHelpMeReplyActivityModule_ProvideModelFactory create(
      SharedHelpMeReplyActivityModule module, Provider<SharedHelpMeReplyActivity> contextProvider,
      Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SharedHelpMeReplyActivityModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static SharedHelpMeReplyActivityModel provideModel(SharedHelpMeReplyActivityModule module,
      SharedHelpMeReplyActivity context, Api api, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    // The null check applies only to the model the module returns; the inputs were already checked
    // by their own providers.
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
