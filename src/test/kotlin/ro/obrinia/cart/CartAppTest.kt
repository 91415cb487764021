/*
 * Shared set-up for the cart and checkout tests, on top of AppTest. A test builds its state in
 * layers: signIn logs in with a random phone and loads the customer into Customer, work runs one
 * worker to completion and requires success, and line and address write cart lines and the
 * selected address. open, cart and launchCheckout then start the screens the way the app's links
 * and buttons do. The other helpers read state back: cart quantities, texts of shown views,
 * RecyclerView rows after a forced layout, and showing dialogs, which settle waits on and press
 * drives.
 */
package ro.obrinia.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.android.AppTest
import ro.obrinia.cart.databinding.CartActivityBinding
import ro.obrinia.cart.ui.CartActivity
import ro.obrinia.cart.ui.CheckoutActivity
import ro.obrinia.core.dagger.component.CoreComponent
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.Constants

/** Cart set-up on top of AppTest: a signed-in customer, the menu from the stand-in, cart lines in the app's database. */
abstract class CartAppTest : AppTest() {
    /**
     * Resets both singletons before every test, so one test's checkout state or customer cannot
     * carry into the next.
     */
    @Before fun freshCheckout() { CheckoutManager.clear(); Customer.customer = null }

    /**
     * 07 followed by a random number from 10000000 to 99999999, so each sign-in uses a new phone
     * number.
     */
    fun phone() = "07" + (10000000..99999999).random()

    fun signIn(): Customer {
        login(phone())
        // !! fails the test at once if no customer row follows the login; the row is also set on
        // Customer.customer, which freshCheckout cleared.
        return runBlocking { db.customerDao().getOne()!! }.also { Customer.customer = it }
    }

    fun work(worker: Class<out ListenableWorker>) {
        val request = OneTimeWorkRequest.from(worker)
        WorkManager.getInstance(app).enqueue(request)
        // Any finished state ends the wait, so a failed or cancelled run stops the wait and then
        // fails the assertion below.
        waitFor(worker.simpleName) { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state)
    }

    fun line(productId: Long, qty: Int, options: String = "[]", points: Int = 0) = runBlocking {
        // categoryId comes from the product id by integer division: 201 / 100 = 2, 301 / 100 = 3;
        // the product ids in these tests follow that numbering.
        db.cartDao().insert(CartItem(productId = productId, categoryId = productId / 100, options = options, specialInstructions = null, qty = qty, points = points))
    }

    /** Saves a delivery address in Cluj-Napoca through the app; it becomes the selected one. */
    fun address() = runBlocking {
        (app.generatedComponent() as CoreComponent).addressRepository.saveAddress(Address().apply { streetId = 1; number = "3"; selected = true; enabled = true })
        // The id is read back from CheckoutManager, so saveAddress must have made this the
        // delivery address, or !! throws.
        CheckoutManager.deliveryAddress!!.id
    }

    /** GET or POST (JSON) on the stand-in, as the app's signed-in customer. */
    fun call(path: String, json: String? = null): String = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + app.getSharedPreferences(Constants.SharedPreferences.name, 0).getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null))
        // Only a body turns the request into a POST with a JSON content type; without json it
        // stays a GET.
        json?.let { body -> requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { it.write(body.toByteArray()) } }
        // Reading inputStream sends the request; HttpURLConnection throws an IOException here on
        // an error status, which fails the test.
        inputStream.bufferedReader().readText()
    }

    /**
     * Maps product id to quantity; if two lines share a product, the later one overwrites the
     * earlier in the map.
     */
    fun lines() = runBlocking { db.cartDao().findAll() }.associate { it.productId to it.qty }

    /** Opens a screen with the app's link, after checking that the manifest sends the link there. */
    fun <T : Activity> open(cls: Class<T>, link: String): T {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Fails before the activity is built if the manifest sends the link to another activity.
        assertEquals(cls.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The cart from its link, once its lines are shown and the shop's info is saved. */
    fun cart(count: Int): Pair<CartActivity, CartActivityBinding> {
        val cart = open(CartActivity::class.java, "obrinia://app/openCart/")
        val view = CartActivityBinding.bind(cart.findViewById(R.id.myCoordinatorLayout))
        // The line count must match exactly, and the shop's info counts as saved once
        // tipsMaxAbsolute is in shared preferences.
        waitFor("cart lines and shop info") { view.products.adapter!!.itemCount == count && view.totalLabel.text.isNotEmpty() &&
            app.getSharedPreferences(Constants.SharedPreferences.name, 0).contains(Constants.SharedPreferences.Keys.tipsMaxAbsolute) }
        return cart to view
    }

    /** Checkout as the cart's button opens it. */
    fun checkout(cart: Pair<CartActivity, CartActivityBinding>): CheckoutActivity = launchCheckout(cart).get()

    fun launchCheckout(cart: Pair<CartActivity, CartActivityBinding>): ActivityController<CheckoutActivity> {
        cart.second.openCheckout.performClick()
        // The cart starts checkout for a result; the recorded intent is used to build the real
        // CheckoutActivity, whose result tests later hand back with receiveResult.
        val started = shadowOf(cart.first).nextStartedActivityForResult.intent
        assertEquals(CheckoutActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CheckoutActivity::class.java, started).setup()
    }

    fun RecyclerView.row(position: Int): View {
        // Forces a measure and layout at 1000 × 8000 pixels so the adapter binds its rows; a
        // position that does not fit in that height has no holder and !! throws.
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects only non-blank texts of shown TextViews, so hidden views and empty labels never
     * match.
     */
    fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() && isShown })

    /** Waits until no "please wait" dialog has been up for half a second: the screen then takes taps again. */
    fun settle() {
        // Counts polls in a row with no please-wait dialog showing; a dialog resets the count, and
        // more than 10 quiet polls end the wait.
        var quiet = 0
        waitFor("loading") { if (shown(app.getString(R.string.please_wait))) quiet = 0 else quiet++; quiet > 10 }
    }

    /**
     * Searches every dialog ever shown, keeps those still showing, and needs an exact match with
     * one of their visible texts.
     */
    fun shown(text: String) = ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.texts().contains(text) }

    /**
     * The most recently shown MaterialDialog that is still up; last throws if none is.
     */
    fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
    /**
     * Clicks that dialog's action button, then makes one waitFor call whose condition is already
     * true.
     */
    fun press(button: WhichButton) { dialog().getActionButton(button).performClick(); waitFor { true } }
}
