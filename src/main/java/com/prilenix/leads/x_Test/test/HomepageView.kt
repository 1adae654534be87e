/*
 * View contract that the presenter calls to show and hide a loading state.
 */
package com.prilenix.leads.x_Test.test

interface HomepageView {

    fun displayLoading()

    fun dismissLoading()

}
