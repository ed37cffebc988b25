/*
 * Runs OnboardingConversationActivity against the test agent server through whole conversations.
 * Each step taps a visible text, then settles until the next expected text appears, because the
 * agent replies asynchronously and findText searches the view tree afresh. The 2000dp height
 * qualifier gives a tall screen, so more chat rows are laid out where findText can reach them. The
 * cases cover a full chat ending on the main screen, a chat starting at the newsletter event and
 * an agent that can't be reached.
 */
package com.torneren.android.app.df_onboarding

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.df_onboarding.data.ChatManager
import com.torneren.android.app.df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.app.feed.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OnboardingConversationActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun startServers() = TestServers.startAll()
    }

    private fun startChat(extras: Intent.() -> Unit = {}): OnboardingConversationActivity {
        // The extras a case passes, such as the starting event name, are on the intent before the
        // activity is built.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingConversationActivity::class.java).apply(extras)
        return Robolectric.buildActivity(OnboardingConversationActivity::class.java, intent).setup().get()
    }

    private fun OnboardingConversationActivity.tapAndWait(text: String, next: String) {
        window.decorView.findText(text)!!.performClick()
        settle { window.decorView.findText(next) != null }
    }

    @Test
    fun conversationWithTheAgentEndsOnTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as Application
        val chat = startChat()
        val root = chat.window.decorView
        settle { root.findText("Yes, please") != null }
        assertNotNull(root.findText("Would you like weather alerts for your area?"))

        chat.tapAndWait("Yes, please", "Rain starting")
        assertFalse("the answered question is greyed", root.findText("Not now")!!.isEnabled)
        root.findText("Rain starting")!!.performClick()
        // No location: the agent asks for it, and the chat reports the answer (API 30+: at once).
        chat.tapAndWait("Done", "Breaking news")
        // The answer row joins the checked boxes with commas, including the two that started
        // checked.
        assertNotNull(root.findText("Severe weather, Lightning nearby, Rain starting"))
        assertNotNull(root.findText("Without your location we can't send weather alerts. You can allow it later in the app settings."))

        root.findText("No news alerts")!!.performClick()
        val email = chat.findViewById<EditText>(R.id.onboardingConversation_emailEntryET)
        // The newsletter question shows the email field instead of reply buttons.
        chat.tapAndWait("Done", "Last thing: enter your email to get our newsletter.")
        assertEquals(View.VISIBLE, email.visibility)

        email.setText("reader@example.com")
        // The IME done action sends the typed address. The field then hides, and the address
        // appears as the user's message.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle { root.findText("You're all set! Enjoy the app.") != null }
        assertEquals(View.GONE, email.visibility)
        assertNotNull(root.findText("reader@example.com"))

        chat.findViewById<View>(R.id.chatEndConversation_closeBT).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
        assertTrue(chat.isFinishing)
        // Ending the conversation this way clears the application's chat manager.
        assertNull(app.currentChatManager)
    }

    @Test
    fun emailEntryIsNoRowButShowsTheEmailField() {
        val chat = startChat { putExtra("eventName", "HTV_NEWSLETTER") }
        val email = chat.findViewById<EditText>(R.id.onboardingConversation_emailEntryET)
        settle { email.visibility == View.VISIBLE }
        // Starting at the newsletter event gives a single row, the question, because the email
        // entry is the field below rather than a row. The loading view is hidden by then.
        assertEquals(1, chat.findViewById<RecyclerView>(R.id.onboardingConversation_recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.onboardingConversation_loadingView).visibility)
    }

    @Test
    fun unreachableAgentEndsTheChatAndCloseGoesOn() {
        // The case points the chat manager at an address it expects to fail, then restores the old
        // value so later cases still reach the test server.
        val host = System.getProperty(ChatManager.HOST_PROPERTY)
        System.setProperty(ChatManager.HOST_PROPERTY, "127.0.0.1:1")
        try {
            val chat = startChat()
            settle { chat.window.decorView.findText("Sorry, the assistant can't be reached right now.") != null }
            // After the failure message, close still takes the user on to the main screen.
            chat.findViewById<View>(R.id.onboardingConversation_closeBT).performClick()
            assertEquals(MainActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
        } finally {
            System.setProperty(ChatManager.HOST_PROPERTY, host)
        }
    }
}
