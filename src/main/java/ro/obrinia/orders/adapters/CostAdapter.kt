/*
 * Shows a list of Cost entries in a RecyclerView. Assigning costs replaces the whole list and
 * redraws it, and each row is inflated from CostViewHolderBinding and filled by
 * CostViewHolder.bind with the Cost at its position.
 */
package ro.obrinia.orders.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.orders.databinding.CostViewHolderBinding
import ro.obrinia.orders.viewholders.CostViewHolder

class CostAdapter : RecyclerView.Adapter<CostViewHolder>() {

    var costs: List<Cost> = emptyList()
        set(value) {
            field = value
            // The new list may be longer or shorter, so every row is bound again.
            notifyDataSetChanged()
        }


    override fun getItemCount() = costs.size

    override fun onBindViewHolder(holder: CostViewHolder, position: Int) {
        // The position is always within costs, because getItemCount reports costs.size.
        val c = costs[position]
        holder.bind(c)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostViewHolder {
        val binding = CostViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CostViewHolder(binding)
    }


}
