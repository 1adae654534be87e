/*
 * Hosts the social-to-lead screen. It reads a shared URL from the launching intent, shows it in a
 * Social2LeadFragment inside R.id.container, and decides what the back button does. Callers build
 * the launch intent with newInstance, which stores the URL under SOCIAL_2_LEAD_URL; onCreate reads
 * it back from that key.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class Social2LeadActivity : PermissionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super<PermissionActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A top fragment tagged Social2LeadFragment.TAG closes the activity. Any other top
        // fragment, a fragment with an empty tag, or no visible fragment pops the back stack
        // instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val visibleFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (visibleFragment != null) {
                    if (!RawTextUtils.isEmpty(visibleFragment.tag)) {
                        if (visibleFragment.tag == Social2LeadFragment.TAG) {
                            when (FragmentRouter.getInstance(
                                supportFragmentManager,
                                Social2LeadFragment.TAG
                            )) {
                                is Social2LeadFragment -> finish()
                                else -> finish()
                            }
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        val intent = intent
        val bundle = intent.extras
        var sharedURL = ""
        // When there are no extras or the key is absent, the URL stays an empty string, and it is
        // still passed to the fragment.
        if (bundle != null && bundle.containsKey(SOCIAL_2_LEAD_URL)) {
            sharedURL = bundle.getString(SOCIAL_2_LEAD_URL, "")
        }
        FragmentRouter.startFragment(
            R.id.container,
            supportFragmentManager,
            Social2LeadFragment.newInstance(sharedURL)
        )
    }

    companion object {

        const val SOCIAL_2_LEAD_URL = "SOCIAL_2_LEAD_URL"

        @JvmStatic
        fun newInstance(context: Context?, sharedURL: String): Intent {
            val intent = Intent(context, Social2LeadActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, a running instance of this activity already in the
            // task is brought forward and the activities above it are closed, rather than a second
            // copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(SOCIAL_2_LEAD_URL, sharedURL)
            return intent
        }
    }

}
