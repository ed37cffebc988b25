package com.torneren.android.app.activity.settings.push

import com.torneren.android.app.application.HTVActivity

// Shell while the real file is excluded from the build.
class PushCustomizationsActivity : HTVActivity()
