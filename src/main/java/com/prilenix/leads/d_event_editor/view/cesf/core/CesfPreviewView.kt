/*
 * Shows a preview of a contact event and turns user taps into outputs. The constructor inflates
 * the layout. attachView then binds the ButterKnife fields to it, and only after that may initView
 * run, because initView styles the collapsing toolbar, fills the text and enables the contact
 * buttons from the model's event, and builds a reminder drop-down. Taps on the app bar and the
 * contact buttons are emitted as view ids through itemClicks. A reminder choice goes to the
 * CesfContentMenuListener as an EventMenuAction. detachView releases the bindings.
 */
package com.prilenix.leads.d_event_editor.view.cesf.core

import android.app.Activity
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
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class CesfPreviewView(context: CesfPreviewFragment) : BaseParamsView(), BaseView, View.OnClickListener {
    /**
     * Hot subject carrying the view id of each tapped widget, such as R.id.btn_email. A subscriber
     * sees only clicks emitted after it subscribes.
     */
    private val mItemClicks = PublishSubject.create<Int>()

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.header_container_actions)
    lateinit var mLlMenuSocialActions: LinearLayout
    /**
     * Stays null until initMenu runs with a non-null event. The item listener runs only on a shown
     * menu, by which point this has been assigned.
     */
    private var mMenuEvent: PowerMenu? = null

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.tv_description)
    lateinit var mDescription: TextView

    @BindView(R.id.btn_linkedIn)
    lateinit var mLinkedIn: MaterialButton

    @BindView(R.id.btn_facebook)
    lateinit var mFacebook: MaterialButton

    @BindView(R.id.btn_twitter)
    lateinit var mTwitter: MaterialButton

    @BindView(R.id.btn_sms)
    lateinit var mSms: MaterialButton

    @BindView(R.id.btn_email)
    lateinit var mEmail: MaterialButton

    @BindView(R.id.btn_viewContact)
    lateinit var mViewContact: TextView


    private var mUnbinder: Unbinder? = null
    /**
     * Built in a property initializer so it exists before the init block uses it and before
     * attachView binds to it. With a null root, the attachToRoot flag has no effect and the
     * inflated root is returned.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_cesf, null, true)

    /**
     * Property initializers and init blocks run in declaration order, so mView is ready here. The
     * translucent status bar is applied only on API 23 and above.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(
                    context,
                    mView,
                    R.color.transparent
            )
        }
    }


    /**
     * Returns the inflated root for the hosting fragment to display.
     */
    fun view(): View {
        return mView
    }

    /**
     * Exposes the subject as a plain Observable so callers can subscribe but cannot emit.
     */
    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    /**
     * Requires attachView to have run, since it touches lateinit bound fields. The casts of
     * model.activity throw if the activity is null.
     */
    fun initView(listener: CesfContentMenuListener, model: CesfPreviewModel) {
        ImageUtility.loadImageWithTint(
                model.activity as Activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint)
        )
        // Both title states use the same main text color, and both scrims use the layout
        // background so the collapsed bar blends with the page.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        RawTextUtils.setFont(model.activity as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        // Data is filled before the menu. initMenu adds child views on each call, so calling
        // initView twice would add the menu and identity images again.
        initData(model)
        initMenu(model, listener)
    }

    /**
     * Does nothing when the model has no event, leaving the widgets as they were. Each contact
     * button is enabled only when its matching state field is non-empty per RawTextUtils.isEmpty,
     * and it gets either the enabled or the disabled tint. For example, an empty contactPhone
     * leaves mSms disabled with color_primary_disabled, so it produces no click.
     */
    fun initData(model: CesfPreviewModel) {
        val event = model.event
        if (event != null) {
            // A null state gives a null title.
            mToolbar.title = event.state?.contactDisplayName
            mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
            mDescription.text = event.getCesfIdentityDescription()

            // LinkedIn, Facebook and Twitter each depend on their own social field.
            if (RawTextUtils.isEmpty(event.state?.contactSocialLi)) {
                mLinkedIn.isEnabled = false
                mLinkedIn.backgroundTintList = ContextCompat.getColorStateList(model.activity!!, R.color.color_linked_in_disabled)
            } else {
                mLinkedIn.isEnabled = true
                mLinkedIn.backgroundTintList = ContextCompat.getColorStateList(model.activity!!, R.color.color_linked_in)
            }

            if (RawTextUtils.isEmpty(event.state?.contactSocialFb)) {
                mFacebook.isEnabled = false
                mFacebook.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_facebook_disabled)
            } else {
                mFacebook.isEnabled = true
                mFacebook.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_facebook)
            }

            if (RawTextUtils.isEmpty(event.state?.contactSocialTw)) {
                mTwitter.isEnabled = false
                mTwitter.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_twitter_disabled)
            } else {
                mTwitter.isEnabled = true
                mTwitter.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_twitter)
            }

            // SMS and email share the primary tint pair, keyed on phone and email respectively.
            if (RawTextUtils.isEmpty(event.state?.contactPhone)) {
                mSms.isEnabled = false
                mSms.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_primary_disabled)
            } else {
                mSms.isEnabled = true
                mSms.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.colorPrimaryStatic)
            }

            if (RawTextUtils.isEmpty(event.state?.contactEmail)) {
                mEmail.isEnabled = false
                mEmail.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.color_primary_disabled)
            } else {
                mEmail.isEnabled = true
                mEmail.backgroundTintList = ContextCompat.getColorStateList(model.activity as Context, R.color.colorPrimaryStatic)
            }

            // The view-contact entry is a TextView, so only its text color changes, not a
            // background tint.
            if (RawTextUtils.isEmpty(event.state?.contactId)) {
                mViewContact.isEnabled = false
                mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity as Context, R.color.color_primary_disabled))
            } else {
                mViewContact.isEnabled = true
                mViewContact.setTextColor(ContextCompat.getColorStateList(model.activity as Context, R.color.colorPrimaryStatic))
            }

        }
    }

    /**
     * Builds the reminder menu and adds two images to the header container, but only when the
     * model holds an event.
     */
    private fun initMenu(model: CesfPreviewModel, listener: CesfContentMenuListener) {
        val event = model.event
        if (event != null) {
            mMenuEvent = getEventMenu(model.activity!! as Context, model.activity as LifecycleOwner, object : OnMenuItemClickListener<PowerMenuItem?> {
                override fun onItemClick(position: Int, item: PowerMenuItem?) {
                    // Tags come from getEventMenu as 0 to 3 in menu order. Tag 3 (cancel) matches
                    // no branch and only dismisses.
                    val type: Int = item?.tag as Int
                    when (type) {
                        // Tag 0 (the remind_1 item) gives code 2 and 24*3600 = 86400, tag 1 gives
                        // code 3 and 259200, and tag 2 gives code 4 and 604800. Each action also
                        // carries the event, "ResolveState" and the current state step.
                        0 -> {
                            val action = EventMenuAction(
                                    2,
                                    event,
                                    "ResolveState",
                                    24 * 3600,
                                    event.state?.step
                            )
                            listener.menuRemind(action)
                        }
                        1 -> {
                            val action = EventMenuAction(
                                    3,
                                    event,
                                    "ResolveState",
                                    72 * 3600,
                                    event.state?.step
                            )
                            listener.menuRemind(action)
                        }
                        2 -> {
                            val action = EventMenuAction(
                                    4,
                                    event,
                                    "ResolveState",
                                    168 * 3600,
                                    event.state?.step
                            )
                            listener.menuRemind(action)
                        }
                    }
                    // Runs after any choice, including cancel, even though auto-dismiss is also
                    // set on the builder.
                    mMenuEvent!!.dismiss()
                }

            })


            // The dots image is added first, so it sits before the identity image in the
            // container.
            val menuImage = getMenuImage(model.activity!! as Context, R.drawable.ic_dots_horizontal, R.id.event_remind_menu_id)
            // The container is made visible only here, so it shows only when an event exists.
            mLlMenuSocialActions.visibility = View.VISIBLE
            mLlMenuSocialActions.addView(menuImage)
            // Anchors the drop-down under the whole container with zero offsets. Because
            // dismissIfShowAgain is set, tapping again while the menu is open closes it.
            menuImage.setOnClickListener { v: View? ->
                mMenuEvent?.showAsDropDown(mLlMenuSocialActions, 0, 0);
            }

            val imageSrc = event.getCesfIdentityImage()
            // Passes -1 as the id, so this image gets no specific id.
            val urlImage = getMenuImage(model.activity!! as Context, imageSrc, -1)
            mLlMenuSocialActions.addView(urlImage)
        }
    }


    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * Unbinds only if attachView has produced an unbinder.
     */
    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * Empty on purpose: this screen shows no progress indicator.
     */
    override fun showProgress() {

    }

    /**
     * Empty to match showProgress.
     */
    override fun hideProgress() {

    }


    /**
     * Listener itemClicks
     */
    @OnClick(R.id.appBarLayout, R.id.btn_facebook, R.id.btn_linkedIn, R.id.btn_twitter, R.id.btn_email, R.id.btn_sms, R.id.btn_viewContact)
    override fun onClick(view: View) {
        // Every bound widget reports through this single stream. Subscribers tell the sources
        // apart by comparing the id.
        mItemClicks.onNext(view.id)
    }


    companion object {

        /**
         * Builds the four-item reminder menu, with tags 0 to 3 in display order: remind_1,
         * remind_3, remind_7 and cancel. A non-null lifecycleOwner is required despite the
         * nullable type, since the !! throws on null. The menu is white with bold centered text,
         * rounded corners and a shadow, and a white background is shown behind it.
         */
        fun getEventMenu(
                context: Context,
                lifecycleOwner: LifecycleOwner?,
                onMenuItemClickListener: OnMenuItemClickListener<PowerMenuItem?>?
        ): PowerMenu {
            val remindTomorrow = PowerMenuItem(context.getString(R.string.remind_1), false)
            remindTomorrow.tag = 0
            val remindIn3Days = PowerMenuItem(context.getString(R.string.remind_3), false)
            remindIn3Days.tag = 1
            val remindInAWeek = PowerMenuItem(context.getString(R.string.remind_7), false)
            remindInAWeek.tag = 2
            val cancel = PowerMenuItem(context.getString(R.string.cancel), false)
            cancel.tag = 3

            return PowerMenu.Builder(context)
                    .addItem(remindTomorrow)
                    .addItem(remindIn3Days)
                    .addItem(remindInAWeek)
                    .addItem(cancel)
                    .setLifecycleOwner(lifecycleOwner!!)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(10f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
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
}
