/*
 * Opens one of two social AI editing screens in a single container, using the extras that a caller
 * builds with one of the newInstance overloads. onCreate reads those extras only on a first
 * creation and routes them. A settings event starts SocialAISettingsFragment, while a message
 * event plus a topic request starts SocialAIPagerFragment with a post type. A missing or null
 * piece ends the activity at once. The back handler closes the activity when either root fragment
 * is active and pops the back stack for anything else.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SocialAISettingsActivity : PermissionActivity() {

    companion object {
        /**
         * Stores the event under the settings key even when it is null, so the key is still
         * present. onCreate then takes the settings branch, reads null and finishes.
         */
        fun newInstance(context: Context?, event: UpdateSocialAISettingsEvent?): Intent {
            val intent = Intent(context, SocialAISettingsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT, event)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Feeds the message branch of onCreate, which needs both the message key and the init
         * request key; postType travels with them as an int.
         */
        fun newInstance(
            context: Context?,
            initRequest: UpdateTopicRequest,
            event: UpdateSocialAIMessageEvent?,
            postType: Int
        ): Intent {
            val intent = Intent(context, SocialAISettingsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_INIT_REQUEST, initRequest)
            bundle.putParcelable(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT, event)
            bundle.putInt(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID, postType)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // For example, if the active fragment's tag is SocialAIPagerFragment.TAG the
                // activity finishes, but a fragment pushed on top under another tag is only
                // popped, which returns to the root. A missing active fragment or an empty tag
                // also pops.
                override fun handleOnBackPressed() {
                    val fragment =
                        FragmentRouter.getActiveFragment(
                            supportFragmentManager
                        )
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        if (fragment.tag == SocialAISettingsFragment.TAG) {
                            finish()
                        } else if (fragment.tag == SocialAIPagerFragment.TAG) {
                            finish()
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        )

        // Skipping the extras here keeps a recreated activity from adding a second root fragment.
        if (savedInstanceState != null) {
            // The fragment shown before recreation is restored by the fragment manager.
        } else if (intent != null && intent.extras != null) {
            // The settings key is checked first, so an intent that carries both settings and
            // message keys opens the settings screen.
            if (intent.extras!!.containsKey(SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT)) {
                val editSettingsObject =
                    intent.extras!!.getParcelable<UpdateSocialAISettingsEvent>(
                        SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT
                    )

                if (editSettingsObject != null) {
                    // Start Settings Fragment
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        SocialAISettingsFragment.newInstance(editSettingsObject)
                    )
                } else {
                    finish()
                }
            } else if (intent.extras!!.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT)
                && intent.extras!!.containsKey(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_INIT_REQUEST)
            ) {

                val initRequest: UpdateTopicRequest? =
                    intent.extras!!.getParcelable(
                        SocialAISettingsScope.Names.SOCIALAI_MESSAGE_INIT_REQUEST
                    )

                val editMessageObject: UpdateSocialAIMessageEvent? =
                    intent.extras!!.getParcelable(
                        SocialAISettingsScope.Names.SOCIALAI_MESSAGE_OBJECT
                    )

                // getInt yields 0 when the type key is absent; only the second newInstance
                // overload writes it.
                val postType =
                    intent.extras!!.getInt(SocialAISettingsScope.Names.SOCIALAI_MESSAGE_TYPE_ID)

                // A null message event or init request, for instance from passing a null event to
                // the second overload, finishes the activity instead of opening the pager.
                if (editMessageObject != null && initRequest != null) {
                    // Start Message Fragment
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        SocialAIPagerFragment.newInstance(initRequest, editMessageObject, postType)
                    )
                } else {
                    finish()
                }
            } else {
                // Extras that hold neither recognised key set end the activity.
                finish()
            }
            intent.extras!!.clear()
        } else {
            // An intent with no extras at all also closes the activity, since neither screen can
            // be built.
            finish()
        }
    }
}
