package kom.raw.base_app.view.custom

import android.content.Context
import android.widget.SimpleAdapter

/**
 * SimpleAdapter for popup menu rows (one map per row, keys bound to the row's views).
 */
open class CustomSimpleAdapter(
    context: Context,
    data: List<Map<String, *>>,
    resource: Int,
    from: Array<String>,
    to: IntArray
) : SimpleAdapter(context, data, resource, from, to)
