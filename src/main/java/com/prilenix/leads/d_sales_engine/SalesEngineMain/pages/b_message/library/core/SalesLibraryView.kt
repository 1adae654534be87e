/*
 * Inflates the sales-library layout, binds its widgets with ButterKnife in attachView and pushes
 * message, tab and navigation state into them from a SalesLibraryModel. Taps on the listed views
 * and horizontal swipes over the message are all turned into view ids on one PublishSubject, which
 * itemClicks exposes to the caller. Bound fields are lateinit, so attachView must run before
 * initView, initTabView, updateMessage or initTabs, and nothing bound may be touched after
 * detachView unbinds. The model passed to the constructor must be non-null by attach and detach
 * time, because both read its window with !!.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.OnSwipeTouchListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.cell.SalesLibraryTabCell

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.inlineheader.LayoutManager

/**
 * The constructor model is only used for its window in attachView and detachView; the other
 * methods take the model as a parameter instead.
 */
class SalesLibraryView(context: SalesLibraryFragment, var model: SalesLibraryModel?) : BaseParamsView(), BaseView {

    @BindView(R.id.tab_salesLibraryLayout)
    lateinit var mTabLayout: TabLayout

    @BindView(R.id.sv_message)
    lateinit var mScrollMessage: ScrollView

    @BindView(R.id.et_message)
    lateinit var mTextMessage: TextView

    @BindView(R.id.tv_messageEmpty)
    lateinit var mEmptyMessage: TextView

    @BindView(R.id.btn_action)
    lateinit var mActionBtn: MaterialButton

    @BindView(R.id.cb_allFavourites)
    lateinit var allFavourites: AppCompatCheckBox

    @BindView(R.id.iv_isFavourites)
    lateinit var isFavouritesImage: AppCompatImageView

    @BindView(R.id.fl_isFavourites)
    lateinit var isFavourites: FrameLayout

    @BindView(R.id.ctv_prevMessage)
    lateinit var prevMessage: CheckedTextView

    @BindView(R.id.ctv_nextMessage)
    lateinit var nextMessage: CheckedTextView

    /**
     * Emits view ids only, so a left swipe and a tap on fl_nextMessage reach subscribers as the
     * same value. A PublishSubject does not replay, so ids emitted before anyone subscribes are
     * lost.
     */
    val mListener: PublishSubject<Int> = PublishSubject.create<Int>()

    fun itemClicks(): Observable<Int> {
        return mListener
    }

