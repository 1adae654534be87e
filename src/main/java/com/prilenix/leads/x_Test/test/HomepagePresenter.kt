/*
 * Presenter contract: attach a view, then ask it to load the homepage.
 */
package com.prilenix.leads.x_Test.test

interface HomepagePresenter {

    fun setView(homepageView: HomepageView)

    fun loadHomepage()

}
