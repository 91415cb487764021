/*
 * Holds a growing list of orders for a RecyclerView. add appends a batch and notifies only the
 * inserted range, clearAll empties the list, and set replaces everything with one order. Each row
 * binds its Order together with the shared OrdersListener.
 */
package ro.obrinia.orders.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.room.entities.Order
import ro.obrinia.orders.databinding.OrderViewholderBinding
import ro.obrinia.orders.interfaces.OrdersListener
import ro.obrinia.orders.viewholders.OrderViewHolder

class OrdersAdapter(
    private val ordersListener: OrdersListener
) : RecyclerView.Adapter<OrderViewHolder>() {
    private val orders = ArrayList<Order>()

    fun add(orders: List<Order>) {
        // start is read before addAll; for example, 10 existing plus 5 new orders notifies
        // positions 10 to 14.
        val start = this.orders.size
        this.orders.addAll(orders)
        notifyItemRangeInserted(start, orders.size)
    }

    fun clearAll() {
        orders.clear()
        notifyDataSetChanged()
    }

    fun set(order: Order) {
        orders.clear()
        orders.add(order)
        notifyDataSetChanged()
    }


    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val o = orders[position]
        holder.bind(o, ordersListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }


}
