/*
 * Assembles the Write screen's object graph and injects it into a WriteFragment. Builder collects
 * the two Write modules and the parent AppComponent, and the constructor then wires the providers
 * in dependency order. The fragment, model, view, presenter and dialog are each wrapped so they
 * are created once per component. Schedulers, preferences and the API holder are fetched from
 * AppComponent on every get. inject then pulls view, presenter and dialog into the fragment, so
 * the presenter and the fragment share the same view and model instances.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WritePresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("KotlinInternalInJava")
public final class DaggerWriteComponent implements WriteComponent {
  private Provider<RxDialog> provideDialogProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<WriteFragment> provideCoreContextProvider;

  private Provider<WriteModel> provideModelProvider;

  private Provider<WriteView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<WritePresenter> providePresenterProvider;

  private final DaggerWriteComponent writeComponent = this;

  private DaggerWriteComponent(WriteContextModule writeContextModuleParam,
      WriteModule writeModuleParam, AppComponent appComponentParam) {

    initialize(writeContextModuleParam, writeModuleParam, appComponentParam);

  }
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final WriteContextModule writeContextModuleParam,
      final WriteModule writeModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first result, so every consumer in this component gets the
    // same WriteFragment.
    this.provideCoreContextProvider = DoubleCheck.provider(WriteContextModule_ProvideCoreContextFactory.create(writeContextModuleParam));
    // These adapters do not cache: each get calls AppComponent again, so any reuse depends on
    // AppComponent's own scoping.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // Order matters here. Every provider passed in must already be assigned, because the factory
    // stores whatever reference it receives. The model needs the context, API holder and
    // preferences providers set just above.
    this.provideModelProvider = DoubleCheck.provider(WriteModule_ProvideModelFactory.create(writeModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(WriteModule_ProvideViewFactory.create(writeModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter receives the cached view and model providers, so it sees the same WriteView
    // that inject puts into the fragment.
    this.providePresenterProvider = DoubleCheck.provider(WriteModule_ProvidePresenterFactory.create(writeModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(WriteContextModule_ProvideDialogFactory.create(writeContextModuleParam));
  }

  @Override
  public void inject(WriteFragment fragment) {
    injectWriteFragment(fragment);
  }

  private WriteFragment injectWriteFragment(WriteFragment instance) {
    // The view is injected first, so asking for the presenter next reuses that cached view rather
    // than making a second one.
    WriteFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    WriteFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    WriteFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so a
      // missing parent binding surfaces here at first use.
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

  public static final class Builder {
    private WriteContextModule writeContextModule;

    private WriteModule writeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder writeContextModule(WriteContextModule writeContextModule) {
      // Setters reject null at once with NullPointerException, so an unset module can only mean
      // the setter was never called.
      this.writeContextModule = Preconditions.checkNotNull(writeContextModule);
      return this;
    }

    public Builder writeModule(WriteModule writeModule) {
      this.writeModule = Preconditions.checkNotNull(writeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WriteComponent build() {
      // WriteModule is optional and defaults to a fresh instance. WriteContextModule and
      // AppComponent have no default, so build throws IllegalStateException when either is unset.
      Preconditions.checkBuilderRequirement(writeContextModule, WriteContextModule.class);
      if (writeModule == null) {
        this.writeModule = new WriteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWriteComponent(writeContextModule, writeModule, appComponent);
    }
  }
}
