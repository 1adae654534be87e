/*
 * Builds the activity's component from an AppComponent: the builder collects it, build refuses to
 * go on without it, and only then creates the component that inject is called on.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity;

import dagger.internal.Preconditions;

public final class DaggerTranslucentNavActivityComponent implements TranslucentNavActivityComponent {
  private final DaggerTranslucentNavActivityComponent translucentNavActivityComponent = this;

  private DaggerTranslucentNavActivityComponent(AppComponent appComponentParam) {


  }

  /**
   * The builder is the only way to get an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TranslucentNavActivity activity) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder translucentNavActivityModule(TranslucentNavActivityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder translucentNavActivityContextModule(
        TranslucentNavActivityContextModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here at once rather than later in build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TranslucentNavActivityComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTranslucentNavActivityComponent(appComponent);
    }
  }
}
