/*
 * Feeds six fragments to a ViewPager2 and builds the matching tab views for a TabLayout. setPages
 * must be called with the fragments in TabType order before the pager asks for them, since
 * createFragment only indexes that array. getTabView inflates a tab and loads its icon pair on a
 * background thread. tabDynamicSelector paints the chosen tab's text in the model's primary color
 * and the other five tabs in the subText color.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.UiTab

import kom.raw.base_app.utilits.ThemeViewUtils

import kotlin.annotation.AnnotationRetention

class SocialPagerAdapter constructor(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle),
    UiTab {

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val CAMERA_FRAGMENT = 0
            const val ARTICLES_FRAGMENT = 1
            const val VIDEO_FRAGMENT = 2
            const val CONTENT_FRAGMENT = 3
            const val MY_IMAGES_FRAGMENT = 4
            const val PIXABAY_FRAGMENT = 5
        }
    }

    /**
     * Starts empty, so calling createFragment or getItem before setPages throws an index error;
     * index i must hold the fragment for TabType i.
     */
    private var mPages: Array<Fragment> = arrayOf()

    /**
     * Fixed at six, matching the TabType constants, whatever the length of the array passed to
     * setPages.
     */
    override fun getItemCount(): Int {
        return 6
    }

    /**
     * Indexes the array directly, so it has no bounds check beyond the array's own.
     */
    fun getItem(position: Int): Fragment {
        return mPages[position]
    }

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    /**
     * Callers must pass a position from 0 to 5; any other position leaves v null, and the final !!
     * throws.
     */
    override fun getTabView(position: Int, model: BaseModel): View {
        var v: View? = null
        // Only the six TabType positions (0 to 5) have a tab view.
        if (position == TabType.CAMERA_FRAGMENT
            || position == TabType.ARTICLES_FRAGMENT
            || position == TabType.VIDEO_FRAGMENT
            || position == TabType.CONTENT_FRAGMENT
            || position == TabType.MY_IMAGES_FRAGMENT
            || position == TabType.PIXABAY_FRAGMENT
        ) {
            val view = SingletonContext.getInflateView(R.layout.layout_tab_image, null) as FrameLayout
            val imageView = view.findViewById<AppCompatImageView>(R.id.tab_image)
            // Drawables load off the main thread, and the result is posted back with runOnUiThread
            // because views may only be touched on the UI thread. A null model.activity makes
            // either !! throw inside the background task.
            AsyncTask.execute {
                // Skips the load if the activity is already finishing, so no drawable is set on a
                // screen that is going away.
                if (!model.activity!!.isFinishing) {
                    val image = loadImageSelector(position)
                    model.activity!!.runOnUiThread { imageView.setImageDrawable(image) }
                }
            }
            v = view
        }
        return v!!
    }

    /**
     * Returns the five tabs other than position; for example, position 2 gives tabs 0, 1, 3, 4 and
     * 5. getTabAt may yield null entries when the layout has fewer tabs, and setTabTextColor
     * ignores those. Unknown positions return null.
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int): Array<TabLayout.Tab?>? {
        return when (position) {
            TabType.CAMERA_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }

            TabType.ARTICLES_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }

            TabType.VIDEO_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }

            TabType.CONTENT_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }

            TabType.MY_IMAGES_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(0), tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2), tabLayout.getTabAt(3),
                    tabLayout.getTabAt(5)
                )
            }

            TabType.PIXABAY_FRAGMENT -> {
                arrayOf(
                    tabLayout.getTabAt(0), tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2), tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4)
                )
            }

            else -> {
                null
            }
        }
    }

    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val disabledArray = getDisabledTabArray(tabLayout, position)
        // Nothing is recolored when the selected tab has no custom view or the position is
        // unknown.
        if (tab.customView != null && disabledArray != null) {
            // colorPrimary must hold a String that Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise reading or parsing it throws.
            setTabTextColor(tab, Color.parseColor(model.colorPrimary.get()))
            // Each other tab is reset to subText, so only one tab shows the primary color after a
            // switch.
            for (disabledTab in disabledArray) {
                setTabTextColor(disabledTab, SingletonContext.getColor(R.color.subText))
            }
        }
    }

    /**
     * Does nothing for a null tab or for a tab without a custom view.
     */
    fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        if (tab != null) {
            if (tab.customView != null) {
                setTextColor(tab.customView!!, color)
            }
        }
    }

    private fun setTextColor(v: View, color: Int) {
        // The custom view must contain a TextView with id tab_text; otherwise findViewById returns
        // null and the next call throws.
        val textView = v.findViewById<TextView>(R.id.tab_text)
        textView.setTextColor(color)
    }

    /**
     * Picks the selected and unselected icons for the position and hands both to ThemeViewUtils,
     * returning the drawable it builds. For an unknown position, both icons are null.
     */
    private fun loadImageSelector(position: Int): Drawable? {
        val drawableSelected: Drawable?
        var drawableUnselected: Drawable? = null
        when (position) {
            TabType.CAMERA_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssocialcamera)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_socialcamera)
            }
            TabType.ARTICLES_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssocialarticle)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_socialarticle)
            }
            TabType.VIDEO_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssocialvideo)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_socialvideo)
            }
            TabType.CONTENT_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssociallibrary)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_sociallibrary)
            }
            TabType.MY_IMAGES_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssocialmyimages)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_socialmyimages)
            }
            TabType.PIXABAY_FRAGMENT -> {
                drawableSelected = SingletonContext.getDrawable(R.drawable.ic_ssocialsearch)
                drawableUnselected = SingletonContext.getDrawable(R.drawable.ic_socialsearch)
            }
            else -> drawableSelected = null
        }
        return ThemeViewUtils.makeDrawableSelectorSelected(drawableSelected, drawableUnselected)
    }

    /**
     * Maps each TabType to the same index in mPages; positions outside 0 to 5 fall back to the
     * camera fragment at index 0.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TabType.CAMERA_FRAGMENT -> mPages[0]
            TabType.ARTICLES_FRAGMENT -> mPages[1]
            TabType.VIDEO_FRAGMENT -> mPages[2]
            TabType.CONTENT_FRAGMENT -> mPages[3]
            TabType.MY_IMAGES_FRAGMENT -> mPages[4]
            TabType.PIXABAY_FRAGMENT -> mPages[5]
            else -> mPages[0]
        }
    }

    companion object {
        private const val NUM_OF_TABS = 6
    }
}
