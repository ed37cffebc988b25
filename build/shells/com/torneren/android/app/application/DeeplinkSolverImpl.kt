package com.torneren.android.app.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper

// Shell while the real file is excluded from the build.
class DeeplinkSolverImpl(
    private val fusedLocationHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?
) : DeeplinkSolver {
    override fun isDeeplink(uri: Uri) = false
    override fun handleAppLink(activity: Activity, uri: Uri?, extras: Intent?) {}
    override fun handleMenuItem(ctx: Context, menu: MenuItem?) = false
}
