/*
 * Activity that serves as the homepage view and sets its content from R.layout.fragment_ when
 * created.
 */
package com.prilenix.leads.x_Test.test

import android.app.Activity
import android.os.Bundle
import com.prilenix.leads.R

class HomepageActivity: Activity(), HomepageView {

    fun initDepedencyInjection() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate has to run before setContentView, or the activity is not yet set up.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_)
    }


    override fun displayLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

}
