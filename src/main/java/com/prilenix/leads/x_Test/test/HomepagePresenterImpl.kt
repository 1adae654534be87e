/*
 * Presenter that drives the attached view through a loading cycle; setView must be called before
 * loadHomepage.
 */
package com.prilenix.leads.x_Test.test

import javax.inject.Inject

class  HomepagePresenterImpl @Inject constructor(
private val homepage: Homepage
) : HomepagePresenter {

    /**
     * Calling loadHomepage before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var homepageView: HomepageView

    override fun setView(homepageView: HomepageView) {
        this.homepageView = homepageView
    }

    /**
     * Shows loading and then dismisses it straight away, in that order.
     */
    override fun loadHomepage() {
        homepageView.displayLoading()
        homepageView.dismissLoading()
    }
}
