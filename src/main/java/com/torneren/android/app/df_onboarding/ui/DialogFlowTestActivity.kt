/*
 * A debug screen whose buttons each launch a request through show, which appends the text or the
 * error to the body view. The start button always makes a new manager and starts its session. The
 * send buttons use the current manager, whose first detect starts a session if none is open.
 * describe prints the replies one per line.
 */
package com.torneren.android.app.df_onboarding.ui

import android.content.Intent
import android.os.Bundle
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ActivityDialogFlowTestBinding
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import kotlinx.coroutines.launch

/** Tries the onboarding agent: a session, the welcome, a few test messages, and the chat in test mode. */
class DialogFlowTestActivity : HTVActivity() {
    private lateinit var binding: ActivityDialogFlowTestBinding

    /**
     * Evaluated again on every access: the current manager, or else a new one from
     * initializeNewChatManager.
     */
    private val chatManager
        get() = app.currentChatManager ?: app.initializeNewChatManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogFlowTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dfTestStartSessionBt.setOnClickListener {
            val newChatManager = app.initializeNewChatManager()
            show { "session ${newChatManager.startSession()}" }
        }
        binding.dfTestSendWelcomeBt.setOnClickListener { show { "> $WELCOME_EVENT\n" + describe(chatManager.sendEvent(WELCOME_EVENT)) } }
        binding.dfTestSendDummyMsgsBt.setOnClickListener {
            // The messages are sent one after another in one coroutine; if any of them fails, the
            // body shows only the error and none of the earlier replies.
            show { TEST_MESSAGES.map { "> $it\n" + describe(chatManager.sendText(it)) }.joinToString("\n") }
        }
        binding.dfTestOpenChatBt.setOnClickListener {
            startActivity(Intent(this, OnboardingConversationActivity::class.java).putExtra("isInTestMode", true))
        }
    }

    /** Adds the request's outcome, or its failure, to the body. */
    private fun show(request: suspend () -> String) {
        launch {
            val text = try {
                request()
            } catch (e: Exception) {
                "error: ${e.message}"
            }
            binding.dfTestBodyTV.append(text + "\n")
        }
    }

    /**
     * Text("Hi") prints "< Text: Hi", and EmailEntry prints "< EmailEntry".
     */
    private fun describe(messages: List<ChatMessage>) = messages.joinToString("\n") {
        "< " + it.javaClass.simpleName + when (it) {
            is ChatMessage.Text -> ": ${it.text}"
            is ChatMessage.QuestionAnswer -> ": ${it.text} ${it.answers.map { answer -> answer.text }}"
            is ChatMessage.AlertsObject -> ": ${it.checkboxStates.map { state -> state.text }}"
            is ChatMessage.EndConversation -> ": ${it.text}"
            else -> ""
        }
    }

    private companion object {
        const val WELCOME_EVENT = "HTV_WELCOME"
        val TEST_MESSAGES = listOf("hello", "Not now")
    }
}
