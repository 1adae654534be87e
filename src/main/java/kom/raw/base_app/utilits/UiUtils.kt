/*
 * Groups small view helpers: mapping a boolean list to a position, random numbers, closing
 * cursors, removing layout listeners, and bulk visibility and text resets. It also has cleanUp
 * overloads that detach listeners, drawable callbacks and bitmaps before views are dropped. Which
 * cleanUp runs depends on the argument's static type. The ViewGroup, ViewPager and ImageView
 * versions first call the View version and then do their own extra work.
 */
package kom.raw.base_app.utilits

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.util.Random

object UiUtils {
    /**
     * Returns the 1-based position of the first false among the first five values. It returns -1
     * when the first false is sixth or later, when all values are true, or when none are passed.
     * Example: (true, false, true) returns 2.
     */
    @JvmStatic
    fun switchBoolean(vararg values: Boolean): Int {
        val n = values.size
        // Validate boolean array length
        if (n > 0) {
            for (i in 0..n-1) {
                if (!values[i]) {
                    when (i) {
                        0 -> {
                            Log.d("UiUtils switchBoolean:", "2")
                            return 1
                        }
                        1 -> {
                            Log.d("UiUtils switchBoolean:", "3")
                            return 2
                        }
                        2 -> {
                            Log.d("UiUtils switchBoolean:", "4")
                            return 3
                        }
                        3 -> {
                            Log.d("UiUtils switchBoolean:", "5")
                            return 4
                        }
                        4 -> {
                            Log.d("UiUtils switchBoolean:", "6")
                            return 5
                        }
                        5 -> {
                            Log.d("UiUtils switchBoolean:", "1")
                            return -1
                        }
                        else -> {
                            Log.d("UiUtils switchBoolean:", "1")
                            return -1
                        }
                    }
                }
            }
        } else {
            return -1
        }
        return -1
    }

    /**
     * The result lies between start and start + maxL - 1. maxL must be positive, or nextInt throws
     * IllegalArgumentException. A new Random is created on each call.
     */
    fun randomInt(maxL: Int, start: Int): Int {
        val rand = Random()
        return rand.nextInt(maxL) + start
    }

    /**
     * Close provided cursor silently.
     *
     * @param cursor Cursor
     */
    @JvmStatic
    fun closeCursorSilently(cursor: Cursor?) {
        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
    }

    @JvmStatic
    fun removeOnGlobalLayoutListener(v: View?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        if (v == null || listener == null) return
        v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View) {
        for (view in views)
            view.visibility = visibility
    }

    /**
     * Null entries are skipped, and the others get empty text.
     */
    fun resetEditViews(vararg views: EditText?) {
        if (!views.isNullOrEmpty()) {
            for (editText in views) {
                editText?.setText("")
            }
        }
    }

    @JvmStatic
    fun <IMAGEVIEW : ImageView?> clear(imageview: IMAGEVIEW) {
        // Like the other clear overloads, the non-null assertion throws NullPointerException when
        // passed null. Only the background is cleared, not the image drawable.
        imageview!!.background = null
    }

    @JvmStatic
    fun <TEXTVIEW : TextView?> clear(textview: TEXTVIEW) {
        textview!!.text = ""
    }

    @JvmStatic
    fun <LISTVIEW : ListView?> clear(listview: LISTVIEW, layoutParams: ViewGroup.LayoutParams?) {
        listview!!.adapter = null
        listview.layoutParams = layoutParams
    }


    @JvmStatic
    fun <VIEW : View?> cleanUp(view: VIEW) {
        // Detaches the old background's callback before dropping it, then removes the touch, click
        // and long-click listeners.
        cleanUp(view!!.background)
        view.background = null
        view.setOnTouchListener(null)
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }

    fun <VIEW : View?> cleanUpClicks(view: VIEW) {
        view!!.setOnTouchListener(null)
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }


    @JvmStatic
    fun <VIEW : ViewGroup?> cleanUp(view: VIEW) {
        cleanUp(view as View)
        // getChildAt is typed View, so each child goes to the View overload. Children lose their
        // background and listeners, but groups nested inside them are not walked.
        for (i in 0 until view!!.childCount) {
            cleanUp(view!!.getChildAt(i))
        }
        // Children are removed without requesting a new layout pass.
        view.removeAllViewsInLayout()
    }

    @JvmStatic
    fun <VIEW : ViewPager?> cleanUp(view: VIEW) {
        cleanUp(view as ViewGroup)
        // Runs after the ViewGroup cleanup, so the pager's children are already removed when its
        // listener is cleared.
        view.setOnPageChangeListener(null)

    }

    fun <TYPE, WEAK : WeakReference<TYPE?>?> cleanUp(reference: WEAK?) {
        if (reference != null) {
            reference.clear()
        }
    }

    @JvmStatic
    fun <DRAWABLE : Drawable?> cleanUp(drawable: DRAWABLE?) {
        if (drawable != null) {
            // Clearing the callback stops the drawable from holding a reference to its host view.
            drawable.callback = null
        }
    }

    @JvmStatic
    fun <BITMAP : Bitmap?> cleanUp(bitmap: BITMAP?) {
        if (bitmap != null) {
            // The bitmap must not be drawn or read after this call.
            bitmap.recycle()
        }
    }

    /**
     * Cleanup provided AppCompatImageView.
     *
     * @param view AppCompatImageView
     */
    @JvmStatic
    fun <VIEW : ImageView?> cleanUp(view: VIEW) {
        cleanUp(view as View)
        // The View cleanup only clears the background, so the image drawable's callback is cleared
        // here before the drawable is removed.
        cleanUp(view.drawable)
        view.setImageDrawable(null)
    }

}
