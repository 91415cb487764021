/*
 * Binds one order summary row: date, total, translated status, external id, status color, a
 * progress bar and an optional remaining-time line. Canceled orders are checked before delivered
 * ones. Only orders that are neither, and whose remaining time is above zero, show the time
 * estimate. Both the row parent and the status text forward taps to the OrdersListener with this
 * order.
 */
package ro.obrinia.orders.viewholders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.currentStatus
import ro.obrinia.core.room.entities.getRemainingTime
import ro.obrinia.core.room.entities.isCanceled
import ro.obrinia.core.room.entities.isDelivered
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.core.utils.extensions.getHumanString
import ro.obrinia.orders.R
import ro.obrinia.orders.databinding.OrderViewholderBinding
import ro.obrinia.orders.interfaces.OrdersListener

class OrderViewHolder(private val viewBinding: OrderViewholderBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(order: Order, ordersListener: OrdersListener) {
        viewBinding.orderDate.setText(order.date.getHumanString())
        // The shown total is total plus transportCost, extraTransportCost and tips, minus
        // discount; for example, 50 + 10 + 0 + 5 - 8 gives 57.
        viewBinding.totalPrice.setText((order.total + order.transportCost + order.extraTransportCost + order.tips - order.discount).getCurrencyFormat())
        viewBinding.status.setText(order.currentStatus(viewBinding.root.context))
        viewBinding.orderId.setText(viewBinding.root.context.resources.getString(R.string.order_id, order.id_extern))
        // Each branch sets both the color and the progress bar visibility, so a recycled holder
        // keeps no earlier state.
        if (order.isCanceled()) {
            viewBinding.status.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.colorPrimary))
            viewBinding.progressbar.isVisible = false
        } else if (order.isDelivered()) {
            viewBinding.status.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.colorSecondary))
            viewBinding.progressbar.isVisible = false
        } else {
            viewBinding.status.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.colorYellow))
            viewBinding.progressbar.isVisible = true
        }
        // When the order is canceled or delivered, or the remaining time is zero or negative, the
        // time line is hidden.
        if (!order.isCanceled() && !order.isDelivered() &&
            (order.getRemainingTime() > 0)
        ) {
            viewBinding.deliveryTime.isVisible = true
            // Only the "DELIVERY" type gets the delivery text. Any other type gets the
            // pickup text.
            if (order.deliveryType == "DELIVERY") {
                viewBinding.deliveryTime.setText(
                    viewBinding.root.resources.getString(
                        R.string.estimated_delivery_time,
                        order.getRemainingTime()
                    )
                )
            } else
                viewBinding.deliveryTime.setText(
                    viewBinding.root.resources.getString(
                        R.string.estimated_pickup_time,
                        order.getRemainingTime()
                    )
                )
        } else
            viewBinding.deliveryTime.isVisible = false
        // The listeners are replaced on every bind, so the callback always receives the order
        // bound most recently.
        viewBinding.parent.setOnClickListener {
            ordersListener.onOrderClicked(order)
        }
        viewBinding.status.setOnClickListener {
            ordersListener.onOrderClicked(order)
        }

    }
}
