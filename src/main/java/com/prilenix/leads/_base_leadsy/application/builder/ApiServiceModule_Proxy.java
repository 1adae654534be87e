/*
 * Static factory that builds an ApiServiceModule with its no-argument constructor.
 */
package com.prilenix.leads._base_leadsy.application.builder;

public final class ApiServiceModule_Proxy {
  private ApiServiceModule_Proxy() {}

  public static ApiServiceModule newInstance() {
    return new ApiServiceModule();
  }
}
