/*
 * Builds the object graph for the sales attachments screen and injects it into
 * SalesAttachmentsFragment. The Builder collects a context module, an optional main module and an
 * AppComponent, and build passes them to the private constructor, which wires every provider in
 * initialize. The fragment, model, view, presenter and dialog providers are wrapped in
 * DoubleCheck, so each object is made once per component and shared. APIServiceHolder,
 * RxSchedulers and RxSharedPreferences are fetched from AppComponent on every get. inject then
 * sets the fragment's view, presenter and dialog fields.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsModel;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsPresenter;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core.SalesAttachmentsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSalesAttachmentsComponent implements SalesAttachmentsComponent {
  private final DaggerSalesAttachmentsComponent salesAttachmentsComponent = this;

  // Memoized provider of the fragment. The model and view factories take it, so both receive that
  // one fragment instance.
  private Provider<SalesAttachmentsFragment> provideCoreContextProvider;

  private Provider<SalesAttachmentsModel> provideModelProvider;

  private Provider<SalesAttachmentsView> provideViewProvider;

  private Provider<SalesAttachmentsPresenter> providePresenterProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  // Reachable only through Builder.build, which has already checked the required arguments.
  private DaggerSalesAttachmentsComponent(SalesAttachmentsContextModule salesAttachmentsContextModuleParam,
      SalesAttachmentsModule salesAttachmentsModuleParam, AppComponent appComponentParam) {

    initialize(salesAttachmentsContextModuleParam, salesAttachmentsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters. Each provider is set before any factory that takes it: the model
  // factory needs the api holder, core context and preferences providers, and the presenter
  // factory needs the schedulers, model and view providers. Moving a line above the assignment it
  // depends on would hand a null provider to that factory.
  private void initialize(final SalesAttachmentsContextModule salesAttachmentsContextModuleParam,
      final SalesAttachmentsModule salesAttachmentsModuleParam,
      final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SalesAttachmentsContextModule_ProvideCoreContextFactory.create(salesAttachmentsContextModuleParam));
    // Not memoized, so each get() calls appComponent.provideApiServiceHolder() again.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck makes the model on first get() and then returns it again, so the view factory
    // and the presenter factory both receive one shared model.
    this.provideModelProvider = DoubleCheck.provider(SalesAttachmentsModule_ProvideModelFactory.create(salesAttachmentsModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesAttachmentsModule_ProvideViewFactory.create(salesAttachmentsModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SalesAttachmentsModule_ProvidePresenterFactory.create(salesAttachmentsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesAttachmentsContextModule_ProvideDialogFactory.create(salesAttachmentsContextModuleParam));
  }

  @Override
  public void inject(SalesAttachmentsFragment salesAttachmentsFragment) {
    injectSalesAttachmentsFragment(salesAttachmentsFragment);
  }

  // Taking the view first creates the fragment and model. The presenter get then reuses those
  // memoized objects, so the presenter is built around the same view that was assigned to mView.
  private SalesAttachmentsFragment injectSalesAttachmentsFragment(
      SalesAttachmentsFragment instance) {
    SalesAttachmentsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesAttachmentsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesAttachmentsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Collects the component's inputs. Any setter may be skipped, but build checks which ones are
  // required.
  public static final class Builder {
    private SalesAttachmentsContextModule salesAttachmentsContextModule;

    private SalesAttachmentsModule salesAttachmentsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesAttachmentsContextModule(
        SalesAttachmentsContextModule salesAttachmentsContextModule) {
      // Rejects null at once, so a missing module shows up at the call site rather than later in
      // build.
      this.salesAttachmentsContextModule = Preconditions.checkNotNull(salesAttachmentsContextModule);
      return this;
    }

    public Builder salesAttachmentsModule(SalesAttachmentsModule salesAttachmentsModule) {
      this.salesAttachmentsModule = Preconditions.checkNotNull(salesAttachmentsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws if either was never set.
     * The main module is optional.
     */
    public SalesAttachmentsComponent build() {
      Preconditions.checkBuilderRequirement(salesAttachmentsContextModule, SalesAttachmentsContextModule.class);
      // Without an explicit module, a default one made through its no-argument constructor is
      // used.
      if (salesAttachmentsModule == null) {
        this.salesAttachmentsModule = new SalesAttachmentsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesAttachmentsComponent(salesAttachmentsContextModule, salesAttachmentsModule, appComponent);
    }
  }

  // Adapts AppComponent to a Provider. get() throws if AppComponent returns null, so dependent
  // factories never receive a null APIServiceHolder.
  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  // Same adapter for RxSchedulers, asking AppComponent again on every get().
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  // Same adapter for RxSharedPreferences, used only by the model factory.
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
