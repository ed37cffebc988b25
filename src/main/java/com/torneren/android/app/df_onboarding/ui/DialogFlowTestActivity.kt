package com.torneren.android.app.df_onboarding.ui

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class DialogFlowTestActivity : HTVActivity()
