/*
 * Shows one product as a full-screen dialog that cannot be cancelled, where the user picks options
 * and adds the product to the cart. The product id from the arguments drives the view model's
 * load, and each loaded product is rendered and tracked. Option rows flow from the view model into
 * the adapter, and choices come back through optionChanged. Adding to the cart shows errors as a
 * toast; on success it closes the dialog and tells the listener.
 */
package ro.obrinia.cart.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.cart.R
import ro.obrinia.cart.databinding.PromotionProductBinding
import ro.obrinia.cart.interfaces.PromotionProductListener
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getDescriptionTranslated
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.products.adapters.OptionAdapter
import ro.obrinia.products.interfaces.OptionListener
import ro.obrinia.products.viewmodels.ProductDetailViewModel

@AndroidEntryPoint
class PromotionProduct :
    Hilt_PromotionProduct(R.layout.promotion_product),
    OptionListener {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel by viewModels<ProductDetailViewModel>()
    private val optionsAdapter by lazy { OptionAdapter(this) }

    private val viewBinding by viewBinding(PromotionProductBinding::bind)

    /**
     * If the arguments lack a "product" entry, reading it throws: requireArguments throws when
     * there is no bundle, and the cast throws on a null value.
     */
    val product by lazy { requireArguments().getSerializable("product") as Product }
    lateinit var promotionProductListener: PromotionProductListener

    companion object {
        fun newInstance(
            product: Product,
            promotionProductListener: PromotionProductListener
        ): PromotionProduct {
            val promotionProduct = PromotionProduct()
            // In the arguments, so a dialog the system recreates shows the same product; a
            // recreated dialog has no listener field and uses its activity instead.
            promotionProduct.arguments = bundleOf("product" to product)
            promotionProduct.promotionProductListener = promotionProductListener
            // Back presses and outside taps do not close the dialog; in this code it closes only
            // after a successful add to the cart.
            promotionProduct.isCancelable = false
            return promotionProduct
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupActions()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, and stretching it here overrides the default
        // wrap-content dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupObservers() {
        // Each non-null emission is appended to the list; a null emission is ignored.
        viewModel.options.observe(this) { option ->
            option?.let { optionsAdapter.add(it) }
        }

        viewModel.replacedOptions.observe(this) {
            // The first and last elements are passed to replace, so a one-element list passes the
            // same option twice.
            optionsAdapter.replace(it.first(), it.last())
        }

        // Every emission redraws the UI and sends another analytics event, so tracking is not
        // limited to the first load.
        viewModel.getProduct(product.id, null).observe(this) { product ->
            updateUI(product)
            analyticsManager.trackProductDetail(product)
        }

        // An empty list shows nothing; three errors show as three lines in one dialog.
        viewModel.errors.observe(this) { errors ->
            if (errors.isNotEmpty()) {
                MaterialDialog(requireContext()).show {
                    icon(ro.obrinia.products.R.drawable.ic_mancacios)
                    title(ro.obrinia.products.R.string.opps_error)
                    message(text = errors.joinToString("\n"))
                    positiveButton(ro.obrinia.products.R.string.close) { it.dismiss() }
                }
            }
        }
    }

    private fun updateUI(product: Product) {
        viewBinding.productImage.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(product.picture_detail)
                    .target(imageView)
                    .build()
            )
        }

        viewBinding.productTitle.text = product.getNameTranslated()
        viewBinding.productDescription.text = product.getDescriptionTranslated()

        // The card stays hidden until the first product arrives, so a slow or failed load shows no
        // content.
        viewBinding.contentCardView.isVisible = true
    }

    private fun setupActions() {
        with(viewBinding) {
            addToCart.setOnClickListener {
                viewModel.addToCart(true) { success, error ->
                    when {
                        error != null -> Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                        success -> {
                            dialog?.dismiss()
                            val listener = if (::promotionProductListener.isInitialized) promotionProductListener else activity as? PromotionProductListener
                            listener?.onPromotionProductSelected(product)
                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {
        viewBinding.recyclerView.adapter = optionsAdapter
    }

    override fun optionChanged(options: ArrayList<Option>?) {
        // A null list from the adapter becomes an empty list, so the view model always receives a
        // list.
        viewModel.optionsChanged(options ?: arrayListOf())
    }

    override fun showSnackBar(text: String) {
        Snackbar
            .make(viewBinding.productTitle, text, Snackbar.LENGTH_LONG)
            .setAction(ro.obrinia.products.R.string.close) { }
            .show()
    }

}
