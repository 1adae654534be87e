/*
 * Dagger component that wires the share menu fragment. A builder collects the context module, the
 * optional share menu module and the app component. initialize chains providers so that the model
 * draws on app-level services and the fragment, and the view and presenter draw on that model.
 * inject then hands the view, presenter and dialog to the fragment. Each module-backed binding is
 * wrapped in DoubleCheck, so it is built at most once per component instance and shared by
 * everything that depends on it.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment;
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment_MembersInjector;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuModel;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuPresenter;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class DaggerShareMenuComponent implements ShareMenuComponent {
  private final DaggerShareMenuComponent shareMenuComponent = this;

  /**
   * Cached fragment from the context module, so the model and the view built from it receive the
   * same fragment object.
   */
  private Provider<ShareMenuFragment> provideCoreContextProvider;

  /**
   * Not cached itself, but read only by the cached model binding, so the app component is asked
   * once per component.
   */
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * One model per component: the view and the presenter both receive this same cached instance.
   */
  private Provider<ShareMenuModel> provideModelProvider;

  private Provider<ShareMenuView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ShareMenuPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerShareMenuComponent(ShareMenuContextModule shareMenuContextModuleParam,
      ShareMenuModule shareMenuModuleParam, AppComponent appComponentParam) {

    initialize(shareMenuContextModuleParam, shareMenuModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they are when it is
   * created. The fragment, API holder and preferences providers must be set before the model's,
   * the model's before the view's, and the schedulers, model and view before the presenter's.
   * Moving a line earlier would capture null and throw on the first get().
   */
  private void initialize(final ShareMenuContextModule shareMenuContextModuleParam,
      final ShareMenuModule shareMenuModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ShareMenuContextModule_ProvideCoreContextFactory.create(shareMenuContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ShareMenuModule_ProvideModelFactory.create(shareMenuModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ShareMenuModule_ProvideViewFactory.create(shareMenuModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ShareMenuModule_ProvidePresenterFactory.create(shareMenuModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ShareMenuContextModule_ProvideDialogFactory.create(shareMenuContextModuleParam));
  }

  @Override
  public void inject(ShareMenuFragment shareMenuFragment) {
    injectShareMenuFragment(shareMenuFragment);
  }

  /**
   * Getting the view first builds the fragment and model as a side effect, and the presenter then
   * reuses those cached objects. Example: a second inject on the same component receives the
   * identical view, presenter and dialog, and causes no new calls to the app component.
   */
  private ShareMenuFragment injectShareMenuFragment(ShareMenuFragment instance) {
    ShareMenuFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ShareMenuFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ShareMenuFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShareMenuContextModule shareMenuContextModule;

    private ShareMenuModule shareMenuModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shareMenuContextModule(ShareMenuContextModule shareMenuContextModule) {
      this.shareMenuContextModule = Preconditions.checkNotNull(shareMenuContextModule);
      return this;
    }

    public Builder shareMenuModule(ShareMenuModule shareMenuModule) {
      this.shareMenuModule = Preconditions.checkNotNull(shareMenuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the context module or the app component was never set. Only
     * the share menu module is optional and falls back to a fresh default. The setters already
     * reject a null argument with NullPointerException.
     */
    public ShareMenuComponent build() {
      Preconditions.checkBuilderRequirement(shareMenuContextModule, ShareMenuContextModule.class);
      if (shareMenuModule == null) {
        this.shareMenuModule = new ShareMenuModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShareMenuComponent(shareMenuContextModule, shareMenuModule, appComponent);
    }
  }

  /**
   * Adapter that reads RxSchedulers from the app component on each get() and throws
   * NullPointerException if it returns null. The two adapters below follow the same pattern.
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
