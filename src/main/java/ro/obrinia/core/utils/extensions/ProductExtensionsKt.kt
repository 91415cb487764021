/*
 * Builds product-detail deep links from the scheme, host and path in Constants, with the product
 * id as the only query parameter. It covers both stored products and products inside orders. The
 * intent functions wrap these links in view intents, so the system picks the screen that opens
 * them.
 */
package ro.obrinia.core.utils.extensions

import android.content.Intent
import android.net.Uri
import ro.obrinia.core.net.models.orders.ProductInOrder
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.Constants

fun Product.deepLinkURI() : Uri {
    return Uri.parse(Constants.DeepLink.defaultScheme+"://"+Constants.DeepLink.defaultHost+"/"+Constants.DeepLink.productDetail+"?"+Constants.PRODUCT_ID+"="+this.id)
}

fun ProductInOrder.deepLinkURI() : Uri {
    return Uri.parse(Constants.DeepLink.defaultScheme+"://"+Constants.DeepLink.defaultHost+"/"+Constants.DeepLink.productDetail+"?"+Constants.PRODUCT_ID+"="+productId)
}

fun Product.deepLinkIntent() : Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = this.deepLinkURI()
    return intent
}

fun ProductInOrder.deepLinkIntent() : Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = this.deepLinkURI()
    return intent
}
