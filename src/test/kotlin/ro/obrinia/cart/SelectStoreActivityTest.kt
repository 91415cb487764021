/*
 * Walks from checkout into store selection and back. After signing in, syncing products and
 * putting product 201 in the cart twice, the test switches delivery to pickup and starts
 * SelectStoreActivity with the very intent that checkout asked for. It then filters the list by
 * name and by address and hands the picked store back through receiveResult. At the end the
 * checkout shows the store, and CheckoutManager holds it as pickupStore.
 */
package ro.obrinia.cart

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import ro.obrinia.android.AppRunner
import ro.obrinia.cart.databinding.CheckoutActivityBinding
import ro.obrinia.cart.databinding.SelectStoreActivityBinding
import ro.obrinia.cart.databinding.StoreViewHolderBinding
import ro.obrinia.cart.ui.SelectStoreActivity
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.currencyFormat
import ro.obrinia.core.worker.ForceSyncProducts

@RunWith(AppRunner::class)
class SelectStoreActivityTest : CartAppTest() {
    @Test fun storeListSearchesAndPicksTheCheckoutStore() {
        signIn()
        work(ForceSyncProducts::class.java)
        line(201, 2)
        val checkout = checkout(cart(1))
        val view = CheckoutActivityBinding.bind(checkout.findViewById<View>(R.id.myCoordinatorLayout)!!)
        waitFor("costs") { view.total.text.toString() == 59.0.currencyFormat }
        settle()
        view.changeDeliveryType.performClick()
        // The popup is not clicked on screen; its click listener is called directly with the
        // pickup item.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.pickup)) }
        val request = shadowOf(checkout).nextStartedActivityForResult.intent
        val stores = Robolectric.buildActivity(SelectStoreActivity::class.java, request).setup().get()
        val list = SelectStoreActivityBinding.bind(stores.findViewById<View>(R.id.myCoordinatorLayout)!!)
        fun names() = (0 until list.stores.adapter!!.itemCount).map { StoreViewHolderBinding.bind(list.stores.row(it)).name.text.toString() }
        waitFor("all stores") { names() == listOf("CLUJ-NAPOCA, OBRINIA CENTRU", "ORADEA, OBRINIA ORADEA") }
        list.searchField.setText("oradea")
        waitFor("by name") { names() == listOf("ORADEA, OBRINIA ORADEA") }
        // This word matches only the Cluj store's address, so address search is checked separately
        // from name search.
        list.searchField.setText("Memorandum")
        waitFor("by address") { names() == listOf("CLUJ-NAPOCA, OBRINIA CENTRU") }
        StoreViewHolderBinding.bind(list.stores.row(0)).cardView.performClick()
        // With a default of 0, a pass proves that the STORE_ID extra was actually set.
        assertEquals(1L, shadowOf(stores).resultIntent.getLongExtra(Constants.STORE_ID, 0))

        // The same request intent is passed back, so the checkout matches the result to the
        // request it made.
        shadowOf(checkout).receiveResult(request, Activity.RESULT_OK, shadowOf(stores).resultIntent)
        waitFor("pickup") { view.deliveryValue.text.toString() == "Cluj-Napoca - Obrinia Centru\nStr. Memorandumului 10" }
        assertEquals(app.getString(R.string.pickup_from), view.deliveryMethod.text.toString())
        assertEquals(1L, CheckoutManager.pickupStore!!.id)
    }
}
