/*
 * Keeps one process-wide instance holding the BaseApplication, its Resources and the display size,
 * and exposes static helpers for resources, view inflation, dp/px conversion, date formatting and
 * parsing, a network check, toasts and snackbars. init must run before any helper that reads
 * sInstance, because those helpers dereference it with !! and throw NullPointerException while it
 * is null. getStringData, parseData, getDataFormat and the parent-based getInflateView never touch
 * the instance. The toast and snackbar helpers catch RuntimeException and show nothing when one
 * occurs.
 */
package com.prilenix.leads._base_leadsy.application

import android.content.Context
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.google.android.material.snackbar.Snackbar
import com.prilenix.leads.R

import io.reactivex.Observable

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

import kom.raw.keyboard_events.util.KeyUtil

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime

class SingletonContext private constructor(val mContext: BaseApplication) {
    private var mScreenSize = Point()
    private val mResources: Resources
    
    init {
        this.mResources = mContext.resources
        // These values are read from the system Resources once, at construction. Nothing here
        // updates them, so a later rotation or resize is not reflected.
        mScreenSize.x = Resources.getSystem().displayMetrics.widthPixels
        mScreenSize.y = Resources.getSystem().displayMetrics.heightPixels
    }

    companion object {
        @Volatile private var sInstance: SingletonContext? = null
        
        @JvmStatic
        fun init(context: BaseApplication) {
            // Double-checked locking on the volatile field means only the first call creates the
            // instance. Later calls with another application are ignored.
            if (sInstance == null) {
                synchronized(SingletonContext::class.java){
                    if (sInstance == null) {
                        sInstance = SingletonContext(context)
                    }
                }
            }
        }


        /**
         * Without a pattern, the time is cut to the start of its day and compared with the start
         * of the day one week back. If today is the 10th, the cutoff is the 3rd at 00:00, so the
         * 4th gets relative text at day resolution while the 3rd gets an abbreviated-month date.
         * With a pattern, the untruncated instant is formatted in the default locale and time
         * zone.
         */
        fun getStringData(context: Context, dateTime: DateTime, customPatern: String?): String {
            val d = dateTime.toLocalDate().toDateTimeAtStartOfDay()
            val now = DateTime()
            val nowDayMinus = now.toLocalDate().minusWeeks(1)
            var result: String
            result = if (TextUtils.isEmpty(customPatern)) {
                if (d.isAfter(nowDayMinus.toDateTimeAtStartOfDay())) {
                    DateUtils.getRelativeTimeSpanString(d.millis, now.millis, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH).toString()
                } else {
                    DateUtils.formatDateTime(context, d.millis, DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_NO_MIDNIGHT)
                }
            } else {
                val simpleDateFormat = SimpleDateFormat(customPatern, Locale.getDefault())
                simpleDateFormat.format(Date(dateTime.millis))
            }
            return result
        }

        @JvmStatic
        fun getApplicationContext(): BaseApplication {
            return sInstance!!.mContext
        }

        @JvmStatic
        fun getResources(): Resources {
            return sInstance!!.mResources
        }

        @JvmStatic
        fun getString(stringRes: Int): String {
            return sInstance!!.mContext.getString(stringRes)
        }

        @JvmStatic
        fun getInteger(intRes: Int): Int {
            return sInstance!!.mContext.resources.getInteger(intRes)
        }

        @JvmStatic
        fun getInflateView(parrent: View, @LayoutRes layoutRes: Int, rootView: ViewGroup?): View {
            return LayoutInflater.from(parrent.context).inflate(layoutRes, rootView)
        }

        @JvmStatic
        fun getInflateView(@LayoutRes layoutRes: Int, rootView: ViewGroup?): View {
            // Wrapping the application context in AppTheme lets theme attributes in the layout
            // resolve without an Activity. As in the overload above, a non-null rootView gets the
            // view attached and is what is returned.
            return LayoutInflater.from(ContextThemeWrapper(sInstance!!.mContext, R.style.AppTheme)).inflate(layoutRes, rootView)
        }

        @JvmStatic
        fun getColor(colorRes: Int): Int {
            return sInstance!!.mResources.getColor(colorRes)
        }

        fun getAssets(): AssetManager {
            return sInstance!!.mResources.assets
        }

        @JvmStatic
        fun getDrawable(colorRes: Int): Drawable {
            return sInstance!!.mResources.getDrawable(colorRes, sInstance!!.mContext.theme)
        }

        fun getTheme(): Resources.Theme {
            return sInstance!!.mContext.theme
        }

        @JvmStatic
        fun getDimenPixel(dimenRes: Int): Int {
            return sInstance!!.mResources.getDimensionPixelSize(dimenRes)
        }

        @JvmStatic
        fun getScreenSize(): Point {
            return sInstance!!.mScreenSize
        }

        /* the same as getScreenSize() and getApplicationContext(), read as properties */
        val screenSize: Point @JvmName("screenSize") get() = getScreenSize()
        val applicationContext: BaseApplication @JvmName("applicationContext") get() = getApplicationContext()

        /* emits whether the device has a connected network */
        @JvmStatic
        fun isNetworkAvailableObservable(): Observable<Boolean> = Observable.fromCallable {
            (getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
        }

        fun dpToPx(dp: Int): Float {
            val displayMetrics = SingletonContext.getResources().displayMetrics
            // Scales by the display density: at density 2.0, 10 dp gives 20.0 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
        }

        fun pxToDp(dp: Int): Float {
            val displayMetrics = SingletonContext.getResources().displayMetrics
            // Divides by the density: 30 at density 3.0 gives 10.0.
            return dp.toFloat() / displayMetrics.density
        }

        @Throws(ParseException::class)
        @JvmStatic
        fun parseData(pattern: String, data: String?): Date {
            // A null data throws NullPointerException before parsing, and text the pattern cannot
            // read throws ParseException. Parsing happens in GMT through getDataFormat.
            return Objects.requireNonNull(SingletonContext.getDataFormat(pattern).parse(data!!))
        }

        fun getDataFormat(pattern: String): DateFormat{
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            // A new formatter is made on each call and fixed to GMT, so results do not depend on
            // the device time zone and no instance is shared between callers.
            format.timeZone = TimeZone.getTimeZone("GMT")
            return format
        }

        @JvmStatic
        fun displayToastMessage(message: String) {
            try {
                // A RuntimeException, such as one raised on a thread without a Looper, is
                // swallowed and no toast appears.
                Toast.makeText(SingletonContext.getApplicationContext(), message, Toast.LENGTH_LONG).show()
            } catch (e: RuntimeException) {
            }

        }

        @JvmStatic
        fun displayToastMessage(message: String, duration: Int) {
            try {
                Toast.makeText(sInstance!!.mContext, message, duration).show()
            } catch (e: RuntimeException) {
            }

        }

        @JvmStatic
        fun displaySnackbar(view: View, message: String) {
            try {
                // Hide the keyboard.
                KeyUtil.hideKeyboard(getApplicationContext(), view)

                // Snackbar treats a positive duration as milliseconds, so this shows for five
                // seconds.
                SingletonContext.displaySnackbar(view, message, 5000)
            } catch (e: RuntimeException) {
            }

        }

        @JvmStatic
        fun displaySnackbar(view: View, message: String, duration: Int) {
            try {
                // Hide the keyboard.
                KeyUtil.hideKeyboard(getApplicationContext(), view)

                val bar = Snackbar.make(view, message, duration)
                        .setAction("Action", null)
                val snackBarView = bar.view
                // Recolours Material's internal text view. If that lookup or cast fails, the
                // exception is caught below and the snackbar is not shown.
                val snackBarTextView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
                snackBarTextView.setTextColor(SingletonContext.getColor(R.color.textWhite))
                bar.show()
            } catch (e: RuntimeException) {
            }

        }
    }
}
