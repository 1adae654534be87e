/*
 * Creates a ktView from the ktFragment context and a ktModel by resolving both providers on each
 * get() and delegating to ktModule.provideView.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import com.prilenix.leads.x_Test.fragment.core.ktModel;
import com.prilenix.leads.x_Test.fragment.core.ktView;
import com.prilenix.leads.x_Test.fragment.ktFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ktModule_ProvideViewFactory implements Factory<ktView> {
  private final ktModule module;

  private final Provider<ktFragment> contextProvider;

  private final Provider<ktModel> modelProvider;

  public ktModule_ProvideViewFactory(ktModule module, Provider<ktFragment> contextProvider,
      Provider<ktModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ktView get() {
    // The context is resolved before the model. Without a caching wrapper, every call would make a
    // new view and, through an uncached model provider, a new model.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ktModule_ProvideViewFactory create(ktModule module,
      Provider<ktFragment> contextProvider, Provider<ktModel> modelProvider) {
    return new ktModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ktView provideView(ktModule instance, ktFragment context, ktModel model) {
    // A null view from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
