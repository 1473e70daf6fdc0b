package com.bratatia.chaturdroid.feature.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bratatia.chaturdroid.feature.R

/**
 * A row of dots, one per page of the [ViewPager] it is bound to: the current page's dot is drawn
 * long, in the accent colour, and the others round and pale. With clickable dots, a tap on a dot
 * turns the pager to its page.
 */
class WormDotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {
    private var viewPager: ViewPager? = null
    private var dotsClickable = true
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    fun setDotsClickable(clickable: Boolean) {
        dotsClickable = clickable
    }

    fun setViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        removeAllViews()
        for (page in 0 until (pager.adapter?.count ?: 0)) {
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
                setOnClickListener { if (dotsClickable) pager.currentItem = page }
            })
        }
        onPageSelected(pager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        for (page in 0 until childCount) {
            val dot = getChildAt(page)
            dot.layoutParams.width = if (page == position) dotSize * 3 else dotSize
            dot.background = GradientDrawable().apply {
                cornerRadius = dotSize / 2f
                setColor(ContextCompat.getColor(context, if (page == position) R.color.colorAccent else R.color.dots_inactive))
            }
        }
        requestLayout()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
