package com.torneren.android.app.search

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class SearchActivity : HTVActivity()
