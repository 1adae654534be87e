/*
 * Owns the sort screen's widget tree: the constructor inflates the layout, attachView binds the
 * annotated fields with ButterKnife, and detachView unbinds them. Taps on the home button, the
 * apply button and the four sort rows are pushed as view IDs into a PublishSubject that the
 * presenter subscribes to. initView colours the apply text and the checkboxes with the stored
 * primary colour and checks the box that matches the saved sort preference. The bound fields can
 * be used only between attachView and detachView, so initView must run after attachView, which the
 * fragment arranges.
 */
package com.prilenix.leads.c_chat.view.chat_sort.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ChatHistorySortView(context: ChatHistorySortFragment) : BaseParamsView(),
        BaseView {

    /**
     * Views from layout
     */

    @BindView(R.id.tv_apply)
    lateinit var mTvApply: TextView

    @BindView(R.id.ll_sortAll)
    lateinit var mLlAll: LinearLayout

    @BindView(R.id.ll_sortTeam)
    lateinit var mLlTeam: LinearLayout

    @BindView(R.id.ll_sortOneToOne)
    lateinit var mLlOneToOne: LinearLayout

    @BindView(R.id.ll_sortGroup)
    lateinit var mLlGroup: LinearLayout

    /**
     * The checkboxes are public so the presenter can set them directly on each row tap. Click
     * handling is bound to the row layouts, not to the boxes.
     */
    @BindView(R.id.cb_sortAll)
    lateinit var mAllApply: AppCompatCheckBox

    @BindView(R.id.cb_sortTeam)
    lateinit var mTeamApply: AppCompatCheckBox

    @BindView(R.id.cb_sortOneToOne)
    lateinit var mOneToOneApply: AppCompatCheckBox

    @BindView(R.id.cb_sortGroup)
    lateinit var mGroupApply: AppCompatCheckBox

    private val mView: View
    /**
     * A PublishSubject delivers only clicks made after subscription, so a tap that happens before
     * the presenter subscribes is lost.
     */
    private val mClicks = PublishSubject.create<Int>()
    private var mUnbinder: Unbinder? = null

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    @OnClick(R.id.ll_home,
             R.id.tv_apply,
             R.id.ll_sortAll,
             R.id.ll_sortTeam,
             R.id.ll_sortOneToOne,
             R.id.ll_sortGroup)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    fun view(): View {
        return mView
    }

    /**
     * Applies the theme colors and the saved sort selection
     */
    fun initView(model: ChatHistorySortModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }

        // The !! throws if no primary colour is stored. The same string is used for both colour
        // arguments of each checkbox.
        val chatPrimaryColor: String = model.colorPrimary.get()!!

        mTvApply.setTextColor(ThemeViewUtils.parseColor(chatPrimaryColor))

        ThemeViewUtils.setAppCompatCheckBoxColors(mAllApply, chatPrimaryColor, chatPrimaryColor)
        ThemeViewUtils.setAppCompatCheckBoxColors(mTeamApply, chatPrimaryColor, chatPrimaryColor)
        ThemeViewUtils.setAppCompatCheckBoxColors(mOneToOneApply, chatPrimaryColor, chatPrimaryColor)
        ThemeViewUtils.setAppCompatCheckBoxColors(mGroupApply, chatPrimaryColor, chatPrimaryColor)
        setDefaultSort(model)
    }

    /**
     * Activation of set default sort
     */
    private fun setDefaultSort(model: ChatHistorySortModel) {
        // Only the matching box is checked; a saved value outside 0 to 3 leaves every box as the
        // layout defines it.
        when (model.chatSortFilterSavedPreference) {
            0L -> mAllApply.isChecked = true
            2L -> mGroupApply.isChecked = true
            3L -> mOneToOneApply.isChecked = true
            1L -> mTeamApply.isChecked = true
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    init {
        // With attachToRoot set to true, inflate returns the new FrameLayout wrapper, so mView is
        // that full-size frame with the layout inside it.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_chat_history_sort, FrameLayout(context.requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                },
                        true)
    }
}
