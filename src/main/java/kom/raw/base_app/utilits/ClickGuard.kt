package kom.raw.base_app.utilits

import android.os.SystemClock
import android.view.View

/**
 * Guards a view against repeated taps: after [guard], a click that comes within [WATCH_PERIOD] ms
 * of the last accepted one is dropped. The view's click listener must be set before guard is called.
 */
class ClickGuard private constructor(private val mListener: View.OnClickListener) : View.OnClickListener {

    private var mLastClick: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (mLastClick != 0L && now - mLastClick < WATCH_PERIOD) return
        mLastClick = now
        mListener.onClick(v)
    }

    companion object {
        const val WATCH_PERIOD = 1000L

        /**
         * Wraps the click listener currently set on the view. A view without a listener is left as
         * it is; a view guarded already is not wrapped again.
         */
        fun guard(view: View) {
            val listener = getOnClickListener(view) ?: return
            if (listener is ClickGuard) return
            view.setOnClickListener(ClickGuard(listener))
        }

        // View keeps its click listener in the package-private ListenerInfo.
        private fun getOnClickListener(view: View): View.OnClickListener? = try {
            val infoField = View::class.java.getDeclaredField("mListenerInfo")
            infoField.isAccessible = true
            val info = infoField.get(view)
            if (info == null) null else {
                val listenerField = info.javaClass.getDeclaredField("mOnClickListener")
                listenerField.isAccessible = true
                listenerField.get(info) as View.OnClickListener?
            }
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
