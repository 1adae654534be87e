/*
 * Builds the objects for the sales finish screen and injects them into a SalesFinishFragment. The
 * Builder collects a context module, an optional SalesFinishModule and an AppComponent. initialize
 * then chains the providers: the model gets the API, the fragment and the preferences, the view
 * gets the fragment and the model, and the presenter gets schedulers, the model and the view.
 * These are wrapped in DoubleCheck, so one component gives the presenter the same view and model
 * instances it injects into the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesFinishComponent implements SalesFinishComponent {
  private final DaggerSalesFinishComponent salesFinishComponent = this;

  /**
   * These providers are set in initialize. The ones wrapped in DoubleCheck cache their first value
   * for the life of this component. The AppComponent-backed ones ask AppComponent on every get.
   */
  private Provider<SalesFinishFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesFinishModel> provideModelProvider;

  private Provider<SalesFinishView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesFinishPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesFinishComponent(SalesFinishContextModule salesFinishContextModuleParam,
      SalesFinishModule salesFinishModuleParam,
      com.prilenix.leads._base_leadsy.application.builder.AppComponent appComponentParam) {

    initialize(salesFinishContextModuleParam, salesFinishModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider objects that exist at its create call,
   * so a dependency's field must be set before it is passed on. Swapping the model and view steps
   * would hand the view factory a null model provider, and it would fail on its first get.
   */
  private void initialize(final SalesFinishContextModule salesFinishContextModuleParam,
      final SalesFinishModule salesFinishModuleParam,
      final com.prilenix.leads._base_leadsy.application.builder.AppComponent appComponentParam) {

    // DoubleCheck makes the fragment lookup lazy and cached, so the model and view factories below
    // share one fragment value.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesFinishContextModule_ProvideCoreContextFactory.create(salesFinishContextModuleParam));

    this.provideApiServiceProvider = new AppComponentApiProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);

    // The unwrapped factory exists only to be wrapped. The model is then built on its first
    // request from the view or the presenter and reused after that.
    Provider<SalesFinishModel> provideModelProvider = SalesFinishModule_ProvideModelFactory.create(salesFinishModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider);
    this.provideModelProvider = DoubleCheck.provider(provideModelProvider);

    Provider<SalesFinishView> provideViewProvider = SalesFinishModule_ProvideViewFactory.create(salesFinishModuleParam, provideCoreContextProvider, this.provideModelProvider);
    this.provideViewProvider = DoubleCheck.provider(provideViewProvider);

    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);

    // The presenter is built from the same cached view and model instances that the fragment
    // receives.
    Provider<SalesFinishPresenter> providePresenterProvider = SalesFinishModule_ProvidePresenterFactory.create(salesFinishModuleParam, rxSchedulersProvider, this.provideModelProvider, this.provideViewProvider);
    this.providePresenterProvider = DoubleCheck.provider(providePresenterProvider);

    this.provideDialogProvider = DoubleCheck.provider(SalesFinishContextModule_ProvideDialogFactory.create(salesFinishContextModuleParam));
  }

  @Override
  public void inject(SalesFinishFragment fragment) {
    injectSalesFinishFragment(fragment);
  }

  private SalesFinishFragment injectSalesFinishFragment(SalesFinishFragment instance) {
    // Requesting the view first also creates the fragment context and the model, and the presenter
    // then reuses them. The method returns the instance it was given.
    SalesFinishFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesFinishFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesFinishFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. build requires the context module and
   * the AppComponent and throws IllegalStateException naming the missing class. A missing
   * SalesFinishModule is replaced by a new default one.
   */
  public static final class Builder {
    private SalesFinishContextModule salesFinishContextModule;

    private SalesFinishModule salesFinishModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesFinishContextModule(SalesFinishContextModule salesFinishContextModule) {
      this.salesFinishContextModule = Preconditions.checkNotNull(salesFinishContextModule);
      return this;
    }

    public Builder salesFinishModule(SalesFinishModule salesFinishModule) {
      this.salesFinishModule = Preconditions.checkNotNull(salesFinishModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SalesFinishComponent build() {
      Preconditions.checkBuilderRequirement(salesFinishContextModule, SalesFinishContextModule.class);
      if (salesFinishModule == null) {
        this.salesFinishModule = new SalesFinishModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesFinishComponent(salesFinishContextModule, salesFinishModule, appComponent);
    }
  }

  /**
   * These adapters forward each get to AppComponent without caching. A null from AppComponent
   * raises NullPointerException at that point instead of being passed on.
   */
  private static final class AppComponentApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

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
