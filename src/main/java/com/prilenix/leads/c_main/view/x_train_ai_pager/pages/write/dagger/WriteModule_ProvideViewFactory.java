/*
 * Builds a WriteView from the WriteFragment and WriteModel providers via WriteModule.provideView.
 * get reads both providers each time it runs. Any reuse of one view comes from the caller wrapping
 * this factory, as DaggerWriteComponent does with DoubleCheck.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteModule_ProvideViewFactory implements Factory<WriteView> {
  private final WriteModule module;

  private final Provider<WriteFragment> contextProvider;

  private final Provider<WriteModel> modelProvider;

  public WriteModule_ProvideViewFactory(WriteModule module, Provider<WriteFragment> contextProvider,
      Provider<WriteModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WriteView get() {
    // The context is fetched before the model; with caching providers, the model's own context
    // request reuses the same fragment that is passed here.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static WriteModule_ProvideViewFactory create(WriteModule module,
      Provider<WriteFragment> contextProvider, Provider<WriteModel> modelProvider) {
    return new WriteModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static WriteView provideView(WriteModule instance, WriteFragment context,
      WriteModel model) {
    // A null WriteView from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
