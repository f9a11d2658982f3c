/*
 * Shows one tutorial slide whose image, title and content resource ids arrive as a Parcelable in
 * the fragment arguments. It must be created through newInstance so that the arguments bundle
 * holds the slide. When the slide is missing, it logs the error, sends it to Bugsnag and shows no
 * view.
 */
package com.pelmebex.android.content.learning.tutorials

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentTutorialBinding

class TutorialFragment : Fragment() {
    lateinit var binding: FragmentTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The argument is null when the fragment was built without newInstance or with a different
        // key.
        val tutorialSlide: TutorialSlide? =
            arguments?.getParcelable(EXTRA_TUTORIAL_SLIDE)

        return if (tutorialSlide != null) {
            // The view is inflated with no parent and not attached, because the fragment framework
            // adds the returned root to the container.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, null, false)

            binding.tutorialImage.setImageResource(tutorialSlide.imageId)
            binding.titleText.text = getString(tutorialSlide.titleId)
            binding.contentText.text = getString(tutorialSlide.contentId)
            binding.root
        } else {
            val ex = Exception("Null tutorial slide in tutorial activity")
            Log.e("TutorialFragment", ex.message, ex)
            // Returning true from the callback lets Bugsnag send the event, here marked with ERROR
            // severity.
            Bugsnag.notify(ex) { event: Event ->
                event.severity = Severity.ERROR
                true
            }
            // A null view leaves the page blank, and binding stays uninitialised for this
            // instance.
            null
        }
    }

    companion object {
        private const val EXTRA_TUTORIAL_SLIDE = "EXTRA_TUTORIAL_SLIDE"

        fun newInstance(tutorialSlide: TutorialSlide): TutorialFragment {
            val frag = TutorialFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_TUTORIAL_SLIDE, tutorialSlide)
            frag.arguments = bundle
            return frag
        }
    }
}
