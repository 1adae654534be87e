/*
 * Runs one DownloadManager download at a time and reports its outcome to a Listener. download
 * enqueues a request and registers a DownloadReceiver. When that receiver reports the matching id,
 * downloadComplete clears the state, unregisters, queries the download's row, and passes the
 * file's local URI and media type, or nulls on failure, to the listener. downloadId is the shared
 * state: -1 means idle, and download is ignored while an id is held. The listener's context is
 * read at each step, so registering, unregistering and resource strings are skipped while it
 * returns null.
 */
package com.prilenix.leads._base_leadsy.utility.download

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.prilenix.leads.R
import timber.log.Timber

class Downloader(
    private val downloadManager: DownloadManager,
    private val listener: Listener,
    private val accountTeamDomainName: String
) : DownloadReceiver.Listener {

    /**
     * Holds the enqueued id, or -1 when idle; isDownloading treats any non-negative value as
     * active.
     */
    private var downloadId: Long = -1L
    private var receiver: DownloadReceiver? = null

    /**
     * On Android 10 and later the file goes straight into the public Downloads directory as
     * name.extension. Earlier versions use DIRECTORY plus accountTeamDomainName as the directory,
     * so "Download/" plus "team" gives Download/team/name.extension.
     */
    fun download(name: String, extension: String, uri: Uri?) {
        if (!isDownloading()) {
            val request: DownloadManager.Request = DownloadManager.Request(uri)
            request.setTitle(name)
            request.setDescription(getString(R.string.downloading))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "$name.$extension"
                )
            } else {
                request.setDestinationInExternalPublicDir(DIRECTORY +
                        accountTeamDomainName, "$name.$extension"
                )
            }
            downloadId = downloadManager.enqueue(request);
            // Registration follows the enqueue. If the listener has no context at this point, no
            // receiver is registered and completion is not reported.
            register()
        }
    }

    fun isDownloading(): Boolean {
        return downloadId >= 0
    }

    fun cancel() {
        if (isDownloading()) {
            // The id is reset after removal so that a new download can start.
            downloadManager.remove(downloadId)
            downloadId = -1L
            unregister()
        }
    }

    fun register() {
        val context: Context? = listener.getContext()
        // The null check keeps at most one receiver registered at a time.
        if (receiver == null && context != null) {
            receiver = DownloadReceiver(this)
            receiver?.register(context)
        }
    }

    fun unregister() {
        val context = listener.getContext()
        if (receiver != null && context != null) {
            receiver?.unregister(context)
        }
        receiver = null
    }

    override fun downloadComplete(downloadId: Long) {
        // Completions for other ids are ignored.
        if (this.downloadId == downloadId) {
            val query: DownloadManager.Query = DownloadManager.Query()
            query.setFilterById(this.downloadId)
            // The state is cleared and the receiver dropped before the listener is called, so
            // fileDownloaded may start a new download.
            this.downloadId = -1
            unregister()
            val cursor: Cursor = downloadManager.query(query)
            while (cursor.moveToNext()) {
                getFileInfo(cursor)
            }
            cursor.close()
        }
    }

    private fun getString(res: Int): String {
        val context: Context? = listener.getContext()
        // Falls back to an empty description when there is no context.
        return context?.getString(res) ?: ""
    }

    private fun getFileInfo(query: Cursor) {
        val columnIndex: Int = query.getColumnIndex(DownloadManager.COLUMN_STATUS)
        if (columnIndex >= 0) {
            // Paused, pending, running and failed all report (null, null). A successful row
            // reports only when both its local URI and media type columns are present; any other
            // status reports nothing.
            when (query.getInt(columnIndex)) {
                DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING, DownloadManager
                    .STATUS_RUNNING, DownloadManager.STATUS_FAILED -> {
                    listener.fileDownloaded(null, null)
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val uriIndex: Int = query.getColumnIndex(DownloadManager
                        .COLUMN_LOCAL_URI)
                    if (uriIndex >= 0) {
                        val uriString: String? = query.getString(uriIndex)
                        Timber.e("DOWNLOAD LISTENER: %s", uriString)
                        val typeIndex: Int = query.getColumnIndex(DownloadManager
                            .COLUMN_MEDIA_TYPE)
                        if (uriString != null && typeIndex >= 0) {
                            val uri = Uri.parse(uriString)
                            val type = query.getString(typeIndex)
                            listener.fileDownloaded(uri, type)
                        }
                    }
                }
            }
        }
    }

    interface Listener {
        fun getContext(): Context?
        fun fileDownloaded(uri: Uri?, mimeType: String?)
    }

    companion object {
        private const val DIRECTORY: String = "Download/"
        /**
         * Returns null when the listener has no context, because the DownloadManager is obtained
         * from that context.
         */
        fun newInstance(listener: Listener, accountTeamDomainName: String): Downloader? {
            val context: Context? = listener.getContext()
            return if (context != null) {
                val manager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                Downloader(manager, listener, accountTeamDomainName)
            } else {
                null
            }
        }
    }
}
