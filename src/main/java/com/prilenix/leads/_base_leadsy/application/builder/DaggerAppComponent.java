/*
 * Wires the app's object graph with one provider per dependency, each wrapped in DoubleCheck so
 * the object is built lazily on first request and then reused for the life of the component. The
 * Builder collects seven modules, fills in defaults for the four with no-argument constructors,
 * and passes them to initialize(). initialize() chains the providers: the OkHttpClient is built
 * from the logging interceptor, disk cache and access-token authenticator, and the Api from that
 * client plus both converters, the call adapter and the holder. The five public accessors only
 * read from these cached providers.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.AccessTokenAuthenticator;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.AccessTokenModule;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.AccessTokenModule_ProvideAccessTokenAuthenticatorFactory;
import com.prilenix.leads._base_leadsy.retrofit.Api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<HttpLoggingInterceptor> provideInterceptorProvider;

  private Provider<File> provideCacheFileProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  private Provider<APIServiceHolder> apiServiceHolderProvider;

  private Provider<AccessTokenAuthenticator> provideAccessTokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonClientProvider;

  private Provider<ScalarsConverterFactory> provideScalarsClientProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxAdapterProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private, so instances come only from Builder.build(), which ensures every module argument is
   * non-null.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam, AppContextModule appContextModuleParam, SchedulerModule schedulerModuleParam, ApiServiceModule apiServiceModuleParam, PreferenceModule preferenceModuleParam, AccessTokenModule accessTokenModuleParam, DbModule dbModuleParam) {

    initialize(networkModuleParam, appContextModuleParam, schedulerModuleParam, apiServiceModuleParam, preferenceModuleParam, accessTokenModuleParam, dbModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create(...) call captures the current value of the provider fields it
   * is given, so a provider must be assigned before any line that passes it on. For example,
   * moving the cache-file line above the app-context line would hand the cache-file factory a null
   * provider.
   */
  private void initialize(final NetworkModule networkModuleParam,
      final AppContextModule appContextModuleParam, final SchedulerModule schedulerModuleParam,
      final ApiServiceModule apiServiceModuleParam, final PreferenceModule preferenceModuleParam,
      final AccessTokenModule accessTokenModuleParam, final DbModule dbModuleParam) {
    this.provideRxSchedulersProvider = DoubleCheck.provider(SchedulerModule_ProvideRxSchedulersFactory.create(schedulerModuleParam));
    this.provideInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideInterceptorFactory.create(networkModuleParam));
    this.provideAppContextProvider = DoubleCheck.provider(AppContextModule_ProvideAppContextFactory.create(appContextModuleParam));
    // The cache file depends on the app Context and the Cache depends on that file, so a single
    // Context instance feeds the whole disk-cache chain.
    this.provideCacheFileProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFileFactory.create(networkModuleParam, provideAppContextProvider));
    this.provideCacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(networkModuleParam, provideCacheFileProvider));
    this.provideRxSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideRxSharedPreferencesFactory.create(preferenceModuleParam));
    // The holder is created before the authenticator and the Api because both receive this same
    // provider. With DoubleCheck they share one APIServiceHolder object, the same one
    // provideApiServiceHolder() returns.
    this.apiServiceHolderProvider = DoubleCheck.provider(ApiServiceModule_ApiServiceHolderFactory.create(apiServiceModuleParam));
    // The authenticator needs the RxSharedPreferences and holder providers, so it can only be
    // created after both are assigned above.
    this.provideAccessTokenAuthenticatorProvider = DoubleCheck.provider(AccessTokenModule_ProvideAccessTokenAuthenticatorFactory.create(accessTokenModuleParam, provideRxSharedPreferencesProvider, apiServiceHolderProvider));
    // On its first get(), the client forces construction of the interceptor, the Cache (and
    // through it the cache file and Context) and the authenticator.
    this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideInterceptorProvider, provideCacheProvider, provideAccessTokenAuthenticatorProvider));
    this.provideGsonClientProvider = DoubleCheck.provider(NetworkModule_ProvideGsonClientFactory.create(networkModuleParam));
    this.provideScalarsClientProvider = DoubleCheck.provider(NetworkModule_ProvideScalarsClientFactory.create(networkModuleParam));
    this.provideRxAdapterProvider = DoubleCheck.provider(NetworkModule_ProvideRxAdapterFactory.create(networkModuleParam));
    // The first request for the Api therefore builds the client chain, both converters, the call
    // adapter and the holder. Later calls return the cached Api.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(apiServiceModuleParam, provideHttpClientProvider, provideGsonClientProvider, provideScalarsClientProvider, provideRxAdapterProvider, apiServiceHolderProvider));
    // DbModule.provideDatabase is unscoped, so DoubleCheck keeps one wrapper for the component.
    this.provideDatabaseProvider = DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(dbModuleParam));
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return provideRxSchedulersProvider.get();
  }

  /**
   * Like the other accessors, this returns the same object on every call after the first, because
   * the underlying provider is DoubleCheck-wrapped.
   */
  @Override
  public Api provideApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public APIServiceHolder provideApiServiceHolder() {
    return apiServiceHolderProvider.get();
  }

  @Override
  public RxSharedPreferences rxSharedPreferences() {
    return provideRxSharedPreferencesProvider.get();
  }

  /**
   * All callers share one BriteDatabase per component instance.
   */
  @Override
  public BriteDatabase provideDatabase() {
    return provideDatabaseProvider.get();
  }

  /**
   * Modules with a no-argument default may be left out; AppContextModule, PreferenceModule and
   * DbModule must be set before build().
   */
  public static final class Builder {
    /**
     * Builder fields stay null until a setter runs. build() then either replaces a null with a
     * default module or rejects it.
     */
    private NetworkModule networkModule;

    private AppContextModule appContextModule;

    private SchedulerModule schedulerModule;

    private ApiServiceModule apiServiceModule;

    private PreferenceModule preferenceModule;

    private AccessTokenModule accessTokenModule;

    private DbModule dbModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a field is either unset or
     * a real module. Calling a setter twice keeps the last value.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder accessTokenModule(AccessTokenModule accessTokenModule) {
      this.accessTokenModule = Preconditions.checkNotNull(accessTokenModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * A missing required module makes build() throw IllegalStateException before any provider
     * exists. build() also stores the defaults it creates in the builder fields, so a second
     * build() on the same Builder reuses those same default module objects.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      Preconditions.checkBuilderRequirement(preferenceModule, PreferenceModule.class);
      if (accessTokenModule == null) {
        this.accessTokenModule = new AccessTokenModule();
      }
      Preconditions.checkBuilderRequirement(dbModule, DbModule.class);
      // Each build() creates a fresh component with its own set of DoubleCheck singletons, even
      // when the modules are shared.
      return new DaggerAppComponent(networkModule, appContextModule, schedulerModule, apiServiceModule, preferenceModule, accessTokenModule, dbModule);
    }
  }
}
