/*
 * Hosts the chat screens in one container. It reads a screen key from the saved state or the
 * launch intent, starts the matching fragment, and finishes when the key is missing, null or
 * unknown. The companion's newInstance builders write the extras that onCreate reads back, so the
 * keys on both sides must match. A back-press callback uses the top fragment's tag to decide
 * whether to close the activity or pop the back stack.
 */
package com.prilenix.leads.c_chat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringDef
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_chat.view.chat.ChatFragment
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment
import com.prilenix.leads.c_chat.view.sms.SMSFragment
import com.prilenix.leads.c_chat.view.sms.dagger.SMSScope
import kom.raw.base_app.utilits.FragmentRouter.getActiveFragment
import kom.raw.base_app.utilits.FragmentRouter.getInstance
import kom.raw.base_app.utilits.FragmentRouter.startFragment
import kom.raw.base_app.utilits.RawTextUtils.Companion.isEmpty
import timber.log.Timber

class ChatActivity : BaseActivity() {
    /**
     * These are the string constants allowed as screen keys. SOURCE retention means lint checks
     * the newInstance arguments, and nothing is checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        ChatScreenIdentity.EMPTY_SCREEN,
        ChatScreenIdentity.SHOW_CHAT,
        ChatScreenIdentity.SORT_HISTORY,
        ChatScreenIdentity.SHOW_CHAT_SMS,
        ChatScreenIdentity.CREATE_CHAT
    )
    annotation class ChatScreenIdentity {
        companion object {
            const val EMPTY_SCREEN = "EMPTY_SCREEN"
            const val SHOW_CHAT = "SHOW_CHAT"
            const val SHOW_CHAT_SMS = "SHOW_CHAT_SMS"
            const val SORT_HISTORY = "SORT_HISTORY"
            const val CREATE_CHAT = "CREATE_CHAT"
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)


        // Обработчик физической кнопки назад
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val f = getActiveFragment(supportFragmentManager)
                // A null top fragment or an empty tag falls through to a plain pop.
                if (f != null && !isEmpty(f.tag)) {
                    // These three checks are separate ifs, so after finish() control still reaches
                    // the create-chat check below, whose else branch also pops the back stack.
                    if (f.tag == SMSFragment.TAG) finish()
                    if (f.tag == ChatHistorySortFragment.TAG) finish()
                    if (f.tag == ChatFragment.TAG) finish()
                    if (f.tag == ChatCreateFragment.TAG) {
                        // On the create-chat screen, the activity pops back when getInstance
                        // returns a fragment for the settings tag, and closes otherwise.
                        if (getInstance(supportFragmentManager, ChatSettingsFragment.getTAG()) != null) {
                            supportFragmentManager.popBackStack()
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
        // A saved Bundle, when present, is used instead of the intent. If that Bundle lacks the
        // screen key, the intent is not consulted and the activity finishes.
        var i = savedInstanceState
        if (i == null) i = intent.extras
        if (i != null && i.containsKey(CHAT_SCREEN_IDENTITY)) {
            // The key is known to exist here, so the EMPTY_SCREEN default only covers a null
            // value, which then finishes the activity.
            when(i.getString(CHAT_SCREEN_IDENTITY, ChatScreenIdentity.EMPTY_SCREEN)) {
                ChatScreenIdentity.EMPTY_SCREEN -> { finish() }
                ChatScreenIdentity.SORT_HISTORY -> { startFragment(R.id.container, supportFragmentManager, ChatHistorySortFragment.newInstance()) }
                ChatScreenIdentity.SHOW_CHAT_SMS -> {
                    Timber.d("TWILIO OFF (JAVA) CODE")
                    val chat: TwilioChat?
                    chat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        i.getParcelable(SMSScope.TWILIO_CHAT, TwilioChat::class.java)
                    } else {
                        i.getParcelable(SMSScope.TWILIO_CHAT)
                    }
                    startFragment(R.id.container, supportFragmentManager, SMSFragment.newInstance(chat)) }
                ChatScreenIdentity.CREATE_CHAT -> { startFragment(R.id.container,  supportFragmentManager, ChatCreateFragment.newInstance(0)) }
                ChatScreenIdentity.SHOW_CHAT -> {
                    // SHOW_CHAT needs CHAT_BIG_DATA, and only the two Boolean-flag builders set
                    // it. For example, newInstance(context, SHOW_CHAT) produces an intent that
                    // just finishes.
                    if (i.containsKey(CHAT_BIG_DATA)) {
                        // If IS_TEAM_CHAT is absent, it is read as false.
                        val isTeamChat = i.getBoolean(IS_TEAM_CHAT, false)
                        val isBigDataSaved = i.getBoolean(CHAT_BIG_DATA)
                        // The URL branch depends only on the key being present. A null value
                        // becomes an empty string, which still selects the three-argument
                        // ChatFragment.
                        if (i.containsKey(CHAT_SHARE_CONTENT_URL)) {
                            val shareContentURL = i.getString(CHAT_SHARE_CONTENT_URL) ?: ""
                            startFragment(R.id.container, supportFragmentManager, ChatFragment.newInstance(isBigDataSaved, shareContentURL, isTeamChat)) }
                        else { startFragment(R.id.container, supportFragmentManager, ChatFragment.newInstance(isBigDataSaved, isTeamChat)) }
                    } else { finish() }
                }
                else -> { finish() }
            }
        } else { finish() }
    }

    companion object {
        const val CHAT_BIG_DATA = "CHAT_BIG_DATA"
        const val CHAT_SCREEN_IDENTITY = "CHAT_SCREEN_IDENTITY"
        const val CHAT_SHARE_CONTENT_URL = "CHAT_SHARE_CONTENT_URL"
        const val IS_TEAM_CHAT = "IS_TEAM_CHAT"
        /**
         * This builder always writes CHAT_SHARE_CONTENT_URL, even when it is empty, so SHOW_CHAT
         * takes the URL branch.
         */
        @JvmStatic
        fun newInstance(context: Context, isBigDataSaved: Boolean, shareContentURL: String, @ChatScreenIdentity screenIdentity: String, isTeamChat: Boolean): Intent {
            val i = Intent(context, ChatActivity::class.java)
            i.putExtra(IS_TEAM_CHAT, isTeamChat)
            i.putExtra(CHAT_BIG_DATA, isBigDataSaved)
            i.putExtra(CHAT_SCREEN_IDENTITY, screenIdentity)
            i.putExtra(CHAT_SHARE_CONTENT_URL, shareContentURL)
            return i
        }
        /**
         * This builder omits the URL key, so SHOW_CHAT opens ChatFragment with only the big-data
         * and team flags.
         */
        @JvmStatic
        fun newInstance(context: Context, isBigDataSaved: Boolean, @ChatScreenIdentity screenIdentity: String, isTeamChat: Boolean): Intent {
            val i = Intent(context, ChatActivity::class.java)
            i.putExtra(IS_TEAM_CHAT, isTeamChat)
            i.putExtra(CHAT_BIG_DATA, isBigDataSaved)
            i.putExtra(CHAT_SCREEN_IDENTITY, screenIdentity)
            return i
        }
        /**
         * This builder sets only the screen key. SORT_HISTORY and CREATE_CHAT open their
         * fragments, while SHOW_CHAT and EMPTY_SCREEN finish.
         */
        @JvmStatic
        fun newInstance(context: Context, @ChatScreenIdentity screenIdentity: String): Intent {
            val i = Intent(context, ChatActivity::class.java)
            i.putExtra(CHAT_SCREEN_IDENTITY, screenIdentity)
            return i
        }
        @JvmStatic
        fun newInstance(context: Context, chat: TwilioChat): Intent {
            val i = Intent(context, ChatActivity::class.java)
            i.putExtra(SMSScope.TWILIO_CHAT, chat)
            i.putExtra(CHAT_SCREEN_IDENTITY, ChatScreenIdentity.SHOW_CHAT_SMS)
            return i
        }
    }
}
