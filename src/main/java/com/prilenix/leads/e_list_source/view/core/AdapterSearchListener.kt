/*
 * Declares the callback through which an adapter attaches its search handling to an EditText.
 */
package com.prilenix.leads.e_list_source.view.core

import android.widget.EditText

interface AdapterSearchListener {

    fun initSearchListeners(searchView: EditText)

}
