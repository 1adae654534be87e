/*
 * Hosts the notification menu in a single container layout and takes over the system back button.
 * On creation it inflates the container, registers a back callback tied to this activity's
 * lifecycle, and then asks FragmentRouter to place a new NotificationMenuFragment in
 * R.id.container. Back finishes the activity when the visible fragment's tag equals
 * NotificationMenuFragment.TAG, and pops the fragment back stack in every other case.
 */
package com.prilenix.leads.f_notification_menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class NotificationMenuActivity : BaseActivity() {

    companion object {
        /**
         * Return Intent to Load Activity
         */
        @JvmStatic
        fun newInstance(context: Context): Intent {
            // Only the target class is set; no extras are added or read by this activity.
            return Intent(context, NotificationMenuActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.prilenix.leads.R.layout.activity_container)

        // Created enabled, so this callback receives every back press while the activity is
        // active, in place of the default behavior.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val visibleFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A null fragment, or one whose tag RawTextUtils.isEmpty accepts, falls through to
                // popping the back stack.
                if (visibleFragment != null && !RawTextUtils.isEmpty(visibleFragment.tag)) {
                    if (visibleFragment.tag == NotificationMenuFragment.TAG) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }

        // Passing this activity as the LifecycleOwner removes the callback when the activity is
        // destroyed.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        FragmentRouter.startFragment(
            com.prilenix.leads.R.id.container, supportFragmentManager,
            NotificationMenuFragment.newInstance()
        )
    }
}
