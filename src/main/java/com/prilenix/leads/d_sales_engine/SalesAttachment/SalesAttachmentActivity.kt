/*
 * Hosts SalesAttachmentsFragment, set up by an attachments type and an optional search text. Both
 * arrive as intent extras built by the companion's newInstance methods. On first creation the
 * activity reads the extras and starts the fragment, passing the text only when it is non-empty.
 * Back finishes the activity when the top fragment is the attachments list or has no tag, and
 * otherwise pops one back-stack entry.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope.Names.ATTACHMENTS_SEARCH_TEXT
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope.Names.ATTACHMENTS_TYPE
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SalesAttachmentActivity : PermissionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_container_white)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                    if (fragment.tag == SalesAttachmentsFragment.TAG) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    finish()
                }
            }
        })

        val extras = this.intent.extras
        // The fragment gets -1 when no ATTACHMENTS_TYPE extra exists, and the search text is read
        // only when a type is present.
        var type: Int = -1
        var text = ""
        if (extras != null && extras.containsKey(ATTACHMENTS_TYPE)) {
            type = extras.getInt(ATTACHMENTS_TYPE)
            if (extras.containsKey(ATTACHMENTS_SEARCH_TEXT)) {
                text = extras.getString(ATTACHMENTS_SEARCH_TEXT, "")
            }
        }
        // The fragment is started only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null && RawTextUtils.isEmpty(text)) {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                SalesAttachmentsFragment.newInstance(type) as Fragment
            )
        } else if (savedInstanceState == null) {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                SalesAttachmentsFragment.newInstance(type, text) as Fragment
            )
        }
    }

    companion object {
        /**
         * Carries only the type, so the activity starts the fragment without search text.
         */
        fun newInstance(context: Context?, attachmentsType: Int): Intent {
            val intent = Intent(context, SalesAttachmentActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ATTACHMENTS_TYPE, attachmentsType)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * An empty searchText leads to the same fragment start as the type-only overload.
         */
        fun newInstance(context: Context?, attachmentsType: Int, searchText: String): Intent {
            val intent = Intent(context, SalesAttachmentActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ATTACHMENTS_TYPE, attachmentsType)
            bundle.putString(ATTACHMENTS_SEARCH_TEXT, searchText)
            intent.putExtras(bundle)
            return intent
        }
    }
}
