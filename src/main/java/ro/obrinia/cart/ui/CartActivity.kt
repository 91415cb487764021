/*
 * Shows the cart's items, product count, totals and a checkout button, and returns the user to the
 * caller with a result that tells the caller where to go next. onCreate wires the views, LiveData
 * observers and click handlers once, and onResume asks the view model to reload, so each emission
 * is drawn into the adapter and labels. Row actions come back through the CartListener methods,
 * which change the item's quantity, call the view model and then redraw or remove the row.
 * Checkout runs CheckoutActivity through a result launcher, whose result either closes this screen
 * or opens a returned link.
 */
package ro.obrinia.cart.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.cart.R
import ro.obrinia.cart.adapters.CartAdapter
import ro.obrinia.cart.databinding.CartActivityBinding
import ro.obrinia.cart.interfaces.CartListener
import ro.obrinia.cart.viewmodels.CartViewModel
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.deepLinkIntent
import ro.obrinia.core.utils.extensions.getCurrencyFormat

@AndroidEntryPoint
class CartActivity : Hilt_CartActivity(R.layout.cart_activity), CartListener {
    private val viewBinding: CartActivityBinding by viewBinding(CartActivityBinding::bind)
    private val viewModel: CartViewModel by viewModels()

    /**
     * The adapter gets this activity as its CartListener, so row taps come back to addQty,
     * removeQty, removeFromCart and onProductClicked.
     */
    private val cartAdapter = CartAdapter(this)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    // Either sends the user back to the products screen or opens the deep link returned by checkout
    private val checkoutResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The GO_TO_PRODUCTS flag is passed on to this activity's caller with RESULT_OK,
                // which is the same result the close button gives. Any result other than RESULT_OK
                // is ignored and the cart stays open.
                if (result.data?.getBooleanExtra(Constants.GO_TO_PRODUCTS, false) == true) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(Constants.GO_TO_PRODUCTS, true)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    // The returned data URI is opened with ACTION_VIEW. Each of the four flags is
                    // copied over and defaults to false when the checkout result lacks it.
                    val navIntent = Intent(Intent.ACTION_VIEW, result?.data?.data)
                    navIntent.data = result?.data?.data
                    navIntent.putExtra(
                        Constants.REQUEST_REVIEW,
                        result?.data?.getBooleanExtra(Constants.REQUEST_REVIEW, false),
                    )
                    navIntent.putExtra(
                        Constants.OPEN_PAYMENT,
                        result?.data?.getBooleanExtra(Constants.OPEN_PAYMENT, false),
                    )
                    navIntent.putExtra(
                        Constants.GIFTCARD_PURCHASE,
                        result?.data?.getBooleanExtra(Constants.GIFTCARD_PURCHASE, false),
                    )
                    navIntent.putExtra(
                        Constants.REQUEST_FEEDBACK,
                        result?.data?.getBooleanExtra(Constants.REQUEST_FEEDBACK, false),
                    )
                    startActivity(navIntent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are set up first so the adapter is attached before the observers start delivering
        // lists.
        setupViews()
        setupObservers()
        setupActions()
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume refreshes the cart after returning from checkout or from a
        // product screen.
        viewModel.fetchData()
    }

    private fun setupViews() {
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewBinding.products.adapter = cartAdapter
        viewBinding.oldTotal.apply {
            // OR-ing the flag adds strike-through and keeps the paint flags already set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.GRAY)
        }
    }

