/*
 * Builds the object graph for the lead preview screen and injects it into a LeadPreviewFragment.
 * Builder collects the two modules and the AppComponent. build fails if the context module or
 * AppComponent is missing, and creates a default LeadPreviewModule if none was set. initialize
 * wires the providers in dependency order: the fragment from the context module feeds the view and
 * the model, and the model, view and schedulers feed the presenter. Each module-backed provider is
 * wrapped in DoubleCheck, so one component instance hands out a single fragment, view, model,
 * presenter and dialog, while schedulers and preferences are read from AppComponent on each
 * request.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment;
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment_MembersInjector;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewModel;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.lead.core.LeadPreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLeadPreviewComponent implements LeadPreviewComponent {
  private final DaggerLeadPreviewComponent leadPreviewComponent = this;

  private Provider<LeadPreviewFragment> provideCoreContextProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<LeadPreviewModel> provideModelProvider;

  private Provider<LeadPreviewPresenter> providePresenterProvider;

  private Provider<LeadPreviewView> provideViewProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerLeadPreviewComponent(LeadPreviewContextModule leadPreviewContextModuleParam,
      LeadPreviewModule leadPreviewModuleParam, AppComponent appComponentParam) {

    initialize(leadPreviewContextModuleParam, leadPreviewModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeadPreviewContextModule leadPreviewContextModuleParam,
      final LeadPreviewModule leadPreviewModuleParam, final AppComponent appComponentParam) {

    // Each provider must be assigned before it is passed to a factory that uses it; a null here
    // would surface only as a NullPointerException on the first get().
    this.provideCoreContextProvider = DoubleCheck.provider(LeadPreviewContextModule_ProvideCoreContextFactory.create(leadPreviewContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(LeadPreviewModule_ProvideViewFactory.create(leadPreviewModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(LeadPreviewModule_ProvideModelFactory.create(leadPreviewModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The presenter receives the same view instance that the fragment gets as mView, because both
    // come from the memoized provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(LeadPreviewModule_ProvidePresenterFactory.create(leadPreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(LeadPreviewContextModule_ProvideDialogFactory.create(leadPreviewContextModuleParam));
  }

  @Override
  public void inject(LeadPreviewFragment fragment) {
    injectLeadPreviewFragment(fragment);
  }

  /**
   * The first inject builds the graph lazily: the view, then the presenter (which reuses that view
   * and creates the model), then the dialog. Later injects with the same component reuse these
   * instances.
   */
  private LeadPreviewFragment injectLeadPreviewFragment(LeadPreviewFragment instance) {
    LeadPreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    LeadPreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LeadPreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private LeadPreviewContextModule leadPreviewContextModule;

    private LeadPreviewModule leadPreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder leadPreviewContextModule(LeadPreviewContextModule leadPreviewContextModule) {
      this.leadPreviewContextModule = Preconditions.checkNotNull(leadPreviewContextModule);
      return this;
    }

    public Builder leadPreviewModule(LeadPreviewModule leadPreviewModule) {
      this.leadPreviewModule = Preconditions.checkNotNull(leadPreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().leadPreviewContextModule(m).appComponent(a).build() succeeds with a new
     * LeadPreviewModule, while leaving out appComponent throws IllegalStateException naming
     * AppComponent.
     */
    public LeadPreviewComponent build() {
      Preconditions.checkBuilderRequirement(leadPreviewContextModule, LeadPreviewContextModule.class);
      if (leadPreviewModule == null) {
        this.leadPreviewModule = new LeadPreviewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLeadPreviewComponent(leadPreviewContextModule, leadPreviewModule, appComponent);
    }
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Not cached: every get() asks AppComponent again and throws NullPointerException if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
