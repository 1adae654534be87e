/*
 * Builds the new-message screen: it inflates the layout, binds its widgets, colours it by screen
 * type and fills two spinners from the model. Clicks are pushed as view IDs into a PublishSubject
 * that the presenter subscribes to through itemClicks. Spinner choices go straight to
 * model.onSpinnerItemSelected. attachView must run before initView, because the bound widgets are
 * lateinit. The mUserSelect flag is shared by both spinners and separates touches from selections
 * made in code.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.abstracts.KOMArrayAdapter
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils

import timber.log.Timber

class NewMessageView(context: NewMessageFragment, model: NewMessageModel) : BaseParamsView(), BaseView {
    @BindView(R.id.sv_contentContainer)
    lateinit var mContentContainer: ScrollView
    @BindView(R.id.cl_headerContainer)
    lateinit var mHeaderContainer: ConstraintLayout
    @BindView(R.id.acs_langSpinner)
    lateinit var mLang: AppCompatSpinner
    @BindView(R.id.acs_objSpinner)
    lateinit var mObject: AppCompatSpinner
    @BindView(R.id.et_messageName)
    lateinit var mMessage: EditText
    private lateinit var dataAdapter: KOMArrayAdapter
    private var mUnbinder: Unbinder? = null
    /**
     * PublishSubject is hot: clicks emitted before the presenter subscribes are not replayed.
     */
    private val mListener = PublishSubject.create<Int>()
    protected lateinit var mView: View
    /**
     * Starts true, is set true by any touch on either spinner, and is cleared after the first
     * selection it lets through.
     */
    var mUserSelect: Boolean = true

    init {
        ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        // With a null root the attach flag has no effect, so the inflated layout itself is
        // returned.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_new_sales_message, null, true)
    }

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mListener

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binds the @BindView fields to the inflated layout and keeps the Unbinder for detachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    fun initView(model: NewMessageModel) {
        try {
            // On API 23 and above, the sales-engine screen uses layout_background for the window
            // and header and background for the content; the other screen swaps the two. Any
            // throwable falls back to a transparent window.
            if (Build.VERSION.SDK_INT >= 23) {
                if (model.isSalesEngine()) {
                    ThemeScreenUtils.applyMainFullScreenThemeLight(
                            model.window, R.color.layout_background,
                            null, null
                    )
                    mHeaderContainer.setBackgroundColor(
                            SingletonContext.getColor(R.color.layout_background)
                    )
                    mContentContainer.setBackgroundColor(SingletonContext.getColor(R.color.background))
                } else {
                    ThemeScreenUtils.applyMainFullScreenThemeLight(
                            model.window, R.color.background, null,
                            null
                    )
                    mHeaderContainer.setBackgroundColor(SingletonContext.getColor(R.color.background))
                    mContentContainer.setBackgroundColor(
                            SingletonContext.getColor(R.color.layout_background)
                    )
                }
            }
        } catch (throwable: Throwable) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        }

        // The language spinner starts at position 0 without a hint; the objective spinner starts
        // on the hint by passing -1.
        initDropDown(mLang, model, 1, 0, false)
        initDropDown(mObject, model, 2, -1, true)
    }

    private fun initDropDown(spinner: AppCompatSpinner, model: NewMessageModel, spinnerID: Int, defPosition: Int, showHint: Boolean) {
        // The position drawn highlighted in the open list, set during setup and updated by each
        // forwarded selection.
        var selectedSpinItem = -1
        var spinnerList = model.getDropDownListByID(spinnerID)
        Timber.d("NewMessageView initDropDown: ${spinnerList.size}")
        // dataAdapter is replaced on each call, so after initView it refers to the objective
        // spinner's adapter.
        dataAdapter = object : KOMArrayAdapter(model.activity as Context, R.layout.kom_match_parrent_expandable_spinner, spinnerList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Passing null instead of convertView builds a fresh row for every position.
                val v = super.getDropDownView(position, null, parent)
                if (position == selectedSpinItem) {
                   v.setBackgroundColor(Color.LTGRAY)
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT)
                }
                return v
            }
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                super.getView(position, convertView, parent)
                // While mUserSelect is true, the adapter's normal collapsed view for the selected
                // position is shown.
                if (mUserSelect) {
                    return super.getView(position, convertView, parent)
                } else {
                    // outside a user selection the collapsed spinner shows the last list entry
                    val v: View = LayoutInflater.from(context).inflate(R.layout.kom_match_parrent_expandable_spinner, parent, false)
                    (v as TextView).setText(spinnerList[spinnerList.size - 1])
                    return v
                }
            }
        }
        dataAdapter.setHintVisibility(showHint)
        dataAdapter.setDropDownViewResource(R.layout.kom_match_parrent_expandable_spinner_item)
        spinner.setAdapter(dataAdapter)
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                Timber.d("onNothingSelected")
            }
            // Selections are forwarded only while mUserSelect is true. Clearing it means later
            // selections on either spinner are ignored until the next touch.
            override fun onItemSelected(adapterView: AdapterView<*>?, view1: View?, position: Int, l: Long) {
                if (mUserSelect) {
                    mUserSelect = false
                    selectedSpinItem = position
                    model.onSpinnerItemSelected(spinnerID, position)
                }
            }
        })
        spinner.setOnTouchListener(null)

        spinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                mUserSelect = true
                // Returning false leaves the touch to the spinner's own handling, so the list
                // still opens.
                return false
            }
        })

        // For -1, both the selection and the highlight go to getCount(); for example, if
        // getCount() returns 3, the spinner is set to position 3.
        if (defPosition == -1) {
            selectedSpinItem = dataAdapter.getCount()
            spinner.setSelection(dataAdapter.getCount()) //display hint
        } else {
            selectedSpinItem = defPosition
            spinner.setSelection(defPosition)
        }
    }

    /**
     * Left empty: this screen shows no progress indicator.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Every listed ID is emitted unchanged; the presenter reacts only to iv_close and
     * btn_saveMessage.
     */
    @OnClick(
            2131363170,
            2131362058,
            2131362256
    )
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }
}
