package com.torneren.android.app.feature_severe_weather

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class SevereWeatherAlertsActivity : HTVActivity()
