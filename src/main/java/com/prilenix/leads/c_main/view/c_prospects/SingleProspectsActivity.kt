/*
 * Hosts SingleProspectsFragment in a single container layout and decides what the back button
 * does. The fragment is added once in onCreate; a back-press callback registered before that
 * either pops the fragment back stack or, when the prospects fragment is on top, closes the
 * activity.
 */
package com.prilenix.leads.c_main.view.c_prospects

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SingleProspectsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            val intent = Intent(context, SingleProspectsActivity::class.java)
            // CLEAR_TOP means an existing instance already in the task is reused with the
            // activities above it removed, rather than a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment : Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A missing or untagged top fragment cannot be identified, so it is handled as an
                // ordinary back step by popping the stack.
                if (activeFragment == null || RawTextUtils.isEmpty(activeFragment.getTag()))
                    supportFragmentManager.popBackStack()
                else {
                    if (activeFragment.getTag() == SingleProspectsFragment.TAG){
                        val __deliveryFragment = FragmentRouter.getInstance(supportFragmentManager, SingleProspectsFragment.TAG)
                        if (__deliveryFragment is SingleProspectsFragment)
                            finish()
                        else
                            finish()
                    }else
                        supportFragmentManager.popBackStack()
                }
            }
        })

        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SingleProspectsFragment.newInstance())
    }

}
