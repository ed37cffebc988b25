package com.torneren.android.app.feed.saved

import com.torneren.android.app.application.HTVActivity

// Shell while the real file is excluded from the build.
class SavedFeedActivity : HTVActivity()
