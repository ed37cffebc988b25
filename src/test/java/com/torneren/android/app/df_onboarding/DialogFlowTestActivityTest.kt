/*
 * Drives the DialogFlow test screen against the test agent server. After each button tap, settle
 * waits until the body text shows an expected line, so the log of sent and received messages can
 * be checked in order. Starting a session there makes it the application's current chat manager.
 * The open-chat button then hands the conversation to the onboarding chat in test mode.
 */
package com.torneren.android.app.df_onboarding

import android.view.View
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.df_onboarding.ui.DialogFlowTestActivity
import com.torneren.android.app.df_onboarding.ui.OnboardingConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogFlowTestActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun startServers() = TestServers.startAll()
    }

    @Test
    fun talksToTheAgentAndOpensTheChatInTestMode() {
        val app = RuntimeEnvironment.getApplication() as Application
        val screen = Robolectric.buildActivity(DialogFlowTestActivity::class.java).setup().get()
        val body = screen.findViewById<TextView>(R.id.dfTest_bodyTV)
        // tap waits for the body text rather than for a fixed delay, because the agent answers
        // asynchronously.
        fun tap(id: Int, shows: String) {
            screen.findViewById<View>(id).performClick()
            settle { shows in body.text }
        }
        tap(R.id.dfTest_startSessionBt, "session s")
        val chatManager = app.currentChatManager!!
        tap(R.id.dfTest_sendWelcomeBt, "< QuestionAnswer: Would you like weather alerts for your area? [Yes, please, Not now]")
        // Sent lines start with > and received lines with <. The first line shows the session id
        // of the chat manager the application holds.
        assertTrue(body.text.startsWith("session ${chatManager.sessionId}\n> HTV_WELCOME\n< Text: Hi!"))
        tap(R.id.dfTest_sendDummyMsgsBt, "< AlertsObject")
        assertTrue(body.text.endsWith("> hello\n< Text: Sorry, I didn't get that.\n> Not now\n< AlertsObject: [Breaking news, Daily headlines, No news alerts]\n"))

        screen.findViewById<View>(R.id.dfTest_openChatBt).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(OnboardingConversationActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("isInTestMode", false))
        // The chat goes on with the test screen's conversation; closing it leaves the main screen closed.
        val chat = Robolectric.buildActivity(OnboardingConversationActivity::class.java, intent).setup().get()
        // The chat shows the reply buttons of the question that was already asked on the test
        // screen.
        settle { chat.window.decorView.findText("Yes, please") != null }
        chat.findViewById<View>(R.id.onboardingConversation_closeBT).performClick()
        assertTrue(chat.isFinishing)
        assertNull(shadowOf(chat).nextStartedActivity)
        // Closing in test mode keeps the application's chat manager as it was.
        assertNotNull(app.currentChatManager)
        assertEquals(chatManager, app.currentChatManager)
    }
}
