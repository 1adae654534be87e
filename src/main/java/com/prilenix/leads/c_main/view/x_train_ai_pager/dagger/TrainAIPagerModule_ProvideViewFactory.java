/*
 * Builds a TrainAIPagerView through TrainAIPagerModule.provideView from the pager fragment and the
 * model. get resolves the fragment first and then the model. The static provideView throws a
 * NullPointerException if the module gives back null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerModule_ProvideViewFactory implements Factory<TrainAIPagerView> {
  private final TrainAIPagerModule module;

  private final Provider<TrainAIPagerFragment> contextProvider;

  private final Provider<TrainAIPagerModel> modelProvider;

  public TrainAIPagerModule_ProvideViewFactory(TrainAIPagerModule module,
      Provider<TrainAIPagerFragment> contextProvider, Provider<TrainAIPagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  // In the component, resolving the model here also asks for the fragment again, which its cached
  // provider returns unchanged; so the view and the model are built around one fragment instance.
  @Override
  public TrainAIPagerView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TrainAIPagerModule_ProvideViewFactory create(TrainAIPagerModule module,
      Provider<TrainAIPagerFragment> contextProvider, Provider<TrainAIPagerModel> modelProvider) {
    return new TrainAIPagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TrainAIPagerView provideView(TrainAIPagerModule instance,
      TrainAIPagerFragment context, TrainAIPagerModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
