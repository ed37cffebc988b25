package com.torneren.android.app.locationdisclaimer

import com.torneren.android.app.application.HTVActivity

// Shell while the real file is excluded from the build.
class LocationDisclaimerActivity : HTVActivity()
