/*
 * Builds and drives the social-share screen: inflates its layout at construction, binds the
 * widgets, fills them from a ShareSocialModel, and switches the Facebook and LinkedIn sections
 * between logged-out and logged-in states. User input leaves only through four PublishSubjects,
 * exposed as Observables: switch toggles, other clicks, and row clicks from the two page adapters.
 * attachView must run before any method that touches a bound field, because ButterKnife fills
 * those fields and wires the click handler there. detachView unbinds them again.
 */
package com.prilenix.leads.f_share.Social.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.facebook.login.widget.LoginButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.share.ShareFacebookSocialFile
import com.prilenix.leads._base_leadsy.eventbus.share.ShareLinkedInSocialFile
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_share.Social.ShareSocialFragment
import com.prilenix.leads.f_share.Social.list.SocialFacebookListAdapter
import com.prilenix.leads.f_share.Social.list.SocialLinkedInListAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils

class ShareSocialView(context: ShareSocialFragment) : BaseParamsView(), BaseView {

    /**
     * Carries the view id of every click that is not one of the six switches, such as home, post,
     * the two update labels and the LinkedIn login button.
     */
    private val mOnClicks = PublishSubject.create<Int>()
    /**
     * Carries only the id of the toggled switch, not its new checked state.
     */
    private val mOnSwitchToClick = PublishSubject.create<Int>()
    private val mItemClick = PublishSubject.create<ShareFacebookSocialFile>()
    private val mLinkedInItemClick = PublishSubject.create<ShareLinkedInSocialFile>()
    /**
     * The adapters get the subjects directly, so row clicks are pushed straight into the streams
     * that itemClicks and itemLinkedInClicks expose.
     */
    private val mListAdapter = SocialFacebookListAdapter(mItemClick)
    private val mLinkedInListAdapter = SocialLinkedInListAdapter(mLinkedInItemClick)

    /**
     * Null until attachView runs; detachView uses it to release the bindings.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * All lateinit fields are filled by ButterKnife.bind in attachView, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.cl_base)
    lateinit var mBase: CoordinatorLayout

    @BindView(R.id.app_bar_layout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.recycler_view_list)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_linkedIn_list)
    lateinit var mRecyclerViewLinkedIn: RecyclerView

    @BindView(R.id.btn_facebookLoginButton)
    lateinit var mLoginButton: LoginButton

    @BindView(R.id.rl_linkedInLoginButtonContainer)
    lateinit var mLinkedInLoginButtonContainer: RelativeLayout

    @BindView(R.id.btn_linkedInLoginButton)
    lateinit var mLinkedInLoginButton: Button

    @BindView(R.id.tv_update_facebook)
    lateinit var mUpdateFacebook: TextView

    @BindView(R.id.tv_update_linkedid)
    lateinit var mUpdateLinkedIn: TextView

    @BindView(R.id.tv_pagesContainer)
    lateinit var mFacebookPagesContainer: ConstraintLayout

    @BindView(R.id.tv_lInPagesContainer)
    lateinit var mLinkedInPagesContainer: ConstraintLayout

    @BindView(R.id.base_instagramContainer)
    lateinit var mInstagramContainer: ConstraintLayout

    @BindView(R.id.sw_facebook)
    lateinit var mSwFacebook: SwitchCompat

    @BindView(R.id.sw_linkedIn)
    lateinit var mSwLinkedIn: SwitchCompat

    @BindView(R.id.sw_facebookBusiness)
    lateinit var mSwFacebookBusiness: SwitchCompat

    @BindView(R.id.sw_linkedInBusiness)
    lateinit var mSwLinkedInBusiness: SwitchCompat

    @BindView(R.id.sw_twitter)
    lateinit var mSwTwitter: SwitchCompat

    @BindView(R.id.sw_instagram)
    lateinit var mSwInstagram: SwitchCompat

    @BindView(R.id.ed_prefix)
    lateinit var mPrefix: EditText

    @BindView(R.id.tv_postfix)
    lateinit var mPostfix: TextView

    @BindView(R.id.tv_post)
    lateinit var mPost: MaterialButton

    @BindView(R.id.webView)
    lateinit var webview: WebView

    fun onClicks(): Observable<Int> = mOnClicks
    fun itemSwitchToClick(): Observable<Int> =mOnSwitchToClick
    fun itemClicks(): Observable<ShareFacebookSocialFile> = mItemClick
    fun itemLinkedInClicks(): Observable<ShareLinkedInSocialFile> = mLinkedInItemClick

    /**
     * Returns the single root view that was inflated when this object was constructed.
     */
    fun view(): View {
        return snackbarView
    }

