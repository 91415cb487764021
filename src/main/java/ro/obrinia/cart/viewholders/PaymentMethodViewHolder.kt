/*
 * Binds one payment method to a radio button and reports to the listener when the user checks it.
 */
package ro.obrinia.cart.viewholders

import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.cart.databinding.PaymentmethodViewHolderBinding
import ro.obrinia.cart.interfaces.PaymentMethodListener
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.getNameTranslated

class PaymentMethodViewHolder(
    private val viewBinding: PaymentmethodViewHolderBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(paymentMethod: PaymentMethod, paymentMethodListener: PaymentMethodListener) {
        viewBinding.radioButton.text = paymentMethod.getNameTranslated()
        // The listener is removed before restoring the checked state, so setting isChecked for a
        // recycled row does not report a selection for the previously bound method.
        viewBinding.radioButton.setOnCheckedChangeListener(null)
        viewBinding.radioButton.isChecked = paymentMethod.selected
        viewBinding.radioButton.setOnCheckedChangeListener { _ , isChecked ->
            if (isChecked) {
                paymentMethodListener.onPaymentMethodSelected(paymentMethod)
            }
        }
    }
}
