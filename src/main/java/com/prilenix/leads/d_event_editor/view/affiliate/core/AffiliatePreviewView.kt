/*
 * Builds and drives the affiliate event preview screen. The constructor inflates the layout and,
 * on newer Android versions, applies a translucent status bar. attachView binds the annotated
 * fields to that layout, and detachView releases the binding. initView styles the collapsing
 * toolbar and then calls initData, which fills the title, description and two action buttons from
 * the model's event. Clicks on the home icon, the tracking button and the view-contact button are
 * sent out as view ids through itemClicks.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.core

import android.os.Build
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

/**
 * The annotated fields below stay uninitialised until attachView runs ButterKnife.bind on mView.
 */
class AffiliatePreviewView(context: AffiliatePreviewFragment) : BaseParamsView(), BaseView, View.OnClickListener {


    @BindView(R.id.header_container_actions) lateinit var mLlMenuSocialActions: LinearLayout
    @BindView(R.id.tv_description) lateinit var mDescription: TextView
    @BindView(R.id.btn_tracking_action) lateinit var mTrackingAction: MaterialButton

    @BindView(R.id.btn_viewContact) lateinit var mViewContact: TextView

    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.nestedScrollView) lateinit var mNestedScrollView: NestedScrollView
    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout
    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject does not replay, so a subscriber only receives clicks that happen after it
     * subscribes to itemClicks.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
    /**
     * The root is null, so Android ignores the attachToRoot flag and returns the inflated layout
     * root unattached.
     */
    private val mView: View = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_affiliate, null, true)

    init {
        // The translucent bar is only applied on API 23 (M) and above; older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val tBar = TranslucentBarManager(context as Fragment)
            tBar.transparent(context, mView, R.color.transparent)
        }
    }

    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    /**
     * Must be called after attachView, because the lateinit fields are only set by
     * ButterKnife.bind; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    fun initView(model: AffiliatePreviewModel) {
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint))
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        // Both scrims use the layout background colour, so the collapsed toolbar and the status
        // bar behind it match the page.
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        initData(model)
    }


    /**
     * When model.event is null nothing is changed, and the views keep the text from the inflated
     * layout.
     */
    fun initData(model: AffiliatePreviewModel) {
        val event = model.event
        if (event != null) {

            event.state?.params

            when (event.state?.type) {
               "AffiliateNotice"-> {

                }

            }
            mToolbar.title = event.getAffiliateEventTitle()
            mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
            mDescription.text = event.getAffiliateEventDescription()

            // The contact button works only when the event state carries a contactId. An empty
            // contactId disables it and applies the disabled colour list; any non-empty value
            // enables it with the primary colour.
            if(RawTextUtils.isEmpty( event.state?.contactId)){
                mViewContact.isEnabled=false
                mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity!!,
                        R.color.color_primary_disabled))

            }else{
                mViewContact.isEnabled=true
                mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity!!,
                        R.color.colorPrimaryStatic))
            }

                // The tracking button label depends on the state type. "TeamChatStartedByOwner"
                // shows go_to_messages and "TeamContentAdded" shows go_to_content. The other five
                // listed types show event_action_got_it. Any unlisted type, or a null state,
                // leaves the current label unchanged.
                when(event.state?.type){
                "TeamChatStartedByOwner"-> {
                  mTrackingAction.setText(R.string.go_to_messages)
                }
                "AffiliateNotice"-> {
                    mTrackingAction.text=SingletonContext.getString(R.string.event_action_got_it)
                }
                "TeamMemberRemoved"-> {
                    mTrackingAction.text=SingletonContext.getString(R.string.event_action_got_it)
                }
                "TeamContentAdded"-> {
                     mTrackingAction.setText(R.string.go_to_content)

                }
                "TeamMemberAdded"-> {
                    mTrackingAction.text=SingletonContext.getString(R.string.event_action_got_it)
                }
                "AffiliatePastDue"->{
                    mTrackingAction.text=SingletonContext.getString(R.string.event_action_got_it)
                }
                "NewAffiliate"-> {
                    mTrackingAction.text=SingletonContext.getString(R.string.event_action_got_it)
                }

            }
            // The tracking button is enabled and tinted the same way for every event type.
            mTrackingAction.isEnabled=true
            mTrackingAction.backgroundTintList=ContextCompat.getColorStateList(model.activity,
                    R.color.colorPrimaryStatic)

        }
    }


    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can clear these bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * This screen shows no progress indicator, so both progress callbacks do nothing.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun detachView() {
        super.detachView()
        // The null check lets detachView run safely even if attachView never bound the views.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    @OnClick(R.id.iv_home, R.id.btn_tracking_action, R.id.btn_viewContact)
    override fun onClick(view: View) {
        // Only the view id is emitted. Subscribers tell the three buttons apart by comparing it
        // with R.id.iv_home, R.id.btn_tracking_action and R.id.btn_viewContact.
        mItemClicks.onNext(view.id)
    }
}
