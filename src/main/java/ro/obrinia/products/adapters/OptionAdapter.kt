/*
 * Lists product options in a RecyclerView and sits between each row and the outer OptionListener.
 * Rows are bound with this adapter as their listener, and the changes they report are passed
 * upward. Options are appended with add and swapped by id with replace. Two toggles edit the
 * values of one named option in place and then redraw only that option's row.
 */
package ro.obrinia.products.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.Pair

import ro.obrinia.core.net.models.products.Option
import ro.obrinia.products.databinding.OptionViewHolderBinding
import ro.obrinia.products.interfaces.OptionListener
import ro.obrinia.products.viewholders.OptionViewHolder

class OptionAdapter(private val optionListener: OptionListener) : RecyclerView.Adapter<OptionViewHolder>(), OptionListener {

    private val options : ArrayList<Option> = arrayListOf()

    fun add(options: List<Option>) {
        this.options.addAll(options)
        // The inserted range starts where the old list ended, at the new size minus the number
        // added.
        notifyItemRangeInserted(this.options.size - options.size, options.size)
    }

    fun add(option: Option) {
        this.options.add(option)
        notifyItemInserted(this.options.size-1)
    }

    fun replace(oldOption: Option, newOption: Option) {
        val option = options.find { oldOption.id == it.id }
        val index = options.indexOf(option)
        options[index] = newOption
        notifyItemChanged(index)
    }

    /**
     * Options and values are matched by lowercased name, so any casing of "blat" or "integral"
     * matches. Returns quietly if there is no such option. Only disabling clears the integral
     * value's selection.
     */
    fun toggleIntegral(enable: Boolean) {
        val blatOption = this.options.find { it.name.lowercase() == "blat" } ?: return
        val blatIndex = this.options.indexOf(blatOption)
        // only applies when exactly one "integral" value exists
        val integralValue = this.options[blatIndex].values.singleOrNull { it.name.lowercase() == "integral" }
        // If there is not exactly one match, the safe calls skip both writes, but the row is still
        // redrawn.
        integralValue?.disabled = !enable
        if (!enable) integralValue?.selected = 0
        notifyItemChanged(blatIndex)
    }

    /**
     * map.first enables or disables every value of the "margine cu seminte" option, and disabling
     * also zeroes each value's selection and quantity. map.second becomes every value's price in
     * both cases. The option name is matched in lowercase, and the method returns quietly if the
     * option is absent.
     */
    fun toggleMargineCuSeminte(map: Pair<Boolean, Double>) {
        val blatOption = this.options.find { it.name.lowercase() == "margine cu seminte" } ?: return
        val blatIndex = this.options.indexOf(blatOption)
        this.options[blatIndex].values.forEach {
            it.disabled = !map.first
            if (!map.first) {
                it.selected = 0
                it.qty = 0
            }
            it.price = map.second
        }
        notifyItemChanged(blatIndex)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = this.options[position]
        // The third argument tells the row whether it is the only option in the list.
        holder.bind(option, this, this.options.size == 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val viewBinding = OptionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(viewBinding)
    }

    override fun optionChanged(options: ArrayList<Option>?) {
        // The incoming list is ignored, and the outer listener always receives this adapter's full
        // option list.
        optionListener.optionChanged(this.options)
    }

    override fun showSnackBar(text: String) {
        // Passes the row's message to the outer listener unchanged.
        optionListener.showSnackBar(text)
    }
}
