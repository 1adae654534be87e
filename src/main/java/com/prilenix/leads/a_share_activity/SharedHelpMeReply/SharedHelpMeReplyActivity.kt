/*
 * Hosts the help-me-reply screen for shared content. newInstance packs a URI string and an integer
 * type into an Intent. onCreate injects the presenter, view and dialog through Dagger, reads the
 * two extras back and starts SharedHelpMeReplyFragment with them. A lifecycle-bound back callback
 * takes over back presses and chooses between finishing, popping the back stack and doing nothing,
 * depending on the top fragment's tag.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityPresenter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger.DaggerSharedHelpMeReplyActivityComponent
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger.SharedHelpMeReplyActivityContextModule
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger.SharedHelpMeReplyActivityModule
import javax.inject.Inject
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.view.RxDialog

class SharedHelpMeReplyActivity : PermissionActivity() {

    @Inject lateinit var mPresenter: SharedHelpMeReplyActivityPresenter
    @Inject lateinit var mView: SharedHelpMeReplyActivityView
    @Inject lateinit var mDialog: RxDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // BaseApplication.appComponent must already be built. The activity is passed to the
        // context module twice.
        DaggerSharedHelpMeReplyActivityComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .sharedHelpMeReplyActivityContextModule(SharedHelpMeReplyActivityContextModule(this, this))
                .sharedHelpMeReplyActivityModule(SharedHelpMeReplyActivityModule())
                .build()
                .inject(this)

        setContentView(R.layout.transparent_activity_container)
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // replaces the default back behaviour while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                // There are three outcomes. An active fragment tagged
                // SharedHelpMeReplyFragment.TAG finishes the activity. A fragment with any other
                // non-empty tag makes back do nothing. No active fragment, or an empty tag, pops
                // the back stack.
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    if (fragment.tag == SharedHelpMeReplyFragment.TAG) {
                        finish()
                    }
                } else supportFragmentManager.popBackStack()
            }
        })

        // These defaults are used when an extra is missing: an empty URI and -1, which equals
        // ShareMenuActionID.EMPTY.
        var imageUri = ""
        var tag = -1
        val extras = intent.extras
        // Both keys must be present, and with only one of them neither is read. getString returns
        // the empty default if the URI value is null.
        if (extras != null && extras.containsKey(ShareMenuScope.SHARED_CONTENT_URI) && extras.containsKey(ShareMenuScope.SHARED_CONTENT_TYPE)) {
            imageUri = extras.getString(ShareMenuScope.SHARED_CONTENT_URI, "")
            tag = extras.getInt(ShareMenuScope.SHARED_CONTENT_TYPE)

        }
        // The fragment takes the type first and the URI second, the reverse of the argument order
        // in newInstance.
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, SharedHelpMeReplyFragment.newInstance(tag, imageUri), false)
    }

    companion object {
        fun newInstance(context: Context?, sharedImageUri: String, sharedID: Int): Intent {
            val intent = Intent(context, SharedHelpMeReplyActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // closed rather than another copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(ShareMenuScope.SHARED_CONTENT_URI, sharedImageUri)
            intent.putExtra(ShareMenuScope.SHARED_CONTENT_TYPE, sharedID)
            return intent
        }
    }
}
