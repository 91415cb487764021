/*
 * Holds orders for a RecyclerView in a private list. Callers can only append to it, empty it, or
 * replace it with a single order, and each change is followed by the matching notification.
 */
package ro.obrinia.account.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.account.databinding.OrderViewBinding
import ro.obrinia.account.viewholders.OrderViewHolder
import ro.obrinia.core.room.entities.Order

class OrdersAdapter : RecyclerView.Adapter<OrderViewHolder>() {

    private val orders = ArrayList<Order>()

    /**
     * New rows go after the existing ones. With 3 orders held, adding 2 notifies an insert
     * starting at position 3 with a count of 2, so rows 0 to 2 are not rebound.
     */
    fun add(orders: List<Order>) {
        val start = this.orders.size
        this.orders.addAll(orders)
        notifyItemRangeInserted(start, orders.size)
    }

    fun clearAll() {
        orders.clear()
        notifyDataSetChanged()
    }

    fun set(it: Order) {
        this.orders.clear()
        this.orders.add(it)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order: Order = orders[position]
        holder.bind(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }
}
