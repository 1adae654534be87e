/*
 * Hosts the post-creation screens in one container. The creator id in the launch intent picks
 * whether the camera or the pager fragment starts first, and a social card is passed along when
 * present. The text editor fragment is opened later through the public startTextEditorFragment. A
 * back-press callback reads the tag of the active fragment, as reported by FragmentRouter, to
 * choose between closing the activity and popping the back stack. An intent without the creator id
 * finishes the activity at once.
 */
package com.prilenix.leads.d_social_editor.social_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

import timber.log.Timber

/**
 * Activity, которая содержит фрагменты PostCameraFragment, SocialPagerFragment и PostTextFragment
 */
class SocialPostCreatorActivity : PermissionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_container)

        // The callback is bound to this activity's lifecycle and enabled from the start, so it
        // replaces the default back handling for as long as the activity lives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                    // With no active fragment, or one without a tag, the back stack is popped
                    // instead of the activity being finished.
                    if (fragment == null || RawTextUtils.isEmpty(fragment.tag)) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // Camera and pager are the entry screens, so back from either closes the
                        // activity; the text editor and any other tagged fragment pop back to the
                        // previous entry.
                        when (fragment.tag) {
                            PostCameraFragment.TAG -> finish()
                            SocialPagerFragment.TAG -> finish()
                            PostTextFragment.TAG -> supportFragmentManager.popBackStack()
                            else -> supportFragmentManager.popBackStack()
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any failure here is only logged at debug level, and that back press has no
                    // further effect.
                    Timber.d(throwable)
                }
            }

        })
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            // The card is optional and getParcelable yields null without it. The
            // savedInstanceState check below matters because after recreation the fragment manager
            // restores its fragments, and starting one again would stack a duplicate.
            if (extras != null && extras.containsKey(AppScope.POST_CREATOR_ID)) {
                val postID = extras.getInt(AppScope.POST_CREATOR_ID)
                val socialCard = extras.getParcelable<SocialCard>(AppScope.POST_CREATOR_SOCIAL_ITEM)
                // On a fresh start, id 0 opens the camera and id 1 opens the pager. Any other id
                // starts no fragment. A card, when present, is handed to that fragment.
                if (savedInstanceState == null && postID == 0) {
                    if (socialCard != null) {
                        startCameraFragment(socialCard)
                    } else {
                        startCameraFragment()
                    }
                } else if (savedInstanceState == null && postID == 1) {
                    if (socialCard != null) {
                        startPagerFragment(socialCard)
                    } else {
                        startPagerFragment()
                    }
                }
            } else {
                // Without the creator id there is no screen to choose, so the activity closes.
                finish()
            }
        } else {
            finish()
        }
    }

    private fun startPagerFragment(socialCard: SocialCard) {
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SocialPagerFragment.newInstance(socialCard))
    }

    private fun startPagerFragment() {
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SocialPagerFragment.newInstance())
    }

    private fun startCameraFragment() {
        // fromID 0 is stored in the camera fragment's arguments, and its presenter later receives
        // those arguments.
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, PostCameraFragment.newInstance(0))
    }

    private fun startCameraFragment(socialCard: SocialCard) {
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, PostCameraFragment.newInstance(0, socialCard))
    }

    /**
     * isFragmentAdd is passed straight to FragmentRouter.startFragment; the editor is always given
     * the card it should edit.
     */
    fun startTextEditorFragment(isFragmentAdd: Boolean, socialCard: SocialCard) {
        FragmentRouter.startFragment(
            R.id.container,
            supportFragmentManager,
            PostTextFragment.newInstance(socialCard),
            isFragmentAdd
        )
    }

    companion object {
        /**
         * JvmStatic exposes these builders to Java callers as static methods.
         */
        @JvmStatic
        fun newInstance(context: Context?, postCreatorID: Int): Intent {
            val intent = Intent(context, SocialPostCreatorActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // cleared and none are stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(AppScope.POST_CREATOR_ID, postCreatorID)
            return intent
        }

        /**
         * A null card is put in as a null extra, which onCreate then treats the same as having no
         * card.
         */
        @JvmStatic
        fun newInstance(context: Context?, postCreatorID: Int, socialCard: SocialCard?): Intent {
            val intent = Intent(context, SocialPostCreatorActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(AppScope.POST_CREATOR_ID, postCreatorID)
            intent.putExtra(AppScope.POST_CREATOR_SOCIAL_ITEM, socialCard)
            return intent
        }
    }
}
