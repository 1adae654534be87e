/*
 * Exposes NowWhatSortContextModule.provideCoreContext as a Factory. get and the static
 * provideCoreContext both return the module's fragment, and a null result throws
 * NullPointerException. The component wraps the factory in DoubleCheck and shares it between the
 * model and view factories.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowWhatSortContextModule_ProvideCoreContextFactory implements Factory<NowWhatSortFragment> {
  private final NowWhatSortContextModule module;

  public NowWhatSortContextModule_ProvideCoreContextFactory(NowWhatSortContextModule module) {
    this.module = module;
  }

  @Override
  public NowWhatSortFragment get() {
    return provideCoreContext(module);
  }

  public static NowWhatSortContextModule_ProvideCoreContextFactory create(NowWhatSortContextModule module) {
    return new NowWhatSortContextModule_ProvideCoreContextFactory(module);
  }

  public static NowWhatSortFragment provideCoreContext(NowWhatSortContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
