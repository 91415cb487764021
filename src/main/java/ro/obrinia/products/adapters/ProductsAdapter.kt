/*
 * Shows products in a RecyclerView and keeps each row in step with outside events: favorite flags,
 * product replacement and removal, and edits to the cart items nested in each product. Removal and
 * product updates find the product by id, while the favorite toggles use equality. Cart item edits
 * first find the owning product by productId, then the cart item by id. They change that product's
 * own list in place and redraw the product's row. Each row is bound with both the product listener
 * and the cart item listener.
 */
package ro.obrinia.products.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Product
import ro.obrinia.products.databinding.ProductViewHolderBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.interfaces.ProductListener
import ro.obrinia.products.viewholders.ProductViewHolder

class ProductsAdapter(private val productListener: ProductListener,
                      private val cartItemListener: CartItemListener
) : RecyclerView.Adapter<ProductViewHolder>() {

    private val products : ArrayList<Product> = arrayListOf()

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product, productListener, cartItemListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val viewBinding = ProductViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(viewBinding)
    }

    fun add(product: Product) {
        this.products.add(product)
        notifyItemInserted(this.products.size - 1)
    }

    fun add(products: List<Product>) {
        this.products.addAll(products)
        // A bulk add redraws the whole list instead of sending an inserted-range notice.
        notifyDataSetChanged()
    }

    fun addToFavorite(product: Product) {
        // indexOf relies on the product's equality, unlike the id lookups further down.
        val index = this.products.indexOf(product)
        product.isFavorite = true
        notifyItemChanged(index)
    }

    fun removeFromFavorite(product: Product) {
        val index = this.products.indexOf(product)
        product.isFavorite = false
        notifyItemChanged(index)
    }

    fun removeProduct(product: Product) {
        // Unknown ids are ignored. The found element's own index is used, so the removal notice
        // points at the row that was removed.
        val removedProduct = this.products.firstOrNull { it.id == product.id }
        removedProduct?.let {
            val index = this.products.indexOf(removedProduct)
            this.products.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeCartItem(cartItem: CartItem) {
        // Returns quietly when no listed product owns the cart item. An unknown cart item id also
        // leaves the row untouched.
        val product = this.products.firstOrNull { it.id == cartItem.productId } ?: return
        val position = this.products.indexOf(product)
        val cartItemForDeletion = product.cartItems.firstOrNull { it.id == cartItem.id }
        cartItemForDeletion?.let {
            val index = product.cartItems.indexOf(it)
            (product.cartItems as MutableList).removeAt(index)
            notifyItemChanged(position)
        }
    }

    fun updateCartItem(cartItem: CartItem) {
        val product = this.products.firstOrNull { it.id == cartItem.productId } ?: return
        val position = this.products.indexOf(product)
        val updatedCartItem = product.cartItems.firstOrNull { it.id == cartItem.id }
        updatedCartItem?.let {
            val index = product.cartItems.indexOf(it)
            (product.cartItems as MutableList)[index] = cartItem
            notifyItemChanged(position)
        }
    }

    fun updateProduct(product: Product) {
        val updatedProduct = this.products.firstOrNull { it.id == product.id }
        updatedProduct?.let {
            val index = this.products.indexOf(it)
            // The incoming object replaces the listed one, so later equality-based lookups such as
            // the favorite toggles see the new instance.
            this.products[index] = product
            notifyItemChanged(index)
        }
    }

    fun removeAll() {
        this.products.clear()
        // Clearing sends no per-row notices, so the whole list is redrawn.
        notifyDataSetChanged()
    }
}
