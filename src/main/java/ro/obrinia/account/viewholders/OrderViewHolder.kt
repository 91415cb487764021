/*
 * Shows one past order as text only: its date, the points it earned with their expiration date,
 * the points it used and its external id. Each value goes into a formatted string resource, and
 * the row sets no click listeners.
 */
package ro.obrinia.account.viewholders

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.account.R
import ro.obrinia.account.databinding.OrderViewBinding
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.utils.extensions.getHumanString

class OrderViewHolder(private val viewBinding: OrderViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(order: Order) {

        viewBinding.orderDate.text = order.date.getHumanString()

        viewBinding.pointsReceived.text =
            viewBinding.pointsReceived.context.getString(
                R.string.pointsReceived,
                order.points,
                order.pointsExpirationDate?.getHumanString()
            )

        viewBinding.pointsUsed.text =
            viewBinding.pointsUsed.context.getString(R.string.pointsUsed, order.used_points)

        viewBinding.orderId.text = viewBinding.root.context.resources.getString(
            R.string.order_id,
            order.id_extern
        )
    }
}
