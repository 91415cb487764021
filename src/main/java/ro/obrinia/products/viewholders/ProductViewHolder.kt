/*
 * Binds one product to a list row: name, image, description, discount tag, favourite icon, price
 * label, a nested list of cart items and click handlers. bind works through the Product fields in
 * one pass, and later steps can overwrite earlier ones, so the points step replaces any price text
 * set by the option or discount steps. The options JSON is parsed once, and the result decides
 * three things: whether the price reads as a starting price, whether cart items are listed, and
 * whether tapping the price opens the product or adds it to the cart. Visibility and colours are
 * set in every branch because the holder is reused for other products.
 */
package ro.obrinia.products.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.descriptionTranslated
import ro.obrinia.core.room.entities.nameTranslated
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.products.R
import ro.obrinia.products.adapters.CartItemsAdapter
import ro.obrinia.products.databinding.ProductViewHolderBinding
import ro.obrinia.products.interfaces.CartItemListener
import ro.obrinia.products.interfaces.ProductListener

class ProductViewHolder constructor(private val viewBinding: ProductViewHolderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Rebuilt on each bind of a product without options; when the product has options it is left
     * untouched and only the RecyclerView's adapter is cleared.
     */
    private lateinit var cartItemsAdapter: CartItemsAdapter

    fun bind(
        product: Product,
        productListener: ProductListener,
        cartItemListener: CartItemListener,
    ) {
        viewBinding.name.text = product.nameTranslated

        viewBinding.image.load(product.picture_listing)
        viewBinding.description.text = product.descriptionTranslated

        // A positive discount shows the tag. A fixed discount shows "promo", a percentage of
        // exactly 100 shows the free string, and any other percentage is truncated, so 25.7 shows
        // "-25%".
        if ((product.discount ?: 0.0) > 0.0) {
            if (product.discountType == "fixed") {
                viewBinding.discountTextView.text = "promo"
            } else {
                if (product.discount ?: 0.0 == 100.0) {
                    viewBinding.discountTextView.text =
                        viewBinding.discountTextView.resources.getString(R.string.free)
                } else {
                    viewBinding.discountTextView.text = "-${product.discount?.toInt()}%"
                }
            }
            viewBinding.tagImage.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(viewBinding.tagImage.context,
                    R.color.colorPrimary))
            viewBinding.discountTag.visibility = View.VISIBLE
        } else if (product.discountType == "points") {
            viewBinding.discountTextView.text = "loyalty"
            viewBinding.discountTag.visibility = View.VISIBLE
            viewBinding.tagImage.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(viewBinding.tagImage.context,
                    R.color.colorSecondary))
        } else {
            viewBinding.discountTag.visibility = View.GONE
        }

        if (!Customer.isLoggedIn()) {
            viewBinding.favorite.visibility = View.GONE
        } else {
            viewBinding.favorite.visibility = View.VISIBLE
        }

        if (product.isFavorite) {
            viewBinding.favorite.setImageResource(R.drawable.ic_baseline_favorite_24_red)
        } else {
            viewBinding.favorite.setImageResource(R.drawable.ic_baseline_favorite_24_gray)
        }

        // A TypeToken is needed so Gson keeps the element type of the list, which would otherwise
        // be lost to erasure.
        val listType = object : TypeToken<List<Option>>() {}.type
        // When Gson yields null, options stays null, and every later check treats that the same as
        // an empty list.
        val options: List<Option>? = Gson().fromJson(product.options, listType)
        var needsCustomization = false
        options?.let {
            if (it.isNotEmpty()) {
                // One value with a positive surcharge in any option is enough: the label becomes
                // the "from" text built from the base price, and the labelled break leaves both
                // loops at once.
                outer@ for (option in it) {
                    for (value in option.values) {
                        if (value.price > 0.0) {
                            viewBinding.price.text =
                                viewBinding.price.resources.getString(R.string.price_from,
                                    product.price.getCurrencyFormat())
                            needsCustomization = true
                            break@outer
                        }
                    }
                }
            }
        }
        if (!needsCustomization) {
            val priceStr: String
            var discount = ""
            priceStr = product.price.getCurrencyFormat()
            // The discounted amount is shown only when it differs from the price and the discount
            // is positive. A discounted price of 0.0 shows the free string instead.
            if (product.discountedPrice != product.price) {
                if (product.discount ?: 0.0 > 0.0) {
                    discount = product.discountedPrice.getCurrencyFormat()
                    if (product.discountedPrice == 0.0) {
                        discount =
                            viewBinding.discountTextView.resources.getString(R.string.free)
                    }
                }
            }
            // With no discount the text is a space followed by the price. With a discount it is
            // the discounted amount, a space, then the original price.
            val finalPrice = SpannableString("$discount $priceStr")
            if (product.discountedPrice != product.price) {
                if (product.discount ?: 0.0 > 0.0) {
                    // The three spans cover only the original price after the separating space. If
                    // the discounted text is 4 characters long and the price is 5, both ends are
                    // computed as 5 and 10, which is the whole tail of the 10-character string.
                    finalPrice.setSpan(StrikethroughSpan(),
                        discount.length + 1,
                        priceStr.length + discount.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    finalPrice.setSpan(RelativeSizeSpan(0.8f),
                        discount.length + 1,
                        priceStr.length + discount.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    finalPrice.setSpan(ForegroundColorSpan(Color.GRAY),
                        discount.length + 1,
                        priceStr.length + discount.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            viewBinding.price.text = finalPrice
        }

        // Points products override any price text set above, showing the point count on a
        // secondary-colour background.
        if (product.points > 0 && product.discountType == "points") {
            viewBinding.price.text =
                "${product.points} ${viewBinding.price.resources.getString(R.string.points)}"
            viewBinding.price.setBackgroundColor(ContextCompat.getColor(viewBinding.price.context,
                R.color.colorSecondary))
            viewBinding.price.setTextColor(ContextCompat.getColor(viewBinding.price.context,
                R.color.white))
            viewBinding.price.iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(viewBinding.price.context,
                    R.color.white))
        } else {
            // These resets are required so a recycled row that last showed a points product loses
            // its white-on-secondary styling.
            viewBinding.price.setBackgroundColor(ContextCompat.getColor(viewBinding.price.context,
                R.color.white))
            viewBinding.price.setTextColor(ContextCompat.getColor(viewBinding.price.context,
                R.color.colorSecondary))
            viewBinding.price.iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(viewBinding.price.context,
                    R.color.colorSecondary))
        }

        //set cart items
        if (options == null || options.isEmpty()) {
            // Cart items are listed only for products without options. A new adapter and layout
            // manager are attached on each such bind.
            cartItemsAdapter = CartItemsAdapter(cartItemListener).apply {
                add(product.cartItems)
            }
            viewBinding.cartItems.apply {
                layoutManager = LinearLayoutManager(viewBinding.cartItems.context)
                adapter = cartItemsAdapter
            }
        } else {
            viewBinding.cartItems.adapter = null
        }

        viewBinding.cardView.setOnClickListener {
            productListener.onProductClicked(product)
        }

        // Products with options must be customised first, so tapping their price opens the product
        // rather than adding it to the cart directly.
        viewBinding.price.setOnClickListener {
            if (options != null && options.isNotEmpty()) {
                productListener.onProductClicked(product)
            } else {
                productListener.addQtyToCart(product)
            }
        }

        // The choice uses the isFavorite value captured at bind time. The icon changes only when
        // the listener's caller rebinds the row.
        viewBinding.favorite.setOnClickListener {
            if (product.isFavorite) {
                productListener.removeFromFavorite(product)
            } else {
                productListener.addToFavorite(product)
            }
        }

    }
}
