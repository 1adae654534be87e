/*
 * Builds a SortCalendarPresenter from schedulers, a model and a view by calling
 * SortCalendarModule.providePresenter. get() pulls each dependency from its provider on every
 * call. In DaggerSortCalendarComponent the model and view providers are cached, so the presenter
 * works with the same instances the fragment holds. The static providePresenter takes ready values
 * for direct use.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarModel;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarPresenter;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SortCalendarModule_ProvidePresenterFactory implements Factory<SortCalendarPresenter> {
  private final SortCalendarModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SortCalendarModel> modelProvider;

  private final Provider<SortCalendarView> viewProvider;

  public SortCalendarModule_ProvidePresenterFactory(SortCalendarModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SortCalendarModel> modelProvider,
      Provider<SortCalendarView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SortCalendarPresenter get() {
    // The arguments are evaluated left to right: schedulers, then model, then view. If the view is
    // created here for the first time, it reuses the model that has just been cached.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SortCalendarModule_ProvidePresenterFactory create(SortCalendarModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SortCalendarModel> modelProvider,
      Provider<SortCalendarView> viewProvider) {
    return new SortCalendarModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SortCalendarPresenter providePresenter(SortCalendarModule module,
      RxSchedulers schedulers, SortCalendarModel model, SortCalendarView view) {
    // A null presenter from the module throws NullPointerException before it could be injected
    // into the fragment.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
