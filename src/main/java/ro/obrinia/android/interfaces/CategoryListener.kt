/*
 * Callback that CategoryViewHolder invokes when a category card is tapped.
 */
package ro.obrinia.android.interfaces

import ro.obrinia.core.room.entities.Category

interface CategoryListener {
    fun onCategoryClicked(category: Category)
}
