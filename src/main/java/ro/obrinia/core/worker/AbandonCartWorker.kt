/*
 * Posts a reminder notification about items left in the cart, run in the background by WorkManager
 * with repositories supplied through assisted injection. doWork stops early with success when no
 * customer is stored, cart-abandon notifications are off, or the cart is empty. Otherwise it names
 * the first cart item's product, loads that product's picture into an expanded big-picture style,
 * and opens the cart deep link on tap. Every path reports success.
 */
package ro.obrinia.core.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import coil.ImageLoader
import coil.request.ImageRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ro.obrinia.core.R
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.Constants

class AbandonCartWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val workerParameters: WorkerParameters,

    val cartRepository: CartRepository,
    val productRepository: ProductRepository,
    val customerRepository: CustomerRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {

        // The customer is checked first because the greeting uses their first name, so without one
        // nothing is shown.
        val customer = customerRepository.getCustomer() ?: return Result.success()
        if (!NotificationsManager.isCartAbandonNotificationsEnabled(context)) return Result.success()

        val cartItems = cartRepository.findAll()
        if (cartItems.isEmpty()) {
            return Result.success()
        }

        val cartIntent = Intent(Intent.ACTION_VIEW, Constants.DeepLink.cart)
        cartIntent.data = Constants.DeepLink.cart
        // CLEAR_TOP reuses an open instance of the activity handling the link by closing the
        // activities above it, instead of stacking another one.
        cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val cartPendingIntent = PendingIntent.getActivity(
            context, 0, cartIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Only the first cart item is named and pictured, however many items the cart holds.
        val product = productRepository.findById(cartItems[0].productId)

        val distressedMessage =
            "Hey ${customer.firstName}. Ai uitat produsul ${product?.getNameTranslated()} in cos. Vrei sa te ajutam sa plasezi comanda?"

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "JP")
                .setSmallIcon(R.drawable.ic_mancacios)
                .setContentText(distressedMessage)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(cartPendingIntent)
                .setAutoCancel(true)

        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context).data(product?.picture_detail).build()
        val result = imageLoader.execute(request).drawable
        // A picture that fails to load leaves the notification without one.
        val bitmap = (result as? BitmapDrawable)?.bitmap

        // large picture
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The Icon overload of bigLargeIcon needs API 23, hence the version check. The cast
            // selects that overload, and null hides the large icon in the expanded view.
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Icon?)
            )
        } else {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // A fixed id means each run replaces the previous reminder rather than adding another one.
        notificationManager.notify(2, builder.build())

        return Result.success()
    }
}
