/*
 * Tests adding, listing, setting the default, deleting and picking saved addresses. add() fills
 * AddAddressActivity through its county, city and street pickers. The tests then compare Room rows
 * with the server's customer/addresses list. The second test seeds two addresses on the server,
 * starts the main screen and waits until both are stored locally. It then uses MyAddressesActivity
 * twice, once as a list and once opened with RETURN_ON_SELECT to pick an address.
 */
package ro.obrinia.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity
import ro.obrinia.account.myaccount.myaddresses.MyAddressesActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.utils.Constants

@RunWith(AppRunner::class)
class AddressesTest : AccountTest() {
    /**
     * Each element of the server's "addresses" array as a JsonObject.
     */
    private fun served() = get("customer/addresses")["addresses"].asJsonArray.map { it.asJsonObject }

    /** Fills the form with the county, city and street pickers and saves it. */
    private fun add(street: String, number: String, default: Boolean, typedOnly: Boolean = false): AddAddressActivity {
        val a = start<AddAddressActivity>()
        val v = a.root
        // Waits until the city field shows Cluj-Napoca, so the location data has loaded before
        // anything is picked.
        waitFor { texts(v.v(R.id.city)).firstOrNull() == "Cluj-Napoca" }
        v.pick(R.id.county, "Cluj")
        v.pick(R.id.city, "Cluj-Napoca")
        // typedOnly sets the street text without choosing a picker entry. The first test expects a
        // select_street error for that.
        if (typedOnly) v.type(R.id.street, street) else v.pick(R.id.street, street)
        // Staircase "B" goes into every address; the default box takes the argument.
        v.type(R.id.streetNumber, number).type(R.id.staircase, "B").v<CheckBox>(R.id.defaultCheck).isChecked = default
        v.tap(R.id.save)
        return a
    }

    @Test fun addsAddressesWithThePickersAndTheDefaultBox() {
        signedIn()
        main()
        // Streets for city id 1 must be stored before the form opens, so the street picker has
        // entries.
        waitFor { runBlocking { db.streetDao().findByCityId(1) }.isNotEmpty() }
        // Typing the street without picking it leaves the form open with the street error.
        val typed = add("memorandumului", "3", true, typedOnly = true)
        assertEquals(s(R.string.select_street), typed.root.error(R.id.streetTIL))
        val first0 = add("memorandumului", "3", true)
        waitFor { first0.isFinishing }
        val first = addresses.single()
        // The picked street is stored as streetId 1. As the only address, with the box checked, it
        // is selected.
        assertEquals(listOf("3", "B", 1L, true), listOf(first.number, first.staircase, first.streetId, first.selected))
        val second = add("dorobantilor", "7", false)
        waitFor { second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        // The result carries the id of the address just saved, "7", even though "3" stays the
        // default.
        assertEquals(addresses.first { it.number == "7" }.id, shadowOf(second).resultIntent.getLongExtra(Constants.ADDRESS_ID, 0)) // the saved one, not the default
        // "3" keeps the default flag after "7" is added unchecked, both in Room and on the server.
        assertEquals(mapOf("3" to true, "7" to false), addresses.associate { it.number to it.selected })
        assertEquals(mapOf("3" to true, "7" to false), served().associate { it["number"].asString to it["default"].asBoolean })
    }

    @Test fun listsSetsTheDefaultDeletesAndPicks() {
        signedIn()
        // Seeded on the server: "3" on streetId 1 as default, "7" on streetId 2.
        send("customer/save_address", """{"id":0,"default":true,"number":"3","streetId":1,"enabled":true}""")
        send("customer/save_address", """{"id":0,"default":false,"number":"7","streetId":2,"enabled":true}""")
        main()
        waitFor { addresses.size == 2 }
        val a = start<MyAddressesActivity>()
        val list = a.root.v<RecyclerView>(R.id.addressess)
        waitFor { list.adapter!!.itemCount == 2 }
        // Finds a row by its "Street, number" text instead of by position. "3" is on
        // Memorandumului and "7" on Dorobantilor.
        fun row(number: String) = (0..1).map { list.row(it) }.first { it.shows("${if (number == "3") "Memorandumului" else "Dorobantilor"}, $number") }
        val seven = addresses.first { it.number == "7" }.id
        row("7").v<View>(R.id.defaultCheck).performClick()
        // Waits until both the checkout's delivery address and the server report "7" as the
        // default.
        waitFor { CheckoutManager.deliveryAddress?.id == seven && served().first { it["id"].asLong == seven }["default"].asBoolean }
        assertTrue(addresses.first { it.id == seven }.selected)
        // Exactly one local address stays selected after the switch.
        assertEquals(1, addresses.count { it.selected })

        row("3").v<View>(R.id.delete).performClick()
        // Confirms the delete dialog.
        press()
        // Both the local and the server lists drop to one entry.
        waitFor { addresses.size == 1 && served().size == 1 }
        waitFor { a.root.shows(s(R.string.address_deleted)) }

        // With RETURN_ON_SELECT the screen returns the tapped address as its result.
        val picker = start<MyAddressesActivity>(Intent().putExtra(Constants.RETURN_ON_SELECT, true))
        val only = picker.root.v<RecyclerView>(R.id.addressess)
        waitFor { only.adapter!!.itemCount == 1 }
        only.row(0).v<View>(R.id.streetName).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The remaining address is "7", because "3" was deleted above.
        assertEquals(seven, shadowOf(picker).resultIntent.getLongExtra(Constants.ADDRESS_ID, 0))
    }
}
