/*
 * Hosts the AI training pager in a single-container activity. onCreate inflates the container
 * layout, installs a back handler, then places a new TrainAIPagerFragment in R.id.container
 * through FragmentRouter. Back presses go to that handler instead of the default behaviour. It
 * closes the activity when the pager fragment is active and otherwise pops the fragment back
 * stack.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class TrainAIActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The callback is registered with this activity as its lifecycle owner, so it only handles
        // back presses while the activity is started and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val getActiveFragment: Fragment? =
                    FragmentRouter.getActiveFragment(supportFragmentManager)
                // If there is no active fragment, or it has no tag, the code falls through to a
                // back-stack pop.
                if (getActiveFragment != null && !RawTextUtils.isEmpty(getActiveFragment.tag)) {
                    if (getActiveFragment.tag == TrainAIPagerFragment.TAG) {
                        val newInstance =
                            FragmentRouter.getInstance(
                                supportFragmentManager,
                                TrainAIPagerFragment.TAG
                            )
                        // Both branches call finish, so any active fragment tagged with the pager
                        // TAG closes the activity.
                        if (newInstance is TrainAIPagerFragment) {
                            finish()
                        } else {
                            finish()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        val newInstance: Fragment = TrainAIPagerFragment.newInstance()

        FragmentRouter.startFragment(
            R.id.container,
            supportFragmentManager,
            newInstance
        )
    }

    companion object {
        /**
         * This only builds the Intent; the caller must still start it.
         */
        @JvmStatic
        fun newInstance(context: Context?) = Intent(context, TrainAIActivity::class.java)
    }
}
