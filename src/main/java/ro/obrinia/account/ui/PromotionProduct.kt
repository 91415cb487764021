/*
 * Shows one promotional product in a full-screen dialog the user cannot cancel, lets them pick its
 * options and add it to the cart. The product id from the arguments drives a view-model lookup,
 * whose result fills the image, title and description and reveals the content card. Option edits
 * go from the adapter through optionChanged to the view model, and its options and replacedOptions
 * updates flow back into the adapter. A successful add closes the dialog and passes the argument
 * product, not the loaded one, to a listener.
 */
package ro.obrinia.account.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.account.R
import ro.obrinia.account.databinding.PromotionProductBinding
import ro.obrinia.account.listeners.PromotionProductListener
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
class PromotionProduct : Hilt_PromotionProduct(R.layout.promotion_product), OptionListener {

    private val viewBinding by viewBinding(PromotionProductBinding::bind)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily on first use; it fails if the arguments or the "product" entry are missing.
     */
    private val product by lazy { requireArguments().getSerializable("product") as Product }
    private val viewModel: ProductDetailViewModel by viewModels()

    private val optionsAdapter by lazy { OptionAdapter(this) }

    private lateinit var promotionProductListener: PromotionProductListener

    companion object {
        fun newInstance(
            product: Product,
            promotionProductListener: PromotionProductListener
        ) = PromotionProduct().apply {
            // The product goes into the arguments, so a dialog the system recreates shows it
            // again; the listener is a field, and a recreated dialog uses its activity instead.
            arguments = bundleOf("product" to product)
            this.promotionProductListener = promotionProductListener
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupActions()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the dialog fills the screen in both
        // directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun setupObservers() {
        // A null update is ignored, and a non-null one is handed to the adapter's add.
        viewModel.options.observe(this) { options ->
            options?.let { optionsAdapter.add(it) }
        }

        viewModel.replacedOptions.observe(this) {
            // The first element is swapped for the last one, so a one-element list passes the same
            // option twice and an empty list throws.
            optionsAdapter.replace(it.first(), it.last())
        }

        // Every emission refreshes the views and records another product-detail event.
        viewModel.getProduct(product.id, null).observe(this) {
            updateUI(it)
            analyticsManager.trackProductDetail(it)
        }

        // An empty list shows nothing; otherwise all messages appear in one dialog, one per line.
        viewModel.errors.observe(this) { errors ->
            if (errors.isNotEmpty()) {
                MaterialDialog(requireContext()).show {
                    icon(ro.obrinia.products.R.drawable.ic_mancacios)
                    title(ro.obrinia.products.R.string.opps_error)

                    message(text = errors.joinToString("\n"))

                    positiveButton(ro.obrinia.products.R.string.close) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    private fun updateUI(product: Product) {
        viewBinding.productImage.let {
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(product.picture_detail)
                    .target(it)
                    .build()
            )
        }
        viewBinding.productTitle.text = product.getNameTranslated()
        viewBinding.productDescription.text = product.getDescriptionTranslated()
        viewBinding.contentCardView.isVisible = true
    }

    private fun setupActions() {
        viewBinding.addToCart.setOnClickListener {
            // An error wins over success: it only shows a toast, and the dialog stays open.
            viewModel.addToCart(true) { success, error ->
                error?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                } ?: run {
                    if (success) {
                        dialog?.dismiss()
                        // The field is set only through newInstance, so after the system recreates
                        // the dialog only an activity implementing the listener is told; otherwise
                        // nobody is.
                        val listener = if (::promotionProductListener.isInitialized) promotionProductListener else activity as? PromotionProductListener
                        listener?.onPromotionProductSelected(product)
                    }
                }
            }
        }
    }

    private fun setupUI() {
        viewBinding.recyclerView.adapter = optionsAdapter
    }

    override fun optionChanged(options: ArrayList<Option>?) {
        // A null list becomes an empty one, so the view model always gets a list.
        viewModel.optionsChanged(options ?: arrayListOf())
    }

    override fun showSnackBar(text: String) {
        // The action has an empty body, so pressing close only dismisses the snackbar.
        Snackbar.make(viewBinding.productTitle, text, Snackbar.LENGTH_LONG)
            .setAction(ro.obrinia.products.R.string.close) {}
            .show()
    }
}
