package com.torneren.android.app.activity.settings

import android.content.Context
import android.content.Intent
import com.torneren.android.app.application.HTVActivity

// Shell while the real file is excluded from the build.
class SettingsActivity : HTVActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }
}
