/*
 * Builds the screen's FindOrganizationView from the fragment through
 * FindOrganizationModule.provideView, resolving the fragment on every get. Since the component
 * caches this factory, the fragment and the presenter share one view.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOrganizationModule_ProvideViewFactory implements Factory<FindOrganizationView> {
  private final FindOrganizationModule module;

  private final Provider<FindOrganizationFragment> contextProvider;

  public FindOrganizationModule_ProvideViewFactory(FindOrganizationModule module,
      Provider<FindOrganizationFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FindOrganizationView get() {
    return provideView(module, contextProvider.get());
  }

  public static FindOrganizationModule_ProvideViewFactory create(FindOrganizationModule module,
      Provider<FindOrganizationFragment> contextProvider) {
    return new FindOrganizationModule_ProvideViewFactory(module, contextProvider);
  }

  // A null view from the module is turned into a NullPointerException here, so the presenter and
  // the fragment's mView field are never handed null by this path.
  public static FindOrganizationView provideView(FindOrganizationModule instance,
      FindOrganizationFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
