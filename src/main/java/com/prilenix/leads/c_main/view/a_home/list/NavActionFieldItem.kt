/*
 * Mutable card data; a plain class, so lists compare instances by identity.
 */
package com.prilenix.leads.c_main.view.a_home.list

class NavActionFieldItem(
        var title: String,
        var description: String,
        var backgroundColor: Int,
        var value: String?
)
