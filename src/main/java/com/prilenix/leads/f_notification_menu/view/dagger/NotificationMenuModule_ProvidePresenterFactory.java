/*
 * Builds NotificationMenuPresenter from schedulers, model and view through
 * NotificationMenuModule.providePresenter. get resolves the three providers in that order and
 * passes the results to the static providePresenter, which throws NullPointerException if the
 * module returns null. In DaggerNotificationMenuComponent the view provider is memoized, so the
 * presenter receives the same view instance that inject stores in the fragment's mView.
 */
package com.prilenix.leads.f_notification_menu.view.dagger;

import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuModel;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuPresenter;
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NotificationMenuModule_ProvidePresenterFactory implements Factory<NotificationMenuPresenter> {
  private final NotificationMenuModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NotificationMenuModel> modelProvider;

  private final Provider<NotificationMenuView> viewProvider;

  public NotificationMenuModule_ProvidePresenterFactory(NotificationMenuModule module, Provider<RxSchedulers> schedulersProvider, Provider<NotificationMenuModel> modelProvider, Provider<NotificationMenuView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * In the notification menu component nothing else asks for the model, so resolving modelProvider
   * here is what first builds it.
   */
  @Override
  public NotificationMenuPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NotificationMenuModule_ProvidePresenterFactory create(NotificationMenuModule module, Provider<RxSchedulers> schedulersProvider, Provider<NotificationMenuModel> modelProvider, Provider<NotificationMenuView> viewProvider) {
    return new NotificationMenuModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static NotificationMenuPresenter providePresenter(NotificationMenuModule instance, RxSchedulers schedulers, NotificationMenuModel model, NotificationMenuView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
