/*
 * Feeds a list of OrderStatus entries for one Order into a SequenceAdapter timeline. Only the last
 * entry is marked active and drawn large. Earlier entries get the small style. A last entry whose
 * status is canceled turns red and, when the order has a reason, shows that reason as a red
 * subtitle.
 */
package ro.obrinia.orders.adapters

import com.transferwise.sequencelayout.SequenceAdapter
import com.transferwise.sequencelayout.SequenceStep

import ro.obrinia.core.net.models.orders.OrderStatus
import ro.obrinia.core.net.models.orders.getTranslatedStatus
import ro.obrinia.core.room.entities.Order
import ro.obrinia.orders.R

class OrderStatusAdapter(
    private val items: List<OrderStatus>,
    private val order: Order
) : SequenceAdapter<OrderStatus>() {


    override fun getCount(): Int = items.size

    override fun getItem(position: Int): OrderStatus = items[position]

    override fun bindView(sequenceStep: SequenceStep, item: OrderStatus) {
        // Marks only the entry at the final index as active; for example, with 3 items only index
        // 2 is active.
        sequenceStep.setActive(items.indexOf(item) == items.size - 1)
        // Only the time part of the creation date is shown as anchor
        sequenceStep.setAnchor(item.created_date.split(" ").lastOrNull())
        sequenceStep.setAnchorTextAppearance(R.style.OrderDetail_LabelSmaller)
        // The translated title depends on both the status and the order's deliveryType.
        sequenceStep.setTitle(
            item.getTranslatedStatus(
                sequenceStep.context,
                order.deliveryType
            )
        )
        if (items.indexOf(item) < items.size - 1) {
            sequenceStep.setTitleTextAppearance(R.style.OrderDetail_LabelSmall)
        } else {
            // The comparison ignores case, so "CANCELED" and "Canceled" both take the red branch.
            if (item.status.equals("canceled", ignoreCase = true)) {
                sequenceStep.setTitleTextAppearance(R.style.OrderDetail_LabelBig_Red)
                // A null or empty motiv adds no subtitle.
                if (order.motiv?.isNotEmpty() == true) {
                    sequenceStep.setSubtitle(
                        sequenceStep.context.resources.getString(R.string.reason, order.motiv)
                    )
                    sequenceStep.setSubtitleTextAppearance(R.style.OrderDetail_LabelSmall_Red)
                }
            } else {
                sequenceStep.setTitleTextAppearance(R.style.OrderDetail_LabelBig)
            }
        }
    }
}
