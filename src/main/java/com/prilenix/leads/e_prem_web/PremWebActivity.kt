/*
 * Shows a web page whose URL comes from saved state or the launch intent, and finishes at once if
 * that URL is empty. A load-state watcher switches between the progress bar, the error panel and
 * the web view. A subscription, live from onResume to onPause, sets the activity title to the URL
 * of each finished load. onCreate must bind views and inject the theme model before initView and
 * the first load, because both read them. newInstance builds the launching intent, and getUrl adds
 * a scheme before loading.
 */
package com.prilenix.leads.e_prem_web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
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
import butterknife.Unbinder
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment
import com.prilenix.leads._base_leadsy.view.BaseActivity
import java.util.Locale
import javax.inject.Inject
import kom.raw.base_app.utilits.PackageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.rx_webview.common.LoggingInterceptor
import kom.raw.rx_webview.rx.KomWebViewStateChangeEvent
import kom.raw.rx_webview.rx.RxPowerWebView
import kom.raw.rx_webview.view.KomWebView
import kom.raw.rx_webview.view.LoadStateWatcher
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.observers.Subscribers
import timber.log.Timber

class PremWebActivity : BaseActivity() {
    /**
     * Held so onDestroy can release the ButterKnife bindings; it stays null until onCreate binds.
     */
    private var mUnbinder: Unbinder? = null

    @Inject
    lateinit var mThemeModel: PremWebModel

    @Inject
    lateinit var mRxSharedPreferences: RxSharedPreferences

    @BindView(R.id.webview)
    lateinit var mWebView: KomWebView

