/*
 * Extension functions that read an OrderStatus's status string without regard to case. One tells
 * whether the order is still in progress, and the other maps the status to a localized label from
 * app resources. JvmName fixes the class name that Java callers see.
 */
@file:JvmName("OrderStatusKt")

package ro.obrinia.core.net.models.orders

import android.content.Context
import java.util.Locale
import ro.obrinia.core.R

/**
 * Lowercasing with Locale.ROOT means "PAID" also counts as in progress. Canceled, delivered,
 * pickedup, payment_failed and payment_refunded return false.
 */
fun OrderStatus.isInProgress(): Boolean {
    return ArrayList<String>().apply {
        add("created")
        add("confirmed")
        add("ready")
        add("paid")
        add("taken")
        add("payment_pending")
    }.contains(status.lowercase(Locale.ROOT))
}

/**
 * An unknown status yields an empty string rather than an error. For "ready", a deliveryType of
 * "delivery" in any case selects the being-delivered label; otherwise the ready label is used.
 */
fun OrderStatus.getTranslatedStatus(context: Context, deliveryType: String): String {
    var translatedStatus = ""

    when (status.lowercase(Locale.ROOT)) {
        "created" -> translatedStatus = context.resources.getString(R.string.taken_over)
        "confirmed" -> translatedStatus = context.resources.getString(R.string.confirmed)
        "taken" -> translatedStatus = context.resources.getString(R.string.is_preparing)
        "ready" -> translatedStatus =
            (if (deliveryType.equals("DELIVERY", true))
                context.resources.getString(R.string.is_being_delivered)
            else context.resources.getString(R.string.ready))
        "canceled" -> translatedStatus = context.resources.getString(R.string.canceled)
        "delivered" -> translatedStatus = context.resources.getString(R.string.delivered)
        "paid" -> translatedStatus = context.resources.getString(R.string.paid)
        "pickedup" -> translatedStatus = context.resources.getString(R.string.picked_up)
        "payment_failed" -> translatedStatus =
            context.resources.getString(R.string.payment_failed_status)
        "payment_pending" -> translatedStatus =
            context.resources.getString(R.string.payment_pending_status)
        "payment_refunded" -> translatedStatus =
            context.resources.getString(R.string.payment_refunded)
    }

    return translatedStatus
}
