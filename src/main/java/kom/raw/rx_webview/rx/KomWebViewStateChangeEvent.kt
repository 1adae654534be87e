/*
 * Immutable value describing one load-state change of a KomWebView. The companion factories build
 * each State variant and fill the fields it does not use with 0 or null; the private constructor
 * makes them the only way to create an event. equals, hashCode and toString work over these
 * fields. KomWebViewStateChangeEventOnSubscribe creates these events from watcher callbacks.
 */
package kom.raw.rx_webview.rx

import android.graphics.Bitmap
import android.text.TextUtils
import kom.raw.rx_webview.view.KomWebView

class KomWebViewStateChangeEvent private constructor (private val mView: KomWebView, private val mState: State,
                                                      private val mProgress: Int, private val mUrl: String?,
                                                      private val mFavicon: Bitmap?, private val mErrorCode: Int,
                                                      private val mDescription: String?) {

    fun view(): KomWebView = mView

    fun state(): KomWebViewStateChangeEvent.State = mState

    fun progress(): Int = mProgress

    fun url(): String? = mUrl

    fun favicon(): Bitmap? = mFavicon

    fun errorCode(): Int = mErrorCode

    fun description(): String? = mDescription

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is KomWebViewStateChangeEvent) {
            return false
        } else {
            val event = other
            // The view is compared by reference. State, progress and error code are compared by
            // value, and url and description through TextUtils.equals, so two null strings count
            // as equal.
            return event.view() === this.view() &&
                    event.state() == this.mState &&
                    event.progress() == this.mProgress &&
                    TextUtils.equals(this.mUrl, event.url()) &&
                    event.favicon() == this.mFavicon &&
                    event.errorCode() == this.mErrorCode &&
                    TextUtils.equals(this.mDescription, event.description())
        }
    }

    /**
     * Starts at 17 and folds in each field with multiplier 7, letting Int overflow wrap. Null url,
     * favicon or description are skipped rather than hashed. A progress event with view hash v,
     * state hash s and progress p therefore gives (((17*7+v)*7+s)*7+p)*7+0.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 7 * result + this.view().hashCode()
        result = 7 * result + this.mState.hashCode()
        result = 7 * result + this.mProgress
        if (this.mUrl != null) {
            result = 7 * result + this.mUrl.hashCode()
        }

        if (this.mFavicon != null) {
            result = 7 * result + this.mFavicon.hashCode()
        }

        result = 7 * result + this.mErrorCode
        if (this.mDescription != null) {
            result = 7 * result + this.mDescription.hashCode()
        }

        return result
    }

    /**
     * The view is left out of the text, so events with equal fields from different views print the
     * same.
     */
    override fun toString(): String {
        return "KomWebViewStateChangeEvent {" +
                "mState=" + this.mState +
                ", mUrl=" + this.mUrl +
                ", mFavicon=" + this.mFavicon +
                ", mProgress=" + this.mProgress +
                ", mErrorCode=" + this.mErrorCode +
                ", mDescription=" + this.mDescription + '}'
    }

    enum class State {
        STARTED,
        FINISHED,
        PROGRESS,
        ERROR,
    }

    companion object {

        /**
         * A start event has progress 0, errorCode 0 and a null description. Only PROGRESS events
         * carry a progress value, and only ERROR events carry an errorCode and description.
         */
        fun start(view: KomWebView, url: String?, favicon: Bitmap?): KomWebViewStateChangeEvent =
                KomWebViewStateChangeEvent(view, State.STARTED, 0, url, favicon, 0, null)

        /**
         * The failing url goes into the url field, so url() returns it for ERROR events.
         */
        fun error(view: KomWebView, errorCode: Int, description: String?, failingUrl: String?): KomWebViewStateChangeEvent =
                KomWebViewStateChangeEvent(view, State.ERROR, 0, failingUrl, null, errorCode, description)

        fun finish(view: KomWebView, url: String?): KomWebViewStateChangeEvent =
                KomWebViewStateChangeEvent(view, State.FINISHED, 0, url, null, 0, null)

        fun progress(view: KomWebView, newProgress: Int): KomWebViewStateChangeEvent =
                KomWebViewStateChangeEvent(view, State.PROGRESS, newProgress, null, null, 0, null)

    }
}