    @BindView(R.id.rl_errorView)
    lateinit var mErrorView: RelativeLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.error_message)
    lateinit var mErrorMessage: TextView

    @BindView(R.id.tv_action_visit_web)
    lateinit var mShowWebActivity: TextView
    /**
     * A non-null placeholder until onResume replaces it; onPause unsubscribes it, so at most one
     * state subscription is live.
     */
    private var subscription: Subscription = Subscribers.empty<Any>()

    /**
     * The URL as received, before getUrl adds any scheme; this raw form is what gets saved and
     * restored.
     */
    private var mWebUrl: String? = null

    @OnClick(R.id.reload_button, R.id.tv_action_close, R.id.tv_action_visit_web)
    fun onClick(view: View) {
        when (view.id) {
            R.id.reload_button -> mWebView.reload()
            R.id.tv_action_visit_web-> {
                try {
                    PackageUtility.showByUrlPackage(getString(R.string.PREVIEW_ROYALTIE), this)
                } catch (e: Throwable) { }
            }
            R.id.tv_action_close ->  finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_prem)
        // The callback only reads mWebView when back is pressed, so it can be registered before
        // ButterKnife binds the views. Back steps through web history first, then closes the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                } else if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
        mUnbinder = ButterKnife.bind(this)
        DaggerPremWebComponent.builder()
                .appComponent( BaseApplication.Companion.getAppComponent())
                .premWebModule(PremWebModule())
                .build()
                .inject(this)
        // Saved state wins over the intent, so after recreation the intent extra is not read
        // again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(WEB_URL)) {
                mWebUrl = savedInstanceState.getString(WEB_URL)
            }
        } else {
            if (intent.extras != null){
                val bundle = intent.extras
                if (bundle!!.containsKey(WEB_URL)) {
                    mWebUrl = bundle.getString(WEB_URL)
                }
            }
        }
        // With no URL the rest is skipped, so no watcher is attached and nothing loads.
        if (RawTextUtils.isEmpty(mWebUrl)) {
            finish()
        } else {
            initView()
            val userAgent = mWebView.getSettings().userAgentString
            mWebView.getSettings().setUserAgentString(userAgent)
            mWebView.interceptors().toMutableList().add(LoggingInterceptor())
            // Attached before loadUrl so the watcher also sees onStarted for the first load.
            mWebView.loadStateWatchers().add(viewBindingLoadStateWatcher)
            val url = getUrl(mWebUrl)
            mWebView.loadUrl(url!!)
            // Runs on every onCreate that has a URL, recreation included, so the dialog can appear
            // again after a configuration change.
            showPreviewDialog(mRxSharedPreferences.getString("ACCOUNT_EMAIL").get())
        }
    }

    private fun initView() {


        // The full-screen theme is applied only on API 23 and above; older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(window,
                    R.color.layout_background, null,
                    null)
        }
        // colorPrimary must be a string that Color.parseColor accepts, such as "#RRGGBB", or this
        // throws IllegalArgumentException.
        mShowWebActivity.setTextColor(Color.parseColor(mThemeModel.colorPrimary.get()))
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable,
                Color.parseColor(mThemeModel.colorPrimary.get()))

    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
        // WebView timers are process-wide, so resuming and pausing them here affects every WebView
        // in the app.
        mWebView.resumeTimers()
        // A fresh subscription on each resume pairs with the unsubscribe in onPause.
        subscription = createUrlStringSubscription()
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
        mWebView.pauseTimers()
        subscription.unsubscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(WEB_URL, mWebUrl)
    }

    override fun onDestroy() {
        // The web view is destroyed before unbinding and before super, while the bound reference
        // is still in place.
        mWebView.destroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
        super.onDestroy()
    }

    /**
     * Keeps only FINISHED state events and maps each to its URL, so the title shows the loaded
     * address, not the page's own title.
     */
    fun createUrlStringSubscription(): Subscription {
        return RxPowerWebView.changeState(mWebView)!!
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter { event: KomWebViewStateChangeEvent? -> event!!.state() == KomWebViewStateChangeEvent.State.FINISHED }
                .map { obj: KomWebViewStateChangeEvent? -> obj!!.url() }
                .subscribe { title: String? -> setTitle(title) }
    }

    fun showPreviewDialog(email: String?) {

        val dialogTitle = getString(R.string.identical_emails)
        // The stored account email is formatted into the localized description; a missing
        // preference value simply fills the placeholder with whatever get() returns.
        val dialogSubTitle = String.format(Locale.getDefault(),
                getString(R.string.pem_web_description), email)
        val okTitle = getString(R.string.ok)
        val primaryColor = Color.parseColor(mThemeModel.colorPrimary.get())
        val dialogFragment = ConfirmOrCancelDialogFragment.newInstance(dialogTitle,
                dialogSubTitle, okTitle, true, false, true, primaryColor)
        dialogFragment.show(this, supportFragmentManager, "$TAG dialog ")
    }

    /**
     * onStarted clears the error panel and shows the progress bar, but it does not reveal the web
     * view. onProgressChanged or onFinished reveals it, and onError hides it in favour of the
     * error panel.
     */
    val viewBindingLoadStateWatcher: LoadStateWatcher = object : LoadStateWatcher() {
            override fun onStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                mProgressBar.progress = 0
                mProgressBar.visibility = View.VISIBLE
                mErrorView.visibility = View.GONE
            }

            override fun onFinished(webView: WebView, url: String?) {
                mWebView.visibility = View.VISIBLE
                mErrorView.visibility = View.GONE
                mProgressBar.visibility = View.GONE
            }

            override fun onError(webView: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                mErrorMessage.text = description
                mProgressBar.visibility = View.GONE
                mErrorView.visibility = View.VISIBLE
                mWebView.visibility = View.GONE
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // Shows the page early once loading passes 80, e.g. progress 81 reveals it, 80
                // does not.
                if (newProgress > 80 && mWebView.visibility != View.VISIBLE) {
                    mWebView.visibility = View.VISIBLE
                }
                mProgressBar.progress = newProgress
            }
        }

    companion object {

        val TAG: String = PremWebActivity::class.java.simpleName

        @JvmStatic
        fun newInstance(context: Context?, url: String?): Intent {
            Timber.d("WEB URL IS: %s", url)
            val intent = Intent(context, PremWebActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(WEB_URL, url)
            return intent
        }

        /**
         * One key serves both the intent extra and the saved-state bundle.
         */
        private const val WEB_URL = "WEB_URL"
        fun getUrl(url: String?): String? {
            var url: String? = url
            if (!RawTextUtils.isEmpty(url)) {
                if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://$url"
                }
            }
            return url
        }
    }
}
