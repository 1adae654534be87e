/*
 * Inflates the share menu layout, binds its option rows and error panel with ButterKnife, and
 * turns taps on the bound controls into a stream of view ids for whoever subscribes. The bound
 * fields are lateinit and filled only by attachView, so attachView must run before initView or
 * setClickedState, and detachView clears the bindings again. initView picks between the option
 * menu and an error panel from the model's login and permission flags, and it shows or hides the
 * S2L row on its own. setClickedState tints a single option or resets every option to black.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.core

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView

/**
 * The fragment is used only for its context when inflating in init; the model parameter is not
 * read here, and initView takes its own model.
 */
class ShareMenuView(context: ShareMenuFragment, model: ShareMenuModel) : BaseParamsView(), BaseView {
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject delivers a click only to subscribers present at that moment, so clicks made
     * before anyone subscribes to listener() are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()


    // --------------------------------------------------
    // VARIABLES
    // --------------------------------------------------
    @BindView(R.id.fl_shareOptions)     lateinit var mOptionMenu: FrameLayout
    /**
     * Each ImageView is tinted together with its TextView of the same suffix in setClickedState;
     * reading any of these before attachView throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.iv_mimo)             lateinit var mImageMIMO: ImageView
    @BindView(R.id.iv_sai)              lateinit var mImageSAI: ImageView
    @BindView(R.id.iv_cmi)              lateinit var mImageCMI: ImageView
    @BindView(R.id.iv_hmr)              lateinit var mImageHMR: ImageView
    @BindView(R.id.iv_s2l)              lateinit var mImageS2L: ImageView
    @BindView(R.id.tv_mimo)             lateinit var mTextMIMO: TextView
    @BindView(R.id.tv_sai)              lateinit var mTextSAI: TextView
    @BindView(R.id.tv_cmi)              lateinit var mTextCMI: TextView
    @BindView(R.id.tv_hmr)              lateinit var mTextHMR: TextView
    @BindView(R.id.tv_s2l)              lateinit var mTextS2L: TextView
    @BindView(R.id.llc_s2l)             lateinit var mContainerS2L: LinearLayoutCompat
    @BindView(R.id.fl_dialogError)      lateinit var mErrorDialog: FrameLayout
    @BindView(R.id.tv_description)      lateinit var mErrorDescription: TextView
    @BindView(R.id.tv_title)            lateinit var mErrorTitle: TextView
    // --------------------------------
    protected var mView: View


    // --------------------------------------------------
    // CONSTRUCTOR
    // --------------------------------------------------
    init {
        // With a null root, attachToRoot is ignored, so inflate returns the layout's own root
        // view, and that root gets no layout params from a parent.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_share_menu, null, true)
    }

    /**
     * The subject is returned as an Observable, so callers can subscribe but cannot push ids into
     * it.
     */
    fun listener(): Observable<Int> {
        return mListener
    }

    // --------------------------------------------------
    // GETTER and SETTERS
    // --------------------------------------------------
    fun view(): View {
        return mView
    }


    // --------------------------------------------------
    // VIEW CONTRACT
    // --------------------------------------------------
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding needs mView, which init has already inflated; this call is what fills every
        // @BindView field and wires the @OnClick handler.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }


    // --------------------------------------------------
    // VIEW INITIALIZATION
    // --------------------------------------------------
    fun initView(model: ShareMenuModel) {
        // The login message appears only when permission is present and login is missing. If
        // permission is missing, the social share message appears whether or not the user is
        // logged in. For example, logged in true and permission false shows the social share
        // texts.
        if (model.isUserLogged && model.isUserHasPermissions) {
            mErrorDialog.visibility = View.GONE
            mOptionMenu.visibility = View.VISIBLE
        } else {
            if (model.isUserHasPermissions) {
                mErrorTitle.text = SingletonContext.getString(R.string.you_re_not_logged_in)
                mErrorDescription.text = SingletonContext.getString(R.string.to_use_the_sharing_features_open)
            } else {
                mErrorTitle.text = SingletonContext.getString(R.string.social_share_message_title)
                mErrorDescription.text = SingletonContext.getString(R.string.social_share_message_description)
            }
            mErrorDialog.visibility = View.VISIBLE
            mOptionMenu.visibility = View.GONE
        }

        // SHOW OR HIDE SOCIAL 2 LEAD FOR THIS INSTANCE
        if( model.isSocial2LeadAvailableInstance )
            // This is decided apart from the branch above, so the S2L row can be made visible even
            // while its parent option menu is hidden behind the error panel.
            mContainerS2L.visibility = View.VISIBLE
        else mContainerS2L.visibility = View.GONE
    }


    // --------------------------------------------------
    // BINDINGS
    // --------------------------------------------------
    @OnClick(R.id.llc_mimo, R.id.llc_sai, R.id.llc_cmi, R.id.llc_hmr, R.id.llc_s2l, R.id.tv_confirm, R.id.img_close)
    override fun onClick(view: View) { mListener.onNext(view.id) }


    // --------------------------------------------------
    // CLICKED STATE
    // --------------------------------------------------
    // Highlights the option at the given position; any other position resets all options to black
    fun setClickedState(position: Int) {
        // A matched position tints only that option and leaves the others as they were. Calling 0
        // and then 1 leaves both highlighted unless an unmatched value such as -1 is passed in
        // between to reset. Positions 3, 4 and 5 fall into the reset branch.
        when (position) {
            0 -> {
                mTextMIMO.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                // SRC_IN paints the colour over the icon's visible pixels and keeps its
                // transparency, so the icon shape stays the same.
                mImageMIMO.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
            }

            1 -> {
                mTextSAI.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                mImageSAI.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
            }

            2 -> {
                mTextCMI.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                mImageCMI.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
            }

            6 -> {
                mTextHMR.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                mImageHMR.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
            }

            7 -> {
                mTextS2L.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                mImageS2L.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic), PorterDuff.Mode.SRC_IN)
            }

            else -> {
                // The reset sets every option to black, which also clears any S2L tint while that
                // row is hidden.
                mTextMIMO.setTextColor(SingletonContext.getColor(R.color.black))
                mImageMIMO.setColorFilter(SingletonContext.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
                mTextSAI.setTextColor(SingletonContext.getColor(R.color.black))
                mImageSAI.setColorFilter(SingletonContext.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
                mTextCMI.setTextColor(SingletonContext.getColor(R.color.black))
                mImageCMI.setColorFilter(SingletonContext.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
                mTextHMR.setTextColor(SingletonContext.getColor(R.color.black))
                mImageHMR.setColorFilter(SingletonContext.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
                mTextS2L.setTextColor(SingletonContext.getColor(R.color.black))
                mImageS2L.setColorFilter(SingletonContext.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
            }
        }
    }


    // --------------------------------------------------
    // PROGRESS
    // --------------------------------------------------
    override fun showProgress() {}
    /**
     * Both progress callbacks do nothing, so callers get no progress feedback on this screen.
     */
    override fun hideProgress() {}


}
