/*
 * Displays vouchers in a RecyclerView and passes each row its voucher plus the single listener
 * given at construction. The whole list is swapped through the vouchers setter.
 */
package ro.obrinia.account.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.account.databinding.VoucherViewHolderBinding
import ro.obrinia.account.listeners.VouchersListener
import ro.obrinia.account.viewholders.VoucherViewHolder
import ro.obrinia.core.net.models.vouchers.Voucher

class VouchersAdapter(
    private val vouchersListener: VouchersListener
) : RecyclerView.Adapter<VoucherViewHolder>() {

    /**
     * The list is read-only here, so any change means assigning a new list, and that redraws every
     * row.
     */
    var vouchers: List<Voucher> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher: Voucher = vouchers[position]
        holder.bind(voucher, vouchersListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val adapterResponse = VoucherViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VoucherViewHolder(
            adapterResponse
        )
    }
}
