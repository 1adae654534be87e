/*
 * Shows one web page in a KomWebView, taking the URL from saved state or, failing that, from the
 * launching intent's extra. A load-state watcher switches between the progress bar, the page and
 * an error panel. While the activity is resumed, an Rx subscription sets the window title to the
 * URL of each finished load. Back first steps through the web history and only then finishes the
 * activity.
 */
package com.prilenix.leads._base_leadsy.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.prilenix.leads.R

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.rx_webview.common.LoggingInterceptor
import kom.raw.rx_webview.rx.KomWebViewStateChangeEvent
import kom.raw.rx_webview.rx.RxPowerWebView
import kom.raw.rx_webview.view.KomWebView
import kom.raw.rx_webview.view.LoadStateWatcher

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.observers.Subscribers

class WebActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.webview)
    var mWebView: KomWebView? = null
    /**
     * Read under the URL key. An empty value finishes the activity in onCreate.
     */
    private var mUrl: String? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var mProgressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.rl_errorView)
    var mErrorView: RelativeLayout? = null

    @JvmField
    @BindView(R.id.error_message)
    var mErrorMessage: TextView? = null

    /**
     * Starts as an empty subscription, so onPause works even before the first onResume.
     */
    private var subscription: Subscription? = Subscribers.empty<Any>()

    /**
     * Drives all visibility changes for the progress bar, error panel and web view.
     */
    val viewBindingLoadStateWatcher: LoadStateWatcher = object : LoadStateWatcher() {
        override fun onStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            mProgressBar!!.progress = 0
            mProgressBar!!.visibility = View.VISIBLE
            mErrorView!!.visibility = View.GONE
        }

        override fun onFinished(webView: WebView, url: String?) {
            mWebView!!.visibility = View.VISIBLE
            mErrorView!!.visibility = View.GONE
            mProgressBar!!.visibility = View.GONE
        }

        override fun onError(
            webView: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Hides the page and shows the error panel with the description; the reload button
            // retries.
            mErrorMessage!!.text = description
            mProgressBar!!.visibility = View.GONE
            mErrorView!!.visibility = View.VISIBLE
            mWebView!!.visibility = View.GONE
        }

        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            // Shows the page before loading finishes, for example at progress 81.
            if (newProgress > 80) {
                if (mWebView!!.visibility != View.VISIBLE) mWebView!!.visibility = View.VISIBLE
            }
            mProgressBar!!.progress = newProgress
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kom_web)

        // The callback only dereferences mWebView when back is pressed, which is after the
        // ButterKnife binding below.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mWebView!!.canGoBack()) {
                        mWebView!!.goBack()
                    } else {
                        finish()
                    }
                }
            })

        // Must run before any use of the bound views below.
        ButterKnife.bind(this)
        if (savedInstanceState != null && savedInstanceState.containsKey(URL)) {
            mUrl = savedInstanceState.getString(URL)
        } else {
            val extras = intent.extras
            if (extras != null && extras.containsKey(URL)) {
                mUrl = extras.getString(URL)
            }
        }
        if (RawTextUtils.isEmpty(mUrl)) {
            finish()
        } else {
            mWebView!!.settings.userAgentString = mWebView!!.settings.userAgentString
            mWebView!!.settings.loadWithOverviewMode = true
            mWebView!!.settings.useWideViewPort = true
            mWebView!!.interceptors().add(LoggingInterceptor())
            // Registered before loadUrl so the watcher sees the first load starting.
            mWebView!!.loadStateWatchers().add(viewBindingLoadStateWatcher)
            mWebView!!.loadUrl(mUrl!!)
        }
    }

    @OnClick(R.id.reload_button)
    fun onClick(view: View) {
        when (view.id) {
            R.id.reload_button -> {
                mWebView!!.reload()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mWebView!!.onResume()
        mWebView!!.resumeTimers()
        // Creates a new subscription on each resume, and onPause cancels it, so at most one is
        // active.
        subscription = createUrlStringSubscription()
    }

    override fun onPause() {
        super.onPause()
        mWebView!!.onPause()
        mWebView!!.pauseTimers()
        if (subscription != null) {
            subscription?.unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView!!.destroy()
    }

    /**
     * Keeps only FINISHED events and uses their URL as the activity title.
     */
    private fun createUrlStringSubscription(): Subscription? {
        return RxPowerWebView.changeState(mWebView!!)
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.filter { event -> event!!.state() == KomWebViewStateChangeEvent.State.FINISHED }
            ?.map { event -> event!!.url() }
            ?.subscribe { url -> title = url }
    }

    companion object {
        private const val URL = "URL"
        @JvmStatic
        fun newInstance(context: Context?, url: String?): Intent {
            val intent = Intent(context, WebActivity::class.java)
            // If a WebActivity is already in the task, the activities above it are cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(URL, url)
            return intent
        }

        val TAG: String = WebActivity::class.java.simpleName
    }
}
