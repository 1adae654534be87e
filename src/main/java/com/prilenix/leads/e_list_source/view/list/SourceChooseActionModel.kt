/*
 * Pairs a tapped item with an action code such as CARD_ACTIVE.
 */
package com.prilenix.leads.e_list_source.view.list

class SourceChooseActionModel<T>(val item: T,
                                 val action: Int)
