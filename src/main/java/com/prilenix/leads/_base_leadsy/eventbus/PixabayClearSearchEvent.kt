/*
 * Carries no data; receivers can tell it apart only by its type.
 */
package com.prilenix.leads._base_leadsy.eventbus

class PixabayClearSearchEvent
