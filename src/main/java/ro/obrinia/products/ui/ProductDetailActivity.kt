/*
 * Shows one product's detail screen, where the user picks options, attaches a comment and adds the
 * product to the cart or updates an existing cart entry. onCreate configures the views, wires the
 * click handlers, then subscribes to the view model's LiveData streams. The view model holds the
 * state (comment, options, prices, errors), and the activity only renders it and forwards user
 * input. The option adapter reports edits through the OptionListener callbacks into the view
 * model, and replaced options and toggles flow back into the adapter. A cart id in the launch
 * intent's data URI switches the wording from add to update.
 */
package ro.obrinia.products.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.Snackbar
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getDescriptionTranslated
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.products.R
import ro.obrinia.products.adapters.OptionAdapter
import ro.obrinia.products.databinding.ProductDetailActivityBinding
import ro.obrinia.products.interfaces.OptionListener
import ro.obrinia.products.viewmodels.ProductDetailViewModel
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(R.layout.product_detail_activity),
    OptionListener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    internal val viewModel: ProductDetailViewModel by viewModels()
    private val viewBinding by viewBinding(ProductDetailActivityBinding::bind)
    /**
     * Created lazily on first use in setupUI, passing this activity as the adapter's
     * OptionListener.
     */
    private val optionsAdapter by lazy { OptionAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupUI must run first so the adapter is attached to the RecyclerView before observers
        // push options into it.
        setupUI()
        setupActions()
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen; the call still falls through to super,
            // whose result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun optionChanged(options: ArrayList<Option>?) {
        // A null list from the adapter becomes an empty list, so the view model always receives a
        // list.
        viewModel.optionsChanged(options ?: arrayListOf())
    }

    override fun showSnackBar(text: String) {
        // The snackbar is anchored to the add-to-cart button, and its empty close action only
        // dismisses it.
        Snackbar.make(viewBinding.addToCart, text, Snackbar.LENGTH_LONG)
            .setAction(R.string.close) {}.show()
    }

    private fun setupUI() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // Lets content draw under the transparent status bar and uses dark status bar icons.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewBinding.recyclerView.adapter = optionsAdapter
        viewBinding.oldPrice.apply {
            // OR-ing keeps the paint flags already set while adding strike-through.
            paintFlags = paintFlags or STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.GRAY)
        }
    }

    private fun setupActions() {
        viewBinding.comment.setOnClickListener {
            MaterialDialog(this).apply {
                icon(R.drawable.ic_mancacios)
                title(R.string.add_a_comment)
                // The callback runs only when Save is pressed, and input is capped at 256
                // characters. An empty text is accepted, so saving blank clears the comment and
                // the button goes back to its "add a comment" label.
                input(
                    prefill = viewModel.comment.value,
                    maxLength = 256,
                    waitForPositiveButton = true,
                    allowEmpty = true
                ) { _, text ->
                    viewModel.saveComment(text.toString())
                    dismiss()
                }
                positiveButton(R.string.save)
                negativeButton(R.string.cancel)
                show()
            }
        }
        viewBinding.addToCart.setOnClickListener {
            // A null message with success shows a toast and closes the screen. A null message with
            // failure does nothing. Any non-null message is shown as a toast whatever the success
            // flag.
            viewModel.addToCart(false) { success, message ->
                when (message) {
                    null -> if (success) {
                        // A CART_ID query parameter means an existing cart entry is being edited,
                        // so the update wording is used.
                        if (intent.data?.getQueryParameter(Constants.CART_ID) != null) {
                            Toast.makeText(
                                this,
                                R.string.product_has_been_updated_to_cart,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                this,
                                R.string.product_has_been_added_to_cart,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        finish()
                    }
                    else -> Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        viewModel.comment.observe(this) {
            if (it.isNullOrEmpty()) {
                viewBinding.comment.text = resources.getString(R.string.add_a_comment)
            } else {
                viewBinding.comment.text = resources.getString(R.string.comment, it)
            }
        }
        viewModel.options.observe(this) {
            // The loading overlay is hidden even when the options are null and nothing is added.
            if (it != null) optionsAdapter.add(it)
            viewBinding.loadingLayout.isVisible = false
        }
        viewModel.replacedOptions.observe(this) {
            // The first element of the emitted collection is replaced by the last one in the
            // adapter.
            optionsAdapter.replace(it.first(), it.last())
        }
        viewModel.integralBaseIsEnabled.observe(this) {
            optionsAdapter.toggleIntegral(it)
        }
        viewModel.seminteEnabled.observe(this) {
            optionsAdapter.toggleMargineCuSeminte(it)
        }
        // A missing or non-numeric query parameter gives null rather than throwing.
        val cartProductId =
            intent.data?.getQueryParameter(Constants.PRODUCT_ID)?.toLongOrNull()
        val cartId = intent.data?.getQueryParameter(Constants.CART_ID)?.toLongOrNull()
        // Each product emission refreshes the views and is also tracked for analytics.
        viewModel.getProduct(cartProductId, cartId).observe(this) {
            updateUI(it)
            analyticsManager.trackProductDetail(it)
        }
        viewModel.price.observe(this) {
            // usingPoints is read when each price arrives; when it is true, the emitted price is
            // ignored and the current points value is shown instead.
            if (!viewModel.usingPoints) {
                viewBinding.productPrice.text = it.getCurrencyFormat()
            } else {
                viewBinding.productPrice.text =
                    "${viewModel.points.value} ${resources.getString(R.string.points)}"
            }
        }
        viewModel.oldPrice.observe(this) {
            // A zero or negative old price hides the struck-through label.
            if (it > 0) {
                viewBinding.oldPrice.isVisible = true
                viewBinding.oldPrice.text = it.getCurrencyFormat()
            } else {
                viewBinding.oldPrice.isVisible = false
            }
        }
        viewModel.errors.observe(this) {
            if (it.isNotEmpty()) {
                MaterialDialog(this).apply {
                    icon(R.drawable.ic_mancacios)
                    title(R.string.opps_error)
                    // Errors are joined into an HTML list: ["A","B"] becomes
                    // "<ul><li><small>A</small></li><li><small>B</small></li></ul>". An empty list
                    // shows no dialog.
                    message(
                        text = "<ul><li>" +
                            "<small>${it.joinToString("</small></li><li><small>")}</small>" +
                            "</li></ul>"
                    ) { html() }
                    positiveButton(R.string.close) {
                        it.dismiss()
                    }
                    show()
                }
            }
        }
    }

    private fun updateUI(product: Product) {
        viewBinding.productImage.load(product.picture_detail)
        viewBinding.productTitle.text = product.getNameTranslated()
        viewBinding.productDescription.text = product.getDescriptionTranslated()
        // The content card is made visible once a product has been delivered.
        viewBinding.contentCardView.isVisible = true
        // Uses the same CART_ID check as the add-to-cart handler, so the button label matches the
        // toast shown after saving.
        if (intent.data?.getQueryParameter(Constants.CART_ID) != null) {
            viewBinding.addToCart.text = resources.getString(R.string.update_in_cart)
        } else {
            viewBinding.addToCart.text = resources.getString(R.string.add_to_cart)
        }
    }
}
