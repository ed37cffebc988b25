/*
 * Shows an onboarding page whose OK button posts Onboarding.GoToNextPageCommand so the surrounding
 * flow advances. A thanks-for-downloading text is visible only when showThanksMessage is true. The
 * companion create sets that flag on a new instance, and onViewCreated reads it, so the flag must
 * be set before the view is built.
 */
package com.torneren.android.app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.torneren.android.app.R
import com.torneren.android.app.support.events.Onboarding
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.kotlinextensions.setVisible

class OnboardingHamburgerFragment : Fragment() {

    /**
     * Read only in onViewCreated; changing it after the view exists does not update the text.
     */
    var showThanksMessage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this same instance across configuration changes, so the flag set by create is
        // still there when the view is rebuilt.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_walkthrough_hamburger, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.thanksForDownloadingText).setVisible(showThanksMessage)
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            callNextScreen()
        }
    }

    private fun callNextScreen() {
        postEvent(this, Onboarding.GoToNextPageCommand())
    }

    companion object {
        fun create(showThanksMessage: Boolean): OnboardingHamburgerFragment =
            OnboardingHamburgerFragment().apply {
                this.showThanksMessage = showThanksMessage
            }
    }
}
