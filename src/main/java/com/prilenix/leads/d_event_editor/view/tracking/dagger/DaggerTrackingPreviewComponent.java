/*
 * Builds the object graph for the tracking preview screen and injects it into a
 * TrackingPreviewFragment. The Builder collects a context module, an optional
 * TrackingPreviewModule (a default one is created if none is set) and an AppComponent, and the
 * constructor calls initialize once to wire the providers. The fragment provider feeds the view
 * and model factories. The model also takes the API service holder and shared preferences from
 * AppComponent, and the presenter takes schedulers, the model and the view. Providers wrapped in
 * DoubleCheck yield one instance per component, so the fragment and its presenter see the same
 * view.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment;
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment_MembersInjector;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewModel;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerTrackingPreviewComponent implements TrackingPreviewComponent {
  private final DaggerTrackingPreviewComponent trackingPreviewComponent = this;

  /**
   * Scoped per component, so every factory that needs the fragment gets the same instance from the
   * context module.
   */
  private Provider<TrackingPreviewFragment> provideCoreContextProvider;

  private Provider<TrackingPreviewView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TrackingPreviewModel> provideModelProvider;

  private Provider<TrackingPreviewPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerTrackingPreviewComponent(TrackingPreviewContextModule trackingPreviewContextModuleParam,
      TrackingPreviewModule trackingPreviewModuleParam,
      AppComponent appComponentParam) {
    initialize(trackingPreviewContextModuleParam, trackingPreviewModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned only after the providers it takes as arguments, for example the
   * presenter after schedulers, model and view; moving a line earlier would hand a still-null
   * field into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TrackingPreviewContextModule trackingPreviewContextModuleParam,
      final TrackingPreviewModule trackingPreviewModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(TrackingPreviewContextModule_ProvideCoreContextFactory.create(trackingPreviewContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(TrackingPreviewModule_ProvideViewFactory.create(trackingPreviewModuleParam, provideCoreContextProvider));
    // These three are not wrapped in DoubleCheck, so each get() asks AppComponent again and any
    // sharing depends on AppComponent.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(TrackingPreviewModule_ProvideModelFactory.create(trackingPreviewModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(TrackingPreviewModule_ProvidePresenterFactory.create(trackingPreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(TrackingPreviewContextModule_ProvideDialogFactory.create(trackingPreviewContextModuleParam));
  }

  @Override
  public void inject(TrackingPreviewFragment trackingPreviewFragment) {
    injectTrackingPreviewFragment(trackingPreviewFragment);
  }

  /**
   * View, presenter and dialog are all scoped, so injecting a second fragment through the same
   * component assigns the very same objects; a new component is needed for new ones.
   */
  private TrackingPreviewFragment injectTrackingPreviewFragment(
      TrackingPreviewFragment instance) {
    TrackingPreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TrackingPreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TrackingPreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Holds the three inputs until build; each setter rejects null at once, while a part that is
   * never set is only detected in build.
   */
  public static final class Builder {
    private TrackingPreviewContextModule trackingPreviewContextModule;

    private TrackingPreviewModule trackingPreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder trackingPreviewContextModule(
        TrackingPreviewContextModule trackingPreviewContextModule) {
      this.trackingPreviewContextModule = Preconditions.checkNotNull(trackingPreviewContextModule);
      return this;
    }

    public Builder trackingPreviewModule(TrackingPreviewModule trackingPreviewModule) {
      this.trackingPreviewModule = Preconditions.checkNotNull(trackingPreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TrackingPreviewComponent build() {
      // The context module and AppComponent are required, and build throws IllegalStateException
      // if either was never set; only TrackingPreviewModule falls back to a fresh instance from
      // its no-argument constructor.
      Preconditions.checkBuilderRequirement(trackingPreviewContextModule, TrackingPreviewContextModule.class);
      if (trackingPreviewModule == null) {
        this.trackingPreviewModule = new TrackingPreviewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrackingPreviewComponent(trackingPreviewContextModule, trackingPreviewModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider; checkNotNullFromComponent throws a
   * NullPointerException if the component returns null.
   */
  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Same adapter, for the API service holder.
   */
  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * Same adapter, for the reactive shared preferences.
   */
  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
