/*
 * Talks to the onboarding agent over HTTP with JSON bodies and turns its replies into chat
 * messages. sendEvent and sendText both go through detect, which starts a session on first use,
 * attaches the parameters and posts to that session's detect path. post runs the blocking call on
 * the IO dispatcher and throws on any non-2xx status. The session id is the only shared state:
 * startSession overwrites it and every later detect reuses it.
 */
package com.torneren.android.app.df_onboarding.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.AlertsObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The onboarding chat's conversation with its agent: opens a session, sends events and the user's
 * answers, and turns the agent's replies into [ChatMessage]s.
 */
class ChatManager(context: Context) {
    /**
     * Read once, when the manager is built: the system property wins over the string resource, and
     * setting the property later does not change an existing manager.
     */
    private val baseUrl = "http://" + (System.getProperty(HOST_PROPERTY) ?: context.getString(R.string.dialogflow_agent_host))
    private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()

    var sessionId: String? = null
        private set

    /**
     * Posts an empty object and reads the "session" string from the answer; storing it means a
     * second call replaces the session that the next detect uses.
     */
    suspend fun startSession(): String =
        post("/sessions", JsonObject()).get("session").asString.also { sessionId = it }

    suspend fun sendEvent(name: String, parameters: Map<String, Any> = emptyMap()) =
        detect(JsonObject().apply { addProperty("event", name) }, parameters)

    suspend fun sendText(text: String, parameters: Map<String, Any> = emptyMap()) =
        detect(JsonObject().apply { addProperty("text", text) }, parameters)

    private suspend fun detect(query: JsonObject, parameters: Map<String, Any>): List<ChatMessage> {
        val session = sessionId ?: startSession()
        // A text query goes out as, for example,
        // {"text":"hello","parameters":{"fineLocation":true}}, and an empty map gives
        // "parameters":{}.
        query.add("parameters", gson.toJsonTree(parameters))
        return post("/sessions/$session/detect", query).getAsJsonArray("messages")
            .mapNotNull { toChatMessage(it.asJsonObject) }
    }

    private suspend fun post(path: String, body: JsonObject): JsonObject = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(baseUrl + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response on both paths; a failed status becomes an IOException such as
        // "agent answered 404 for /sessions".
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("agent answered ${response.code} for $path")
            JsonParser.parseString(response.body!!.string()).asJsonObject
        }
    }

    companion object {
        /** Overrides the agent host setting (host:port), as the launcher and the tests do. */
        const val HOST_PROPERTY = "dialogflow.agent.host"

        private val gson = Gson()

        /**
         * Null when the key is missing or holds a JSON null, an object or an array; numbers and
         * booleans come back as their text.
         */
        private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

        /** One of the agent's replies as a chat message; null for a kind the chat does not know. */
        private fun toChatMessage(reply: JsonObject): ChatMessage? = when {
            // The checks run in this order, so a reply holding both "text" and "question" becomes
            // a Text.
            reply.has("text") -> ChatMessage.Text(reply.string("text"))
            reply.has("question") -> ChatMessage.QuestionAnswer(
                reply.string("question"),
                reply.getAsJsonArray("answers").map { ChatMessage.QuestionAnswer.Answer(it.asString) }
            )
            reply.has("alerts") -> {
                val options = reply.getAsJsonArray("options").map { it.asJsonObject }
                    .map { AlertsObject.AlertCheckboxState(it.string("text"), it.get("checked")?.asBoolean == true) }
                // The no-alerts box is added last and starts checked only when no option is
                // checked: options Rain and Snow, both unchecked, give a third box that is
                // checked. Any alerts value other than "weather" gives Standard.
                AlertsObject(
                    if (reply.string("alerts") == "weather") AlertsObject.AlertsObjectType.Weather else AlertsObject.AlertsObjectType.Standard,
                    reply.string("done"),
                    options + AlertsObject.NoAlertsCheckboxState(reply.string("noAlerts"), options.none { it.isChecked })
                )
            }
            reply.has("emailEntry") -> ChatMessage.EmailEntry
            reply.has("locationPermission") -> ChatMessage.OSLocationPermission
            reply.has("end") -> ChatMessage.EndConversation(reply.string("end"), reply.get("openMainScreen")?.asBoolean == true)
            else -> null
        }
    }
}
