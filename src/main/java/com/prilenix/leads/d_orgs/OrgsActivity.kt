/*
 * Hosts the organization screens in one container, choosing the first screen from a string extra
 * read in onCreate. Only the join-team value starts a fragment; any other value, or a missing
 * extra, closes the activity at once. Back presses are always intercepted: the keyboard is hidden,
 * the activity closes when the join-team fragment is active, and otherwise one back-stack entry is
 * popped. Hosted fragments call showTeamInfoFragment to put the team manager into the same
 * container.
 */
package com.prilenix.leads.d_orgs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringDef
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

class OrgsActivity : PermissionActivity() {

    companion object {

        private const val SCREEN_ID = "SCREEN_ID"

        @JvmStatic
        fun newInstance(context: Context?, @OrgScreenIdentity screenId: String?): Intent {
            val intent = Intent(context, OrgsActivity::class.java)
            val bundle = Bundle()
            bundle.putString(SCREEN_ID, screenId)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Kept only in source, so lint checks screenId arguments against these constants but nothing
     * is checked at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        OrgScreenIdentity.EMPTY_SCREEN,
        OrgScreenIdentity.TEAM_SCREEN,
        OrgScreenIdentity.ACCOUNT_SCREEN,
        OrgScreenIdentity.FAVORITE_SCREEN,
        OrgScreenIdentity.TEAM_JOIN_SCREEN,
        OrgScreenIdentity.TEAM_CREATE_SCREEN,
        OrgScreenIdentity.TEAM_MEMBERS_SCREEN
    )
    annotation class OrgScreenIdentity {
        companion object {
            /**
             * Option for empty screen
             */
            const val EMPTY_SCREEN = "EMPTY_SCREEN"

            /**
             * Option for team screen
             */
            const val TEAM_SCREEN = "TEAM_SCREEN"

            /**
             * Option for account screen
             */
            const val ACCOUNT_SCREEN = "ACCOUNT_SCREEN"

            /**
             * Option for favorite screen
             */
            const val FAVORITE_SCREEN = "FAVORITE_SCREEN"

            /**
             * Option for join team screen
             */
            const val TEAM_JOIN_SCREEN = "TEAM_JOIN_SCREEN"

            /**
             * Create team screen
             */
            const val TEAM_CREATE_SCREEN = "TEAM_CREATE_SCREEN"

            const val TEAM_MEMBERS_SCREEN = "TEAM_MEMBERS_SCREEN"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization_details)
        // The callback is created enabled, so the default back handling never runs while this
        // activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                KeyUtil.hideKeyboard(this@OrgsActivity)
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A missing active fragment or an untagged one gets the same pop as the final else
                // branch.
                if (fragment == null || RawTextUtils.isEmpty(fragment.tag)) {
                    supportFragmentManager.popBackStack()
                } else if (fragment.tag == JoinTeamFragment.TAG) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })
        // A screen restored by the fragment manager keeps its own state and is not started again.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.container) != null) return
        // A restored state bundle is read instead of the launch extras only when it holds
        // SCREEN_ID; otherwise the launch extras are read.
        val bundle = savedInstanceState?.takeIf { it.containsKey(SCREEN_ID) } ?: intent.extras
        if (bundle != null && bundle.containsKey(SCREEN_ID)) {
            // The default covers a null stored id. For example, the value TEAM_SCREEN matches no
            // branch with a fragment and reaches else, so the activity closes.
            when (bundle.getString(SCREEN_ID, OrgScreenIdentity.EMPTY_SCREEN)) {
                OrgScreenIdentity.TEAM_JOIN_SCREEN -> {
                    FragmentRouter.startFragment(
                        R.id.container, supportFragmentManager,
                        JoinTeamFragment.newInstance()
                    )
                }
                OrgScreenIdentity.EMPTY_SCREEN -> finish()
                else -> finish()
            }
        } else {
            // Neither the restored state nor the extras holds SCREEN_ID, so there is no screen to
            // show.
            finish()
        }
    }

    /**
     * Show team info fragment
     *
     * @param team team container data object
     */
    fun showTeamInfoFragment(team: TeamContainer?) {
        // The team, even when null, goes straight into the new fragment's arguments.
        FragmentRouter.startFragment(
            R.id.container, supportFragmentManager,
            TeamManagerFragment.newInstance(team)
        )
    }
}
