/*
 * Builds a product-detail deep link that carries a cart item's product and cart ids, and wraps it
 * in a view intent.
 */
package ro.obrinia.core.utils.extensions

import android.content.Intent
import android.net.Uri
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.utils.Constants

fun CartItem.deepLinkURI() : Uri {
    // If product is null, the literal text null becomes the product id value.
    return Uri.parse("obrinia://app/openProductDetail?"+Constants.PRODUCT_ID+"="+product?.id+"&"+Constants.CART_ID+"="+this.id)
}

fun CartItem.deepLinkIntent() : Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = this.deepLinkURI()
    return intent
}
