/*
 * Creates a __View from the __Fragment context and a __Model by resolving both providers on each
 * get() and delegating to __Module.provideView.
 */
package com.prilenix.leads.pattern.dagger;

import com.prilenix.leads.pattern.__Fragment;
import com.prilenix.leads.pattern.core.__Model;
import com.prilenix.leads.pattern.core.__View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class __Module_ProvideViewFactory implements Factory<__View> {
  private final __Module module;

  private final Provider<__Fragment> contextProvider;

  private final Provider<__Model> modelProvider;

  public __Module_ProvideViewFactory(__Module module,
      Provider<__Fragment> contextProvider, Provider<__Model> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public __View get() {
    // The context is resolved before the model. Repeated get() calls yield a fresh view unless the
    // caller wraps this factory in a caching provider.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static __Module_ProvideViewFactory create(__Module module,
      Provider<__Fragment> contextProvider, Provider<__Model> modelProvider) {
    return new __Module_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static __View provideView(__Module instance, __Fragment context,
      __Model model) {
    // Rejects a null view from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
