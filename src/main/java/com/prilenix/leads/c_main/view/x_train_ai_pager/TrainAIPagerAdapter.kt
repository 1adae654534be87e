/*
 * Supplies the training pages to a ViewPager2 and builds and colours the matching TabLayout tabs.
 * The host must call setPages before the pager queries the adapter, because createFragment and
 * getItemCount both read the lateinit array. getTabView inflates each tab's custom view and fills
 * in its title asynchronously. tabDynamicSelector then recolours those custom views: the selected
 * tab gets the model's primary colour and the other three get the subText colour.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager

import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.UiTab

import kom.raw.base_app.utilits.RawTextUtils

class TrainAIPagerAdapter(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle), UiTab {
    /**
     * Reading this before setPages is called throws UninitializedPropertyAccessException.
     */
    private lateinit var mPages: Array<Fragment>
    /**
     * getTabView indexes this array by tab position, so only positions 0 to 3 have a title.
     */
    val mTabTitles = intArrayOf(
        R.string.train_ai_header_title_1,
        R.string.train_ai_header_title_2,
        R.string.train_ai_header_title_3,
        R.string.train_ai_header_title_4
    )

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    override fun createFragment(position: Int): Fragment {

        // Positions 0 to 3 map directly and any other position falls back to the first page; for
        // example, position 5 returns mPages[0].
        return when (position) {
            0, 1, 2, 3 ->
                mPages[position]
            else ->
                mPages[0]
        }
    }

    /**
     * The page count comes from the array given to setPages, not from mTabTitles.
     */
    override fun getItemCount(): Int {
        return mPages.size
    }

    /**
     * Setup tab title
     */
    override fun getTabView(position: Int, model: BaseModel): View {
        // The layout is inflated without a parent, so the caller must attach the returned view.
        val parent = SingletonContext.getInflateView(
            R.layout.layout_tab_text_small,
            null
        ) as LinearLayout
        val tabName: TextView = parent.findViewById(R.id.tab_text)
        // The title, the caps setting and the font are applied later on the UI thread, so the view
        // is returned without them. The whole update is skipped if the activity is already
        // finishing when the background task runs.
        AsyncTask.execute {
            // model.activity!! throws a NullPointerException on the background thread if the model
            // has no activity.
            if (!model.activity!!.isFinishing)
                model.activity.runOnUiThread {
                    tabName.isAllCaps = false
                    tabName.setText(mTabTitles[position])
                    RawTextUtils.setFont(
                        model.activity,
                        tabName,
                        R.font.font_poppins_bold
                    )
                }
        }
        return parent
    }

    /**
     * @return List of tabs that are not selected
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int): Array<TabLayout.Tab?>? {
        // Returns the three tabs other than the given position; for example, position 2 gives tabs
        // 0, 1 and 3. getTabAt yields null for a missing tab, and a position outside 0 to 3
        // returns null for the whole array.
        return when (position) {
            0 -> {
                arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3))
            }
            1 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(3))
            }
            2 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(3))
            }
            3 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(2))
            }
            else -> null
        }
    }

    /**
     * Set color tab when selected it
     */
    fun tabDynamicSelector(model: BaseModel, tabLayout: TabLayout, tab: TabLayout.Tab, position: Int) {
        val disabledTabArray = getDisabledTabArray(tabLayout, position)
        // Nothing is recoloured when the selected tab has no custom view or the position is
        // outside 0 to 3.
        if (tab.customView != null && disabledTabArray != null) {
            for (disableTab in disabledTabArray) {
                setTabTextColor(
                    disableTab,
                    SingletonContext.getColor(R.color.subText)
                )
            }
            // Color.parseColor throws IllegalArgumentException if the stored colour string cannot
            // be parsed.
            setTabTextColor(
                tab,
                Color.parseColor(
                    model.colorPrimaryNowsite.get()
                )
            )
        }
    }

    fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        // Null tabs, which getDisabledTabArray can return, and tabs without a custom view are
        // skipped.
        tab?.let { mTab ->
            if (mTab.customView != null) {
                setTextColor(mTab.customView, color)
            }
        }
    }

    private fun setTextColor(customView: View?, color: Int) {
        // The custom view must contain R.id.tab_text, as the layout inflated in getTabView does.
        val tvTitle: TextView = customView!!.findViewById(R.id.tab_text)
        tvTitle.setTextColor(color)
    }
}
