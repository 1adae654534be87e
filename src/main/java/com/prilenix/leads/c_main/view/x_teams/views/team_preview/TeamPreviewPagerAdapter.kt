/*
 * Supplies the team preview pages to a ViewPager2 and builds the tab views for a TabLayout.
 * setPages must run before the adapter is queried, because mPages is lateinit and both
 * getItemCount and createFragment read it. Tab titles come from mTabTitles by position and are
 * applied on the UI thread after a background check that the activity is not finishing.
 * tabDynamicSelector gives the selected tab the model's primary colour and the other two tabs the
 * subText colour.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview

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

class TeamPreviewPagerAdapter(activity: RxAppCompatActivity) : FragmentStateAdapter(activity.supportFragmentManager,
    activity.lifecycle), UiTab {

    private lateinit var mPages: ArrayList<Fragment>
    val mTabTitles = intArrayOf(R.string.content_tab, R.string.chat_title, R.string.courses_tab)

    /**
     * Positions 0 to 2 map to the same index, and any other position falls back to page 0; for
     * example, position 5 yields mPages[0].
     */
    override fun createFragment(position: Int): Fragment = mPages[when (position) {
        0 -> 0
        1 -> 1
        2 -> 2
        else -> 0
    }]

    fun setPages(pages: ArrayList<Fragment>) {
        mPages = pages
    }

    override fun getItemCount(): Int =
        mPages.size


    /**
     * The layout is returned at once, and its title, case and font are set later. position must be
     * 0 to 2, or indexing mTabTitles throws.
     */
    override fun getTabView(position: Int, model: BaseModel): View {
        val inflateView: LinearLayout =
            SingletonContext.getInflateView(
                R.layout.layout_tab_text_team,
                null
            ) as LinearLayout
        val view = inflateView.findViewById<TextView>(R.id.tab_text)
        // Tab text is filled in on the UI thread once the activity is confirmed alive
        AsyncTask.execute {
            // model.activity must be non-null here, because !! throws otherwise. Text is not
            // touched once the activity is finishing.
            if (!model.activity!!.isFinishing) {
                model.activity.runOnUiThread {

                    view.isAllCaps = false
                    view.setText(mTabTitles[position])
                    RawTextUtils.setFont(
                        model.activity,
                        view,
                        R.font.font_poppins_bold
                    )

                }
            }

        }
        return inflateView
    }

    private fun setTextColor(customView: View?, color: Int) {
        customView!!.findViewById<TextView>(R.id.tab_text)
            .setTextColor(color)
    }

    /**
     * Returns the two tabs other than position; for example, 2 gives tabs 1 and 0. Any other
     * position yields null, which makes tabDynamicSelector do nothing.
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2))
            1 -> arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(2))
            2 -> arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(0))
            else -> null
        }
    }

    fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        // Tabs without a custom view are skipped, since setTextColor dereferences the custom view
        // with !!.
        if (tab != null && tab.customView != null) {
            setTextColor(tab.customView, color)
        }
    }

    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val disabledTabArray = getDisabledTabArray(tabLayout, position)
        if (tab.customView != null && disabledTabArray != null) {
            for (disabledTab in disabledTabArray) {
                setTabTextColor(disabledTab, SingletonContext.getColor(R.color.subText))
            }
            // The model's colour string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB", or it throws IllegalArgumentException.
            setTabTextColor(tab, Color.parseColor(model.colorPrimaryNowsite.get()))
        }
    }
}
