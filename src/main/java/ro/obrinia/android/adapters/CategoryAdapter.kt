/*
 * Backs a RecyclerView with a list of categories that only grows through the two add overloads,
 * each notifying just the inserted positions. The listener is handed to each holder at bind time
 * rather than at creation.
 */
package ro.obrinia.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.android.databinding.CategoryViewHolderBinding
import ro.obrinia.android.interfaces.CategoryListener
import ro.obrinia.android.viewholders.CategoryViewHolder
import ro.obrinia.core.room.entities.Category

class CategoryAdapter(private val categoryListener: CategoryListener) :
    RecyclerView.Adapter<CategoryViewHolder>() {

    private val categories: ArrayList<Category> = ArrayList()

    fun add(category: Category) {
        categories.add(category)
        notifyItemInserted(categories.size - 1)
    }

    fun add(categories: List<Category>) {
        this.categories.addAll(categories)
        // The new items start where the old list ended: 3 items plus 2 added gives size 5, so
        // insertion starts at 5 - 2 = 3 with count 2; an empty list notifies a zero-length range.
        notifyItemRangeInserted(this.categories.size - categories.size, categories.size)
    }

    override fun getItemCount(): Int {
        return categories.count()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryData = categories[position]
        holder.bind(categoryData, categoryListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CategoryViewHolderBinding.inflate(layoutInflater, parent, false)
        return CategoryViewHolder(binding)
    }
}
