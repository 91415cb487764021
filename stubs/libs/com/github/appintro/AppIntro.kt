// Stand-in for com.github.AppIntro:AppIntro (AppIntro), which no registry here serves. Written from
// SplashScreen: addSlide, the styling calls it makes, and onSkipPressed / onDonePressed.
package com.github.appintro

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages through the slides given to [addSlide], above a bar with Skip, a back arrow (after the first
 * slide), one dot per slide, and a next arrow that becomes Done on the last slide. Skip and Done
 * hand the slide in view to [onSkipPressed] and [onDonePressed].
 */
abstract class AppIntro : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var bar: LinearLayout
    private lateinit var dots: LinearLayout
    private lateinit var skip: TextView
    private lateinit var back: TextView
    private lateinit var next: TextView
    private lateinit var done: TextView
    private var selectedIndicatorColor = Color.DKGRAY
    private var unselectedIndicatorColor = Color.LTGRAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this)
        pager.id = View.generateViewId()
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = slides.size
            override fun createFragment(position: Int) = slides[position]
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateBar()
        })
        // The Skip and Done labels are fixed English text in this stub, while the library takes
        // them from its own translated string resources.
        skip = barButton("SKIP") { slides.getOrNull(pager.currentItem)?.let { onSkipPressed(it) } }
        back = barButton("\u2039") { pager.currentItem = pager.currentItem - 1 }
        next = barButton("\u203A") { pager.currentItem = pager.currentItem + 1 }
        done = barButton("DONE") { slides.getOrNull(pager.currentItem)?.let { onDonePressed(it) } }
        dots = LinearLayout(this).apply { gravity = Gravity.CENTER }
        bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(skip)
            addView(back)
            addView(dots, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(next)
            addView(done)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, dp(56))
        })
        updateBar()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private fun barButton(text: String, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        textSize = 16f
        setTypeface(typeface, Typeface.BOLD)
        setPadding(dp(16), dp(8), dp(16), dp(8))
        setOnClickListener { onClick() }
    }

    private fun updateBar() {
        val position = pager.currentItem
        val last = position >= slides.size - 1
        back.visibility = if (position > 0) View.VISIBLE else View.GONE
        next.visibility = if (last) View.GONE else View.VISIBLE
        done.visibility = if (last) View.VISIBLE else View.GONE
        dots.removeAllViews()
        for (i in slides.indices) {
            dots.addView(View(this).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == position) selectedIndicatorColor else unselectedIndicatorColor)
                }
            }, LinearLayout.LayoutParams(dp(8), dp(8)).apply { setMargins(dp(4), 0, dp(4), 0) })
        }
    }

    /** Adds [fragment] as the last slide. */
    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyItemInserted(slides.size - 1)
        updateBar()
    }

    open fun onSkipPressed(currentFragment: Fragment) {}

    open fun onDonePressed(currentFragment: Fragment) {}

    fun showStatusBar(show: Boolean) {
        if (show) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun setColorSkipButton(@ColorInt color: Int) = skip.setTextColor(color)

    fun setColorDoneText(@ColorInt color: Int) = done.setTextColor(color)

    fun setNextArrowColor(@ColorInt color: Int) = next.setTextColor(color)

    fun setBackArrowColor(@ColorInt color: Int) = back.setTextColor(color)

    fun setBarColor(@ColorInt color: Int) = bar.setBackgroundColor(color)

    fun setSkipTextAppearance(@StyleRes appearance: Int) = TextViewCompat.setTextAppearance(skip, appearance)

    fun setIndicatorColor(@ColorInt selectedIndicatorColor: Int, @ColorInt unselectedIndicatorColor: Int) {
        this.selectedIndicatorColor = selectedIndicatorColor
        this.unselectedIndicatorColor = unselectedIndicatorColor
        updateBar()
    }

    fun setTransformer(transformer: AppIntroPageTransformerType) =
        pager.setPageTransformer(transformer::transformPage)
}
