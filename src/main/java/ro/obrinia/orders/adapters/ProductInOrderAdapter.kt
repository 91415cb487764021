/*
 * Lists the products of an order in a RecyclerView. The listener is handed to each
 * ProductInOrderViewHolder when it is created, not on each bind.
 */
package ro.obrinia.orders.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.net.models.orders.ProductInOrder
import ro.obrinia.orders.databinding.ProductInOrderViewHolderBinding
import ro.obrinia.orders.interfaces.ProductInOrderListener
import ro.obrinia.orders.viewholders.ProductInOrderViewHolder

class ProductInOrderAdapter(private val productInOrderListener: ProductInOrderListener) : RecyclerView.Adapter<ProductInOrderViewHolder>() {
    private val cartItems = ArrayList<ProductInOrder>()

    /**
     * Despite its name, add replaces the current contents rather than appending, so an empty list
     * clears all rows.
     */
    fun add(cartItems: List<ProductInOrder>) {
        this.cartItems.clear()
        this.cartItems.addAll(cartItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = cartItems.size

    override fun onBindViewHolder(holder: ProductInOrderViewHolder, position: Int) {
        val o = cartItems[position]
        // Only the product is passed here; click handling relies on the listener given at
        // creation.
        holder.bind(o)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInOrderViewHolder {
        val binding = ProductInOrderViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductInOrderViewHolder(binding, productInOrderListener)
    }

}
