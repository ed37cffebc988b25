package com.torneren.android.app.df_onboarding.presentation

/** One row of the onboarding chat, or an action the agent asks of the app (email entry, location permission). */
sealed class ChatMessage {
    /** Said by the agent (shown on the left) rather than by the user. */
    open val isReceived: Boolean = true

    object Typing : ChatMessage()

    data class Text(val text: String?, override val isReceived: Boolean = true) : ChatMessage()

    data class QuestionAnswer(
        val text: String?,
        val answers: List<Answer>,
        val shouldAllowInteraction: Boolean = true,
    ) : ChatMessage() {
        data class Answer(val text: String?)
    }

    data class AlertsObject(
        val type: AlertsObjectType,
        val doneButtonText: String?,
        val checkboxStates: List<CheckboxState>,
        val shouldAllowInteraction: Boolean = true,
    ) : ChatMessage() {
        sealed class AlertsObjectType {
            object Weather : AlertsObjectType()
            object Standard : AlertsObjectType()
        }

        sealed class CheckboxState(val text: String?, var isChecked: Boolean) {
            var isGreyedOut = false
        }

        class AlertCheckboxState(text: String?, val shouldStartChecked: Boolean) : CheckboxState(text, shouldStartChecked)

        class NoAlertsCheckboxState(text: String?, isChecked: Boolean) : CheckboxState(text, isChecked)
    }

    object EmailEntry : ChatMessage()

    object OSLocationPermission : ChatMessage()

    data class EndConversation(val text: String?, val shouldOpenMainScreen: Boolean) : ChatMessage()
}
