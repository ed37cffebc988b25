package com.torneren.android.app.feed.main

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class MainActivity : HTVActivity()
