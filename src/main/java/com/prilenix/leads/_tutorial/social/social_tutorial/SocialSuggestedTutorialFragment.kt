/*
 * Shows one tutorial page: it inflates the layout and applies a background colour, an image and a
 * text from the fragment's argument bundle. Each newInstance overload writes only the keys it is
 * given, and onCreateView checks each key with containsKey before using it. So a page built with
 * colour only keeps the layout's own image and text.
 */
package com.prilenix.leads._tutorial.social.social_tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilenix.leads.R

class SocialSuggestedTutorialFragment : Fragment() {

    companion object {
        private const val ARG_SECTION_IMAGE = "section-icon"
        private const val ARG_SECTION_COLOR = "section-color"
        private const val ARG_SECTION_TEXT = "section-text"

        /**
         * All three ints are resource ids: the colour is resolved through ContextCompat.getColor,
         * and the text goes through the resource overload of setText. The literal keys must match
         * the ARG_ constants that onCreateView reads.
         */
        fun newInstance(color: Int, icon: Int, text: Int): SocialSuggestedTutorialFragment {
            val fragment = SocialSuggestedTutorialFragment()
            val args = Bundle()
            args.putInt("section-icon", icon)
            args.putInt("section-color", color)
            args.putInt("section-text", text)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Leaves out the text key, so the layout's default text stays.
         */
        fun newInstance(color: Int, icon: Int): SocialSuggestedTutorialFragment {
            val fragment = SocialSuggestedTutorialFragment()
            val args = Bundle()
            args.putInt("section-icon", icon)
            args.putInt("section-color", color)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Sets only the background colour; the image and text stay as the layout defines them.
         */
        fun newInstance(color: Int): SocialSuggestedTutorialFragment {
            val fragment = SocialSuggestedTutorialFragment()
            val args = Bundle()
            args.putInt("section-color", color)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_share_suggested_tutorial, container, false)
        val img = view.findViewById<AppCompatImageView>(R.id.iv_image)
        val text = view.findViewById<TextView>(R.id.tv_text)
        try {
            if (getArguments() == null) {
            }
            // Resolving a colour resource needs a Context. Every newInstance overload sets
            // arguments, which requireArguments needs; without them it throws
            // IllegalStateException, and the catch below does not handle that.
            if (context != null) {
                if (requireArguments().containsKey(ARG_SECTION_COLOR)) {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            requireArguments().getInt(ARG_SECTION_COLOR)
                        )
                    )
                }
            }
            if (requireArguments().containsKey(ARG_SECTION_IMAGE)) {
                img.setImageResource(requireArguments().getInt(ARG_SECTION_IMAGE))
            }
            if (requireArguments().containsKey(ARG_SECTION_TEXT)) {
                text.setText(requireArguments().getInt(ARG_SECTION_TEXT))
            }
        } catch (ignored: OutOfMemoryError) {
            // Decoding a large drawable can throw OutOfMemoryError. Setting resource 0 clears the
            // image so the page still shows without it.
            img.setImageResource(0)
        }
        return view
    }

}