    private fun setupObservers() {
        // Each emission switches the empty state, reports the full list to analytics and hands it
        // to the adapter.
        viewModel.products.observe(this) {
            toggleEmptyCart(it.isEmpty())
            analyticsManager.trackCart(it)
            cartAdapter.add(it)
        }

        viewModel.noOfProducts.observe(this) {
            // Only a count of exactly 1 uses the singular string. Any other count, including 0,
            // goes through the plural format.
            if (it == 1) {
                viewBinding.totalLabel.text =
                    resources.getString(R.string.one_product)
            } else {
                viewBinding.totalLabel.text =
                    resources.getString(R.string.number_products, it)
            }
        }

        viewModel.total.observe(this) {
            // Points are read at the moment total emits, so a change to points alone does not
            // redraw this label. For example, total 25 with 100 points shows the formatted 25 plus
            // "100 points", total 0 with 100 points shows only "100 points", and null or 0 points
            // shows just the currency.
            if ((viewModel.points.value
                    ?: 0) > 0
            ) {
                if (it > 0) {
                    viewBinding.total.text =
                        it.getCurrencyFormat() +
                            " + " +
                            viewModel.points.value.toString() +
                            " " +
                            resources.getString(R.string.points)
                } else {
                    viewBinding.total.text =
                        viewModel.points.value.toString() + " " + resources.getString(R.string.points)
                }
            } else {
                viewBinding.total.text = it.getCurrencyFormat()
            }
        }

        viewModel.oldTotal.observe(this) {
            // Only a positive old total is shown struck through; zero or below hides the view.
            if (it > 0) {
                viewBinding.oldTotal.isVisible = true
                viewBinding.oldTotal.text = it.getCurrencyFormat()
            } else {
                viewBinding.oldTotal.isVisible = false
            }
        }

        viewModel.info.observe(this) {
            // Checkout is enabled only when closed is 0. The indefinite snackbar appears only when
            // closed is 1 and falls back to a generic message if closedMessage is null.
            viewBinding.openCheckout.isEnabled = it.closed == 0

            if (it.closed == 1) {
                Snackbar.make(viewBinding.openCheckout, it.closedMessage ?: resources.getString(R.string.app_is_closed), Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

    private fun setupActions() {
        viewBinding.close.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(Constants.GO_TO_PRODUCTS, true)
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        viewBinding.openCheckout.setOnClickListener {
            // Login state is checked at click time, not when the screen opens.
            if (Customer.isLoggedIn()) {
                val intent = Intent(this@CartActivity, CheckoutActivity::class.java)
                checkoutResultLauncher.launch(intent)
            } else {
                // The dialog cannot be cancelled by an outside touch or by back, and with
                // auto-dismiss off each button closes it itself.
                MaterialDialog(this).show {
                    icon(R.drawable.ic_mancacios)
                    title(R.string.atention)
                    message(text = resources.getString(R.string.looks_like_your_not_loggedin))
                    cancelOnTouchOutside(false)
                    noAutoDismiss()
                    cancelable(false)
                    positiveButton(R.string.login) {
                        it.dismiss()

                        // Finishing with RESULT_OK but without GO_TO_PRODUCTS lets the caller tell
                        // a login request apart from the close button.
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    negativeButton(R.string.close) { it.dismiss() }
                }
            }
        }
    }

    /**
     * When true, the empty placeholder is shown and the product list and bottom bar are hidden.
     * When false, the reverse happens.
     */
    internal fun toggleEmptyCart(value: Boolean) = with(viewBinding) {
        noProductsInCart.isVisible = value
        nestedScrollView.isVisible = value.not()
        bottom.isVisible = value.not()
    }

    /**
     * The quantity is changed in place before the call, so updateQty receives the new value; the
     * row is redrawn only when no error comes back, and a refusal sets the quantity back.
     */
    override fun addQty(cartItem: CartItem) {
        cartItem.apply {
            qty += 1
        }

        viewModel.updateQty(cartItem, true) { error ->
            if (error != null) {
                cartItem.qty -= 1
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            } else {
                cartAdapter.update(cartItem)
            }
        }
    }

    override fun removeQty(cartItem: CartItem) {
        // A quantity of 1 goes to the removal dialog instead of dropping to 0. If the user
        // declines, the quantity stays at 1.
        if (cartItem.qty == 1) {
            removeFromCart(cartItem)
            return
        }

        cartItem.apply {
            // The decrement happens before the call, so updateQty receives the new value, for
            // example 3 becomes 2, with false as its second argument.
            qty -= 1
        }

        viewModel.updateQty(cartItem, false) { error ->
            if (error != null) {
                // On error the message is shown as a toast and the row is not redrawn.
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            } else {
                cartAdapter.update(cartItem)
            }
        }
    }

    override fun removeFromCart(cartItem: CartItem) {
        MaterialDialog(this).show {
            icon(ro.obrinia.account.R.drawable.ic_mancacios)
            title(R.string.remove_from_cart)
            message(
                text = resources.getString(
                    R.string.are_you_sure_you_want_to_delete,
                    cartItem.product?.getNameTranslated(),
                ),
            )
            // Removal happens only after "yes"; "no" just closes the dialog.
            positiveButton(R.string.yes) {
                it.dismiss()

                // The item is dropped from the view model and from the adapter. The adapter's
                // callback reports whether the list is now empty, which drives toggleEmptyCart.
                viewModel.removeItem(cartItem)
                cartAdapter.remove(cartItem) { value -> toggleEmptyCart(value) }
            }
            negativeButton(R.string.no) { it.dismiss() }
        }
    }

    override fun onProductClicked(cartItem: CartItem) {
        // The item's own deep-link intent decides which screen opens.
        startActivity(cartItem.deepLinkIntent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow finishes without setting a result, and the item is still passed to
                // the superclass.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
