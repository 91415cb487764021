/*
 * Exercises MainActivity's home, deep links, info tab and feedback form. Tests learn which screen
 * is up from the shown fragment and open categories by clicking a tile's card in the home grid.
 * Deep links arrive cold through main and warm through controller.newIntent. A recreate and a
 * pause with resume check which state each keeps. Each info menu item is matched to the intent it
 * starts. The feedback test checks the phone rule, then reads the sent message from the stub's
 * recorded feedback.
 */
package ro.obrinia.android

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordActivity
import ro.obrinia.android.home.HomeFragment
import ro.obrinia.android.info.FeedbackActivity
import ro.obrinia.android.info.InfoFragment
import ro.obrinia.cart.ui.SelectStoreActivity
import ro.obrinia.core.utils.Constants
import ro.obrinia.products.ui.SearchFragment
import ro.obrinia.products.ui.TabsFragment

@RunWith(AppRunner::class)
class HomeTest : ScreenTest() {
    /** Waits for Home's two category tiles, taps the first and waits for its tabs. */
    private fun MainActivity.openFirstCategory() {
        // The condition stays false while another fragment is shown or the grid is still filling,
        // so exactly two tiles must be present before the tap.
        waitFor("home") { (shown() as? HomeFragment)?.view?.v<RecyclerView>(R.id.menuGrid)?.adapter?.itemCount == 2 }
        // findViewHolderForAdapterPosition is non-null only for a laid-out row, which the wait
        // above ensures for row 0.
        shown()!!.requireView().v<RecyclerView>(R.id.menuGrid).findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.cardView).performClick()
        waitFor("tabs") { shown() is TabsFragment }
    }

    @Test fun bannersAndFrontPageCategoriesOpenTheirTargets() {
        val a = main()
        val home = a.shown()!!.requireView()
        val slider = home.v<RecyclerView>(R.id.bannerViewPager)
        val grid = home.v<RecyclerView>(R.id.menuGrid)
        waitFor("home") { slider.adapter?.itemCount == 2 && grid.adapter?.itemCount == 2 }

        // Scrolls first because a view holder exists only for laid-out positions, then clicks that
        // position's banner image.
        fun banner(i: Int) { slider.scrollToPosition(i); waitFor { slider.findViewHolderForAdapterPosition(i) != null }
            slider.findViewHolderForAdapterPosition(i)!!.itemView.v<View>(R.id.banner_image).performClick() }
        banner(1)
        assertNull(shadowOf(a).nextStartedActivity) // the second banner has no link
        banner(0)
        val link = shadowOf(a).nextStartedActivity
        assertEquals("obrinia://app/produse/Pizza", link.dataString)
        // The banner's link resolves back to MainActivity itself, so it is handled inside the app.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.v<View>(R.id.cardView).performClick()
        waitFor("tabs") { a.shown() is TabsFragment }
        // openFirstCategory waits for exactly two tiles, so a tile added again on return to Home
        // would make it time out.
        repeat(2) { // back on Home, each front-page category shows once
            a.onBackPressedDispatcher.onBackPressed()
            a.openFirstCategory()
        }
    }

    @Test fun deepLinksOpenResetPasswordCategoryAndSearch() {
        // On a cold start the reset link starts ResetPasswordActivity with the path's last part as
        // its token extra.
        val cold = main(view("obrinia://app/resetpassword/tok123"))
        val reset = shadowOf(cold).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, reset.component!!.className)
        assertEquals("tok123", reset.getStringExtra(Constants.RESET_PASSWORD_TOKEN))
        // The info tab is chosen before recreating, so the menu selection seen afterwards cannot
        // be left over from the start.
        cold.viewBinding.bottomNavigation.selectedItemId = R.id.info
        controller.recreate() // turned: the link is not followed again, and bar and screen both show the menu
        val turned = controller.get()
        turned.openFirstCategory()
        assertEquals(listOf(R.id.menu, null), listOf(turned.viewBinding.bottomNavigation.selectedItemId, shadowOf(turned).nextStartedActivity))

        val a = main()
        assertTrue(a.shown() is HomeFragment)
        // An unknown category leaves Home in place; waitFor { true } idles the main looper once so
        // the intent is handled before the check.
        controller.newIntent(view("obrinia://app/produse/Necunoscut"))
        waitFor { true }
        assertTrue(a.shown() is HomeFragment)
        controller.newIntent(view("https://www.pizzashop.example/produse/Paste"))
        waitFor("category") { a.shown() is TabsFragment }
        controller.newIntent(view("obrinia://app/search/quattro"))
        waitFor("search") { a.shown() is SearchFragment }
        val field = a.shown()!!.requireView().v<EditText>(R.id.searchField)
        field.setText("limo")
        controller.pause().resume() // back from a product: the typed search stays
        assertEquals("limo", field.text.toString())
    }

    @Test fun infoItemsOpenTheirPages() {
        val a = main()
        a.viewBinding.bottomNavigation.selectedItemId = R.id.info
        waitFor("info") { a.shown() is InfoFragment }
        val menu = a.shown()!!.requireView().v<NavigationView>(R.id.navigationView).menu
        // The title is built from the same string resource, so only the version text itself is
        // under test.
        assertEquals(app.getString(R.string.app_version, "6.5.7 (6570)"), menu.findItem(R.id.app_version).title.toString())
        // performIdentifierAction runs an item as a tap would, and the next started intent is what
        // that item opens.
        fun open(id: Int): Intent { menu.performIdentifierAction(id, 0); return shadowOf(a).nextStartedActivity }

        assertEquals(Constants.ALERGENS_PDF_URL, open(R.id.allergens_and_nutritional_values).dataString)
        open(R.id.contact).let { assertEquals(Intent.ACTION_DIAL to "tel:0370000000", it.action to it.dataString) }
        val feedback = open(R.id.feedback)
        assertEquals(FeedbackActivity::class.java.name, app.packageManager.resolveActivity(feedback, 0)!!.activityInfo.name)
        val stores = open(R.id.stores)
        assertEquals(SelectStoreActivity::class.java.name, stores.component!!.className)
        // The default of true in the read means a missing canSelect extra would fail the check,
        // not pass it.
        assertEquals(false, stores.getBooleanExtra("canSelect", true))
        assertEquals(Constants.TERMS_AND_CONDITIONS, open(R.id.terms_and_conditions).dataString)
        // The minimum-order item opens a dialog rather than an activity, so its text is read from
        // the dialog.
        menu.performIdentifierAction(R.id.minim_order, 0)
        assertTrue("Comanda minima pentru livrare este 40 lei." in dialogTexts())
    }

    @Test fun feedbackFormChecksThePhoneAndSendsTheMessage() {
        main()
        val intent = Intent(Intent.ACTION_VIEW, Constants.DeepLink.feedback)
        val f = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        fun field(id: Int, text: String) = f.v<EditText>(id).setText(text)
        field(R.id.name, "Ana Pop"); field(R.id.email, "ana@example.com"); field(R.id.feedback, "Pizza rece")
        field(R.id.phone, "+40 123 456 789")
        f.v<View>(R.id.send).performClick()
        // "+40 123 456 789" is rejected, and the error sits on the phone's layout.
        assertEquals(f.getString(R.string.enter_valid_phone_number), f.v<TextInputLayout>(R.id.phoneTIL).error)

        field(R.id.phone, "+40 712 345 678")
        f.v<View>(R.id.send).performClick()
        // The send runs in the background, so the test polls the stub's recorded feedback and
        // matches on the message.
        waitFor("sent") { stub.feedback.any { it["message"]?.asString == "Pizza rece" } }
        val sent = stub.feedback.last()
        // The accepted "+40 712 345 678" is sent as 0712345678, without spaces or the +40 prefix
        // and with a leading 0.
        assertEquals("0712345678", sent["mobilePhone"].asString)
        waitFor("dialog") { f.getString(R.string.feedback_sent) in dialogTexts() }
        click(dialog.window!!.decorView, f.getString(R.string.close))
        // Closing the sent dialog finishes the form.
        assertTrue(f.isFinishing)
    }
}
