package kom.raw.base_app.utilits

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtility {

    /**
     * Puts the text on the system clipboard as plain text. A null context or text does nothing.
     */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        if (context == null || text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
