/*
 * Forwards DownloadManager completion broadcasts to its Listener with the finished download's id,
 * or -1 when the broadcast carries no id. register and unregister must be called on the same
 * context, since unregistering a receiver that is not registered throws.
 */
package com.prilenix.leads._base_leadsy.utility.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class DownloadReceiver(private val listener: Listener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        listener.downloadComplete(id)
    }

    fun register(context: Context) {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    interface Listener {
        fun downloadComplete(downloadId: Long)
    }
}
