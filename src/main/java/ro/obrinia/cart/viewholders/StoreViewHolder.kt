/*
 * Fills one RecyclerView store row from a Store and reports taps to a StoreListener; canSelect
 * decides whether the row shows a selection mark or the schedule.
 */
package ro.obrinia.cart.viewholders

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ro.obrinia.account.R
import ro.obrinia.cart.databinding.StoreViewHolderBinding
import ro.obrinia.cart.interfaces.StoreListener
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.Store

class StoreViewHolder(
    private val viewBinding: StoreViewHolderBinding,
    private val canSelect: Boolean
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(store: Store, storeListener: StoreListener) {
        // Case-sensitive match: city "Cluj" with name "Cluj" gives "CLUJ", otherwise "Cluj,
        // Iulius" gives "CLUJ, IULIUS"; Locale.US keeps uppercasing independent of device locale.
        if (store.city.equals(store.name, ignoreCase = false))
            viewBinding.name.text = String.format("%s", store.name).uppercase(Locale.US)
        else viewBinding.name.text = String.format("%s, %s", store.city, store.name).uppercase(Locale.US)
        viewBinding.address.text = store.address
        // Both branches set an icon, so a recycled row never keeps a previous store's red mark.
        if (store == CheckoutManager.pickupStore) {
            viewBinding.defaultCheck.setImageResource(R.drawable.ic_baseline_check_circle_red_24)
        } else {
            viewBinding.defaultCheck.setImageResource(R.drawable.ic_baseline_check_circle_gray_24)
        }
        // Exactly one of the mark and the schedule is visible.
        viewBinding.defaultCheck.visibility = if (canSelect) View.VISIBLE else View.GONE
        // A null schedule renders as empty text.
        viewBinding.schedule.text = Html.fromHtml(store.schedule ?: "")
        viewBinding.schedule.visibility = if (canSelect) View.GONE else View.VISIBLE

        // Each bind replaces the listener, so a recycled row reports its current store.
        viewBinding.cardView.setOnClickListener {
            storeListener.onStoreSelected(store)
        }
    }
}
