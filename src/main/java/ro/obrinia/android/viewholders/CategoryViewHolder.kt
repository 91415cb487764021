/*
 * Binds one Category into a card. It enqueues a Coil request that loads the category's translated
 * picture into the image, and sends taps on the whole card to the listener passed at bind time.
 */
package ro.obrinia.android.viewholders

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ro.obrinia.android.databinding.CategoryViewHolderBinding
import ro.obrinia.android.interfaces.CategoryListener
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.getPictureTranslated

class CategoryViewHolder(
    private val viewBinding: CategoryViewHolderBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        category: Category,
        categoryListener: CategoryListener
    ) {
        val image = viewBinding.image
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(category.getPictureTranslated())
                .target(image)
                .build()
        )
        // This handler is replaced on every bind, so a recycled card always reports the category
        // it currently shows.
        viewBinding.cardView.setOnClickListener {
            categoryListener.onCategoryClicked(category)
        }
    }
}
