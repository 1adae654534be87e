/*
 * Keeps the picker's value strings and, for a chosen center position, a parallel list pairing each
 * string with an opacity that fades with distance from the center. setItems replaces the strings
 * and then calls updateItems, which rebuilds the pairs and redraws every row; onBindViewHolder
 * hands each pair to a CmtpValueView.
 */
package kom.raw.timepicker_kt.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kom.raw.timepicker_kt.model.CmtpHolderModel
import kotlin.math.abs

internal class CmtpValuesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<String>()
    private val itemsWithAlpha = mutableListOf<CmtpHolderModel>()
    private val VISIBLE_ITEMS = 7
    fun updateItems(centerPosition: Int) {
        itemsWithAlpha.clear()
        items.forEachIndexed { index, element ->
            itemsWithAlpha.add(
                index,
                CmtpHolderModel(
                    element,
                    if (centerPosition == index) 1.0f else getAlpha(centerPosition, index)
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Opacity by distance from the center, e.g. center 5 and index 3 give diff 2 and 0.3; rows
     * four or more away get 0.
     */
    private fun getAlpha(centerPosition: Int, index: Int): Float {
        val centerItem = VISIBLE_ITEMS / 2
        val diff = centerPosition - index
        return when {
            abs(diff) == 1 -> 0.5f
            abs(diff) == 2 ->  0.3f
            abs(diff) == 3 -> 0.1f
            else -> 0.0f
        }
    }

    fun setItems(centerPosition:Int, items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        updateItems(centerPosition)
    }

    fun getItems(): List<String> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        return ValueViewHolder(CmtpValueView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ValueViewHolder).view.bind(itemsWithAlpha[position].alpha
            ,itemsWithAlpha[position].element
        )
    }

    override fun getItemCount(): Int {
        // Counted from items; itemsWithAlpha has the same size whenever items changed through
        // setItems.
        return items.size
    }

    internal class ValueViewHolder(val view: CmtpValueView) : RecyclerView.ViewHolder(view)
}
