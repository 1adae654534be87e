/*
 * Serves two fixed pages to a ViewPager2 and builds and colours their tabs. setPages must be
 * called before the adapter is queried. Each tab view is inflated immediately, but its title and
 * font are set later on the UI thread. tabDynamicSelector colours the given tab with the site
 * primary colour and the other tab with the subText colour.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance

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

class LowRiskCompliancePagerAdapter(activity : RxAppCompatActivity) :
	FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle), UiTab
{
	val mTabTitles = intArrayOf(
		R.string.improvements_tab,
		R.string.original_tab
	)
	// Not initialised until setPages is called; any earlier getItemCount or createFragment throws
	// UninitializedPropertyAccessException.
	private lateinit var mPages : Array<Fragment>

	fun setPages(pages : Array<Fragment>)
	{
		mPages = pages
	}

	override fun getItemCount() : Int
	{
		return mPages.size
	}

	override fun createFragment(position : Int) : Fragment
	{
		// Returns the stored Fragment instances themselves, not new ones. Any position other than
		// 1 maps to page 0.
		return when(position)
		{
			0 -> mPages[0]
			1 -> mPages[1]
			else -> mPages[0]
		}
	}

	private fun getDisabledTabArray(tabLayout : TabLayout, position : Int) : Array<TabLayout.Tab?>?
	{
		// Returns the opposite tab; for example, position 0 gives tab 1. Positions other than 0
		// and 1 return null, and then no recolouring happens.
		return when(position)
		{
			0 -> arrayOf(tabLayout.getTabAt(1))
			1 -> arrayOf(tabLayout.getTabAt(0))
			else -> null
		}
	}

	override fun getTabView(position : Int, model : BaseModel) : View
	{
		val tabLayout = SingletonContext.getInflateView(R.layout.layout_tab_text_small, null) as LinearLayout
		val tabText = tabLayout.findViewById<TextView>(R.id.tab_text)
		// The title is filled in asynchronously, so the returned view starts without text. The
		// update is skipped if the activity is already finishing when the background check runs.
		AsyncTask.execute {
			if(!model.activity!!.isFinishing)
			{
				model.activity!!.runOnUiThread {
					tabText.setAllCaps(false);
					tabText.setText(mTabTitles[position]);
					RawTextUtils.setFont(model.activity!!, tabText, R.font.font_poppins_bold);
				}
			}
		}
		return tabLayout
	}

	fun tabDynamicSelector(model : BaseModel, tabLayout : TabLayout, tab : TabLayout.Tab, position : Int)
	{
		// For example, with position 1, tab 0 is set to subText and the passed tab gets the parsed
		// primary colour. Nothing changes if the tab has no custom view.
		val disabledTabArray = getDisabledTabArray(tabLayout, position)
		if(tab.customView != null && disabledTabArray != null)
		{
			for(disabledTab in disabledTabArray)
			{
				setTabTextColor(disabledTab, SingletonContext.getColor(R.color.subText))
			}
			setTabTextColor(tab, Color.parseColor(model.colorPrimaryNowsite.get()))
		}
	}

	fun setTabTextColor(tab : TabLayout.Tab?, color : Int)
	{
		// Does nothing for a null tab or a tab without a custom view.
		val customView = tab?.customView
		if(tab != null && customView != null)
			setTextColor(customView, color)
	}

	private fun setTextColor(customView : View, color : Int)
	{
		val tabText = customView.findViewById<TextView>(R.id.tab_text)
		tabText.setTextColor(color)
	}
}
