/*
 * Holds the mutable state of one prospects-list row: a numeric fieldType, text fields, expansion
 * flags, and nullable lists of child items and menu strings that default to empty.
 */
package com.prilenix.leads.c_main.view.c_prospects.list

class SingleProspectFieldItem(var fieldType: Int,
                              var title: String = "",
                              var hint: String = "",
                              var value: String = "",
                              var isExpanded: Boolean = false,
                              var canExpanded: Boolean = false,
                              var prospectSectionsAdvanced: MutableList<SingleProspectFieldItem>? = ArrayList(),
                              var expandedMenuFields: MutableList<String>? = ArrayList()) {
    /**
     * oldValue is not a constructor parameter, so every new item starts with it empty and it must
     * be set afterwards.
     */
    var oldValue = ""
}
