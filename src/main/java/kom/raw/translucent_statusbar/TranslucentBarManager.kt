package kom.raw.translucent_statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Draws a screen under the status bar: the bar gets the given colour (usually transparent) and the
 * screen's view is padded down by the bar's height, so its background shows behind the bar while
 * its content stays below it.
 */
class TranslucentBarManager {

    constructor(activity: Activity?)

    constructor(fragment: Fragment?)

    fun transparent(fragment: Fragment, view: View?, @ColorRes color: Int) =
        transparent(fragment.requireActivity(), view, color)

    fun transparent(activity: Activity, view: View?, @ColorRes color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = ContextCompat.getColor(activity, color)
        if (view != null) {
            view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
        }
    }

    private fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
