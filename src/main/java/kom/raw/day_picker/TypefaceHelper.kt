package kom.raw.day_picker

import android.content.Context
import android.graphics.Typeface

/**
 * Loads typefaces by name from the assets (fonts/<name>.ttf) once and keeps them. A name with no
 * font asset gives the system typeface of that family name (the default one if there is none).
 */
object TypefaceHelper {

    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun get(context: Context?, name: String): Typeface = synchronized(cache) {
        cache.getOrPut(name) {
            try {
                Typeface.createFromAsset(context!!.assets, "fonts/$name.ttf")
            } catch (e: RuntimeException) {
                Typeface.create(name, Typeface.NORMAL)
            }
        }
    }
}
