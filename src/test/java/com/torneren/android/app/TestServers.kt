package com.torneren.android.app

import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.df_onboarding.data.ChatManager
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in servers of stubs/ once, each on a free loopback port, and points the app's
 * settings at them.
 */
object TestServers {
    private val root: File = File(System.getProperty("project.basedir") ?: ".").absoluteFile

    val contentApiHost: String by lazy { "127.0.0.1:" + start("stubs/content-api/ContentServer.java") }

    val dialogflowAgentHost: String by lazy { "127.0.0.1:" + start("stubs/dialogflow-agent/AgentServer.java") }

    fun startAll() {
        // -Dlog prints the app's log.
        if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty(ApiInitializer.HOST_PROPERTY, contentApiHost)
        System.setProperty(ChatManager.HOST_PROPERTY, dialogflowAgentHost)
    }

    /** Runs a stand-in server with the JDK and gives the port it reports. */
    private fun start(source: String, vararg args: String): Int {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(listOf(java, File(root, source).path, "0") + args)
            .directory(root)
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine()
            ?: error("$source did not start: exit ${process.waitFor(1, TimeUnit.SECONDS)}")
        return line.substringAfter("listening on ").trim().toInt()
    }
}
