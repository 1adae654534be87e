/*
 * Drives the contact sort and filter screen: it inflates the layout once, binds its widgets with
 * ButterKnife in attachView and releases them in detachView, and pushes the id of each clicked
 * widget into a subject that callers read through itemClicks. SortContactsModel supplies all shown
 * state: initView styles the toolbar and clear link and then calls updateView, which fills the
 * list button and the two date labels and highlights the sort option matching the model's order
 * id. Bound fields exist only after attachView, so initView and updateView must run after it.
 */
package com.prilenix.leads.d_contact_editor.view.sort.core

import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * The window theme is set while the view is built, before any layout is shown.
 */
class SortContactsView constructor(context: SortContactsFragment, model: SortContactsModel) : BaseParamsView(), BaseView {
    /*  Window    */
    init {
        // The full-screen light theme is applied only on API 23 and above; older devices keep
        // their default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
    }
    /*  Root View   */ private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_sort_contacts, null, true)
    /**
     * Returns the one root inflated at construction; the layout is inflated with a null parent, so
     * the attach flag has no effect and the caller must add the view itself.
     */
    fun view(): View {
        return mView
    }

    /*  Clicks    */ private val mItemClicks = PublishSubject.create<Int>()
    /**
     * Exposed as a plain Observable so subscribers cannot emit; a PublishSubject replays nothing,
     * so clicks before subscription are lost.
     */
    fun itemClicks(): Observable<Int> = mItemClicks

    /*  Butterknife */ private var mUnbinder: Unbinder? = null
    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding fills every @BindView field and wires the @OnClick handler; reading any lateinit
        // field before this throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    /*  View Elements  */
    @BindView(R.id.ctv_az) lateinit var mSortA_Z: CheckedTextView
    @BindView(R.id.ctv_za) lateinit var mSortZ_A: CheckedTextView
    @BindView(R.id.ctv_new) lateinit var mSortNew: CheckedTextView
    @BindView(R.id.ctv_old) lateinit var mSortOld: CheckedTextView
    @BindView(R.id.btn_contactList) lateinit var mBtnContactList: Button
    @BindView(R.id.tv_startDate) lateinit var mStartDate: TextView
    @BindView(R.id.tv_endDate) lateinit var mEndDate: TextView
    @BindView(R.id.tv_clearBtn) lateinit var mClear: CheckedTextView
    @BindView(R.id.btn_applyFilters) lateinit var mSave: MaterialButton
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbarTitle) lateinit var mTitle: TextView

    /*  poor progress  */ override fun hideProgress() {}
    /*  poor progress  */ override fun showProgress() {}

    fun initView(model: SortContactsModel) {
        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))
        mTitle.text = SingletonContext.getString(R.string.filter_sort)
        mClear.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(
            SingletonContext.getColor(R.color.colorNowSiteStatic),
            SingletonContext.getColor(R.color.colorNowSiteStatic)))
        // OR keeps the existing paint flags and adds the underline.
        mClear.paintFlags = mClear.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        updateView(model)
    }

    fun updateView(model: SortContactsModel) {
        setContactListBtnText(model.getListCapacityText())
        // Index 0 requests the start time and index 1 the end time, each with its own label
        // string.
        mStartDate.text = model.getStringTime(0, SingletonContext.getString(R.string.start_date))
        mEndDate.text = model.getStringTime(1, SingletonContext.getString(R.string.end_date))
        // An order id outside these four leaves the checked states as they were; for example
        // contacts_by_newest calls newSort, which checks only mSortNew and paints it white.
        when (model.contactsSortOrderID) {
            // запуск метода "контакты по имени А-Я"
            R.id.contacts_by_name_first -> azSort()
            // запуск метода "контакты по имени Я-А"
            R.id.contacts_by_name_last -> zaSort()
            // запуск метода "контакты по новизне"
            R.id.contacts_by_newest -> newSort()
            // запуск метода "контакты по старинности"
            R.id.contacts_by_oldest -> oldSort()
        }
    }

    fun setContactListBtnText(text: String) {
        mBtnContactList.text = text
    }

    @OnClick(R.id.ctv_az,
        R.id.ctv_za,
        R.id.ctv_new,
        R.id.ctv_old,
        R.id.btn_contactList,
        R.id.tv_startDate,
        R.id.tv_endDate,
        R.id.tv_clearBtn,
        R.id.btn_applyFilters,
        R.id.ll_home)
    /**
     * The raw id goes out unchanged; the home tap is reported as R.id.ll_home, the container id,
     * not the image id.
     */
    override fun onClick(v: View) {
        mItemClicks.onNext(v.id)
    }

    /**
     * Each of the four sort methods checks one option, unchecks the other three, and paints the
     * chosen one textWhite and the rest mainText, so exactly one option looks selected.
     */
    fun azSort() {
        mSortA_Z.isChecked = true
        mSortZ_A.isChecked = false
        mSortNew.isChecked = false
        mSortOld.isChecked = false
        updateTextColor(mSortA_Z, SingletonContext.getColor(R.color.textWhite))
        updateTextColor(mSortZ_A, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortNew, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortOld, SingletonContext.getColor(R.color.mainText))
    }

    fun zaSort() {
        mSortA_Z.isChecked = false
        mSortZ_A.isChecked = true
        mSortNew.isChecked = false
        mSortOld.isChecked = false
        updateTextColor(mSortA_Z, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortZ_A, SingletonContext.getColor(R.color.textWhite))
        updateTextColor(mSortNew, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortOld, SingletonContext.getColor(R.color.mainText))
    }

    fun newSort() {
        mSortA_Z.isChecked = false
        mSortZ_A.isChecked = false
        mSortNew.isChecked = true
        mSortOld.isChecked = false
        updateTextColor(mSortA_Z, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortZ_A, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortNew, SingletonContext.getColor(R.color.textWhite))
        updateTextColor(mSortOld, SingletonContext.getColor(R.color.mainText))
    }

    fun oldSort() {
        mSortA_Z.isChecked = false
        mSortZ_A.isChecked = false
        mSortNew.isChecked = false
        mSortOld.isChecked = true
        updateTextColor(mSortA_Z, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortZ_A, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortNew, SingletonContext.getColor(R.color.mainText))
        updateTextColor(mSortOld, SingletonContext.getColor(R.color.textWhite))
    }

    /**
     * Applies a single solid color; the checked state does not switch colors by itself.
     */
    private fun updateTextColor(button: CheckedTextView, color: Int) {
        button.setTextColor(color)
    }

}
