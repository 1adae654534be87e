package kom.raw.base_app.utilits

/**
 * Merges and counts lists like sets, using contains, so equality follows equals and each call
 * costs the product of the two sizes.
 */
object ListUtils {
    @JvmStatic
    fun <TYPE> addUniqueToList(itemsTo: MutableList<TYPE>?, itemsFrom: List<TYPE>?): List<*>? {
        if (itemsTo == null || itemsFrom == null) return itemsTo
        for (item in itemsFrom) {
            // Each added item becomes part of itemsTo, so a duplicate within itemsFrom is added
            // only once.
            if (!itemsTo.contains(item)) itemsTo.add(item)
        }
        return itemsTo
    }

    fun <TYPE> getUniqueFromList(itemsTo: List<TYPE>?, itemsFrom: List<TYPE>?): List<*> {
        val result: MutableList<TYPE> = ArrayList()
        if (itemsTo == null || itemsFrom == null) return result
        // Working on a copy leaves itemsTo unchanged. For example, itemsTo [1, 2] and itemsFrom
        // [2, 3, 3] give [3].
        val localList: MutableList<TYPE> = ArrayList(itemsTo)
        for (item in itemsFrom) {
            if (!localList.contains(item)) {
                localList.add(item)
                result.add(item)
            }
        }
        return result
    }

    //return count of server items missing from local
    fun <TYPE> getSizeUnique(local: List<TYPE>?, server: List<TYPE>?): Int {
        var newCount = 0
        if (local != null && server != null) {
            for (item in server) {
                // Each duplicate in server is counted: local [1] and server [3, 3] give 2.
                if (!local.contains(item)) newCount++
            }
        }
        return newCount
    }
}
