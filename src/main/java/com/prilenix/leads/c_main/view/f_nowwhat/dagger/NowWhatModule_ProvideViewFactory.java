/*
 * Builds the NowWhatView for dependency injection from a NowWhatFragment and a NowWhatModel. get()
 * pulls both from their providers on each call and passes them, with the module, to the static
 * provideView, which calls the module's own provideView and rejects a null result.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NowWhatModule_ProvideViewFactory implements Factory<NowWhatView> {
  private final NowWhatModule module;

  private final Provider<NowWhatFragment> contextProvider;

  private final Provider<NowWhatModel> modelProvider;

  public NowWhatModule_ProvideViewFactory(
      NowWhatModule module,
      Provider<NowWhatFragment> contextProvider,
      Provider<NowWhatModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NowWhatView get() {
    // Each get() asks both providers again, so this factory adds no caching of its own; reuse of
    // the fragment or model comes only from the providers' scope.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static NowWhatModule_ProvideViewFactory create(
      NowWhatModule module,
      Provider<NowWhatFragment> contextProvider,
      Provider<NowWhatModel> modelProvider) {
    return new NowWhatModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static NowWhatView provideView(
      NowWhatModule instance,
      NowWhatFragment context,
      NowWhatModel model) {
    // A null from the module's provideView becomes a NullPointerException with this message here,
    // when the view is built, rather than later when it is used.
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
