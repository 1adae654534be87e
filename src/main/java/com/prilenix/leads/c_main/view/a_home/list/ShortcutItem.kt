/*
 * Immutable shortcut entry whose two IDs become the HomeActionModel sent on a tap.
 */
package com.prilenix.leads.c_main.view.a_home.list

class ShortcutItem(
        val sectionID: Int,
        val itemID: Int,
        val icon: Int,
        val title: String,
)
