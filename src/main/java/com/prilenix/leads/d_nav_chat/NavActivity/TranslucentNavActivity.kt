/*
 * Hosts the chat navigation screen. On creation it sets a container layout and installs a
 * back-press handler. On a first creation only, it also places a NavChatFragment in R.id.container
 * through FragmentRouter. The back handler asks FragmentRouter for the active fragment: when that
 * fragment's tag is the chat fragment's tag the activity finishes, and any other tag pops the
 * fragment back stack. Callers start the screen with the Intent built by newInstance.
 */
package com.prilenix.leads.d_nav_chat.NavActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class TranslucentNavActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.transparent_activity_container)

        // The callback is registered with this activity as lifecycle owner and is enabled from the
        // start, so it takes over back presses while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A null active fragment or an empty tag falls through to popping the back stack.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    when (activeFragment.tag) {
                        NavChatFragment.TAG -> {
                            val navChatFragment = FragmentRouter.getInstance(
                                supportFragmentManager,
                                NavChatFragment.TAG
                            )
                            if (navChatFragment is NavChatFragment) {
                                finish()
                            } else {
                                finish()
                            }
                        }

                        else -> supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // The chat fragment is started only on a fresh create; when the activity is recreated
        // with saved state, the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                NavChatFragment.newInstance(),
                false
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            val intent = Intent(context, TranslucentNavActivity::class.java)
            // With CLEAR_TOP, activities above an existing instance of this activity in the task
            // are finished when the Intent is started.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
