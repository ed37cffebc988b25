package com.torneren.android.app.gallery

import com.torneren.android.app.application.HTVActivity

// Shell while the real file is excluded from the build.
class BrowseGalleryActivity : HTVActivity()
