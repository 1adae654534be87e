/*
 * Builds a SortCalendarView from the fragment context and the model by calling
 * SortCalendarModule.provideView. get() asks both providers on every call and caches nothing
 * itself. The component's DoubleCheck wrapper makes the view a single shared instance for the
 * fragment and the presenter.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarModel;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortCalendarModule_ProvideViewFactory implements Factory<SortCalendarView> {
  private final SortCalendarModule module;

  private final Provider<SortCalendarFragment> contextProvider;

  private final Provider<SortCalendarModel> modelProvider;

  public SortCalendarModule_ProvideViewFactory(SortCalendarModule module,
      Provider<SortCalendarFragment> contextProvider, Provider<SortCalendarModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SortCalendarView get() {
    // The context is resolved before the model, and in the component the model's own factory asks
    // for that same cached fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SortCalendarModule_ProvideViewFactory create(SortCalendarModule module,
      Provider<SortCalendarFragment> contextProvider, Provider<SortCalendarModel> modelProvider) {
    return new SortCalendarModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SortCalendarView provideView(SortCalendarModule module, SortCalendarFragment context,
      SortCalendarModel model) {
    // A null view from the module throws NullPointerException here instead of failing later inside
    // the presenter or fragment.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
