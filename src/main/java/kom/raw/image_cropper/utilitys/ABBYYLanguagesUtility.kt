/*
 * Builds, per instance, a sorted catalogue of 27 languages, each pairing a display label with a
 * mipmap image resource id and a language code string. The nested model is Parcelable, so entries
 * can travel in Intents or Bundles; its write order and read order must match. The init block
 * fills a TreeMap keyed by label. Both getters copy from that map, so callers get lists in the
 * map's key order and can change them without touching the catalogue.
 */
package kom.raw.image_cropper.utilitys

import android.os.Parcel
import android.os.Parcelable
import kom.raw.image_cropper.R
import java.util.TreeMap

class ABBYYLanguagesUtility{

    class LanguageModel : Parcelable {
        /**
         * Mipmap resource id of the entry's icon. Several entries may share one id, as the three
         * Norwegian entries do.
         */
        var imageId: Int = 0
        var languageName: String? = null
        /**
         * Code string stored beside the label. It can differ from the label, for example
         * "ChinesePRC" for "Chinese Simplified".
         */
        var mLanguageCode: String? = null

        constructor(id: Int, languageName: String?, languageCode: String?) {
            this.imageId = id
            this.languageName = languageName
            this.mLanguageCode = languageCode
        }

        /**
         * Returns 0 because the parcel carries only an int and two strings, with no file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes imageId, then languageName, then mLanguageCode. The Parcel constructor reads them
         * back in exactly this order, so adding or reordering a field means changing both places
         * together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.imageId)
            dest.writeString(this.languageName)
            dest.writeString(this.mLanguageCode)
        }

        /**
         * Restores an entry from a parcel and is called by CREATOR.
         */
        protected constructor(`in`: Parcel) {
            this.imageId = `in`.readInt()
            this.languageName = `in`.readString()
            this.mLanguageCode = `in`.readString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LanguageModel> = object : Parcelable.Creator<LanguageModel> {
                override fun createFromParcel(source: Parcel): LanguageModel {
                    return LanguageModel(source)
                }

                // Returns an array of nulls of the requested size, which the framework then fills.
                override fun newArray(size: Int): Array<LanguageModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Entries are sorted by the key's natural String order (UTF-16 code units, case-sensitive),
     * not by insertion order. Keys are unique, so a second put with the same key replaces the
     * earlier entry.
     */
    private val languages: TreeMap<String, ABBYYLanguagesUtility.LanguageModel> = TreeMap()

    init {
        languages.put("Chinese Simplified", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_chinese_simplified, "Chinese Simplified", "ChinesePRC"))
        languages.put("Chinese Traditional", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_chinese_traditional, "Chinese Traditional", "ChineseTaiwan"))
        languages.put("Czech", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_czech, "Czech", "Czech"))
        languages.put("Danish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_danish, "Danish", "Danish"))
        languages.put("Dutch (Netherlands)", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_dutch, "Dutch (Netherlands)", "Dutch"))
        languages.put("English", ABBYYLanguagesUtility.LanguageModel(R.mipmap.gb_english, "English", "English"))
        languages.put("Estonian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_estonian, "Estonian", "Estonian"))
        languages.put("Finnish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_finnish, "Finnish", "Finnish"))
        languages.put("French", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_french, "French", "French"))
        languages.put("German", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_german, "German", "German"))
        languages.put("Greek", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_greek, "Greek", "Greek"))
        languages.put("Hungarian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_hungarian, "Hungarian", "Hungarian"))
        languages.put("Indonesian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_indonesian, "Indonesian", "Indonesian"))
        languages.put("Italian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_italian, "Italian", "Italian"))
        languages.put("Japanese", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_japanese, "Japanese", "Japanese"))
        languages.put("Korean", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_korean, "Korean", "Korean"))
        // Here the key and the label differ. In String ordering ' ' sorts before 'N', so
        // "Norwegian (Bokmal)" and "Norwegian (Nynorsk)" come before this entry in both returned
        // lists.
        languages.put("NorwegianNynorsk + NorwegianBokmal", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_norwegian, "Norwegian", "Norwegian"))
        languages.put("Norwegian (Bokmal)", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_norwegian, "Norwegian (Bokmal)", "NorwegianBokmal"))
        languages.put("Norwegian (Nynorsk)", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_norwegian, "Norwegian (Nynorsk)", "NorwegianNynorsk"))
        languages.put("Polish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_polish, "Polish", "Polish"))
        languages.put("Portuguese (Brazil)", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_brazil, "Portuguese (Brazil)", "PortugueseBrazilian"))
        languages.put("Portuguese (Portugal)", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_portugal, "Portuguese (Portugal)", "PortugueseStandard"))
        languages.put("Russian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_russian, "Russian", "Russian"))
        languages.put("Spanish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_spanish, "Spanish", "Spanish"))
        languages.put("Swedish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_swedish, "Swedish", "Swedish"))
        languages.put("Turkish", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_turkish, "Turkish", "Turkish"))
        languages.put("Ukrainian", ABBYYLanguagesUtility.LanguageModel(R.mipmap.ic_ukrainian, "Ukrainian", "Ukrainian"))

    }

    /**
     * retrieve all the languages
     *
     * @return all the languages
     */
    fun getLanguageValues(): ArrayList<ABBYYLanguagesUtility.LanguageModel> {
        // Copies the values into a new ArrayList in key order, so this list lines up index by
        // index with getLanguages().
        return ArrayList<ABBYYLanguagesUtility.LanguageModel>(languages.values)
    }

    /**
     * Returns the keys, not the labels. For the combined Norwegian entry the key is
     * "NorwegianNynorsk + NorwegianBokmal", while its languageName is "Norwegian".
     */
    fun getLanguages(): ArrayList<String> {
        return ArrayList<String>(languages.keys)
    }
}
