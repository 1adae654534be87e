/*
 * Turns InvitedTabModule.providePresenter into a Provider. The factory keeps the module plus
 * providers for schedulers, model and view. On each get it resolves all three and passes them to
 * the module, rejecting a null presenter with a NullPointerException.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class InvitedTabModule_ProvidePresenterFactory implements Factory<InvitedTabPresenter> {
  private final InvitedTabModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<InvitedTabModel> modelProvider;

  private final Provider<InvitedTabView> viewProvider;

  public InvitedTabModule_ProvidePresenterFactory(InvitedTabModule module, Provider<RxSchedulers> schedulersProvider, Provider<InvitedTabModel> modelProvider, Provider<InvitedTabView> viewProvider) {  
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InvitedTabPresenter get() {    
    // Within the component the model and view providers are cached, so every presenter built here
    // shares the model and view already handed to the fragment. Schedulers, however, are fetched
    // anew from AppComponent.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());  }

  public static InvitedTabModule_ProvidePresenterFactory create(InvitedTabModule module, Provider<RxSchedulers> schedulersProvider, Provider<InvitedTabModel> modelProvider, Provider<InvitedTabView> viewProvider) {  
      return new InvitedTabModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);  }

  public static InvitedTabPresenter providePresenter(InvitedTabModule instance, RxSchedulers schedulers, InvitedTabModel model, InvitedTabView view) {    
    // Note that the factory's own parameter order is schedulers, model, view, and the module
    // method receives them in that same order.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");  }
}
