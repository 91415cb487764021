/*
 * Backs a RecyclerView of cart items kept in a private list that only grows or changes in place.
 * Callers append with add or swap one item by id with replace, and each change sends the matching
 * insert or change notice, so only the affected rows rebind. Every row is bound with its item and
 * the shared CartItemListener.
 */
package ro.obrinia.products.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.products.databinding.CartItemViewHolderBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.viewholders.CartItemViewHolder

class CartItemsAdapter(private val cartItemListener: CartItemListener)
    : RecyclerView.Adapter<CartItemViewHolder>() {

    private val cartItems : ArrayList<CartItem> = arrayListOf()

    fun add(cartItems: List<CartItem>) {
        this.cartItems.addAll(cartItems)
        // The range starts at the first new slot: for example, 3 existing items plus 2 added gives
        // a size of 5, so the notice covers positions 3 and 4.
        notifyItemRangeInserted(this.cartItems.size - cartItems.size, cartItems.size)
    }

    fun add(cartItem: CartItem) {
        this.cartItems.add(cartItem)
        notifyItemInserted(this.cartItems.size-1)
    }

    fun replace(oldCartItem: CartItem, newCartItem: CartItem) {
        // Items are matched by id, not equality, so newCartItem may differ in every other field.
        val cartItem = this.cartItems.firstOrNull { oldCartItem.id == it.id }
        val index = this.cartItems.indexOf(cartItem)
        this.cartItems[index] = newCartItem
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = this.cartItems.size

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val cartItem = this.cartItems[position]
        holder.bind(cartItem, cartItemListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val viewBinding = CartItemViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartItemViewHolder(viewBinding)
    }
}
