/*
 * Creates the home screen view from the fragment and the model by calling
 * HomeFragmentModule.provideView. get() resolves the context provider and then the model provider,
 * and passes both to the static provideView, which rejects a null result. The component wraps this
 * factory in DoubleCheck, and the presenter factory reads the resulting view too.
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import com.prilenix.leads.c_main.view.a_home.HomeFragment;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel;
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentModule_ProvideViewFactory implements Factory<HomeFragmentView> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragment> contextProvider;

  private final Provider<HomeFragmentModel> modelProvider;

  public HomeFragmentModule_ProvideViewFactory(HomeFragmentModule module,
      Provider<HomeFragment> contextProvider, Provider<HomeFragmentModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentView get() {
    // Each call reads both providers again. Caching comes only from whatever wraps this factory.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static HomeFragmentModule_ProvideViewFactory create(HomeFragmentModule module,
      Provider<HomeFragment> contextProvider, Provider<HomeFragmentModel> modelProvider) {
    return new HomeFragmentModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  // Static so it can be called without a factory instance. A null view from the module throws
  // here, before the presenter factory or the fragment can receive it.
  public static HomeFragmentView provideView(HomeFragmentModule instance, HomeFragment context,
      HomeFragmentModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
