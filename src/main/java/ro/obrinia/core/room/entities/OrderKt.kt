/*
 * Extension functions on Order that turn its JSON statuses string into a list of OrderStatus and
 * derive state from it. The last entry in that list counts as the current status, and the plain
 * status field is used when the list is empty. From that current status the code answers whether
 * the order is delivered or canceled and picks a localized label. It also computes the minutes
 * left from the confirmed status and builds a deep-link Uri from the id. Each read of
 * orderStatuses parses the JSON again.
 */
package ro.obrinia.core.room.entities

import android.content.Context
import android.net.Uri

import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import ro.obrinia.core.R
import ro.obrinia.core.net.models.orders.OrderStatus
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.getDate

/**
 * A null or empty statuses string gives an empty list, so callers never receive null.
 */
val Order.orderStatuses: ArrayList<OrderStatus>
    get() {
        return if (statuses.isNullOrEmpty()) ArrayList() else Gson().fromJson(
            statuses,
            object : TypeToken<List<OrderStatus>>() {}.type
        )
    }

/**
 * Same parsing as orderStatuses, exposed as a function.
 */
fun Order.getStatuses(): ArrayList<OrderStatus> {
    return if (statuses.isNullOrEmpty()) ArrayList() else Gson().fromJson(
        statuses,
        object : TypeToken<List<OrderStatus>>() {}.type
    )
}

// Minutes left until the expected delivery, counted from the only "confirmed" status
fun Order.getRemainingTime(): Int {
    // Holds minutes despite its name and stays 0 when there is no usable confirmed status or the
    // deadline has passed.
    var hours = 0

    // singleOrNull gives null for zero or for several confirmed entries, and both cases return 0.
    val inProgressStatus = this.orderStatuses.singleOrNull {
        it.status == "confirmed".lowercase(Locale.ROOT)
    }

    inProgressStatus?.let { status ->

        val startDate = status.created_date.getDate()

        val endDate = Calendar.getInstance()
        endDate.time = startDate
        // Confirmed at 12:00 with deliveryTime 45 gives a deadline of 12:45.
        endDate.add(Calendar.MINUTE, this.deliveryTime)

        val currentDate = Calendar.getInstance()

        if (currentDate.before(endDate)) {
            // Here the difference is already positive, and converting to minutes truncates, so 10
            // min 59 s gives 10.
            val diffInMillis = Math.abs(endDate.time.time - currentDate.time.time)
            hours =
                TimeUnit.MINUTES
                    .convert(diffInMillis, TimeUnit.MILLISECONDS)
                    .toInt()
        }
    }
    return hours
}

fun Order.isDelivered(): Boolean {
    // Same current-status rule as isCanceled and currentStatus.
    val lastStatus = if (this.orderStatuses.isEmpty()) {
        this.status
    } else {
        this.orderStatuses.last().status
    }
    // Picked-up orders also count as delivered.
    return lastStatus.lowercase() == "delivered".lowercase()
            || lastStatus.lowercase() == "pickedup".lowercase()
}

fun Order.isCanceled(): Boolean {
    val lastStatus = if (this.orderStatuses.isEmpty()) {
        this.status
    } else {
        this.orderStatuses.last().status
    }
    return lastStatus.lowercase() == "canceled".lowercase()
}

fun Order.currentStatus(context: Context): String {
    var lastStatus = if (this.orderStatuses.isEmpty()) {
        this.status
    } else {

        this.orderStatuses.last().status
    }

    // Unknown statuses fall through and are shown lowercased as they are.
    lastStatus = when (lastStatus.lowercase()) {
        "canceled".lowercase() -> context.getString(R.string.canceled)

        "confirmed".lowercase() -> context.getString(R.string.confirmed)

        "delivered".lowercase() -> context.getString(R.string.delivered)

        "ready".lowercase() -> if (
            this.deliveryType == ("PICKUP")
        ) context.getString(R.string.ready)
        else
            context.getString(R.string.is_being_delivered)

        "pickedup".lowercase() -> context.getString(R.string.picked_up)

        "created".lowercase() -> context.getString(R.string.is_confirming)

        "taken".lowercase() -> context.getString(R.string.is_preparing)

        "paid".lowercase() -> context.getString(R.string.paid)

        "payment_pending".lowercase() -> context.getString(R.string.payment_pending)

        "payment_failed".lowercase() -> context.getString(R.string.payment_failed)

        else -> lastStatus.lowercase()
    }

    return lastStatus
}

fun Order.getURI(): Uri {
    return Uri.parse(
        Constants.DeepLink.defaultScheme + "://"
                + Constants.DeepLink.defaultHost + "/"
                + "openOrder" + "/" + this.id
    )
}
