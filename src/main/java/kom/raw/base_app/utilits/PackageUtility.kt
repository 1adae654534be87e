package kom.raw.base_app.utilits

import android.content.Context
import android.content.Intent
import android.net.Uri

object PackageUtility {
    fun showByUrlPackage(url: String?, context: Context?) {
        var urlLt = url
        if (context == null || RawTextUtils.isEmpty(urlLt)) return
        if (!urlLt!!.startsWith("http://") && !urlLt.startsWith("https://")) urlLt =
            "http://$urlLt"
        // Throws ActivityNotFoundException if no app handles the URL.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlLt)))
    }
}
