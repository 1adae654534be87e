/*
 * Builds and holds the object graph for the share-contact fragment: the builder checks its inputs,
 * initialize wires factories into providers, and inject hands the fragment its view, presenter and
 * dialog. Local providers are wrapped in DoubleCheck, so each object is built at most once per
 * component instance and then reused; this is why the presenter and the fragment receive the same
 * view object. RxSchedulers, RxSharedPreferences and Api come from the parent AppComponent through
 * small adapter providers. A new component means a fresh view, model, presenter and dialog.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;
import com.prilenix.leads.f_share.Contact.ShareContactFragment_MembersInjector;
import com.prilenix.leads.f_share.Contact.core.ShareContactModel;
import com.prilenix.leads.f_share.Contact.core.ShareContactPresenter;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerShareContactComponent implements ShareContactComponent {
  private Provider<ShareContactFragment> provideCoreContextProvider;

  private Provider<ShareContactView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<ShareContactModel> provideModelProvider;

  private Provider<ShareContactPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerShareContactComponent(
      ShareContactContextModule shareContactContextModuleParam,
      ShareContactModule shareContactModuleParam,
      AppComponent appComponentParam) {
    // Providers are only wired here; DoubleCheck builds nothing until inject first asks for a
    // value.
    initialize(shareContactContextModuleParam, shareContactModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ShareContactContextModule shareContactContextModuleParam,
      final ShareContactModule shareContactModuleParam,
      final AppComponent appComponentParam) {
    // Assignment order matters because each factory captures the provider fields it is given at
    // create time. A provider must therefore be assigned before any factory that depends on it;
    // moving the presenter line above the model line would hand the presenter factory a null model
    // provider.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            ShareContactContextModule_ProvideCoreContextFactory.create(
                shareContactContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            ShareContactModule_ProvideViewFactory.create(
                shareContactModuleParam, provideCoreContextProvider));
    // These three are not cached here: every get asks AppComponent again, so any sharing of those
    // objects depends on how AppComponent supplies them.
    this.rxSchedulersProvider =
        new AppComponentRxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider =
        new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceProvider =
        new AppComponentApiServiceProvider(appComponentParam);
    // The model is cached once per component and is built from the same fragment instance that the
    // view factory reads.
    this.provideModelProvider =
        DoubleCheck.provider(
            ShareContactModule_ProvideModelFactory.create(
                shareContactModuleParam,
                provideCoreContextProvider,
                rxSharedPreferencesProvider,
                provideApiServiceProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            ShareContactModule_ProvidePresenterFactory.create(
                shareContactModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // This is wrapped in DoubleCheck like the others, so every get on this component returns the
    // first RxDialog created.
    this.provideDialogProvider =
        DoubleCheck.provider(
            ShareContactContextModule_ProvideDialogFactory.create(shareContactContextModuleParam));
  }

  @Override
  public void inject(ShareContactFragment fragment) {
    injectShareContactFragment(fragment);
  }

  /**
   * The view passed to the presenter's constructor is the same object as mView, whichever of the
   * two is fetched first, because both come from one cached provider. Calling inject twice on one
   * component injects the same instances again.
   */
  private ShareContactFragment injectShareContactFragment(ShareContactFragment instance) {
    ShareContactFragment_MembersInjector.injectMView(instance,provideViewProvider.get());
    ShareContactFragment_MembersInjector.injectMPresenter(instance,providePresenterProvider.get());
    ShareContactFragment_MembersInjector.injectMDialog(instance,provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; only ShareContactModule may be left unset.
   */
  public static final class Builder {
    private ShareContactContextModule shareContactContextModule;

    private ShareContactModule shareContactModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shareContactContextModule(ShareContactContextModule shareContactContextModule) {
      // A null argument is rejected at once with a NullPointerException, rather than failing later
      // in build.
      this.shareContactContextModule = Preconditions.checkNotNull(shareContactContextModule);
      return this;
    }

    public Builder shareContactModule(ShareContactModule shareContactModule) {
      this.shareContactModule = Preconditions.checkNotNull(shareContactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing context module or AppComponent throws IllegalStateException naming the class. A
     * missing ShareContactModule is replaced by a new one, since it has a no-arg constructor and
     * holds no state.
     */
    public ShareContactComponent build() {
      if (shareContactContextModule == null) {
        throw new IllegalStateException(ShareContactContextModule.class.getCanonicalName() + " must be set");
      }
      if (shareContactModule == null) {
        this.shareContactModule = new ShareContactModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareContactComponent(shareContactContextModule, shareContactModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider. Like the two adapters below, it calls the
   * parent on every get and throws a NullPointerException with this message if the parent returns
   * null.
   */
  private static class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxSharedPreferencesProvider
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
