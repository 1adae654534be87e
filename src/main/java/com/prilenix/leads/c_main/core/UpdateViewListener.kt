/*
 * Callback contract for refreshing pager views and reporting presenter errors.
 */
package com.prilenix.leads.c_main.core

interface UpdateViewListener {
    fun updatePagerViews(currentItem: Int)

    fun doErrorOnPresenter(error: String?)
}
