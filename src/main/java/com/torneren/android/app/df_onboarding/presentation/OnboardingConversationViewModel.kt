/*
 * Keeps the onboarding chat's message list in LiveData. The answer handlers replace the answered
 * message, append the user's reply as a sent Text and then call ask. ask appends a typing bubble,
 * runs the agent request in viewModelScope and swaps the bubble for the replies. Every change
 * reads current and assigns messages.value, which LiveData allows only on the main thread.
 */
package com.torneren.android.app.df_onboarding.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.torneren.android.app.df_onboarding.data.ChatManager
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.AlertsObject
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.QuestionAnswer
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The onboarding chat: starts with the agent's [eventName] and sends the user's answers, each with the
 * location permission state the agent may branch on. In test mode closing never opens the main screen.
 */
class OnboardingConversationViewModel(
    private val chatManager: ChatManager,
    private val isInTestMode: Boolean,
    eventName: String,
) : ViewModel() {
    private val messages = MutableLiveData<List<ChatMessage>>(emptyList())
    val chatMessages: LiveData<List<ChatMessage>> = messages
    /** true when the main screen is to be opened. */
    val finishOnboardingEvent = SingleLiveEvent<Boolean>()

    private val current: List<ChatMessage>
        get() = messages.value.orEmpty()

    init {
        // Runs from init, so the typing bubble is in the list before any observer attaches.
        ask { chatManager.sendEvent(eventName) }
    }

    fun onQuestionAnswered(questionAnswer: QuestionAnswer, answer: QuestionAnswer.Answer, fineGranted: Boolean, fineWasAsked: Boolean) {
        // A null answer text is sent as an empty string, and the permission state goes with it as
        // parameters.
        answer(questionAnswer, questionAnswer.copy(shouldAllowInteraction = false), answer.text.orEmpty(),
            mapOf(FINE_LOCATION to fineGranted, "fineLocationAsked" to fineWasAsked))
    }

    fun onWxAlertsObjectAnswered(
        alertsObject: AlertsObject,
        foregroundIsGranted: Boolean,
        foregroundCanRequest: Boolean,
        backgroundIsGranted: Boolean,
        backgroundCanRequest: Boolean,
        somethingGranted: Boolean,
    ) = answerAlerts(alertsObject, mapOf(
        FINE_LOCATION to foregroundIsGranted, BACKGROUND_LOCATION to backgroundIsGranted,
        "canRequestLocation" to (foregroundCanRequest || backgroundCanRequest), "locationAsked" to somethingGranted
    ))

    fun onAlertsObjectAnswered(alertsObject: AlertsObject) = answerAlerts(alertsObject, emptyMap())

    fun onKeyboardEntrySubmitted(email: String, fineGranted: Boolean, backgroundGranted: Boolean) {
        answer(ChatMessage.EmailEntry, null, email, mapOf(FINE_LOCATION to fineGranted, BACKGROUND_LOCATION to backgroundGranted))
    }

    fun onLocationPermissionRequestFinished(fineLocationGranted: Boolean, backgroundLocationGranted: Boolean) {
        // List minus removes only the first OSLocationPermission, if there is one, before the
        // result is sent as an event.
        messages.value = current - ChatMessage.OSLocationPermission
        ask { chatManager.sendEvent(LOCATION_PERMISSION_EVENT, mapOf(FINE_LOCATION to fineLocationGranted, BACKGROUND_LOCATION to backgroundLocationGranted)) }
    }

    /** Before the agent's end the main screen opens; at its end, when the agent says so. */
    fun onCloseClicked() {
        // With no EndConversation yet, the elvis gives true, so closing mid-chat outside test mode
        // emits true. An end whose shouldOpenMainScreen is false emits false, and test mode always
        // emits false.
        val end = current.filterIsInstance<ChatMessage.EndConversation>().lastOrNull()
        finishOnboardingEvent.value = !isInTestMode && (end?.shouldOpenMainScreen ?: true)
    }

    /** Sends the checked boxes' texts ("no alerts" is checked alone). */
    private fun answerAlerts(alertsObject: AlertsObject, parameters: Map<String, Any>) {
        // Boxes Rain (checked), Snow (checked) and no alerts (unchecked) give "Rain, Snow"; with
        // nothing checked the text is empty.
        val choice = alertsObject.checkboxStates.filter { it.isChecked }.joinToString(", ") { it.text.orEmpty() }
        answer(alertsObject, alertsObject.copy(shouldAllowInteraction = false), choice, parameters)
    }

    /** Replaces the answered message (or drops it), shows the user's answer and sends it. */
    private fun answer(answered: ChatMessage, replacement: ChatMessage?, text: String, parameters: Map<String, Any>) {
        // === matches by identity, so only the instance that was answered is replaced, not an
        // equal copy. EmailEntry comes with a null replacement, so mapNotNull removes it.
        messages.value = current.mapNotNull { if (it === answered) replacement else it } + ChatMessage.Text(text, isReceived = false)
        ask { chatManager.sendText(text, parameters) }
    }

    /** Shows the typing bubble until the agent's replies arrive. */
    private fun ask(request: suspend () -> List<ChatMessage>) {
        messages.value = current + ChatMessage.Typing
        viewModelScope.launch {
            // Any exception, a timeout or a malformed reply alike, ends the chat with UNREACHABLE
            // and shouldOpenMainScreen true, and the typing bubble is still taken away.
            val replies = try {
                request()
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).w(e, "agent")
                listOf(ChatMessage.EndConversation(UNREACHABLE, shouldOpenMainScreen = true))
            }
            // current is read again after the request, so changes made meanwhile are kept; minus
            // removes only the first Typing in the list.
            messages.value = current - ChatMessage.Typing + replies
        }
    }

    private companion object {
        const val FINE_LOCATION = "fineLocation"
        const val BACKGROUND_LOCATION = "backgroundLocation"
        const val LOCATION_PERMISSION_EVENT = "LOCATION_PERMISSION"
        const val UNREACHABLE = "Sorry, the assistant can't be reached right now."
    }
}

class OnboardingConversationViewModelFactory(
    private val chatManager: ChatManager,
    private val isInTestMode: Boolean,
    private val eventName: String,
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and always builds this view model, so the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OnboardingConversationViewModel(chatManager, isInTestMode, eventName) as T
}
