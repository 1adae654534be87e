/*
 * Creates the ListOrganizationsView from the fragment, which serves as its context, and from the
 * model, through ListOrganizationsModule.provideView. get fetches both dependencies on each call,
 * fragment first, then model.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListOrganizationsModule_ProvideViewFactory implements Factory<ListOrganizationsView> {
  private final ListOrganizationsModule module;

  private final Provider<ListOrganizationsFragment> contextProvider;

  private final Provider<ListOrganizationsModel> modelProvider;

  public ListOrganizationsModule_ProvideViewFactory(
      ListOrganizationsModule module,
      Provider<ListOrganizationsFragment> contextProvider,
      Provider<ListOrganizationsModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * When the component injects the fragment, the view is requested first, so the model get here is
   * what first builds the memoized model.
   */
  @Override
  public ListOrganizationsView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ListOrganizationsModule_ProvideViewFactory create(
      ListOrganizationsModule module,
      Provider<ListOrganizationsFragment> contextProvider,
      Provider<ListOrganizationsModel> modelProvider) {
    return new ListOrganizationsModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ListOrganizationsView provideView(
      ListOrganizationsModule instance,
      ListOrganizationsFragment context,
      ListOrganizationsModel model) {
    // Throws NullPointerException if the module returns null, so the component never hands the
    // fragment a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
