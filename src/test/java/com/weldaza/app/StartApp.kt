/*
 * Starts the app under Robolectric the way a user would and records the screen it settles on. It
 * resolves the package's LAUNCHER activity and, if -Dstart.link is set, turns that link into an
 * ACTION_VIEW intent aimed at the same activity. It then follows each in-package activity the
 * current screen starts until none comes, prints the texts shown and writes a PNG of the decor
 * view. NATIVE graphics mode makes drawing on a Canvas produce real pixels.
 */
package com.weldaza.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app as its user starts it, under Robolectric, against the
 * backend stand-in. It launches the manifest's LAUNCHER activity (with the link given as
 * -Dstart.link, if any), follows the screens the app opens, prints the one it shows and writes a
 * PNG of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when the manifest declares no LAUNCHER activity for this package.
        val name = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        // A blank property counts as no link, and the launcher intent itself is used.
        var intent = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
            ?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: launcher
        // The link intent is also pinned to the launcher activity, so it is delivered there rather
        // than resolved.
        intent.setClassName(app, name)

        var activity: Activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // let the app route: follow each screen it opens until one stays
        while (true) {
            val next = try {
                nextStarted(activity)
            } catch (timedOut: AssertionError) {
                break
            }
            // An intent leaving the package cannot be built here, so the walk stops at the last
            // in-app screen.
            if (next.component?.packageName != app.packageName) break
            // Each followed screen is built with the intent it was started with, so its extras
            // arrive as they would in the app.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        // A condition that is never true makes waitFor run for its whole limit, which lets pending
        // work finish; runCatching swallows the timeout failure.
        runCatching { waitFor("the screen to settle", 1000) { false } }

        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // The bitmap matches the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory of the test run.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
