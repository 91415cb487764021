// Stand-in for com.github.islamkhsh:CardSlider (CardSliderAdapter), which no registry here serves.
// Written from BannerAdapter: a RecyclerView adapter whose subclasses bind cards in bindVH.
package com.github.islamkhsh

import androidx.recyclerview.widget.RecyclerView

/** Adapter for the cards of a [CardSliderViewPager]; [bindVH] binds the card at [pos]. */
abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun bindVH(holder: VH, pos: Int)

    final override fun onBindViewHolder(holder: VH, position: Int) = bindVH(holder, position)
}
