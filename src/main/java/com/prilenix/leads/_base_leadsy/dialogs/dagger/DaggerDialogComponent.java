/*
 * Dagger component that fills one field of BaseRxFragmentDialog from the app-wide component. Build
 * it with builder().appComponent(...).build(). inject then asks AppComponent.rxSharedPreferences
 * for a value on every call, because the provider here keeps no copy.
 */
package com.prilenix.leads._base_leadsy.dialogs.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.dialogs.BaseRxFragmentDialog;
import com.prilenix.leads._base_leadsy.dialogs.BaseRxFragmentDialog_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDialogComponent implements DialogComponent {
  /**
   * Set once in initialize. It is not wrapped in DoubleCheck, so each get goes back to
   * AppComponent.
   */
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private DaggerDialogComponent(AppComponent appComponent) {
    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponent) {
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
  }

  @Override
  public void inject(BaseRxFragmentDialog context) {
    injectBaseRxFragmentDialog(context);
  }

  /**
   * Returns the instance so calls can be chained; inject ignores the return value.
   */
  private BaseRxFragmentDialog injectBaseRxFragmentDialog(BaseRxFragmentDialog instance) {
    BaseRxFragmentDialog_MembersInjector.injectMRxSharedPreferences(instance, rxSharedPreferencesProvider.get());
    return instance;
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // Throws NullPointerException if AppComponent returns null for this binding.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, at once, rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DialogComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDialogComponent(appComponent);
    }
  }
}
