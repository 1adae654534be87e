/*
 * Builds the short analysis screen's view. It inflates its layout when constructed, binds the
 * widget fields with ButterKnife between attachView and detachView, and fills them from a
 * ShortAnalysisModel in initView. The caller must attach before calling initView, because the
 * bound fields stay uninitialized until then. Taps on the home area and on the left and right
 * buttons are not handled here: their view ids are pushed to itemClicks for a subscriber to act
 * on.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_landing_editor.preview.core.PreviewParamsView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

class ShortAnalysisView(context: ShortAnalysisFragment)
    : PreviewParamsView(), BaseView {

    private val mView: View
    /**
     * The subject is hot and does not replay, so a click reaches only the subscribers present when
     * it happens.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    private var mUnbinder: Unbinder? = null

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_name)
    lateinit var mName: TextView

    @BindView(R.id.tv_threeWords)
    lateinit var mThreeWords: TextView

    @BindView(R.id.tv_brief)
    lateinit var mBrief: TextView

    @BindView(R.id.tv_behaviour_title)
    lateinit var mBehaviourTitle: TextView

    @BindView(R.id.tv_behaviour_description)
    lateinit var mBehaviourDescription: TextView

    /**
     * The theme and the icon tint are applied first, so they take effect even when the text data
     * is missing.
     */
    fun initView(model: ShortAnalysisModel) {
        ThemeScreenUtils.applyMainFullScreenThemeTransparentLight(model.getWindow(),
                R.color.layout_background, null, null)

        ImageUtility.loadImageWithTint(
                model.getActivity() as Activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageWhiteTint)
        )

        val info = model.info ?: return

        // Each section fills the next text field, in order, as long as the list has entries
        val list = info.list ?: return
        if (list.isEmpty()) return

        // Only the text of each section's first item is used. With a two-section list, the name
        // and three-word fields are set and the others keep their layout values.
        mName.text = (list[0] as PersonalityInfoCustomModel).getSectionItems()[0].getText()

        if (list.size < 2) return

        mThreeWords.text = (list[1] as PersonalityInfoCustomModel).getSectionItems()[0].getText()

        if (list.size < 3) return

        mBrief.text = (list[2] as PersonalityInfoCustomModel).getSectionItems()[0].getText()

        if (list.size < 4) return

        // The title string is set only when a fourth section exists, so otherwise it stays as laid
        // out.
        mBehaviourTitle.text = SingletonContext.getString(R.string.short_analysis_behaviour_title)
        mBehaviourDescription.text = (list[3] as PersonalityInfoCustomModel).getSectionItems()[0].getText()
    }

    @OnClick(R.id.ll_home, R.id.btn_left, R.id.btn_right)
    override fun onClick(v: View) {
        mItemClicks.onNext(v.id)
    }

    init {
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_short_analysis, null, true)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Fields marked with @BindView can be used from here on.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {}

    override fun hideProgress() {}
}
