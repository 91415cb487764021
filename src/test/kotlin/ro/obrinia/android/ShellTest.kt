/*
 * Checks the app shell through SplashScreen and MainActivity: skipping the intro, the bottom
 * navigation tabs and cart badge, the account tab with an order in progress, the county-then-city
 * location sheet, the language flag and the offline toast. Most tests start MainActivity through
 * ScreenTest.main, which saves a location unless told not to and waits until the loading layout is
 * gone. They then act on views and wait for the fragment shown in the frame layout. The offline
 * test changes the obrinia.api.url system property and puts it back in a finally block, so tests
 * that run after it in the same JVM read the original value.
 */
package ro.obrinia.android

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ro.obrinia.account.myaccount.MyAccountFragment
import ro.obrinia.android.home.HomeFragment
import ro.obrinia.android.info.InfoFragment
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.nameTranslated
import ro.obrinia.core.utils.Constants.SharedPreferences.Keys
import ro.obrinia.products.ui.SearchFragment

@RunWith(AppRunner::class)
class ShellTest : ScreenTest() {

    /**
     * The second SplashScreen must finish at once and forward to MainActivity, because the seen
     * flag from SKIP persists in shared preferences.
     */
    @Test fun skipSavesTheIntroAsSeenAndLaterStartsGoStraightToMain() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        click(splash.window.decorView, "SKIP")
        assertTrue(prefs.getBoolean(Keys.SPLASH_SEEN, false))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val again = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test fun loggedOutShellTabsBadgeAndBackAtRoot() {
        val a = main()
        // Categories are already in the database when main() returns, so the first sync has
        // written them.
        assertTrue(runBlocking { db.categoryDao().getAll() }.isNotEmpty())
        assertTrue(a.shown() is HomeFragment)
        // At the root, back asks to confirm exit instead of closing; answering no keeps the
        // activity alive.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.getString(R.string.confirm_exit) in dialogTexts())
        click(dialog.window!!.decorView, a.getString(R.string.no))
        assertFalse(a.isFinishing)

        // Logged out, both account and favorites show NotLoggedInFragment; mapOf keeps this order,
        // so the loop ends on the menu tab.
        val tabs = mapOf(R.id.account to NotLoggedInFragment::class, R.id.favorites to NotLoggedInFragment::class,
            R.id.search to SearchFragment::class, R.id.info to InfoFragment::class, R.id.menu to HomeFragment::class)
        tabs.forEach { (id, screen) ->
            a.viewBinding.bottomNavigation.selectedItemId = id
            // Polled rather than asserted at once, because fragment transactions are committed
            // after the selection call returns.
            waitFor("tab") { screen.isInstance(a.shown()) }
        }

        runBlocking { db.cartDao().insert(CartItem(productId = 101, categoryId = 1, options = "[]", specialInstructions = null, qty = 2)) }
        runBlocking { db.cartDao().insert(CartItem(productId = 102, categoryId = 1, options = "[]", specialInstructions = null, qty = 1)) }
        // The badge counts quantities, not lines: 2 + 1 = 3.
        waitFor("badge") { a.textCartItemCount?.text == "3" }
    }

    @Test fun loggedInAccountTabAndOrderInProgress() {
        // The order is placed on the server before MainActivity starts, so the first sync must
        // already bring it into the orders strip.
        login("0711000002")
        placeOrder()
        val a = main()
        waitFor("order strip") { a.ordersAdapter.itemCount == 1 }
        a.viewBinding.bottomNavigation.selectedItemId = R.id.account
        waitFor("account") { a.shown() is MyAccountFragment }
    }

    @Test fun locationIsPickedCountyThenCitySavedAndTheMenuReloaded() {
        // No county or city is saved, so the location sheet opens without being asked.
        val a = main(located = false)
        waitFor("location sheet") { a.getString(R.string.select_location_to_see_menu) in dialogTexts() }
        val sheet = dialog.window!!.decorView
        // Saving with no county must set an error on the county field and leave the sheet open.
        sheet.v<View>(R.id.save).performClick()
        assertEquals(a.getString(R.string.select_county), sheet.v<TextInputLayout>(R.id.countyTIL).error)

        // Calls the dropdown's listener with the index of Bihor in the view model's county list,
        // as a tap on that row would.
        sheet.v<AutoCompleteTextView>(R.id.county).onItemClickListener.onItemClick(null, null, a.viewModel.counties.indexOfFirst { it.name == "Bihor" }, 0)
        waitFor("cities") { a.viewModel.cities.isNotEmpty() }
        // Takes the first city of Bihor's list; the saved CITY_ID of 3 and the button text checked
        // below both depend on it.
        sheet.v<AutoCompleteTextView>(R.id.city).onItemClickListener.onItemClick(null, null, 0, 0)
        sheet.v<View>(R.id.save).performClick()
        waitFor("saved") { !dialog.isShowing }
        assertEquals(3L, prefs.getLong(Keys.CITY_ID, 0))
        // The expected label keeps its trailing space exactly as the button shows it.
        assertEquals("Bihor - Oradea ", a.viewBinding.locationButton.text.toString())
        assertTrue(a.shown() is HomeFragment)
    }

    @Test fun languageFlagSwitchesAndRestartsOnTheNewLocale() {
        val a = main()
        fun menuTitle(m: MainActivity) = m.viewBinding.bottomNavigation.menu.findItem(R.id.menu).title.toString()
        assertEquals("Menu", menuTitle(a)) // the device's language at first
        val flag = a.viewBinding.topAppBar.menu.findItem(R.id.language).actionView!!
        // Each flag tap switches between en and ro and starts MainActivity again; the test starts
        // that activity itself from the recorded intent.
        flag.performClick()
        waitFor("ro") { LocationManager.language == "ro" }
        assertEquals("Meniu", menuTitle(main(shadowOf(a).nextStartedActivity))) // the app's own labels follow
        flag.performClick()
        waitFor("en") { LocationManager.language == "en" }
        val restart = shadowOf(a).nextStartedActivity
        // The restart must clear the task, so the activity from before the language change is not
        // kept underneath.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val b = main(restart)
        assertEquals("en", b.resources.configuration.locales[0].language)
        assertEquals("Menu", menuTitle(b))
        // pasta is read once, under en; the same object is checked again after the switch to ro,
        // so nameTranslated has to follow the current language at read time.
        val pasta = runBlocking { db.categoryDao().getAll() }.first { it.id == 2L }
        assertEquals("Pasta", pasta.nameTranslated)
        // The first activity's flag view is tapped again after two restarts and must still switch
        // the language.
        flag.performClick()
        waitFor("ro again") { LocationManager.language == "ro" }
        assertEquals("Paste", pasta.nameTranslated)
    }

    @Test fun noConnectionShowsOneToastWhileItShows() {
        val url = System.getProperty("obrinia.api.url")
        // An unreachable server URL makes every startup request fail to connect.
        System.setProperty("obrinia.api.url", "http://127.0.0.1:9/")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor("toast") { ShadowToast.shownToastCount() > 0 }
            // Waits half a second and drains the main looper, so a second toast would have
            // appeared before the count is checked.
            Thread.sleep(500); shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals(app.getString(R.string.connectivity_error_description), ShadowToast.getTextOfLatestToast())
        } finally {
            System.setProperty("obrinia.api.url", url)
        }
    }
}
