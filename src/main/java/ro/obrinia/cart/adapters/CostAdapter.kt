/*
 * Shows checkout Cost entries in a RecyclerView, binding every row with the same CostListener.
 */
package ro.obrinia.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.cart.databinding.CostViewHolderBinding
import ro.obrinia.cart.interfaces.CostListener
import ro.obrinia.cart.viewholders.CostViewHolder
import ro.obrinia.core.net.models.checkout.Cost

class CostAdapter(
    private val listener: CostListener
) : RecyclerView.Adapter<CostViewHolder>() {

    /**
     * Only assigning a new list refreshes the rows. Every assignment redraws all of them, even
     * when the new list has the same contents.
     */
    var costs: List<Cost> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return costs.size
    }

    override fun onBindViewHolder(holder: CostViewHolder, position: Int) {
        holder.bind(costs[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CostViewHolder(CostViewHolderBinding.inflate(layoutInflater, parent, false))
    }

}
