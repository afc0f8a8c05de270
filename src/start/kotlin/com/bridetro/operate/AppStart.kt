package com.bridetro.operate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bridetro.backend.StubBackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android does, on the host here (Robolectric): the stand-in backend, then
 * the Application and the launcher activity from the manifest. Each activity the app starts is
 * started in turn while the main looper runs; for each screen it prints the activity, its visible
 * texts and a screenshot under target/start/. -Dstart.taps=id1,id2 taps those views (by id name),
 * one on each screen, as a user would.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.taps=tv_enter]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val server = StubBackendServer.start()
        AppConfig.domain = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val taps = System.getProperty("start.taps", "").split(",").filter { it.isNotBlank() }.toMutableList()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        while (intent != null && step < 8) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            runLooper()
            show(activity, ++step)
            if (taps.isNotEmpty()) {
                activity.window.decorView.findViewById<View>(app.resources.getIdentifier(taps.removeAt(0), "id", app.packageName))?.performClick()
                runLooper()
            }
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }

    private fun runLooper() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity, step: Int) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        collect(root, texts)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$step-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$step] ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}: ${texts.joinToString(" | ")}")
        println("    screenshot: ${file.absolutePath}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
