package com.torneren.android.app.support.events

import android.app.Activity
import com.elnefen.magnumapi.network.model.data.HeaderData

object Onboarding {
    /** Asks the walkthrough or the disclaimer screen to go on, with the result of the page. */
    class GoToNextPageCommand(val resultCode: Int = Activity.RESULT_OK)
}

/** Posted by HTVActivity when the system's location permission prompt has been answered. */
class LocationPermissionRequestFinishedEvent(val requestCode: Int)

/** Sticky: the latest header data of the main feed. */
class HeaderDataUpdatedEvent(val headerData: HeaderData?)
