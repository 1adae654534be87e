/*
 * Static factory that builds a SchedulerModule with its no-argument constructor.
 */
package com.prilenix.leads._base_leadsy.application.builder;

public final class SchedulerModule_Proxy {
  private SchedulerModule_Proxy() {}

  public static SchedulerModule newInstance() {
    return new SchedulerModule();
  }
}
