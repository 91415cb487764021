/*
 * Shows the final dialog after an order is submitted, choosing its title, text and button from the
 * order's payment type, status and delivery type; a null order shows nothing. Pressing the button
 * builds a result Intent carrying the order URI and four flags, sets RESULT_OK and finishes the
 * activity.
 */
package ro.obrinia.cart.ui

import android.app.Activity
import android.content.Intent
import ro.obrinia.cart.R
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.getURI
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager

class OrderSentDialogHandler(private val activity: CheckoutActivity) : (Order?, Boolean, Boolean) -> Unit {
    override fun invoke(order: Order?, requestReview: Boolean, requestFeedback: Boolean) {
        if (order != null) {
            var title = activity.resources.getString(R.string.order_sent)
            var message = activity.resources.getString(R.string.order_sent_description)

            // Card orders keep the sent title but swap the text for a payment request.
            if("CARD" == order.payType) {
                title = activity.resources.getString(R.string.order_sent)
                message = activity.resources.getString(R.string.order_requests_payment)
            }

            // The status check ignores case and runs after the card check, so it overrides that
            // text. A confirmed card order therefore shows the confirmed message, while its button
            // still reads pay now.
            if (order.status.lowercase() == "confirmed") {
                title = activity.resources.getString(R.string.order_confirmed)
                // Only DELIVERY orders get the delivery time inserted into the text; every other
                // delivery type gets the pickup text.
                message = if(order.deliveryType == "DELIVERY") {
                    activity.resources.getString(R.string.order_confirmed_description, order.deliveryTime)
                } else {
                    activity.resources.getString(R.string.order_confirmed_pickup_description)
                }
            }

            DialogsManager.showGenericDialog(
                activity,
                title,
                message,
                if("CARD" == order.payType) {
                    R.string.pay_now
                }else{
                    R.string.close
                }
            ) {
                val intent = Intent()
                intent.data = order.getURI()
                intent.putExtra(Constants.OPEN_PAYMENT, "CARD" == order.payType)
                intent.putExtra(Constants.REQUEST_REVIEW, requestReview)
                // Only an explicit true from hasGiftCard sets this flag; a null value counts as
                // false.
                intent.putExtra(Constants.GIFTCARD_PURCHASE, activity.viewModel.hasGiftCard.value == true)
                intent.putExtra(Constants.REQUEST_FEEDBACK, requestFeedback)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
