/*
 * Builds the platform simple spinner row for each language, then rewrites its text and start
 * drawable, both in the closed spinner and in its dropdown list.
 */
package kom.raw.image_cropper.utilitys

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner rows for the recognition languages: each row shows the language's flag and name, in the
 * order of [ABBYYLanguagesUtility.getLanguages].
 */
class SpinnerArrayAdapter(context: Context) :
    ArrayAdapter<ABBYYLanguagesUtility.LanguageModel>(
        context,
        android.R.layout.simple_spinner_item,
        ABBYYLanguagesUtility().getLanguageValues()
    ) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getDropDownView(position, convertView, parent), position)

    /**
     * Only TextView rows are changed; the flag sits at the start side, so it mirrors in
     * right-to-left layouts, with 8dp padding. The view is returned either way.
     */
    private fun bind(view: View, position: Int): View {
        val language = getItem(position)
        if (view is TextView && language != null) {
            view.text = language.languageName
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(language.imageId, 0, 0, 0)
            view.compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
        }
        return view
    }
}
