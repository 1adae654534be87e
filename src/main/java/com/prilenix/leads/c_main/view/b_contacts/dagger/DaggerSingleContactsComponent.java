/*
 * Builds the object graph for one contacts screen. The Builder collects two screen-level modules
 * and the AppComponent, initialize wires factories into providers, and inject writes the view,
 * presenter and dialog into a SingleContactsFragment. Providers wrapped in DoubleCheck cache their
 * first result, so one component instance hands out a single fragment, view, model, presenter and
 * dialog however often they are requested. Nothing is created until inject or another get call
 * asks for it.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment;
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment_MembersInjector;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsModel;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsPresenter;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSingleContactsComponent implements SingleContactsComponent {
  private final DaggerSingleContactsComponent singleContactsComponent = this;

  /**
   * Despite its name, this yields the SingleContactsFragment supplied by the context module; the
   * view and model factories receive it as their context.
   */
  private Provider<SingleContactsFragment> provideCoreContextProvider;

  private Provider<SingleContactsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SingleContactsModel> provideModelProvider;

  private Provider<SingleContactsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which checks the
   * required inputs first.
   */
  private DaggerSingleContactsComponent(SingleContactsContextModule singleContactsContextModuleParam, SingleContactsModule singleContactsModuleParam, AppComponent appComponent) {

    initialize(singleContactsContextModuleParam, singleContactsModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SingleContactsContextModule singleContactsContextModuleParam,
      final SingleContactsModule singleContactsModuleParam, final AppComponent appComponent) {
    // Order matters: each factory captures the provider references it is given at create time, so
    // every provider must be assigned before it is passed on. For example, the view needs the
    // context provider, and the presenter needs the schedulers, model and view providers; moving a
    // line earlier would pass null.
    this.provideCoreContextProvider = DoubleCheck.provider(SingleContactsContextModule_ProvideCoreContextFactory.create(singleContactsContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SingleContactsModule_ProvideViewFactory.create(singleContactsModuleParam, provideCoreContextProvider));
    // These three adapters are left unwrapped, so AppComponent decides whether the objects they
    // return are shared.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(SingleContactsModule_ProvideModelFactory.create(singleContactsModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    // The presenter gets the same cached view instance that inject later puts into the
    // SingleContactsFragment, because both go through provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(SingleContactsModule_ProvidePresenterFactory.create(singleContactsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SingleContactsContextModule_ProvideDialogFactory.create(singleContactsContextModuleParam));
  }

  @Override
  public void inject(SingleContactsFragment theSingleContactsFragment) {
    injectSingleContactsFragment(theSingleContactsFragment);
  }

  /**
   * Does the same field writes as SingleContactsFragment_MembersInjector.injectMembers, but with
   * this component's cached providers. The instance passed in is not what the view and model are
   * built from; they use whatever the context module returns. Injecting twice therefore hands over
   * the same objects again.
   */
  private SingleContactsFragment injectSingleContactsFragment(
      SingleContactsFragment instance) {
    SingleContactsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SingleContactsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SingleContactsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull and may be called again to replace an
   * earlier value.
   */
  public static final class Builder {
    private SingleContactsContextModule singleContactsContextModule;

    private SingleContactsModule singleContactsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder singleContactsContextModule(SingleContactsContextModule singleContactsContextModule) {
      this.singleContactsContextModule = Preconditions.checkNotNull(singleContactsContextModule);
      return this;
    }

    public Builder singleContactsModule(SingleContactsModule singleContactsModule) {
      this.singleContactsModule = Preconditions.checkNotNull(singleContactsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws IllegalStateException if
     * either is unset. SingleContactsModule is optional; when it is missing, a fresh one is made
     * with its no-argument constructor.
     */
    public SingleContactsComponent build() {
      Preconditions.checkBuilderRequirement(singleContactsContextModule, SingleContactsContextModule.class);
      if (singleContactsModule == null) {
        this.singleContactsModule = new SingleContactsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSingleContactsComponent(singleContactsContextModule, singleContactsModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent accessor into a Provider, as the two adapters below also do.
   * checkNotNullFromComponent throws NullPointerException if AppComponent returns null, and each
   * get calls AppComponent again.
   */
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
}
