/*
 * Holds its own copy of the cart items shown in a RecyclerView. It creates holders that share one
 * editable flag and gives the same CartListener to each row. add resets the whole list, while
 * remove and update find an item by id and notify only that one position.
 */
package ro.obrinia.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.cart.databinding.CartViewHolderBinding
import ro.obrinia.cart.interfaces.CartListener
import ro.obrinia.cart.viewholders.CartViewHolder
import ro.obrinia.core.room.entities.CartItem

class CartAdapter(
    private val cartListener: CartListener,
    private val editable: Boolean = true
) : RecyclerView.Adapter<CartViewHolder>() {

    private val cartItems: MutableList<CartItem> = mutableListOf()

    /**
     * This replaces the list rather than appending to it. Old items are cleared first, so calling
     * add twice shows only the second list.
     */
    fun add(cartItems: List<CartItem>) {
        this.cartItems.clear()
        this.cartItems.addAll(cartItems)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(cartItems[position], cartListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CartViewHolder(CartViewHolderBinding.inflate(layoutInflater, parent, false), editable)
    }

    /**
     * Nothing happens, and isEmpty is never called, when no item has the same id. Otherwise
     * isEmpty gets true only after the last item is removed.
     */
    fun remove(cartItem: CartItem, isEmpty: (Boolean) -> Unit) {
        cartItems.firstOrNull { it.id == cartItem.id }?.let { item ->
            val index = cartItems.indexOf(item)

            cartItems.removeAt(index)
            notifyItemRemoved(index)

            isEmpty(cartItems.isEmpty())
        }
    }

    /**
     * Puts the new object at the position of the item with the same id, so its changed fields show
     * after a rebind. An unknown id is ignored.
     */
    fun update(cartItem: CartItem) {
        cartItems.firstOrNull { it.id == cartItem.id }?.let { item ->
            val index = cartItems.indexOf(item)

            cartItems[index] = cartItem
            notifyItemChanged(index)
        }
    }

    fun clearAll() = add(emptyList())
}
