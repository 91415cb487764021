/*
 * Lists the values of one option in a RecyclerView. It picks a vertical or a horizontal row layout
 * for the whole list and binds each row with the value, the option, the value listener and the
 * singleOption flag. Values are appended with add and replaced by id with update. For the toppings
 * option, an update also redraws every row and resets the option's internalQty to 0.
 */
package ro.obrinia.products.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.utils.Constants.Orientation.HORIZONTAL
import ro.obrinia.core.utils.Constants.Orientation.VERTICAL
import ro.obrinia.core.utils.Constants.TOPPINGS_OPTION_ID
import ro.obrinia.products.databinding.HorizontalValueViewHolderBinding
import ro.obrinia.products.databinding.VerticalValueViewHolderBinding
import ro.obrinia.products.interfaces.ValueListener
import ro.obrinia.products.viewholders.HorizontalValueViewHolder
import ro.obrinia.products.viewholders.VerticalValueViewHolder

class ValueAdapter(private val option: Option,
                   private val valueListener: ValueListener,
                   private val singleOption: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var values : ArrayList<Value> = arrayListOf()

    fun add(values: List<Value>) {
        this.values.addAll(values)
        // The range starts at the first new slot: the new size minus the number of values added.
        notifyItemRangeInserted(this.values.size - values.size, values.size)
    }

    fun update(value: Value) {
        // The updated value replaces the listed value that has the same id.
        val index = values.indexOfFirst { value.id == it.id }
        values[index] = value
        notifyItemChanged(index)
        // Toppings get a full redraw on top of the single-row notice, and then internalQty is set
        // back to 0.
        if (option.id == TOPPINGS_OPTION_ID) {
            notifyDataSetChanged()
            option.internalQty = 0
        }
    }

    override fun getItemCount(): Int = values.size

    override fun getItemViewType(position: Int): Int {
        // The type does not depend on position, so all rows share one layout. It is vertical only
        // for exactly three values with multiplyValues 0; for example, 3 values with
        // multiplyValues 1, or 4 values with 0, stay horizontal.
        return if (values.size == 3 && option.multiplyValues == 0)
            VERTICAL.ordinal
        else HORIZONTAL.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check must match the one in onCreateViewHolder so that the cast fits the holder
        // class created for that type.
        if (getItemViewType(position) == VERTICAL.ordinal)
            (holder as VerticalValueViewHolder).bind(values[position], option, valueListener, singleOption)
        else
            (holder as HorizontalValueViewHolder).bind(values[position], option, valueListener, singleOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal that getItemViewType returned.
        return if (viewType == VERTICAL.ordinal) {
            val viewBinding = VerticalValueViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VerticalValueViewHolder(viewBinding)
        }
        else {
            val viewBinding = HorizontalValueViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HorizontalValueViewHolder(viewBinding)
        }
    }
}
