package com.elnefen.android.hub.androidutils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

private fun Context.isGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Fine or coarse location may be read. */
fun Context.hasLocationPermissions(): Boolean =
    isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

/** Location may be read in the background (always so before Android 10). */
fun Context.hasBackgroundLocationPermissions(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

fun Context.hasLocationAndBackgroundLocationPermissions(): Boolean =
    hasLocationPermissions() && hasBackgroundLocationPermissions()
