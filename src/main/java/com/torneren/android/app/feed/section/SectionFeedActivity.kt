package com.torneren.android.app.feed.section

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class SectionFeedActivity : HTVActivity()
