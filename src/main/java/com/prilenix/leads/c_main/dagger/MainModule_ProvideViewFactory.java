/*
 * Produces a MainView from the activity context and the model through MainModule.provideView. The
 * two providers are resolved only inside get, and every call asks the module anew. Reuse of one
 * view instance depends on the component wrapping this factory in DoubleCheck.
 */
package com.prilenix.leads.c_main.dagger;

import com.prilenix.leads.c_main.MainActivity;
import com.prilenix.leads.c_main.core.MainModel;
import com.prilenix.leads.c_main.core.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideViewFactory implements Factory<MainView> {
  private final MainModule module;

  private final Provider<MainActivity> contextProvider;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideViewFactory(MainModule module, Provider<MainActivity> contextProvider,
      Provider<MainModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Context is resolved before the model. The model factory itself also asks for the context, so
   * an uncached context provider would build two contexts for one view.
   */
  @Override
  public MainView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static MainModule_ProvideViewFactory create(MainModule module,
      Provider<MainActivity> contextProvider, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static MainView provideView(MainModule module, MainActivity context, MainModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
