/*
 * Hosts one NavActivitysFragment in a transparent container, started with a navigation id, and
 * decides what the back button does. The id comes from saved state when that holds it, otherwise
 * from the extra set by newInstance, and reaches the fragment through its arguments. A fragment
 * that the fragment manager restored is left as it is.
 */
package com.prilenix.leads.d_nav_chat.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_nav_chat.NavFragment.dagger.NavChatScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class NavActivitiesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transparent_activity_container)
        // Back finishes the activity when the fragment on top carries NavActivitysFragment's tag.
        // For any other fragment, or one with no tag, the back stack is popped instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = supportFragmentManager
                val fragment = FragmentRouter.getActiveFragment(fragmentManager)
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    if (fragment.tag == NavActivitysFragment.TAG) {
                        if (FragmentRouter.getInstance(supportFragmentManager, NavActivitysFragment.TAG) is NavActivitysFragment) {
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
        // A fragment restored by the fragment manager keeps its own state and is not started again.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.container) != null) return
        // Saved state takes precedence over the launch extras only when it holds NAV_ID. If
        // neither holds NAV_ID, the activity finishes without showing a fragment.
        var bundle = savedInstanceState
        if (bundle == null || !bundle.containsKey(NavChatScope.NAV_ID)) bundle = intent.extras
        if (bundle != null && bundle.containsKey(NavChatScope.NAV_ID)) {
            // The key was checked just above, so the -1 default only comes into play if the stored
            // value is not an int.
            val navId = bundle.getInt(NavChatScope.NAV_ID, -1)
            FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                    NavActivitysFragment.newInstance(navId))
        } else finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, navID: Int): Intent {
            return Intent(context, NavActivitiesActivity::class.java).apply {
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are closed rather than a new copy being stacked on top of them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(NavChatScope.NAV_ID, navID)
            }
        }
    }
}
