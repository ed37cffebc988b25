/*
 * Boots one activity of the app inside a Robolectric test so its screen can be read from the
 * command line. launch builds an intent from system properties, runs the activity through setup,
 * then calls settle so replies from background network calls reach the screen. It then walks the
 * decor view with printTexts, and reports any dialog still showing, the latest toast, the next
 * started activity and whether the activity is finishing. Last, it draws the decor view into a
 * bitmap and writes it as a PNG. The servers must be running first, which the class-level hook
 * arranges once per class.
 */
package com.torneren.android.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app under Robolectric, its host here: the real Application and one screen (the
 * launcher, or -Dactivity=<class> with -Duri=<data> and -Dextras=k=v,...), with the stand-in
 * servers; prints what the screen shows and writes a PNG of it (-Dpng=<file>).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppLauncher {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // ACTION_MAIN is needed to resolve the launcher below; when a class is named, the action
        // is replaced by ACTION_VIEW.
        val intent = Intent(Intent.ACTION_MAIN)
        val name = System.getProperty("activity")
        // An unset property and a blank one both take the launcher path.
        if (name.isNullOrBlank()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // Resolves the package's MAIN/LAUNCHER activity; the !! throws if nothing matches.
            val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            intent.component = ComponentName(app as android.content.Context, launcher.name)
        } else {
            // A name with a dot is used as a full class name; a simple name such as
            // "SettingsActivity" goes through findActivity.
            intent.component = ComponentName(app as android.content.Context, if (name.contains('.')) name else findActivity(name))
            intent.action = Intent.ACTION_VIEW
        }
        System.getProperty("uri")?.let { intent.data = Uri.parse(it) }
        // Each comma-separated piece that holds an '=' becomes one extra, and pieces without one
        // are dropped, so a value can never contain a comma.
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            // The first matching branch picks the type. Exact "true" or "false" becomes a Boolean
            // ("TRUE" stays a String), "coid=123" becomes the Int 123, and "99999999999" stays a
            // String because it does not fit in an Int.
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        // Class.forName throws ClassNotFoundException when the component's class name does not
        // resolve.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, postCreate, resume and visible before
        // any view is read.
        val controller = Robolectric.buildActivity(type, intent).setup()
        settle()
        val activity = controller.get()

        // The header line is the class name, followed by the data URI when one was given.
        println("== ${type.name}" + (intent.data?.let { " $it" } ?: ""))
        val root = activity.window.decorView
        printTexts(root, "  ")
        // Only the most recent dialog is reported, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("dialog:")
            dialog.window?.decorView?.let { printTexts(it, "  ") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        // The app's queue is checked first, and the activity's queue only when the app's is empty.
        // Each read removes the intent it returns.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        if (next != null) {
            println("started: ${next.component?.className ?: next.action} ${next.data ?: ""}")
            next.extras?.keySet()?.forEach { println("  $it = ${next.extras?.get(it)}") }
        }
        if (activity.isFinishing) println("(finished)")

        val png = File(System.getProperty("png") ?: "target/screen.png")
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // absoluteFile matters here: a bare name such as "screen.png" has no parent until it is
        // made absolute, and mkdirs creates any missing folders.
        png.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${png.absolutePath}")
    }

    /** Runs the main looper while the app's network calls answer. */
    private fun settle() {
        // Thirty rounds of draining the main looper and sleeping 100 ms give background threads
        // about 3 s of real time. The idle after the loop runs work posted during the last sleep.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * first throws NoSuchElementException when no declared activity ends in "." plus the name.
     * When several match, the first in the package's list wins.
     */
    private fun findActivity(simpleName: String): String {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
        return info.activities.first { it.name.endsWith(".$simpleName") }.name
    }

    /**
     * Depth-first and pre-order. A view that is not VISIBLE cuts off its whole subtree, and
     * because the indent is passed on unchanged, the output stays flat.
     */
    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            // The runtime class's simple name, so an AppCompat subclass prints under its own name
            // rather than as TextView.
            val kind = view.javaClass.simpleName
            // Newlines are flattened so each view prints on one line.
            println("$indent[$kind] ${view.text.toString().replace('\n', ' ')}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
