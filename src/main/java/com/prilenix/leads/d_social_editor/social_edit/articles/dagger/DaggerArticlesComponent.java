/*
 * Implements ArticlesComponent by wiring module factories and AppComponent lookups into Providers,
 * then uses them to set the fragment's view, presenter and dialog. A Builder collects the context
 * module, the optional articles module and the app component, and construction runs initialize
 * once. The fragment, model, view, presenter and dialog Providers are wrapped in DoubleCheck, so
 * each object is built at most once per component and then shared.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment_MembersInjector;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesModel;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesPresenter;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerArticlesComponent implements ArticlesComponent {
  private Provider<ArticlesFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ArticlesModel> provideModelProvider;

  private Provider<ArticlesView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ArticlesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerArticlesComponent(ArticlesContextModule articlesContextModuleParam,
      ArticlesModule articlesModuleParam, AppComponent appComponentParam) {

    // Every Provider is assigned here before the component is returned, so inject never reads an
    // unset field.
    initialize(articlesContextModuleParam, articlesModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ArticlesContextModule articlesContextModuleParam,
      final ArticlesModule articlesModuleParam, final AppComponent appComponentParam) {
    // Order matters because each factory receives Provider fields assigned on earlier lines.
    // Moving a line above its dependencies would hand that factory null and fail at get().
    this.provideCoreContextProvider = DoubleCheck.provider(ArticlesContextModule_ProvideCoreContextFactory.create(articlesContextModuleParam));
    // App-level lookups are not wrapped, so each get() asks AppComponent again. Here each is read
    // only when the cached model or presenter is first built.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ArticlesModule_ProvideModelFactory.create(articlesModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ArticlesModule_ProvideViewFactory.create(articlesModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ArticlesModule_ProvidePresenterFactory.create(articlesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // Because of the DoubleCheck wrapper, repeated inject calls on this component hand out the
    // same RxDialog, even though the module creates a new one per call.
    this.provideDialogProvider = DoubleCheck.provider(ArticlesContextModule_ProvideDialogFactory.create(articlesContextModuleParam));
  }

  @Override
  public void inject(ArticlesFragment baseFragment) {
    injectArticlesFragment(baseFragment);
  }

  private ArticlesFragment injectArticlesFragment(ArticlesFragment instance) {
    // The view is fetched first. The presenter Provider then reuses that cached view, so the
    // fragment and the presenter hold one ArticlesView.
    ArticlesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ArticlesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    // The first injection creates the dialog, and that is when the module reads the fragment's
    // context.
    ArticlesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the parts of the component. Setters reject null at once with NullPointerException,
   * and build reports any required part that was never set.
   */
  public static final class Builder {
    private ArticlesContextModule articlesContextModule;

    private ArticlesModule articlesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ArticlesComponent build() {
      // ArticlesContextModule needs constructor arguments, so build cannot make a default and
      // throws IllegalStateException instead.
      if (articlesContextModule == null) {
        throw new IllegalStateException(ArticlesContextModule.class.getCanonicalName() + " must be set");
      }
      // ArticlesModule holds no state, so a default instance is made when none was supplied.
      if (articlesModule == null) {
        this.articlesModule = new ArticlesModule();
      }
      // This is required because the model and presenter draw the API, preferences and schedulers
      // from it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticlesComponent(articlesContextModule, articlesModule, appComponent);
    }

    public Builder articlesContextModule(ArticlesContextModule articlesContextModule) {
      this.articlesContextModule = Preconditions.checkNotNull(articlesContextModule);
      return this;
    }

    public Builder articlesModule(ArticlesModule articlesModule) {
      this.articlesModule = Preconditions.checkNotNull(articlesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent on every get() and turns a null API into a NullPointerException at
   * the point of use.
   */
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding for schedulers, also checked for null on every call.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding for preferences, also checked for null on every call.
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
