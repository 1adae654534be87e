/*
 * Builds a screen with three editable tag lists: interests, popular figures and favorites. Each
 * list shows its entries as removable chips in a FlexboxLayout. The init block inflates the layout
 * and creates the click subject. attachView must run before any bound field is touched, because
 * ButterKnife fills the lateinit views there, and detachView releases that binding. initView seeds
 * the model's three lists from the current profile and redraws them. Taps on the three add labels
 * and on the save button go out as view ids through listener(). Each addToFlexbox method clears
 * its input, rebuilds its chips and scrolls the section into view.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core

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
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ScrollViewUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.MaxHeightScrollView

class ThinkView(context: ThinkFragment, model: ThinkModel) : BaseParamsView(), BaseView {
    /**
     * A hot subject: a subscriber gets only the clicks emitted after it subscribes, and earlier
     * taps are not replayed.
     */
    private val mItemClicks: PublishSubject<Int>
    protected var mView: View
    /**
     * Stays null until attachView binds the views, which is why detachView checks it before
     * unbinding.
     */
    private var mUnbinder: Unbinder? = null

    @BindView(R.id.nsv_container)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.btn_action)
    lateinit var mSave: MaterialButton

    @BindView(R.id.v_scroll1)
    lateinit var mScrollInterest: View

    @BindView(R.id.v_scroll2)
    lateinit var mScrollFiguresFigures: View

    @BindView(R.id.v_scroll3)
    lateinit var mScrollFiguresBooks: View

    @BindView(R.id.et_add_velcro_interest)
    lateinit var mAddVelcroTextsInterest: EditText

    @BindView(R.id.et_add_velcro_FiguresFigures)
    lateinit var mAddVelcroTextsFiguresFigures: EditText

    @BindView(R.id.et_add_velcro_FiguresBooks)
    lateinit var mAddVelcroTextsFiguresBooks: EditText

    @BindView(R.id.fl_velcros_interest)
    lateinit var mFlexboxLayoutInterest: FlexboxLayout

    @BindView(R.id.fl_velcros_FiguresFigures)
    lateinit var mFlexboxLayoutFiguresFigures: FlexboxLayout

    @BindView(R.id.fl_velcros_FiguresBooks)
    lateinit var mFlexboxLayoutFiguresBooks: FlexboxLayout

    @BindView(R.id.mhsv_velcroContainer_interest)
    lateinit var mMaxHeightScrollViewInterest: MaxHeightScrollView

    @BindView(R.id.mhsv_velcroContainer_FiguresFigures)
    lateinit var mMaxHeightScrollViewFiguresFigures: MaxHeightScrollView

    @BindView(R.id.mhsv_velcroContainer_FiguresBooks)
    lateinit var mMaxHeightScrollViewFiguresBooks: MaxHeightScrollView

    fun listener(): Observable<Int> {
        return mItemClicks
    }

    fun view(): View {
        return mView
    }

    /**
     * The lateinit fields below are filled only here, so calling initView or a refresh before
     * attaching throws UninitializedPropertyAccessException.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    fun initView(model: ThinkModel) {
        // Color.parseColor throws IllegalArgumentException if the model's colorPrimary string is
        // not a recognised color format.
        val primaryColor = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, primaryColor)
        mSave.setText(SingletonContext.getString(R.string.button_save))
        val profile = model.mListener.getCurrentNowAiProfile()
        // A null profile list is skipped entirely, and so is any entry that RawTextUtils reports
        // as empty.
        if (profile.interests != null) {
            for (item in profile.interests!!) {
                if (!RawTextUtils.isEmpty(item)) {
                    model.addVelcroInterest(item!!)
                }
            }
        }
        // The redraw runs even when the profile list was null, so chips for items the model
        // already holds are still shown.
        refreshFlexboxInterest(model)
        if (profile.popularFigures != null) {
            for (item in profile.popularFigures!!) {
                if (!RawTextUtils.isEmpty(item)) {
                    model.addVelcroFiguresFigures(item!!)
                }
            }
        }
        refreshFlexboxFiguresFigures(model)
        if (profile.favorites != null) {
            for (item in profile.favorites!!) {
                if (!RawTextUtils.isEmpty(item)) {
                    model.addVelcroFiguresBooks(item!!)
                }
            }
        }
        refreshFlexboxFiguresBooks(model)
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    // Click
    @OnClick(R.id.tv_add_velcro_interest, R.id.tv_add_velcro_FiguresFigures, R.id.tv_add_velcro_FiguresBooks, R.id.btn_action)
    override fun onClick(view: View) {
        // One subject carries all four buttons, so the subscriber must tell them apart by the
        // emitted resource id.
        mItemClicks.onNext(view.id)
    }

    fun addToFlexboxInterest(model: ThinkModel) {
        // The input is cleared and the chips are rebuilt from the model. The scroll is posted so
        // that it runs after the new chip layout pass, and 100 is the extra top offset handed to
        // scrollToViewExtraTop.
        mAddVelcroTextsInterest.setText("")
        refreshFlexboxInterest(model)
        mNestedScrollView.post { ScrollViewUtils.scrollToViewExtraTop(mNestedScrollView, mScrollInterest, 100) }
    }

    private fun refreshFlexboxInterest(model: ThinkModel) {
        // Children are removed from last to first so that each index stays valid while the count
        // shrinks.
        for (i in mFlexboxLayoutInterest.childCount - 1 downTo 0) {
            val view: View = mFlexboxLayoutInterest.getChildAt(i)
            mFlexboxLayoutInterest.removeView(view)
        }
        // Each new chip is inserted at index 0, so the on-screen order is the reverse of the model
        // list. For example, the list [a, b, c] displays c, b, a.
        for (i in 0 until model.getVelcroArrayInterest().size) {
            val view: View = createVelcroInterest(model, i)
            if (mFlexboxLayoutInterest.indexOfChild(view) == -1) {
                mFlexboxLayoutInterest.addView(view, 0)
            }
        }
    }

    /**
     * The remove listener keeps the position and list reference from when the chip was made.
     * Because every removal triggers a full rebuild, positions of the fresh chips match the list
     * again.
     */
    private fun createVelcroInterest(model: ThinkModel, pos: Int): View {
        val view: View = View.inflate(model.activity, R.layout.view_holder_velcro_train_ai, null)
        val mTextViewFlex = view.findViewById<TextView>(R.id.tv_velcro)
        val mImageRemove = view.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)
        val item = model.getVelcroArrayInterest()
        mTextViewFlex.setText(item[pos].getVelcroToken())
        mImageRemove.setImageResource(R.drawable.ic_velcro_remove_trian_ai)
        mImageRemove.setOnClickListener {
            // Guards a stale tap. For example, a chip made at pos 2 is ignored if the list has
            // since shrunk to 2 items and the chips were not yet rebuilt.
            if (pos < item.size) {
                val deleteItem = item[pos]
                model.removeVelcroInterest(deleteItem)
                refreshFlexboxInterest(model)
            }
        }
        return view
    }

    /**
     * Same flow as addToFlexboxInterest, applied to the popular-figures input, chips and scroll
     * anchor.
     */
    fun addToFlexboxFiguresFigures(model: ThinkModel) {
        mAddVelcroTextsFiguresFigures.setText("")
        refreshFlexboxFiguresFigures(model)
        mNestedScrollView.post { ScrollViewUtils.scrollToViewExtraTop(mNestedScrollView, mScrollFiguresFigures, 100) }
    }

    /**
     * Same clear-then-rebuild-in-reverse scheme as refreshFlexboxInterest, driven by
     * getVelcroArrayFiguresFigures.
     */
    private fun refreshFlexboxFiguresFigures(model: ThinkModel) {
        for (i in mFlexboxLayoutFiguresFigures.childCount - 1 downTo 0) {
            val view: View = mFlexboxLayoutFiguresFigures.getChildAt(i)
            mFlexboxLayoutFiguresFigures.removeView(view)
        }
        for (i in 0 until model.getVelcroArrayFiguresFigures().size) {
            val view: View = createVelcroFiguresFigures(model, i)
            if (mFlexboxLayoutFiguresFigures.indexOfChild(view)==-1) {
                mFlexboxLayoutFiguresFigures.addView(view, 0)
            }
        }
    }

    /**
     * Builds one popular-figures chip. Its remove button deletes the item at pos from the model
     * and then redraws this list only.
     */
    private fun createVelcroFiguresFigures(model: ThinkModel, pos: Int): View {
        val view: View = View.inflate(model.activity, R.layout.view_holder_velcro_train_ai, null)
        val mTextViewFlex = view.findViewById<TextView>(R.id.tv_velcro)
        val mImageRemove = view.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)
        val item = model.getVelcroArrayFiguresFigures()
        mTextViewFlex.setText(item[pos].getVelcroToken())
        mImageRemove.setImageResource(R.drawable.ic_velcro_remove_trian_ai)
        mImageRemove.setOnClickListener {
            if (pos < item.size) {
                val deleteItem = item[pos]
                model.removeVelcroFiguresFigures(deleteItem)
                refreshFlexboxFiguresFigures(model)
            }
        }
        return view
    }

    /**
     * Same flow as addToFlexboxInterest, applied to the favorites input, chips and scroll anchor.
     */
    fun addToFlexboxFiguresBooks(model: ThinkModel) {
        mAddVelcroTextsFiguresBooks.setText("")
        refreshFlexboxFiguresBooks(model)
        mNestedScrollView.post { ScrollViewUtils.scrollToViewExtraTop(mNestedScrollView, mScrollFiguresBooks, 100) }
    }

    /**
     * Same clear-then-rebuild-in-reverse scheme, driven by getVelcroArrayFiguresBooks.
     */
    private fun refreshFlexboxFiguresBooks(model: ThinkModel) {
        for (i in mFlexboxLayoutFiguresBooks.childCount - 1 downTo 0) {
            val view: View = mFlexboxLayoutFiguresBooks.getChildAt(i)
            mFlexboxLayoutFiguresBooks.removeView(view)
        }
        for (i in 0 until model.getVelcroArrayFiguresBooks().size) {
            val view: View = createVelcroFiguresBooks(model, i)
            if (mFlexboxLayoutFiguresBooks.indexOfChild(view) == -1) {
                mFlexboxLayoutFiguresBooks.addView(view, 0)
            }
        }
    }

    /**
     * Builds one favorites chip. Its remove button deletes the item at pos through
     * removeVelcroFiguresBooks and then redraws the favorites list.
     */
    private fun createVelcroFiguresBooks(model: ThinkModel, pos: Int): View {
        val view: View = View.inflate(model.activity, R.layout.view_holder_velcro_train_ai, null)
        val mTextViewFlex = view.findViewById<TextView>(R.id.tv_velcro)
        val mImageRemove = view.findViewById<AppCompatImageView>(R.id.iv_velcro_remove)
        val item = model.getVelcroArrayFiguresBooks()
        mTextViewFlex.setText(item[pos].getVelcroToken())
        mImageRemove.setImageResource(R.drawable.ic_velcro_remove_trian_ai)
        mImageRemove.setOnClickListener {
            if (pos < item.size) {
                val deleteItem = item[pos]
                model.removeVelcroFiguresBooks(deleteItem)
                refreshFlexboxFiguresBooks(model)
            }
        }
        return view
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block
     * assigns mView and mItemClicks last. With a null root, LayoutInflater ignores attachToRoot,
     * and the inflated view has no parent until the fragment places it.
     */
    init {
        mItemClicks = PublishSubject.create<Int>()
        mView = LayoutInflater.from(context.context).inflate(R.layout.train_think_fragment, null, true)
    }
}
