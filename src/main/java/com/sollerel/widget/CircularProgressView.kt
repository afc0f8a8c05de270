/*
 * Draws progress as a ring: a translucent white track all the way round, with an arc in the app's
 * primary colour drawn over it whose sweep follows progress. Setting progress clamps it and
 * redraws, and onDraw rebuilds the ring's oval from the current size and padding on every pass.
 */
package com.sollerel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bridetro.operate.R

/**
 * Upload progress drawn as a ring: a grey track and an arc for progress 0..100.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The stroke width is 4dp turned into pixels, so it is 12px at a density of 3; both paints and
     * the inset in onDraw use it.
     */
    private val ringWidth = 4 * resources.displayMetrics.density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#66FFFFFF")
    }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val oval = RectF()

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped rather than rejected: 150 becomes 100 and -5 becomes
            // 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the padding.
        val half = ringWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        // The arc starts at -90 degrees, which is the top, and sweeps clockwise; progress 25 gives
        // 360 * 25 / 100 = 90 degrees, which is a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progPaint)
    }
}
