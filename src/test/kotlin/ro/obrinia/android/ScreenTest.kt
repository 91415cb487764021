package ro.obrinia.android

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.core.utils.Constants.SharedPreferences.Keys
import ro.obrinia.core.utils.Constants.SharedPreferences.name as PREFS

/** Helpers for the app shell's screens: MainActivity started as Android starts it, dialogs and texts. */
abstract class ScreenTest : AppTest() {
    val prefs get() = app.getSharedPreferences(PREFS, 0)

    lateinit var controller: ActivityController<MainActivity>
    fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /** Starts MainActivity with [intent] (a Cluj-Napoca location saved unless [located] is false) and waits for the sync. */
    fun main(intent: Intent? = null, located: Boolean = true): MainActivity {
        if (located) prefs.edit().putLong(Keys.COUNTY_ID, 1).putLong(Keys.CITY_ID, 1).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val a = controller.get()
        waitFor("sync") { a.viewBinding.loadingLayout.visibility == View.GONE }
        return a
    }

    fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(viewBinding.frameLayout.id)

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A request to the stand-in as the logged-in customer: a GET, or a POST of [json]. */
    fun send(path: String, json: String? = null): String = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + prefs.getString(Keys.ACCESS_TOKEN, ""))
        json?.let { body ->
            setRequestProperty("Content-Type", "application/json")
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
        }
        inputStream.bufferedReader().readText()
    }

    /** A cash delivery order on the stand-in, so its status is "created". */
    fun placeOrder() {
        val address = Regex("\"id\":(\\d+)").find(send("customer/save_address", """{"id":0,"default":true,"number":"3","streetId":1,"enabled":true}"""))!!.groupValues[1]
        val options = """[{\"id\":11,\"name\":\"Marime\",\"values\":[{\"id\":112,\"selected\":1}]}]"""
        send("checkout/send", """{"products":[{"id":1,"productId":101,"categoryId":1,"qty":2,"options":"$options"}],"deliveryType":"DELIVERY","addressId":$address,"paymentMethodId":1,"tips":0,"points":0}""")
    }

    fun <T : View> View.v(id: Int): T = findViewById(id)!!
    fun <T : View> android.app.Activity.v(id: Int): T = findViewById(id)!!

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()
    fun dialogTexts() = texts(dialog.window!!.decorView)
    fun click(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.performClick()
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /** A finger's tap, down then up: unlike performClick, a view that takes no taps ignores it. */
    fun View.touch() { listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }; waitFor { true } }
}
