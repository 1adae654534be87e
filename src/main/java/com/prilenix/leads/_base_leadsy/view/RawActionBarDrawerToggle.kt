/*
 * Builds a drawer toggle whose toolbar navigation button shows a tinted settings icon, in place of
 * the usual animated drawer indicator, and opens the drawer when tapped.
 */
package com.prilenix.leads._base_leadsy.view

import android.app.Activity

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

import kom.raw.base_app.utilits.ThemeViewUtils

class RawActionBarDrawerToggle(needImage : Boolean, activity: Activity?, drawerLayout: DrawerLayout, toolbar: Toolbar?, openDrawerContentDescRes: Int, closeDrawerContentDescRes: Int) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {
    init {
        // The icon is always set; without needImage it is tinted transparent
        if (needImage) {
            setHomeAsUpIndicator(ThemeViewUtils.setDrawableTint(SingletonContext.getDrawable(R.drawable.ic_settings), ThemeViewUtils.getColor(activity, R.color.imageTint)))
        }else {
            setHomeAsUpIndicator(ThemeViewUtils.setDrawableTint(SingletonContext.getDrawable(R.drawable.ic_settings), ThemeViewUtils.getColor(activity, R.color.transparent)))
        }

        // With the drawer indicator off, the toolbar shows the home-as-up drawable set above and
        // sends navigation clicks to the listener below.
        isDrawerIndicatorEnabled = false
        // Opens the drawer at the start edge, which is the left in left-to-right layouts and the
        // right in right-to-left ones.
        setToolbarNavigationClickListener { drawerLayout.openDrawer(GravityCompat.START) }
    }
}
