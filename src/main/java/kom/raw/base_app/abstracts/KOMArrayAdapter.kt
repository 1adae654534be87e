package kom.raw.base_app.abstracts

import android.content.Context
import android.widget.ArrayAdapter

/**
 * String ArrayAdapter that can leave one entry out of its reported count.
 */
open class KOMArrayAdapter(context: Context, resource: Int, objects: List<String>) : ArrayAdapter<String>(context, resource, objects) {

    private var isHintExist = false

    fun setHintVisibility(isHintExist: Boolean) {

        this.isHintExist = isHintExist

    }

    override fun getCount(): Int {
        val count = super.getCount()
        // With the flag set, the last item is hidden: 4 strings report 3, and an empty list still
        // reports 0.
        return if (isHintExist && count > 0) count - 1 else count
    }

}
