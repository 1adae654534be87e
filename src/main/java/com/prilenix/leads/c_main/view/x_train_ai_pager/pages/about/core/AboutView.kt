/*
 * Builds the about page of the train-AI pager: it inflates a layout, fills the edit fields from
 * the model's current AI profile, and shows the model's velcro list as removable chips in a
 * flexbox. The layout is inflated in the constructor, but the annotated widgets only work after
 * attachView binds them, so initView and the flexbox methods must run between attachView and
 * detachView. Save and Add clicks go out as view ids through the subject returned by listener().
 * Chip removal instead calls the model directly and redraws.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.MaxHeightScrollView

class AboutView(context: AboutFragment, model: AboutModel) : BaseParamsView(), BaseView {

    protected var mView: View
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject only delivers to current subscribers, so clicks made before anyone
     * subscribes through listener() are dropped.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()

    @BindView(R.id.mhsv_velcroContainer)
    lateinit var mMaxHeightScrollView: MaxHeightScrollView

    @BindView(R.id.fl_velcros)
    lateinit var mFlexboxLayout: FlexboxLayout

    @BindView(R.id.et_fName)
    lateinit var mFirstName: EditText

    @BindView(R.id.et_lName)
    lateinit var mLastName: EditText

    @BindView(R.id.et_nName)
    lateinit var mNickName: EditText

    @BindView(R.id.et_jTitle)
    lateinit var mJobTitle: EditText

    @BindView(R.id.et_role)
    lateinit var mRole: EditText

    @BindView(R.id.et_family)
    lateinit var mFamily: EditText

    @BindView(R.id.et_culture)
    lateinit var mCulture: EditText

    @BindView(R.id.et_events)
    lateinit var mEvents: EditText

    @BindView(R.id.et_add_velcro)
    lateinit var mAddVelcroTexts: EditText

    @BindView(R.id.nsv_container)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.btn_action)
    lateinit var mSave: MaterialButton

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    init {
        // With a null root, the attachToRoot flag has no effect and the inflated hierarchy stays
        // detached until a caller adds view() somewhere.
        mView = LayoutInflater.from(context.context).inflate(R.layout.train_about_fragment, null, true)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binds the fields against this class's own inflated view, not the argument; until this
        // runs, touching any lateinit widget throws.
        mUnbinder = ButterKnife.bind(this, view())
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    fun initView(model: AboutModel) {
        // The model's colour string must be parseable by Color.parseColor, which throws
        // IllegalArgumentException otherwise.
        val backgroundColor = Color.parseColor(model.colorPrimary.get())
        val drawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(drawable, backgroundColor)
        mSave.text = SingletonContext.getString(R.string.button_save)
        val currentProfile = model.mListener.getCurrentNowAiProfile()

        // A missing name or occupation object shows as an empty field rather than the text "null".
        mFirstName.setText(currentProfile.fullName?.firstName ?: "")
        mLastName.setText(currentProfile.fullName?.lastName ?: "")
        mNickName.setText(currentProfile.fullName?.nickName ?: "")
        mJobTitle.setText(currentProfile.occupation?.title ?: "")
        mRole.setText(currentProfile.occupation?.reason ?: "")
        mFamily.setText(currentProfile.familyInfo ?: "")
        mCulture.setText(currentProfile.backgroundCulture ?: "")
        mEvents.setText(currentProfile.upcomingShareables ?: "")

        // Each non-empty goal is pushed into the model, so calling initView again calls addVelcro
        // again for every goal.
        currentProfile.goals?.let {
            for (velcro in it) {
                if (!RawTextUtils.isEmpty(velcro)) {
                    model.addVelcro(velcro)
                }
            }
        }

        refreshFlexbox(model)
    }

    /**
     * Exposed as Observable so callers can subscribe but cannot emit.
     */
    fun listener(): Observable<Int> {
        return mItemClicks
    }

    @OnClick(R.id.btn_action, R.id.tv_add_velcro)
    override fun onClick(view: View) {
        // Subscribers tell the save button and the Add button apart by the emitted view id.
        mItemClicks.onNext(view.id)
    }

    /**
     * Clears the entry field, then rebuilds every chip from the model's current list.
     */
    fun addToFlexbox(model: AboutModel) {
        mAddVelcroTexts.setText("")
        refreshFlexbox(model)
    }

    private fun refreshFlexbox(model: AboutModel) {
        // Removes children from the last index down so the remaining indices stay valid while
        // views are removed.
        for (i in mFlexboxLayout.childCount - 1 downTo 0) {
            mFlexboxLayout.removeViewAt(i)
        }
        for (i in model.getVelcroArray().indices) {
            val view = createVelcro(model, i)
            // Each chip is inserted at index 0, so the screen order is the reverse of the array:
            // items [a, b, c] appear as c, b, a.
            if (mFlexboxLayout.indexOfChild(view) == -1) mFlexboxLayout.addView(view, 0)
        }
        // Posting defers the scroll until after layout, so the scroll range already includes the
        // new chips.
        mMaxHeightScrollView.post { mMaxHeightScrollView.fullScroll(View.FOCUS_DOWN) }
    }

    private fun createVelcro(model: AboutModel, pos: Int): View {
        val view = View.inflate(model.activity, R.layout.view_holder_velcro_train_ai, null)
        val tv = view.findViewById<TextView>(R.id.tv_velcro)
        val ivRemove = view.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)
        val mItems = model.getVelcroArray()
        tv.text = mItems[pos].getVelcroToken()
        ivRemove.setImageResource(R.drawable.ic_velcro_remove_trian_ai)
        // The listener keeps the list and position from when the chip was built; refreshFlexbox
        // rebuilds every chip after a removal, so with three chips, tapping position 1 removes the
        // second item and leaves chips for positions 0 and 1.
        ivRemove.setOnClickListener {
            if (pos < mItems.size) {
                model.removeVelcro(mItems[pos])
                refreshFlexbox(model)
            }
        }
        return view
    }

    /**
     * Returns the layout inflated in init, which attachView binds against.
     */
    fun view(): View {
        return mView
    }
}
