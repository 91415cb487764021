/*
 * Shows the favorite products from ProductsViewModel in a list, or an empty view when there are
 * none, and handles the list's product and cart callbacks. The fragment passes itself as both
 * listeners to ProductsAdapter, refetches favorites on each resume and redraws the list on each
 * products emission. Cart quantity changes are first made on the CartItem object and shown in the
 * adapter, then saved through the view model, whose errors appear as toasts.
 */
package ro.obrinia.products.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.deepLinkIntent
import ro.obrinia.products.R
import ro.obrinia.products.adapters.ProductsAdapter
import ro.obrinia.products.databinding.FavoriteProductsFragmentBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.interfaces.ProductListener
import ro.obrinia.products.viewmodels.ProductsViewModel

@AndroidEntryPoint
class FavoriteProductsFragment : Hilt_FavoriteProductsFragment(R.layout.favorite_products_fragment), ProductListener,
    CartItemListener {

    private val viewBinding by viewBinding { FavoriteProductsFragmentBinding.bind(it) }

    private val viewModel : ProductsViewModel by viewModels()

    /**
     * Built when the fragment is constructed, with this fragment as both the ProductListener and
     * CartItemListener, so it lasts as long as the fragment instance and onViewCreated attaches it
     * to each new list view.
     */
    private val productsAdapter = ProductsAdapter(this, this)

    /**
     * Set only by newInstance, so a fragment created through its no-argument constructor leaves it
     * uninitialized, which the addAProduct click handler checks before falling back to the
     * activity.
     */
    private lateinit var navigatorListener: NavigatorListener

    companion object {
        fun newInstance(navigatorListener: NavigatorListener): FavoriteProductsFragment {
            val fragment = FavoriteProductsFragment()
            fragment.navigatorListener = navigatorListener
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the list is fetched again each time the
        // fragment returns to the foreground; the result arrives through the products observer set
        // up in onViewCreated.
        viewModel.getFavoriteProducts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.productList.adapter = productsAdapter

        // An empty list only swaps visibility and leaves the adapter's old rows in place, while a
        // non-empty list fully replaces the adapter contents.
        viewModel.products.observe(viewLifecycleOwner){
            if (it.isEmpty()){
                viewBinding.productList.visibility = View.GONE
                viewBinding.noFavoriteProductsView.visibility = View.VISIBLE
            }
            else{
                viewBinding.noFavoriteProductsView.visibility = View.GONE
                viewBinding.productList.visibility = View.VISIBLE
                productsAdapter.removeAll()
                productsAdapter.add(it)
            }
        }


        viewBinding.addAProduct.setOnClickListener {
            val listener = if (::navigatorListener.isInitialized) navigatorListener else activity as? NavigatorListener
            listener?.navigateToProductList()
        }

    }

    override fun onProductClicked(product: Product) {
        startActivity(product.deepLinkIntent())
    }

    override fun addToFavorite(product: Product) {
    }

    /**
     * The row is dropped locally before the view model call, so removing the last product
     * (itemCount 1 to 0) shows the empty view at once.
     */
    override fun removeFromFavorite(product: Product) {
        productsAdapter.removeProduct(product)
        if (productsAdapter.itemCount == 0){
            viewBinding.productList.visibility = View.GONE
            viewBinding.noFavoriteProductsView.visibility = View.VISIBLE
        }
        viewModel.removeFromFavorite(product)
    }

    override fun addQtyToCart(product: Product) {
        // The callback gets either a saved cartItem or an error; since the toast branch returns
        // Unit, the error branch runs only when cartItem is null.
        viewModel.addToCart(product) { cartItem, error ->
            cartItem?.let {

                // Replace the cart item only when exactly one entry has the same id, otherwise append it
                product.cartItems.singleOrNull { theCartItem ->
                    theCartItem.id == cartItem.id
                }?.let { theCartItem ->
                    (product.cartItems as MutableList)[product.cartItems.indexOf(theCartItem)] = cartItem
                } ?: run {
                    (product.cartItems as MutableList).add(cartItem)
                }

                // Redraws the product's row with its updated cartItems list.
                productsAdapter.updateProduct(product)

                Toast.makeText(requireContext(), R.string.product_has_been_added_to_cart, Toast.LENGTH_LONG).show()

            } ?: error?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun removeQtyToCart(product: Product) {
    }

    override fun onAddQty(cartItem: CartItem) {

        // Quantity changes in place and the row updates before the save finishes; a failed save
        // sets it back and shows a toast.
        cartItem.qty += 1

        viewModel.updateCartItem(cartItem, true){ error ->
            error?.let {
                cartItem.qty -= 1
                productsAdapter.updateCartItem(cartItem)
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        }

        productsAdapter.updateCartItem(cartItem)
    }

    /**
     * Nothing changes until the dialog answers; on confirm both the view model and the adapter
     * drop the item, and on cancel nothing is touched.
     */
    override fun onDeleteCartItem(cartItem: CartItem) {
        DialogsManager.deleteFromCartDialog(requireContext(),cartItem){ delete ->
            if (delete){
                viewModel.removeCartItem(cartItem)
                productsAdapter.removeCartItem(cartItem)
            }
        }
    }

    /**
     * A quantity of 1 goes through the delete dialog instead of reaching 0; for example qty 3
     * becomes 2 and is saved, while qty 1 asks to delete.
     */
    override fun onRemoveQty(cartItem: CartItem) {
        if (cartItem.qty == 1 )
            onDeleteCartItem(cartItem)
        else{

            cartItem.qty -= 1

            // Unlike onAddQty, a failed save here only shows a toast and keeps the lowered
            // quantity.
            viewModel.updateCartItem(cartItem, false) { error ->
                error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }

            }

            productsAdapter.updateCartItem(cartItem)
        }
    }

}
