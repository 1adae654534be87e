/*
 * Creates a SortContactsView by resolving the fragment context and the model from providers and
 * passing them to the module's provideView, then checking that the result is not null. Nothing is
 * resolved until get, and each get repeats both the resolution and the module call. A caching
 * wrapper is therefore needed to keep one view per screen.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsModel;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortContactsModule_ProvideViewFactory implements Factory<SortContactsView> {
  private final SortContactsModule module;

  private final Provider<SortContactsFragment> contextProvider;

  private final Provider<SortContactsModel> modelProvider;

  public SortContactsModule_ProvideViewFactory(SortContactsModule module,
      Provider<SortContactsFragment> contextProvider, Provider<SortContactsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SortContactsView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SortContactsModule_ProvideViewFactory create(SortContactsModule module,
      Provider<SortContactsFragment> contextProvider, Provider<SortContactsModel> modelProvider) {
    return new SortContactsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * The static form takes an already-resolved context and model, skipping the providers but
   * keeping the null check.
   */
  public static SortContactsView provideView(SortContactsModule module, SortContactsFragment context,
      SortContactsModel model) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
