/*
 * Supplies a NowWhatSortView to Dagger: get asks contextProvider for the NowWhatSortFragment and
 * hands it to the module's provideView, and the static provideView rejects a null result.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NowWhatSortModule_ProvideViewFactory implements Factory<NowWhatSortView> {
  private final NowWhatSortModule module;

  private final Provider<NowWhatSortFragment> contextProvider;

  public NowWhatSortModule_ProvideViewFactory(NowWhatSortModule module, Provider<NowWhatSortFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NowWhatSortView get() {
    // The fragment is taken from the provider anew on each get call.
    return provideView(module, contextProvider.get());
  }

  public static NowWhatSortModule_ProvideViewFactory create(NowWhatSortModule module, Provider<NowWhatSortFragment> contextProvider) {
    return new NowWhatSortModule_ProvideViewFactory(module, contextProvider);
  }

  public static NowWhatSortView provideView(NowWhatSortModule instance, NowWhatSortFragment context) {
    // checkNotNullFromProvides throws when the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
