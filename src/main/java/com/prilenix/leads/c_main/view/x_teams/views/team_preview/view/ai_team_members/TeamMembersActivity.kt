/*
 * Hosts the team members fragment in a container layout and handles back presses. When the members
 * fragment is on top, back closes the activity; otherwise it pops the back stack. On create, the
 * activity reads the team id from the launch extras and starts the fragment with it. The activity
 * finishes instead when the extras, the key or a valid id are missing, and newInstance builds the
 * intent it expects.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class TeamMembersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // If no fragment is active, or the active one has no tag, back falls through to
                // popping the fragment back stack.
                if (activeFragment == null || RawTextUtils.isEmpty(activeFragment.tag)) {
                    supportFragmentManager.popBackStack()
                } else if ((activeFragment.tag == TeamMembersFragment.TAG)) {
                    val fragment = FragmentRouter.getInstance(
                        supportFragmentManager, TeamMembersFragment.TAG
                    )
                    if ((fragment is TeamMembersFragment)) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // The launch extras are used, also after recreation. Without them, or
        // without a team id, the activity finishes.
        var bundle: Bundle? = null
        if (bundle == null) {
            bundle = if ((intent.extras != null)) {
                intent.extras
            } else {
                null
            }
        }
        if ((bundle != null && bundle.containsKey(TeamPreviewPagerScope.TEAM_ID))) {
            // -1 is both the default for a missing key and the value rejected below, so a caller
            // that passes -1 as the team id also closes the activity.
            val teamID = bundle.getInt(TeamPreviewPagerScope.TEAM_ID, -1)
            if (teamID != -1) {
                FragmentRouter.startFragment(R.id.container, supportFragmentManager, TeamMembersFragment.newInstance(teamID))
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context?, teamID: Int): Intent {
            val intent = Intent(context, TeamMembersActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP makes a launch onto an existing instance clear the
            // activities above it instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(TeamPreviewPagerScope.TEAM_ID, teamID)
            return intent
        }
    }
}
