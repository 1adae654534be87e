/*
 * Hosts the AI chat screens in a single container. A boolean intent extra chooses
 * BotAiChatFragment or AiChatFragment as the first fragment, and a back callback decides whether
 * to pop the fragment back stack or finish. newInstance builds the launching intent with
 * FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing instance in the task.
 */
package com.prilenix.leads.c_main.view.c_ai_chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kotlin.jvm.JvmStatic

class ChatAIActivity : BaseActivity() {

    companion object {
        const val IS_NEW_CHAT_FRAGMENT = "IS_NEW_CHAT_FRAGMENT"

        @JvmStatic
        fun newInstance(context: Context?, isNewChatAI: Boolean) = Intent(context, ChatAIActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(IS_NEW_CHAT_FRAGMENT, isNewChatAI)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
        // This sets dark status bar icons on a transparent bar; it is guarded to API 23 and above,
        // where a light status bar appearance is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.decorView
            val decorViewController = WindowInsetsControllerCompat(window, decorView)
            decorViewController.isAppearanceLightStatusBars = true
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // The callback is registered with this lifecycle owner and created enabled, so it replaces
        // the default back behavior while the activity is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A missing active fragment, or one with an empty tag, only pops the stack; for
                // example, an untagged fragment on top is removed instead of the activity closing.
                if (FragmentRouter.getActiveFragment(supportFragmentManager).let { it == null || RawTextUtils.isEmpty(it.tag) }) {
                    supportFragmentManager.popBackStack()
                    return
                }

                // Back on a root chat screen closes the activity
                if (FragmentRouter.getActiveFragment(supportFragmentManager)?.tag == AiChatFragment.TAG || FragmentRouter.getActiveFragment(supportFragmentManager)?.tag == BotAiChatFragment.TAG)
                    finish()
                else
                    supportFragmentManager.popBackStack()
            }
        })

        // A missing extra or a missing extras bundle falls back to false, which opens
        // AiChatFragment.
        val isNewChatFragment = intent.extras?.getBoolean(IS_NEW_CHAT_FRAGMENT) ?: false

        if (isNewChatFragment)
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, BotAiChatFragment.newInstance())
        else
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, AiChatFragment.newInstance())
    }
}
