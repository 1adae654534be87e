/*
 * Pairs a field id with its new text value for one prospect update.
 */
package com.prilenix.leads.c_main.view.c_prospects.core

class SingleProspectsUpdateActionModel(var fieldID: Int, var value: String)