    /**
     * Inflated once when the object is built, so the fragment must already have a context. With a
     * null root, the attach flag has no effect and the inflated root itself is returned.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_library, null,true)

    fun view(): View {
        return mView
    }

    private var mUnbinder: Unbinder? = null

    /**
     * Binding happens after super.attachView so the fields are ready before any init call. The
     * theme call only runs on API 23 and above.
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, view())
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(this.model!!.window, R.color.background, null, null)
        }
    }

    /**
     * Restores the layout_background colour that attachView replaced with background.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(this.model!!.window, R.color.layout_background, null, null)
        }
    }

    @SuppressWarnings("ResourceType")
    fun initView(model: SalesLibraryModel) {
        // colorPrimary must hold a String that parses to a colour; otherwise reading it or the !!
        // throws.
        val mPrimaryColorID = ThemeViewUtils.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setAppCompatCheckBoxColors(allFavourites, SingletonContext.getColor(R.color.imageDefaultTint), mPrimaryColorID!!)
        // swipes over the message switch to the next / previous message
        mScrollMessage.setOnTouchListener(object : OnSwipeTouchListener(model.activity) {
            override fun onSwipeLeft() {
                mListener.onNext(R.id.fl_nextMessage)
            }

            override fun onSwipeRight() {
                mListener.onNext(R.id.fl_prevMessage)
            }
        })
    }

    fun initTabView(listener: SalesTabItemSelectedListener, model: SalesLibraryModel) {
        // Runs once per existing tab; with zero tabs the range 0..-1 is empty and nothing happens.
        for (i in 0..mTabLayout.getTabCount() - 1) {
            val tab = mTabLayout.getTabAt(i)!!

            val cell = SalesLibraryTabCell(model.activity)
            val params = LayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 0)
            cell.layoutParams = params;
            // Every cell gets 32 px of left padding and only the last one also gets 32 px on the
            // right. With three tabs that gives 32 | A 32 | B 32 | C 32. The values are raw
            // pixels, not dp.
            if (i < mTabLayout.getTabCount() - 1) {
                cell.setPadding(32, 0, 0, 0);
            } else {
                cell.setPadding(32, 0, 32, 0);
            }
            // A result of -1 leaves the tab without a custom view; initTabs and selectedTabValue
            // skip such tabs.
            val index = model.messageValueIndex(i)
            if (index != -1){
                cell.initView(listener, model, i, index)
                tab.setCustomView(cell)
            }
        }
    }

    fun updateMessage(model: SalesLibraryModel, message: SalesMessagesModelItem) {
        // A null id means there is no message. The action button is disabled and greyed, the
        // message area is hidden and the empty label is shown instead.
        message.id.let {
            if (it == null) {
                mActionBtn.setBackgroundColor(SingletonContext.getColor(R.color.disabled_item))
                mActionBtn.isEnabled = false
                mScrollMessage.visibility = View.GONE
                mTextMessage.visibility = View.GONE
                mEmptyMessage.visibility = View.VISIBLE
            } else {
                mActionBtn.setBackgroundColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                mActionBtn.isEnabled = true
                mScrollMessage.visibility = View.VISIBLE
                mTextMessage.visibility = View.VISIBLE
                mEmptyMessage.visibility = View.GONE
            }
        }

        message.text.let {
            if (it == null) {
                // Clearing to an empty string keeps text from a previous message from staying on
                // screen when the new one has none.
                mTextMessage.text = ""
            } else {
                mTextMessage.text = it
            }
        }

        message.isFavourite.let {
            // Null and false both show the grey, non-favourite icon.
            changeIsFavouritesMessage(it == true)
        }

        updateNavigation(model)
    }

    /**
     * Each arrow's checked state copies the model's availability. It is coloured with colorPrimary
     * when available and the default tint when not. The drawable tint is skipped below API 23,
     * where compoundDrawableTintList is not available.
     */
    private fun updateNavigation(model: SalesLibraryModel) {
        prevMessage.isChecked = model.isPrevAvailable()
        if (prevMessage.isChecked) {
            prevMessage.setTextColor(ColorStateList.valueOf(ThemeViewUtils.parseColor(model.colorPrimary.get())))
            if (Build.VERSION.SDK_INT >= 23) {
                prevMessage.compoundDrawableTintList = ColorStateList.valueOf(ThemeViewUtils.parseColor(model.colorPrimary.get()))
            }
        } else {
            prevMessage.setTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint)))
            if (Build.VERSION.SDK_INT >= 23) {
                prevMessage.compoundDrawableTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
            }
        }

        nextMessage.isChecked = model.isNextAvailable()
        if (nextMessage.isChecked) {
            nextMessage.setTextColor(ColorStateList.valueOf(ThemeViewUtils.parseColor(model.colorPrimary.get())))
            if (Build.VERSION.SDK_INT >= 23) {
                nextMessage.compoundDrawableTintList = ColorStateList.valueOf(ThemeViewUtils.parseColor(model.colorPrimary.get()))
            }
        } else {
            nextMessage.setTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint)))
            if (Build.VERSION.SDK_INT >= 23) {
                nextMessage.compoundDrawableTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageDefaultTint))
            }
        }

    }

    /**
     * Each cell that initTabView created is given the model's current index again, so it can be
     * called after the model changes without rebuilding the cells.
     */
    fun initTabs(model: SalesLibraryModel) {
        for (i in 0..mTabLayout.getTabCount() - 1) {
            val tab = mTabLayout.getTabAt(i)
            val cell = tab!!.customView as? SalesLibraryTabCell ?: continue
            cell.updateView(model.messageValueIndex(i))
        }
    }

    /**
     * One handler serves all seven ids, btn_back included, and passes each id on unchanged; the
     * subscriber decides what each one means.
     */
    @OnClick(R.id.fl_nextMessage,R.id.fl_prevMessage, R.id.tv_messageEmpty, R.id.btn_action, R.id.cb_allFavourites, R.id.fl_isFavourites,R.id.btn_back)
    override fun onClick(view: View) {
        mListener.onNext(view.getId())
    }

    /**
     * Sources 0, 1 and 2 read the cell on the tab with the same index. Any other source, or a tab
     * without a cell, yields "". The layout must have at least source + 1 tabs, or getTabAt
     * returns null and the !! throws.
     */
    fun selectedTabValue(salesLibraryTabSource: Int): String {
        when (salesLibraryTabSource) {
            0 -> {
                val tab = mTabLayout.getTabAt(0)
                val cell = tab!!.customView as? SalesLibraryTabCell
                return cell?.getValue() ?: ""
            }
            1 -> {
                val tab = mTabLayout.getTabAt(1)
                val cell = tab!!.customView as? SalesLibraryTabCell
                return cell?.getValue() ?: ""
            }
            2 -> {
                val tab = mTabLayout.getTabAt(2)
                val cell = tab!!.customView as? SalesLibraryTabCell
                return cell?.getValue() ?: ""
            }
            else -> {
                return ""
            }
        }

    }

    /**
     * Favourite messages tint the icon with the colorNowSiteStatic colour, the same one used for
     * the enabled action button; all others use light grey.
     */
    private fun changeIsFavouritesMessage(isFavourite: Boolean) {
        if (isFavourite) {
            isFavouritesImage.setColorFilter(SingletonContext.getColor(R.color.colorNowSiteStatic))
        } else {
            isFavouritesImage.setColorFilter(Color.LTGRAY)
        }
    }

    /**
     * Both progress callbacks do nothing, so this view never shows a loading state.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

}
