/*
 * Short-lived activity that turns a notification tap into deep-link navigation. onCreate builds
 * the view model from the intent's data URI and observes its openDeepLinkScreenEvent. When a URI
 * arrives, a Braze push open is logged if the intent carries a cid extra, the link goes to
 * deeplinkSolver, and the activity finishes.
 */
package com.torneren.android.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.braze.Braze
import com.elnefen.android.kmbc.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

import timber.log.Timber

class NotificationRouterActivity : HTVActivity() {
    private lateinit var viewModel: NotificationRouterViewModel

    override val shouldRegisterToInAppMessages: Boolean = false

    override val mobileAdhesionAdContainerId: Int?
        get() = R.id.ad_frag_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Timber.tag applies only to the next log call, so it is repeated before every Timber.i.
        Timber.tag(LOG_TAG)
        Timber.i("onCreate")
        val factory = NotificationRouterViewModelFactory(intent.data)
        viewModel = ViewModelProviders.of(this, factory).get(NotificationRouterViewModel::class.java)
        doOnChange(viewModel.openDeepLinkScreenEvent) { uri -> openDeepLink(uri) }
    }

    private fun openDeepLink(uri: Uri) {
        val brazeGuid = intent.getStringExtra("cid")
        if (!brazeGuid.isNullOrEmpty()) {
            Braze.getInstance(this).logPushNotificationOpened(brazeGuid)
        }
        Timber.tag(LOG_TAG)
        Timber.i("deeplink data: $uri")
        Timber.tag(LOG_TAG)
        Timber.i("Braze campaign id: $brazeGuid")
        deeplinkSolver.handleAppLink(this, uri, intent)
        finish(false)
    }

    /**
     * A further intent reaching this running instance is not routed; the activity just finishes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag(LOG_TAG)
        Timber.i("onNewIntent")
        finish(false)
    }
}