    fun initView(model: ShareSocialModel) {
        // The full-screen light theme helper is applied only on API 23 (M) and later; older
        // devices keep the window theme unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window,
                    R.color.transparent,
                    null, null)
        }

        // Sets the title color for both the collapsed and the expanded toolbar states, so it does
        // not change while the app bar collapses.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))

        setupCollapsingToolbar(mToolbar, mActionBar)
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        mToolbar.setTitle(R.string.post_fragment_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
        toolbarLeftImageActionParams(mHome)

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        initList(mListAdapter, mRecyclerView)
        // Both lists start at the top, and nested scrolling is turned off so they scroll with the
        // outer coordinator layout instead of on their own.
        mRecyclerView.smoothScrollToPosition(0)
        mRecyclerView.isNestedScrollingEnabled = false

        initList(mLinkedInListAdapter, mRecyclerViewLinkedIn)
        mRecyclerViewLinkedIn.smoothScrollToPosition(0)
        mRecyclerViewLinkedIn.isNestedScrollingEnabled = false

        mSwFacebook.isChecked = model.isShareFacebook
        mSwLinkedIn.isChecked = model.isShareLinkedIn
        mSwTwitter.isChecked = model.isShareTwitter

        // Instagram is offered only when a file is being shared. Otherwise the switch and the
        // model flag are both forced to false, so an earlier true value cannot carry over into the
        // share.
        if(model.isShareFile) {
            mInstagramContainer.visibility = View.VISIBLE
            mSwInstagram.isChecked = model.isShareInstagram
        } else {
            mInstagramContainer.visibility = View.GONE
            mSwInstagram.isChecked = false
            model.isShareInstagram = false
        }

        mPrefix.setText(model.getPrefix())
        mPostfix.setText(model.getPostfix())

        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any other string.
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        mUpdateFacebook.setTextColor(colorPrimary)
        mUpdateLinkedIn.setTextColor(colorPrimary)

    }

    /**
     * Logged in shows the update label and the switch and hides the login button. Logged out does
     * the reverse and sets up the button.
     */
    fun loginFacebookLogic(model: ShareSocialModel) {
        if(model.isFacebookLoggedIn) {
            mUpdateFacebook.visibility = View.VISIBLE
            mSwFacebook.visibility = View.VISIBLE
            mLoginButton.visibility = View.GONE
        } else {
            mUpdateFacebook.visibility = View.GONE
            mSwFacebook.visibility = View.GONE
            mLoginButton.visibility = View.VISIBLE
            // Attaches the login button to the model's fragment, so the SDK login flow is started
            // from that fragment.
            mLoginButton.setFragment(model.getFragment())

            // These are the Facebook permissions the login requests, covering page listing, page
            // engagement and posting to pages and groups.
            mLoginButton.setPermissions("pages_show_list", "publish_to_groups", "pages_read_engagement", "pages_manage_posts")
        }
    }

    /**
     * getFacebookPages is used without a null check, unlike getLinkedInPages below. An empty list
     * hides the section, clears the adapter, and collapses the list to zero height at full width.
     */
    fun initLists(model: ShareSocialModel) {
        val pages = model.getFacebookPages()
        if(pages.size > 0) {
            mFacebookPagesContainer.visibility = View.VISIBLE
            mListAdapter.setData(pages)
            // Replaces the list's layout params entirely, so the model sizes the list from the row
            // count; for example, 3 pages gives getListParams(3).
            mRecyclerView.layoutParams = model.getListParams(pages.size)
        } else {
            mFacebookPagesContainer.visibility = View.GONE
            mListAdapter.clearData()
            mRecyclerView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        }
    }

    /**
     * Mirrors the Facebook logic, but toggles the container around the custom LinkedIn button
     * instead of an SDK login button.
     */
    fun loginLinkedInLogic(model: ShareSocialModel) {
        if(model.isLinkedInLoggedIn) {
            mUpdateLinkedIn.visibility = View.VISIBLE
            mSwLinkedIn.visibility = View.VISIBLE
            mLinkedInLoginButtonContainer.visibility = View.GONE
        } else {
            mUpdateLinkedIn.visibility = View.GONE
            mSwLinkedIn.visibility = View.GONE
            mLinkedInLoginButtonContainer.visibility = View.VISIBLE
        }
    }

    fun initLinkedInLists(model: ShareSocialModel) {
        val pages = model.getLinkedInPages()
        // A null list and an empty list are handled the same way, by hiding and collapsing the
        // section.
        if(pages != null && pages.size > 0) {
            mLinkedInPagesContainer.visibility = View.VISIBLE
            // toMutableList hands the adapter a new list rather than the model's own one.
            mLinkedInListAdapter.setData(pages.toMutableList())
            mRecyclerViewLinkedIn.layoutParams = model.getLinkedInListParams(pages.size)
        } else {
            mLinkedInPagesContainer.visibility = View.GONE
            mLinkedInListAdapter.clearData()
            mRecyclerViewLinkedIn.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        }
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, snackbarView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the progress bar's layout space, so hiding it does not shift the content
        // around it.
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Each listed id routes into onClick. The Facebook LoginButton is not listed, so the SDK
     * widget handles its own clicks.
     */
    @OnClick(R.id.iv_home,
            R.id.tv_post,
            R.id.sw_facebook,
            R.id.sw_linkedIn,
            R.id.sw_twitter,
            R.id.sw_instagram,
            R.id.sw_facebookBusiness,
            R.id.sw_linkedInBusiness,
            R.id.tv_update_facebook,
            R.id.tv_update_linkedid,
            R.id.btn_linkedInLoginButton)
    override fun onClick(view: View) {
        // The six switch ids go to the switch stream; every other id falls through to mOnClicks.
        when (view.id) {
            R.id.sw_facebook -> {
                mOnSwitchToClick.onNext(R.id.sw_facebook)
            }
            R.id.sw_linkedIn -> {
                mOnSwitchToClick.onNext(R.id.sw_linkedIn)
            }
            R.id.sw_twitter -> {
                mOnSwitchToClick.onNext(R.id.sw_twitter)
            }
            R.id.sw_instagram -> {
                mOnSwitchToClick.onNext(R.id.sw_instagram)
            }
            R.id.sw_facebookBusiness -> {
                mOnSwitchToClick.onNext(R.id.sw_facebookBusiness)
            }
            R.id.sw_linkedInBusiness -> {
                mOnSwitchToClick.onNext(R.id.sw_linkedInBusiness)
            }
            else -> {
                mOnClicks.onNext(view.id)
            }
        }
    }

    /**
     * Passes the business-pages switch state to the Facebook adapter so its rows can reflect it.
     */
    fun changeFacebookStateOfBusinessPagers(isChecked: Boolean) {
        mListAdapter.updateState(isChecked)
    }

    /**
     * Same as above for the LinkedIn page rows.
     */
    fun changeLinkedInStateOfBusinessPagers(isChecked: Boolean) {
        mLinkedInListAdapter.updateState(isChecked)
    }


    /**
     * Property initializers run in declaration order, so this runs at construction, after the
     * subjects and adapters, which do not use it. With a null parent, attachToRoot is ignored and
     * the inflated root is returned without parent layout params.
     */
    val snackbarView = LayoutInflater.from(context.context).inflate(R.layout.fragment_share_preview, null, true)
}
