package com.torneren.android.app.feed.author

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class AuthorFeedActivity : HTVActivity()
