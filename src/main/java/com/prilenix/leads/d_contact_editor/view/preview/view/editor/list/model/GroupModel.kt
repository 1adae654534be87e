/*
 * Holds a named group of Element items with its Phantom, and lets callers add, remove, update and
 * search those items. Two groups are equal, and hash alike, when their names match, whatever items
 * they hold. Adding items swaps in a fresh list, while removing and updating change the current
 * list or its elements in place.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.model

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom

import timber.log.Timber

class GroupModel(name: String, groupItems: List<Element>?, phantom: Phantom) {
    val name: String
    val phantom: Phantom
    private var mGroupItems: ArrayList<Element>

    fun getGroupItems(): List<Element> {
        return mGroupItems
    }

    init {
        mGroupItems = ArrayList<Element>()
        this.name = name
        this.phantom = phantom
        // groupItems must not be null, since a null list throws here; the items are copied, so
        // later changes to the caller's list do not reach the group.
        mGroupItems.addAll(groupItems!!)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is GroupModel) {
            return false
        }
        return name == obj.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    fun addGroupItems(items: List<Element>?) {
        val newItems: ArrayList<Element> = ArrayList<Element>()
        // Replaces the items with a copy of the given list; a null or empty list keeps a copy of
        // the current items instead.
        newItems.addAll(if (items != null && items.isEmpty() == false) items else mGroupItems)
        mGroupItems = newItems
    }

    fun addGroupItem(item: Element) {
        // Builds a new list rather than appending in place, so a list returned earlier by
        // getGroupItems does not see the new item.
        val newItems: ArrayList<Element> = ArrayList<Element>(mGroupItems)
        newItems.add(item)
        mGroupItems = newItems
    }

    fun removeGroupItem(item: Element?) {
        if (item != null) {
            val b: Boolean = mGroupItems.remove(item)
            Timber.e("removeGroupItem ------------------------ %s", b)
        }
    }

    fun updateGroupItem(item: Element) {
        for (element in mGroupItems) {
            // Only the first item with a matching id is changed; with no match nothing happens.
            if (element.id == item.id) {
                element.text = item.text
                element.value = item.value
                break
            }
        }
    }

    // Counts the id down until it matches no item of the group
    fun findFreePhantomId(firstPhantomId: String): String {
        var firstPhantomId = firstPhantomId
        var mbFreeId = false
        val findLastIndex = mGroupItems.size - 1
        val itemCount = mGroupItems.size
        // The id is decremented at most once per item, so an empty group returns it unchanged. For
        // example, with ids -1 and 5 and a start of 0, it tries -1, which is taken, then -2, which
        // is free. A non-integer id throws NumberFormatException.
        for (i in 0 until itemCount) {
            if (!mbFreeId) {
                firstPhantomId = (firstPhantomId.toInt() - 1).toString()
                Timber.e("mbFreeId: %s", firstPhantomId)
                val dataSize = mGroupItems.size
                for (a in 0 until dataSize) {
                    Timber.e("1: %s", firstPhantomId)
                    if (mGroupItems[a].id == firstPhantomId) {
                        Timber.e("2: %s", firstPhantomId)
                        mbFreeId = false
                        break
                    } else if (a == findLastIndex) {
                        Timber.e("3: %s", firstPhantomId)
                        mbFreeId = true
                    }
                }
            }
        }
        return firstPhantomId
    }
}
