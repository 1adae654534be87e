/*
 * Backs a RecyclerView of collapsible sections, each a PersonalityInfoCustomModel holding a title
 * and a list of title/text entries. A section's expanded state lives in the model's selected flag:
 * binding reads it, the header button toggles it, and setData marks the first section selected.
 * Body text is rebuilt on every bind as one TextView per entry, styled either as a titled
 * paragraph or as a bulleted list. When a section's layout reports expansion state 2, that row's
 * position is emitted to the caller's scroll subject.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.day_picker.TypefaceHelper
import kom.raw.recycler_collapsible.ExpandableLayout

/**
 * The adapter only emits positions to this caller-supplied subject and never subscribes to it.
 */
class ExpandableRecyclerViewAdapter(scrollToPosition : PublishSubject<Int>) : ExpandableRecyclerViewAdapterBase() {

    private lateinit var items : MutableList<PersonalityInfoCustomModel>
    /**
     * Set in onCreateViewHolder and force-unwrapped while binding and building text, so binding
     * relies on a holder having been created first.
     */
    private var mContext : Context? = null
    private val mScrollToPosition : PublishSubject<Int> = scrollToPosition


    init {
        items = ArrayList()
    }


    override fun getItems(): MutableList<PersonalityInfoCustomModel> {
        return items
    }

    /**
     * Passing a different list instance first makes clearData empty the old list and send a
     * removal notice, while passing the current list skips that step. The incoming list is kept as
     * is, not copied.
     */
    override fun setData(items: MutableList<PersonalityInfoCustomModel>) {
        if (items !== this.items) clearData()

        this.items = setFirstItemSelected(items)
        notifyDataSetChanged()
    }

    /**
     * Mutates the given list in place: with items [A, B], A's selected flag becomes true and A is
     * written back to index 0. An empty list comes back unchanged.
     */
    private fun setFirstItemSelected(items: MutableList<PersonalityInfoCustomModel>): MutableList<PersonalityInfoCustomModel> {
        if (items.isNotEmpty()) {
            val model = items[0]
            model.setSelected(true)
            items[0] = model
        }
        return items
    }

    /**
     * Empties the current list in place through a full-range sublist, then reports the removal.
     * With 3 items that is notifyItemRangeRemoved(0, 3), and an empty list sends nothing.
     */
    override fun clearData() {
        val size: Int = this.getItems().size
        if (size > 0) {
            getItems().subList(0, size).clear()

            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        mContext = parent.context
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_header_expandable_variable_item, parent, false)
        return ExpandableViewHolder(
                v
        )
    }

    /**
     * The description container goes through UiUtils.cleanUp before this section's text views are
     * added to it, because recycled holders arrive carrying another section's content.
     */
    override fun onBindViewHolder(holder: ExpandableViewHolder, position : Int) {
        val model = getItems()[position]
        UiUtils.cleanUp(holder.mListViews)

        // Button selection and expansion both follow the model flag, so a recycled holder shows
        // this section's own state.
        holder.mImageButton.isSelected = model.isSelected()
        holder.mExpandableLayout.setExpanded(model.isSelected(), false)
        holder.mExpandTitle.text = model.getSectionTitle()

        for (item : TitleDescriptionModel in model.getSectionItems()) {

            val textViewItemTitle = item.getTitle()
            val textViewItemPreviewText = item.getText()
            val isFormedText = item.isIsFormedText
            val textViewItemTitleChar : CharSequence = initTextField(isFormedText, textViewItemTitle,
                    textViewItemPreviewText)

            // Each entry gets one TextView with the poppins typeface and bottom padding taken from
            // R.dimen.padding_x4.
            val textView = TextView(mContext)
            textView.setTypeface(TypefaceHelper.get(mContext!!, "poppins"))
            textView.setPadding(0, 0, 0, SingletonContext.getDimenPixel(R.dimen.padding_x4))
            textView.text = textViewItemTitleChar

            holder.mListViews.addView(textView)

        }
        holder.mImageButton.setOnClickListener(null)
        // The toggle writes the flag back to the model as well as to the views, so a later rebind
        // restores the same expanded or collapsed state.
        holder.mImageButton.setOnClickListener {
            if (!model.isSelected()) {
                model.setSelected(true)
                holder.mImageButton.isSelected = true
                holder.mExpandableLayout.expand()
            } else {
                model.setSelected(false)
                holder.mImageButton.isSelected = false
                holder.mExpandableLayout.collapse()
            }
        }
        holder.mExpandableLayout.setOnExpansionUpdateListener(null)
        // Emits the position captured at this bind whenever the layout reports state 2.
        holder.mExpandableLayout.setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
            override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
                if (state == 2) {
                    mScrollToPosition.onNext(position)
                }
            }

        })

    }

    /**
     * Preformatted entries always get the title style. Otherwise any line break selects the
     * bulleted style: text "a\nb" becomes the bullets "a" and "b", while "ab" stays a titled
     * paragraph.
     */
    private fun initTextField(isFormedText: Boolean, title: String, text: String): CharSequence =
        if(isFormedText){
            initTitleField(title, text)
        } else {
            when {
                text.contains("\r\n") -> {
                    initBulletedField(title, text)
                }
                text.contains("\n") -> {
                    initBulletedField(title, text)
                }
                else -> {
                    initTitleField(title, text)
                }
            }
        }


    /**
     * Splits the text on "\n" and passes the pieces as varargs to RawTextUtils.makeBulletList,
     * together with the bold poppins font and the value 10.
     */
    private fun initBulletedField(title: String, text: String): CharSequence =
            RawTextUtils.makeBulletList(
                    ResourcesCompat.getFont(mContext!!, R.font.font_poppins_bold),
                    title, 10, *(text.split("\n").toTypedArray()))


    private fun initTitleField(title: String, text: String): CharSequence =
            RawTextUtils.makeTitle(
                    ResourcesCompat.getFont(mContext!!, R.font.font_poppins_bold),
                    title, text)


    override fun getItem(position: Int): Any {
        return getItems()[position]
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * Appends the item, then refreshes the whole list, but only when add reports a change.
     */
    override fun addItem(item: PersonalityInfoCustomModel) {
        if (getItems().add(item)) {
            notifyDataSetChanged()
        }
    }

    /**
     * The insert index equals the current count, so the item lands at the end and only that row is
     * notified.
     */
    override fun addLast(item: PersonalityInfoCustomModel) {
        val position: Int = getItemCount()
        items.add(position, item)
        notifyItemInserted(position)
    }

    override fun addFirst(item: PersonalityInfoCustomModel) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException, which is swallowed here, so both
     * the list and the display stay unchanged.
     */
    override fun addItem(item: PersonalityInfoCustomModel, position: Int) {
        try {
            items.add(position, item)
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * Removes the first equal model and refreshes everything. If nothing matches, no notification
     * is sent.
     */
    override fun deleteItem(item: PersonalityInfoCustomModel) {
        if (getItems().remove(item)) {
            notifyDataSetChanged()
        }
    }
}
