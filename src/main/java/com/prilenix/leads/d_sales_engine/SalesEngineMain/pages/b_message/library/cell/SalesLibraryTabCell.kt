/*
 * Draws one tab of the sales library as a card with an arrow icon and a spinner, whose options
 * come from the model for the given tab id. initView must run before updateView, since it sets
 * dropDownList, the adapter and the selection listener. Until the user touches the spinner or taps
 * the icon, the closed spinner shows the list's last entry as a hint, and after that it shows the
 * real selection. mSpinnerItemSelected is shared with the adapter so the chosen row is highlighted
 * in the dropdown. User picks are reported to the listener with the tab id and position, while
 * updateView changes the selection with the listener detached.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.cell

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesTabItemSelectedListener

import kom.raw.base_app.abstracts.KOMArrayAdapter

import timber.log.Timber

class SalesLibraryTabCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    lateinit var base: CardView

    lateinit var imageView: AppCompatImageView

    lateinit var spinner: AppCompatSpinner


    var isNeedUpdate = false

    var tabID = 0

    /**
     * Index of the highlighted dropdown row; it stays -1 until initView sets it.
     */
    var mSpinnerItemSelected = -1


    lateinit var dropDownList: ArrayList<String>
    private lateinit var dataAdapter: KOMArrayAdapter
    /**
     * While false, every collapsed view shows the last list entry, whatever item is actually
     * selected.
     */
    var mInitialTextWasShown = false
    lateinit var mListener: SalesTabItemSelectedListener
    lateinit var mOnItemSelectedListener: AdapterView.OnItemSelectedListener


    init {
        // Inflates into this FrameLayout as the parent, so the findViewById calls below look up
        // children of this cell.
        FrameLayout.inflate(context, R.layout.sales_library_tab_cell, this)

        base = findViewById(R.id.cv_base)
        imageView = findViewById(R.id.tab_icon)
        spinner = findViewById(R.id.tab_label)
        tabID = 0

        imageView.setImageResource(R.drawable.ic_toolbar_arrow_bottom)

    }

    fun initView(listener: SalesTabItemSelectedListener, model: SalesLibraryModel, tabId: Int, selectedIndex: Int) {

        mListener = listener
        // model.activity must be an RxAppCompatActivity or this cast throws; the activity also
        // serves as the adapter's context.
        tabID = tabId
        (model.activity as RxAppCompatActivity).apply {

            dropDownList = model.getDropDownListByID(tabId)

            Timber.d("SalesLibraryTabCell initDropDown: " + dropDownList.size)

            dataAdapter = object : KOMArrayAdapter(this, R.layout.kom_match_parrent_expandable_spinner, dropDownList) {

                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    Timber.d("getDropDownView")
                    // The background is set in both branches, so only the row at
                    // mSpinnerItemSelected is grey.
                    val view = super.getDropDownView(position, null, parent)
                    if (position == mSpinnerItemSelected)
                        view.setBackgroundColor(Color.LTGRAY)
                    else
                        view.setBackgroundColor(Color.TRANSPARENT)
                    return view
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    super.getView(position, convertView, parent)

                    // Until the user opens the spinner, the last list entry is shown as the hint text
                    return if (mInitialTextWasShown)
                        super.getView(position, convertView, parent)
                    else {
                        // With entries [A, B, Hint], each position shows "Hint" until first touch;
                        // an empty list would make this index -1 and throw.
                        LayoutInflater.from(context).inflate(R.layout.kom_match_parrent_expandable_spinner, parent, false)
                                .apply {
                                    (this as TextView).text = dropDownList[dropDownList.size - 1]
                                }
                    }
                }
            }

            dataAdapter.setDropDownViewResource(R.layout.kom_match_parrent_expandable_spinner_item)

            // Set before the selection: setting an adapter resets the spinner to position 0.
            spinner.adapter = dataAdapter

            // With -1 the hint stays visible and the marker is set to the adapter count rather
            // than a chosen row; the spinner selects the last entry, as updateView(-1) does.
            when (selectedIndex) {
                -1 -> {
                    mInitialTextWasShown = false
                    mSpinnerItemSelected = dataAdapter.count
                    spinner.setSelection(dropDownList.size - 1)
                }
                else -> {
                    mInitialTextWasShown = true
                    mSpinnerItemSelected = selectedIndex
                    spinner.setSelection(selectedIndex)
                }
            }


            // This listener is only stored here and is attached to the spinner only by updateView,
            // 500 ms after that call, so user picks are not reported before then.
            mOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapter: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    mSpinnerItemSelected = position
                    mListener.onSpinnerItemSelected(tabId, position)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }

            imageView.setOnClickListener(null)
            // Tapping the icon leaves hint mode, updates the hint visibility, then opens the
            // spinner through performClick.
            imageView.setOnClickListener {
                mInitialTextWasShown = true

                changeHintVisibility(tabId, dataAdapter)

                spinner.performClick()
            }

            spinner.setOnTouchListener(null)
            spinner.setOnTouchListener(object : OnTouchListener {

                override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                    mInitialTextWasShown = true
                    changeHintVisibility(tabId, dataAdapter)
                    // Returning false lets the spinner's own touch handling still open the
                    // dropdown.
                    return false
                }

            })

        }

    }

    private fun changeHintVisibility(tabID: Int, dataAdapter: KOMArrayAdapter) {
        // Tab 0 passes false and any other tab id passes true.
        when (tabID) {
            0 -> dataAdapter.setHintVisibility(false)
            else -> dataAdapter.setHintVisibility(true)
        }
    }


    fun updateView(selectedIndex: Int) {

        // Detaching first means the setSelection below does not notify mListener. For example, -1
        // on a list of 4 selects index 3, the hint entry.
        spinner.onItemSelectedListener = null
        when (selectedIndex) {
            -1 -> spinner.setSelection(dropDownList.size - 1)
            else -> spinner.setSelection(selectedIndex)
        }

        Timber.d("|selectedIndex| tab:%s  position: %s  count: %s", tabID, selectedIndex, dropDownList.size - 1)

        // Reattach the listener later so the programmatic selection above does not trigger it
        Handler(Looper.getMainLooper()).postDelayed({
            // Each call posts its own reattach, so calls made less than 500 ms apart each restore
            // the listener after their own delay.
            spinner.onItemSelectedListener = mOnItemSelectedListener
        }, 500)
    }


    fun getValue(): String {
        // Kotlin's nullable toString returns the text "null" when the spinner has no selected
        // item.
        return spinner.selectedItem.toString()
    }


}
