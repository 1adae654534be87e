/*
 * Builds a PersonalAnalysisPresenter from schedulers, model and view through
 * PersonalAnalysisModule.providePresenter. get resolves its three providers left to right, in the
 * order schedulers, model, view, and then calls the static providePresenter. That method forwards
 * the values and rejects a null presenter. In the component the model and view providers are
 * cached, so a presenter made here shares the view instance the fragment receives.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisModel;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisPresenter;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class PersonalAnalysisModule_ProvidePresenterFactory implements Factory<PersonalAnalysisPresenter> {
  private final PersonalAnalysisModule module;

  /**
   * Comes from AppComponent without a DoubleCheck wrapper, so AppComponent decides whether each
   * call gives the same schedulers.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PersonalAnalysisModel> modelProvider;

  private final Provider<PersonalAnalysisView> viewProvider;

  public PersonalAnalysisModule_ProvidePresenterFactory(PersonalAnalysisModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PersonalAnalysisModel> modelProvider,
      Provider<PersonalAnalysisView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalAnalysisPresenter get() {
    // The argument order sets the resolution order: the model, together with its fragment
    // dependency, is built before the view is requested.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PersonalAnalysisModule_ProvidePresenterFactory create(PersonalAnalysisModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PersonalAnalysisModel> modelProvider,
      Provider<PersonalAnalysisView> viewProvider) {
    return new PersonalAnalysisModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static PersonalAnalysisPresenter providePresenter(PersonalAnalysisModule instance,
      RxSchedulers schedulers, PersonalAnalysisModel model, PersonalAnalysisView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
