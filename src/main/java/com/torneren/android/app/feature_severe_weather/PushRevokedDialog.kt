/*
 * Shows a modal about revoked push notifications that the back key and outside taps cannot close,
 * sized to a fixed share of the screen. onCreate sets the window up before inflating the layout,
 * then sizes the window, fills the body text and wires two buttons. Only the OK button runs the
 * callback; the quit control just closes the dialog.
 */
package com.torneren.android.app.feature_severe_weather

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import com.torneren.android.app.databinding.ModalPushRevokedBinding
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.makeWordsBold
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Non-cancelable dialog informing the user that push notifications have been revoked.
 *
 * @property onOkButtonClicked the lambda to execute when the user has dismissed the dialog
 */
class PushRevokedDialog(
    context: Context,
    private val onOkButtonClicked: () -> Unit
) : Dialog(context), KoinComponent {

    private lateinit var binding: ModalPushRevokedBinding
    private val stationResourceResolver: StationResourceResolver by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ModalPushRevokedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With cancel turned off, only the two click listeners below can dismiss the dialog.
        setCancelable(false)
        adjustDialogDimensions()

        setBodyText()

        // The quit control closes the dialog without calling onOkButtonClicked.
        binding.modalQuit.setOnClickListener {
            dismiss()
        }

        binding.pushRevokedModalOkBt.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onOkButtonClicked()
            dismiss()
        }
    }

    private fun setBodyText() {
        // The resolved app name is both the format argument and one of the words to bold, so the
        // bolding matches the text that was inserted.
        val appName = context.getString(stationResourceResolver.getAppNameResId())
        val baseMessage = context.getString(
            R.string.push_revoked_modal_content_1,
            appName
        )
        binding.pushRevokedModalContent1.text = baseMessage.makeWordsBold(
            listOf(
                "Notifications",
                appName,
                "\"ON\""
            )
        )
    }

    private fun adjustDialogDimensions() {
        val displayMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels

        val layoutParams = window?.attributes
        // For example, a 1080x2400 display gives a window of 918x1800 pixels; this runs after
        // setContentView, so the layout's own size is replaced.
        layoutParams?.width = (displayWidth * 0.85).toInt()
        layoutParams?.height = (displayHeight * 0.75).toInt()
        window?.attributes = layoutParams
    }
}
