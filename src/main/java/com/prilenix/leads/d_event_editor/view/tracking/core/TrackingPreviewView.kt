/*
 * Builds and drives the screen that previews a tracked event, inside a collapsing app bar with a
 * reminder drop-down menu. The layout is inflated once when the object is built, but the annotated
 * views exist only after attachView binds them, so attachView must run before initView. initView
 * styles the header, fills the texts and buttons from the model's event, and adds the menu icon.
 * Clicks on the home icon and the two buttons go out as view ids through itemClicks(), while
 * reminder picks go straight to the TrackingContentMenuListener.
 */
package com.prilenix.leads.d_event_editor.view.tracking.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

/**
 * Takes the fragment only to reach its context for inflation and for the translucent status bar
 * set up in init.
 */
class TrackingPreviewView(context: TrackingPreviewFragment) : BaseParamsView(), BaseView, View.OnClickListener {

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView

    @BindView(R.id.header_container_actions)
    lateinit var mLlMenuSocialActions: LinearLayout

    @BindView(R.id.nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.btn_tracking_action)
    lateinit var mTrackingAction: MaterialButton

    @BindView(R.id.btn_viewContact)
    lateinit var mViewContact: TextView

    /**
     * Stays null until attachView, so detachView without a prior attach unbinds nothing.
     */
    private var mUnbinder : Unbinder? = null

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the clicks made after it
     * subscribes.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * With a null parent the attach flag has no effect, and the root is returned unattached for
     * the fragment to place through view().
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_tracking, null, true)

    /**
     * Built in initMenu and read by both the icon's click handler and the item listener, which
     * dismisses it after every pick.
     */
    private var mMenuEvent: PowerMenu? = null

    init {
        //TRANSPARENT TOOLBAR for API 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only on API 23 (M) and above; on older versions the status bar is left
            // unchanged.
            TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
        }
    }

    companion object {

        /**
         * Tags 0 to 3 follow the item order, and initMenu selects the reminder by tag rather than
         * by position. lifecycleOwner is non-null asserted, so passing null throws before the menu
         * is built.
         */
        fun getEventMenu(context: Context, lifecycleOwner: LifecycleOwner?, onMenuItemClickListener: OnMenuItemClickListener<PowerMenuItem>?): PowerMenu {

            val remindTomorrow = PowerMenuItem(context.getString(R.string.remind_1), false)
            remindTomorrow.tag = 0
            val remindIn3Days = PowerMenuItem(context.getString(R.string.remind_3), false)
            remindIn3Days.tag = 1
            val remindInAWeek = PowerMenuItem(context.getString(R.string.remind_7), false)
            remindInAWeek.tag = 2
            // Cancel gets tag 3, which has no branch in initMenu's listener, so choosing it only
            // dismisses the menu.
            val cancel = PowerMenuItem(context.getString(R.string.cancel), false)
            cancel.tag = 3

            return PowerMenu.Builder(context)
                    .addItem(remindTomorrow)
                    .addItem(remindIn3Days)
                    .addItem(remindInAWeek)
                    .addItem(cancel)
                    .setLifecycleOwner(lifecycleOwner!!)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextTypeface(RawTextUtils.getFont(context, R.font.font_poppins_bold))
                    .setTextColor(ContextCompat.getColor(context, R.color.mainText))
                    .setTextGravity(Gravity.CENTER)
                    .setMenuColor(Color.WHITE)
                    .setSelectedEffect(false)
                    .setShowBackground(true)
                    .setBackgroundColor(Color.WHITE)
                    .setFocusable(true)
                    .setAutoDismiss(true)
                    .setDismissIfShowAgain(true)
                    .setOnMenuItemClickListener(onMenuItemClickListener)
                    .build()
        }

        }

        /**
         * Returns the inflated root, which exists from construction on, even before any view is
         * bound.
         */
        fun view(): View {
        return mView
    }

    /**
     * Exposes the subject as a plain Observable, so callers can subscribe but cannot emit.
     */
    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    /**
     * Needs the views already bound by attachView, since it writes to lateinit fields that are
     * unset until then.
     */
    fun initView(listener: TrackingContentMenuListener, model: TrackingPreviewModel) {

        ImageUtility.loadImageWithTint(
                model.activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint))

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        // Sets the font after the title colours; initData sets the title text itself later.
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        // Fills the content before adding the menu; both return early and leave the views
        // untouched when the model has no event.
        initData(model)
        initMenu(model, listener)
    }

    /**
     * Text and enabled state come only from the event's state; a model without an event leaves
     * every view as inflated.
     */
    fun initData(model: TrackingPreviewModel){

        val event = model.event ?: return

        mToolbar.title = event.state?.contactName
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        // Null parts are written as the word "null" by String.format, e.g. a missing deliverer
        // gives "Anna … null".
        mDescription.text = String.format("%s %s %s",
                event.state?.contactName,
                event.getCesfIdentityDescription(),
                event.state?.contentMediumDeliveredBy)

        mTrackingAction.text = SingletonContext.getString(R.string.event_action_got_it)

        // With no contact id there is no contact to open, so the link is disabled and greyed;
        // otherwise it is enabled in the primary colour.
        if(RawTextUtils.isEmpty(event.state?.contactId)){
            mViewContact.isEnabled = false
            mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity!!, R.color.color_primary_disabled))
        }
        else {
            mViewContact.isEnabled = true
            mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity!!, R.color.colorPrimaryStatic))
        }

        // The action button is enabled on every call, whatever the contact state.
        mTrackingAction.isEnabled = true
        mTrackingAction.backgroundTintList = ContextCompat.getColorStateList(model.activity, R.color.colorPrimaryStatic)
    }

    private fun initMenu(model: TrackingPreviewModel, listener: TrackingContentMenuListener) {

        val event = model.event ?: return

        // The listener holds the event captured here, so a reminder always refers to the event
        // present when the menu was built, even if the model changes later.
        mMenuEvent = getEventMenu(model.activity!!, model.activity, object : OnMenuItemClickListener<PowerMenuItem> {
            override fun onItemClick(position: Int, item: PowerMenuItem?) {

                // reminder delays are given in seconds: one, three and seven days
                when(item?.tag as Int) {
                    0 -> listener.menuRemind(
                            EventMenuAction(
                                    2,
                                    event,
                                    "ResolveState",
                                    86400,
                                    event.state?.step))

                    1 -> listener.menuRemind(
                            EventMenuAction(
                                    3,
                                    event,
                                    "ResolveState",
                                    259200,
                                    event.state?.step))
                    2 -> listener.menuRemind(
                            EventMenuAction(
                                    4,
                                    event,
                                    "ResolveState",
                                    604800,
                                    event.state?.step))
                }

                // Dismisses on every path, including Cancel (tag 3), which has no branch above.
                mMenuEvent!!.dismiss()
            }
        })

        // Each call creates a new icon and adds it to the header container.
        val menuImage = getMenuImage(
                model.activity,
                R.drawable.ic_dots_horizontal,
                R.id.event_remind_menu_id)

        mLlMenuSocialActions.visibility = View.VISIBLE
        mLlMenuSocialActions.addView(menuImage)
        // The menu drops down from the whole action container, not from the icon, at zero offset.
        menuImage.setOnClickListener { mMenuEvent?.showAsDropDown(mLlMenuSocialActions, 0, 0) }
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding has to follow super.attachView and happen before initView, because every
        // @BindView field is lateinit.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * Unbinds after super.detachView; the unbinder stays set, so the bound fields must not be used
     * after this.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    @OnClick(R.id.iv_home, R.id.btn_tracking_action, R.id.btn_viewContact)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }
}
