/*
 * Shared base for the account screen tests. Each test starts with no customer in memory and a
 * cleared CheckoutManager. It then uses these helpers to sign in, launch activities through
 * Robolectric, type into and tap views by id, and read the dialogs and toasts that result. Room
 * reads block in runBlocking, so a test can assert directly on stored rows. get() asks the server
 * for data with the token the app saved at login. Taps and dialog presses go through waitFor after
 * the click.
 */
package ro.obrinia.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hbb20.CountryCodePicker
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ro.obrinia.android.ScreenTest
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.Constants.SharedPreferences.Keys

/** The account's screens started as the app starts them, for a customer made on the stand-in. */
abstract class AccountTest : ScreenTest() {
    /**
     * Customer.customer and CheckoutManager are static and outlive a test. They are reset so that
     * one test's login does not carry into the next.
     */
    @Before fun freshSession() { Customer.customer = null; CheckoutManager.clear() }

    /**
     * These are getters, so every read queries the database again and reflects the latest rows.
     */
    val customer get() = runBlocking { db.customerDao().getOne() }
    val addresses get() = runBlocking { db.addressDao().findAll() }
    /**
     * "72" plus a random 7-digit number gives 9 digits, for example 721234567, so each call very
     * likely yields a phone that is not yet registered.
     */
    fun newPhone() = "72" + (1000000..9999999).random() // a valid Romanian mobile number

    /** Registered, confirmed and logged in; Customer.customer is set as MainActivity sets it. */
    fun signedIn() = newPhone().also { login(it); Customer.customer = customer }

    /**
     * Builds the repository from the singletons that single() finds under these provider names, so
     * it works on the same instances the app uses.
     */
    fun repo() = CustomerRepository(app, single("provideRetrofitInterfaceProvider"), single("provideCustomerDaoProvider"), single("provideAppResourcesProvider"))

    /**
     * setClass points the caller's intent at T, so tests can pass extras on a plain Intent().
     * setup() takes the activity through create, start and resume.
     */
    inline fun <reified T : Activity> launch(i: Intent = Intent()) = Robolectric.buildActivity(T::class.java, i.setClass(app, T::class.java)).setup()
    inline fun <reified T : Activity> start(i: Intent = Intent()): T = launch<T>(i).get()
    val Activity.root: View get() = window.decorView
    /**
     * Returns the view so that calls chain. The !! fails the test at once if the id is not in this
     * hierarchy.
     */
    fun View.type(id: Int, s: String) = apply { findViewById<EditText>(id)!!.setText(s) }
    fun View.tap(id: Int) = apply { findViewById<View>(id)!!.performClick(); waitFor { true } }
    fun View.error(id: Int) = findViewById<TextInputLayout>(id)!!.error?.toString()
    /**
     * Selects calling code 40 in the country picker.
     */
    fun View.romania() = apply { findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForPhoneCode(40) }
    fun View.shows(text: String) = text in texts(this)


    /**
     * Rows are only laid out after a measure and layout. Forcing 1000×8000 px lays the rows out so
     * that the holder at position i exists. A row beyond that height has no holder, and !! fails.
     */
    fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Takes the last MaterialDialog that is showing, so a dialog opened over another is the one
     * used. It throws NoSuchElementException when none is showing.
     */
    fun top() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
    val topView get() = top().getCustomView()
    fun topShows(text: String) = text in texts(top().window!!.decorView)
    /**
     * Presses the positive button unless another is given.
     */
    fun press(b: WhichButton = WhichButton.POSITIVE) { top().getActionButton(b).performClick(); waitFor { true } }
    /**
     * Null when no toast has been shown yet.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun s(id: Int, vararg a: Any): String = app.getString(id, *a)

    /** A GET to the stand-in with the app's token. */
    fun get(path: String): JsonObject = (URL(System.getProperty("obrinia.api.url") + path).openConnection() as HttpURLConnection).run {
        // Sends the token the app stored at login, so the request acts for the signed-in customer.
        setRequestProperty("Authorization", "Bearer " + prefs.getString(Keys.ACCESS_TOKEN, ""))
        // Reads the whole body and parses it as a JSON object. A status of 400 or above makes
        // inputStream throw.
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }
}
