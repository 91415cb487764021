/*
 * Lists Store entries in a RecyclerView. The shared StoreListener is passed to each row at bind
 * time, and the canSelect flag, false by default, is passed when each holder is created.
 */
package ro.obrinia.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.cart.databinding.StoreViewHolderBinding
import ro.obrinia.cart.interfaces.StoreListener
import ro.obrinia.cart.viewholders.StoreViewHolder
import ro.obrinia.core.room.entities.Store

class StoreAdapter(
    private val storeListener: StoreListener,
    private val canSelect: Boolean = false
) : RecyclerView.Adapter<StoreViewHolder>() {

    /**
     * Assigning a new list refreshes every row, and the adapter starts out empty.
     */
    var stores: List<Store> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position], storeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // canSelect is fixed for the adapter, so every holder it creates gets the same value.
        return StoreViewHolder(StoreViewHolderBinding.inflate(inflater, parent, false), canSelect)
    }
}
