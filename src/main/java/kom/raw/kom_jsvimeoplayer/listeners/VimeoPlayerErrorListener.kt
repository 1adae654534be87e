/*
 * Callback for player errors, with the error's message, method and name.
 */
package kom.raw.kom_jsvimeoplayer.listeners

interface VimeoPlayerErrorListener {
    fun onError(message: String?, method: String?, name: String?)
}
