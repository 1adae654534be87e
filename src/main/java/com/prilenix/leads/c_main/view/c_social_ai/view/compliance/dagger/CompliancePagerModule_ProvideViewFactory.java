/*
 * Creates the CompliancePagerView from the fragment and the model by delegating to
 * CompliancePagerModule.provideView. Both inputs come from providers resolved at each get().
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.CompliancePagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompliancePagerModule_ProvideViewFactory implements Factory<CompliancePagerView> {
  private final CompliancePagerModule module;

  private final Provider<CompliancePagerFragment> contextProvider;

  private final Provider<CompliancePagerModel> modelProvider;

  public CompliancePagerModule_ProvideViewFactory(CompliancePagerModule module,
      Provider<CompliancePagerFragment> contextProvider,
      Provider<CompliancePagerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompliancePagerView get() {
    // The fragment is resolved before the model. When the model provider is not yet cached, it
    // resolves the fragment as well.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static CompliancePagerModule_ProvideViewFactory create(CompliancePagerModule module,
      Provider<CompliancePagerFragment> contextProvider,
      Provider<CompliancePagerModel> modelProvider) {
    return new CompliancePagerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static CompliancePagerView provideView(CompliancePagerModule instance,
      CompliancePagerFragment context, CompliancePagerModel model) {
    // A null view from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
