/*
 * Hosts the help-me-reply screen in a single container layout and starts HelpMeReplyFragment,
 * either plain or with a social share image URL read from the launching intent. The two
 * newInstance factories build the launching intents, and only the URL variant stores the extra and
 * sets FLAG_ACTIVITY_CLEAR_TOP. Back presses are intercepted: when the active fragment is tagged
 * HelpMeReplyFragment.TAG the activity finishes, and otherwise the fragment back stack is popped.
 */
package com.prilenix.leads.d_help_reply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class HelpMeReplyActivity : PermissionActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The callback is tied to this activity's lifecycle and enabled from the start, so it
        // takes over the default back handling while the activity is started.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val topFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                    // A null or empty tag can never match HelpMeReplyFragment.TAG, so such
                    // fragments go straight to popping the back stack.
                    if (topFragment != null && !RawTextUtils.isEmpty(topFragment.tag)) {
                        if (topFragment.tag == HelpMeReplyFragment.TAG) {
                            val fragment = FragmentRouter.getInstance(
                                supportFragmentManager,
                                HelpMeReplyFragment.TAG
                            )
                            if (fragment is HelpMeReplyFragment) {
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

        // Stays empty when the extra is missing or holds null, because getString then returns the
        // given default.
        var shareSocialImageUrl = ""
        intent.extras?.run {
            if(containsKey(SOCIAL_SHARE_IMAGE_URL)){
                shareSocialImageUrl = getString(SOCIAL_SHARE_IMAGE_URL, "")
            }
        }

        // The first factory adds no extra, so an intent built by it arrives here empty and starts
        // the fragment without an image.
        if(RawTextUtils.isEmpty(shareSocialImageUrl)){
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                HelpMeReplyFragment.newInstance()
            )
        } else {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                HelpMeReplyFragment.newInstance(shareSocialImageUrl)
            )
        }
    }


    companion object {
        private const val SOCIAL_SHARE_IMAGE_URL = "SOCIAL_SHARE_IMAGE_URL"

        @JvmStatic
        fun newInstance(context: Context?): Intent {
            // No flags or extras are set, so onCreate finds no URL and shows the plain fragment.
            return Intent(context, HelpMeReplyActivity::class.java).run {
                this
            }
        }

        @JvmStatic
        fun newInstance(context: Context?, shareSocialImageUrl: String): Intent {
            return Intent(context, HelpMeReplyActivity::class.java).run {
                // If an instance of this activity is already in the task, the activities above it
                // are closed instead of a new copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(SOCIAL_SHARE_IMAGE_URL, shareSocialImageUrl)
                this
            }
        }
    }
}
