/*
 * Reports update progress and reads or sets a needs-update flag.
 */
package com.prilenix.leads.e_local_contacts.core

interface OnContactUpdateProgressListener {
    fun updateProgress(value: Int)
    fun setNeedUpdate(needUpdate: Boolean)
    fun isNeedUpdate(): Boolean
}
