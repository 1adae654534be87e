/*
 * Marks the dashboard list component's scope and holds integer ids for two dashboard list item
 * kinds.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface DashboardListScope {

  /**
   * Where this annotation is applied, only the values 0 and 1 pass the source-level check.
   */
  @IntDef(value = {DashboardListItemID.DASHBOARD_HEADER, DashboardListItemID.DASHBOARD_SECTION })
  @Retention(RetentionPolicy.SOURCE)
  @interface DashboardListItemID {
    int DASHBOARD_HEADER = 0;
    int DASHBOARD_SECTION = 1;
  }
}
