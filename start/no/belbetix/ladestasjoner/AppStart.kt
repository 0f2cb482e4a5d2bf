/*
 * Walks the app screen by screen under Robolectric. Each activity is built from an intent with
 * setup(), then the walk waits until any progress_bar view is no longer visible. It prints the
 * visible texts and takes the next intent from the shadow's record of started activities. The loop
 * stops when no further activity was started.
 */
package no.belbetix.ladestasjoner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * The start (mvn -Pstart test): the host's part only. It starts the stand-in server, launches the
 * app's launcher activity as Android does, follows each activity that one opens, and prints every
 * screen shown as its texts; where the graphics are native (x86-64), it also writes it as a PNG under
 * target/screens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StandIn.up()
        val app = RuntimeEnvironment.getApplication()
        // Drawing to a bitmap is attempted only in native graphics mode, as read from this test's
        // Robolectric configuration.
        val native = ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE
        val screens = File("target/screens").apply { mkdirs() }
        // The walk starts from the package's launcher intent; null here means the loop never runs.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // findViewById gives null when the screen has no progress_bar, which also ends the
            // wait at once.
            waitFor { activity.findViewById<View?>(R.id.progress_bar)?.visibility != View.VISIBLE }
            // A finishing activity is not printed, but the intent it started is still followed, so
            // a screen that only redirects leaves no entry.
            if (!activity.isFinishing) {
                val root = activity.window.decorView
                println("${type.simpleName}: ${texts(root).joinToString(" | ")}")
                if (native) {
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    // count grows only for saved images, so the PNG numbers run without gaps in
                    // the order the screens were drawn.
                    val file = File(screens, "${++count}-${type.simpleName}.png")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("${type.simpleName}: ${file.absolutePath}")
                }
            }
            // nextStartedActivity removes and returns the oldest intent not yet taken, or null
            // when none remains, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        StandIn.down()
    }

    /** The texts that the views under [view] show on the screen, in layout order. */
    private fun texts(view: View): List<String> = when {
        // A view that isn't shown or has no visible rectangle contributes nothing, and neither do
        // its children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // Null and blank texts are dropped, so an empty label adds no separator to the printed
        // line.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
