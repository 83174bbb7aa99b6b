/*
 * Starts a local BackendServer on a free port before the class and points the app at it through
 * the slm.server system property. It then launches the activity the manifest resolves for a
 * launcher intent. After two seconds of main-looper time it gathers the activity's window and any
 * showing dialog, prints the visible non-blank texts in both, and draws them onto one bitmap saved
 * as a PNG. The server is stopped after the class.
 */
package com.norvivex.slm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norvivex.slm.server.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command: the backend stand-in, then the app from its manifest's launcher
 * activity under Robolectric. Prints the texts on the screen and writes target/start.png.
 * Run on its own (`-Dtest=AppStart`); Surefire's default run does not pick it up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric doesn't start the manifest's providers: App Startup's runs the initializers
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.norvivex.slm.androidx-startup")
        // The activity is found by resolving the launcher intent, not by naming a class, and the
        // !! fails the run if nothing resolves.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before they are read or drawn.
        val activity = Robolectric.buildActivity(type, launcher).setup().get()
        // Two seconds of looper time lets posted and delayed main-thread work run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Only the latest dialog is included, and only while it is showing. The activity window
        // always comes first, and writePng takes its size from that first entry.
        val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        println("== ${info.name}")
        screens.forEach { printTexts(it) }
        writePng(screens, File("target/start.png"))
        println("== screen written to target/start.png")
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE skips its whole subtree, because its children are not on
        // screen either.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun writePng(screens: List<View>, file: File) {
        val root = screens.first()
        // The bitmap takes the activity window's size, kept to at least 1x1 because createBitmap
        // rejects a zero width or height. A dialog larger than that is clipped.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A white fill first, so areas no view paints are not left transparent in the PNG.
        canvas.drawColor(Color.WHITE)
        // Each decor view draws from the canvas origin, so the dialog is painted over the
        // activity's top-left corner rather than where it sits on screen.
        screens.forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        // For PNG, which is lossless, the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * Shared by the class-level hooks, and null until startBackend runs.
         */
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Port 0 lets the system pick a free port. The property is set here, before start()
            // launches the app.
            server = BackendServer.start(0)
            System.setProperty("slm.server", server!!.baseUrl())
            println("== backend stand-in on ${server!!.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.stop()
        }
    }
}
