package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core

/**
 * Single-tab variant: only the selected index, no tab id.
 */
interface TabItemSelectedListener {
    /**
     * Вызывается при выборе значения в спиннере.
     */
    fun onSpinnerItemSelected(index: Int)
}
