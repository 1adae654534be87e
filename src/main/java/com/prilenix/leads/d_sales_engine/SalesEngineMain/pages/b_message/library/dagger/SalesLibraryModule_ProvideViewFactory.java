/*
 * Builds a SalesLibraryView from the fragment and a SalesLibraryModel through
 * SalesLibraryModule.provideView. Both providers are held unresolved and read on each get, so
 * creation waits until a view is requested. The component wraps this factory in DoubleCheck, so
 * the presenter and the fragment's view field end up with one shared view.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SalesLibraryModule_ProvideViewFactory implements Factory<SalesLibraryView> {
  private final SalesLibraryModule module;

  private final Provider<SalesLibraryFragment> contextProvider;

  private final Provider<SalesLibraryModel> modelProvider;

  public SalesLibraryModule_ProvideViewFactory(SalesLibraryModule module, Provider<SalesLibraryFragment> contextProvider, Provider<SalesLibraryModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesLibraryView get() {
    // The fragment is fetched before the model, and the model itself also depends on the fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesLibraryModule_ProvideViewFactory create(SalesLibraryModule module, Provider<SalesLibraryFragment> contextProvider, Provider<SalesLibraryModel> modelProvider) {
    return new SalesLibraryModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesLibraryView provideView(SalesLibraryModule instance, SalesLibraryFragment context, SalesLibraryModel model) {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
