/*
 * Callback that BannerViewHolder invokes when a banner with a link is tapped.
 */
package ro.obrinia.android.interfaces

import ro.obrinia.core.room.entities.Banner

interface BannerListener {
    fun onBannerClicked(banner: Banner)
}
