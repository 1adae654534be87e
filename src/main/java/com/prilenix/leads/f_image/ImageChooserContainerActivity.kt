/*
 * Hosts the category image chooser. The activity reads a category id from its launch intent and
 * finishes at once if that extra is missing. On a first creation it places a
 * CategoryImagesFragment for that id into the container. Back presses pop the fragment stack until
 * one entry remains, then close the activity. newInstance builds the launching intent, storing the
 * id under the same key that onCreate reads.
 */
package com.prilenix.leads.f_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment
import kom.raw.base_app.utilits.FragmentRouter

class ImageChooserContainerActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_container)
        // A back press pops the fragment back stack while it holds more than the first fragment;
        // otherwise the activity finishes.
        val backPress = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPress)

        if (this.intent.extras == null || !this.intent.extras!!.containsKey(AppScope.IMAGE_ID)) {
            finish()
            return
        }
        val bundle = this.intent.extras
        // containsKey is true even when newInstance stored a null id, so categoryId can still be
        // null here and is passed on as is.
        val categoryId = bundle!!.getString(AppScope.IMAGE_ID)

        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentRouter.startFragment(R.id.container, supportFragmentManager,  CategoryImagesFragment.newInstance(categoryId))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context?, imageId: String?): Intent {
            val intent = Intent(context, ImageChooserContainerActivity::class.java)
            intent.putExtra(AppScope.IMAGE_ID, imageId)
            return intent
        }
    }
}
