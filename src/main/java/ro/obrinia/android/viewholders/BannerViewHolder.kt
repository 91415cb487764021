/*
 * Binds one Banner into a row. It enqueues a Coil request that loads the banner's translated
 * picture into the image view, then makes the image clickable only when the banner has a link.
 */
package ro.obrinia.android.viewholders

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ro.obrinia.android.databinding.BannerItemBinding
import ro.obrinia.android.interfaces.BannerListener
import ro.obrinia.core.room.entities.Banner
import ro.obrinia.core.room.entities.getPictureTranslated

class BannerViewHolder(
    private val viewBinding: BannerItemBinding,
    private val bannerListener: BannerListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: Banner) {
        val bannerImage = viewBinding.bannerImage
        Coil.imageLoader(bannerImage.context).enqueue(
            ImageRequest.Builder(bannerImage.context)
                .data(data.getPictureTranslated())
                .target(bannerImage)
                .build()
        )

        // Views are recycled, so the handler must be cleared here. Otherwise a banner without a
        // link would keep the click of an earlier banner that had one.
        if (data.link.isNullOrEmpty()) {
            viewBinding.bannerImage.setOnClickListener(null)
            return
        }

        viewBinding.bannerImage.setOnClickListener {
            bannerListener.onBannerClicked(data)
        }
    }
}
