/*
 * Builds the object graph for NotificationMenuFragment and fills its view, presenter and dialog
 * fields. The Builder collects a context module, an optional NotificationMenuModule and the
 * AppComponent. initialize then chains the factories: the view and the model both take the
 * fragment from one memoized provider, and the presenter takes schedulers, model and view.
 * Schedulers and shared preferences are read from AppComponent whenever their providers are asked.
 * Every module binding is wrapped in DoubleCheck, so one component hands out the same presenter,
 * view and dialog however often inject runs.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment;
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment_MembersInjector;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuModel;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuPresenter;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNotificationMenuComponent implements NotificationMenuComponent {
  /**
   * Memoized provider of the fragment held by the context module; the view and model factories
   * both read it, so they receive the same fragment.
   */
  private Provider<NotificationMenuFragment> provideCoreContextProvider;

  private Provider<NotificationMenuView> provideViewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks appComponent again; only the memoized presenter
   * provider reads it, so in practice it is read once per component.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<NotificationMenuModel> provideModelProvider;

  private Provider<NotificationMenuPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerNotificationMenuComponent(NotificationMenuContextModule notificationMenuContextModuleParam, NotificationMenuModule notificationMenuModuleParam, AppComponent appComponent) {
    initialize(notificationMenuContextModuleParam, notificationMenuModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before any factory that takes it, because create stores the
   * field's current value; for example the model needs provideCoreContextProvider and
   * rxSharedPreferencesProvider set first, and the presenter needs view, schedulers and model.
   * Moving a line earlier would hand a null provider to a factory.
   */
  private void initialize(final NotificationMenuContextModule notificationMenuContextModuleParam, final NotificationMenuModule notificationMenuModuleParam, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(NotificationMenuContextModule_ProvideCoreContextFactory.create(notificationMenuContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(NotificationMenuModule_ProvideViewFactory.create(notificationMenuModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(NotificationMenuModule_ProvideModelFactory.create(notificationMenuModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(NotificationMenuModule_ProvidePresenterFactory.create(notificationMenuModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so it can come last; DoubleCheck builds it on
    // the first get(), which is when the fragment's context is read.
    this.provideDialogProvider = DoubleCheck.provider(NotificationMenuContextModule_ProvideDialogFactory.create(notificationMenuContextModuleParam));
  }

  @Override
  public void inject(NotificationMenuFragment context) {
    injectNotificationMenuFragment(context);
  }

  /**
   * Fields are set in the order view, presenter, dialog. Asking for the presenter also builds the
   * model and reuses the cached view, so the first inject builds the whole graph.
   */
  private NotificationMenuFragment injectNotificationMenuFragment(NotificationMenuFragment instance) {
    NotificationMenuFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NotificationMenuFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NotificationMenuFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if AppComponent.rxSchedulers returns null, so null never
      // reaches the presenter.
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

  /**
   * Collects the modules before construction; each setter rejects null at once, so build only sees
   * null for a setter that was never called.
   */
  public static final class Builder {
    private NotificationMenuContextModule notificationMenuContextModule;

    private NotificationMenuModule notificationMenuModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notificationMenuContextModule(NotificationMenuContextModule notificationMenuContextModule) {
      this.notificationMenuContextModule = Preconditions.checkNotNull(notificationMenuContextModule);
      return this;
    }

    public Builder notificationMenuModule(NotificationMenuModule notificationMenuModule) {
      this.notificationMenuModule = Preconditions.checkNotNull(notificationMenuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when NotificationMenuContextModule or AppComponent was never
     * set; a missing NotificationMenuModule is replaced by a new instance from its no-argument
     * constructor.
     */
    public NotificationMenuComponent build() {
      Preconditions.checkBuilderRequirement(notificationMenuContextModule, NotificationMenuContextModule.class);
      if (notificationMenuModule == null) {
        this.notificationMenuModule = new NotificationMenuModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotificationMenuComponent(notificationMenuContextModule, notificationMenuModule, appComponent);
    }
  }
}
