/*
 * Holds a fixed array of fragments and builds each tab's icon view. setPages must run before the
 * pager queries the adapter, because mPages is lateinit and getItemCount would throw otherwise.
 * The stored post type chooses the icon set in getSelector.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import java.util.concurrent.Executors

open class SocialAIPagerAdapter(activity: RxAppCompatActivity) : BaseSocialAIPagerAdapter(activity) {

    protected lateinit var mPages: Array<Fragment>
    var mPostType = -1

    fun setPages(postType: Int, pages: Array<Fragment>) {
        mPostType = postType
        mPages = pages
    }

    override fun getItemCount(): Int {
        return mPages.size
    }

    /**
     * Returns the pre-built instance from the array, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return mPages[position]
    }

    override fun getTabView(position: Int, model: BaseModel): View {
        val view = SingletonContext.getInflateView(R.layout.layout_tab_image_text_indicator, null) as ViewGroup
        val image = view.findViewById<AppCompatImageView>(R.id.tab_image)
        val indicator = view.findViewById<ImageView>(R.id.tab_indicator)

        // Drawables load on a new single-thread executor and are applied on the UI thread. The
        // view returns at once without an icon, and the icon is never set if the activity is gone
        // or finishing.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val activity = model.activity
            if (activity == null || activity.isFinishing) {
                return@execute
            }
            val imageSelector = getSelector(mPostType, position)
            val indicatorSelector = typeIndicatorSelector()
            activity.runOnUiThread {
                if (imageSelector != null) {
                    image.setImageDrawable(imageSelector)
                    indicator.setImageDrawable(indicatorSelector)
                }
            }
        }
        return view
    }
}
