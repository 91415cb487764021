/*
 * Shows the products of one category in a list and handles the list's product and cart-item
 * callbacks. The category comes from the fragment arguments, and on each resume the view model
 * reloads that category's products. Each observed list replaces the adapter's contents and is
 * reported to analytics. Cart and favorite actions call the view model, then patch the adapter and
 * the passed objects so the affected row redraws.
 */
package ro.obrinia.products.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.deepLinkIntent
import ro.obrinia.products.R
import ro.obrinia.products.adapters.ProductsAdapter
import ro.obrinia.products.databinding.ProductsFragmentBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.interfaces.ProductListener
import ro.obrinia.products.viewmodels.ProductsViewModel

@AndroidEntryPoint
class ProductsFragment : Hilt_ProductsFragment(R.layout.products_fragment), ProductListener,
    CartItemListener {

    companion object {
        /**
         * Stores the category under the same "category" key that the lazy property reads back, so
         * both keys must stay identical.
         */
        fun newInstance(category: Category): ProductsFragment {
            val fragment = ProductsFragment()
            fragment.arguments = bundleOf("category" to category)
            return fragment
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Null when the fragment was created without arguments; loading in onResume is then skipped.
     */
    private val category by lazy { arguments?.getSerializable("category") as Category? }
    private val viewBinding: ProductsFragmentBinding by viewBinding(ProductsFragmentBinding::bind)
    private val viewModel: ProductsViewModel by viewModels()
    private val productsAdapter = ProductsAdapter(this, this)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // fragment returns to the foreground.
        category?.let { viewModel.getProducts(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.productList.adapter = productsAdapter

        viewModel.products.observe(viewLifecycleOwner) {
            // The list is cleared before adding, so each emission fully replaces the shown
            // products; the `!!` throws if the view model emits null.
            productsAdapter.removeAll()
            productsAdapter.add(it!!)

            analyticsManager.trackProductListing(it)
        }
    }

    override fun onProductClicked(product: Product) {
        analyticsManager.trackProductClicked(product)

        startActivity(product.deepLinkIntent())
    }

    override fun addQtyToCart(product: Product) {
        viewModel.addToCart(product) { cartItem, errorMessage ->
            cartItem?.let { cartItem ->
                val existingCartItem = product.cartItems.singleOrNull { it.id == cartItem.id }
                // A returned item whose id is already on the product replaces that entry in place;
                // otherwise it is appended. Either way, `cartItems` must really be a MutableList
                // at runtime.
                if (existingCartItem != null) {
                    val index = product.cartItems.indexOf(existingCartItem)
                    (product.cartItems as MutableList)[index] = cartItem
                } else {
                    (product.cartItems as MutableList).add(cartItem)
                }

                productsAdapter.updateProduct(product)
                Toast.makeText(
                    requireContext(),
                    R.string.product_has_been_added_to_cart, Toast.LENGTH_LONG
                ).show()
                // Leaves the callback after a success so the error branch below is not reached.
                return@addToCart
            }

            errorMessage?.let {
                Toast.makeText(
                    requireContext(),
                    it, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun removeQtyToCart(product: Product) {}

    override fun addToFavorite(product: Product) {
        // The adapter is updated before the view model call, so the row changes without waiting
        // for the request.
        productsAdapter.addToFavorite(product)
        viewModel.addToFavorite(product)
    }

    override fun removeFromFavorite(product: Product) {
        productsAdapter.removeFromFavorite(product)
        viewModel.removeFromFavorite(product)
    }

    override fun onAddQty(cartItem: CartItem) {
        // Optimistic increment: with qty 2 the request is sent with 3, and an error sets it back
        // to 2.
        cartItem.qty = cartItem.qty.plus(1)
        viewModel.updateCartItem(cartItem, true) { errorMessage ->
            errorMessage?.let {
                cartItem.qty = cartItem.qty.minus(1)
                Toast.makeText(
                    requireContext(),
                    it, Toast.LENGTH_LONG
                ).show()
            } ?: run {
                // Only on success is the row redrawn with the new quantity.
                productsAdapter.updateCartItem(cartItem)
            }
        }
    }

    override fun onDeleteCartItem(cartItem: CartItem) {
        DialogsManager.deleteFromCartDialog(requireContext(), cartItem) {
            // The view model and adapter remove the item only when the dialog reports
            // confirmation.
            if (it) {
                viewModel.removeCartItem(cartItem)
                productsAdapter.removeCartItem(cartItem)
            }
        }
    }

    override fun onRemoveQty(cartItem: CartItem) {
        // At qty 1 a decrement would reach 0, so the delete confirmation is shown instead.
        if (cartItem.qty == 1) {
            onDeleteCartItem(cartItem)
            return
        }
        cartItem.qty = cartItem.qty.minus(1)

        viewModel.updateCartItem(cartItem, false) { errorMessage ->
            errorMessage?.let {
                Toast.makeText(
                    requireContext(),
                    it, Toast.LENGTH_LONG
                ).show()
            } ?: run {
                // The adapter row is refreshed only when no error message comes back.
                productsAdapter.updateCartItem(cartItem)
            }
        }
    }
}
