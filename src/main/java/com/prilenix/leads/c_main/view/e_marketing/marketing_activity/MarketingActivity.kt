/*
 * Hosts one of several marketing screens, chosen by an event ID in the launch intent: social,
 * websites, team or customer content, or team, customer or SMS chats. The newInstance overloads
 * pack the event ID and its extra arguments into the intent. onCreate reads them once and starts
 * the matching fragment in R.id.container. It finishes the activity whenever a required key is
 * missing or the ID is unknown. A back callback closes the activity from any of these root screens
 * and otherwise pops the back stack.
 */
package com.prilenix.leads.c_main.view.e_marketing.marketing_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.e_marketing.dagger.MarketingFragmentScope
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import com.prilenix.leads.c_main.view.x_social.SocialFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class MarketingActivity : BaseActivity() {
    companion object {

        /**
         * Used for the two content events; both booleans are always put, so the
         * SHOW_JOINED_CONTENT and SHOW_CUSTOMER_CONTENT branches find their keys. For example,
         * SHOW_CUSTOMER_CONTENT with true, false leads to TeamContentFragment.newInstance(true,
         * true, false).
         */
        fun newInstance(
            context: Context?,
            eventID: String?,
            isNeedToOpenSharedContent: Boolean,
            isFromChat: Boolean
        ): Intent {
            val intent = Intent(context, MarketingActivity::class.java)
            val b = Bundle()
            b.putString(MarketingFragmentScope.MARKETING_EVENT_FRAGMENT_ID, eventID)
            b.putBoolean(MarketingFragmentScope.IS_NEED_OPEN_CONTENT, isNeedToOpenSharedContent)
            b.putBoolean(MarketingFragmentScope.IS_FROM_CHATS, isFromChat)
            intent.putExtras(b)
            return intent
        }

        /**
         * Used for the chat events: for SHOW_SMS_MESSAGES the value is stored as a phone number,
         * and for any other ID as a chat ID, matching the key each branch of onCreate checks. A
         * null notificationChatID still creates the key, so the branch passes null on to the
         * fragment.
         */
        fun newInstance(context: Context?, eventID: String?, notificationChatID: String?): Intent {
            val intent = Intent(context, MarketingActivity::class.java)
            val b = Bundle()
            b.putString(MarketingFragmentScope.MARKETING_EVENT_FRAGMENT_ID, eventID)
            if (eventID == MarketingFragmentScope.MarketingEventType.SHOW_SMS_MESSAGES) {
                b.putString(MarketingFragmentScope.NOTIFICATION_CHAT_PHONE, notificationChatID)
            } else {
                b.putString(MarketingFragmentScope.NOTIFICATION_CHAT_ID, notificationChatID)
            }
            intent.putExtras(b)
            return intent
        }

        /**
         * Carries only the event ID, which is enough for SHOW_SOCIAL and SHOW_WEBSITES. Any other
         * event launched this way lacks its required keys, and onCreate finishes the activity.
         */
        fun newInstance(context: Context?, eventID: String?): Intent {
            val intent = Intent(context, MarketingActivity::class.java)
            val b = Bundle()
            b.putString(MarketingFragmentScope.MARKETING_EVENT_FRAGMENT_ID, eventID)
            intent.putExtras(b)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)
        // The callback is always enabled, so it replaces the default back handling for the whole
        // life of the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // A fragment whose tag matches one of the six screens onCreate can start is
                // treated as a root and closes the activity. Any other tagged fragment is popped
                // instead.
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    if (fragment.tag == SocialFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else if (fragment.tag == ChatHistoryFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else if (fragment.tag == ChatCustomerFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else if (fragment.tag == ChatSMSFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else if (fragment.tag == TeamContentFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else if (fragment.tag == LandingsFragment.TAG) {
                        this@MarketingActivity.finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    // With no active fragment or an empty tag, the back press only pops the back
                    // stack.
                    supportFragmentManager.popBackStack()
                }
            }
        })
        // After recreation the fragment manager restores the screen that was already started.
        if (savedInstanceState != null) return
        // Missing extras or a missing event key leave nothing to show, so the activity finishes.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(MarketingFragmentScope.MARKETING_EVENT_FRAGMENT_ID)) {
            // A null event ID matches no constant and falls into the finishing else branch.
            when (intent.extras!!.getString(MarketingFragmentScope.MARKETING_EVENT_FRAGMENT_ID)) {
                MarketingFragmentScope.MarketingEventType.SHOW_SOCIAL -> {
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        SocialFragment.newInstance()
                    )
                }
                MarketingFragmentScope.MarketingEventType.SHOW_WEBSITES -> {
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        LandingsFragment.newInstance()
                    )
                }
                MarketingFragmentScope.MarketingEventType.SHOW_JOINED_CONTENT -> {
                    // Both flags must be present, which the newInstance overload with two booleans
                    // guarantees. The second argument, false here versus true in the customer
                    // branch, is the only difference between the two content events.
                    if (intent.extras!!
                            .containsKey(MarketingFragmentScope.IS_FROM_CHATS) && intent.extras!!
                            .containsKey(MarketingFragmentScope.IS_NEED_OPEN_CONTENT)
                    ) {
                        val isFromChat =
                            intent.extras!!.getBoolean(MarketingFragmentScope.IS_FROM_CHATS)
                        val isNeedOpenContent =
                            intent.extras!!.getBoolean(MarketingFragmentScope.IS_NEED_OPEN_CONTENT)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            TeamContentFragment.newInstance(
                                isNeedOpenContent,
                                false,
                                isFromChat
                            )
                        )
                    } else {
                        finish()
                    }
                }
                MarketingFragmentScope.MarketingEventType.SHOW_CUSTOMER_CONTENT -> {
                    if (intent.extras!!
                            .containsKey(MarketingFragmentScope.IS_FROM_CHATS) && intent.extras!!
                            .containsKey(MarketingFragmentScope.IS_NEED_OPEN_CONTENT)
                    ) {
                        val isFromChat =
                            intent.extras!!.getBoolean(MarketingFragmentScope.IS_FROM_CHATS)
                        val isNeedOpenContent =
                            intent.extras!!.getBoolean(MarketingFragmentScope.IS_NEED_OPEN_CONTENT)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            TeamContentFragment.newInstance(
                                isNeedOpenContent,
                                true,
                                isFromChat
                            )
                        )
                    } else {
                        finish()
                    }
                }
                // Needs the chat ID key, which the three-argument newInstance writes for a non-SMS
                // event ID.
                MarketingFragmentScope.MarketingEventType.SHOW_TEAM_MESSAGES -> {
                    if (intent.extras!!
                            .containsKey(MarketingFragmentScope.NOTIFICATION_CHAT_ID)
                    ) {
                        val chatsID =
                            intent.extras!!.getString(MarketingFragmentScope.NOTIFICATION_CHAT_ID)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            ChatHistoryFragment.newInstance(chatsID, true)
                        )
                    } else {
                        finish()
                    }
                }
                // Same check as the team branch, but ChatCustomerFragment receives false as its
                // second argument where ChatHistoryFragment receives true.
                MarketingFragmentScope.MarketingEventType.SHOW_CUSTOMER_MESSAGES -> {
                    if (intent.extras!!
                            .containsKey(MarketingFragmentScope.NOTIFICATION_CHAT_ID)
                    ) {
                        val chatsID =
                            intent.extras!!.getString(MarketingFragmentScope.NOTIFICATION_CHAT_ID)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            ChatCustomerFragment.newInstance(chatsID, false)
                        )
                    } else {
                        finish()
                    }
                }
                // Only the phone key counts here, because newInstance stores the value for
                // SHOW_SMS_MESSAGES under NOTIFICATION_CHAT_PHONE, not NOTIFICATION_CHAT_ID.
                MarketingFragmentScope.MarketingEventType.SHOW_SMS_MESSAGES -> {
                    if (intent.extras!!
                            .containsKey(MarketingFragmentScope.NOTIFICATION_CHAT_PHONE)
                    ) {
                        val phone =
                            intent.extras!!.getString(MarketingFragmentScope.NOTIFICATION_CHAT_PHONE)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            ChatSMSFragment.newInstance(phone)
                        )
                    } else {
                        finish()
                    }
                }
                else -> finish()
            }
            // After routing, the intent's extras are swapped for an empty Bundle, so later reads
            // of this activity's intent no longer see the event ID or its arguments.
            intent.replaceExtras(Bundle())
        } else finish()
    }
}
