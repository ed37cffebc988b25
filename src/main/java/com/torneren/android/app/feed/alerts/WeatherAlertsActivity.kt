package com.torneren.android.app.feed.alerts

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class WeatherAlertsActivity : HTVActivity()
