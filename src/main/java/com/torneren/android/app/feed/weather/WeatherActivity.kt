package com.torneren.android.app.feed.weather

import com.torneren.android.app.application.HTVActivity

// SHELL: written by its issue.
class WeatherActivity : HTVActivity()
