/*
 * Drawable that fills its bounds with a horizontal linear gradient inside a path whose four
 * corners each have their own radius, and can draw thin white lines along chosen straight edges.
 * On every call, draw rebuilds the gradient from the gradientBackground hex strings or the
 * built-in four colors, fills the path, and then draws the edges if strokeAvailable is set. Alpha
 * and color filter are applied to both paints. getOutline gives a rounded outline only when all
 * four radii are equal.
 */
package com.torsavex.cylavik.bl.wares.view.selfbrand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.torsavex.awesome.utils.EmptyUtil

class SelfBrandGradientRoundedRect @JvmOverloads constructor(
    private val context: Context,
    private val strokeAvailable: Boolean,
    private val cornerRadiusTL: Float = 12f,
    private val cornerRadiusTR: Float = 12f,
    private val cornerRadiusBL: Float = 0f,
    private val cornerRadiusBR: Float = 0f,
    private val gradientBackground: List<String>?,
    private val strokeTop: Boolean = true,
    private val strokeBottom: Boolean = true,
    private val strokeLeft: Boolean = true,
    private val strokeRight: Boolean = true
) : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isFilterBitmap = true
        style = Paint.Style.FILL
    }
    private var shaderGradient: LinearGradient? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isFilterBitmap = true
        style = Paint.Style.STROKE
        // Half a density-independent pixel, e.g. 0.5 * 3 = 1.5 px on a density-3 screen.
        strokeWidth = 0.5f * context.resources.displayMetrics.density
        color = Color.WHITE
    }
    private val gradientColors = intArrayOf(
        Color.parseColor("#E4FDFA"), Color.parseColor("#DAF6F2"),
        Color.parseColor("#B8E5CA"), Color.parseColor("#B6E5CA")
    )
    /**
     * The stops are spread evenly. A custom color list with another count is spread evenly
     * without these positions, because LinearGradient needs as many colors as positions.
     */
    private val gradientPositions = floatArrayOf(0F, .33f, .66f, 1f)
    private val boundsF = RectF()
    private val roundRectPath = Path()

    /**
     * Each corner is a quadratic curve with the rect corner as its control point, so a radius is
     * how far the curve reaches along both edges, and a radius of 0 gives a square corner. Radii
     * are in pixels and are not clamped to the rect's size.
     */
    private fun drawRoundRectPath(canvas: Canvas, rectF: RectF, paint: Paint) {
        val startX = rectF.left
        val startY = rectF.top
        val endX = rectF.right
        val endY = rectF.bottom
        roundRectPath.apply {
            reset()
            moveTo(startX + cornerRadiusTL, startY)
            quadTo(startX, startY, startX, startY + cornerRadiusTL)
            lineTo(startX, endY - cornerRadiusBL)
            quadTo(startX, endY, startX + cornerRadiusBL, endY)
            lineTo(endX - cornerRadiusBR, endY)
            quadTo(endX, endY, endX, endY - cornerRadiusBR)
            lineTo(endX, startY + cornerRadiusTR)
            quadTo(endX, startY, endX - cornerRadiusTR, startY)
            close()
        }
        canvas.drawPath(roundRectPath, paint)
    }

    /**
     * Each line stops where a corner curve begins, so the corners themselves are never stroked;
     * each edge is drawn only if its flag is set.
     */
    private fun drawStrokes(canvas: Canvas) {
        val startX = boundsF.left
        val startY = boundsF.top
        val endX = boundsF.right
        val endY = boundsF.bottom
        if (strokeTop) {
            canvas.drawLine(startX + cornerRadiusTL, startY, endX - cornerRadiusTR, startY, strokePaint)
        }
        if (strokeBottom) {
            canvas.drawLine(startX + cornerRadiusBL, endY, endX - cornerRadiusBR, endY, strokePaint)
        }
        if (strokeLeft) {
            canvas.drawLine(startX, startY + cornerRadiusTL, startX, endY - cornerRadiusBL, strokePaint)
        }
        if (strokeRight) {
            canvas.drawLine(endX, startY + cornerRadiusTR, endX, endY - cornerRadiusBR, strokePaint)
        }

    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Nothing is drawn until the drawable has non-empty bounds.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return
        }
        boundsF.set(bounds)
        val startX = bounds.left.toFloat()
        val startY = bounds.top.toFloat()
        val endX = bounds.right.toFloat()
        // Using top for the end y keeps the gradient horizontal, running from the left edge to the
        // right edge.
        val endY = bounds.top.toFloat()
        // Each string goes through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse, so bad input makes the draw fail.
        val shader = if (!EmptyUtil.isEmpty(gradientBackground)) {
            gradientBackground?.map { Color.parseColor(it) }?.toIntArray()
        } else null
        // A null or empty gradientBackground falls back to the built-in four colors; a single
        // color is doubled, because LinearGradient needs at least two.
        val colors = shader?.let { if (it.size == 1) intArrayOf(it[0], it[0]) else it } ?: gradientColors
        val positions = if (colors.size == gradientPositions.size) gradientPositions else null
        // A new LinearGradient is made on every draw, so it always matches the current bounds.
        shaderGradient = LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP)
        fillPaint.setShader(shaderGradient)
        drawRoundRectPath(canvas, boundsF, fillPaint)
        if (strokeAvailable) {
            drawStrokes(canvas)
        }
    }

    /**
     * Both paints get the same alpha, and invalidateSelf asks for a redraw.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Reported as translucent whatever the colors or alpha.
     */
    @Suppress("DEPRECATED_SYMBOL_WITH_MESSAGE")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOutline(outline: Outline) {
        val bounds = bounds
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return
        }
        boundsF.set(bounds)

        // Outline.setRoundRect takes a single radius, so mixed radii such as the default 12, 12,
        // 0, 0 fall back to a plain rectangle outline. That outline does not follow the rounded
        // top corners for shadows or clipping.
        if (cornerRadiusTL == cornerRadiusTR
            && cornerRadiusTL == cornerRadiusBL
            && cornerRadiusTL == cornerRadiusBR
        ) {
            outline.setRoundRect(bounds, cornerRadiusTL)
        } else {
            outline.setRect(bounds)
        }
    }
}
