/*
 * Binds one product option into a row by building a rules text under its name, preselecting a lone
 * value for single-pick options, creating a ValueAdapter with listener callbacks, choosing a list
 * or grid layout and handing the adapter a reordered value list. Each callback changes selected
 * and qty on the option's own Value objects, passes the changed value to valueAdapter.update, then
 * calls optionListener.optionChanged. Limits and recommendations are reported through
 * optionListener.showSnackBar. The adapter is assigned before any callback can run, since every
 * callback refers to it.
 */
package ro.obrinia.products.viewholders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.min
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.net.models.products.nameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.products.R
import ro.obrinia.products.adapters.ValueAdapter
import ro.obrinia.products.databinding.OptionViewHolderBinding
import ro.obrinia.products.interfaces.OptionListener
import ro.obrinia.products.interfaces.ValueListener

class OptionViewHolder(val viewBinding: OptionViewHolderBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Recreated on every bind; lateinit because the listener built in the same expression refers
     * back to it.
     */
    private lateinit var valueAdapter: ValueAdapter

    /**
     * singleOption is only forwarded to ValueAdapter.
     */
    fun bind(option: Option, optionListener: OptionListener, singleOption: Boolean = false) {
        viewBinding.name.text = option.nameTranslated

        val requests = mutableListOf<String>()

        // The minimum message wins over the mandatory message, and the toppings option gets
        // neither.
        if (option.minThreshold > 0 && option.id != Constants.TOPPINGS_OPTION_ID) {
            var request = viewBinding.specialRequests.resources.getString(R.string.option_min_selected, option.minThreshold, option.nameTranslated)
            requests.add(request)
        } else if (option.mandatory == 1 && option.id != Constants.TOPPINGS_OPTION_ID) {
            val request = viewBinding.specialRequests.resources.getString(R.string.option_is_mandatory)
            requests.add(request)
        }

        // A maxThreshold of 100 gets no max line here, and the over-limit branch in
        // onValueSelected shows the number of values for 100 instead of the threshold.
        if (option.maxThreshold > 0 && option.multiple == 1 && option.maxThreshold != 100 && option.id != Constants.TOPPINGS_OPTION_ID) {
            val request = viewBinding.specialRequests.resources.getString(R.string.option_max_selected, option.maxThreshold)
            requests.add(request)
        }

        // Compared against the raw name, not nameTranslated, lowercased with Locale.ROOT.
        if (option.name.lowercase(Locale.ROOT) == "margine cu seminte") {
            val request = viewBinding.specialRequests.resources.getString(R.string.only_available_at_30cm)
            requests.add(request)
        }

        // Example: a multiple option with min 2 and max 4 shows two lines joined by a newline,
        // while an option with no rules hides the view entirely.
        if (requests.isNotEmpty()) {
            viewBinding.specialRequests.text = requests.joinToString(separator = "\n")
            viewBinding.specialRequests.visibility = View.VISIBLE
        } else {
            viewBinding.specialRequests.visibility = View.GONE
        }

        // A single-pick option with only one value gets it preselected
        if (option.multiple == 0) {
            if (option.values.isNotEmpty()) {
                if (option.values.size == 1) {
                    val value = option.values.firstOrNull()
                    value?.selected = 1
                    value?.qty = 1
                    // optionChanged fires during bind, and again on every rebind of this holder,
                    // so the listener sees the preselection without user input.
                    optionListener.optionChanged()
                }
            }
        }

        valueAdapter = ValueAdapter(option, object : ValueListener {
            override fun onValueSelected(value: Value) {
                if (option.multiple == 1) {
                    val maxValueAbleToSelect = option.maxThreshold
                    // Counts quantities, not distinct values: qty 2 on one value plus qty 1 on
                    // another gives 3.
                    val currentValueSelected = option.values.filter { it.selected == 1 }.sumOf { it.qty }

                    // Toppings skip the cap; for other options with max 3 and a total of 3, a
                    // fourth pick goes to the else branch and only shows a message.
                    if (maxValueAbleToSelect > currentValueSelected || option.id == Constants.TOPPINGS_OPTION_ID) {
                        val optionItem = option.values.firstOrNull { it.id == value.id }

                        optionItem?.let {
                            it.selected = 1
                            it.qty += 1
                            valueAdapter.update(it)
                        }

                        optionListener.optionChanged()

                        // Both sums are taken after the increment; the else-if condition does not
                        // check the option id.
                        if (option.maxThreshold == option.values.filter { it.selected == 1 }.sumOf { it.qty } && option.id == Constants.TOPPINGS_OPTION_ID) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        } else if (option.values.filter { it.selected == 1 }.sumOf { it.qty } == Constants.RECOMENDED_TOPPINGS_SIZE) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        }
                    } else {
                        if (option.maxThreshold == 100) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.option_max_selected, option.values.size))
                        } else {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.option_max_selected, option.maxThreshold))
                        }
                    }
                } else {
                    // SINGLE PICK

                    option.values.forEach {
                        // Every value is cleared first so at most one stays selected, and the
                        // later qty += 1 therefore yields exactly 1.
                        it.selected = 0
                        it.qty = 0
                        valueAdapter.update(it)
                    }

                    option.values.firstOrNull { it.id == value.id }?.apply {
                        selected = 1
                        qty += 1
                        valueAdapter.update(this)
                    }

                    optionListener.optionChanged()
                }
            }

            override fun onValueUnselected(value: Value) {
                if (option.multiple == 1) {
                    // When multiplyValues is 1 nothing matches, so the value keeps its state and
                    // optionChanged is not called.
                    option.values.firstOrNull { it.id == value.id && option.multiplyValues == 0 }?.run {
                        selected = 0
                        qty = 0
                        valueAdapter.update(this)
                        optionListener.optionChanged()
                    }
                } else {
                    // A mandatory single-pick option cannot be cleared by unselecting its value.
                    if (option.mandatory == 0) {
                        option.values.firstOrNull { it.id == value.id && option.multiplyValues == 0 }?.run {
                            selected = 0
                            qty = 0
                            valueAdapter.update(this)
                            optionListener.optionChanged()
                        }
                    }
                }
            }

            override fun onValueQtyAdded(value: Value) {
                // A value already at its maxQty matches nothing, so the tap is ignored without a
                // message.
                option.values.firstOrNull { it.id == value.id && it.qty < it.maxQty }?.run {
                    if (option.id != Constants.TOPPINGS_OPTION_ID) {
                        // The check runs before the increment; at the cap it shows the max message
                        // and the return leaves onValueQtyAdded with nothing changed.
                        if (option.maxThreshold == option.values.filter { it.selected == 1 }.sumOf { it.qty }) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.option_max_selected, option.maxThreshold))
                            return
                        }
                        this.qty += 1
                        valueAdapter.update(this)
                        optionListener.optionChanged()

                        if (option.maxThreshold == option.values.filter { it.selected == 1 }.sumOf { it.qty } && option.id == Constants.TOPPINGS_OPTION_ID) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        } else if (option.values.filter { it.selected == 1 }.sumOf { it.qty } == Constants.RECOMENDED_TOPPINGS_SIZE && option.id == Constants.TOPPINGS_OPTION_ID) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        }
                    } else {
                        // For toppings the total is not capped here; only the per-value maxQty
                        // filter above limits it.
                        this.qty += 1
                        valueAdapter.update(this)
                        optionListener.optionChanged()
                        if (option.maxThreshold == option.values.filter { it.selected == 1 }.sumOf { it.qty } && option.id == Constants.TOPPINGS_OPTION_ID) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        } else if (option.values.filter { it.selected == 1 }.sumOf { it.qty } == Constants.RECOMENDED_TOPPINGS_SIZE) {
                            optionListener.showSnackBar(viewBinding.name.context.resources.getString(R.string.recommend_choosing_8))
                        }
                    }
                }
            }

            override fun onValueQtyRemoved(value: Value) {
                option.values.firstOrNull { it.id == value.id && it.qty > 0 }?.run {
                    if (option.id == Constants.TOPPINGS_OPTION_ID && value.defaultSelected == 1) {
                        // Total of the default quantities of the toppings included by default.
                        val totalNumberOfToppingsIncluded = option.values.filter {
                            it.defaultSelected == 1
                        }.sumOf {
                            it.defaultQty
                        }

                        // How many included toppings may be removed: min(2, included - 2), floored
                        // at 0; included 2 gives 0, included 3 gives 1, included 5 gives 2.
                        val totalNumberToppingsCanDeselect = min(2, totalNumberOfToppingsIncluded - 2).coerceAtLeast(0)

                        val totalSelected = option.values.filter {
                            it.defaultSelected == 1 && it.selected == 1
                        }.sumOf {
                            it.qty
                        }

                        // totalSelected uses current quantities, so extra quantity on default
                        // toppings counts too; with included 5 and 2 removable, a total of 3
                        // blocks further removal with the "more than two" message, while 4 may
                        // drop to 3.
                        if (totalSelected <= totalNumberOfToppingsIncluded - totalNumberToppingsCanDeselect) {
                            when (totalNumberToppingsCanDeselect) {
                                0 -> {
                                    optionListener.showSnackBar(viewBinding.name.resources.getString(R.string.you_cannot_remove_topping))
                                    return
                                }

                                1 -> {
                                    optionListener.showSnackBar(viewBinding.name.resources.getString(R.string.you_cannot_remove_more_than_one))
                                    return
                                }

                                2 -> {
                                    optionListener.showSnackBar(viewBinding.name.resources.getString(R.string.you_cannot_remove_more_than_two))
                                    return
                                }
                            }
                        }
                    }

                    // Reaching zero also clears selected, so the selected-filtered sums elsewhere
                    // stop counting this value.
                    this.qty -= 1
                    if (this.qty == 0)
                        selected = 0
                    valueAdapter.update(this)
                    optionListener.optionChanged()
                }
            }
        }, singleOption)

        // Options whose values carry quantities use a single column.
        val manager: RecyclerView.LayoutManager = if (option.multiplyValues == 1) {
            LinearLayoutManager(viewBinding.recyclerView.context)
        } else {
            if (option.values.size <= 3) {
                // Long value names don't fit side by side
                if (option.values.any { it.nameTranslated.length > 21 }) {
                    LinearLayoutManager(viewBinding.recyclerView.context)
                } else {
                    // coerceAtLeast(1) keeps the span count at least 1, which GridLayoutManager
                    // requires, when there are no values.
                    GridLayoutManager(viewBinding.recyclerView.context, option.values.size.coerceAtLeast(1))
                }
            } else {
                GridLayoutManager(viewBinding.recyclerView.context, 2)
            }
        }

        viewBinding.recyclerView.apply {
            layoutManager = manager
            adapter = valueAdapter
        }

        // Sorted by translated name, then a value whose raw name is "fara sos" is moved to the
        // end.
        val listValue = option.values.sortedBy { it.nameTranslated }.toMutableList()
        val value = listValue.firstOrNull { it.name.lowercase(Locale.ROOT) == "fara sos" }
        value?.apply {
            listValue.remove(this)
            listValue.add(this)
        }
        // For options whose name contains "blat", only the first value whose name contains
        // "integral" is moved last, after the "fara sos" move, so it ends up at the very end.
        if (option.name.lowercase(Locale.ROOT).contains("blat", true)) {
            val valueFaraSos =
                listValue.firstOrNull { it.name.lowercase(Locale.ROOT).contains("integral", true) }
            valueFaraSos?.apply {
                listValue.remove(this)
                listValue.add(this)
            }
        }
        // The list is new, but it holds the same Value instances that the callbacks change through
        // option.values.
        valueAdapter.add(listValue)
    }

}
