// Stand-in for com.github.islamkhsh:CardSlider (CardSliderViewPager), which no registry here serves.
// Written from home_fragment's bannerViewPager, which HomeFragment gives a new adapter on each update.
package com.github.islamkhsh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal pager of cards: swiping moves one card at a time and stops with a card in view. */
class CardSliderViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }
}
