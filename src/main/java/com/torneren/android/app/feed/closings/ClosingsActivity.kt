package com.torneren.android.app.feed.closings

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class ClosingsActivity : HTVActivity()
