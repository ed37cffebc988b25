package com.torneren.android.app.video

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class FullScreenVideoActivity : HTVActivity()
