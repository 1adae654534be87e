package com.prilenix.leads._base_leadsy.retrofit.model._app

/**
 * One row of a simple text menu.
 */
class MenuItem(val title: String?)
