/*
 * Builds and holds the object graph for the sales-images screen, then fills a
 * SalesImagesFragment's view, presenter and dialog fields. Builder collects a
 * SalesImagesContextModule, an optional SalesImagesModule and the AppComponent, and the
 * constructor turns them into linked providers. The model draws on the API service holder and
 * RxSharedPreferences from AppComponent plus the fragment from the context module. The view takes
 * the fragment and model, and the presenter takes schedulers, model and view. DoubleCheck caches
 * each module-backed object per component instance, so the view and presenter passed to the
 * fragment share one model.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core.SalesImagesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class DaggerSalesImagesComponent implements SalesImagesComponent {
  /**
   * Each module-backed provider below is wrapped by DoubleCheck in initialize, so it yields one
   * cached instance per component; the three AppComponent adapters are not wrapped.
   */
  private Provider<SalesImagesFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesImagesModel> provideModelProvider;

  private Provider<SalesImagesView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesImagesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSalesImagesComponent salesImagesComponent = this;

  private DaggerSalesImagesComponent(SalesImagesContextModule salesImagesContextModuleParam,
      SalesImagesModule salesImagesModuleParam, AppComponent appComponentParam) {

    initialize(salesImagesContextModuleParam, salesImagesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the current value of the provider fields it is given.
   * If, for example, provideModelProvider were assigned after provideViewProvider, the view
   * factory would hold null and fail on first use.
   */
  private void initialize(final SalesImagesContextModule salesImagesContextModuleParam,
      final SalesImagesModule salesImagesModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SalesImagesContextModule_ProvideCoreContextFactory.create(salesImagesContextModuleParam));
    // These AppComponent adapters call through to AppComponent on every get; whether that returns
    // the same object each time is up to AppComponent, not this class.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesImagesModule_ProvideModelFactory.create(salesImagesModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesImagesModule_ProvideViewFactory.create(salesImagesModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesImagesModule_ProvidePresenterFactory.create(salesImagesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesImagesContextModule_ProvideDialogFactory.create(salesImagesContextModuleParam));
  }

  @Override
  public void inject(SalesImagesFragment fragment) {
    injectSalesImagesFragment(fragment);
  }

  /**
   * Calling provideViewProvider.get first creates the fragment, then the model, then the view. The
   * presenter's get then reuses the cached model and view instead of building new ones. Each later
   * inject on the same component hands out those same instances.
   */
  private SalesImagesFragment injectSalesImagesFragment(SalesImagesFragment instance) {
    SalesImagesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesImagesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesImagesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SalesImagesContextModule salesImagesContextModule;

    private SalesImagesModule salesImagesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesImagesContextModule(SalesImagesContextModule salesImagesContextModule) {
      // Each setter rejects null with a NullPointerException at once, so a missing module shows up
      // here rather than deep inside a provider.
      this.salesImagesContextModule = Preconditions.checkNotNull(salesImagesContextModule);
      return this;
    }

    public Builder salesImagesModule(SalesImagesModule salesImagesModule) {
      this.salesImagesModule = Preconditions.checkNotNull(salesImagesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * SalesImagesContextModule and AppComponent must be set, or checkBuilderRequirement throws
     * IllegalStateException naming the missing class. SalesImagesModule is optional and falls back
     * to a no-argument instance.
     */
    public SalesImagesComponent build() {
      Preconditions.checkBuilderRequirement(salesImagesContextModule, SalesImagesContextModule.class);
      if (salesImagesModule == null) {
        this.salesImagesModule = new SalesImagesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesImagesComponent(salesImagesContextModule, salesImagesModule, appComponent);
    }
  }

  /**
   * This and the next two classes adapt one AppComponent accessor each to a Provider.
   * checkNotNullFromComponent throws NullPointerException if that accessor returns null.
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
}
