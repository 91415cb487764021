/*
 * Shows a fixed list of banners in a card slider. onCreateViewHolder inflates a banner item and
 * hands the adapter's listener to each new BannerViewHolder. bindVH then gives that holder the
 * banner at its position. The list is fixed at construction, so new data means a new adapter.
 */
package ro.obrinia.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.islamkhsh.CardSliderAdapter

import ro.obrinia.android.databinding.BannerItemBinding
import ro.obrinia.android.interfaces.BannerListener
import ro.obrinia.android.viewholders.BannerViewHolder
import ro.obrinia.core.room.entities.Banner

class BannerAdapter(
    private val banners: List<Banner>, private val bannerListener: BannerListener
) : CardSliderAdapter<BannerViewHolder>() {

    override fun bindVH(holder: BannerViewHolder, pos: Int) {
        holder.bindData(banners[pos])
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bannerListener
        )
    }
}
