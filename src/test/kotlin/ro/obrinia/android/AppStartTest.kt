/*
 * Starts the app as the launcher does, through SplashScreen's intro, and follows it to
 * MainActivity. The test waits until categories are in the database and the loading layout is
 * gone. It then waits until the home grid and banner slider show the stored front-page categories
 * and banners with their images. Finally it prints the visible texts, including any dialog's,
 * writes a screenshot to target/app-start.png and checks that a dialog is up; a second launch must
 * go straight to MainActivity.
 */
package ro.obrinia.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command: the launcher intent as Android sends it, the intro, then MainActivity with the
 * stand-in's menu once the sync workers ran. Prints the texts on screen and the screenshot's path.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    /**
     * Uses the package manager's launch intent, so the start goes through the manifest's launcher
     * entry rather than a hand-built intent.
     */
    private fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
    }

    /**
     * Fails unless the next started activity is MainActivity, then builds it from that very intent
     * so its data and extras carry over.
     */
    private fun next(from: Activity): MainActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The root is always listed, but children are added only for groups that are shown, so a
     * hidden group adds itself and nothing below it.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(a: Activity) = texts(a.window.decorView)

    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /**
     * Clicks the first visible TextView whose text equals text exactly and throws if there is
     * none; idling the main looper afterwards lets the click's posted work run.
     */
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
        // The home screen: the stand-in's banners in the slider and its front-page categories in the grid, their pictures loaded.
        val frontPage = runBlocking { db.categoryDao().getAll() }.count { it.onFrontPage == 1 }
        val banners = runBlocking { db.bannerDao().getAll() }.size
        fun home() = main.supportFragmentManager.fragments.filterIsInstance<ro.obrinia.android.home.HomeFragment>().single().requireView()
        // Counts only attached child rows whose image view has a drawable, so rows not yet laid
        // out or still without a picture are not counted.
        fun pictures(list: Int, id: Int) = home().findViewById<RecyclerView>(list)!!.let { rv -> (0 until rv.childCount).count { rv.getChildAt(it).findViewById<ImageView>(id)?.drawable != null } }
        waitFor("pictures") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lets the lists lay out
            // Every front-page tile must show a picture, but one pictured banner is enough.
            home().findViewById<RecyclerView>(R.id.menuGrid)!!.adapter?.itemCount == frontPage && pictures(R.id.menuGrid, R.id.image) == frontPage &&
                home().findViewById<RecyclerView>(R.id.bannerViewPager)!!.adapter?.itemCount == banners && pictures(R.id.bannerViewPager, R.id.banner_image) > 0
        }
        val prompt = ShadowDialog.getLatestDialog()
        val screen = texts(main) + (prompt?.window?.decorView?.let { texts(it) } ?: emptyList())
        println("On screen: " + screen.joinToString(" | "))
        val root = main.window.decorView
        // The bitmap takes the decor view's laid-out size, and drawing the view into it gives the
        // screenshot.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png").absoluteFile.also { it.parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        // prompt!! fails the test if no dialog was shown at all.
        assertTrue(prompt!!.isShowing) // the location prompt


        next(launch()) // a second start, with the intro seen, goes straight to MainActivity
    }
}
