/*
 * Runs product searches through ProductsViewModel and shows the results in a list. The screen
 * switches between three layouts: a prompt before any search, the result list, and a no-results
 * view. Results reach the screen through the products observer, which refills the adapter and logs
 * the listing. The fragment is also the adapter's product and cart listener: cart and favourite
 * actions change the shown objects in place, refresh the adapter and pass the change to the view
 * model.
 */
package ro.obrinia.products.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.deepLinkIntent
import ro.obrinia.products.R
import ro.obrinia.products.adapters.ProductsAdapter
import ro.obrinia.products.databinding.SearchFragmentBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.interfaces.ProductListener
import ro.obrinia.products.viewmodels.ProductsViewModel

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.search_fragment), ProductListener, CartItemListener {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Set only by newInstance. onResume moves it into the search field once, then clears it.
     */
    private var keyword: String? = null
    private var navigatorListener: NavigatorListener? = null
    private val viewBinding by viewBinding(SearchFragmentBinding::bind)
    /**
     * Built when the fragment is constructed, with this fragment as both the product listener and
     * the cart-item listener.
     */
    val productsAdapter = ProductsAdapter(this, this)
    private val viewModel: ProductsViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // The keyword from newInstance is written into the field on the first resume only, and
        // the field's text is then searched again so results are rebuilt each time the
        // screen returns.
        if (!this.keyword.isNullOrEmpty()) {
            viewBinding.searchField.setText(keyword)
            this.keyword = null
        }
        if (!viewBinding.searchField.text.isNullOrEmpty()) {
            viewModel.searchProducts(viewBinding.searchField.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.productList.adapter = this.productsAdapter

        // Each emission replaces the whole list: removeAll, then add. An empty result hides the
        // list and shows the no-results layout. The prompt layout is hidden in either case.
        viewModel.products.observe(viewLifecycleOwner) {
            toggleNoSearchLayout(false)
            toggleProductList(it.isNotEmpty())
            toggleNoResultsLayout(it.isEmpty())
            this.productsAdapter.removeAll()
            this.productsAdapter.add(it)
			analyticsManager.trackProductListing(it)
        }

        // The clear icon resets to the pre-search state: it empties the field and the adapter,
        // shows only the prompt layout and hides the soft keyboard.
        viewBinding.searchTIL.setEndIconOnClickListener {
            viewBinding.searchField.setText(null)
            productsAdapter.removeAll()
            productsAdapter.notifyDataSetChanged()
            toggleNoSearchLayout(true)
            toggleProductList(false)
            toggleNoResultsLayout(false)
            val imm: InputMethodManager? =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // A search runs only on the keyboard's search action, not while typing. Returning false
        // leaves the event unconsumed, so default editor handling still runs.
        viewBinding.searchField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchProducts(viewBinding.searchField.text.toString())
            }
            false
        }

        viewBinding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field only brings the prompt layout back. It does not clear the adapter or
            // start a search, and non-empty text does nothing here.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isEmpty()) {
                        toggleNoSearchLayout(true)
                        toggleProductList(false)
                        toggleNoResultsLayout(false)
                    }
                }
            }

        })
    }

    /**
     * GONE rather than INVISIBLE, so hidden layouts take no space.
     */
    private fun toggleNoSearchLayout(show: Boolean) {
        viewBinding.noSearchLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleProductList(show: Boolean) {
        viewBinding.productList.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleNoResultsLayout(show: Boolean) {
        viewBinding.noResultsLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * On success the returned item is merged into product.cartItems by id. If the list holds ids
     * [5] and id 5 comes back, index 0 is replaced; id 7 is appended instead. singleOrNull gives
     * null when more than one item shares the id, so that case also appends.
     */
    override fun addQtyToCart(product: Product) {
        viewModel.addToCart(product) { cartItem, error ->
            if (cartItem != null) {
                val cartItemFound = product.cartItems.singleOrNull { it.id == cartItem.id }
                if (cartItemFound != null) {
                    (product.cartItems as MutableList)[product.cartItems.indexOf(cartItemFound)] = cartItem
                } else {
                    (product.cartItems as MutableList).add(cartItem)
                }
                // Redraws the product row with the merged cart list before the confirmation toast
                // is shown.
                productsAdapter.updateProduct(product)
                Toast.makeText(
                    requireContext(),
                    R.string.product_has_been_added_to_cart,
                    Toast.LENGTH_LONG
                ).show()
            } else if (error != null) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun removeQtyToCart(product: Product) {
    }

    /**
     * The click is tracked before the product's deep-link activity starts.
     */
    override fun onProductClicked(product: Product) {
		analyticsManager.trackProductClicked(product)
        startActivity(product.deepLinkIntent())
    }

    /**
     * The adapter changes first, so the favourite state shows at once, before the view model call.
     */
    override fun addToFavorite(product: Product) {
        this.productsAdapter.addToFavorite(product)
        viewModel.addToFavorite(product)
    }

    override fun removeFromFavorite(product: Product) {
        this.productsAdapter.removeFromFavorite(product)
        viewModel.removeFromFavorite(product)
    }

    override fun onAddQty(cartItem: CartItem) {
        // The count changes locally first, and the adapter shows it without waiting for the
        // callback; an error sets it back and is shown as a toast.
        cartItem.qty++
        viewModel.updateCartItem(cartItem, true) {
            if (it != null) {
                cartItem.qty--
                productsAdapter.updateCartItem(cartItem)
                Toast.makeText(
                    requireContext(),
                    it,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Runs right after the request is sent, so the raised count is shown before the callback
        // returns.
        productsAdapter.updateCartItem(cartItem)
    }

    /**
     * A minus press at quantity 1 opens the delete confirmation instead of going to 0. For
     * example, 3 becomes 2 and is sent with false, while 1 leads to onDeleteCartItem.
     */
    override fun onRemoveQty(cartItem: CartItem) {
        if (cartItem.qty == 1) {
            onDeleteCartItem(cartItem)
            return
        }
        cartItem.qty--
        viewModel.updateCartItem(cartItem, false) {
            if (it != null) {
                Toast.makeText(
                    requireContext(),
                    it,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        productsAdapter.updateCartItem(cartItem)
    }

    /**
     * The item is removed from the view model and the adapter only when the dialog callback passes
     * true. Cancelling leaves everything unchanged.
     */
    override fun onDeleteCartItem(cartItem: CartItem) {
        DialogsManager.deleteFromCartDialog(
            requireContext(),
            cartItem
        ) {
            if (it) {
                viewModel.removeCartItem(cartItem)
                productsAdapter.removeCartItem(cartItem)
            }
        }
    }

    companion object {
        /**
         * The listener and keyword are stored on fields of the new instance. The keyword takes
         * effect at the first onResume.
         */
        fun newInstance(navigatorListener: NavigatorListener, keyword: String?): SearchFragment {
            val fragment = SearchFragment()
            fragment.navigatorListener = navigatorListener
            fragment.keyword = keyword
            return fragment
        }
    }
}
