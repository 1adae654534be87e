/*
 * Hosts the share flow in a translucent activity. It builds its Dagger graph, installs a back
 * handler, then reads the shared content URI and type from the launching intent to pick the first
 * fragment. Type 7 opens the share-to-lead fragment, and every other value, including the -1
 * default when extras are missing, opens the AI fragment. Back presses finish the activity when
 * the top fragment is tagged as either of those two, and otherwise pop the back stack.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityPresenter
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView
import com.prilenix.leads.a_share_activity.SharedSocialAI.dagger.DaggerSharedSocialAIActivityComponent
import com.prilenix.leads.a_share_activity.SharedSocialAI.dagger.SharedSocialAIActivityContextModule
import com.prilenix.leads.a_share_activity.SharedSocialAI.dagger.SharedSocialAIActivityModule

import javax.inject.Inject

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

class TranslucentSharedSocialAIActivity : PermissionActivity() {

    @Inject
    lateinit var mDialog: RxDialog

    @Inject
    lateinit var mView: SharedSocialAIActivityView


    @Inject
    lateinit var mPresenter : SharedSocialAIActivityPresenter

    companion object {

        /**
         * Builds the launch intent. The URI and type go under the same ShareMenuScope keys that
         * onCreate reads back, so both sides must keep using those constants.
         */
        @JvmStatic
        fun newInstance(context: Context?, sharedImageUri: String, sharedID: Int): Intent {
            val intent = Intent(context, TranslucentSharedSocialAIActivity::class.java)
            // If this activity is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking another copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)
            intent.putExtra(ShareMenuScope.SHARED_CONTENT_TYPE, sharedID)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate and before any fragment or back handler is set
        // up, so mDialog, mView and mPresenter are ready. The cast throws ClassCastException
        // unless this activity implements DialogListener through its superclass.
        DaggerSharedSocialAIActivityComponent.builder().appComponent(BaseApplication.appComponent)
                .sharedSocialAIActivityContextModule(SharedSocialAIActivityContextModule(this, (this as DialogListener)))
                .sharedSocialAIActivityModule(SharedSocialAIActivityModule())
                .build()
                .inject(this)
        setContentView(R.layout.transparent_activity_container)


        // The callback is registered with this activity as lifecycle owner, so it is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fr: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager);
                // For both known tags, each branch of the inner check calls finish(), so the
                // activity closes whatever getInstance returns.
                if (fr != null && !RawTextUtils.isEmpty(fr.tag)) {
                    if (fr.tag == SharedSocial2LeadFragment.TAG) {
                        if (FragmentRouter.getInstance(supportFragmentManager, SharedSocial2LeadFragment.TAG) is SharedSocial2LeadFragment) {
                            finish()
                        } else {
                            finish()
                        }
                    } else if (fr.tag == SharedSocialAIFragment.TAG) {
                        if (FragmentRouter.getInstance(supportFragmentManager, SharedSocialAIFragment.TAG) is SharedSocialAIFragment) {
                            finish()
                        } else {
                            finish()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    // When there is no active fragment or it has no tag, the back stack is popped.
                    // With an empty stack this does nothing, and because this callback consumes
                    // the press, the activity stays open.
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // These defaults stay unless both extras are present. If only one key exists, neither
        // value is read.
        var sharedImageUri = ""
        var sharedID = -1
        val extras = intent.extras
        if (extras != null
                && extras.containsKey(ShareMenuScope.SHARED_CONTENT_URI)
                && extras.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE)) {
            sharedImageUri = extras.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            sharedID = extras.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)
        }
        // For example, newInstance(ctx, uri, 7) shows the share-to-lead fragment, while a type of
        // 3, or a missing extra that leaves -1, shows the AI fragment.
        if(sharedID==7){
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, SharedSocial2LeadFragment.newInstance(sharedID, sharedImageUri), false)
        }else {
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, SharedSocialAIFragment.newInstance(sharedID, sharedImageUri), false)
        }
    }
}
