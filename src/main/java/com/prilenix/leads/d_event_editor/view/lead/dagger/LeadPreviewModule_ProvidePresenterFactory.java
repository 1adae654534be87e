/*
 * Creates a LeadPreviewPresenter from schedulers, model and view through
 * LeadPreviewModule.providePresenter. The three providers are resolved in argument order each time
 * get() runs. The static providePresenter performs the module call and the null check for callers
 * that already hold the values.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewModel;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LeadPreviewModule_ProvidePresenterFactory implements Factory<LeadPreviewPresenter> {
  private final LeadPreviewModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LeadPreviewModel> modelProvider;

  private final Provider<LeadPreviewView> viewProvider;

  public LeadPreviewModule_ProvidePresenterFactory(LeadPreviewModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LeadPreviewModel> modelProvider,
      Provider<LeadPreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LeadPreviewPresenter get() {
    // Resolving modelProvider triggers its own providers, so a single get() can produce the
    // fragment, the preferences lookup and the model before the view is requested.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LeadPreviewModule_ProvidePresenterFactory create(LeadPreviewModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LeadPreviewModel> modelProvider,
      Provider<LeadPreviewView> viewProvider) {
    return new LeadPreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static LeadPreviewPresenter providePresenter(LeadPreviewModule module, RxSchedulers schedulers,
      LeadPreviewModel model, LeadPreviewView view) {
    // A null presenter from the module throws NullPointerException instead of being injected into
    // the fragment.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
