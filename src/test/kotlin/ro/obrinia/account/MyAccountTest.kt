/*
 * Tests the account tab of MainActivity: the welcome header with the loyalty balance, the
 * change-password dialog with its live rule boxes, notification consents, logout and account
 * deletion. hub() switches the bottom navigation to the account item and returns its
 * NavigationView. open() fires a menu item's action. The checks compare what the app shows or
 * stores with the server's customer/me or a fresh login request.
 */
package ro.obrinia.account

import android.widget.CheckBox
import com.afollestad.materialdialogs.list.checkItems
import com.afollestad.materialdialogs.list.uncheckAllItems
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.myaccount.MyAccountFragment
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.room.entities.Customer

@RunWith(AppRunner::class)
class MyAccountTest : AccountTest() {
    /** The account tab of MainActivity, for a signed-in customer. */
    private fun hub(): NavigationView {
        val main = main()
        main.viewBinding.bottomNavigation.selectedItemId = R.id.account
        waitFor { main.shown() is MyAccountFragment }
        // The NavigationView inside the shown MyAccountFragment's view.
        return main.shown()!!.requireView().v(R.id.navigationView)
    }

    /**
     * performIdentifierAction runs the item's action as a tap would.
     */
    private fun NavigationView.open(item: Int) { menu.performIdentifierAction(item, 0); waitFor { true } }

    @Test fun hubWelcomesWithTheNameAndTheLoyaltyBalance() {
        signedIn()
        placeOrder()
        // Read from the server after the order, so the balance is above zero.
        val balance = get("customer/me")["loyaltyBalance"].asInt
        val header = hub().getHeaderView(0)
        assertTrue(balance > 0)
        assertTrue(header.shows(s(R.string.welcome, "Ana")))
        waitFor { texts(header.v(R.id.pizza_coin)).single().contains("$balance") }
    }

    @Test fun changesThePasswordWithItsLiveRules() {
        val phone = signedIn()
        hub().open(R.id.changePassword)
        val v = topView.type(R.id.currentPassword, "Secret1!").type(R.id.newPassword, "secret1!x").type(R.id.confirmPassword, "secret1!x")
        // "secret1!x" has no capital letter. Length, special, digit and confirm are checked, and
        // capital is not, in the order of the id list.
        assertEquals(listOf(true, true, true, false, true), listOf(R.id.characters, R.id.special, R.id.number, R.id.capital, R.id.confirm).map { v.v<CheckBox>(it).isChecked })
        v.v<CheckBox>(R.id.capital).touch() // the rule boxes follow the text alone
        press()
        // Saving while a rule fails gives this error on the new password.
        assertEquals("Asigurati-va ca parola indeplineste toate conditiile", v.error(R.id.newPasswordTIL))
        // A wrong current password with a valid new one: the server rejects it and the error shows
        // on the current password field.
        v.type(R.id.currentPassword, "Gresit1!").type(R.id.newPassword, "Secret1!x").type(R.id.confirmPassword, "Secret1!x")
        press()
        waitFor { v.error(R.id.currentPasswordTIL) == "Parola actuala nu este corecta" }
        v.type(R.id.currentPassword, "Secret1!")
        press()
        waitFor { toast() == s(R.string.password_changed_successfully) }
        // A fresh login with the new password succeeds.
        assertTrue(post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=Secret1!x").contains("\"error\":false"))
    }

    @Test fun savesTheNotificationConsentsLocallyAndOnTheServer() {
        signedIn()
        val menu = hub()
        // Two rounds, items 0 and 2 and then none. Each round expects the local flags and the
        // server's flags to match the choice.
        for (choice in listOf(intArrayOf(0, 2), intArrayOf())) {
            menu.open(R.id.notifications)
            top().uncheckAllItems(); top().checkItems(choice)
            press()
            assertEquals(s(R.string.permission_saved), toast())
            // Email, SMS and notifications in that order. Item 1 is never checked, so the middle
            // flag stays false.
            val want = listOf(0 in choice, false, 2 in choice)
            assertEquals(want, listOf(NotificationsManager.isGDPREmailEnabled(app), NotificationsManager.isGDPRSmsEnabled(app), NotificationsManager.isGDPRNotificationsEnabled(app)))
            waitFor { get("customer/me").let { me -> listOf("gdpr_email", "gdpr_sms", "gdpr_notifications").map { me[it].asBoolean } } == want }
        }
    }

    @Test fun logoutClearsTheLocalCustomerData() {
        signedIn()
        // A server address gives logout local data to clear.
        send("customer/save_address", """{"id":0,"default":true,"number":"3","streetId":1,"enabled":true}""")
        val menu = hub()
        waitFor { addresses.isNotEmpty() }
        menu.open(R.id.logout)
        // Confirms the logout dialog.
        press()
        waitFor { customer == null }
        // Logout removes the stored addresses as well as the customer.
        assertTrue(addresses.isEmpty())
    }

    @Test fun deletesTheAccount() {
        val phone = signedIn()
        hub().open(R.id.deleteAccount)
        assertTrue(topShows(s(R.string.confirm_delete_account)))
        press()
        // Both the stored and the in-memory customer are gone, and login with the old password
        // fails.
        waitFor { customer == null && Customer.customer == null }
        assertFalse(post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=Secret1!").contains("\"error\":false"))
    }
}
