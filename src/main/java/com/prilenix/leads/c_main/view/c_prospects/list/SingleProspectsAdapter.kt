/*
 * Feeds a RecyclerView of prospect form fields. Each item's fieldType doubles as its view type and
 * picks a holder: free text, autocomplete search, bottom-sheet menu, collapsible section with its
 * own nested adapter, or empty padding. Edits leave as (fieldType, text) pairs on the
 * mItemUpdateAction subject. Search fields also query mModel.initSearch and fill the holder's
 * suggestion dropdown on the main thread. While a query runs, the progress bar shows and
 * mModel.blockUi stays in force until unblockUi runs on success, error or an emptied query.
 * Watchers, the enable flag and pending disposables are adapter fields shared by every holder, so
 * a keystroke in any search field disposes the search already in flight.
 */
package com.prilenix.leads.c_main.view.c_prospects.list

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsUpdateActionModel
import com.prilenix.leads.c_main.view.c_prospects.dagger.SingleProspectsScope

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

import timber.log.Timber

/**
 * The presenter supplies bottom-sheet dialogs and schedulers, and the model supplies searches, UI
 * blocking and the theme colour. The subject receives every field edit and is also handed to
 * section holders.
 */
class SingleProspectsAdapter(private val mPresenter: SingleProspectsPresenter,
                             val mModel: SingleProspectsModel,
                             var mItemUpdateAction: PublishSubject<SingleProspectsUpdateActionModel>) : BaseSingleProspectsAdapter() {
    /**
     * Holds the most recently built search watcher. It is shared by all search holders; once it is
     * non-null, every later bind switches mTextWatcherEnabled off while the stored value is
     * written into the view.
     */
    private var mSearchHolderTextWatcher: TextWatcher? = null

    /**
     * Maps each recycled holder to the watcher it was last given, so a rebind can detach that
     * watcher before adding a new one. Otherwise watchers would pile up on the same EditText and
     * fire once per past bind.
     */
    private val mEditTextWatchers = HashMap<ProspectEditTextViewHolder, TextWatcher>()

    /**
     * Same role as mEditTextWatchers, for search holders of both the single-value and the
     * multi-value kinds.
     */
    private val mSearchWatchers = HashMap<ProspectSearchViewHolder, TextWatcher>()

    /**
     * Written in the multi-value watcher's beforeTextChanged and read in its afterTextChanged. It
     * is true when the edit inserts nothing (after == 0), that is, a pure deletion.
     */
    var isDeleteAction = false

    /**
     * Gate checked first by both search watchers. It is switched off around programmatic text
     * changes (binding, picking a suggestion) so those changes do not start a search.
     */
    var mTextWatcherEnabled = true


    /**
     * Backing list, always a copy made in setData plus any later inserts. Positions in it are the
     * adapter positions.
     */
    private var mItems = mutableListOf<SingleProspectFieldItem>()

    /**
     * The running network search started by getSearchedData. It is disposed before each new search
     * and whenever a field is cleared.
     */
    var mSearchDisposable: Disposable? = null

    /**
     * Pending start-of-search chain for multi-value fields.
     */
    var mDelayDisposable: Disposable? = null

    /**
     * Pending start-of-search chain for single-value fields.
     */
    var mSingleDelayDisposable: Disposable? = null


    @Synchronized
    override fun setData(events: MutableList<SingleProspectFieldItem>) {
        // Three entries with field type -1 are appended as padding. They are added to the copy,
        // so the caller's list does not grow. They inflate the
        // empty layout and are never bound.
        // A copy, so later add and remove calls here do not change the caller's list.
        mItems = ArrayList(events)
        mItems.add(SingleProspectFieldItem(-1))
        mItems.add(SingleProspectFieldItem(-1))
        mItems.add(SingleProspectFieldItem(-1))
        notifyDataSetChanged()
    }

    /**
     * Removes every row, including the three padding rows, and reports the removal as one range so
     * the list can animate it.
     */
    override fun clearData() {
        val size = mItems.size
        if (size > 0) {
            mItems.subList(0, size).clear()
            notifyItemRangeRemoved(0, size)
        }
    }


    /**
     * viewType is the item's fieldType (see getItemViewType), so these groups must match the ones
     * in onBindViewHolder, or the casts there will fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_edittext, parent, false)
                ProspectEditTextViewHolder(view)
            }

            // All search types share one layout; onBindViewHolder decides whether the field takes
            // one value (1, 2) or a comma-separated list.
            1, 2, 3, 6, 7, 8, 9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_search, parent, false)
                ProspectSearchViewHolder(mModel, view)
            }

            // 4: gender, 10: age, 11: contact method
            4, 10, 11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_bottom_menu, parent, false)
                ProspectMenuViewHolder(mModel, viewType, view)
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_section, parent, false)
                ProspectSectionViewHolder(mPresenter, mModel, mItemUpdateAction, view)
            }

            else -> {
                // Covers the -1 padding rows added by setData and any unlisted field type;
                // onBindViewHolder has no branch for these, so they stay blank.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_prospect_empty, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * getItem returns null for an out-of-range position, in which case nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            when (item.fieldType) {
                0 -> {
                    val viewHolder = holder as ProspectEditTextViewHolder
                    initEditTextHolder(viewHolder, position)
                }

                // single-value search fields
                1, 2 -> {
                    val viewHolder = holder as ProspectSearchViewHolder
                    initSingleSearchHolder(viewHolder, position)
                }

                // comma-separated multi-value search fields
                3, 6, 7, 8, 9 -> {
                    val viewHolder = holder as ProspectSearchViewHolder
                    initSearchHolder(viewHolder, position)
                }

                4, 10, 11 -> {
                    val viewHolder = holder as ProspectMenuViewHolder
                    initMenuHolder(viewHolder, position)
                }

                5 -> {
                    val viewHolder = holder as ProspectSectionViewHolder
                    initSectionHolder(viewHolder, position)
                }
            }
        }
    }

    /**
     * Shows the stored value and reports every later edit as (fieldType, full text).
     */
    private fun initEditTextHolder(viewHolder: ProspectEditTextViewHolder, position: Int) {
        if (mItems.size >= position) {
            val prospect = mItems[position]
            // Detach this holder's previous watcher first, so the setText below does not report
            // the stored value back as a new edit.
            mEditTextWatchers.remove(viewHolder)?.let { viewHolder.mValue.removeTextChangedListener(it) }
            viewHolder.mTitle.text = prospect.title

            if (RawTextUtils.isEmpty(prospect.value)) {
                viewHolder.mValue.hint = prospect.hint
            } else {
                viewHolder.mValue.hint = prospect.hint
                // The new watcher is attached only after this, so restoring the value emits
                // nothing.
                viewHolder.mValue.setText(prospect.value.toString())
            }

            val watcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Timber.d("")
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    Timber.d("")
                }

                override fun afterTextChanged(s: Editable) {
                    Timber.d("SEARCH UPDATE 0: %s", s.toString())
                    // Sends the whole text on every change, including an empty string when the
                    // field is cleared.
                    mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(prospect.fieldType, s.toString()))

                }
            }
            viewHolder.mValue.addTextChangedListener(watcher)
            mEditTextWatchers[viewHolder] = watcher
        }
    }

    /**
     * Single-value search field: only the text after the last comma counts as the query and as the
     * reported value. Picking a suggestion replaces the whole field.
     */
    private fun initSingleSearchHolder(viewHolder: ProspectSearchViewHolder, position: Int) {
        if (mItems.size >= position) {
            val item = mItems[position]
            mSearchWatchers.remove(viewHolder)?.let { viewHolder.mValue.removeTextChangedListener(it) }

            // Mutes whichever search watcher could fire while the stored value is written; the
            // flag is re-enabled at the end of this method.
            if (mSearchHolderTextWatcher != null) {
                mTextWatcherEnabled = false
            }

            viewHolder.mTitle.text = item.title

            if (RawTextUtils.isEmpty(item.value)) {
                viewHolder.mValue.hint = item.hint
            } else {
                viewHolder.mValue.hint = item.hint
                viewHolder.mValue.setText(item.value.toString())
            }

            // Picking a suggestion copies the autocomplete text into the field and reports it
            // directly. The flag is off meanwhile, so the text change this causes starts no
            // search.
            viewHolder.mAuto.setOnItemClickListener { parent, view, pos, id ->
                Timber.d("SEARCH: setOnItemClickListener: UPDATE")
                mTextWatcherEnabled = false
                val result = viewHolder.mAuto.text.toString()
                viewHolder.mValue.text = Editable.Factory.getInstance().newEditable(result)
                mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(item.fieldType, result))
                viewHolder.mValue.clearFocus()
                mTextWatcherEnabled = true
            }

            // Each bind replaces the shared field with a watcher bound to this holder and item;
            // the map keeps the per-holder copy used for detaching.
            mSearchHolderTextWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Timber.d("")
                    viewHolder.mAuto.dismissDropDown()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    Timber.d("")
                }

                override fun afterTextChanged(s: Editable) {
                    if (!mTextWatcherEnabled) {
                        return
                    }

                    // Trims every char up to and including space. Example: "  Paris, Lon " trims
                    // to "Paris, Lon", and lastIndexOf(",") = 5, so result becomes "Lon".
                    var result = s.toString().trim { it <= ' ' }

                    if (result.lastIndexOf(",") != -1) {
                        result = result.substring(result.lastIndexOf(",") + 1).trim { it <= ' ' }
                    }

                    // The update is sent before any search, so the model sees even a partial
                    // query.
                    mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(item.fieldType, result))

                    // An emptied field closes the suggestions, releases the UI block and disposes
                    // any search or pending start, so no stale results arrive later.
                    if (RawTextUtils.isEmpty(result)) {
                        viewHolder.clearSearchAdapter()
                        viewHolder.mAuto.dismissDropDown()
                        viewHolder.mProgressBar.visibility = View.GONE
                        mModel.unblockUi()

                        if (mSearchDisposable != null && (!mSearchDisposable!!.isDisposed)) {
                            mSearchDisposable!!.dispose()
                        }

                        if (mSingleDelayDisposable != null && (!mSingleDelayDisposable!!.isDisposed)) {
                            mSingleDelayDisposable!!.dispose()
                        }
                        return
                    }

                    viewHolder.mProgressBar.visibility = View.VISIBLE
                    mModel.blockUi()

                    // Only the newest query may complete: the previous network call and the
                    // previous pending start are both disposed before a new one is built.
                    if (mSearchDisposable != null && (!mSearchDisposable!!.isDisposed)) {
                        mSearchDisposable!!.dispose()
                    }

                    if (mSingleDelayDisposable != null && (!mSingleDelayDisposable!!.isDisposed)) {
                        mSingleDelayDisposable!!.dispose()
                    }

                    val value = result

                    // The query passes through debounce and takeLast with AppScope.DURATION_1000
                    // ms before the subscriber starts the real search.
                    val delayObservable: Observable<String> = Observable.just(value)
                            .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                            .takeLast(1, AppScope.DURATION_1000, TimeUnit.MILLISECONDS)

                    // On error the progress bar is hidden and the UI unblocked, because
                    // getSearchedData, which normally does this, never runs.
                    mSingleDelayDisposable = delayObservable.subscribe({
                        getSearchedData(it, item, viewHolder)
                    }) {
                        viewHolder.mProgressBar.visibility = View.GONE
                        mModel.unblockUi()
                        Timber.d(it)
                    }
                }
            }

            viewHolder.mValue.addTextChangedListener(mSearchHolderTextWatcher)
            // Remembered per holder so the next bind of this holder can remove it. The !! holds
            // because the field was assigned just above.
            mSearchWatchers[viewHolder] = mSearchHolderTextWatcher!!
            mTextWatcherEnabled = true
        }
    }

    /**
     * Multi-value search field: the text is a comma-separated list, item.oldValue keeps the
     * finished entries before the last comma, and only the last entry is searched.
     */
    private fun initSearchHolder(viewHolder: ProspectSearchViewHolder, position: Int) {
        if (mItems.size >= position) {
            val item = mItems[position]
            mSearchWatchers.remove(viewHolder)?.let { viewHolder.mValue.removeTextChangedListener(it) }

            if (mSearchHolderTextWatcher != null) {
                mTextWatcherEnabled = false
            }

            viewHolder.mTitle.text = item.title

            if (RawTextUtils.isEmpty(item.value)) {
                viewHolder.mValue.hint = item.hint
            } else {
                viewHolder.mValue.hint = item.hint
                viewHolder.mValue.setText(item.value.toString())
            }

            // Appends the picked suggestion to the finished entries. Example: oldValue "Paris" and
            // pick "London" give "Paris, London"; with an empty oldValue the field becomes just
            // "London".
            viewHolder.mAuto.setOnItemClickListener { parent, view, pos, id ->
                mTextWatcherEnabled = false
                val result = viewHolder.mAuto.text.toString()

                val builder = StringBuilder()

                if (!RawTextUtils.isEmpty(item.oldValue)) {
                    builder.append(item.oldValue)
                    builder.append(", ")
                }

                builder.append(result)

                viewHolder.mValue.text = Editable.Factory.getInstance().newEditable(builder)

                Timber.d("SEARCH UPDATE 1: %s", builder.toString())
                mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(item.fieldType, builder.toString()))
                viewHolder.mValue.clearFocus()
                mTextWatcherEnabled = true
            }

            // Built per bind for this holder and item, like the single-value watcher.
            mSearchHolderTextWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    Timber.d("")
                    viewHolder.mAuto.dismissDropDown()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    Timber.d("beforeTextChanged$start $after")
                    // A pure deletion inserts no characters, so after is 0; afterTextChanged then
                    // reports the full text and skips searching.
                    isDeleteAction = after == 0
                }

                override fun afterTextChanged(s: Editable) {
                    if (!mTextWatcherEnabled) {
                        return
                    }

                    val value = s.toString()
                    var result = value.trim { it <= ' ' }
                    Timber.d("SEARCH UPDATE: %s", value)

                    // Splits at the last comma. Example: "Paris, Lon" gives oldValue "Paris" and
                    // query "Lon"; without a comma oldValue becomes "" and the whole trimmed text
                    // is the query.
                    if (value.lastIndexOf(",") != -1) {
                        result = value.substring(value.lastIndexOf(",") + 1).trim { it <= ' ' }
                        item.oldValue = value.substring(0, value.lastIndexOf(","))
                    } else {
                        item.oldValue = ""
                    }

                    // Typing, as opposed to deleting, reports only the finished entries and
                    // searches the last one.
                    if (!isDeleteAction) {

                        // When there are no finished entries, nothing is reported for this
                        // keystroke.
                        if (!RawTextUtils.isEmpty(item.oldValue)) {
                            Timber.d("SEARCH UPDATE 2: %s", item.oldValue)
                            mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(item.fieldType, item.oldValue))
                        }

                        if (RawTextUtils.isEmpty(result)) {
                            viewHolder.clearSearchAdapter()
                            viewHolder.mAuto.dismissDropDown()
                            viewHolder.mProgressBar.visibility = View.GONE
                            mModel.unblockUi()
                            Timber.d("CLEAR LISTENERS")
                            if (mSearchDisposable != null && (!mSearchDisposable!!.isDisposed)) {
                                mSearchDisposable!!.dispose()
                            }

                            if (mDelayDisposable != null && (!mDelayDisposable!!.isDisposed)) {
                                mDelayDisposable!!.dispose()
                            }
                            return
                        }

                        // Queries shorter than two characters start no search. The previous search
                        // is not cancelled here and the progress bar is left as it was.
                        if (result.length <= 1) {
                            return
                        }

                        viewHolder.mProgressBar.visibility = View.VISIBLE
                        mModel.blockUi()

                        if (mSearchDisposable != null && (!mSearchDisposable!!.isDisposed)) {
                            mSearchDisposable!!.dispose()
                        }

                        if (mDelayDisposable != null && (!mDelayDisposable!!.isDisposed)) {
                            mDelayDisposable!!.dispose()
                        }

                        // Emits a placeholder and captures result from the enclosing scope; it is
                        // passed through the same debounce and takeLast pair as the single-value
                        // path.
                        val delayObservable: Observable<Boolean> = Observable.just(true)
                                .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                                .takeLast(1, AppScope.DURATION_1000, TimeUnit.MILLISECONDS)

                        // Kept in mDelayDisposable so the next keystroke or an emptied field can
                        // dispose it before it reaches the network.
                        mDelayDisposable = delayObservable.subscribe({
                            getSearchedData(result, item, viewHolder)
                        }) {
                            viewHolder.mProgressBar.visibility = View.GONE
                            mModel.unblockUi()
                            Timber.d(it)
                        }
                    } else {
                        // On deletion the full text becomes the new oldValue and is reported as
                        // is, so removing entries updates the model without a search.
                        Timber.d("SEARCH UPDATE 3: %s", value)
                        item.oldValue = value
                        mItemUpdateAction.onNext(SingleProspectsUpdateActionModel(item.fieldType, value))
                    }
                }
            }

            viewHolder.mValue.addTextChangedListener(mSearchHolderTextWatcher)
            mSearchWatchers[viewHolder] = mSearchHolderTextWatcher!!
            mTextWatcherEnabled = true
        }
    }

    /**
     * Runs the model's search for the field type and shows the returned values as suggestions.
     * Every completed path hides the progress bar and calls unblockUi to release the block the
     * watcher took.
     */
    private fun getSearchedData(value: String, prospect: SingleProspectFieldItem, viewHolder: ProspectSearchViewHolder) {
        Timber.d("SEARCH 1")
        if (RawTextUtils.isEmpty(value)) {
            viewHolder.mProgressBar.visibility = View.GONE
            mModel.unblockUi()
        } else {
            // Stored so the next keystroke, in any search field, can dispose this call before its
            // results are shown.
            mSearchDisposable = mModel.initSearch(prospect.fieldType, value)

                    .subscribeOn(mPresenter.schedulers.runOnBackground())
                    .observeOn(mPresenter.schedulers.runOnBackground())

                    .flatMap { response ->
                        val list = ArrayList<String>()
                        // A null body yields an empty list, which then leaves the dropdown closed.
                        val auto = response.body()

                        auto?.let { item ->
                            val proposals = item.fieldValues

                            for (proposal in proposals) {
                                list.add(proposal.value)
                            }
                        }

                        Timber.d("SEARCH 2")
                        Observable.just(list)
                    }
                    .subscribeOn(mPresenter.schedulers.runOnBackground())
                    .observeOn(mPresenter.schedulers.androidThread())
                    .subscribe({ list ->
                        Timber.d("SEARCH 3")

                        // The suggestion list is replaced and opened only when at least one value
                        // came back.
                        if (list.size > 0) {
                            Timber.d("SEARCH 4")
                            viewHolder.updateSearchAdapter(value, list)
                            viewHolder.mAuto.showDropDown()
                        }

                        viewHolder.mProgressBar.visibility = View.GONE
                        mModel.unblockUi()
                    }) {
                        Timber.d("SEARCH 5")
                        viewHolder.mProgressBar.visibility = View.GONE
                        mModel.unblockUi()
                    }
        }
    }

    /**
     * Shows the field's current value and opens the presenter's bottom sheet for gender, age or
     * contact method on click; the sheet is given the value view.
     */
    private fun initMenuHolder(viewHolder: ProspectMenuViewHolder, position: Int) {
        if (mItems.size >= position) {
            val item = mItems[position]
            // Clears the listener left from a previous bind before the new one is set below.
            viewHolder.mValue.setOnClickListener(null)
            viewHolder.mTitle.text = item.title

            when (item.fieldType) {
                // age
                10 -> {
                    viewHolder.mValue.text = item.value.toString()
                }

                // gender
                4 -> {
                    // Only the listed strings change the text; any other value leaves the view's
                    // current text unchanged. For gender, "All" is shown as
                    // SingleProspectsScope.GENDER_SELECTED_ALL_VALUE.
                    when (item.value.toString()) {
                        "All" -> viewHolder.mValue.text = SingleProspectsScope.GENDER_SELECTED_ALL_VALUE
                        "Male" -> viewHolder.mValue.text = "Male"
                        "Female" -> viewHolder.mValue.text = "Female"
                    }
                }

                // contact method
                11 -> {
                    when (item.value.toString()) {
                        "All" -> viewHolder.mValue.text = "All"
                        "Email" -> viewHolder.mValue.text = "Email"
                        "Facebook" -> viewHolder.mValue.text = "Facebook"
                        "Twitter" -> viewHolder.mValue.text = "Twitter"
                        "LinkedIn" -> viewHolder.mValue.text = "LinkedIn"
                    }
                }
            }

            viewHolder.mValue.setOnClickListener { _ ->
                when (item.fieldType) {
                    4 -> {
                        Timber.e("GENDER")
                        mPresenter.showGenderBottomSheetsDialog(viewHolder.mValue)
                    }

                    10 -> {
                        Timber.e("AGE")
                        mPresenter.showAgeBottomSheetsDialog(viewHolder.mValue)
                    }

                    11 -> {
                        Timber.e("CONTACT_METHOD")
                        mPresenter.showMethodBottomSheetsDialog(viewHolder.mValue)
                    }
                }
            }
        }
    }

    private fun initAgeValue(isChecked: Boolean, tmp: String, value: String): String {
        var result = tmp

        if (isChecked) {
            result = if (RawTextUtils.isEmpty(result)) {
                value
            } else {
                "$result, $value"
            }
        }

        return result
    }

    /**
     * Binds a collapsible section whose rows live in the holder's nested RecyclerView and adapter.
     */
    private fun initSectionHolder(viewHolder: ProspectSectionViewHolder, position: Int) {
        if (mItems.size >= position) {
            val item = mItems[position]

            // Removed first so the old click handler, which captured an older item and position,
            // cannot fire during rebinding.
            viewHolder.mClickable.setOnClickListener(null)

            viewHolder.mInnerProspectsList.layoutManager = viewHolder.mLinearLayoutManager
            viewHolder.mInnerProspectsList.setHasFixedSize(true)
            viewHolder.mInnerProspectsList.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
            viewHolder.mInnerProspectsList.isNestedScrollingEnabled = false

            viewHolder.mInnerProspectsList.adapter = viewHolder.mSingleProspectsAdapter
            // The nested adapter's setData appends three padding rows, so even a section with a
            // null list gets three empty rows.
            viewHolder.mSingleProspectsAdapter.setData(item.prospectSectionsAdvanced
                    ?: mutableListOf())

            viewHolder.mInnerProspectsList.visibility = if (item.isExpanded) View.VISIBLE else View.GONE

            viewHolder.mTitle.text = item.title
            // The !! throws if the model has no primary colour; the same colour tints both title
            // and arrow.
            val tmpColor = mModel.colorPrimary.get()
            viewHolder.mTitle.setTextColor(ThemeViewUtils.parseColor(tmpColor!!))
            viewHolder.mStateIdentityImageView.setColorFilter(ThemeViewUtils.parseColor(tmpColor), PorterDuff.Mode.SRC_IN)

            setExpandedViewStyle(viewHolder, item.isExpanded)
            // Toggling flips the item's flag and rebinds this row, which updates the nested list's
            // visibility and the arrow icon. The position is the one captured at bind time.
            viewHolder.mClickable.setOnClickListener {
                item.isExpanded = !item.isExpanded
                notifyItemChanged(position)
            }
        }
    }

    private fun setExpandedViewStyle(viewHolder: ProspectSectionViewHolder, needExpand: Boolean) {
        if (needExpand) {
            viewHolder.mStateIdentityImageView.setImageResource(R.drawable.ic_toolbar_arrow_top)
        } else {
            viewHolder.mStateIdentityImageView.setImageResource(R.drawable.ic_toolbar_arrow_bottom)
        }
    }

    /**
     * View type equals the field type, so padding rows are -1.
     */
    override fun getItemViewType(position: Int) = mItems[position].fieldType

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    override fun getItem(position: Int): SingleProspectFieldItem? {
        return try {
            mItems[position]
        } catch (e: IndexOutOfBoundsException) {
            Timber.d(e)
            null
        }
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are not reported to the
     * RecyclerView.
     */
    override fun getItems(): MutableList<SingleProspectFieldItem> {
        return mItems
    }

    override fun getItemCount() = mItems.size


    /**
     * add on a list always returns true, so every call triggers a full refresh.
     */
    override fun addItem(event: SingleProspectFieldItem) {
        if (mItems.add(event)) {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    override fun addFirst(event: SingleProspectFieldItem) {
        mItems.add(0, event)
        notifyItemInserted(0)
    }

    /**
     * itemCount includes the three padding rows, so the new item lands after them.
     */
    override fun addLast(event: SingleProspectFieldItem) {
        val count = itemCount
        mItems.add(count, event)
        notifyItemInserted(count)
    }

    override fun addItem(event: SingleProspectFieldItem, position: Int) {
        try {
            mItems.add(position, event)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            // out-of-range positions are ignored
        }
    }

    /**
     * The index is read before removal; remove drops the first equal element, which is the one at
     * that index. An absent item is a no-op.
     */
    override fun deleteItem(event: SingleProspectFieldItem) {
        val position = mItems.indexOf(event)
        if (mItems.remove(event)) {
            notifyItemRemoved(position)
        }
    }

    /**
     * Finds the slot by equals, swaps in the given object and rebinds just that row; an unknown
     * item is ignored.
     */
    fun updateItem(card: SingleProspectFieldItem) {
        val position = mItems.indexOf(card)
        if (position != -1) {
            mItems[position] = card
            notifyItemChanged(position)
        }
    }
}
