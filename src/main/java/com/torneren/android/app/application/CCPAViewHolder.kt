/*
 * Inflates the CCPA "do not sell" row and binds it to config. create() inflates the layout and
 * keeps the holder in the view's tag. setup() then fills the link text and makes the whole row
 * open a browser through the navigator injected by Koin.
 */
package com.torneren.android.app.application

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.inflate
import torneren.android.feature_common.R
import kotlinx.android.extensions.LayoutContainer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CCPAViewHolder(override val containerView: View) : LayoutContainer, KoinComponent {

    private val navigator: INavigator by inject()

    val context : Context get() = containerView.context

    companion object {
        fun create(parentView: ViewGroup): CCPAViewHolder {

            val view = parentView.inflate(R.layout.ccpa_do_not_sell)

            val ccpaViewHolder = CCPAViewHolder(view)

            view.tag = ccpaViewHolder
            return ccpaViewHolder
        }
    }

    fun setup(appConfig: AppConfig?, deviceId: String)
    {
        containerView.findViewById<TextView>(R.id.ccpaLinkTextTv).text = appConfig?.ccpa_linktext
        // The URL is built once per setup call by appending the device ID as the coreappand query
        // parameter. Calling setup again replaces the click listener with one holding the new URL.
        val ccpaUrl = "${appConfig?.ccpa_appurldroid}?coreappand=$deviceId"
        containerView.setOnClickListener {
            navigator.launchBrowser(context, ccpaUrl)
        }
    }
}
