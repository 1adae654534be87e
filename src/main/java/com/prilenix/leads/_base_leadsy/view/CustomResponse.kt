/*
 * Pairs an integer response code with the raw response body.
 */
package com.prilenix.leads._base_leadsy.view

class CustomResponse(val code: Int, val responseBody: String)
