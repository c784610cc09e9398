/*
 * Covers its area with a translucent dark layer and cuts a rounded transparent hole over a target
 * view. setHighlight stores the target's window bounds, grown by padding, and triggers a redraw.
 * onDraw fills the whole view, then draws the hole with a CLEAR paint that erases the pixels
 * already drawn there. Until setHighlight is called the rect is empty, so no hole is cut.
 */
package com.soldavik.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/*
*
* 引导遮罩高亮工具
*
* */
class GuideMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#99000000") // 半透明黑色
        isAntiAlias = true
    }
    private val eraserPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    /**
     * Holds window coordinates, but onDraw uses them in this view's own coordinates. The hole
     * therefore lines up with the target when this view's top-left corner sits at the window
     * origin.
     */
    private var highlightRect: RectF = RectF()
    private var cornerRadius: Float = 20f // 圆角半径

    init {
        // 使用软件绘制层，使 CLEAR 混合模式能够镂空
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // 设置高亮区域
    fun setHighlight(view: View, padding: Int = 10) {
        val location = IntArray(2)
        view.getLocationInWindow(location) // 获取目标视图在窗口中的位置
        // Example: a 100x40 view at (30, 200) with padding 10 gives a rect from (20, 190) to (140,
        // 250).
        highlightRect.set(
            (location[0] - padding).toFloat(),
            (location[1] - padding).toFloat(),
            (location[0] + view.width + padding).toFloat(),
            (location[1] + view.height + padding).toFloat()
        )
        invalidate() // 触发重绘
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制半透明黑色背景
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // 在目标区域绘制透明矩形，实现镂空效果
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, eraserPaint)
    }
}
