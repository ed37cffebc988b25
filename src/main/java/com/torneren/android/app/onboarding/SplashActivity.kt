package com.torneren.android.app.onboarding

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class SplashActivity : HTVActivity()
