package ro.obrinia.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: the launcher intent as Android sends it, the intro, then MainActivity with the
 * stand-in's menu once the sync workers ran. Prints the texts on screen and the screenshot's path.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    private fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
    }

    private fun next(from: Activity): MainActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private fun click(a: Activity, text: String) {
        views(a.window.decorView).first { it is TextView && it.isShown && it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startsThroughTheIntroToTheMenu() {
        val splash = launch()
        repeat(5) { click(splash, "\u203A") } // the six slides, then Done
        click(splash, "DONE")
        val main = next(splash)

        waitFor("sync") { runBlocking { db.categoryDao().getAll() }.isNotEmpty() && main.viewBinding.loadingLayout.visibility == View.GONE }
        val screen = texts(main)
        println("On screen: " + screen.joinToString(" | "))
        val categories = runBlocking { db.categoryDao().getAll() }.map { it.name }
        assertTrue(screen.any { it in categories })

        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")

        next(launch()) // a second start, with the intro seen, goes straight to MainActivity
    }
}
