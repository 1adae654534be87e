/*
 * Supplies a ViewPager2 with fragments from a caller-set array and builds an image tab view for
 * each page. setPages must run before the pager asks for the item count, because mPages is
 * lateinit. Each tab view is inflated right away and gets its icon later: a background thread maps
 * the tab position through the current event type to an icon index, builds a selected/unselected
 * selector drawable, and posts it to the UI thread. setSalesAIType should be called before tabs
 * are built, since the mapping reads mEventType only when the background task runs.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.UiTab

import java.util.concurrent.Executors

import kom.raw.base_app.utilits.ThemeViewUtils

open class SalesAIPagerAdapter(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle),
    UiTab {

    /**
     * The pager's item count is this array's size, so an empty array gives no pages.
     */
    protected lateinit var mPages: Array<Fragment>
    /**
     * Chooses which position-to-icon mapping getPositionByEventType applies; it stays 0 until
     * setSalesAIType changes it.
     */
    private var mEventType = 0

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    override fun getItemCount(): Int {
        return mPages.size
    }

    /**
     * Positions 0 to 9 return the element at the same index, and any other position falls back to
     * the first page. The instance stored in mPages is returned, not a newly created fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0-> mPages[0]
            1 -> mPages[1]
            2 -> mPages[2]
            3 -> mPages[3]
            4 -> mPages[4]
            5 -> mPages[5]
            6 -> mPages[6]
            7 -> mPages[7]
            8 -> mPages[8]
            9 -> mPages[9]
            else -> mPages[0]
        }
    }

    override fun getTabView(position: Int, model: BaseModel): View {
        val view = SingletonContext.getInflateView(R.layout.layout_sales_tab_image_text, null) as ViewGroup
        val tabImage = view.findViewById<AppCompatImageView>(R.id.tab_image)
        // The view is returned before this task finishes, so the tab shows no icon until the
        // posted update runs.
        Executors.newSingleThreadExecutor().execute{
            // Skips the work when the model has no activity or it is finishing, so nothing is
            // posted to a closing screen.
            if (model.activity != null && !model.activity.isFinishing) {
                val drawable = initSelector(getPositionByEventType(position))
                model.activity.runOnUiThread {
                    // A null drawable leaves the tab image as inflated.
                    if (drawable != null) {
                        tabImage.setImageDrawable(drawable)
                    }
                }
            }
        }
        return view
    }


    // Maps a tab position to the icon index used by initSelector for the current event type
    private fun getPositionByEventType(position: Int): Int{
        // Positions not listed in the active branch keep their own value, and so does every
        // position when mEventType is not 0, 1 or 2. For example, with type 0, position 4 becomes
        // index 9 and position 5 becomes 4. With type 2, positions 4 to 7 shift up by one, to 5 to
        // 8.
        var newPosition = position
        when(mEventType) {
            0 -> {
                when(position){
                     0 -> {newPosition = 0}
                     1 -> {newPosition = 1}
                     2 -> {newPosition = 2}
                     3 -> {newPosition = 3}
                     4 -> {newPosition = 9}
                     5 -> {newPosition = 4}
                }
            }
            2 -> {
                when(position){
                    0 -> {newPosition = 0}
                    1 -> {newPosition = 1}
                    2 -> {newPosition = 2}
                    3 -> {newPosition = 3}
                    4 -> {newPosition = 5}
                    5 -> {newPosition = 6}
                    6 -> {newPosition = 7}
                    7 -> {newPosition = 8}
                }
            }
            1 -> {
                when(position){
                    0 -> {newPosition = 0}
                    1 -> {newPosition = 1}
                    2 -> {newPosition = 2}
                    3 -> {newPosition = 3}
                    4 -> {newPosition = 4}
                }
            }
        }
        return newPosition
    }

    private fun initSelector(position: Int): Drawable? {
        var imageSelected: Drawable? = null
        var imageUnselected: Drawable? = null

        // Each index loads a pair of drawables for the selected and unselected states. An index
        // outside 0 to 9 leaves both null, and they are passed to makeDrawableSelectorSelected
        // that way.
        when(position) {
            0->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_facebook_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_facebook_unselected)
            }
            1->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_instagram_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_instagram_unselected)
            }
            2->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_linkedin_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_linkedin_unselected)
            }
            3->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_twitter_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_twitter_unselected)
            }
            4->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_tiktok_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_tiktok_unselected)
            }
            5->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_wathsapp_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_wathsapp_unselected)
            }
            6->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_telegram_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_telegram_unselected)
            }
            7->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_email_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_email_unselected)
            }
            8->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_sales_sms_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_sales_sms_unselected)
            }
            9->{
                imageSelected = SingletonContext.getDrawable(R.drawable.ic_social_youtube_selected)
                imageUnselected = SingletonContext.getDrawable(R.drawable.ic_social_youtube_unselected)
            }
        }

        return ThemeViewUtils.makeDrawableSelectorSelected(
            imageSelected,
            imageUnselected
        )
    }

    /**
     * Only tab views whose background task runs after this call use the new type. Icons that are
     * already set are not rebuilt.
     */
    fun setSalesAIType(eventType: Int){
        mEventType = eventType
    }
}
