/*
 * Wires the category images screen: it holds one provider per dependency and injects the view,
 * presenter and dialog of a CategoryImagesFragment. Builder collects a CategoryImageContextModule
 * and an AppComponent, both required, and an optional CategoryImageModule. The constructor then
 * runs initialize once to link the providers. Fragment, view, model, presenter and dialog are
 * wrapped in DoubleCheck, so each is made at most once per component and then shared. Schedulers,
 * Api and RxSharedPreferences are read from AppComponent on every request.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment;
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment_MembersInjector;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImagePresenter;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCategoryImageComponent implements CategoryImageComponent {
  private Provider<CategoryImagesFragment> provideCoreContextProvider;

  private Provider<CategoryImageView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<CategoryImageModel> provideModelProvider;

  private Provider<CategoryImagePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerCategoryImageComponent categoryImageComponent = this;

  private DaggerCategoryImageComponent(CategoryImageContextModule categoryImageContextModuleParam,
      CategoryImageModule categoryImageModuleParam, AppComponent appComponentParam) {

    initialize(categoryImageContextModuleParam, categoryImageModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers it receives: the presenter factory takes the
   * model and view providers, which would still be null if they were assigned later.
   */
  private void initialize(final CategoryImageContextModule categoryImageContextModuleParam,
      final CategoryImageModule categoryImageModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck.provider caches the first value in a thread-safe way, so the model and the view,
    // which both take this provider, receive one fragment.
    this.provideCoreContextProvider = DoubleCheck.provider(
    CategoryImageContextModule_ProvideCoreContextFactory.create(categoryImageContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(CategoryImageModule_ProvideViewFactory.create(categoryImageModuleParam, provideCoreContextProvider));
    // These three adapters are not cached here; any reuse depends on what AppComponent returns on
    // each call.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(CategoryImageModule_ProvideModelFactory.create(categoryImageModuleParam, provideCoreContextProvider, rxSchedulersProvider, provideApiServiceProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(CategoryImageModule_ProvidePresenterFactory.create(categoryImageModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(CategoryImageContextModule_ProvideDialogFactory.create(categoryImageContextModuleParam));
  }

  @Override
  public void inject(CategoryImagesFragment target) {
    injectCategoryImagesFragment(target);
  }

  /**
   * Because the view provider is cached, the view written to the fragment is the same instance
   * that building the presenter passes to providePresenter.
   */
  private CategoryImagesFragment injectCategoryImagesFragment(
      CategoryImagesFragment instance) {
    CategoryImagesFragment_MembersInjector.injectMView(instance, this.provideViewProvider.get());
    CategoryImagesFragment_MembersInjector.injectMPresenter(instance, this.providePresenterProvider.get());
    CategoryImagesFragment_MembersInjector.injectMDialog(instance, this.provideDialogProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once through checkNotNull, so a null argument fails at the call,
   * while a module that was never set is caught only by build.
   */
  public static final class Builder {
    private CategoryImageContextModule categoryImageContextModule;

    private CategoryImageModule categoryImageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder categoryImageContextModule(
        CategoryImageContextModule categoryImageContextModule) {
      this.categoryImageContextModule = Preconditions.checkNotNull(categoryImageContextModule);
      return this;
    }

    public Builder categoryImageModule(CategoryImageModule categoryImageModule) {
      this.categoryImageModule = Preconditions.checkNotNull(categoryImageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().categoryImageContextModule(m).appComponent(a).build() succeeds and uses a
     * fresh CategoryImageModule; leaving out appComponent makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public CategoryImageComponent build() {
      Preconditions.checkBuilderRequirement(categoryImageContextModule, CategoryImageContextModule.class);
      if (categoryImageModule == null) {
        this.categoryImageModule = new CategoryImageModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryImageComponent(categoryImageContextModule, categoryImageModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers to a Provider; a null from the parent component becomes an
   * exception through checkNotNullFromComponent.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
