/*
 * Turns the list module's provideView into a Factory for SourceListView, built from the fragment
 * and the model. get resolves the fragment first, then the model, and passes both to the static
 * provideView. That method calls the module and rejects a null result.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import com.prilenix.leads.e_list_source.view.SourceListFragment;
import com.prilenix.leads.e_list_source.view.core.SourceListModel;
import com.prilenix.leads.e_list_source.view.core.SourceListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListModule_ProvideViewFactory implements Factory<SourceListView> {
  private final SourceListModule module;

  private final Provider<SourceListFragment> contextProvider;

  private final Provider<SourceListModel> modelProvider;

  public SourceListModule_ProvideViewFactory(SourceListModule module,
      Provider<SourceListFragment> contextProvider, Provider<SourceListModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SourceListView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SourceListModule_ProvideViewFactory create(SourceListModule module,
      Provider<SourceListFragment> contextProvider, Provider<SourceListModel> modelProvider) {
    return new SourceListModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  // Static so that callers already holding the values can skip the providers; it throws if the
  // module returns null.
  public static SourceListView provideView(SourceListModule instance, SourceListFragment context,
      SourceListModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
