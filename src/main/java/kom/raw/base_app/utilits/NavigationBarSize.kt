package kom.raw.base_app.utilits

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout

class NavigationBarSize {
    private var systemNavBarHeight = 0
    private var navBarSize: Point


    /**
     * Zero size, so adjustBottomPadding always uses the default padding.
     */
    constructor() {
        navBarSize = Point()
    }

    constructor(context: Context) {
        //Get nav bar height if possible
        val resources: Resources = context.resources
        val orientation: Int = resources.configuration.orientation
        val resourceId: Int
        // getIdentifier returns 0 when the dimen does not exist, which gives a height of 0.
        resourceId = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        } else {
            resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
        }
        // Has a navigation bar on this device.
        systemNavBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }

        // Check if nav bar is overlapping our Views.
        navBarSize = getNavigationBarSize(context)
    }


    fun getDefaults(context: Context) {
        // With height 0, adjustBottomPadding always falls back to the default, even when a bar is
        // present.
        systemNavBarHeight = 0
        navBarSize = getNavigationBarSize(context)
    }

    fun adjustBottomPadding(
        params: DrawerLayout.LayoutParams,
        view: RelativeLayout,
        defaultHeight: Int
    ) {
        var paddingPx = 0
        // y > 0 only when the bar is at the bottom. A side bar in landscape gives x > 0 and y = 0,
        // so the default is used.
        paddingPx = if (navBarSize.y > 0) { // Has a bottom navigation bar.
            systemNavBarHeight
        } else {
            0
        }
        if (paddingPx == 0) { // Doesn't have a navigation bar or is using gesture navigation.
            // In this case, add the default padding.
            paddingPx = view.context.resources.getDimensionPixelSize(defaultHeight)
        }

        // Either we are using gesture navigation or this is a fallback value.
        params.setMargins(0, 0, 0, paddingPx)
        println("adjustBottomPadding: $paddingPx")
        view.layoutParams = params
    }

    companion object {
        private fun getNavigationBarSize(context: Context): Point {
            val appUsableSize = Point()
            val realScreenSize = Point()

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            // getSize excludes system decorations. For example, a real height of 2400 and a usable
            // height of 2280 give y = 120.
            display.getSize(appUsableSize)
            display.getRealSize(realScreenSize)

            // Difference between the real screen size and the usable app area
            return Point(realScreenSize.x - appUsableSize.x, realScreenSize.y - appUsableSize.y)
        }
    }
}
