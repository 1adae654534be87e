/*
 * Hosts one of two content screens in a transparent container and picks which from the launching
 * intent's extras, which the two newInstance factories write. An organization extra opens
 * ContentFragment with that team and the from-chat flag. A shared-chat extra opens
 * TeamContentFragment with fixed flags. The back-press callback closes the activity when a root
 * screen is showing and otherwise pops the back stack.
 */
package com.prilenix.leads.c_content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_content.content_list.ContentFragment
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class ContentActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)
        // The callback is always enabled, so it replaces the default back behaviour. A root
        // fragment finishes the activity. Anything pushed on top of it is popped instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A missing active fragment or one without a tag also falls through to popping the
                // back stack.
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    if (fragment.tag == ContentFragment.TAG) {
                        if (fragment is ContentFragment) {
                            finish()
                        }
                    } else if (fragment.tag == TeamContentFragment.TAG) {
                        if (fragment is TeamContentFragment) {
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

        if (intent != null) {
            // Fragments are started only when there is no saved state, because on recreation the
            // fragment manager restores the existing one. The organization key is checked first,
            // so an intent carrying both keys opens ContentFragment.
            if (savedInstanceState == null && intent.extras != null && intent.extras!!.containsKey(TeamContentScope.AVAILABLE_ORGANIZATION)) {
                val bundle = intent.extras
                val isFromChat = bundle!!.getBoolean(TeamContentScope.FROM_CHAT_SHARED, false)

                val teamDetails = intent.extras!!.getParcelable<Team>(TeamContentScope.AVAILABLE_ORGANIZATION)
                intent.extras!!.clear()
                FragmentRouter.startFragment(
                    R.id.container,
                    supportFragmentManager,
                    ContentFragment.newInstance(teamDetails, isFromChat)
                )

            } else if (savedInstanceState == null && intent.extras != null && intent.extras!!.containsKey(TeamContentScope.SHARED_CHAT_ITEM)) {

                // The Chat extra only selects this branch and is not passed on. The fragment gets
                // fixed owner-content and from-chat flags.
                FragmentRouter.startFragment(
                    R.id.container,
                    supportFragmentManager,
                    TeamContentFragment.newInstance(false, isOwnerContent = true, isFromChat = true)
                )
            }
        } else {
            // There is no intent to choose a screen from, so the activity closes.
            finish()
        }
    }

    companion object {

        /**
         * Pairs with the first branch of onCreate. The team goes under AVAILABLE_ORGANIZATION and
         * the flag under FROM_CHAT_SHARED.
         */
        @JvmStatic
        fun newInstance(context: Context?, organizationDetails: Team?, isFromChat: Boolean): Intent {
            val intent = Intent(context, ContentActivity::class.java)
            intent.putExtra(TeamContentScope.AVAILABLE_ORGANIZATION, organizationDetails)
            intent.putExtra(TeamContentScope.FROM_CHAT_SHARED, isFromChat)
            return intent
        }

        /**
         * Writes no organization key, so onCreate takes the shared-chat branch.
         */
        @JvmStatic
        fun newInstance(context: Context?, currentChat: Chat?): Intent {
            val intent = Intent(context, ContentActivity::class.java)
            intent.putExtra(TeamContentScope.SHARED_CHAT_ITEM, currentChat)
            return intent
        }


    }
}
