/*
 * Turns the list module's providePresenter into a Factory for SourceListPresenter, fed by
 * providers for schedulers, the model and the view. get resolves them in that order and passes the
 * values to the static providePresenter. That method calls the module and throws on a null result.
 * It is the last factory in the dependency chain, since it needs both the model and the view.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import com.prilenix.leads.e_list_source.view.core.SourceListModel;
import com.prilenix.leads.e_list_source.view.core.SourceListPresenter;
import com.prilenix.leads.e_list_source.view.core.SourceListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListModule_ProvidePresenterFactory implements Factory<SourceListPresenter> {
  private final SourceListModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SourceListModel> modelProvider;

  private final Provider<SourceListView> viewProvider;

  public SourceListModule_ProvidePresenterFactory(SourceListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SourceListModel> modelProvider,
      Provider<SourceListView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SourceListPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SourceListModule_ProvidePresenterFactory create(SourceListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SourceListModel> modelProvider,
      Provider<SourceListView> viewProvider) {
    return new SourceListModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Static so that callers already holding the values can skip the providers; it throws if the
  // module returns null.
  public static SourceListPresenter providePresenter(SourceListModule instance,
      RxSchedulers schedulers, SourceListModel model, SourceListView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
