/*
 * Empty interface that declares no methods, so it defines no requests.
 */
package com.prilenix.leads._base_leadsy.retrofit;

public interface AmazonAWSApi {
}
