/*
 * Hosts the sort screen: onCreate inflates a container layout, registers a back callback and puts
 * a NowWhatSortFragment into it through FragmentRouter. Back presses go to handleBackPress, which
 * closes the activity only when that fragment is the active one and otherwise pops the fragment
 * back stack.
 */
package com.prilenix.leads.f_nowwhat_sort

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class NowWhatSortActivity: BaseActivity() {

    companion object {
        /**
         * Builds the explicit Intent that callers use to start this activity; no extras are added.
         */
        @JvmStatic
        fun newInstance(context: Context): Intent = Intent(context, NowWhatSortActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // The callback is created enabled and is tied to this activity's lifecycle, so back
        // presses are routed to handleBackPress instead of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        FragmentRouter.startFragment(R.id.container, supportFragmentManager, NowWhatSortFragment.newInstance())
    }

    /**
     * Handle backPress: finishes on the root fragment, otherwise pops the back stack
     */
    private fun handleBackPress() {
        val fragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
        // A missing active fragment, or one with an empty tag, cannot be matched against TAG, so
        // the stack is popped rather than the activity finished.
        if (fragment == null || RawTextUtils.isEmpty(fragment.tag))
            supportFragmentManager.popBackStack()
        else
            if (fragment.tag == NowWhatSortFragment.TAG)
                finish()
            else
                supportFragmentManager.popBackStack()
    }

}
