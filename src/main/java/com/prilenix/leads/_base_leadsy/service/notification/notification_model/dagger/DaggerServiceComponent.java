/*
 * Builds a component around an app-level component and uses it to fill a
 * SpotFirebaseMessagingService's fields. The Builder must be given an AppComponent before build,
 * or build fails. On each call, inject reads the preference store and the API service holder from
 * that AppComponent. It hands them to the static setters of
 * SpotFirebaseMessagingService_MembersInjector.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService;
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private final AppComponent appComponent;

  private final DaggerServiceComponent serviceComponent = this;

  private DaggerServiceComponent(AppComponent appComponent) {

    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SpotFirebaseMessagingService uplyFirebaseMessagingService) {
    injectSpotFirebaseMessagingService(uplyFirebaseMessagingService);
  }

  private SpotFirebaseMessagingService injectSpotFirebaseMessagingService(
      SpotFirebaseMessagingService instance) {
    // Each value is null-checked as it comes from the app component, so a null raises an error
    // here instead of leaving the field empty; nothing is cached, so a second inject asks the
    // AppComponent again.
    SpotFirebaseMessagingService_MembersInjector.injectMRxSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences()));
    SpotFirebaseMessagingService_MembersInjector.injectMApiHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a missing component is reported at this call rather than later at
      // build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ServiceComponent build() {
      // Throws if appComponent was never set, since neither injected field can be resolved without
      // it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceComponent(appComponent);
    }
  }
}
