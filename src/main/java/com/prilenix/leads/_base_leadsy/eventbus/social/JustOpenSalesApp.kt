/*
 * Declares an empty class with no fields, so an instance carries only its type.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class JustOpenSalesApp
