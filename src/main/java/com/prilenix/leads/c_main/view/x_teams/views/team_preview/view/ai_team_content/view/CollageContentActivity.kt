/*
 * Hosts a CollageContentFragment in a single container and turns launch extras into the fragment
 * that is shown. The companion factories write team, content, section and, for folders, folder id
 * and layer into the intent extras. onCreate reads these extras back only on a fresh start. A team
 * id that is missing or -1 closes the screen. The back handler lets the collage fragment step up
 * folder layers before the activity finishes.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentScope

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rxdialog.ErrorMessages

class CollageContentActivity : PermissionActivity(), ErrorMessages {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Back is routed by the active fragment's tag: the collage fragment gets the first chance
        // to handle it, and any other or untagged fragment just pops the back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (fragment == null || RawTextUtils.isEmpty(fragment.tag)) {
                    supportFragmentManager.popBackStack()

                } else {
                    if (fragment.tag == CollageContentFragment.TAG) {
                        val folderFragment = fragment as CollageContentFragment
                        // Inside a folder layer, back moves one layer up in the same screen; at
                        // the top layer it finishes the whole activity instead of popping the
                        // fragment.
                        if (folderFragment.isFolderLayer()) {
                            folderFragment.showPrevLayer()

                        } else {
                            finish()
                        }

                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        })

        // After recreation the fragment manager restores the content fragment, so the launch
        // extras are read only when there is no saved state.
        if (savedInstanceState != null) {
            return
        }
        // savedInstanceState is always null here, so the bundle is effectively the launch extras,
        // or null when the intent has none.
        var bundle: Bundle? = savedInstanceState
        if (bundle == null) {
            if (intent.extras != null) {
                bundle = intent.extras!!
            }
        }

        // Without a TEAM_ID key, or with -1 stored in it (the factories write -1 for a null
        // teamId), nothing is shown and the activity finishes at once.
        if (bundle != null && bundle.containsKey(CollageContentScope.TEAM_ID)) {
            val teamId = bundle.getInt(CollageContentScope.TEAM_ID, -1)
            val contentId = bundle.getInt(CollageContentScope.CONTENT_ID, -1)
            val contentSectionName = bundle.getString(CollageContentScope.CONTENT_SECTION_NAME, "")

            if (teamId != -1) {
                // Folder keys are written only by the six-argument factory; when they are absent,
                // getInt yields -1 and the root fragment is used, e.g. newInstance(ctx, 5, 7, "A")
                // gives folderId -1 and takes the three-argument branch.
                val folderId = bundle.getInt(CollageContentScope.CONTENT_FOLDER_ID, -1)
                val folderLayer = bundle.getInt(CollageContentScope.CONTENT_FOLDER_LAYER, -1)

                if (folderId != -1) {
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        CollageContentFragment.newInstance(teamId, contentId, contentSectionName, folderId, folderLayer)
                    )

                } else {
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        CollageContentFragment.newInstance(teamId, contentId, contentSectionName)
                    )
                }

            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Builds a root-level launch intent; null team or content ids become -1 and a null section
         * name becomes "", so a null teamId makes onCreate finish.
         */
        @JvmStatic
        fun newInstance(
            context: Context?,
            teamId: Int?,
            contentId: Int?,
            contentSectionName: String?
        ): Intent {
            val intent = Intent(context, CollageContentActivity::class.java)

            val bundle = Bundle()
            bundle.putInt(CollageContentScope.TEAM_ID, teamId ?: -1)
            bundle.putInt(CollageContentScope.CONTENT_ID, contentId ?: -1)
            bundle.putString(CollageContentScope.CONTENT_SECTION_NAME, contentSectionName ?: "")
            intent.putExtras(bundle)

            return intent
        }

        /**
         * Folder variant used when opening a folder; it adds folder id and layer so onCreate picks
         * the folder-aware fragment factory.
         */
        @JvmStatic
        fun newInstance(
            context: Context?,
            teamId: Int?,
            contentId: Int?,
            contentSectionName: String?,
            folderID: Int,
            folderLayer: Int
        ): Intent {
            val intent = Intent(context, CollageContentActivity::class.java)

            val bundle = Bundle()
            bundle.putInt(CollageContentScope.TEAM_ID, teamId ?: -1)
            bundle.putInt(CollageContentScope.CONTENT_ID, contentId ?: -1)
            bundle.putString(CollageContentScope.CONTENT_SECTION_NAME, contentSectionName ?: "")
            bundle.putInt(CollageContentScope.CONTENT_FOLDER_ID, folderID)
            bundle.putInt(CollageContentScope.CONTENT_FOLDER_LAYER, folderLayer)
            intent.putExtras(bundle)

            return intent
        }
    }
}
